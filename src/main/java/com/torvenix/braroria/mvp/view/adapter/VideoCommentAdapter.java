/*
 * Binds each comment of a video to a row of gv_item_video_comment: the library's adapter inflates
 * that layout for each row and calls convert with the row's comment.
 */
package com.torvenix.braroria.mvp.view.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.braroria.bean.GVHomeCommentsBean;
import com.torvenix.pellanix.braroria.R;

import java.util.List;

import app.ui.util.DateUtils;
import app.util.ImageLoaderUtils;

/**
 * 视频详情页的评论列表：头像、昵称、内容、时间和点赞数。
 */
public class VideoCommentAdapter extends BaseQuickAdapter<GVHomeCommentsBean.CommentBean, BaseViewHolder> {

    public VideoCommentAdapter(@Nullable List<GVHomeCommentsBean.CommentBean> data) {
        super(R.layout.gv_item_video_comment, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GVHomeCommentsBean.CommentBean item) {
        // An empty or null create_time shows as blank without calling DateUtils.formatTime.
        // praise_num is shown as its plain number, so 0 shows as 0.
        holder.setText(R.id.tv_gv_video_comment_nick, item.getUser_nick())
                .setText(R.id.tv_gv_video_comment_content, item.getContent())
                .setText(R.id.tv_gv_video_comment_time,
                        TextUtils.isEmpty(item.getCreate_time()) ? "" : DateUtils.formatTime(item.getCreate_time()))
                .setText(R.id.tv_gv_video_comment_praise, String.valueOf(item.getPraise_num()));
        // The head image is looked up with getViewOrNull, so a layout without that view passes
        // null to loadUrlCircle.
        ImageLoaderUtils.loadUrlCircle(getContext(), item.getHead_url(),
                (ImageView) holder.getViewOrNull(R.id.img_gv_video_comment_head));
    }
}
