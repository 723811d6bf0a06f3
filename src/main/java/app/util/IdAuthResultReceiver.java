/*
 * Handles the result intent of an identity authentication flow. Non-empty idCardAuthData is posted
 * on the default EventBus as an IdentityAuthEvent. Otherwise a non-empty resultCode leads to a
 * toast, and for one code the user is also sent to a browser chooser showing an install guide
 * page. When both extras are empty, nothing happens.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.torvenix.pellanix.basecommons.eventbus.usercenter.IdentityAuthEvent;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public final class IdAuthResultReceiver {
    @NotNull
    public static final IdAuthResultReceiver INSTANCE = new IdAuthResultReceiver();

    public final void handleResult(@NotNull Context context, @NotNull Intent intent) {
        String resultCode = intent.getStringExtra("resultCode");
        String idCardAuthData = intent.getStringExtra("idCardAuthData");
        if (!TextUtils.isEmpty(idCardAuthData)) {
            EventBus eventBus = EventBus.getDefault();
            if (idCardAuthData == null) {
                idCardAuthData = "";
            }
            eventBus.post(new IdentityAuthEvent(idCardAuthData));
        } else if (!TextUtils.isEmpty(resultCode)) {
            // This result code means the identity authentication app is not installed
            if (Intrinsics.areEqual(resultCode, "C0412002")) {
                ToastHelper.showToast("请先安装国家网络身份认证APP");
                Intent browserIntent = new Intent();
                browserIntent.setAction("android.intent.action.VIEW");
                browserIntent.setData(Uri.parse("https://cdnrefresh.ctdidcii.cn/w1/WHClient_H5/Install/InstallGuide.html"));
                // Checks that some activity can handle the VIEW intent before starting the
                // chooser. Otherwise it shows an error toast and skips startActivity.
                if (browserIntent.resolveActivity(context.getPackageManager()) != null) {
                    browserIntent.resolveActivity(context.getPackageManager());
                    context.startActivity(Intent.createChooser(browserIntent, "请选择浏览器"));
                    return;
                } else {
                    ToastHelper.showToast("链接错误或无浏览器");
                    return;
                }
            }
            // Any other non-empty code gets the generic failure toast.
            ToastHelper.showToast("授权失败~");
        }
    }
}
