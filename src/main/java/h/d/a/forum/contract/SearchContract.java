/*
 * Splits search into the requests the screen makes, an API layer that returns a retrofit Call or a
 * Flowable per endpoint, and view callbacks that take the result. SearchPresenter implements
 * SearchRequests and gets each request object from SearchApiClient. It then passes SearchView the
 * tab data as one whole object and the fuzzy and hot-word results as lists.
 */
package h.d.a.forum.contract;

import com.torvenix.pellanix.forum.bean.FuzzySearchInfo;
import com.torvenix.pellanix.forum.bean.HotWordsInfo;
import com.torvenix.forum.bean.BmHomeTabListData;
import com.torvenix.forum.bean.DataObject;
import com.torvenix.forum.bean.DataSet;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;

import retrofit2.Call;

public interface SearchContract {
	public interface SearchRequests {
		void loadHomeTabList(Map<String, Object> params);

		void searchFuzzy(Map<String, Object> params);

		void loadHotWords(Map<String, Object> params);
	}

	/**
	 * Hot words return a Flowable rather than a retrofit Call, so they are consumed through an observer
	 * chain instead of enqueue.
	 */
	public interface SearchApi {
		Call<BmHomeTabListData> getHomeTabList(Map<String, Object> params);

		Call<DataSet<FuzzySearchInfo>> getFuzzySearch(Map<String, Object> params);

		Flowable<DataObject<List<HotWordsInfo>>> getHotWords(Map<String, Object> params);
	}

	public interface SearchView {
		void showHomeTabList(BmHomeTabListData bmHomeTabListData);

		void showFuzzySearch(List<FuzzySearchInfo> fuzzySearchInfoList);

		void showHotWords(List<HotWordsInfo> hotWordsInfoList);
	}
}
