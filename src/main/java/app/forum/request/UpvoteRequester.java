package app.forum.request;

import android.content.Context;

import com.torvenix.pellanix.forum.bean.PraiseBean;
import com.torvenix.pellanix.forum.bean.TopicListInfo;

import java.util.Map;

import app.forum.api.ForumApiCalls;
import app.forum.view.TopicView;
import app.ui.callback.ApiCallback;

/**
 * Reads a board's posts for a TopicView and likes a post of it. The board is a forum's id or, with
 * isGame "1", a game's id (the game's board).
 */
public class UpvoteRequester {
    private final String forumId;
    private final String isGame;
    private final String version;
    private final Context context;
    private final TopicView view;

    public UpvoteRequester(String forumId, String isGame, String version, Context context, TopicView view) {
        this.forumId = forumId;
        this.isGame = isGame;
        this.version = version;
        this.context = context;
        this.view = view;
    }

    /**
     * A page of posts: sortType "1" by reply time, "0" by post time; start and length page the list;
     * classId picks the board's class ("2" the essence posts, empty all).
     */
    public void request(String sortType, String sortOrder, int start, int length, String classId) {
        ForumApiCalls.fetchTopicList(sortType, sortOrder, forumId, isGame, start, length, classId, version, context,
                new ApiCallback<TopicListInfo>() {
                    @Override
                    public void onSuccess(TopicListInfo data) {
                        if (data != null && "1".equals(data.state) && data.data != null && !data.data.isEmpty()) {
                            view.onTopicsLoaded(data);
                        } else {
                            view.onStateChanged(start == 0 ? "帖子数目为空" : "我也是有底线的");
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        view.onStateChanged(message);
                        view.showError(message);
                    }
                });
    }

    /** Likes (type "1") or unlikes (type "0") a post (target_id) (bbs_four/data_praise). */
    public void upvote(Map<String, String> params) {
        ForumApiCalls.act(ForumApiCalls.service().getDataPraise(params), new ApiCallback<PraiseBean>() {
            @Override
            public void onSuccess(PraiseBean data) {
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }
        });
    }
}
