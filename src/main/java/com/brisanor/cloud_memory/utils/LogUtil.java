package com.brisanor.cloud_memory.utils;

import android.util.Log;

import com.brisanor.cloud_memory.data.network.JsonUtil;

/**
 * Writes the app's log lines to the Android log.
 */
public class LogUtil {

    private static final String TAG = "cloud_memory";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    /**
     * Logs a JSON text indented by JsonUtil.
     */
    public static void json(String json) {
        Log.d(TAG, JsonUtil.formatJson(json));
    }
}
