// Stand-in for zhy okhttputils PostFormBuilder: multipart/form-data POST of files.
package com.zhy.http.okhttp.builder;

import java.io.File;
import okhttp3.*;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    private final MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);

    public PostFormBuilder addFile(String name, String filename, File file) {
        mb.addFormDataPart(name, filename, RequestBody.create(MediaType.parse("application/octet-stream"), file));
        return this;
    }

    @Override protected RequestBody body() { return mb.build(); } // needs at least one part
}
