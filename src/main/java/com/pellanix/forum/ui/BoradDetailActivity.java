/*
 * Hosts a board's post list as a fragment under a header view. onCreate reads forumId and
 * forumName from the intent and passes them, with isGame and classId, to BoardDetailFragment. It
 * also wires the header's sort choice straight to that fragment. Meanwhile loadBoard fetches the
 * board detail and shows the header only when the answer is complete. The fragment calls
 * finishLoading to hide the progress bar, and forwards video watch reports through report, which
 * turns the untyped map into strings for the play-log request.
 */
package com.pellanix.forum.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.ForumsInfo;
import com.torvenix.pellanix.forum.bean.PraiseBean;

import java.util.HashMap;
import java.util.Map;

import app.forum.api.ForumApiCalls;
import app.forum.post.publish.VideoWatchListener;
import app.forum.reply.BoardDetailFragment;
import app.forum.view.ForumBoardHeadView;
import app.ui.callback.ApiCallback;
import app.ui.util.RequestParams;

/**
 * 版块详情: the host of a board's post list (BoardDetailFragment), opened with forumId and
 * forumName (and optionally isGame, classId, currentItem), under the board's header
 * (ForumBoardHeadView, from bbs/forums_detail), whose all/essence and sort choices reload the list.
 * It reports the list's watched videos.
 */
@Route(path = "/forum/BoradDetailActivity")
public class BoradDetailActivity extends AppCompatActivity implements VideoWatchListener {

    /**
     * Null when the intent lacks the extra; loadBoard then sends an empty string.
     */
    public String forumId;
    public String forumName;
    public ProgressBar loadingBar;
    public BoardDetailFragment boardFragment;
    public ForumBoardHeadView headView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_borad_detail);
        forumId = getIntent().getStringExtra("forumId");
        forumName = getIntent().getStringExtra("forumName");
        loadingBar = findViewById(R.id.pb_borad_loading);

        BamenActionBar actionBar = findViewById(R.id.action_bar);
        actionBar.setBackBtnResource(R.drawable.back_black);
        // A missing or empty forumName falls back to the generic board-detail title.
        actionBar.setMiddleTitle(TextUtils.isEmpty(forumName) ? getString(R.string.forum_board_detail) : forumName);
        actionBar.getBackBtn().setOnClickListener(v -> finish());

        boardFragment = new BoardDetailFragment();
        Bundle args = new Bundle();
        args.putString("forumId", forumId);
        args.putString("forumName", forumName);
        args.putBoolean("isGame", getIntent().getBooleanExtra("isGame", false));
        args.putString("classId", getIntent().getStringExtra("classId"));
        boardFragment.setArguments(args);
        // The fragment holds this activity as its VideoWatchListener, so its video watch reports
        // arrive in report.
        boardFragment.setListener(this);
        // The bar is shown before the fragment is committed and stays until finishLoading hides
        // it.
        loadingBar.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_borad_detail, boardFragment).commit();

        headView = findViewById(R.id.borad_head);
        // Sort and filter changes in the header go straight to the fragment, not through this
        // activity; the header starts from the fragment's current sortType so both agree.
        headView.setOnSortModeListener(boardFragment);
        headView.setSortMode(boardFragment.sortType);
        loadBoard();
    }

    /** The board's header (bbs/forums_detail); it stays hidden when the board is not found. */
    private void loadBoard() {
        Map<String, String> params = RequestParams.getCommonParams(this);
        // A null id is sent as an empty string rather than left out.
        params.put("forum_id", forumId == null ? "" : forumId);
        // is_game is added only when the extra is true; otherwise the key is absent.
        if (getIntent().getBooleanExtra("isGame", false)) {
            params.put("is_game", "1");
        }
        ForumApiCalls.act(ForumApiCalls.service().getForumDetail(params), new ApiCallback<ForumsInfo>() {
            @Override
            public void onSuccess(ForumsInfo data) {
                // The header stays hidden unless state is "1" and the nested b_forum is present; a
                // failed request also leaves it hidden.
                if (data != null && "1".equals(data.state) && data.data != null && data.data.b_forum != null) {
                    headView.setAdapterData(data);
                    headView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    /** Called by the board's list when its page has answered (or failed). */
    public void finishLoading() {
        // Calling this again has no further effect; the bar just stays gone.
        if (loadingBar != null) {
            loadingBar.setVisibility(View.GONE);
        }
    }

    public String getForumId() {
        return forumId;
    }

    public String getForumName() {
        return forumName;
    }

    /** Sends the watch time of a post's video (play-log). */
    @Override
    public void report(Map params) {
        // Keys and values of any type become strings through String.valueOf, and entries with null
        // values are dropped, e.g. {a=12, b=null} becomes {"a"="12"}.
        Map<String, String> query = new HashMap<>();
        for (Object key : params.keySet()) {
            Object value = params.get(key);
            if (value != null) {
                query.put(String.valueOf(key), String.valueOf(value));
            }
        }
        // Both outcomes are ignored, so a report that fails is not retried or shown.
        ForumApiCalls.reportPlayLog(query, new ApiCallback<PraiseBean>() {
            @Override
            public void onSuccess(PraiseBean data) {
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }
}
