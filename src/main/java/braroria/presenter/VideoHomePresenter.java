/*
 * Turns view requests into form maps and sends them to the video-home service on the IO thread.
 * Calls that feed the screen (the feed, share info, loadHome and loadUserBehaviour) come back on
 * the main thread and are checked for state "1"; the reporting calls go through fire, which drops
 * both answer and error. The reporting maps start from userParams, so they carry the user's token
 * when one is cached, and put leaves out null values.
 */
package braroria.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVHomeBean;
import com.torvenix.braroria.bean.VideoHomeDataRequest;
import com.torvenix.braroria.bean.VideoShareBean;

import app.callback.Callback;
import app.download.okhttp.CacheManager;
import app.download.okhttp.UserInfoCache;
import app.download.okhttp.SystemUserCache;
import braroria.api2.UserBehaviourApi;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * The video home's presenter: loads the feed (video/video_home) with the behaviour the last page
 * handed back, asks whether the user passed the publishing quiz (video/is_exam) and reports what
 * was watched. A failed or refused feed request hands the view a null list.
 */
public class VideoHomePresenter implements UserBehaviourApi.UserBehaviourActions {
    private final Context context;
    private final UserBehaviourApi.UserBehaviourCallback view;
    private final UserBehaviourApi.UserBehaviourService service = new braroria.api.impl.VideoHomeApi();
    /**
     * Set by selectTab and reset to 0 by clearBehaviours.
     */
    private int tabIndex;

    public VideoHomePresenter(Context context, UserBehaviourApi.UserBehaviourCallback view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadHomeData(VideoHomeDataRequest request) {
        Map<String, String> form = new HashMap<>();
        put(form, "channel_number", request.channel_number);
        put(form, "mobile_platform", request.mobile_platform);
        put(form, "token", request.token);
        put(form, "platform_id", request.platform_id);
        put(form, "statistics_no", request.statistics_no);
        if (request.user_behaviour != null) {
            // The behaviour object goes as one JSON string field; with none, the field is left
            // out.
            form.put("user_behaviour", new Gson().toJson(request.user_behaviour));
        }
        service.fetchHome(form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((GVDataObject<GVHomeBean> result) -> {
                            GVHomeBean home = "1".equals(result.getState()) ? result.getData() : null;
                            // Only state "1" counts as success; any other state, or null data,
                            // hands the view null for both the list and the behaviour.
                            view.onBehaviourLoaded(home == null ? null : home.getList(), home == null ? null : home.getUser_behaviour());
                        },
                        error -> view.onBehaviourLoaded(null, null));
    }

    @Override
    public void requestHomeVideos(VideoHomeDataRequest params) {
        loadHomeData(params);
    }

    /** A passed quiz is kept under "is_exam" plus the user id, as the publish entries read it. */
    @Override
    public void checkExam() {
        SystemUserCache user = UserInfoCache.loadUserCache();
        // With no cached user nothing is asked, and the stored flag stays as it was.
        if (user == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // The token goes in even when null, since this map is filled without put.
        params.put("token", user.token);
        service.fetchRelatedVideos(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if ("1".equals(result.getState())) {
                        // E.g. user id 42 is stored as "is_exam42" = "1"; a refused answer or an
                        // error writes nothing, so an earlier pass is never cleared.
                        CacheManager.getInstance(context).put("is_exam" + user.id, "1");
                    }
                }, error -> { });
    }

    @Override
    public void reportWatchTime(int videoId, long watchTime) {
        // Same report as recordView: the watch time goes to the play log through
        // fetchUserBehaviour.
        recordView(videoId, watchTime);
    }

    /** Watch time in seconds goes to the play log. */
    @Override
    public void recordView(int uuid, long num) {
        Map<String, String> params = userParams();
        params.put("video_id", String.valueOf(uuid));
        params.put("play_time", String.valueOf(num));
        fire(service.fetchUserBehaviour(params));
    }

    @Override
    public void reportVideoPlay(String appId, int videoId) {
        Map<String, String> params = userParams();
        put(params, "app_id", appId);
        params.put("video_id", String.valueOf(videoId));
        fire(service.fetchVideoCount(params));
    }

    @Override
    public void submitPlayEvent(String appId, String videoId) {
        Map<String, String> params = userParams();
        put(params, "app_id", appId);
        put(params, "video_id", videoId);
        fire(service.fetchSearchSuggestions(params));
    }

    @Override
    public void reportPlay(long uuid, int onlick, String model) {
        Map<String, String> params = userParams();
        params.put("video_id", String.valueOf(uuid));
        params.put("type", String.valueOf(onlick));
        put(params, "model", model);
        // Goes to the same fetchVideoCount call as reportVideoPlay, with type and model instead of
        // app_id.
        fire(service.fetchVideoCount(params));
    }

    @Override
    public void reportVideo(int uuid, String type, int score) {
        Map<String, String> params = userParams();
        params.put("video_id", String.valueOf(uuid));
        put(params, "type", type);
        params.put("score", String.valueOf(score));
        fire(service.fetchWatchHistory(params));
    }

    @Override
    public void selectTab(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    @Override
    public void shareVideo(int uuid, Callback<VideoShareBean> callback2) {
        // The id is sent as a string; on state "1" the callback gets the share data, otherwise the
        // server's msg, and a failed request passes the exception's message, which may be null.
        service.fetchShareInfo(String.valueOf(uuid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((GVDataObject<VideoShareBean> result) -> {
                    if ("1".equals(result.getState())) {
                        callback2.onSuccess(result.getData());
                    } else {
                        callback2.onError(result.getMsg());
                    }
                }, error -> callback2.onError(error.getMessage()));
    }

    @Override
    public void loadUserBehaviour(Map<String, String> form, Callback callback2) {
        // Unlike shareVideo, the callback gets the whole answer object through deliver, not just
        // its data.
        deliver(service.fetchUserBehaviour(form), callback2);
    }

    @Override
    public void recordEvent(String event, int type) {
        Map<String, String> params = userParams();
        put(params, "event", event);
        params.put("type", String.valueOf(type));
        // Goes to the same fetchSearchSuggestions call as submitPlayEvent, with event and type in
        // place of the ids.
        fire(service.fetchSearchSuggestions(params));
    }

    @Override
    public void clearBehaviours() {
        // Only the remembered tab is reset; no request is sent.
        tabIndex = 0;
    }

    @Override
    public void updateUserPref(String tagList, String bigTagList) {
        Map<String, String> params = userParams();
        put(params, "tag_list", tagList);
        put(params, "big_tag_list", bigTagList);
        fire(service.fetchUserBehaviour(params));
    }

    @Override
    public void loadHome(Map<String, String> form, Callback callback2) {
        deliver(service.fetchHome(form), callback2);
    }

    /**
     * Raw Callback and GVDataObject types make the onSuccess call unchecked; the callback gets the
     * full answer on state "1" and the server's msg otherwise.
     */
    @SuppressWarnings("unchecked")
    private void deliver(Flowable<? extends GVDataObject> call, Callback callback2) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if ("1".equals(result.getState())) {
                        callback2.onSuccess(result);
                    } else {
                        callback2.onError(result.getMsg());
                    }
                }, error -> callback2.onError(error.getMessage()));
    }

    private void fire(Flowable<GVDataObject> call) {
        // No observeOn: nothing here touches the view, and both result and error are dropped, so a
        // failed report stays silent.
        call.subscribeOn(Schedulers.io()).subscribe(result -> { }, error -> { });
    }

    private Map<String, String> userParams() {
        // A new map per call, so one request's extra keys never leak into another.
        Map<String, String> params = new HashMap<>();
        SystemUserCache user = UserInfoCache.loadUserCache();
        if (user != null) {
            put(params, "token", user.token);
        }
        return params;
    }

    private static void put(Map<String, String> map, String key, String value) {
        // Null values are skipped, e.g. a request with no token sends no "token" key rather than a
        // null one.
        if (value != null) {
            map.put(key, value);
        }
    }
}
