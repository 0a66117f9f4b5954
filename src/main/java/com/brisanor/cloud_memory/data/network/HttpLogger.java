/*
 * Collects the line-by-line output of an OkHttp logging interceptor into one buffer, pretty-prints
 * JSON bodies through JsonUtil, and emits the whole exchange as a single debug log.
 */
package com.brisanor.cloud_memory.data.network;

import com.brisanor.cloud_memory.utils.LogUtil;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * description: HttpLogger
 */


public class HttpLogger implements HttpLoggingInterceptor.Logger {

    private StringBuilder mMessage = new StringBuilder();

    @Override
    public void log(String message) {
        // 请求或者响应开始
        if (message.startsWith("--> POST")) {
            mMessage.setLength(0);
        }

        // 以{}或者[]形式的说明是响应结果的json数据，需要进行格式化
        if ((message.startsWith("{") && message.endsWith("}"))
                || (message.startsWith("[") && message.endsWith("]"))) {
            message = JsonUtil.formatJson(JsonUtil.decodeUnicode(message));
        }
        mMessage.append(message.concat("\n"));

        // 请求或者响应结束，打印整条日志
        if (message.startsWith("<-- END HTTP")) {
            LogUtil.d(mMessage.toString());
        }
    }
}
