/*
 * Shang contracts: the service submits a request or fetches GVShangData, the actions submit with a
 * callback or share without one, and the listener receives the unwrapped data.
 */
package braroria.api2;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVShangData;

import java.util.Map;

import app.callback.Callback;
import io.reactivex.Flowable;

/**
 * 详情打赏/分享 API（Service + Actions + Callbacks）
 */
public class ShangApi {

    public interface ShangService {

        Flowable<GVDataObject> submitShangRequest(Map<String, String> params);

        Flowable<GVDataObject<GVShangData>> fetchShangData(Map<String, String> params);

    }

    public interface ShangActions {
        /**
         * All five identifiers are strings; the outcome is reported through a Callback typed on
         * the raw envelope.
         */
        void submitShang(String uuid,String com_type,String id_redirect, String by,String lid_nickname,Callback<GVDataObject> callback2);
        void shareVideo(String uuid,String id_redirect);
    }

    public interface ShangCallback {
        // 获取打赏列表/动态
        void onShangLoaded(GVShangData data);
    }

}
