/*
 * Binds each collected item to a row: its thumbnail loads with Glide using a 100 ms cross-fade.
 * The row's collect and download areas are registered, so their taps reach
 * CollectionListActivity's child-click handler.
 */
package com.brisanor.cloud_memory.account;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisanor.cloud_memory.R;
import com.brisanor.cloud_memory.data.bean.CollectItemBean;

public class CollectionListAdapter extends BaseQuickAdapter<CollectItemBean, BaseViewHolder> {
    public CollectionListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectItemBean item) {
        // A null or empty image URL is passed on as an empty string.
        Glide.with(mContext).load(TextUtils.isEmpty(item.getVideoImageUrl())?"":item.getVideoImageUrl())
                .transition(DrawableTransitionOptions.withCrossFade(100))
                .into((ImageView) helper.getView(R.id.img));

        helper.addOnClickListener(R.id.rl_collect).addOnClickListener(R.id.rl_download);
    }
}
