/*
 * Retrofit declarations of the forum search and praise endpoints. Each GET sends its map entries
 * as query parameters and returns an RxJava Observable.
 */
package forum.search.api;

import com.torvenix.pellanix.forum.bean.PraiseBean;
import com.torvenix.forum.base.ForumDataObject;
import com.torvenix.forum.find.search.bean.SearchPostBean;
import com.torvenix.forum.find.search.bean.SearchUserBean;
import com.torvenix.forum.find.search.bean.SearchVideoBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface SearchService {

    /**
     * The three search calls get their lists wrapped in ForumDataObject.
     */
    @GET("bbs/search_post_list")
    Observable<ForumDataObject<List<SearchPostBean>>> searchPosts(@QueryMap Map<String, String> params);

    @GET("bbs_four/user_search_list")
    Observable<ForumDataObject<List<SearchUserBean>>> searchUsers(@QueryMap Map<String, String> params);

    @GET("video/search_video")
    Observable<ForumDataObject<List<SearchVideoBean>>>searchVideos(@QueryMap Map<String,String> params);

    /**
     * Takes the map built by the adapters' click handlers and returns the PraiseBean unwrapped.
     */
    @GET("bbs_four/data_praise")
    Observable<PraiseBean>fetchPraise(@QueryMap Map<String,String>map);
}
