/*
 * Builds one section view in code by inflating dz_layout_board into itself. setAdapterData sets
 * the name and rebuilds one TextView row per board, and each row opens the board page by router
 * path with the board's id under forumId. The view can be rebound with another section.
 */
package app.community.core.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.BForumInfo;

import forum.model.ForumSection;

/**
 * A section of boards: its name over its boards; a board tapped opens its page.
 */
public class BoardView extends LinearLayout {

    private final TextView nameView;
    private final LinearLayout boardsView;

    public BoardView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.dz_layout_board, this, true);
        nameView = findViewById(R.id.tv_board_section_name);
        boardsView = findViewById(R.id.ll_board_section_forums);
    }

    public void setAdapterData(ForumSection section) {
        nameView.setText(section.name);
        // Rows are cleared before the null check, so a section without boards shows no rows left
        // over from the previous one.
        boardsView.removeAllViews();
        if (section.forums == null) {
            return;
        }
        for (BForumInfo board : section.forums) {
            // Inflated with attachToRoot false so the row keeps its layout parameters; addView
            // below attaches it.
            TextView row = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.dz_item_board_name, boardsView, false);
            row.setText(board.name);
            row.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                // The lambda captures board, so each row opens its own board's page.
                bundle.putString("forumId", board.id);
                ARouter.getInstance().build("/forum/BoradDetailActivity").with(bundle).navigation(getContext());
            });
            boardsView.addView(row);
        }
    }
}
