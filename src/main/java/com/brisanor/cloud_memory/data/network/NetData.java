/*
 * Sends requests to the backend and reduces each reply to a DataBack callback. post adds app
 * version, device id and device name to the caller's map, serializes it as a JSON body, and
 * attaches the saved token as the authKey header; uploadFile sends one file as multipart with the
 * same header. Both parse the reply envelope the same way: code SUCC passes the data field's text
 * to onSuccess, while other codes toast the server message and call onFailure. Only post treats
 * AU0005 specially, broadcasting a request for the login dialog instead of calling back.
 */
package com.brisanor.cloud_memory.data.network;

import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.brisanor.cloud_memory.App;
import com.brisanor.cloud_memory.data.PubConstant;
import com.brisanor.cloud_memory.utils.LogUtil;

import java.io.File;
import java.text.MessageFormat;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description: 获取数据
 */


public class NetData {


    /**
     * @param requestTag
     * @param url
     * @param param
     * @param dataBack
     */
    public static void post(Object requestTag, String url, Map<String, Object> param, final DataBack dataBack) {

        // Writes into the caller's map, so the map must be non-null and mutable, and any existing
        // appVersion, deviceId or deviceName entries are overwritten.
        param.put("appVersion", MessageFormat.format("v{0}", AppUtils.getAppVersionName()));
        param.put("deviceId", MessageFormat.format("android{0}", DeviceUtils.getAndroidID()));
        param.put("deviceName", DeviceUtils.getModel());
        // The token saved under USER_TOKEN in the USER_INFO store; when none is saved, the header
        // is sent with an empty value.
        String authKey = SPUtils.getInstance(PubConstant.USER_INFO).getString(PubConstant.USER_TOKEN, "");
        // The body is serialized after the three entries are added, so they travel with the
        // caller's parameters.
        OkHttpUtils.postString()
                .tag(requestTag)
                .url(url)
                .addHeader("authKey", authKey)
                .content(GsonUtils.toJson(param))
                .addHeader("appVersion", MessageFormat.format("v{0}", AppUtils.getAppVersionName()))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport errors reach onFailure with the exception message, which may
                        // be null.
                        if (dataBack != null) {
                            dataBack.onFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.json(response);
                        // An empty body returns here without calling onSuccess or onFailure, so
                        // the caller gets no reply at all.
                        if (TextUtils.isEmpty(response)) {
                            return;
                        }

                        String code;
                        JSONObject jsonObject = null;
                        try {
                            // Expects {"responseStatus":{"code","message"},"data"}. A missing key
                            // or a non-JSON body throws JSONException, which is caught below and
                            // passed on to onFailure.
                            jsonObject = new JSONObject(response);
                            JSONObject responseStatus = jsonObject.getJSONObject("responseStatus");

                            code = responseStatus.getString("code");
                            if (PubConstant.SUCC.equals(code)) {
                                // 成功
                                if (dataBack != null) {
                                    // A reply without a data key throws JSONException and ends in
                                    // onFailure instead.
                                    String msg = jsonObject.getString("data");
                                    if (TextUtils.isEmpty(msg)) {
                                        msg = "";
                                    }
                                    dataBack.onSuccess(msg);
                                }
                            } else if ("AU0005".equals(code)) {
                                // This branch neither toasts nor calls dataBack, so the caller
                                // gets no callback for this request; receivers of this action see
                                // the dialog tag under the type extra.
                                Intent intent = new Intent("com.js.cloud.dialog");
                                intent.putExtra("type", PubConstant.DIALOG_TYPE_TO_LOGIN);
                                App.getContext().sendBroadcast(intent);
                            } else {
                                // 失败
                                if (dataBack != null) {
                                    // The toast is shown only when a callback was supplied; with a
                                    // null dataBack the failure is silent.
                                    String message = responseStatus.getString("message");
                                    ToastUtils.showShort(message);

                                    dataBack.onFailure(message);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (dataBack != null) {
                                dataBack.onFailure(e.getMessage());
                            }
                        }
                    }

                });
    }

    /**
     * 文件上传
     *
     * @param requestTag
     * @param url
     * @param file
     * @param dataBack
     */
    public static void uploadFile(Object requestTag, String url, File file, final DataBack dataBack) {
        String authKey = SPUtils.getInstance(PubConstant.USER_INFO).getString(PubConstant.USER_TOKEN, "");
        // Unlike post, this adds no device or version fields and no appVersion header, and sends
        // only the file under the part name file with the fixed filename avatar.png.
        OkHttpUtils.post()
                .tag(requestTag)
                .url(url)
                .addHeader("authKey", authKey)
                .addFile("file", "avatar.png", file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (dataBack != null) {
                            dataBack.onFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // As in post, an empty body produces no callback; the response is not
                        // passed to LogUtil here.
                        if (TextUtils.isEmpty(response)) {
                            return;
                        }

                        String code;
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            JSONObject responseStatus = jsonObject.getJSONObject("responseStatus");

                            code = responseStatus.getString("code");
                            // There is no AU0005 branch here, so that code lands in the failure
                            // path with a toast and onFailure.
                            if (PubConstant.SUCC.equals(code)) {
                                // 成功
                                if (dataBack != null) {
                                    String msg = jsonObject.getString("data");
                                    if (TextUtils.isEmpty(msg)) {
                                        msg = "";
                                    }
                                    dataBack.onSuccess(msg);
                                }
                            } else {
                                // 失败
                                if (dataBack != null) {
                                    String message = responseStatus.getString("message");
                                    ToastUtils.showShort(message);

                                    dataBack.onFailure(message);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (dataBack != null) {
                                dataBack.onFailure(e.getMessage());
                            }
                        }
                    }

                });
    }
}
