/*
 * Lists who tipped a post or reply. onCreate reads b_foreign_id and reward_type from the intent
 * and asks RewardRecordPresenter for the first 20 records, passing the cached user's token. The
 * presenter answers through VoteListener: each record becomes one formatted row of nick and bean
 * count, and errors and tips are toasted. onDestroy detaches the activity from the presenter.
 */
package com.pellanix.forum.ui;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.RewardRecordinfos;

import java.util.ArrayList;

import app.download.okhttp.SystemUserCache;
import app.forum.listener.VoteListener;
import app.forum.post.publish.RewardRecordPresenter;
import app.util.ToastHelper;
import forum.model.RewardListResult;

/**
 * 打赏记录: who tipped a post (reward_type "1") or reply ("2") with b_foreign_id, and how many
 * beans, newest first, through RewardRecordPresenter.
 */
public class RewardRecordActivity extends AppCompatActivity implements VoteListener {

    public ArrayAdapter<String> adapter;
    public RewardRecordPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares the board picker's layout, which is why the list is found as lv_boards.
        setContentView(R.layout.activity_choose_borad);
        BamenActionBar actionBar = findViewById(R.id.action_bar);
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.setMiddleTitle(getString(R.string.forum_reward_record));
        actionBar.getBackBtn().setOnClickListener(v -> finish());
        ListView list = findViewById(R.id.lv_boards);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);

        // The token is null when no user is cached; the request goes out anyway.
        SystemUserCache user = SystemUserCache.getSystemUserCache();
        presenter = new RewardRecordPresenter(this, this);
        presenter.requestRecords(getIntent().getStringExtra("b_foreign_id"), getIntent().getStringExtra("reward_type"),
                user == null ? null : user.token, 0, 20);
    }

    @Override
    public void onVoteLoaded(RewardListResult voteInfo) {
        // Rows are appended, not replaced, so each loaded answer adds to the list.
        for (RewardRecordinfos record : voteInfo.records) {
            adapter.add(getString(R.string.forum_reward_record_item, record.user_nick, record.bamen_dou));
        }
    }

    @Override
    public void onVoteFailed(String error) {
        ToastHelper.showSingleToast(this, error);
    }

    @Override
    public void onVoteDone(String successTip) {
        ToastHelper.showSingleToast(this, successTip);
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String msg) {
        ToastHelper.showSingleToast(this, msg);
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the activity's own teardown in super.onDestroy.
        presenter.detachView();
        super.onDestroy();
    }
}
