/*
 * Binds the user's comments to rows, each showing the text, a formatted time, and the video's
 * title and rounded cover. Tapping the whole row calls itemListener.onBind. Unlike the video
 * adapters, its third argument is the row's adapter position, not an action code.
 */
package com.torvenix.braroria.mvp.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.braroria.R;
import com.torvenix.braroria.bean.GVCommentBean;

import app.braroria.base.BaseBraroRiaAdapter;
import app.ui.util.DateUtils;
import app.util.ImageLoaderUtils;

import java.util.List;

/**
 * The user's comments: the comment, when it was written and the video it is under. Tapping a row
 * hands it to the item listener.
 */
public class GVCommentRvAdapter extends BaseBraroRiaAdapter<GVCommentBean, GVCommentRvAdapter.MyHolder> {

    public GVCommentRvAdapter(Context context, List<GVCommentBean> data) {
        super(R.layout.gv_item_comment, data, context);
    }

    @Override
    protected void convert(@NonNull MyHolder holder, GVCommentBean item) {
        holder.setText(R.id.tv_gv_comment_content, item.getContent())
                .setText(R.id.tv_gv_comment_time,
                        TextUtils.isEmpty(item.getCreate_time()) ? "" : DateUtils.formatTime(item.getCreate_time()))
                .setText(R.id.tv_gv_comment_video_title, item.getVideo_title());
        ImageLoaderUtils.loadUrlRounded(context, item.getVideo_cover_img(),
                (ImageView) holder.getViewOrNull(R.id.img_gv_comment_video_cover));
        holder.itemView.setOnClickListener(v -> {
            if (itemListener != null) {
                // The position is read when the row is clicked, not when it was bound, so it
                // follows any moves made since then.
                itemListener.onBind(item, holder, holder.getAdapterPosition());
            }
        });
    }

    /**
     * The holder adds no fields; it only gives the adapter its own holder type.
     */
    public static class MyHolder extends BaseViewHolder {
        public MyHolder(@NonNull View view) {
            super(view);
        }
    }
}
