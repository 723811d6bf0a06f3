package braroria.api;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.basecommons.eventbus.braroria.GVUploadInfo;
import com.torvenix.pellanix.forum.bean.DataObject;
import com.torvenix.braroria.bean.GVAuditBean;
import com.torvenix.braroria.bean.GVCommentBean;
import com.torvenix.braroria.bean.GVCommentHotSelfTags;
import com.torvenix.braroria.bean.GVCommentReplys;
import com.torvenix.braroria.bean.GVFansBean;
import com.torvenix.braroria.bean.GVFavoriteBean;
import com.torvenix.braroria.bean.GVFollowBean;
import com.torvenix.braroria.bean.GVHomeBean;
import com.torvenix.braroria.bean.GVHomeCommentsBean;
import com.torvenix.braroria.bean.GVReleasedBean;
import com.torvenix.braroria.bean.GVReportShareBean;
import com.torvenix.braroria.bean.GVSearchResultBean;
import com.torvenix.braroria.bean.GVSearchVideoBean;
import com.torvenix.braroria.bean.GVSearchWordBean;
import com.torvenix.braroria.bean.GVShangData;
import com.torvenix.braroria.bean.GVShangMoreBean;
import com.torvenix.braroria.bean.GVShortVideoReturnBean;
import com.torvenix.braroria.bean.GVUserBean;
import com.torvenix.braroria.bean.GVVideoDetailsBean;
import com.torvenix.braroria.bean.BraroRiaHomeBean;
import com.torvenix.braroria.bean.VideoShareBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Paths are relative and resolve against the base URL set in BraroRiaApi. A leading "/" would
 * drop any path segments of that base.
 */
public interface BraroRiaService {

    /**
     * 首页视频列表应用游戏接口
     */
    @POST("video/video_home")
    @FormUrlEncoded
    Flowable<GVDataObject<GVHomeBean>>  getVideoHome(@FieldMap Map<String, String> params);

    /**
     * 获取视频详情
     */
    @GET("video/video_details")
    Flowable<GVDataObject<GVVideoDetailsBean>>getVideoDetails(@QueryMap Map<String, String> params);

    /**
     * 点赞
     */
    @GET("video/like")
    Flowable<GVDataObject> likeVideo(@QueryMap Map<String, String> params);

    /**
     * 评论列表
     */
    @GET("video/comment_list")
    Flowable<GVDataObject<GVHomeCommentsBean>> getCommentList(@QueryMap Map<String, String> params);

    /**
     * 评论回复列表
     */
    @GET("video/reply_list")
    Flowable<GVDataObject<GVCommentReplys>> getReplyList(@QueryMap Map<String, String> params);

    /**
     * 标签列表
     */
    @GET("video/tag_list")
    Flowable<GVDataObject<GVCommentHotSelfTags>> getTagList(@QueryMap Map<String, String> params);

    /**
     * 点赞
     */
    @GET("video/praise")
    Flowable<GVDataObject> praiseComment(@QueryMap Map<String, String> params);

    /**
     * 点赞
     */
    @GET("video/praise")
    Flowable<GVDataObject> praiseVideo(@QueryMap Map<String, String> params);

    /**
     * 删除视频标签
     * */
    @GET("video/remove_tag")
    Flowable<GVDataObject> removeTag(@QueryMap Map<String,String> params);

    /**
     * 关注/取关
     * */
    @GET("video/follow")
    Flowable<GVDataObject> follow(@QueryMap Map<String,String> params);

    /**
     * 关注/取关
     * */
    @GET("video/follow")
    Flowable<GVDataObject> followUser(@QueryMap Map<String,String> params);

    /**
     * 不感兴趣
     * */
    @GET("video/uninterested")
    Flowable<GVDataObject> markUninterested(@QueryMap Map<String,String> params);

    /**
     * 举报视频
     * */
    @GET("video/report")
    Flowable<GVDataObject> reportVideo(@QueryMap Map<String,String> params);

    /**
     * 根据系统模块获取OSS上传token
     * */
    @GET
    Flowable<DataObject<GVUploadInfo>> getUploadInfo(@Url String url);

    /**
     * 发布视频
     * */
    @POST("video/release_video")
    @FormUrlEncoded
    Flowable<GVDataObject> releaseVideo(@FieldMap Map<String,Object> params);

    /**
     * 编辑视频
     * */
    @POST("video/edit_video")
    @FormUrlEncoded
    Flowable<GVDataObject> editVideo(@FieldMap Map<String,Object> params);

    /**
     * 获取视频的标签
     * */
    @GET("video/tag")
    Flowable<GVDataObject> getVideoTag(@QueryMap Map<String,String> params);

    /**
     * 应用视频列表
     * */
    @GET("video/app_video_list")
    Flowable<GVDataObject<List<BraroRiaHomeBean>>> getAppVideoList(@QueryMap Map<String,String> params);

    /**
     * 用户投稿列表
     * */
    @GET("video/user_release_list")
    Flowable<GVDataObject<List<GVReleasedBean>>> getReleasedList(@QueryMap Map<String,String> params);

    /**
     * 用户评论列表
     * */
    @GET("video/user_comment_list")
    Flowable<GVDataObject<List<GVCommentBean>>> getUserCommentList(@QueryMap Map<String,String> params);

    /**
     * 用户点赞列表
     * */
    @GET("video/user_like_list")
    Flowable<GVDataObject<List<GVFavoriteBean>>> getLikeList(@QueryMap Map<String,String> params);

    /**
     * 获取短视频用户详情页信息
     * */
    @GET("video/user_interface")
    Flowable<GVDataObject<GVUserBean>> getUserInfo(@QueryMap Map<String, String> params);

    /**
     * 获取关注列表
     * */
    @GET("video/follow_list")
    Flowable<GVDataObject<List<GVFollowBean>>> getFollowList(@QueryMap Map<String,String> params);

    /**
     * 获取粉丝列表
     * */
    @GET("video/user_follow_list")
    Flowable<GVDataObject<List<GVFansBean>>> getFansList(@QueryMap Map<String,String> params);

    /**
     * 获取标签相关的视频列表
     * */
    @GET("video/tag_relation_video")
    Flowable<GVDataObject> getTagRelatedVideos(@QueryMap Map<String,String> params);

    /**
     * 获取短视频收益列表
     * */
    @GET("video/user_profit_list")
    Flowable<GVDataObject<GVShortVideoReturnBean>> getUserProfitList(@QueryMap Map<String,String> params);

    /**
     * 搜索
     * */
    @GET("video/search_app")
    Flowable<GVDataObject<List<GVSearchResultBean>>> searchApp(@Query("content") String content, @Query("page_start") int page_start, @Query("page_max") int page_max);

    /**
     * 根据游戏关键词搜索视频列表
     * */
    @GET("video/search_video")
    Flowable<GVDataObject<List<GVSearchVideoBean>>> searchVideo(@QueryMap Map<String,String> params);

    /**
     * 获取热搜词
     * */
    @GET("video/hot_search_word_list")
    Flowable<GVDataObject<List<GVSearchWordBean>>> getHotSearchWords();

    /**
     * 审核
     * */
    @GET("video/pass_the_exam")
    Flowable<GVDataObject> passTheExam(@QueryMap Map<String,Object> params);

    /**
     * 是否审核通过
     * */
    @GET("video/is_exam")
    Flowable<GVDataObject> isExam(@QueryMap Map<String, Object> params);

    /**
     * 获取用户审核列表
     * */
    @GET("video/user_examine_list")
    Flowable<GVDataObject<List<GVAuditBean>>> getExamineList(@QueryMap Map<String,String> params);

    /**
     * app下载页面的上报
     * */
    @GET("video/download_report")
    Flowable<GVDataObject> reportDownload(@QueryMap Map<String,String> params);

    /**
     * 上报页面浏览
     * */
    @GET("video/user_browsing_report")
    Flowable<GVDataObject> reportBrowsing(@QueryMap Map<String,String> params);

    /**
     * 上报用户活跃
     * */
    @GET("video/user_active_report")
    Flowable<GVDataObject> reportActive(@QueryMap Map<String,String> params);

    /**
     * 上报分享
     * */
    @GET("video/sharing_report")
    Flowable<GVDataObject> reportSharing(@QueryMap Map<String,String> params);

    /**
     * 上报播放日志
     * */
    @GET("api/data-report/v1/play-log")
    Flowable<GVDataObject> reportPlayLog(@QueryMap Map<String,String> params);

    /**
     * 点赞
     * */
    @GET("video/like")
    Flowable<GVDataObject> like(@QueryMap Map<String,String> params);

    /**
     * 举报分享选项
     * */
    @GET("video/reporting_options")
    Flowable<GVDataObject<List<GVReportShareBean>>> getReportingOptions();

    /**
     * 获取视频分享内容
     * */
    @GET("video/share_info")
    Flowable<GVDataObject<VideoShareBean>> getShareInfo(@Query("video_id")String video_id);

    /**
     * 评论
     * */
    @GET("video/comment")
    Flowable<GVDataObject> getComment(@QueryMap Map<String,String> params);

    /**
     * 回复评论
     * */
    @GET("video/reply")
    Flowable<GVDataObject> replyComment(@QueryMap Map<String,String> params);

    /**
     * 请求打赏界面信息
     * */
    @GET("video/give_bamen_dou_ui.action")
    Flowable<GVDataObject<GVShangData>> getRewardUi(@QueryMap Map<String,String> params);

    /**
     * 打赏
     * */
    @GET("video/give_bamen_dou.action")
    Flowable<GVDataObject> giveBamenDou(@QueryMap Map<String,String> params);

/**
 * 请求打赏记录
 * */
@GET("video/reward_record_list.action")
Flowable<GVDataObject<List<GVShangMoreBean>>> getRewardRecords(@QueryMap Map<String,String> params);
}
