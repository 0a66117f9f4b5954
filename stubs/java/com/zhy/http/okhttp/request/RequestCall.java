// Stand-in for zhy okhttputils RequestCall: enqueues the request, reads the body on the OkHttp
// thread and reports the outcome on the main thread (id is always 0).
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import java.io.IOException;
import okhttp3.*;

public class RequestCall {
    private final Request request;

    public RequestCall(Request request) { this.request = request; }

    public <T> void execute(final Callback<T> cb) {
        final Handler main = new Handler(Looper.getMainLooper());
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override public void onFailure(Call c, IOException e) { main.post(() -> cb.onError(c, e, 0)); }

            @Override public void onResponse(Call c, Response r) {
                try (Response res = r) {
                    if (!res.isSuccessful()) throw new IOException("request failed , response's code is : " + res.code());
                    T t = cb.parseNetworkResponse(res, 0);
                    main.post(() -> cb.onResponse(t, 0));
                } catch (Exception e) {
                    main.post(() -> cb.onError(c, e, 0));
                }
            }
        });
    }
}
