package app.util;

import android.util.Log;

import app.endpoints.Endpoints;

public class AppLog {

    public static void logDebug(String tag, String text)
    {
        if(Endpoints.enabled) {
            Log.d(tag, text);
        }
    }

    public static void logError(String tag, String text)
    {
        if(Endpoints.enabled) {
            Log.e(tag, text);
        }
    }

    public static void logInfo(String tag, String text)
    {
        if(Endpoints.enabled) {
            Log.i(tag, text);
        }
    }

}
