/*
 * One shared instance wraps ForumSearchApi. Each method returns its request unstarted, so the
 * caller decides when to run it: a Call by enqueue or execute, the hot words by subscribing to the
 * Flowable. The params map goes to the API as given.
 */
package app.community.core.data.remote;

import com.torvenix.forum.bean.BmHomeTabListData;
import com.torvenix.forum.bean.DataObject;
import com.torvenix.forum.bean.DataSet;
import com.torvenix.pellanix.forum.bean.FuzzySearchInfo;
import com.torvenix.pellanix.forum.bean.HotWordsInfo;

import java.util.List;
import java.util.Map;

import app.network.RetrofitClient;
import forum.api.ForumSearchApi;
import io.reactivex.Flowable;
import retrofit2.Call;

/**
 * The community search's requests (ForumSearchApi) on the app's Retrofit client: games found, the
 * names that match as one types, and the hot words.
 */
public final class SearchRetrofitClient {

    private static final SearchRetrofitClient INSTANCE = new SearchRetrofitClient();

    private SearchRetrofitClient() {
    }

    public static SearchRetrofitClient getInstance() {
        return INSTANCE;
    }

    private ForumSearchApi api() {
        // The service is built anew for each request, so whatever Retrofit RetrofitClient returns
        // at that moment is used.
        return RetrofitClient.getRetrofit().create(ForumSearchApi.class);
    }

    public Call<BmHomeTabListData> getHomeTabList(Map<String, Object> params) {
        return api().searchApp(params);
    }

    public Call<DataSet<FuzzySearchInfo>> getFuzzySearch(Map<String, Object> params) {
        return api().fuzzySearch(params);
    }

    public Flowable<DataObject<List<HotWordsInfo>>> getHotWords(Map<String, Object> params) {
        return api().searchHotWords(params);
    }
}
