/*
 * Tag contracts nested in an interface: four service fetches taking string maps, a listener with
 * separate success and error handlers, and actions that fetch, save, update or add tags by mode or
 * action string.
 */
package braroria.api2;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.CommonlyTags;
import com.torvenix.braroria.bean.GVCommentHotSelfTags;

import java.util.Map;

import io.reactivex.Flowable;

/**
 * 标签 API（Service + Actions + Callbacks）
 */
public interface TagApi {

    interface TagService {
        // 常用标签
        Flowable<GVDataObject> fetchCommonTags(Map<String, String> params);

        // 标签列表
        Flowable<GVDataObject> fetchTagList(Map<String, String> params);

        // 热门自媒体标签
        Flowable<GVDataObject<GVCommentHotSelfTags>> fetchHotSelfTags(Map<String, String> params);

        /**
         * Like fetchCommonTags and fetchTagList, this returns a raw envelope; only
         * fetchHotSelfTags fixes its payload type.
         */
        Flowable<GVDataObject> fetchTagDetail(Map<String, String> params);
    }

    interface TagCallback {
        // 常用/选中标签
        void onSelectedTags(GVDataObject result, CommonlyTags bean);
        // 热门自媒体标签（GVCommentHotSelfTags）
        void onHotSelfTags(GVCommentHotSelfTags result);
        // 通用
        void onResult(GVDataObject result);
        /**
         * Errors arrive as a GVDataObject rather than as the message string that Callback.onError
         * takes.
         */
        void onError(GVDataObject result);
    }

    interface TagActions {
        void fetchCommonTags(String mode);
        void saveTags(CommonlyTags bean, String mode);

        void updateTag(String action, String uid, String tag);

        void addTag(String action, String mode, String tag);
    }
}
