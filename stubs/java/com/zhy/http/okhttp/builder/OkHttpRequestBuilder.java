// Stand-in for zhy okhttputils: shared part of the request builders (url, tag, headers).
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;
import okhttp3.Request;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class OkHttpRequestBuilder<B extends OkHttpRequestBuilder<B>> {
    private final Request.Builder rb = new Request.Builder();

    public B url(String url) { rb.url(url); return (B) this; }

    public B tag(Object tag) { rb.tag(tag); return (B) this; }

    /**
     * A null value becomes an empty header here, while okhttputils passes null on to OkHttp, which
     * throws.
     */
    public B addHeader(String name, String value) { rb.addHeader(name, value == null ? "" : value); return (B) this; }

    protected abstract RequestBody body();

    public RequestCall build() { return new RequestCall(rb.post(body()).build()); }
}
