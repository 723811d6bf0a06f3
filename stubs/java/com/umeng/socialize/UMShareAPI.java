// Stand-in for the Umeng share/social SDK (vendor SDK, not served): UMShareAPI. A WeChat profile
// request goes to WeChat as a SendAuth.Req through the served WeChat SDK, and WeChat answers the app's
// own callback (.wxapi.WXEntryActivity), not the listener. Other third-party sign-ins
// cannot be reached from here, so by default a profile request reports an error to its listener; a
// test's own call to setPlatformAccount makes it hand that profile (uid, name, iconurl, gender...) to
// onComplete instead (with QQ's openid and Sina's id beside its uid), as the SDK does after the user
// authorizes. Revoking a sign-in succeeds at once (nothing is held); isInstall asks the package
// manager for the platform's app.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static UMShareAPI sInstance;
    private static volatile Map<String, String> platformAccount;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /** For tests: the profile the platform hands back after authorizing; null (the default) refuses. */
    public static void setPlatformAccount(Map<String, String> account) {
        platformAccount = account;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        if (activity == null || platform == null) {
            return false;
        }
        try {
            activity.getPackageManager().getPackageInfo(platform.getClientPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        if (platform == SHARE_MEDIA.WEIXIN) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            WXAPIFactory.createWXAPI(activity, null, true).sendReq(req);
            return;
        }
        Map<String, String> account = platformAccount;
        if (account != null) {
            Map<String, String> profile = new HashMap<>(account);
            // beside uid, the SDK hands back the platform's own key for it: QQ's openid, Sina's id
            String uid = profile.get("uid");
            if (uid != null) {
                profile.putIfAbsent("openid", uid);
                profile.putIfAbsent("id", uid);
            }
            listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, profile);
            return;
        }
        listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE,
                new UnsupportedOperationException("第三方登录服务不可用: " + platform));
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onStart(platform);
            listener.onComplete(platform, UMAuthListener.ACTION_DELETE, Collections.<String, String>emptyMap());
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Nothing is held, so there is nothing to release. */
    public void release() {
    }
}
