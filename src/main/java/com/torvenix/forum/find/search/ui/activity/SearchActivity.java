package com.torvenix.forum.find.search.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.torvenix.forum.find.search.bean.KeyWordEvent;
import com.torvenix.pellanix.forum.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.forum.search.video.SearchPostFragment;
import app.forum.search.video.SearchUserFragment;
import app.forum.search.video.SearchVideoFragment;
import app.forum.user.adapter.ForumPagerAdapter;

/**
 * The community's search page: a keyword box whose search hands the keyword (sticky KeyWordEvent)
 * to the result tabs below it, the posts, videos and users found. Opened with forum_id, the posts
 * are searched in that board only.
 */
public class SearchActivity extends AppCompatActivity {

    public EditText keywordView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_search);
        keywordView = findViewById(R.id.et_forum_search);
        findViewById(R.id.iv_forum_search_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_forum_search).setOnClickListener(v -> search());
    }

    private void search() {
        String keyWord = keywordView.getText().toString().trim();
        if (TextUtils.isEmpty(keyWord)) {
            return;
        }
        EventBus.getDefault().postSticky(new KeyWordEvent(keyWord));
        ViewPager pager = findViewById(R.id.vp_forum_search);
        if (pager.getAdapter() == null) {
            // the result tabs: posts, videos, users; each takes the keyword from the sticky event
            List<Fragment> fragments = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            fragments.add(SearchPostFragment.newInstance(getIntent().getStringExtra("forum_id")));
            titles.add(getString(R.string.forum_search_tab_posts));
            fragments.add(SearchVideoFragment.newInstance());
            titles.add(getString(R.string.forum_search_tab_videos));
            fragments.add(SearchUserFragment.newInstance());
            titles.add(getString(R.string.forum_search_tab_users));
            pager.setOffscreenPageLimit(fragments.size());
            pager.setAdapter(new ForumPagerAdapter(getSupportFragmentManager(), fragments, titles));
            TabLayout tabs = findViewById(R.id.tl_forum_search);
            tabs.setupWithViewPager(pager);
            tabs.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().removeStickyEvent(KeyWordEvent.class);
        super.onDestroy();
    }
}
