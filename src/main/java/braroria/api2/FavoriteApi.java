/*
 * Favorite contracts split into a reactive service, a set of actions that return nothing, and a
 * listener that gets either the favorites list or a raw envelope.
 */
package braroria.api2;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVFavoriteBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;

/**
 * 收藏 API（Service + Actions + Callbacks）
 */
public class FavoriteApi {

    public interface FavoriteService {
        Flowable<GVDataObject> addFavorite(Map<String, String> value);

        // 删除收藏/取消收藏
        Flowable<GVDataObject> removeFavoriteRequest(Map<String, String> params);

        // 收藏列表
        Flowable<GVDataObject<List<GVFavoriteBean>>> requestFavorites(Map<String, String> params);
    }

    public interface FavoriteActions {
        void fetchFavorites(Map<String, String> params);

        /**
         * Unlike the other two actions, this one takes an int id and a long uuid instead of a
         * string map.
         */
        void addFavoriteById(int id,long uuid);
        void removeFavorite(Map<String, String> params);
    }

    public interface FavoriteCallback {
        // 收藏列表
        void onFavoritesLoaded(List<GVFavoriteBean> list);
        // 通用
        void onResult(GVDataObject result);
    }

}
