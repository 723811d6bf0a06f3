package app.forum.api;

import android.content.Context;
import android.text.TextUtils;

import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.basecommons.bean.UserPermissionInfo;
import com.torvenix.pellanix.forum.bean.PraiseBean;
import com.torvenix.pellanix.forum.bean.RewardBean;
import com.torvenix.pellanix.forum.bean.TopicListInfo;
import com.torvenix.pellanix.forum.bean.VideoBrowseInfos;

import java.util.Map;

import app.network.RetrofitClient;
import app.ui.callback.ApiCallback;
import app.ui.util.RequestParams;
import forum.model.BrowseRecord;
import forum.model.ReplyPage;
import forum.model.CommentListResult;
import forum.model.CommentWrapper;
import forum.model.ReplyListResult;
import forum.model.ForumPageInfo;
import forum.model.ImageGroup;
import forum.model.KeyValue;
import forum.model.RewardListResult;
import forum.model.TopicGroup;
import forum.model.TopicListResult;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Static calls of the forum service (ForumApi) that answer through an ApiCallback on the main
 * thread.
 */
public final class ForumApiCalls {

    private ForumApiCalls() {
    }

    private static ForumApi api() {
        return RetrofitClient.getInstance().create(ForumApi.class);
    }

    /**
     * A page of a board's posts (bbs/post_list): sortType "1" by reply time, "0" by post time;
     * offset and limit page the list. Empty values are left out of the request.
     */
    public static void fetchTopicList(String sortType, String sortOrder, String forumId, String isGame, int offset, int limit,
                                      String classId, String version, Context context, ApiCallback<TopicListInfo> callback) {
        Map<String, String> params = RequestParams.getCommonParams(context);
        putIfPresent(params, "forum_id", forumId);
        putIfPresent(params, "sort_type", sortType);
        putIfPresent(params, "sort_order", sortOrder);
        putIfPresent(params, "is_game", isGame);
        putIfPresent(params, "class_id", classId);
        putIfPresent(params, "version", version);
        params.put("page_start", String.valueOf(offset));
        params.put("page_max", String.valueOf(limit));
        enqueue(api().getPostList(params), callback);
    }

    /** Reports a watched video (api/data-report/v1/play-log). */
    public static void reportPlayLog(Map<String, String> params, ApiCallback<PraiseBean> callback) {
        enqueue(api().reportPlayLog(params), callback);
    }

    /** A post (bbs/post_detail, b_post_id): its first block carries the media, its second the full text. */
    public static void fetchPostDetail(String topicId, Context context, ApiCallback<TopicGroup> callback) {
        Map<String, String> params = RequestParams.getCommonParams(context);
        params.put("b_post_id", topicId);
        enqueue(api().getPostDetail(params), callback);
    }

    /**
     * A page of a post's comments (bbs/comment_list): onlyAuthor "1" keeps the author's own,
     * sortOrder "asc"/"desc" by floor.
     */
    public static void fetchCommentList(String topicId, String onlyAuthor, String sortOrder, int offset, int limit,
                                        Context context, ApiCallback<CommentListResult> callback) {
        Map<String, String> params = RequestParams.getCommonParams(context);
        params.put("b_post_id", topicId);
        putIfPresent(params, "only_author", onlyAuthor);
        putIfPresent(params, "sort_order", sortOrder);
        params.put("page_start", String.valueOf(offset));
        params.put("page_max", String.valueOf(limit));
        enqueue(api().getCommentList(params), callback);
    }

    /** A post's most liked comments (bbs/hot_comment_list). */
    public static void fetchHotComments(String topicId, Context context, ApiCallback<CommentListResult> callback) {
        Map<String, String> params = RequestParams.getCommonParams(context);
        params.put("b_post_id", topicId);
        enqueue(api().getHotComments(params), callback);
    }

    /** Likes ("1") or unlikes ("0") a comment (bbs/upvote_detail). */
    public static void upvoteComment(String commentId, String upvoteState, Context context, ApiCallback<MsgInfo> callback) {
        Map<String, String> params = RequestParams.getCommonParams(context);
        params.put("b_comment_id", commentId);
        params.put("upvote_state", upvoteState);
        enqueue(api().getUpvoteDetail(params), callback);
    }

    /** Comments on a post (POST bbs/comment): the text, its pictures (src?wh, JSON) and the users it names. */
    public static void replyPost(String forumId, String topicId, String content, String imgSrcs, String userIds,
                                 Context context, ApiCallback<MsgInfo> callback) {
        Map<String, String> params = RequestParams.getCommonParams(context);
        putIfPresent(params, "forum_id", forumId);
        params.put("b_post_id", topicId);
        params.put("comment_content", content);
        putIfPresent(params, "img_src", imgSrcs);
        putIfPresent(params, "user_ids", userIds);
        enqueue(api().publishComment(params), callback);
    }

    /**
     * Answers a comment (commentId), or with byUserId one of its replies' author (POST
     * bbs/reply_comment), as the reply dialog sends it: the reply answered (replyCommentsId) and its
     * state when it has them.
     */
    public static void replyComment(String replyCommentsId, String commentId, String content, String state, String byUserId,
                                    String userIds, Context context, ApiCallback<MsgInfo> callback) {
        Map<String, String> params = RequestParams.getCommonParams(context);
        putIfPresent(params, "b_reply_comments_id", replyCommentsId);
        params.put("b_comment_id", commentId);
        params.put("reply_comments_content", content);
        putIfPresent(params, "state", state);
        putIfPresent(params, "by_user_id", byUserId);
        putIfPresent(params, "user_ids", userIds);
        enqueue(api().replyComment(params), callback);
    }

    /** Whether the signed-in user may tip (bbs/give_bamen_dou_ui): the balance and the amounts. */
    public static void checkReward(String foreignId, String token, Context context, ApiCallback<RewardBean> callback) {
        Map<String, String> params = RequestParams.getCommonParams(context);
        params.put("b_foreign_id", foreignId);
        putIfPresent(params, "token", token);
        enqueue(api().getRewardUi(params), callback);
    }

    /**
     * Tips a post or reply (bbs/give_bamen_dou_v3): money is the number of beans given, gold the
     * kind of what is tipped ("1" post, "2" reply).
     */
    public static void reward(String foreignId, String userId, String money, String gold, String token, Context context,
                              ApiCallback<KeyValue> callback) {
        Map<String, String> params = RequestParams.getCommonParams(context);
        params.put("b_foreign_id", foreignId);
        putIfPresent(params, "reward_user_id", userId);
        params.put("bamen_dou", money);
        params.put("reward_type", gold);
        putIfPresent(params, "token", token);
        enqueue(api().getRewardV3(params), callback);
    }

    /** Who tipped a post (messageId "1") or reply ("2") (bbs/post_reward_record_list), paged. */
    public static void rewardRecords(String foreignId, String messageId, String token, int page, int rows, Context context,
                                     ApiCallback<RewardListResult> callback) {
        Map<String, String> params = RequestParams.getCommonParams(context);
        params.put("b_foreign_id", foreignId);
        params.put("reward_type", messageId);
        putIfPresent(params, "token", token);
        params.put("page_start", String.valueOf(page * rows));
        params.put("page_max", String.valueOf(rows));
        enqueue(api().getPostRewardRecords(params), callback);
    }

    /** The boards a post can be moved to (bbs/get_forums_list). */
    public static void fetchForumsList(Context context, ApiCallback<ForumPageInfo> callback) {
        enqueue(api().getForumsList(RequestParams.getCommonParams(context)), callback);
    }

    /** Moves a post to another board (bbs/post_change_forum). */
    public static void changePostForum(String topicId, String forumId, Context context, ApiCallback<MsgInfo> callback) {
        Map<String, String> params = RequestParams.getCommonParams(context);
        params.put("b_post_id", topicId);
        params.put("forum_id", forumId);
        enqueue(api().changePostForum(params), callback);
    }

    /** A comment (bbs/comment_detail, b_comment_id). */
    public static void fetchCommentDetail(String commentId, Context context, ApiCallback<CommentWrapper> callback) {
        Map<String, String> params = RequestParams.getCommonParams(context);
        params.put("b_comment_id", commentId);
        enqueue(api().getCommentDetail(params), callback);
    }

    /** A page of a comment's replies (bbs/reply_comments_list), sortOrder "asc"/"desc". */
    public static void fetchReplies(String commentId, String sortOrder, int offset, int limit, Context context,
                                    ApiCallback<ReplyListResult> callback) {
        Map<String, String> params = RequestParams.getCommonParams(context);
        params.put("b_comment_id", commentId);
        putIfPresent(params, "sort_order", sortOrder);
        params.put("page_start", String.valueOf(offset));
        params.put("page_max", String.valueOf(limit));
        enqueue(api().getReplyCommentsList(params), callback);
    }

    /** The signed-in user's forum permissions (bbs/get_qx_str): msg maps each permission key to its value. */
    public static void fetchPermissions(Context context, ApiCallback<UserPermissionInfo> callback) {
        enqueue(api().getPermissionStr(RequestParams.getCommonParams(context)), callback);
    }

    /**
     * The picture limits of a reply (bbs_two/picture_maximum.action): startTime the largest picture
     * in KB, endTime the largest animated one, url the text shown when a picture is larger.
     */
    public static void getReplyConfig(ApiCallback<BrowseRecord> callback) {
        enqueue(api().getPictureMaximum(), callback);
    }

    /** A page of the signed-in user's posts (bbs/user_center_my_post), from offset start. */
    public static void getTopicList(Context context, int start, int length, ApiCallback<TopicListInfo> callback) {
        Map<String, String> params = RequestParams.getCommonParams(context);
        params.put("page_start", String.valueOf(start));
        params.put("page_max", String.valueOf(length));
        enqueue(api().getMyPosts(params), callback);
    }

    /** A page of the signed-in user's comments (bbs/user_center_my_reply), from offset start. */
    public static void getCommentList(Context context, int start, int length, ApiCallback<ReplyPage> callback) {
        Map<String, String> params = RequestParams.getCommonParams(context);
        params.put("page_start", String.valueOf(start));
        params.put("page_max", String.valueOf(length));
        enqueue(api().getMyReplies(params), callback);
    }

    /** Counts a view of a post's video (bbs_two/post_browse_num.action): the post, its kind and its board. */
    public static void videoBrowse(String barId, String category, String categoryId, ApiCallback<VideoBrowseInfos> callback) {
        Map<String, String> params = RequestParams.getCommonParams(null);
        putIfPresent(params, "b_post_id", barId);
        putIfPresent(params, "category", category);
        putIfPresent(params, "category_id", categoryId);
        enqueue(api().getPostBrowseNum(params), callback);
    }

    /**
     * Publishes a post (POST bbs/post) to board boardId: its title, its content in bbcode, the
     * pictures (src?wh, JSON), videos, their posters and titles (JSON), the users it names, its
     * category (classId), and the topic it joins (topicId, topicTitle) when it has one.
     */
    public static void publishTopic(String topicId, String boardId, String title, String content, String imgSrcs,
                                    String videoSrcs, String videoPosters, String videoTitles, String topicTitle,
                                    Context context, String userIds, String classId, ApiCallback<MsgInfo> callback) {
        Map<String, String> params = RequestParams.getCommonParams(context);
        putIfPresent(params, "topic_id", topicId);
        params.put("forum_id", boardId);
        params.put("post_name", title);
        params.put("post_content", content);
        putIfPresent(params, "img_src", imgSrcs);
        putIfPresent(params, "video_src", videoSrcs);
        putIfPresent(params, "video_img", videoPosters);
        putIfPresent(params, "video_title", videoTitles);
        putIfPresent(params, "topic_title", topicTitle);
        putIfPresent(params, "user_ids", userIds);
        putIfPresent(params, "class_id", classId);
        enqueue(api().publishPost(params), callback);
    }

    /** Comments on a post (POST bbs/comment), as replyPost. */
    public static void publishReply(String topicId, String forumId, String content, String imgSrcs, String userIds,
                                    Context context, ApiCallback<MsgInfo> callback) {
        replyPost(forumId, topicId, content, imgSrcs, userIds, context, callback);
    }

    /** A page of the signed-in user's posts (bbs/user_center_my_post) from offset start, with the app's version. */
    public static void getTopicList(int start, int length, String version, Context context, ApiCallback<TopicListInfo> callback) {
        Map<String, String> params = RequestParams.getCommonParams(context);
        params.put("page_start", String.valueOf(start));
        params.put("page_max", String.valueOf(length));
        putIfPresent(params, "version", version);
        enqueue(api().getMyPostsPage(params), callback);
    }

    /** The picture limits of a post, as getReplyConfig. */
    public static void getBrowseRecord(ApiCallback<BrowseRecord> callback) {
        getReplyConfig(callback);
    }

    /** The selected posts' head (bbs_two/selected_detail.action): its pictures. */
    public static void loadImageGroup(Context context, ApiCallback<ImageGroup> callback) {
        enqueue(api().getSelectedDetail(RequestParams.getCommonParams(context)), callback);
    }

    /** A page of the selected posts (bbs/selected_list) from offset start, with the app's version. */
    public static void loadTopicList(int start, int length, String version, Context context, ApiCallback<TopicListResult> callback) {
        Map<String, String> params = RequestParams.getCommonParams(context);
        params.put("page_start", String.valueOf(start));
        params.put("page_max", String.valueOf(length));
        putIfPresent(params, "version", version);
        enqueue(api().getSelectedList(params), callback);
    }

    /** Counts a view of a post's video, as videoBrowse. */
    public static void loadVideoBrowseInfo(String barId, String category, String categoryId, ApiCallback<VideoBrowseInfos> callback) {
        videoBrowse(barId, category, categoryId, callback);
    }

    /** Sends a moderator's or author's action. */
    public static <T> void act(Call<T> call, ApiCallback<T> callback) {
        enqueue(call, callback);
    }

    /** The forum service's calls, for actions that take their own parameters. */
    public static ForumApi service() {
        return api();
    }

    private static void putIfPresent(Map<String, String> params, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }

    private static <T> void enqueue(Call<T> call, ApiCallback<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                callback.onFailure(t.getMessage());
            }
        });
    }
}
