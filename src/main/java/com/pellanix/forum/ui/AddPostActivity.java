/*
 * Sends a reply to a post of the board given by the "fid" extra, using the text typed into
 * et_content. When a "comment" extra is present, its content prefills the editor and its b_post_id
 * goes with the reply; without it, the post id sent is null. The activity passes itself to
 * ReplyPresenter as the RefreshListener: onRefreshDone returns RESULT_OK and closes, showError
 * toasts the message, and the other callbacks do nothing.
 */
package com.pellanix.forum.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.Comment;

import app.forum.listener.RefreshListener;
import app.forum.post.publish.ReplyPresenter;
import app.ui.util.HtmlUtils;
import app.util.ToastHelper;

/**
 * 回帖: writes a comment on a post of board fid; opened with a comment ("comment") it starts from
 * that comment's text and answers its post. A sent comment goes back to the opener as RESULT_OK.
 */
public class AddPostActivity extends AppCompatActivity implements RefreshListener {

    public String forumId;
    public Comment comment;
    public EditText editText;
    public ReplyPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_post);
        forumId = getIntent().getStringExtra("fid");
        // Null when the extra is absent, and every later use checks for that.
        comment = (Comment) getIntent().getSerializableExtra("comment");
        presenter = new ReplyPresenter(this, this);

        BamenActionBar actionBar = findViewById(R.id.action_bar);
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.setMiddleTitle(getString(R.string.forum_reply_post));
        actionBar.getBackBtn().setOnClickListener(v -> finish());
        editText = findViewById(R.id.et_content);
        if (comment != null) {
            editText.setText(HtmlUtils.toText(comment.comment_user_content));
        }
        // The text is read at the tap, not at creation, and is sent as typed, with no empty check
        // here.
        findViewById(R.id.tv_submit).setOnClickListener(v ->
                presenter.postReply(forumId, comment == null ? null : comment.b_post_id, editText.getText().toString()));
    }

    @Override
    public void onRefreshStart() {
    }

    @Override
    public void onRefreshDone() {
        // Tells the opener a reply was sent before this screen closes.
        setResult(Activity.RESULT_OK);
        finish();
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
}
