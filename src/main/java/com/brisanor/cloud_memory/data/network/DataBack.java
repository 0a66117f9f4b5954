package com.brisanor.cloud_memory.data.network;

/**
 * onSuccess gets the response "data" as text, never null; onFailure gets a message.
 */
public interface DataBack {
    /**
     * 请求成功
     *
     * @param data
     */
    void onSuccess(String data);

    /**
     * 请求失败
     *
     * @param errString
     */
    void onFailure(String errString);
}
