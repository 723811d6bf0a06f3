package com.pellanix.forum.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.R;

/**
 * 评论详情: one forum comment and its replies, opened with b_comment_id. The reply dialog
 * (CommentReplyDialog) tells it when a reply has been sent.
 */
@Route(path = "/forum/CommentDetailActivity")
public class CommentDetailActivity extends AppCompatActivity {

    public String commentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_detail);
        commentId = getIntent().getStringExtra("b_comment_id");

        BamenActionBar actionBar = findViewById(R.id.action_bar);
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.setMiddleTitle(getString(R.string.forum_comment_detail));
        actionBar.getBackBtn().setOnClickListener(v -> finish());
    }

    public String getCommentId() {
        return commentId;
    }

    /** A reply to this comment was sent: the opener learns the comment changed. */
    public void onReplySent() {
        setResult(Activity.RESULT_OK);
    }
}
