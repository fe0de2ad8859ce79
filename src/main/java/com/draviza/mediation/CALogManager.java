/*
 * Process-wide logger that writes to Android's log at error or info level. The tag is the class
 * name given, and the text reads "method: message value".
 */
package com.draviza.mediation;

import android.util.Log;

public class CALogManager {
    private static CALogManager instance;

    public enum LogType {
        INFO, ERROR
    }

    public static synchronized CALogManager Instance() {
        if (instance == null) {
            instance = new CALogManager();
        }
        return instance;
    }

    public void Log(LogType logType, String className, String method, String message, String value) {
        String text = method + ": " + message + " " + value;
        if (logType == LogType.ERROR) {
            Log.e(className, text);
        } else {
            Log.i(className, text);
        }
    }
}
