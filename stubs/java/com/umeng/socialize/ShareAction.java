// Stand-in for the Umeng share/social SDK (vendor SDK, not served): ShareAction. open() shows the
// share board as a plain list of the display list's platforms; a pick shares to that platform.
// The platforms' apps can't be reached from here: a share to a platform whose app the package
// manager does not know reports an error (as the SDK does); one whose app is installed is handed
// over and reported done.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** The share board: a pick shares to that platform; closing it shares nothing. */
    public void open() {
        String[] labels = new String[displayList.length];
        for (int i = 0; i < displayList.length; i++) {
            labels[i] = label(displayList[i]);
        }
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(labels, (dialog, which) -> setPlatform(displayList[which]).share())
                .setNegativeButton("取消", null)
                .show();
    }

    public void share() {
        if (listener != null) {
            listener.onStart(platform);
        }
        boolean reached = web != null && UMShareAPI.get(activity).isInstall(activity, platform);
        if (listener == null) {
            return;
        }
        if (reached) {
            listener.onResult(platform);
        } else {
            listener.onError(platform, new IllegalStateException("无法分享到" + label(platform)));
        }
    }

    private static String label(SHARE_MEDIA media) {
        switch (media) {
            case WEIXIN: return "微信";
            case WEIXIN_CIRCLE: return "朋友圈";
            case QQ: return "QQ";
            case QZONE: return "QQ空间";
            default: return "新浪微博";
        }
    }
}
