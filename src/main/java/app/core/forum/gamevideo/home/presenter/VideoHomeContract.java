package app.core.forum.gamevideo.home.presenter;

import com.torvenix.braroria.bean.BraroRiaHomeBean;

import java.util.List;

import app.callback.Callback;

/** The forum's game-video feed: what its page asks for and what it is shown. */
public interface VideoHomeContract {

    interface View {
        /** A page of videos, or null when the request failed. */
        void showVideoList(List<BraroRiaHomeBean> videoList);

        void showToast(String info);
    }

    interface Presenter {
        /** The videos from the item offset page on, starting with videoId when given. */
        void getVideoList(int page, String videoId);

        /** Seconds a video was watched. */
        void reportPlayDuration(int videoId, long playTime);

        /** A video started playing. */
        void reportVideoPlay(String appId, int videoId);

        /** Follows (flag "1") or unfollows (flag "2") an uploader; the callback hears the answer. */
        void follow(String userId, String flag, Callback callback);
    }
}
