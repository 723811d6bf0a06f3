/*
 * Binds a user's released videos to MyHolder rows, showing the play count with a suffix and the
 * like, comment and tip numbers as plain numbers. Six areas forward taps through bind to
 * itemListener with an action code. These codes differ from FavoriteRvAdapter's for the same
 * actions, e.g. 10005 here is the game but full screen there, so handlers must compare with this
 * class's constants. setCommentNum updates one row's comment count and rebinds only that row.
 * MyHolder exposes each main view under two names.
 */
package com.torvenix.braroria.mvp.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.braroria.bean.GVReleasedBean;
import com.torvenix.braroria.event.ReleaseCommentEvent;
import com.torvenix.braroria.weiget.PlayTextureView;
import com.torvenix.pellanix.braroria.R;

import java.util.List;

import app.braroria.base.BaseBraroRiaAdapter;
import braroria.player.ImageLoader;

/**
 * The rows of a user's released videos: the video (cover, play icon, player), its title, game,
 * likes, comments and tips. A tap hands the row to the item listener with the action's code: 10005
 * the game, 10006 full screen, 10007 comments, 10008 play or pause, 10009 tip, 10010 like.
 */
public class GVReleasedRvAdapter extends BaseBraroRiaAdapter<GVReleasedBean, GVReleasedRvAdapter.MyHolder> {
    public static final int ACTION_APP = 10005;
    public static final int ACTION_FULL_SCREEN = 10006;
    public static final int ACTION_COMMENT = 10007;
    public static final int ACTION_PLAY = 10008;
    public static final int ACTION_REWARD = 10009;
    public static final int ACTION_LIKE = 10010;

    public GVReleasedRvAdapter(Context context, List<GVReleasedBean> data) {
        super(R.layout.gv_item_released, data, context);
    }

    @Override
    protected void convert(@NonNull MyHolder holder, GVReleasedBean item) {
        holder.setText(R.id.tv_gv_released_item_title, item.getTitle());
        holder.setText(R.id.tv_gv_released_item_appname, item.getApp_name());
        // A play_num of 12, for example, shows as "12次播放".
        holder.setText(R.id.tv_video_play_count, item.getPlay_num() + "次播放");
        holder.likeCount.setText(String.valueOf(item.getLike_num()));
        holder.setText(R.id.tv_gv_released_item_commentnum, String.valueOf(item.getComment_num()));
        holder.setText(R.id.tv_gv_released_item_rewardnum, String.valueOf(item.getBm_dou_num()));
        // Only "1" shows the filled like icon; any other value, null included, shows the outline
        // icon.
        holder.likeButton.setImageResource("1".equals(item.getIs_like()) ? R.drawable.ic_gv_like_yes : R.drawable.gv_follow_like);
        // playerContainer is the view found at the cover id, so the cover image is loaded into it.
        ImageLoader.loadImageSimple(getContext(), (ImageView) holder.playerContainer, item.getVideo_cover_img());
        holder.playerContainer.setVisibility(View.VISIBLE);
        // coverView is the view found at the pause id; it is shown on every bind together with the
        // cover.
        holder.coverView.setVisibility(View.VISIBLE);
        bind(holder, item, R.id.ll_gv_released_item_app, ACTION_APP);
        bind(holder, item, R.id.img_gv_released_item_quanping, ACTION_FULL_SCREEN);
        bind(holder, item, R.id.rl_gv_released_item_commentnum, ACTION_COMMENT);
        bind(holder, item, R.id.rl_gv_released_item_play, ACTION_PLAY);
        bind(holder, item, R.id.rl_gv_released_item_rewardnum, ACTION_REWARD);
        bind(holder, item, R.id.rl_gv_released_item_likenum, ACTION_LIKE);
    }

    private void bind(MyHolder holder, GVReleasedBean item, int viewId, int action) {
        // The listener is replaced on each bind and captures this item, so a tap reports the row's
        // current item; with no listener set, taps do nothing.
        holder.getView(viewId).setOnClickListener(v -> {
            if (itemListener != null) {
                itemListener.onBind(item, holder, action);
            }
        });
    }

    /** A comment posted from this list shows its row's new count. */
    public void setCommentNum(ReleaseCommentEvent event) {
        // An out-of-range position is ignored, e.g. a position of 7 after the list has shrunk to 5
        // rows.
        if (event.getPosition() >= 0 && event.getPosition() < getData().size()) {
            // The count is written into the data item itself, so later rebinds keep showing it,
            // and only that row is redrawn.
            getData().get(event.getPosition()).setComment_num(event.getCommentNum());
            notifyItemChanged(event.getPosition());
        }
    }

    public static class MyHolder extends BaseViewHolder {
        public final View itemRoot;
        public final PlayTextureView textureView;
        public final View playerContainer;
        public final View coverView;
        public final ImageView likeButton;
        public final TextView likeCount;
        /** The same views under the names the signed-in user's own list (ReleasedFragment) uses. */
        public final View playLayout;
        public final View coverImage;
        public final View playControl;
        public final ImageView likeIcon;

        /**
         * Views are looked up once per holder, so convert only sets values on them.
         */
        public MyHolder(@NonNull View view) {
            super(view);
            itemRoot = view.findViewById(R.id.rl_gv_released_item_play);
            textureView = view.findViewById(R.id.gv_released_item_texture);
            playerContainer = view.findViewById(R.id.img_gv_released_item_cover);
            coverView = view.findViewById(R.id.img_gv_released_item_pause);
            likeButton = view.findViewById(R.id.img_gv_released_item_likenum);
            likeCount = view.findViewById(R.id.tv_gv_released_item_likenum);
            // The second names refer to the same view objects as the first, so a change made
            // through either name affects the same view.
            playLayout = itemRoot;
            coverImage = playerContainer;
            playControl = coverView;
            likeIcon = likeButton;
        }
    }
}
