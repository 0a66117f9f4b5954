// Stand-in for blankj utilcode CacheDiskUtils: size and clearing of <cacheDir>/cacheUtils.
package com.blankj.utilcode.util;

import java.io.File;

public final class CacheDiskUtils {
    private final File dir = new File(Utils.getApp().getCacheDir(), "cacheUtils");

    public static CacheDiskUtils getInstance() { return new CacheDiskUtils(); }

    public long getCacheSize() { return walk(dir, false); }

    public boolean clear() { walk(dir, true); return true; }

    // Total bytes of the files under f; with delete, removes them too (f itself stays).
    private static long walk(File f, boolean delete) {
        long n = 0;
        File[] fs = f.listFiles();
        if (fs != null) for (File c : fs) {
            n += c.isDirectory() ? walk(c, delete) : c.length();
            if (delete) c.delete();
        }
        return n;
    }
}
