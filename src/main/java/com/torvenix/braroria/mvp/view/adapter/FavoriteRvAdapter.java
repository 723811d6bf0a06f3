/*
 * Binds the rows of liked videos to MyHolder, whose constructor looks up each row's views once.
 * convert fills the texts, counts and images and makes the cover and play icon visible. It also
 * records the tip-count view in bmDouTextViews and attaches clicks to six areas through bind. Each
 * click hands the item, its holder and an action code to itemListener, which comes from
 * BaseBraroRiaAdapter. What each action does, playback included, is left to that listener, which
 * reaches the player through the holder's fields.
 */
package com.torvenix.braroria.mvp.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.braroria.bean.GVFavoriteBean;
import com.torvenix.braroria.weiget.PlayTextureView;
import com.torvenix.pellanix.braroria.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.braroria.base.BaseBraroRiaAdapter;
import braroria.player.CacheKeyBuilder;
import braroria.player.ImageLoader;

/**
 * The rows of the videos a user liked: the uploader, the video (cover, play icon, player), its
 * title, game, likes, comments and tips. A tap hands the row to the item listener with the action's
 * code: 10001 like, 10002 comments, 10003 tip, 10005 full screen, 10008 play or pause, 10009 the
 * game. userId (when given) is the user whose likes these are.
 */
public class FavoriteRvAdapter extends BaseBraroRiaAdapter<GVFavoriteBean, FavoriteRvAdapter.MyHolder> {
    public static final int ACTION_LIKE = 10001;
    public static final int ACTION_COMMENT = 10002;
    public static final int ACTION_REWARD = 10003;
    public static final int ACTION_FULL_SCREEN = 10005;
    public static final int ACTION_PLAY = 10008;
    public static final int ACTION_APP = 10009;

    /**
     * Set only by the three-argument constructor, so it is null otherwise; nothing in this class
     * reads it.
     */
    public String userId;
    /** The tip count of each row shown, by its position as a string. */
    public final Map<String, TextView> bmDouTextViews = new HashMap<>();

    public FavoriteRvAdapter(Context context, List<GVFavoriteBean> data) {
        super(R.layout.gv_item_favorite, data, context);
    }

    public FavoriteRvAdapter(Context context, List<GVFavoriteBean> data, String userId) {
        this(context, data);
        this.userId = userId;
    }

    /**
     * Returns the live map, so callers can change a row's shown tip count through it.
     */
    public Map<String, TextView> getBmDouTextViews() {
        return bmDouTextViews;
    }

    @Override
    protected void convert(@NonNull MyHolder holder, GVFavoriteBean item) {
        holder.setText(R.id.tv_gv_favorite_item_username, item.getUser_nick());
        holder.setText(R.id.tv_gv_favorite_item_title, item.getTitle());
        holder.setText(R.id.tv_gv_favorite_item_appname, item.getApp_name());
        // Like and comment counts go through CacheKeyBuilder.formatCount, while the tip count
        // below is shown as the plain number.
        holder.likeCountView.setText(CacheKeyBuilder.formatCount(item.getLike_num()));
        holder.commentCountView.setText(CacheKeyBuilder.formatCount(item.getComment_num()));
        TextView bmDou = holder.getView(R.id.tv_gv_favorite_item_rewardnum);
        bmDou.setText(String.valueOf(item.getBm_dou_num()));
        // The key is the item's position in the data at bind time; when a view is reused for
        // another row, it is stored again under that row's position.
        bmDouTextViews.put(String.valueOf(getItemPosition(item)), bmDou);
        // Only "1" shows the filled like icon; any other value, null included, shows the outline
        // icon.
        holder.likeIcon.setImageResource("1".equals(item.getIs_like()) ? R.drawable.ic_gv_like_yes : R.drawable.gv_follow_like);
        ImageLoader.loadImageSimple(getContext(), (ImageView) holder.getView(R.id.img_gv_favorite_item_head), item.getHead_url());
        ImageLoader.loadImageSimple(getContext(), (ImageView) holder.coverView, item.getVideo_cover_img());
        // Both are made visible on every bind, so a reused row starts from its cover and play icon
        // whatever state a listener left them in.
        holder.coverView.setVisibility(View.VISIBLE);
        holder.playIcon.setVisibility(View.VISIBLE);
        bind(holder, item, R.id.rl_gv_favorite_item_likenum, ACTION_LIKE);
        bind(holder, item, R.id.rl_gv_favorite_item_commentnum, ACTION_COMMENT);
        bind(holder, item, R.id.rl_gv_favorite_item_rewardnum, ACTION_REWARD);
        bind(holder, item, R.id.img_gv_favorite_item_quanping, ACTION_FULL_SCREEN);
        bind(holder, item, R.id.rl_gv_favorite_item_play, ACTION_PLAY);
        bind(holder, item, R.id.ll_gv_favorite_item_app, ACTION_APP);
    }

    private void bind(MyHolder holder, GVFavoriteBean item, int viewId, int action) {
        // Each bind replaces the area's listener, and the lambda captures this item, so a tap
        // reports the item most recently bound to the row.
        holder.getView(viewId).setOnClickListener(v -> {
            // With no listener set, taps on these areas do nothing.
            if (itemListener != null) {
                itemListener.onBind(item, holder, action);
            }
        });
    }

    public static class MyHolder extends BaseViewHolder {
        public final View playArea;
        public final PlayTextureView videoView;
        public final View coverView;
        public final View playIcon;
        public final ImageView likeIcon;
        public final TextView likeCountView;
        public final TextView commentCountView;

        public MyHolder(@NonNull View view) {
            super(view);
            playArea = view.findViewById(R.id.rl_gv_favorite_item_play);
            videoView = view.findViewById(R.id.gv_favorite_item_texture);
            coverView = view.findViewById(R.id.img_gv_favorite_item_cover);
            playIcon = view.findViewById(R.id.img_gv_favorite_item_pause);
            likeIcon = view.findViewById(R.id.img_gv_favorite_item_likenum);
            likeCountView = view.findViewById(R.id.tv_gv_favorite_item_likenum);
            commentCountView = view.findViewById(R.id.tv_gv_favorite_item_commentnum);
        }
    }
}
