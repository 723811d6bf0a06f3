package app.util;

import android.app.Activity;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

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
        // Only shows a toast when the app is missing and reports nothing back. Media other than
        // these four are not checked.
        if (SHARE_MEDIA.WEIXIN == share_media && !UMShareAPI.get(context).isInstall(context, SHARE_MEDIA.WEIXIN)) {
            ToastHelper.showToast(context, "未安装微信");
        } else if (SHARE_MEDIA.QQ == share_media && !UMShareAPI.get(context).isInstall(context, SHARE_MEDIA.QQ)) {
            ToastHelper.showToast(context, "未安装QQ");
        } else if (SHARE_MEDIA.QZONE == share_media && !UMShareAPI.get(context).isInstall(context, SHARE_MEDIA.QZONE)) {
            // Qzone reuses the QQ message, and WEIXIN_CIRCLE below reuses the WeChat one.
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

}
