/*
 * Combines home, sharing, behaviour, counter, history and suggestion fetches in one service, a
 * large action set that reports, records and loads, and a listener that gets home results and
 * exposes the host VideoPlayer. Most actions return nothing and take no callback; only shareVideo,
 * loadUserBehaviour and loadHome take a Callback.
 */
package braroria.api2;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVHomeBean;
import com.torvenix.braroria.bean.GVUserBehaviour;
import com.torvenix.braroria.bean.BraroRiaHomeBean;
import com.torvenix.braroria.bean.VideoHomeDataRequest;
import com.torvenix.braroria.bean.VideoShareBean;

import java.util.List;
import java.util.Map;

import app.callback.Callback;
import braroria.player.VideoPlayer;
import io.reactivex.Flowable;

/**
 * 用户行为/动作/首页/用户信息 API（Service + Actions + Callbacks）
 */
public class UserBehaviourApi {

    public interface UserBehaviourService {

        Flowable<GVDataObject<GVHomeBean>> fetchHome(Map<String, String> form);

        /**
         * Takes a JSON string body rather than a form map.
         */
        Flowable<GVDataObject<VideoShareBean>> fetchShareInfo(String bodyJsonString);

        Flowable<GVDataObject> fetchUserBehaviour(Map<String, String> form);

        Flowable<GVDataObject> fetchUserInfo(Map<String, String> form);

        Flowable<GVDataObject> fetchVideoCount(Map<String, String> params);

        Flowable<GVDataObject> fetchLikeStatus(Map<String, String> params);

        Flowable<GVDataObject> fetchCollectStatus(Map<String, String> params);

        Flowable<GVDataObject> fetchPlayRecord(Map<String, String> params);

        Flowable<GVDataObject> fetchWatchHistory(Map<String, String> params);

        // 相关视频
        Flowable<GVDataObject> fetchRelatedVideos(Map<String, Object> body);

        // 搜索建议
        Flowable<GVDataObject> fetchSearchSuggestions(Map<String, String> params);

    }

    public interface UserBehaviourCallback {
        /**
         * Gets a list of home beans together with a behaviour bean in a single call.
         */
        void onBehaviourLoaded(List<BraroRiaHomeBean> first, GVUserBehaviour bean);
        void onHomeLoaded(GVDataObject<GVHomeBean> result);

        /**
         * Lets whoever holds the listener obtain the VideoPlayer from it.
         */
        VideoPlayer getHostPlayer();
    }

    public interface UserBehaviourActions {
        void reportVideo(int uuid,String type,int score);
                void selectTab(int tabIndex);

        void recordView(int uuid, long num);
        /**
         * Typed to VideoShareBean, the payload of fetchShareInfo without its envelope.
         */
        void shareVideo(int uuid, Callback<VideoShareBean> callback2);

        void loadUserBehaviour(Map<String, String> form, Callback callback2);

        void recordEvent(String event, int type);

        void reportPlay(long uuid,int onlick,String model);
        /**
         * requestHomeVideos and loadHomeData both take a VideoHomeDataRequest rather than a map.
         */
        void requestHomeVideos(VideoHomeDataRequest params);

        void clearBehaviours();

        void updateUserPref(String tagList, String bigTagList);

        /**
         * loadHome and loadUserBehaviour use the raw Callback, so the delivered type is not
         * checked when compiling.
         */
        void loadHome(Map<String, String> form, Callback callback2);

        void loadHomeData(VideoHomeDataRequest request);

        void checkExam();

        /**
         * Identifier types differ across the reporting actions: ids are int or long and, in
         * submitPlayEvent, a string.
         */
        void reportWatchTime(int videoId, long watchTime);

        void reportVideoPlay(String appId, int videoId);

        void submitPlayEvent(String appId, String videoId);
    }
}
