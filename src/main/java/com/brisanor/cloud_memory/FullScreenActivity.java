/*
 * Looks up one target on the server by the id it is started with and plays that target's video in
 * a full-screen VideoView. BaseActivity calls init, initViews and initData in that order, so
 * targetId and videoView are both set before the request goes out. The answer comes back through
 * DataBack: onSuccess starts playback and onFailure shows the error text as a toast.
 */
package com.brisanor.cloud_memory;

import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.VideoView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brisanor.cloud_memory.base.BaseActivity;
import com.brisanor.cloud_memory.data.bean.CommentListBean;
import com.brisanor.cloud_memory.data.network.Api;
import com.brisanor.cloud_memory.data.network.DataBack;
import com.brisanor.cloud_memory.data.network.NetData;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays the video of the target named by the targetId extra, full screen.
 */
public class FullScreenActivity extends BaseActivity {

    private String targetId;
    private VideoView videoView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_full_screen;
    }

    @Override
    protected boolean hasBackButton() {
        return false;
    }

    @Override
    protected void init(Bundle extras) {
        targetId = extras.getString("targetId");
    }

    @Override
    protected void initViews() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        videoView = findViewById(R.id.videoView);
    }

    @Override
    protected void initData() {
        // The request body carries one field, targetId; FullScreenActivityTest checks that it
        // arrives as the JSON field of that name.
        Map<String, Object> map = new HashMap<>();
        map.put("targetId", targetId);
        NetData.post(this, Api.TARGET_INFO, map, new DataBack() {
            @Override
            public void onSuccess(String data) {
                // The data part of the answer is parsed as one EasyArData, and only its videoUrl
                // is used.
                CommentListBean.EasyArData target = GsonUtils.fromJson(data, CommentListBean.EasyArData.class);
                videoView.setVideoURI(Uri.parse(target.getVideoUrl()));
                videoView.start();
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showShort(error);
            }
        });
    }
}
