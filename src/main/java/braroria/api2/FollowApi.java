/*
 * Follow contracts covering follow, unfollow, the follow list and the released list; each service
 * call takes a string map and emits a Flowable, and the listener has one method per list plus a
 * generic envelope handler.
 */
package braroria.api2;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVFollowBean;
import com.torvenix.braroria.bean.GVReleasedBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;

/**
 * 关注/取关 API（Service + Actions + Callbacks）
 */
public class FollowApi {

    public interface FollowService {

        Flowable<GVDataObject> followUser(Map<String, String> params);

        /**
         * Follow and unfollow are separate service calls, whereas toggleFollow below is a single
         * action taking an int id and a long uuid; which call it uses is up to the implementer.
         */
        Flowable<GVDataObject> unfollowUser(Map<String, String> params);

        // 关注列表
        Flowable<GVDataObject<List<GVFollowBean>>> requestFollowList(Map<String, String> params);

        // 已发布列表
        Flowable<GVDataObject<List<GVReleasedBean>>> requestReleasedList(Map<String, String> params);
    }

    public interface FollowActions {
        void fetchFollowList(Map<String, String> params);

        void fetchReleasedList(Map<String, String> params);

        void fetchFollows(Map<String, String> params);

        void toggleFollow(int id, long uuid);
    }

    public interface FollowCallback {
        // 关注列表
        void onFollowsLoaded(List<GVFollowBean> list);
        // 已发布列表
        void onReleasedLoaded(List<GVReleasedBean> list);
        // 通用
        void onResult(GVDataObject result);
    }
}
