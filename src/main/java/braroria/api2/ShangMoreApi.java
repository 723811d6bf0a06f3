/*
 * Paged Shang list contracts: one reactive fetch, one load action, and a listener for the
 * unwrapped list.
 */
package braroria.api2;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVShangMoreBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;

public class ShangMoreApi {

    public interface ShangMoreService {

        //打赏动态列表
        Flowable<GVDataObject<List<GVShangMoreBean>>> fetchShangMore(Map<String, String> params);

    }

    public interface ShangMoreActions {
        /**
         * count and page are ints, but the service call takes a string map, so these values reach
         * it only as strings.
         */
        void loadShangMore(String uuid,String com_type,String id_redirect,int count,int page);
    }

    public interface ShangMoreCallback {
        // 获取打赏列表/动态
        void onShangMoreLoaded(List<GVShangMoreBean> list);
    }
}
