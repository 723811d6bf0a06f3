/*
 * Shows the image attachments of a comment and opens a full-screen viewer for the tapped one. The
 * constructor copies each item's URL into imageUrls once. Each bind loads that row's image and
 * sets a click that passes the whole URL list plus the row position to BmBigImageActivity.
 * Load-more uses the library's default module.
 */
package app.center.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentFileListInfo;
import com.torvenix.pellanix.forum.viewbigimage.BmBigImageActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.util.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CommentImageAdapter extends BaseQuickAdapter<CommentFileListInfo,
        BaseViewHolder> implements LoadMoreModule {

    /**
     * Filled only in the constructor, in list order, so its indexes match the positions of that
     * list. It stays empty when the list is null or empty.
     */
    @NotNull
    public final ArrayList<String> imageUrls = new ArrayList<>();

    public CommentImageAdapter(@Nullable List<CommentFileListInfo> list) {
        super(R.layout.item_comment_img, list);
        if (list != null && list.size() > 0) {
            for (CommentFileListInfo info : list) {
                this.imageUrls.add(info.getUrl());
            }
        }

    }


    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull CommentFileListInfo item) {

        ImageLoaderUtils.instance.loadUrlDimens(getContext(), item.getUrl(), (ImageView)
                holder.getViewOrNull(R.id.id_comment_img), 4, R.color.color_f4f4f4);
        ImageView viewOrNull = (ImageView) holder.getViewOrNull(R.id.id_comment_img);
        if (viewOrNull != null) {
            viewOrNull.setOnClickListener((view) -> {
                openBigImage(holder, this, view);
            });
        }
    }

    /**
     * The position is read when the tap happens, not when the row was bound. The viewer therefore
     * gets the row's current index into imageUrls under the key code, alongside the fixed value 2
     * under selet.
     */
    public static final void openBigImage(BaseViewHolder holder, CommentImageAdapter adapter,
                                          View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("selet", 2);
        bundle.putInt("code", holder.getAdapterPosition());
        bundle.putStringArrayList("imageuri", adapter.imageUrls);
        Intent intent = new Intent(adapter.getContext(), BmBigImageActivity.class);
        intent.putExtras(bundle);
        adapter.getContext().startActivity(intent);
    }

    // 使用默认的加载更多模块
    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> adapter) {
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }
}
