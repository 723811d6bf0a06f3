package com.pellanix.forum.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.R;

/**
 * 版块详情: the host of a board's post list (BoardDetailFragment), opened with forumId and
 * forumName (and optionally isGame, classId, currentItem).
 */
@Route(path = "/forum/BoradDetailActivity")
public class BoradDetailActivity extends AppCompatActivity {

    public String forumId;
    public String forumName;
    public ProgressBar loadingBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_borad_detail);
        forumId = getIntent().getStringExtra("forumId");
        forumName = getIntent().getStringExtra("forumName");
        loadingBar = findViewById(R.id.pb_borad_loading);

        BamenActionBar actionBar = findViewById(R.id.action_bar);
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.setMiddleTitle(TextUtils.isEmpty(forumName) ? getString(R.string.forum_board_detail) : forumName);
        actionBar.getBackBtn().setOnClickListener(v -> finish());
    }

    /** Called by the board's list when its first page has answered (or failed). */
    public void finishLoading() {
        if (loadingBar != null) {
            loadingBar.setVisibility(View.GONE);
        }
    }

    public String getForumId() {
        return forumId;
    }

    public String getForumName() {
        return forumName;
    }
}
