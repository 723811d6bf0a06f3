/*
 * Retrofit declarations for the praise and followed-post list endpoints. Each is a GET request
 * whose query string is built from the given map, with the reply emitted as an Observable.
 */
package h.v.e.d.a.concerns.api;

import com.torvenix.pellanix.forum.bean.PraiseBean;
import com.torvenix.forum.base.ForumDataObject;
import com.torvenix.forum.find.concerns.bean.ConcernsBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ConcernsService {

    @GET("bbs_four/data_praise")
    Observable<PraiseBean> getPraise(@QueryMap Map<String, String> params);

    @GET("bbs_four/attention_interface_list")
    Observable<ForumDataObject<List<ConcernsBean>>> getConcerns(@QueryMap Map<String, String> params);

}
