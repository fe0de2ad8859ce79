// Stand-in for the InMobi SDK's start-up, not the SDK: a 32-hex-digit account ID starts it.
package com.inmobi.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

public final class InMobiSdk {
    public enum LogLevel {
        NONE, ERROR, DEBUG
    }

    private static LogLevel logLevel = LogLevel.NONE;
    private static boolean started;

    public static void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    public static boolean isSDKInitialized() {
        return started;
    }

    /** Completes on the main looper: no error for a valid account ID, else an Error saying why. */
    public static void init(Context context, String accountId, JSONObject consent, SdkInitializationListener listener) {
        Error error = accountId.matches("[0-9a-fA-F]{32}") ? null
                : new Error("account ID is not 32 hex digits: " + accountId);
        new Handler(Looper.getMainLooper()).post(() -> {
            started |= error == null;
            if (logLevel == LogLevel.DEBUG) {
                Log.d("InMobiSdk", "init " + (error == null ? "done" : error.getMessage()));
            }
            listener.onInitializationComplete(error);
        });
    }
}
