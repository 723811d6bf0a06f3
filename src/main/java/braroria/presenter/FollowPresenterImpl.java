package braroria.presenter;

import android.content.Context;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVFollowBean;
import com.torvenix.braroria.bean.GVReleasedBean;

import app.download.okhttp.SystemUserCache;
import app.download.okhttp.UserInfoCache;
import braroria.api2.FollowApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The presenter of the video lists of a user (followed users' videos, released videos): loads a
 * page and hands it to the view (null when the request fails or is refused), likes a video and
 * hands the answer back, and reports how long a video was watched.
 */
public class FollowPresenterImpl implements FollowApi.FollowActions {
    private final Context context;
    private final FollowApi.FollowCallback view;
    private final FollowApi.FollowService service = new braroria.api.impl.FollowApi();

    public FollowPresenterImpl(Context context, FollowApi.FollowCallback view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void fetchFollowList(Map<String, String> params) {
        service.requestFollowList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((GVDataObject<List<GVFollowBean>> result) ->
                                view.onFollowsLoaded("1".equals(result.getState()) ? result.getData() : null),
                        error -> view.onFollowsLoaded(null));
    }

    @Override
    public void fetchReleasedList(Map<String, String> params) {
        service.requestReleasedList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((GVDataObject<List<GVReleasedBean>> result) ->
                                view.onReleasedLoaded("1".equals(result.getState()) ? result.getData() : null),
                        error -> view.onReleasedLoaded(null));
    }

    /** Likes (flag 1) or takes back the like (flag 2) of a video; the view gets the answer, or null. */
    @Override
    public void fetchFollows(Map<String, String> params) {
        service.followUser(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onResult, error -> view.onResult(null));
    }

    /** Reports the seconds a video was watched to the play log. */
    @Override
    public void toggleFollow(int id, long uuid) {
        Map<String, String> params = new HashMap<>();
        SystemUserCache user = UserInfoCache.loadUserCache();
        if (user != null && user.token != null) {
            params.put("token", user.token);
        }
        params.put("video_id", String.valueOf(id));
        params.put("play_time", String.valueOf(uuid));
        service.unfollowUser(params).subscribeOn(Schedulers.io()).subscribe(result -> { }, error -> { });
    }
}
