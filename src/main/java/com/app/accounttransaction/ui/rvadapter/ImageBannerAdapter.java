/*
 * Binds each ImageBean to one treasure_image_banner_item row, loading its image_url into the row's
 * img view with rounded corners.
 */
package com.app.accounttransaction.ui.rvadapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.accounttransaction.bean.ImageBean;
import com.torvenix.pellanix.accounttransaction.R;

import app.util.ImageLoaderUtils;

import org.jetbrains.annotations.NotNull;

/**
 * The horizontal strip of a goods' screenshots (treasure detail page); a tap opens the viewer.
 */
public final class ImageBannerAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {

    public ImageBannerAdapter() {
        // No list is passed, so the adapter starts without items.
        super(R.layout.treasure_image_banner_item, null);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, @NotNull ImageBean item) {
        // getView returns a plain View, hence the cast to the ImageView the loader takes.
        ImageLoaderUtils.loadUrlRounded(getContext(), item.getImage_url(), (ImageView) holder.getView(R.id.img));
    }
}
