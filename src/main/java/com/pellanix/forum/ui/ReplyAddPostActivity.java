/*
 * Lets the user pick a post to attach to a reply. onCreate asks PostSearchPresenter for the user's
 * own posts, and the search button asks it for posts matching the keyword. The presenter answers
 * through LoadingListener: searches arrive in onListLoaded and the user's posts in onListAppended.
 * The searched flag keeps a late own-posts answer from overwriting search results. A tap returns
 * RESULT_OK with post_id and post_name taken from the row's UserProfile.
 */
package com.pellanix.forum.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.R;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.download.okhttp.SystemUserCache;
import app.forum.listener.LoadingListener;
import app.forum.post.publish.PostSearchPresenter;
import app.ui.util.RequestParams;
import app.util.ToastHelper;
import forum.model.UserProfile;
import h.d.a.h.adapter.PostAdapter;

/**
 * 添加帖子: the user's own posts, or the posts found by a keyword (PostSearchPresenter), in their
 * rows (PostAdapter); the one tapped goes back to the reply as post_id and post_name.
 */
public class ReplyAddPostActivity extends AppCompatActivity implements LoadingListener {

    /**
     * Page size of both requests; only the first page is requested.
     */
    public static final int PAGE_SIZE = 20;

    public PostAdapter adapter;
    public EditText keywordEdit;
    public TextView emptyView;
    public PostSearchPresenter presenter;
    /** Once a search was made, the user's own posts arriving late no longer replace its results. */
    public boolean searched;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_add_post);
        BamenActionBar actionBar = findViewById(R.id.action_bar);
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.setMiddleTitle(getString(R.string.forum_pick_post));
        actionBar.getBackBtn().setOnClickListener(v -> finish());
        keywordEdit = findViewById(R.id.et_keyword);
        keywordEdit.setHint(R.string.forum_pick_post_hint);
        emptyView = findViewById(R.id.tv_empty);
        RecyclerView list = findViewById(R.id.rv_items);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PostAdapter(new ArrayList<>());
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // the rows carry a post's id as nick name and its title as avatar url (PostSearchPresenter)
            UserProfile post = adapter.getItem(position);
            Intent result = new Intent();
            result.putExtra("post_id", post.getNickName());
            result.putExtra("post_name", post.getAvatarUrl());
            setResult(Activity.RESULT_OK, result);
            finish();
        });
        presenter = new PostSearchPresenter(this);
        findViewById(R.id.tv_search).setOnClickListener(v -> {
            // Set before the request goes out, so own posts arriving afterwards are ignored even
            // if the search fails.
            searched = true;
            Map<String, String> params = firstPage();
            // The keyword is trimmed; an empty box is still sent, as "".
            params.put("query_content", keywordEdit.getText().toString().trim());
            presenter.searchPosts(params);
        });
        // The own-posts request adds list_state and, only when a user is cached, user_id; with no
        // cached user it goes out without user_id.
        Map<String, String> params = firstPage();
        params.put("list_state", "0");
        SystemUserCache user = SystemUserCache.getSystemUserCache();
        if (user != null) {
            params.put("user_id", String.valueOf(user.id));
        }
        presenter.loadPublishes(params);
    }

    private Map<String, String> firstPage() {
        Map<String, String> params = RequestParams.getCommonParams(this);
        // Pages count from 0 here.
        params.put("page_start", "0");
        params.put("page_max", String.valueOf(PAGE_SIZE));
        return params;
    }

    private void show(List<UserProfile> rows) {
        // setList replaces the rows, and the empty text is shown exactly when rows is empty.
        adapter.setList(rows);
        emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onListLoaded(boolean isLoadMore, List<UserProfile> msgInfo) {
        // Search results always replace what is shown.
        show(msgInfo);
    }

    @Override
    public void onListAppended(boolean isLoadMore, List<UserProfile> msgInfo) {
        // the user's own posts (PostSearchPresenter.loadPublishes)
        if (!searched) {
            show(msgInfo);
        }
    }

    @Override
    public void showEmptyView() {
        // The empty view also clears any rows shown before.
        show(new ArrayList<>());
    }

    @Override
    public void loadMoreEnd() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onLoadComplete() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onLoadFailed() {
    }

    @Override
    public void showMessage(String throwable) {
        ToastHelper.showSingleToast(this, throwable);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Requests bound through this converter are disposed at ON_DESTROY, so their results are
        // not delivered after the activity is destroyed.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
