/*
 * Follow and fans contracts: the service methods take string maps and emit Flowables, the two
 * actions mirror them one to one, and the listener receives either the fans list unwrapped or the
 * follow envelope untyped.
 */
package braroria.api2;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVFansBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;

// =============================================
// 关注 / 粉丝 API（Service + Actions + Callbacks）
// =============================================
public class FansApi {
    // ---------- Service ----------
    public interface FansService {
        // 关注/取关
        Flowable<GVDataObject> requestFollow(Map<String, String> follow);

        // 粉丝列表
        Flowable<GVDataObject<List<GVFansBean>>> requestFans(Map<String, String> params);
    }

    // ---------- Actions（对 Presenter 的视图层接口） ----------
    public interface FansActions {
        // 关注/取关
        void followUser(Map<String, String> params);

        // 获取粉丝列表
        void fetchFans(Map<String, String> params);
    }

    // ---------- Callbacks（从 Presenter 回传到视图） ----------
    public interface FansCallback {
        /**
         * Receives the bare list, not the GVDataObject around it.
         */
        void onFansLoaded(List<GVFansBean> raw);
        /**
         * Raw envelope, so any payload read from it needs a cast.
         */
        void onFollowResult(GVDataObject raw);
    }
}
