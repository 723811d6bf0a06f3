/*
 * Serves the user contract from two network sources and passes each parameter map through
 * unchanged. Login goes to the fetchUserHeader call of the UserHeaderApi Retrofit proxy, which is
 * created when the repository is built. GV data comes back from a follow call as a Flowable.
 */
package forum.user.repository;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.forum.base.ForumDataObject;
import com.torvenix.forum.user.bean.ForumUserData;

import app.network.RetrofitClient;
import forum.user.api2.UserHeaderApi;
import forum.user.contract.UserContract;
import braroria.api.BraroRiaApi;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Flowable;

public class UserRemoteRepository implements UserContract.UserRemoteSource {

    public UserHeaderApi api = RetrofitClient.getInstance().create(UserHeaderApi.class);

    @Override
    public Observable<ForumDataObject<ForumUserData>> login(Map<String, String> map) {
        return api.fetchUserHeader(map);
    }

    @Override
    public Flowable<GVDataObject> fetchGvData(Map<String, String> map) {
        // Goes through the BraroRiaApi singleton rather than the api field above.
        return BraroRiaApi.getInstance().follow(map);
    }

}
