/*
 * Declares the user screen's remote source, presenter and view for login and GV data. Login comes
 * back as an Observable and GV data as a Flowable, and the view has one callback for each of the
 * two requests.
 */
package forum.user.contract;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.forum.base.ForumDataObject;
import com.torvenix.forum.user.bean.ForumUserData;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Flowable;

public interface UserContract {

    interface UserRemoteSource {
        Observable<ForumDataObject<ForumUserData>> login(Map<String, String> map);
        Flowable<GVDataObject> fetchGvData(Map<String, String> map);

    }
    interface UserPresenter {
        void login(Map<String, String> map);
        void fetchGvData(Map<String, String> map);
    }

    interface UserView {
        void onLogin(ForumUserData data);
        void onGvData(GVDataObject gvData);
    }
}
