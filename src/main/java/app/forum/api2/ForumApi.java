/*
 * Declares the forum's HTTP endpoints for Retrofit, which turns each annotated method into a
 * request on a path relative to the client's base URL. Most calls are GETs whose string map
 * becomes query parameters. createPost is the single POST and is form-encoded, since Retrofit
 * accepts @FieldMap only together with @FormUrlEncoded. Results come back as RxJava Observable or
 * Flowable streams, which send the request when subscribed and parse the reply into the bean type
 * named in the return type.
 */
package app.forum.api2;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.forum.bean.ClassListInfo;
import com.torvenix.pellanix.forum.bean.PraiseBean;
import com.torvenix.forum.base.ForumDataObject;
import com.torvenix.forum.bean.PostVideoBrowseBean;
import com.torvenix.forum.bean.StickyNotesBean;
import com.torvenix.forum.bean.TabIndexData;
import com.torvenix.forum.find.game.bean.GameBean;
import com.torvenix.forum.find.resources.bean.ResourcesBean;
import com.torvenix.forum.find.resources.bean.ResourcesBulletinBean;
import com.torvenix.forum.find.ui.baen.ForumPermissionBean;
import com.torvenix.braroria.bean.BraroRiaHomeBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Flowable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * getPlayLog and getPlayLogData call the same play-log path with the same kind of query map, but
 * parse the reply into different types, PostVideoBrowseBean and GVDataObject. getTabs is the only
 * call sent without parameters. Paths mix the bbs, bbs_two and bbs_four prefixes, and
 * selected_detail carries an .action suffix, so each path must be kept exactly as written.
 */
public interface ForumApi {

    /**tab 标签*/
    @GET("bbs_four/tabs_data")
    Observable<TabIndexData> getTabs();
    /**视频播放量统计 */
    @GET("api/data-report/v1/play-log")
    Observable<PostVideoBrowseBean> getPlayLog(@QueryMap Map<String, String> map);

    /**
     * 点赞列表数据
     * @param map
     * @return
     */
    @GET("bbs_four/data_praise")
    Observable<PraiseBean> getPraiseData(@QueryMap Map<String, String> map);

    /**视频播放记录上传*/
    @GET("api/data-report/v1/play-log")
    Observable<GVDataObject> getPlayLogData(@QueryMap Map<String, String> map);

    /**
     * getClassList, createPost, getTopPosts and getVideoDetailSlides return Flowable, not Observable, so moving
     * a method between the two changes every caller.
     */
    @GET("bbs_four/class_list")
    Flowable<GVDataObject<List<ClassListInfo>>> getClassList(@QueryMap Map<String, String> map);

    /***
     * 创建话题post
     */
    @FormUrlEncoded
    @POST("bbs/post")
    Flowable<GVDataObject> createPost(@FieldMap Map<String, String> map);

    /**
     * 获取帖子顶置的
     * @param map
     * @return
     */
    @GET("bbs/getTopPostList")
    Flowable<GVDataObject<List<StickyNotesBean>>> getTopPosts(@QueryMap Map<String, String> map);

    /**
     * 获取社区精选精品信息
     */
    @GET("bbs/selected_list")
    Observable<ForumDataObject<ResourcesBean>> getSelectedResources(@QueryMap Map<String, String> map);
    /**获取圈子权限*/
    @GET("bbs/get_qx_str")
    Observable<ForumPermissionBean> getForumPermission(@QueryMap Map<String, String> map);

    /**
     * 精选精品公告详情
     * @param map
     * @return
     */
    @GET("bbs_two/selected_detail.action")
    Observable<ForumDataObject<List<ResourcesBulletinBean>>> getSelectedDetail(@QueryMap Map<String, String> map);
    /**发现游戏 list*/
    @GET("bbs_four/discovery_interface_list")
    Observable<ForumDataObject<List<GameBean>>> getDiscoveryList(@QueryMap Map<String, String> map);

    /**
     * 视频详页滑动上键数据
     *
     * @param map
     * @return
     */
    @GET("bbs_four/video_detailed_slide_list")
    Flowable<GVDataObject<List<BraroRiaHomeBean>>> getVideoDetailSlides(@QueryMap Map<String, String> map);
}
