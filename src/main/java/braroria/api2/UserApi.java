/*
 * User contracts: the service updates or requests a user, the actions follow or fetch one, and the
 * listener gets either a raw envelope or the unwrapped GVUserBean.
 */
package braroria.api2;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVUserBean;

import java.util.Map;

import io.reactivex.Flowable;

public class UserApi {
    public interface UserService {
        Flowable<GVDataObject> updateUser(Map<String, String> params);

        // 用户信息
        Flowable<GVDataObject<GVUserBean>> requestUser(Map<String, String> params);
    }

    public interface UserActions {
        /**
         * Following is also declared as separate actions in FollowApi and FansApi.
         */
        void followUser(Map<String, String> params);
        void fetchUser(Map<String, String> params);
    }

    public interface UserCallback {
        void onResult(GVDataObject result);
        void onUserLoaded(GVUserBean bean);
    }
}
