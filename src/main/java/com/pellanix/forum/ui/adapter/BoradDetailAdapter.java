/*
 * Binds each board row from the TopicInfo its PagedResult wraps, and a tap opens the post page
 * through the router with the board's id and name. displayMode is static, so setDisplayMode on one
 * adapter changes how every instance binds rows. Only the calling adapter redraws at once; the
 * others change on their next bind. The other static flags are only declared here. setForumId and
 * setForumName should be called before rows are tapped, or nulls go into the bundle.
 */
package com.pellanix.forum.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.TopicInfo;

import app.forum.listener.SortModeListener;
import app.forum.listener.TopicSelectListener;
import app.forum.post.publish.VideoWatchListener;
import app.ui.headeradapter.HeaderFooterAdapter;
import app.ui.headeradapter.ItemViewHolder;
import app.ui.util.DateUtils;
import app.util.ImageLoaderUtils;
import forum.model.PagedResult;

/**
 * The posts of a board: title, introduction, author, time and reply count, with the first
 * picture big below (display mode 1) or small beside (mode 2). A tap opens the post.
 */
public class BoradDetailAdapter extends HeaderFooterAdapter<PagedResult, ItemViewHolder> {

    /** The display mode of every board list: 1 big pictures, 2 small pictures. */
    public static int displayMode = 1;
    /** The user switched the mode (it is saved then). */
    public static boolean modeSelected = false;
    /** The game board's default (mode 2) was applied. */
    public static boolean gameDefault = false;
    /** The other boards' default (mode 1) was applied. */
    public static boolean defaultDisplay = false;

    /**
     * Set by the constructor and replaced by init.
     */
    public Context context;
    public String forumId;
    public String forumName;
    public String type;
    public SortModeListener sortModeListener;
    public VideoWatchListener videoWatchListener;
    public TopicSelectListener topicSelectListener;

    public BoradDetailAdapter(Context context) {
        super(R.layout.dz_item_borad_topic);
        this.context = context;
    }

    /**
     * type and the two listeners are only stored by the shown code.
     */
    public void init(Context context, String type, SortModeListener sortModeListener, VideoWatchListener videoWatchListener) {
        this.context = context;
        this.type = type;
        this.sortModeListener = sortModeListener;
        this.videoWatchListener = videoWatchListener;
    }

    public void setForumId(String forumId) {
        this.forumId = forumId;
    }

    public void setForumName(String forumName) {
        this.forumName = forumName;
    }

    public void setItemClickListener(TopicSelectListener listener) {
        this.topicSelectListener = listener;
    }

    /**
     * This reads the shared static mode, not a per-adapter value.
     */
    public int getDisplayMode() {
        return displayMode;
    }

    /**
     * Only this adapter redraws at once; other instances pick up the new mode on their next bind.
     */
    public void setDisplayMode(int mode) {
        displayMode = mode;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder createItemViewHolder(View view, int viewType) {
        return new ItemViewHolder(view);
    }

    @Override
    public void bindItemViewHolder(ItemViewHolder holder, PagedResult item, int dataPosition, int viewType) {
        // Each item must wrap a TopicInfo, or this cast throws.
        TopicInfo topic = (TopicInfo) item.getData();
        TextView title = holder.findView(R.id.tv_topic_title);
        TextView intro = holder.findView(R.id.tv_topic_intro);
        TextView author = holder.findView(R.id.tv_topic_author);
        TextView time = holder.findView(R.id.tv_topic_time);
        TextView reply = holder.findView(R.id.tv_topic_reply);
        ImageView big = holder.findView(R.id.iv_topic_big);
        ImageView small = holder.findView(R.id.iv_topic_small);

        title.setText(topic.post_name);
        intro.setText(topic.post_content_introduction);
        // An empty introduction hides its line instead of leaving a blank gap.
        intro.setVisibility(TextUtils.isEmpty(topic.post_content_introduction) ? View.GONE : View.VISIBLE);
        author.setText(topic.user_nick);
        // An empty time gives empty text instead of being passed to the formatter.
        time.setText(TextUtils.isEmpty(topic.create_time) ? "" : DateUtils.formatTime(topic.create_time));
        reply.setText(context.getString(R.string.forum_reply_count, topic.comment_num));

        // Only the first picture is used; a null or empty list gives null.
        String picture = topic.list_b_img != null && !topic.list_b_img.isEmpty() ? topic.list_b_img.get(0).b_img_url : null;
        // Mode 1 uses the big view; any other value uses the small one.
        ImageView shown = displayMode == 1 ? big : small;
        // Both views are hidden first because holders are reused; otherwise a row could keep a
        // previous post's picture.
        big.setVisibility(View.GONE);
        small.setVisibility(View.GONE);
        // Without a picture URL both views stay hidden in either mode.
        if (!TextUtils.isEmpty(picture)) {
            shown.setVisibility(View.VISIBLE);
            ImageLoaderUtils.instance.loadUrlFade(context, picture, shown);
        }
    }

    @Override
    public void onItemClick(View view, PagedResult item, int position) {
        TopicInfo topic = (TopicInfo) item.getData();
        Bundle bundle = new Bundle();
        bundle.putString("topicId", String.valueOf(topic.id));
        // forumId may be null here; the post page then takes the board from the post itself.
        bundle.putString("forumId", forumId);
        bundle.putString("forumName", forumName);
        ARouter.getInstance().build("/forum/TopicActivity").with(bundle).navigation(context);
    }
}
