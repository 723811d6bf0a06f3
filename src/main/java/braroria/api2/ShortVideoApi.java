/*
 * Short video contracts nested in an interface: one reactive fetch, one play action that needs a
 * Context, and a listener for the unwrapped bean.
 */
package braroria.api2;

import android.content.Context;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVShortVideoReturnBean;

import java.util.Map;

import io.reactivex.Flowable;
import retrofit2.http.QueryMap;

public interface ShortVideoApi {
    interface ShortVideoService {
        Flowable<GVDataObject<GVShortVideoReturnBean>> fetchShortVideo(@QueryMap Map<String, String> params);
    }

    interface ShortVideoActions {
        void playShortVideo(Context context, String uuid);
    }

    interface ShortVideoCallback {
        void onShortVideoLoaded(GVShortVideoReturnBean bean);
    }
}
