// Stand-in for blankj utilcode GsonUtils: JSON through one shared Gson.
package com.blankj.utilcode.util;

import com.google.gson.Gson;
import java.lang.reflect.Type;

public final class GsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object o) { return GSON.toJson(o); }

    public static <T> T fromJson(String json, Type type) { return GSON.fromJson(json, type); }
}
