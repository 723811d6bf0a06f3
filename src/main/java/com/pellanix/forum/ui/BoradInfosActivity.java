/*
 * Shows a board's name and introduction. onCreate reads b_forum_id, requests the board information
 * at once and fills the two text views from a successful answer; otherwise it toasts the server's
 * message or the failure text.
 */
package com.pellanix.forum.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.BoardInfosBean;

import java.util.Map;

import app.forum.api.ForumApiCalls;
import app.ui.callback.ApiCallback;
import app.ui.util.RequestParams;
import app.util.ToastHelper;

/**
 * 版块信息: a board's information (bbs/forum_information), opened from the board page's header with
 * b_forum_id.
 */
public class BoradInfosActivity extends AppCompatActivity {

    public String forumId;
    public TextView nameView;
    public TextView introductionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_borad_infos);
        forumId = getIntent().getStringExtra("b_forum_id");
        BamenActionBar actionBar = findViewById(R.id.action_bar);
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.setMiddleTitle(getString(R.string.forum_board_info));
        actionBar.getBackBtn().setOnClickListener(v -> finish());
        nameView = findViewById(R.id.tv_board_name);
        introductionView = findViewById(R.id.tv_board_introduction);

        Map<String, String> params = RequestParams.getCommonParams(this);
        // A missing id is sent as an empty string.
        params.put("b_forum_id", forumId == null ? "" : forumId);
        ForumApiCalls.act(ForumApiCalls.service().getForumInfo(params), new ApiCallback<BoardInfosBean>() {
            @Override
            public void onSuccess(BoardInfosBean data) {
                // Only state "1" counts as success; any other state, or a null body, shows a toast
                // with the answer's msg, which is null when there is no body.
                if (data != null && "1".equals(data.state)) {
                    nameView.setText(data.forum_name);
                    introductionView.setText(data.forum_introduction);
                } else {
                    ToastHelper.showToast(BoradInfosActivity.this, data == null ? null : data.msg);
                }
            }

            @Override
            public void onFailure(String message) {
                ToastHelper.showToast(BoradInfosActivity.this, message);
            }
        });
    }
}
