package com.torvenix.pellanix.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torvenix.pellanix.basecommons.eventbus.WXLoginEvent;
import com.torvenix.pellanix.basecommons.eventbus.WxRespEvent;
import com.torvenix.pellanix.usercenter.R;

import org.greenrobot.eventbus.EventBus;

import app.core.base.config.AppConfig;
import app.model.holder.WeChatAuthResult;

/**
 * WeChat's callback (the WeChat SDK answers the app at its application id's .wxapi.WXEntryActivity).
 * An authorization's answer goes to whoever asked for it, by the flag its sender set: the one-key
 * sign-in (WeChatAuthResult), the sign-in page (WxRespEvent), else a binding (WXLoginEvent with the
 * code). A refusal or a cancel carries no answer (no Resp, no code).
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, getString(R.string.wx_share_appid), true).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (!(resp instanceof SendAuth.Resp)) {
            return;
        }
        SendAuth.Resp auth = resp.errCode == BaseResp.ErrCode.ERR_OK ? (SendAuth.Resp) resp : null;
        if (AppConfig.isWxAuthLogin) {
            EventBus.getDefault().post(new WeChatAuthResult(getString(auth != null ? R.string.authorize_success : R.string.binding_failed), auth));
        } else if (AppConfig.isWechatAuthLogin) {
            EventBus.getDefault().post(new WxRespEvent(auth));
        } else {
            EventBus.getDefault().post(new WXLoginEvent(auth != null ? auth.code : null));
        }
        AppConfig.isWxAuthLogin = false;
        AppConfig.isWechatAuthLogin = false;
    }
}
