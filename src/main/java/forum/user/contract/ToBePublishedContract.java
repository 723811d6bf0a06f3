/*
 * Declares the remote source, presenter and view for the to-be-published list. The presenter
 * forwards a parameter map to the source and hands the resulting list to the view's single show
 * method.
 */
package forum.user.contract;

import com.torvenix.forum.base.ForumDataObject;
import com.torvenix.forum.user.bean.ToBePulishedData;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public interface ToBePublishedContract {


    interface ToBePublishedRemoteSource {
        Observable<ForumDataObject<List<ToBePulishedData>>> fetchToBePublished(Map<String, String> map);

    }

    interface ToBePublishedPresenter {
        void loadToBePublished(Map<String, String> map);
    }

    interface ToBePublishedView {
        void showToBePublished(List<ToBePulishedData> list);
    }


}
