/*
 * Binds notice entities into the notice row layout: icon, type name, push time, title and
 * introduction text, plus an optional content image. Each row then gets one of two colour schemes.
 * The dimmed scheme uses lighter text, a light arrow and a hidden red dot. The emphasised scheme
 * uses darker text, the normal arrow and a visible red dot.
 */
package app.msgcenter.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.msgcenter.bean.UserMessageEntity;
import com.torvenix.pellanix.usercenter.R;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.core.content.ContextCompat;
import app.util.ImageLoaderUtils;
import app.download.okhttp.CommonUtils;

import org.jetbrains.annotations.NotNull;

public final class NoticeMessageAdapter extends BaseQuickAdapter<UserMessageEntity, BaseViewHolder> implements LoadMoreModule {


    @NotNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Delegates to the interface's default implementation, so paging follows the base library.
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public final void convert(@NotNull BaseViewHolder holder, @NotNull UserMessageEntity item) {
        int readState = item.getReadState();
        ImageLoaderUtils.instance.loadUrlDefault(this.getContext(), item.getIcon(), (ImageView) holder.getViewOrNull(R.id.item_notice_icon));
        holder.setText(R.id.item_notice_type, item.getTypeName());
        holder.setText(R.id.item_notice_time, item.getPushTimeStr());
        holder.setText(R.id.item_notice_title, CommonUtils.INSTANCE.toSpanned(item.getTitle()));
        holder.setText(R.id.item_notice_content, CommonUtils.INSTANCE.toSpanned(item.getIntroduction()));
        // The cast assumes this id is an ImageView in the layout.
        View itemView = holder.getView(R.id.item_notice_content_img);
        ImageView contentImage = (ImageView) itemView;
        // Visibility is set in both branches, so a recycled row never keeps a previous item's
        // image showing.
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            contentImage.setVisibility(View.VISIBLE);
            ImageLoaderUtils.loadUrlRounded(this.getContext(), item.getImgUrl(), contentImage);
        } else {
            contentImage.setVisibility(View.GONE);
        }

        // A row is dimmed when it has been read (readState 1) or its expireFlag is 0. Example:
        // readState 0 with expireFlag 0 is still dimmed. Emphasis needs readState other than 1 and
        // a nonzero expireFlag.
        if (1 == readState || 0 == item.getExpireFlag()) {
            holder.setTextColor(R.id.item_notice_type, ContextCompat.getColor(this.getContext(), R.color.color_C4C4C4));
            holder.setTextColor(R.id.item_notice_title, ContextCompat.getColor(this.getContext(), R.color.color_909090));
            holder.setTextColor(R.id.item_notice_content, ContextCompat.getColor(this.getContext(), R.color.color_909090));
            View itemClickView = holder.getView(R.id.item_notice_click);
            TextView clickView = (TextView) itemClickView;
            clickView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_C4C4C4));
            // The zeros clear the start, top and bottom drawables, so only the end arrow remains.
            clickView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_msg_front_light, 0);
            holder.setGone(R.id.item_notice_red_point, true);
        } else {
            holder.setTextColor(R.id.item_notice_type, ContextCompat.getColor(this.getContext(), R.color.color_909090));
            holder.setTextColor(R.id.item_notice_title, ContextCompat.getColor(this.getContext(), R.color.color_323232));
            holder.setTextColor(R.id.item_notice_content, ContextCompat.getColor(this.getContext(), R.color.color_505050));
            View itemClickView = holder.getView(R.id.item_notice_click);
            TextView clickView = (TextView) itemClickView;
            clickView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_909090));
            // Same placement as the dimmed branch, with the darker arrow drawable.
            clickView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_msg_front, 0);
            holder.setGone(R.id.item_notice_red_point, false);
        }

    }

    public NoticeMessageAdapter() {
        // Every row inflates this layout, which must hold each id used in convert.
        super(R.layout.recycle_item_notice);
    }
}
