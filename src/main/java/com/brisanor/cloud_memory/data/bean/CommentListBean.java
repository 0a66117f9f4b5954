/*
 * Pairs a page of comments, wrapped in the generic BaseListRes, with one EasyArData record
 * carrying a targetId and video fields. Both are exposed through getters only.
 */
package com.brisanor.cloud_memory.data.bean;

import com.brisanor.cloud_memory.data.response.BaseListRes;

public class CommentListBean {


    private BaseListRes<CommentItemBean> data;
    private EasyArData easyArData;


    public BaseListRes<CommentItemBean> getData() {
        return data;
    }

    public EasyArData getEasyArData() {
        return easyArData;
    }


    /**
     * Static nested class, so it can be created without an enclosing CommentListBean. Its
     * createTime and lastUpdateTime are Strings, so they cannot be compared with the long
     * timestamps in the other beans without parsing.
     */
    public static class EasyArData {

        private int id;
        private String targetId;
        private String videoImageUrl;
        private String videoUrl;
        private boolean isDelete;
        private String createTime;
        private String lastUpdateTime;

        public int getId() {
            return id;
        }

        public String getTargetId() {
            return targetId;
        }

        public String getVideoImageUrl() {
            return videoImageUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public boolean isDelete() {
            return isDelete;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }
    }
}
