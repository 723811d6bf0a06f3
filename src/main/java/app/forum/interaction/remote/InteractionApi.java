/*
 * Declares the Retrofit GET endpoints for praise and favorites. Every map entry is sent as a query
 * parameter on the relative path, resolved against the base URL of the Retrofit instance that
 * creates the service.
 */
package app.forum.interaction.remote;

import com.torvenix.pellanix.forum.bean.PraiseBean;
import com.torvenix.forum.base.ForumDataObject;
import com.torvenix.forum.user.favorite.bean.FavoriteBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface InteractionApi {

    @GET("bbs_four/data_praise")
    Observable<PraiseBean> fetchPraise(@QueryMap Map<String, String> params);

    @GET("bbs_four/user_collection_data")
    Observable<ForumDataObject<List<FavoriteBean>>> fetchFavorites(@QueryMap Map<String, String> params);
}
