/*
 * Declares the two Retrofit GET endpoints, one for a user's reply list and one for praise data;
 * each takes its query parameters as a map and returns an RxJava Observable.
 */
package forum.user.reply.api;

import com.torvenix.pellanix.forum.bean.PraiseBean;
import com.torvenix.forum.base.ForumDataObject;
import com.torvenix.forum.user.reply.bean.ReplyBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ReplyApi {
    @GET("bbs_four/user_comment_data")
    Observable<ForumDataObject<List<ReplyBean>>> getReplies(@QueryMap Map<String, String> params);

    @GET("bbs_four/data_praise")
    Observable<PraiseBean> getPraise(@QueryMap Map<String, String> map);
}
