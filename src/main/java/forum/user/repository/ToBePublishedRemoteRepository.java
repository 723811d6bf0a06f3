/*
 * Supplies the to-be-published list by passing the parameter map unchanged to EarningsApi's
 * getReadyToPublishList call. The Retrofit proxy is created from the shared RetrofitClient when
 * the repository is built.
 */
package forum.user.repository;

import com.torvenix.forum.base.ForumDataObject;
import com.torvenix.forum.user.bean.ToBePulishedData;

import app.network.RetrofitClient;
import forum.user.contract.ToBePublishedContract;
import app.main.forum.user.earnings.api.EarningsApi;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public class ToBePublishedRemoteRepository implements ToBePublishedContract.ToBePublishedRemoteSource {
    public EarningsApi api = RetrofitClient.getInstance().create(EarningsApi.class);
    @Override
    public Observable<ForumDataObject<List<ToBePulishedData>>> fetchToBePublished(Map<String, String> map) {
        return api.getReadyToPublishList(map);
    }

}
