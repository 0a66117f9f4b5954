/*
 * Read-only holder for one collection record, keyed by id and tied to a user number and an
 * easyarOnlySaid value. It exposes getters only and has no setters or constructor, so unset fields
 * stay null, 0 or false.
 */
package com.brisanor.cloud_memory.data.bean;

public class CollectItemBean {


    private long createTime;
    private String easyarOnlySaid;
    private int id;
    private boolean isDelete;
    private long lastUpdateTime;
    private String userNo;
    private String videoImageUrl;
    private String videoUrl;

    public long getCreateTime() {
        return createTime;
    }

    public String getEasyarOnlySaid() {
        return easyarOnlySaid;
    }

    public int getId() {
        return id;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getVideoImageUrl() {
        return videoImageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
