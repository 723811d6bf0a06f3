/*
 * Declares Retrofit endpoints for a forum service. Each method maps to one relative path, resolved
 * against the Retrofit instance's base URL, and returns a Call that sends nothing until it is
 * executed or enqueued; the reply is parsed into the declared type. Most methods take a map of
 * string parameters, sent as query parameters for GET. The three POST methods (publishPost,
 * publishComment, replyComment) send the map form-encoded in the body. Retrofit rejects a null
 * map, or a null key or value inside it. getAllForums and getPictureMaximum take no parameters.
 */
package app.forum.api;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.basecommons.bean.UserPermissionInfo;
import com.torvenix.pellanix.forum.bean.AuditBean;
import com.torvenix.pellanix.forum.bean.BoardInfosBean;
import com.torvenix.pellanix.forum.bean.ForumsInfo;
import com.torvenix.pellanix.forum.bean.PraiseBean;
import com.torvenix.pellanix.forum.bean.RewardBean;
import com.torvenix.pellanix.forum.bean.TopicListInfo;
import com.torvenix.pellanix.forum.bean.VideoBrowseInfos;

import forum.model.BrowseRecord;
import forum.model.CategoryInfo;
import forum.model.CommentListResult;
import forum.model.CommentWrapper;
import forum.model.ContentSection;
import forum.model.ForumListResult;
import forum.model.ForumPageInfo;
import app.forum.model.ForumsResult;
import forum.model.ImageGroup;
import forum.model.KeyValue;
import forum.model.MedalWrapper;
import forum.model.PostAuthor;
import forum.model.RankSection;
import forum.model.ReplyListResult;
import forum.model.ReplyPage;
import forum.model.RewardListResult;
import forum.model.TopicGroup;
import forum.model.TopicListResult;
import forum.model.UserSummary;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ForumApi {

    /**
     * This method and getMyPosts call the same path with the same result type. Any difference
     * comes only from the parameters the caller puts in the map.
     */
    @GET("bbs/user_center_my_post")
    Call<TopicListInfo> getMyPostsPage(@QueryMap Map<String, String> body);

    @GET("bbs/user_center_my_post")
    Call<TopicListInfo> getMyPosts(@QueryMap Map<String, String> body);

    /**
     * Same path and result type as getMyReplies below.
     */
    @GET("bbs/user_center_my_reply")
    Call<ReplyPage> getMyRepliesPage(@QueryMap Map<String, String> body);

    @GET("bbs/user_center_my_reply")
    Call<ReplyPage> getMyReplies(@QueryMap Map<String, String> body);

    /**
     * Same path and result type as getMyCollectedPostsPage below.
     */
    @GET("bbs/user_center_my_collection_post")
    Call<TopicListInfo> getMyCollectedPosts(@QueryMap Map<String, String> body);

    @GET("bbs/user_center_my_collection_post")
    Call<TopicListInfo> getMyCollectedPostsPage(@QueryMap Map<String, String> body);

    /**
     * Returns the general MsgInfo result, the type shared by most action-style calls here.
     */
    @GET("bbs/select_user_speech_state")
    Call<MsgInfo> getUserSpeechState(@QueryMap Map<String, String> body);

    /**
     * getUserCenter further down calls the same path with the same result type.
     */
    @GET("bbs/user_center")
    Call<PostAuthor> getUserCenterInfo(@QueryMap Map<String, String> body);

    @GET("bbs/user_choice_personalities")
    Call<MsgInfo> chooseUserPersonalities(@QueryMap Map<String, String> body);

    @GET("bbs/personalities_page")
    Call<MedalWrapper> getPersonalitiesPage(@QueryMap Map<String, String> body);

    /**
     * Deletions and moderation actions here go over GET, so their parameters appear in the request
     * URL.
     */
    @GET("bbs/user_delete_post")
    Call<MsgInfo> deleteUserPost(@QueryMap Map<String, String> body);

    @GET("bbs/user_delete_reply_comments")
    Call<MsgInfo> deleteUserReplyComments(@QueryMap Map<String, String> body);

    @GET("bbs/forums_detail")
    Call<ForumsInfo> getForumDetail(@QueryMap Map<String, String> body);

    @GET("bbs/forum_information")
    Call<BoardInfosBean> getForumInfo(@QueryMap Map<String, String> body);

    /**
     * FieldMap needs FormUrlEncoded. Without it, Retrofit throws when it sets up this method.
     */
    @FormUrlEncoded
    @POST("bbs/post")
    Call<MsgInfo> publishPost(@FieldMap Map<String, String> body);

    /**
     * Paths under bbs, bbs_two and bbs_four are separate prefixes resolved against the same base
     * URL.
     */
    @GET("bbs_four/class_list")
    Call<CategoryInfo> getClassList(@QueryMap Map<String, String> body);

    @GET("bbs/post_list")
    Call<TopicListInfo> getPostList(@QueryMap Map<String, String> body);

    @GET("bbs_four/data_praise")
    Call<PraiseBean> getDataPraise(@QueryMap Map<String, String> body);

    @GET("bbs/post_detail")
    Call<TopicGroup> getPostDetail(@QueryMap Map<String, String> body);

    @GET("bbs/reply_comments_list")
    Call<ReplyListResult> getReplyCommentsList(@QueryMap Map<String, String> body);

    @GET("bbs/community")
    Call<ContentSection> getCommunity(@QueryMap Map<String, String> body);

    /**
     * Like publishPost, this sends its map as form fields in the POST body.
     */
    @FormUrlEncoded
    @POST("bbs/comment")
    Call<MsgInfo> publishComment(@FieldMap Map<String, String> body);

    @GET("bbs/comment_detail")
    Call<CommentWrapper> getCommentDetail(@QueryMap Map<String, String> body);

    @GET("bbs/comment_list")
    Call<CommentListResult> getCommentList(@QueryMap Map<String, String> body);

    /**
     * Returns a KeyValue result rather than the MsgInfo used by most action calls.
     */
    @GET("bbs/give_bamen_dou_v3")
    Call<KeyValue> getRewardV3(@QueryMap Map<String, String> body);

    @GET("bbs/reward_record_list")
    Call<RewardListResult> getRewardRecords(@QueryMap Map<String, String> body);

    @GET("bbs/give_bamen_dou_ui")
    Call<RewardBean> getRewardUi(@QueryMap Map<String, String> body);

    @GET("bbs/post_reward_record_list")
    Call<RewardListResult> getPostRewardRecords(@QueryMap Map<String, String> body);

    /**
     * Form-encoded POST, like the other two publishing calls.
     */
    @FormUrlEncoded
    @POST("bbs/reply_comment")
    Call<MsgInfo> replyComment(@FieldMap Map<String, String> body);

    @GET("bbs/hot_comment_list")
    Call<CommentListResult> getHotComments(@QueryMap Map<String, String> body);

    @GET("bbs/qx_delete")
    Call<MsgInfo> deletePermission(@QueryMap Map<String, String> body);

    @GET("bbs/get_qx_str")
    Call<UserPermissionInfo> getPermissionStr(@QueryMap Map<String, String> body);

    /**
     * The audit calls for top, hot, essence and selected (auditSelected further down) all return
     * MsgInfo and differ only by path.
     */
    @GET("bbs/top_audit")
    Call<MsgInfo> auditTop(@QueryMap Map<String, String> body);

    @GET("bbs/hot_audit")
    Call<MsgInfo> auditHot(@QueryMap Map<String, String> body);

    @GET("bbs/essence_audit")
    Call<MsgInfo> auditEssence(@QueryMap Map<String, String> body);

    @GET("bbs/complaint")
    Call<MsgInfo> reportComplaint(@QueryMap Map<String, String> body);

    @GET("bbs/complaint_page")
    Call<UserSummary> getComplaintPage(@QueryMap Map<String, String> body);

    @GET("bbs/post_change_forum")
    Call<MsgInfo> changePostForum(@QueryMap Map<String, String> body);

    /**
     * Takes no map, so the request carries no parameters from the caller.
     */
    @GET("bbs_two/get_forums_all_list.action")
    Call<ForumListResult> getAllForums();

    @GET("bbs/get_forums_list")
    Call<ForumPageInfo> getForumsList(@QueryMap Map<String, String> body);

    @GET("bbs/get_forums")
    Call<ForumsResult> getForums(@QueryMap Map<String, String> body);

    /**
     * This method and getAuditContentList both parse into AuditBean.
     */
    @GET("bbs_two/get_check_num.action")
    Call<AuditBean> getCheckNum(@QueryMap Map<String, String> body);

    @GET("bbs/get_content_list")
    Call<AuditBean> getAuditContentList(@QueryMap Map<String, String> body);

    @GET("bbs/selected_list")
    Call<TopicListResult> getSelectedList(@QueryMap Map<String, String> body);

    @GET("bbs/selected_audit")
    Call<MsgInfo> auditSelected(@QueryMap Map<String, String> body);

    /**
     * The user search returns RankSection, while the post search below returns TopicListInfo.
     */
    @GET("bbs/search_user_list")
    Call<RankSection> searchUserList(@QueryMap Map<String, String> body);

    @GET("bbs/search_post_list")
    Call<TopicListInfo> searchPosts(@QueryMap Map<String, String> body);

    /**
     * This path sits outside the bbs prefixes but still resolves against the same base URL.
     */
    @GET("video/follow")
    Call<GVDataObject> getVideoFollow(@QueryMap Map<String, String> body);

    @GET("bbs/user_center")
    Call<PostAuthor> getUserCenter(@QueryMap Map<String, String> body);

    /**
     * Has no parameters, like getAllForums.
     */
    @GET("bbs_two/picture_maximum.action")
    Call<BrowseRecord> getPictureMaximum();

    @GET("bbs_two/post_browse_num.action")
    Call<VideoBrowseInfos> getPostBrowseNum(@QueryMap Map<String, String> body);

    @GET("bbs/user_delete_comment")
    Call<MsgInfo> deleteUserComment(@QueryMap Map<String, String> body);

    @GET("bbs/collection_detail")
    Call<MsgInfo> getCollectionDetail(@QueryMap Map<String, String> body);

    @GET("bbs/upvote_detail")
    Call<MsgInfo> getUpvoteDetail(@QueryMap Map<String, String> body);

    @GET("bbs_two/selected_detail.action")
    Call<ImageGroup> getSelectedDetail(@QueryMap Map<String, String> body);

    /**
     * A GET that reports a play log and parses the reply as PraiseBean.
     */
    @GET("api/data-report/v1/play-log")
    Call<PraiseBean> reportPlayLog(@QueryMap Map<String, String> body);

     /**
      * A GET whose parameters, content included, travel in the URL query string.
      */
     @GET("bbs/check_content")
     Call<MsgInfo> checkContent(@QueryMap Map<String,String> body);
}
