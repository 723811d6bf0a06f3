/*
 * Sends the game-video feed's requests and passes the results to the page's view. getVideoList and
 * reportPlayDuration build a ForumApi from the shared Retrofit client. reportVideoPlay and follow
 * use videoService and share fire(), which answers an optional Callback on the main thread. Every
 * request starts from RequestParams' common parameters for the context.
 */
package app.core.forum.gamevideo.home.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.BraroRiaHomeBean;

import java.util.List;
import java.util.Map;

import app.callback.Callback;
import app.forum.api2.ForumApi;
import app.network.RetrofitClient;
import app.ui.util.RequestParams;
import braroria.api2.UserBehaviourApi;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The game-video feed's requests: the videos (bbs_four/video_detailed_slide_list, 20 from the
 * offset), the watch time (play-log), a play, and following an uploader (the video service's).
 */
public class VideoHomePresenter implements VideoHomeContract.Presenter {
    private final Context context;
    private final VideoHomeContract.View view;
    private final UserBehaviourApi.UserBehaviourService videoService = new braroria.api.impl.VideoHomeApi();

    public VideoHomePresenter(Context context, VideoHomeContract.View view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Builds a new ForumApi proxy on each call rather than keeping one.
     */
    private ForumApi api() {
        return RetrofitClient.getRetrofit().create(ForumApi.class);
    }

    @Override
    public void getVideoList(int page, String videoId) {
        Map<String, String> params = RequestParams.getCommonParams(context);
        // A null or empty videoId leaves video_id out of the request.
        if (!TextUtils.isEmpty(videoId)) {
            params.put("video_id", videoId);
        }
        // This is an item offset, sent beside a fixed page_max of 20, so the batch after offset 0
        // starts at 20.
        params.put("page_start", String.valueOf(page));
        params.put("page_max", "20");
        // State "1" passes the data, which may be empty. Any other state, or a thrown error,
        // reaches the view as null.
        api().getVideoDetailSlides(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((GVDataObject<List<BraroRiaHomeBean>> result) ->
                                view.showVideoList("1".equals(result.getState()) ? result.getData() : null),
                        error -> view.showVideoList(null));
    }

    @Override
    public void reportPlayDuration(int videoId, long playTime) {
        Map<String, String> params = RequestParams.getCommonParams(context);
        params.put("video_id", String.valueOf(videoId));
        params.put("play_time", String.valueOf(playTime));
        // Fire-and-forget: there is no hop to the main thread, and both handlers ignore the
        // outcome.
        api().getPlayLogData(params)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> { }, error -> { });
    }

    @Override
    public void reportVideoPlay(String appId, int videoId) {
        Map<String, String> params = RequestParams.getCommonParams(context);
        if (!TextUtils.isEmpty(appId)) {
            params.put("app_id", appId);
        }
        params.put("video_id", String.valueOf(videoId));
        // With a null callback fire() drops the reply, so this report never shows a toast, even on
        // failure.
        fire(videoService.fetchVideoCount(params), null);
    }

    @Override
    public void follow(String userId, String flag, Callback callback) {
        Map<String, String> params = RequestParams.getCommonParams(context);
        params.put("by_user_id", userId);
        params.put("flag", flag);
        fire(videoService.fetchCollectStatus(params), callback);
    }

    /**
     * With no callback nothing happens. Otherwise state "1" goes to onSuccess, and another state
     * shows its message as a toast and goes to onError. A thrown error goes to onError with no
     * toast.
     */
    private void fire(Flowable<GVDataObject> request, Callback callback) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (callback == null) {
                        return;
                    }
                    if ("1".equals(result.getState())) {
                        callback.onSuccess(result);
                    } else {
                        view.showToast(result.getMsg());
                        callback.onError(result.getMsg());
                    }
                }, error -> {
                    if (callback != null) {
                        callback.onError(error.getMessage());
                    }
                });
    }
}
