// Stand-in for zhy okhttputils OkHttpUtils: a singleton around one OkHttpClient; hands out request builders.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static OkHttpUtils instance;
    private final OkHttpClient client;

    private OkHttpUtils(OkHttpClient c) { client = c != null ? c : new OkHttpClient(); }

    /**
     * Each call replaces the singleton here, while in okhttputils only the first call builds it
     * and later clients are ignored.
     */
    public static synchronized OkHttpUtils initClient(OkHttpClient c) { return instance = new OkHttpUtils(c); }

    public static synchronized OkHttpUtils getInstance() { return instance != null ? instance : initClient(null); }

    public OkHttpClient getOkHttpClient() { return client; }

    public static PostStringBuilder postString() { return new PostStringBuilder(); }

    public static PostFormBuilder post() { return new PostFormBuilder(); }
}
