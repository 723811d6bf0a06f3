/*
 * Shows a report's attached images as thumbnails and opens a full-size viewer when one is tapped.
 * The constructor copies the URL of each initial item into imageUrls, in list order. Each bind
 * loads one thumbnail and attaches a click handler. A tap sends the whole URL list and the tapped
 * row's position to BmBigImageActivity.
 */
package app.center.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentFileListInfo;
import com.torvenix.pellanix.forum.viewbigimage.BmBigImageActivity;

import app.util.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CommentReportImageAdapter extends BaseQuickAdapter<CommentFileListInfo, BaseViewHolder> implements LoadMoreModule {

    /**
     * Filled only in the constructor, so it matches the data passed there and not items added
     * later.
     */
    @NotNull
    public final ArrayList<String> imageUrls;

    public CommentReportImageAdapter(@Nullable List<CommentFileListInfo> data) {
        super(R.layout.item_comment_report, data);
        this.imageUrls = new ArrayList<>();
        // Null or empty data leaves imageUrls empty but non-null.
        if (data != null && data.size() > 0) {
            for (CommentFileListInfo item : data) {
                imageUrls.add(item.getUrl());
            }
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull CommentFileListInfo item) {
        ImageLoaderUtils.instance.loadUrlDimens(getContext(), item.getUrl(), (ImageView) holder.getViewOrNull(R.id.id_comment_img), 4, R.color.color_f4f4f4);
        ImageView imageView = (ImageView) holder.getViewOrNull(R.id.id_comment_img);
        if (imageView != null) {
            // The listener is set again on every bind, so a recycled view always refers to its
            // current holder.
            imageView.setOnClickListener(view -> onImageClick(holder,CommentReportImageAdapter.this, view));
        }
    }

    public static final void onImageClick(BaseViewHolder holder,CommentReportImageAdapter adapter, View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("selet", 2);
        // The position is read when the tap happens, not at bind time. For example, a tap on the
        // third row sends 2, which indexes imageUrls while the list keeps its constructor order.
        bundle.putInt("code", holder.getBindingAdapterPosition());
        // The viewer gets the full list, not only the tapped URL.
        bundle.putStringArrayList("imageuri", adapter.imageUrls);
        Intent intent = new Intent(adapter.getContext(), BmBigImageActivity.class);
        intent.putExtras(bundle);
        adapter.getContext().startActivity(intent);
    }

    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> adapter) {
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }
}
