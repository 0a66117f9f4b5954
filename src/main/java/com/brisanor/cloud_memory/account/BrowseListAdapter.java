/*
 * Renders each browse record as a thumbnail, loaded with Glide into the row's image view, and
 * registers the row's download area as a child click target.
 */
package com.brisanor.cloud_memory.account;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisanor.cloud_memory.R;
import com.brisanor.cloud_memory.data.bean.BrowseBean;

public class BrowseListAdapter extends BaseQuickAdapter<BrowseBean, BaseViewHolder> {
    public BrowseListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrowseBean item) {
        // A null or empty image URL is passed on as an empty string.
        Glide.with(mContext).load(TextUtils.isEmpty(item.getVideoImageUrl())?"":item.getVideoImageUrl()).into((ImageView) helper.getView(R.id.img));
        helper.addOnClickListener(R.id.rl_download);
    }
}
