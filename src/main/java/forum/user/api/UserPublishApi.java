/*
 * Declares the Retrofit endpoints for a user's published list and for praise status; each call
 * takes all its query parameters from one map and returns an RxJava Observable.
 */
package forum.user.api;

import com.torvenix.pellanix.forum.bean.PraiseBean;
import com.torvenix.forum.base.ForumDataObject;
import com.torvenix.forum.user.publish.bean.PublishBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface UserPublishApi  {
    /**
     * A relative path, resolved against the Retrofit base URL; the annotation below refers to it.
     */
    String USER_RELEASE_VIDEO="bbs_four/user_release_data";

    /**
     * @param map
     * 用户参与发布列表
     *  page_start
     *  page_max
     *  list_state==0所有,1视频，2帖子
     *  user_id,当前用户id
     */
    @GET(USER_RELEASE_VIDEO)
    Observable<ForumDataObject<List<PublishBean>>> fetchUserReleases(@QueryMap Map<String, String> map);

    /**
     * @param map
     * 获取点赞状态
     */
    @GET("bbs_four/data_praise")
    Observable<PraiseBean> fetchPraise(@QueryMap Map<String, String> map);

}
