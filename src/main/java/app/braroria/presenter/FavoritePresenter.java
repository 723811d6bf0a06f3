package app.braroria.presenter;

import android.content.Context;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVFavoriteBean;

import app.download.okhttp.SystemUserCache;
import app.download.okhttp.UserInfoCache;
import braroria.api2.FavoriteApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The presenter of the videos a user liked: loads a page and hands it to the view (null when the
 * request fails or is refused), likes or takes back the like of a video and hands the answer back,
 * and reports how long a video was watched.
 */
public class FavoritePresenter implements FavoriteApi.FavoriteActions {
    private final Context context;
    private final FavoriteApi.FavoriteCallback view;
    private final FavoriteApi.FavoriteService service = new braroria.api.impl.FavoriteApi();

    public FavoritePresenter(Context context, FavoriteApi.FavoriteCallback view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void fetchFavorites(Map<String, String> params) {
        service.requestFavorites(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((GVDataObject<List<GVFavoriteBean>> result) ->
                                view.onFavoritesLoaded("1".equals(result.getState()) ? result.getData() : null),
                        error -> view.onFavoritesLoaded(null));
    }

    /** Reports the seconds a video was watched to the play log. */
    @Override
    public void addFavoriteById(int id, long uuid) {
        Map<String, String> params = new HashMap<>();
        SystemUserCache user = UserInfoCache.loadUserCache();
        if (user != null && user.token != null) {
            params.put("token", user.token);
        }
        params.put("video_id", String.valueOf(id));
        params.put("play_time", String.valueOf(uuid));
        service.removeFavoriteRequest(params).subscribeOn(Schedulers.io()).subscribe(result -> { }, error -> { });
    }

    /** Likes (flag 1) or takes back the like (flag 2) of a video; the view gets the answer, or null. */
    @Override
    public void removeFavorite(Map<String, String> params) {
        service.addFavorite(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onResult, error -> view.onResult(null));
    }
}
