/*
 * Declares the forum search HTTP endpoints for Retrofit, and every method sends a GET whose query
 * string is built from the caller's map. Hot words come back as an RxJava Flowable. App search and
 * fuzzy search return a Call, which runs only once it is executed or enqueued.
 */
package forum.api;

import com.torvenix.pellanix.forum.bean.FuzzySearchInfo;
import com.torvenix.pellanix.forum.bean.HotWordsInfo;
import com.torvenix.forum.bean.BmHomeTabListData;
import com.torvenix.forum.bean.DataObject;
import com.torvenix.forum.bean.DataSet;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ForumSearchApi {

    @GET("api/app-new/v1/search-hot-word/page-words")
    Flowable<DataObject<List<HotWordsInfo>>> searchHotWords(@QueryMap Map<String, Object> map);

    @GET("api/app/v1/app/search")
    Call<BmHomeTabListData> searchApp(@QueryMap Map<String, Object> map);

    @GET("api/search/v1/app/fuzzySearch")
    Call<DataSet<FuzzySearchInfo>> fuzzySearch(@QueryMap Map<String, Object> map);
}
