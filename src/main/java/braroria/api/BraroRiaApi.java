/*
 * Builds one shared Retrofit client for the short-video backend and exposes one method per
 * endpoint that forwards to the generated BraroRiaService proxy. getInstance creates the object
 * lazily under a class lock. The constructor builds the OkHttp client first, then Retrofit with
 * Gson conversion and an RxJava2 adapter, and finally the proxy that every wrapper reads through
 * the service field. Each method returns a Flowable that sends nothing until subscribed. Two
 * methods shape their own request: getUploadInfo builds an absolute URL from configuration, and
 * searchApp fixes the page maximum at 10.
 */
package braroria.api;

import com.google.gson.GsonBuilder;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.basecommons.eventbus.braroria.GVUploadInfo;
import com.torvenix.pellanix.basecommons.network.HttpLoggingInterceptor;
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

import app.common.network.HeaderInterceptor;
import app.common.network.SignatureInterceptor;
import app.ui.util.BaseUrlProvider;
import app.core.base.config.AppConfig;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Wraps BraroRiaService. Every method passes its arguments to the service unchanged, so the HTTP
 * method, path and encoding come only from the service annotations. A null key or value in a
 * params map makes Retrofit fail the request.
 */
public class BraroRiaApi {
    /**
     * Set only by getInstance here; code that reads this public field directly sees null until the
     * first getInstance call.
     */
    public static BraroRiaApi instance;
    /**
     * Units are seconds, because createClient passes TimeUnit.SECONDS, and connect, read and write
     * each get their own 20 s limit.
     */
    public final int connectTimeout = 20;
    public final int readTimeout = 20;
    public final int writeTimeout = 20;
    public BraroRiaService service;
    /**
     * Initialised as a field, so it already exists when the constructor calls createClient and
     * adds this same object to the chain.
     */
    public HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    public Retrofit retrofit;

    public BraroRiaApi() {
        // The base URL is read once here, so later changes in BaseUrlProvider do not reach this
        // instance, and Retrofit rejects a base URL whose path does not end in "/". Using the io
        // scheduler makes each request subscribe off the caller's thread, so results arrive on an
        // io thread unless the caller adds observeOn.
        retrofit = new Retrofit.Builder().baseUrl(BaseUrlProvider.getBaseUrl()).client(createClient())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())).build();
        // Retrofit checks each service method's annotations when that method is first called, not
        // here.
        service = retrofit.create(BraroRiaService.class);
    }

    private OkHttpClient createClient() {
        // Application interceptors run in the order added, so SignatureInterceptor handles the
        // request first. The logging interceptor then sees it after signing but before
        // HeaderInterceptor runs, and responses pass back through them in reverse order.
        return new OkHttpClient.Builder()
                .addInterceptor(new SignatureInterceptor())
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new HeaderInterceptor())
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
    }

    public static BraroRiaApi getInstance() {
        // The null check and creation both run under the class lock on every call, so racing
        // threads still build at most one instance.
        synchronized (BraroRiaApi.class) {
            if (null == instance) {
                instance = new BraroRiaApi();
            }
            return instance;
        }
    }

    /**
     * 首页视频列表应用游戏接口
     */
    public Flowable<GVDataObject<GVHomeBean>> getVideoHome(Map<String, String> params) {
        // Sent as a form-encoded POST body, as are releaseVideo and editVideo, while the other
        // map-taking methods put their entries in the query string.
        return service.getVideoHome(params);
    }

    /**
     * 获取视频详情
     */
    public Flowable<GVDataObject<GVVideoDetailsBean>> getVideoDetails(Map<String,String> params) {
        return service.getVideoDetails(params);
    }

    /**
     * 点赞
     */
    public Flowable<GVDataObject> likeVideo(Map<String, String> params) {
        // Sends the same request as likeVideo2, since both service methods are GET video/like with
        // the map as query.
        return service.likeVideo(params);
    }

    /**
     * 评论列表
     */
    public Flowable<GVDataObject<GVHomeCommentsBean>> getCommentList(Map<String, String> params) {
        return service.getCommentList(params);
    }

    /**
     * 评论回复列表
     */
    public Flowable<GVDataObject<GVCommentReplys>> getReplyList(Map<String, String> params) {
        return service.getReplyList(params);
    }

    /**
     * 标签列表
     */
    public Flowable<GVDataObject<GVCommentHotSelfTags>> getTagList(Map<String, String> params) {
        return service.getTagList(params);
    }

    /**
     * 点赞
     */
    public Flowable<GVDataObject> praiseComment(Map<String, String> params) {
        // Sends the same request as praiseVideo (GET video/praise), so only the params differ
        // between praising a comment and a video.
        return service.praiseComment(params);
    }

    /**
     * 点赞
     */
    public Flowable<GVDataObject> praiseVideo(Map<String, String> params) {
        return service.praiseVideo(params);
    }

    /**
     * 删除视频标签
     * */
    public Flowable<GVDataObject> removeTag(Map<String,String> params) {
        return service.removeTag(params);
    }

    /**
     * 关注/取关
     * */
    public Flowable<GVDataObject> follow(Map<String,String> params) {
        // follow and followUser both issue GET video/follow, so the params alone decide the
        // outcome.
        return service.follow(params);
    }

    /**
     * 关注/取关
     * */
    public Flowable<GVDataObject> followUser(Map<String,String> params) {
        return service.followUser(params);
    }

    /**
     * 不感兴趣
     * */
    public Flowable<GVDataObject> uninterested(Map<String,String> params) {
        // Forwards to markUninterested, whose name differs from this wrapper's.
        return service.markUninterested(params);
    }

    /**
     * 举报视频
     * */
    public Flowable<GVDataObject> reportVideo(Map<String,String> params) {
        return service.reportVideo(params);
    }

    /**
     * 根据系统模块获取OSS上传token
     * */
    public Flowable<DataObject<GVUploadInfo>> getUploadInfo(String userId) {
        // An absolute URL passed through @Url replaces the Retrofit base URL, so this request goes
        // to the API_DOMAIN value, which must end in "/" because the path is appended directly.
        // userId is concatenated as is: "42" gives a query ending
        // "systemModule=NEW_GAME_VIDEO&userId=42", and a null userId becomes the text "null". The
        // response is parsed as DataObject, not GVDataObject.
        return service.getUploadInfo(AppConfig.getValue("API_DOMAIN")+"api/public/v1/aliyun/oss/get-upload-info?systemModule=NEW_GAME_VIDEO" +
                "&userId="+userId);
    }

    /**
     * 发布视频
     * */
    public Flowable<GVDataObject> releaseVideo(Map<String,Object> params) {
        // Values are Objects, so Retrofit turns each into text with toString before form-encoding
        // it, which also holds for editVideo.
        return service.releaseVideo(params);
    }

    /**
     * 编辑视频
     * */
    public Flowable<GVDataObject> editVideo(Map<String,Object> params) {
        return service.editVideo(params);
    }

    /**
     * 获取视频的标签
     * */
    public Flowable<GVDataObject> getVideoTag(Map<String,String> params) {
        return service.getVideoTag(params);
    }

    /**
     * 应用视频列表
     * */
    public Flowable<GVDataObject<List<BraroRiaHomeBean>>> getAppVideoList(Map<String,String> params) {
        return service.getAppVideoList(params);
    }

    /**
     * 用户投稿列表
     * */
    public Flowable<GVDataObject<List<GVReleasedBean>>> getReleasedList(Map<String,String> params) {
        return service.getReleasedList(params);
    }

    /**
     * 用户评论列表
     * */
    public Flowable<GVDataObject<List<GVCommentBean>>> getUserCommentList(Map<String,String> params) {
        return service.getUserCommentList(params);
    }

    /**
     * 用户点赞列表
     * */
    public Flowable<GVDataObject<List<GVFavoriteBean>>> getLikeList(Map<String,String> params) {
        return service.getLikeList(params);
    }

    /**
     * 获取短视频用户详情页信息
     * */
    public Flowable<GVDataObject<GVUserBean>> getUserInfo(Map<String, String> params) {
        return service.getUserInfo(params);
    }

    /**
     * 获取关注列表
     * */
    public Flowable<GVDataObject<List<GVFollowBean>>> getFollowList(Map<String,String> params) {
        return service.getFollowList(params);
    }

    /**
     * 获取粉丝列表
     * */
    public Flowable<GVDataObject<List<GVFansBean>>> getFansList(Map<String,String> params) {
        return service.getFansList(params);
    }

    /**
     * 获取标签相关的视频列表
     * */
    public Flowable<GVDataObject> getTagRelatedVideos(Map<String,String> params) {
        return service.getTagRelatedVideos(params);
    }

    /**
     * 获取短视频收益列表
     * */
    public Flowable<GVDataObject<GVShortVideoReturnBean>> getUserProfitList(Map<String,String> params){
        return service.getUserProfitList(params);
    }

    /**
     * 搜索
     * */
    public Flowable<GVDataObject<List<GVSearchResultBean>>> searchApp(String content, int page_size) {
        // page_size is sent as page_start and the page maximum is fixed, so searchApp("abc", 2)
        // requests video/search_app?content=abc&page_start=2&page_max=10.
        return service.searchApp(content,page_size, 10);
    }

    /**
     * 根据游戏关键词搜索视频列表
     * */
    public Flowable<GVDataObject<List<GVSearchVideoBean>>> searchVideo(Map<String,String> params) {
        return service.searchVideo(params);
    }

    /**
     * 获取热搜词
     * */
    public Flowable<GVDataObject<List<GVSearchWordBean>>> getHotSearchWords() {
        return service.getHotSearchWords();
    }

    /**
     * 审核
     * */
    public Flowable<GVDataObject> passTheExam(Map<String,Object> params) {
        // Query values here are Objects and reach the URL as their toString text, the same as in
        // isExam.
        return service.passTheExam(params);
    }

    /**
     * 是否审核通过
     * */
    public Flowable<GVDataObject> isExam(Map<String, Object> params) {
        return service.isExam(params);
    }

    /**
     * 获取用户审核列表
     * */
    public Flowable<GVDataObject<List<GVAuditBean>>> getExamineList(Map<String,String> params) {
        return service.getExamineList(params);
    }

    /**
     * app下载页面的上报
     * */
    public Flowable<GVDataObject> reportDownload(Map<String,String> params) {
        return service.reportDownload(params);
    }

    /**
     * 上报页面浏览
     * */
    public Flowable<GVDataObject> reportBrowsing(Map<String,String> params) {
        return service.reportBrowsing(params);
    }

    /**
     * 上报用户活跃
     * */
    public Flowable<GVDataObject> reportActive(Map<String,String> params) {
        return service.reportActive(params);
    }

    /**
     * 上报分享
     * */
    public Flowable<GVDataObject> reportSharing(Map<String,String> params) {
        return service.reportSharing(params);
    }

    /**
     * 点赞
     * */
    public Flowable<GVDataObject> likeVideo2(Map<String,String> params) {
        return service.like(params);
    }

    /**
     * 上报播放日志
     * */
    public Flowable<GVDataObject> reportPlayLog(Map<String,String> params) {
        // The path starts with api/ rather than video/, but it still resolves against the same
        // base URL.
        return service.reportPlayLog(params);
    }

    /**
     * 举报分享选项
     * */
    public Flowable<GVDataObject<List<GVReportShareBean>>> getReportingOptions() {
        return service.getReportingOptions();
    }

    /**
     * 获取视频分享内容
     * */
    public Flowable<GVDataObject<VideoShareBean>> getShareInfo(String video_id) {
        // Retrofit leaves out a @Query parameter whose value is null, so a null video_id sends no
        // video_id at all.
        return service.getShareInfo(video_id);
    }

    /**
     * 评论
     * */
    public Flowable<GVDataObject> getComment(Map<String,String> params) {
        // Sends GET video/comment with params in the query string, just as replyComment does with
        // video/reply.
        return service.getComment(params);
    }

    /**
     * 回复评论
     * */
    public Flowable<GVDataObject> replyComment(Map<String,String> params) {
        return service.replyComment(params);
    }

    /**
     * 请求打赏界面信息
     * */
    public Flowable<GVDataObject<GVShangData>> getRewardUi(Map<String,String> params) {
        return service.getRewardUi(params);
    }

    /**
     * 打赏
     * */
    public Flowable<GVDataObject> giveBamenDou(Map<String,String> params) {
        // The reward endpoints use paths ending in .action and resolve against the same base URL
        // as the rest.
        return service.giveBamenDou(params);
    }

    /**
     * 请求打赏记录
     * */
    public Flowable<GVDataObject<List<GVShangMoreBean>>> getRewardRecords(Map<String,String> params) {
        // Gson parses the data into a List of GVShangMoreBean, the same as in the other list
        // calls.
        return service.getRewardRecords(params);
    }
}
