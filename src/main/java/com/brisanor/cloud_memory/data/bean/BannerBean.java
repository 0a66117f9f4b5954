/*
 * Read-only holder for one banner entry. It has private fields with getters only and no setters or
 * constructor, so every field keeps its Java default (null or 0) unless something assigns it by
 * reflection.
 */
package com.brisanor.cloud_memory.data.bean;

public class BannerBean {


    private String bannerName;
    private int showOrder;
    private String picUrl;
    private String videoUrl;
    private String videoPic;
    private int id;
    private String jumpUrl;
    private int platform;
    private int status;
    /**
     * Stored as a long, whereas CommentListBean.EasyArData keeps its timestamps as Strings.
     */
    private long createTime;

    private int jumpPage;

    public int getId() {
        return id;
    }

    public String getBannerName() {
        return bannerName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public int getStatus() {
        return status;
    }

    public int getShowOrder() {
        return showOrder;
    }


    public long getCreateTime() {
        return createTime;
    }

    public int getPlatform() {
        return platform;
    }

    public int getJumpPage() {
        return jumpPage;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoPic() {
        return videoPic;
    }
}
