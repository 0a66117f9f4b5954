/*
 * Read-only holder for one browse-history record. It has the same fields as CollectItemBean plus
 * viewCount and, like the other beans, offers only getters, so values come from reflection or stay
 * at their defaults.
 */
package com.brisanor.cloud_memory.data.bean;

public class BrowseBean {

    /**
     * Both timestamps are longs, unlike the String timestamps in CommentListBean.EasyArData.
     */
    private long createTime;
    private String easyarOnlySaid;
    private int id;
    private boolean isDelete;
    private long lastUpdateTime;
    private String userNo;
    private String videoImageUrl;
    private String videoUrl;
    private int viewCount;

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

    public int getViewCount() {
        return viewCount;
    }
}
