/*
 * Read-only holder for one comment. It holds the author's user number, head image URL and
 * niceName, the comment text, and the same easyarOnlySaid and video fields found in BrowseBean and
 * CollectItemBean. It has getters only, so fields keep their defaults unless set by reflection.
 */
package com.brisanor.cloud_memory.data.bean;

public class CommentItemBean {


    private int id;
    private String userNo;
    private String easyarOnlySaid;
    private String videoImageUrl;
    private String videoUrl;
    private String headImageUrl;
    private String niceName;
    private String commentsContent;
    /**
     * Defaults to false when never assigned, so an absent flag reads as not deleted.
     */
    private boolean isDelete;
    private long createTime;
    private long lastUpdateTime;

    public int getId() {
        return id;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getEasyarOnlySaid() {
        return easyarOnlySaid;
    }

    public String getVideoImageUrl() {
        return videoImageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getNiceName() {
        return niceName;
    }

    public String getCommentsContent() {
        return commentsContent;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }
}
