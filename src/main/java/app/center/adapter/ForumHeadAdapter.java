/*
 * Shows forum topics as rows, each labelled with the topic's post_name. Tapping a row opens the
 * "/forum/TopicActivity" route through ARouter, with the topic id in a Bundle under the "topicId"
 * key. createItemViewHolder builds a ForumHeadHolder and bindItemViewHolder casts back to that
 * type, so the two methods must stay in step.
 */
package app.center.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvenix.pellanix.appcenter.R;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torvenix.pellanix.forum.bean.TopicInfo;

import app.ui.headeradapter.HeaderFooterAdapter;
import app.ui.headeradapter.ItemViewHolder;

public class ForumHeadAdapter extends HeaderFooterAdapter<TopicInfo, ItemViewHolder> {

    public ForumHeadAdapter() {
        super(R.layout.item_game_forum_head);
    }

    @Override
    public ItemViewHolder createItemViewHolder(View view, int viewType) {
        return new ForumHeadHolder(view);
    }

    @Override
    public void bindItemViewHolder(ItemViewHolder itemViewHolder, TopicInfo topicInfo, int i, int type) {
        // The cast holds only while createItemViewHolder returns a ForumHeadHolder; any other
        // holder type throws ClassCastException here.
        ForumHeadHolder holder = (ForumHeadHolder) itemViewHolder;
        holder.forumName.setText(topicInfo.post_name);
        // Each bind replaces the listener, so a recycled row opens the topic it now shows rather
        // than an earlier one.
        holder.itemLayout.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("topicId",topicInfo.id);
            ARouter.getInstance().build("/forum/TopicActivity").with(bundle).navigation();
        });
    }

    /**
     * Looks up the two views once when the holder is created, so binding does not search the view
     * tree again.
     */
    public static class ForumHeadHolder extends ItemViewHolder{
        public TextView forumName;
        public LinearLayout itemLayout;
        public ForumHeadHolder(View itemView) {
            super(itemView);
            forumName = itemView.findViewById(R.id.tvForumName);
            itemLayout = itemView.findViewById(R.id.item_layout);
        }
    }
}
