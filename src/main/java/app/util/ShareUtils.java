/*
 * Opens a share board for a web link and reports the outcome by toast: success and cancel each get
 * a message, and an error is explained only when the platform's app is missing. shareWeb builds
 * the UMWeb, attaches the listener and opens the board; the listener's methods then report what
 * happened.
 */
package app.util;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 友盟分享 工具
 */
public final class ShareUtils {
    @NotNull
    public static final ShareUtils instance = new ShareUtils();

    public ShareUtils() {
    }

    @JvmStatic
    public static final void checkInstalled(@Nullable Activity context, @NotNull SHARE_MEDIA share_media) {
        Intrinsics.checkNotNullParameter(share_media, "share_media");
        if (SHARE_MEDIA.WEIXIN == share_media && !UMShareAPI.get(context).isInstall(context, SHARE_MEDIA.WEIXIN)) {
            ToastHelper.showToast(context, "未安装微信");
        } else if (SHARE_MEDIA.QQ == share_media && !UMShareAPI.get(context).isInstall(context, SHARE_MEDIA.QQ)) {
            ToastHelper.showToast(context, "未安装QQ");
        } else if (SHARE_MEDIA.QZONE == share_media && !UMShareAPI.get(context).isInstall(context, SHARE_MEDIA.QZONE)) {
            ToastHelper.showToast(context, "未安装QQ");
        } else if (SHARE_MEDIA.WEIXIN_CIRCLE == share_media && !UMShareAPI.get(context).isInstall(context, SHARE_MEDIA.WEIXIN_CIRCLE)) {
            ToastHelper.showToast(context, "未安装微信");
        }
    }

    public final void onShareSuccess(@Nullable Activity context) {
        ToastHelper.showToast(context, "分享成功");
    }


    public final void onShareCancel(@Nullable Activity context) {
        ToastHelper.showToast(context, "分享取消");
    }

    /** The share board with a web link (title, text, an optional picture); the outcome is toasted. */
    public final void shareWeb(@NotNull Activity context, @Nullable String url, @Nullable String title,
                               @Nullable String description, @Nullable String imageUrl) {
        // Passes null as onShared, so only the toasts follow a share.
        shareWeb(context, url, title, description, imageUrl, null);
    }

    /** As above; onShared (if any) runs once the share succeeded. */
    public final void shareWeb(@NotNull Activity context, @Nullable String url, @Nullable String title,
                               @Nullable String description, @Nullable String imageUrl, @Nullable Runnable onShared) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(description);
        // A thumbnail is set only for a non-empty imageUrl; null or "" shares the link without
        // one.
        if (!TextUtils.isEmpty(imageUrl)) {
            web.setThumb(new UMImage(context, imageUrl));
        }
        new ShareAction(context)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        // The success toast comes first, then onShared; neither runs on cancel or
                        // error.
                        onShareSuccess(context);
                        if (onShared != null) onShared.run();
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        // Errors other than a missing app give no message, since checkInstalled is
                        // the only handling.
                        checkInstalled(context, platform);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        onShareCancel(context);
                    }
                })
                .open();
    }
}
