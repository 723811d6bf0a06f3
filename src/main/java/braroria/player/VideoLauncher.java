package braroria.player;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.torvenix.braroria.mvp.view.activity.VideoPlayOnlyActivity;
import com.torvenix.braroria.weiget.dialog.WifiCheckDialog;

import app.util.ToastHelper;
import app.download.okhttp.NetworkUtils;
import app.braroria.fragment.VideoHomeFragment;

public class VideoLauncher {

    /**
     * Every path that opens the player puts the same twelve extras; seekTime travels under the key
     * last_position, and the share fields may be null. A null or empty play URL stops here with a
     * toast, before the network is checked.
     */
    public static void playVideo(final Activity activity, final String video_id, final String state, final String intent_play_url, final String intent_is_play, final View view, final int intent_is_width, final int intent_is_height, final long seekTime, final String share_id, final String share_title, final String share_content, final String share_img, final String share_url) {
        if (TextUtils.isEmpty(intent_play_url)) {
            ToastHelper.showToast(activity, "视频播放链接错误");
            return;
        }
        // When a non-mobile network is up the page opens without any prompt.
        if (NetworkUtils.isNetworkAvailable() && !NetworkUtils.isMobileNetwork()) {
            Intent intent = new Intent(activity, VideoPlayOnlyActivity.class);
            intent.putExtra("video_id", video_id);
            intent.putExtra("state", state);
            intent.putExtra("share_id", share_id);
            intent.putExtra("share_title", share_title);
            intent.putExtra("share_content", share_content);
            intent.putExtra("share_img", share_img);
            intent.putExtra("share_url", share_url);
            intent.putExtra("intent_play_url", intent_play_url);
            intent.putExtra("intent_is_play", intent_is_play);
            intent.putExtra("intent_is_width", intent_is_width);
            intent.putExtra("intent_is_height", intent_is_height);
            intent.putExtra("last_position", seekTime);
            if (view != null) {
                // The new screen grows out of the view's own bounds, from its top-left corner
                // (0,0) to its current width and height; a view not yet laid out reports 0 for
                // both.
                androidx.core.app.ActivityOptionsCompat options = androidx.core.app.ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight());
                androidx.core.content.ContextCompat.startActivity(activity, intent, options.toBundle());
            } else {
                activity.startActivity(intent);
            }
        } else if (NetworkUtils.isMobileNetwork() && !VideoHomeFragment.allowMobilePlay) {
            // The launch waits on the dialog: the intent is built only when the confirm side is
            // pressed. That press also sets allowMobilePlay, so the next call goes straight to the
            // player.
            new WifiCheckDialog(activity, new WifiCheckDialog.Callback() {
                @Override
                public void rightClick() {
                    VideoHomeFragment.allowMobilePlay = true;
                    Intent intent = new Intent(activity, VideoPlayOnlyActivity.class);
                    intent.putExtra("video_id", video_id);
                    intent.putExtra("state", state);
                    intent.putExtra("share_id", share_id);
                    intent.putExtra("share_title", share_title);
                    intent.putExtra("share_content", share_content);
                    intent.putExtra("share_img", share_img);
                    intent.putExtra("share_url", share_url);
                    intent.putExtra("intent_play_url", intent_play_url);
                    intent.putExtra("intent_is_play", intent_is_play);
                    intent.putExtra("intent_is_width", intent_is_width);
                    intent.putExtra("intent_is_height", intent_is_height);
                    intent.putExtra("last_position", seekTime);
                    if (view != null) {
                        androidx.core.app.ActivityOptionsCompat options = androidx.core.app.ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight());
                        androidx.core.content.ContextCompat.startActivity(activity, intent, options.toBundle());
                    } else {
                        activity.startActivity(intent);
                    }
                }

                // Declining does nothing, so the flag stays false and the next mobile play asks
                // again.
                @Override
                public void leftClick() {

                }
            }).show();
        } else if (NetworkUtils.isNetworkAvailable()) {
            // An available network with mobile play allowed opens the player directly, with the same extras as above.
            Intent intent = new Intent(activity, VideoPlayOnlyActivity.class);
            intent.putExtra("video_id", video_id);
            intent.putExtra("state", state);
            intent.putExtra("share_id", share_id);
            intent.putExtra("share_title", share_title);
            intent.putExtra("share_content", share_content);
            intent.putExtra("share_img", share_img);
            intent.putExtra("share_url", share_url);
            intent.putExtra("intent_play_url", intent_play_url);
            intent.putExtra("intent_is_play", intent_is_play);
            intent.putExtra("intent_is_width", intent_is_width);
            intent.putExtra("intent_is_height", intent_is_height);
            intent.putExtra("last_position", seekTime);
            if (view != null) {
                androidx.core.app.ActivityOptionsCompat options = androidx.core.app.ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight());
                androidx.core.content.ContextCompat.startActivity(activity, intent, options.toBundle());
            } else {
                activity.startActivity(intent);
            }
        }
    }


    /**
     * Starts from position 0 and passes the share fields through.
     */
    public static void playWithShareInfo(Activity activity, String videoId, String state, String url,
                                         String isPlay, View view, int width, int height,
                                         String shareId, String shareTitle, String shareContent,
                                         String shareImg, String shareUrl) {
        playVideo(activity, videoId, state, url, isPlay, view, width, height, 0, shareId, shareTitle, shareContent, shareImg, shareUrl);
    }

    public static void playWithDefaults(Activity activity, String videoId, String state, String url,
                                        String isPlay, View view, int width, int height) {
        // Starts from position 0 with all share fields null.
        playVideo(activity, videoId, state, url, isPlay, view, width, height, 0, null, null, null, null, null);
    }

    public static void routeLink(Activity activity, String url, String appId, String gvPosition, String videoId) {
        routeBmLink(activity, url, appId, gvPosition, videoId);
    }

    public static void routeAppLink(Activity activity, String url, String appId) {
        // Passes null for gvPosition and videoId, so neither key is added to the bundle.
        routeBmLink(activity, url, appId, null, null);
    }
    /**
     *路由跳转
     * @param url 访问应用的链接
     */
    public static void routeBmLink(Activity activity, String url, String appId, String gvPosition, String videoId) {
        if (url == null) {
            return;
        }
        if (url.contains("bm://")) {
            String link = url.split("[?]")[0];
            String des = link.split("//")[1];
            String[] param = {};
            if (url.contains("?"))
                param = url.split("[?]")[1].split("&");
            Bundle bundle = new Bundle();
            String des2 = "";
            // app.details and shareapp.details open the same route; only the names listed here are
            // routable.
            switch (des) {
                case "app.details":
                case "shareapp.details":
                    des2 = "/appCenter/BmAppDetailActivity";
                    break;
                case "gm.details":
                    des2 = "/ui/BmAppGmDetailActivity";
                    break;
                // An unknown destination shows a toast and leaves the route empty, and no
                // navigation is attempted.
                default:
                    ToastHelper.showToast(activity, "无此跳转页面");
                    des2 = "";
                    return;
            }
            if (param.length > 0) {
                for (int i = 0; i < param.length; i++) {
                    // A pair without = or with an empty value, such as tab or tab=, gets an empty
                    // string value. Text after a second = is dropped, so a=b=c stores a as b.
                    String[] pp = param[i].split("=");
                    if (pp.length < 2) pp = new String[]{pp.length > 0 ? pp[0] : "", ""};
                    // The literal value null for appId is a slot for the caller's appId. If the
                    // caller has none, the routing is abandoned entirely, even for a known
                    // destination.
                    if (TextUtils.equals("appId", pp[0]) && pp[1].equals("null")) {
                        if (TextUtils.isEmpty(appId)) {
                            return;
                        }
                        bundle.putString(pp[0], appId);
                    } else {
                        // A repeated key keeps its last value, because putString overwrites.
                        bundle.putString(pp[0], pp[1]);
                    }
                }
            }
            // These are added after the url parameters, so they override any same-named key from
            // the link.
            if (!TextUtils.isEmpty(gvPosition)) {
                bundle.putString("gvPosition", gvPosition);
            }
            if (!TextUtils.isEmpty(videoId)) {
                bundle.putString("videoId", videoId);
            }
            // ARouter resolves des2 to its registered page and passes the bundle along as its
            // extras.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build(des2).with(bundle).navigation();
        }

    }
}
