/*
 * Lets the user pick a board. The board list is fetched once in onCreate, kept in boards and
 * mirrored by name in the adapter, so position i in both refers to the same board. A tap returns
 * RESULT_OK with that board's id and name plus the postId the caller passed in, then closes.
 */
package com.pellanix.forum.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.BForumInfo;

import java.util.ArrayList;
import java.util.List;

import app.forum.api.ForumApiCalls;
import app.ui.callback.ApiCallback;
import app.util.ToastHelper;
import forum.model.ForumPageInfo;

/**
 * 选择版块: the boards from the server; the one tapped goes back to the opener as forumId and
 * forumName (with the postId it was opened for), e.g. to move a post.
 */
public class ChooseBoradActivity extends AppCompatActivity {

    /**
     * Parallel to the adapter's rows; both are appended only in onSuccess, in the same order,
     * which keeps their indexes aligned.
     */
    public final List<BForumInfo> boards = new ArrayList<>();
    public ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_borad);
        BamenActionBar actionBar = findViewById(R.id.action_bar);
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.setMiddleTitle(getString(R.string.forum_choose_board));
        actionBar.getBackBtn().setOnClickListener(v -> finish());

        ListView list = findViewById(R.id.lv_boards);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            BForumInfo board = boards.get(position);
            Intent result = new Intent();
            // postId is echoed back unchanged so the caller knows which post the choice is for; it
            // is null when the caller did not supply it.
            result.putExtra("postId", getIntent().getStringExtra("postId"));
            result.putExtra("forumId", board.id);
            result.putExtra("forumName", board.name);
            setResult(Activity.RESULT_OK, result);
            finish();
        });
        ForumApiCalls.fetchForumsList(this, new ApiCallback<ForumPageInfo>() {
            @Override
            public void onSuccess(ForumPageInfo data) {
                // A page without forums leaves the list empty and shows no message.
                if (data.forums == null) {
                    return;
                }
                boards.addAll(data.forums);
                for (BForumInfo board : data.forums) {
                    adapter.add(board.name);
                }
            }

            @Override
            public void onFailure(String message) {
                ToastHelper.showSingleToast(ChooseBoradActivity.this, message);
            }
        });
    }
}
