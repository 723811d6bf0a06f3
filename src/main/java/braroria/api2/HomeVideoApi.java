/*
 * Home video contracts: a service with an untyped and a typed page fetch, a presenter that loads
 * through a callback or refreshes without one, and a listener for the unwrapped list.
 */
package braroria.api2;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.BraroRiaHomeBean;

import java.util.List;
import java.util.Map;

import app.callback.Callback;
import io.reactivex.Flowable;

public class HomeVideoApi {
    public interface HomeVideoService {
        /**
         * Raw envelope; fetchHomeVideoPage is the variant that fixes the payload to a list of
         * BraroRiaHomeBean.
         */
        Flowable<GVDataObject> fetchHomeVideos(Map<String, String> params);

        Flowable<GVDataObject<List<BraroRiaHomeBean>>> fetchHomeVideoPage(Map<String, String> params);
    }

    public interface HomeVideoPresenter {
        /**
         * Raw Callback, so the result type is not checked when compiling.
         */
        void loadHomeVideos(Map<String, String> params, Callback callback2);

        void refreshHomeVideos(Map<String, String> params);
    }

    public interface HomeVideoListCallback {
        void onHomeVideosLoaded(List<BraroRiaHomeBean> list);
    }
}
