/*
 * Video detail contracts: seven service calls that take string maps, with the detail fetch as the
 * only typed one; actions that load details and collect state through raw Callbacks or trigger
 * like, collect, report, play and share; and a listener for the detail bean or a raw envelope.
 */
package braroria.api2;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVVideoDetailsBean;

import java.util.Map;

import app.callback.Callback;
import io.reactivex.Flowable;

/**
 * 视频详情 + 收藏/点赞 API（Service + Actions + Callbacks）
 */
public class VideoDetailApi {

    // ---------- Service ----------
    public interface VideoDetailService {
        Flowable<GVDataObject> fetchTags(Map<String, String> body);

        /**
         * The only service call here whose payload type is fixed.
         */
        Flowable<GVDataObject<GVVideoDetailsBean>> fetchDetails(Map<String, String> form);

        // 收藏
        Flowable<GVDataObject> fetchCollect(Map<String, String> params);

        // 点赞
        Flowable<GVDataObject> fetchLike(Map<String, String> params);

        Flowable<GVDataObject> fetchShare(Map<String, String> params);

        Flowable<GVDataObject> fetchReport(Map<String, String> params);

        Flowable<GVDataObject> fetchPlay(Map<String, String> params);
    }

    // ---------- Actions（对 Presenter 的接口） ----------
    public interface VideoDetailActions {
        // 详情加载
        void loadDetails(Map<String, String> form, Callback callback);

        // 收藏状态
        void loadCollectInfo(Map<String, String> params, Callback callback);

        // 点赞操作
        void likeVideo(Map<String, String> params);

        // 收藏操作
        void collectVideo(Map<String, String> params);

        void reportVideo(long uuid, int type, String reason);

        /**
         * recordPlay takes an int uuid and a long count, while recordShare takes a string uuid and
         * an int count.
         */
        void recordPlay(int uuid,long num);
        void recordShare(String uuid,int num);
    }

    // ---------- Callbacks（回调到视图层） ----------
    public interface VideoDetailCallback {
        void onResult(GVDataObject result);
        void onDetailsLoaded(GVVideoDetailsBean data);
    }
}
