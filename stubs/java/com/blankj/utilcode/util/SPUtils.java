// Stand-in for blankj utilcode SPUtils: named private SharedPreferences, writes via apply().
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class SPUtils {
    private final SharedPreferences sp;

    private SPUtils(String name) { sp = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE); }

    /**
     * This stub gives a new wrapper on each call, where the library caches one per name.
     */
    public static SPUtils getInstance(String name) { return new SPUtils(name); }

    public String getString(String key, String def) { return sp.getString(key, def); }

    public boolean getBoolean(String key, boolean def) { return sp.getBoolean(key, def); }

    public void put(String key, String value) { sp.edit().putString(key, value).apply(); }

    public void put(String key, boolean value) { sp.edit().putBoolean(key, value).apply(); }

    public void clear() { sp.edit().clear().apply(); }
}
