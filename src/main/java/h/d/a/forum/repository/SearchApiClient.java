/*
 * Implements SearchApi as a thin pass-through. Each method hands its parameter map to the
 * SearchRetrofitClient instance and returns the Call or Flowable it gives back, with no threading
 * or error handling added. The presenter decides how each one runs, enqueuing the Calls and
 * subscribing to the Flowable.
 */
package h.d.a.forum.repository;

import com.torvenix.pellanix.forum.bean.FuzzySearchInfo;
import com.torvenix.pellanix.forum.bean.HotWordsInfo;
import com.torvenix.forum.bean.BmHomeTabListData;
import com.torvenix.forum.bean.DataObject;
import com.torvenix.forum.bean.DataSet;

import java.util.List;
import java.util.Map;

import app.community.core.data.remote.SearchRetrofitClient;
import h.d.a.forum.contract.SearchContract;
import io.reactivex.Flowable;

import retrofit2.Call;

public class SearchApiClient implements SearchContract.SearchApi {
	@Override
	public Call<BmHomeTabListData> getHomeTabList(Map<String, Object> params) {
		return SearchRetrofitClient.getInstance().getHomeTabList(params);
	}

	@Override
	public Call<DataSet<FuzzySearchInfo>> getFuzzySearch(Map<String, Object> params) {
		return SearchRetrofitClient.getInstance().getFuzzySearch(params);
	}

	@Override
	public Flowable<DataObject<List<HotWordsInfo>>> getHotWords(Map<String, Object> params) {
		return SearchRetrofitClient.getInstance().getHotWords(params);
	}
}
