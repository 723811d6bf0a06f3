/*
 * Lists the user's submissions that are waiting to be published, with their audit state. onCreate
 * sets up the action bar and an AuditAdapter that starts empty and shows a loading page. It then
 * asks the presenter for the list with the common request parameters. showToBePublished receives
 * the answer and swaps the empty view for either the rows, a no-data page or a failure page.
 */
package com.torvenix.forum.user.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.forum.user.bean.ToBePulishedData;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.forum.user.adapter.AuditAdapter;
import app.ui.util.RequestParams;
import forum.user.contract.ToBePublishedContract;
import forum.user.presenter.ToBePublishedPresenterImpl;

/**
 * 待发布: the user's posts, comments and videos still in review or sent back, each with its
 * audit state.
 */
@Route(path = "/forum/ToBePublishedActivity")
public class ToBePublishedActivity extends AppCompatActivity implements ToBePublishedContract.ToBePublishedView {

    public AuditAdapter adapter;
    public ToBePublishedContract.ToBePublishedPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_be_published);

        BamenActionBar actionBar = findViewById(R.id.action_bar);
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.setMiddleTitle(getString(R.string.forum_to_be_published));
        actionBar.getBackBtn().setOnClickListener(v -> finish());

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AuditAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // The loading page stays until showToBePublished is called, since the adapter starts with
        // no rows.
        adapter.setEmptyView(R.layout.view_default_page_loading);

        presenter = new ToBePublishedPresenterImpl(this);
        Map<String, String> params = RequestParams.getCommonParams(this);
        presenter.loadToBePublished(params);
    }

    @Override
    public void showToBePublished(List<ToBePulishedData> list) {
        // A null list means the load failed, as opposed to an empty list, which means nothing is
        // waiting.
        if (list == null) {
            adapter.setEmptyView(R.layout.view_default_page_load_failure);
            return;
        }
        // The list is set before the empty check, so an empty answer clears any earlier rows and
        // then shows the no-data page.
        adapter.setList(list);
        if (list.isEmpty()) {
            adapter.setEmptyView(R.layout.view_default_page_no_data);
        }
    }
}
