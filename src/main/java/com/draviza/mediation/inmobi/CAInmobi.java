/*
 * Starts the InMobi SDK through one process-wide instance and tells the caller's listener whether
 * it started once the SDK answers. The isInitialized flag changes only inside that answer, so it
 * reads false between the call and the callback. A failed start logs the error's message first.
 */
package com.draviza.mediation.inmobi;

import android.app.Activity;

import com.draviza.mediation.CALogManager;
import com.draviza.mediation.listeners.AdNetworkInitializeListener;
import com.inmobi.sdk.InMobiSdk;

import org.json.JSONObject;

/**
 * Starts the InMobi SDK once for all InMobi adapters.
 */
public class CAInmobi {
    private static CAInmobi instance;
    private boolean isInitialized;

    public static synchronized CAInmobi Instance() {
        if (instance == null) {
            instance = new CAInmobi();
        }
        return instance;
    }

    public boolean isInitialized() {
        return isInitialized;
    }

    public void initialize(Activity activity, String accountId, boolean isDebug, AdNetworkInitializeListener listener) {
        if (isDebug) {
            InMobiSdk.setLogLevel(InMobiSdk.LogLevel.DEBUG);
        }
        InMobiSdk.init(activity, accountId, new JSONObject(), error -> {
            // A later failed start sets the flag back to false, even after an earlier success.
            isInitialized = error == null;
            if (error != null) {
                CALogManager.Instance().Log(
                        CALogManager.LogType.ERROR
                        , this.getClass().getSimpleName()
                        , "initialize"
                        , "InMobi start-up failed"
                        , error.getMessage());
            }
            listener.onAdNetworkInitialized(isInitialized);
        });
    }
}
