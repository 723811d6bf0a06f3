package com.torvenix.forum.user.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.R;

import app.download.okhttp.SystemUserCache;

/**
 * 社区个人主页: a user's forum space (posts, replies, favourites). Opened with byUserId for
 * another user; without it, it shows the signed-in user's own space.
 */
@Route(path = "/forum/ForumUserActivity")
public class ForumUserActivity extends AppCompatActivity {

    public String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_user);
        userId = getIntent().getStringExtra("byUserId");
        boolean own = TextUtils.isEmpty(userId);
        if (own) {
            SystemUserCache user = SystemUserCache.getSystemUserCache();
            userId = user != null && user.id > 0 ? String.valueOf(user.id) : "";
        }

        BamenActionBar actionBar = findViewById(R.id.action_bar);
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.setMiddleTitle(getString(own ? R.string.forum_my_community : R.string.forum_user_community));
        actionBar.getBackBtn().setOnClickListener(v -> finish());
    }

    /**
     * The id of the user whose space this is; the tab lists query by it. (Not getUserId():
     * Context has a hidden getUserId() returning int.)
     */
    public String getByUserId() {
        return userId;
    }
}
