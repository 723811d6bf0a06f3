// Stand-in for the ShanYan one-key login SDK (vendor SDK, not served): OneKeyLoginManager. There is
// no carrier here, so by default opening the sign-in page is refused (code 1023, as when the SIM's
// number cannot be had) and nothing else is called. A test's own call to setCarrierToken makes it
// answer as the SDK does when the user taps the one-key button: the page opens (1000), the box is
// ticked, and the login listener gets 1000 with that token for the app's server.
package com.chuanglan.shanyan_sdk;

import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class OneKeyLoginManager {
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private static volatile String carrierToken;

    private ShanYanUIConfig config;
    private ActionListener actionListener;
    private OneKeyLoginListener loginListener;
    private boolean pageOpen;

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    /** For tests: the token the carrier hands out for this phone; null (the default) refuses. */
    public static void setCarrierToken(String token) {
        carrierToken = token;
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
        this.config = config;
    }

    public ShanYanUIConfig getAuthThemeConfig() {
        return config;
    }

    public void setActionListener(ActionListener listener) {
        this.actionListener = listener;
    }

    public void openLoginAuth(boolean autoFinish, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        String token = carrierToken;
        if (token == null) {
            if (openListener != null) openListener.getOpenLoginAuthStatus(1023, "{\"innerDesc\":\"获取本机号码失败\"}");
            return;
        }
        pageOpen = true;
        this.loginListener = loginListener;
        if (openListener != null) openListener.getOpenLoginAuthStatus(1000, "{}");
        if (actionListener != null) actionListener.ActionListner(2, 1, "checked");
        String result;
        try {
            result = new JSONObject().put("token", token).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (loginListener != null && pageOpen) loginListener.getOneKeyLoginStatus(1000, result);
    }

    public void finishAuthActivity() {
        pageOpen = false;
    }

    public void removeAllListener() {
        actionListener = null;
        loginListener = null;
    }
}
