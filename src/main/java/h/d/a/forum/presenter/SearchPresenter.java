/*
 * Runs the search screen's three requests and reports each result to a SearchView. Home tabs and
 * fuzzy search enqueue retrofit Calls. Their callbacks first pass the body's status to
 * checkLoginExpired and return without calling the view when it reports expiry. Hot words go
 * through an RxJava chain with main-thread delivery and skip that check. Only the home-tab request
 * is throttled.
 */
package h.d.a.forum.presenter;

import com.torvenix.pellanix.forum.bean.FuzzySearchInfo;
import com.torvenix.pellanix.forum.bean.HotWordsInfo;
import com.torvenix.forum.bean.BmHomeTabListData;
import com.torvenix.forum.bean.DataObject;
import com.torvenix.forum.bean.DataSet;

import app.ui.util.BaseObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import h.d.a.forum.contract.SearchContract;
import h.d.a.forum.repository.SearchApiClient;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchPresenter extends BasePresenter implements SearchContract.SearchRequests {
	public SearchContract.SearchView view;
	public SearchContract.SearchApi api;

	public SearchPresenter(SearchContract.SearchView view) {
		this.view = view;
		api = new SearchApiClient();
	}

	@Override
	public void loadHomeTabList(Map<String, Object> params) {
		// throttle() blocks the calling thread. A call less than 1000 ms after the last recorded
		// request sleeps 300 ms and leaves the timestamp as is. Example: calls at 0 ms and 500 ms
		// make the second one proceed at about 800 ms.
		throttle();
		Call<BmHomeTabListData> homeTabList = api.getHomeTabList(params);
		homeTabList.enqueue(new Callback<BmHomeTabListData>() {
			@Override
			public void onFailure(Call<BmHomeTabListData> call, Throwable t) {
				view.showHomeTabList(new BmHomeTabListData(false));
			}

			@Override
			public void onResponse(Call<BmHomeTabListData> call, Response<BmHomeTabListData> response) {
				if(response.body()!=null){
					boolean b = checkLoginExpired(response.body().getStatus(), response.body().getMsg());
					if(b){
						// An expired login ends here, so the view gets no callback at all for this
						// request.
						return;
					}
				}
				if (response.body() != null && response.body().getContent() != null) {
					BmHomeTabListData homeTabListData = response.body();
					// Success is flagged on the body itself. Failures and missing content get a
					// fresh BmHomeTabListData(false) rather than null.
					homeTabListData.setReqResult(true);
					view.showHomeTabList(homeTabListData);
				} else {
					view.showHomeTabList(new BmHomeTabListData(false));
				}
			}
		});
	}

	@Override
	public void searchFuzzy(Map<String, Object> params) {
		// No throttle here, so fuzzy searches go out as often as the caller asks.
		Call<DataSet<FuzzySearchInfo>> call = api.getFuzzySearch(params);
		call.enqueue(new Callback<DataSet<FuzzySearchInfo>>() {
			@Override
			public void onFailure(Call<DataSet<FuzzySearchInfo>> call, Throwable t) {
				view.showFuzzySearch(null);
			}

			@Override
			public void onResponse(Call<DataSet<FuzzySearchInfo>> call, Response<DataSet<FuzzySearchInfo>> response) {
				if(response.body()!=null){
					boolean b = checkLoginExpired(response.body().getStatus(), response.body().getMsg());
					if(b){
						return;
					}
				}
				if (response.body() != null && response.body().getContent() != null) {
					List<FuzzySearchInfo> itemList = response.body().getContent();
					view.showFuzzySearch(itemList);
				} else {
					view.showFuzzySearch(null);
				}
			}
		});
	}

	@Override
	public void loadHotWords(Map<String, Object> params) {
		api.getHotWords(params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.toObservable()
				.subscribe(new BaseObserver<DataObject<List<HotWordsInfo>>>()
				{
					@Override
					public void onNext(DataObject<List<HotWordsInfo>> response) {
						// Hot words need status 1 as an int, unlike the forum replies' string
						// state; any other status, missing content or an error gives the view
						// null.
						if(response!=null&&response.getContent()!=null&&response.getStatus() == 1){
							view.showHotWords(response.getContent());
						}else{
							view.showHotWords(null);
						}
					}

					@Override
					public void onError(Throwable e) {
						view.showHotWords(null);
					}
				});
	}
}
