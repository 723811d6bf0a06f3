/*
 * Lets the user pick one user to mention in a reply. onCreate asks UserSearchPresenter for the
 * followed users, and the search button asks for users matching a nick. Answers come through
 * PagingListener the other way round from the post picker: followed users arrive in onListLoaded
 * and search results in onListAppended. searched makes followed users that arrive late be ignored.
 * Rows are kept as PostDetail beans in users beside their display strings; a tap returns RESULT_OK
 * with a one-element users list of AddUserBean.
 */
package com.pellanix.forum.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.AddUserBean;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.forum.listener.PagingListener;
import app.forum.post.publish.UserSearchPresenter;
import app.ui.util.RequestParams;
import app.util.ToastHelper;
import forum.model.PostDetail;

/**
 * @好友: the people the user follows, or the users found by nick (UserSearchPresenter); the one
 * tapped goes back to the reply in users.
 */
public class ReplyAddUserActivity extends AppCompatActivity implements PagingListener {

    public static final int PAGE_SIZE = 20;

    /**
     * Kept in the same order as the adapter's rows, so a tapped position indexes both.
     */
    public final List<PostDetail> users = new ArrayList<>();
    public ArrayAdapter<String> adapter;
    public EditText keywordEdit;
    public TextView emptyView;
    public UserSearchPresenter presenter;
    /** Once a search was made, the followed users arriving late no longer replace its results. */
    public boolean searched;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_pick);
        BamenActionBar actionBar = findViewById(R.id.action_bar);
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.setMiddleTitle(getString(R.string.forum_pick_user));
        actionBar.getBackBtn().setOnClickListener(v -> finish());
        keywordEdit = findViewById(R.id.et_keyword);
        keywordEdit.setHint(R.string.forum_pick_user_hint);
        emptyView = findViewById(R.id.tv_empty);
        ListView list = findViewById(R.id.lv_items);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // the rows carry a user's id as title and nick as cover (UserSearchPresenter)
            PostDetail user = users.get(position);
            ArrayList<AddUserBean> chosen = new ArrayList<>();
            // The bean is built from the row's title and cover, in that order.
            chosen.add(new AddUserBean(user.getTitle(), user.getCover()));
            Intent result = new Intent();
            // The list always holds exactly the one tapped user.
            result.putParcelableArrayListExtra("users", chosen);
            setResult(Activity.RESULT_OK, result);
            finish();
        });
        presenter = new UserSearchPresenter(this);
        findViewById(R.id.tv_search).setOnClickListener(v -> {
            // Set before the request, so followed users that arrive afterwards no longer replace
            // the results.
            searched = true;
            Map<String, String> params = RequestParams.getCommonParams(this);
            params.put("search_content", keywordEdit.getText().toString().trim());
            // The search starts at page 1, while the followed-users request starts at 0.
            params.put("page_start", "1");
            params.put("page_max", String.valueOf(PAGE_SIZE));
            presenter.searchUsers(params);
        });
        Map<String, String> params = RequestParams.getCommonParams(this);
        params.put("page_start", "0");
        params.put("page_max", String.valueOf(PAGE_SIZE));
        presenter.loadFans(params);
    }

    private void show(List<PostDetail> rows) {
        // Both lists are cleared and refilled together so positions stay aligned; each row's text
        // is its cover field.
        users.clear();
        adapter.clear();
        users.addAll(rows);
        for (PostDetail user : rows) {
            adapter.add(user.getCover());
        }
        emptyView.setVisibility(users.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onListLoaded(boolean isLoadMore, List<PostDetail> msgInfo) {
        // the followed users (UserSearchPresenter.loadFans)
        if (!searched) {
            show(msgInfo);
        }
    }

    @Override
    public void onListAppended(boolean isLoadMore, List<PostDetail> msgInfo) {
        // Search results always replace what is shown.
        show(msgInfo);
    }

    @Override
    public void showEmptyView() {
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
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
