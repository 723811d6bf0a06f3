/*
 * Wraps a WeChat SDK SendAuth.Resp so it can be posted as an event; the no-argument constructor
 * leaves resp null.
 */
package com.torvenix.pellanix.basecommons.eventbus;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

/** WeChat's answer to a sign-in request. */
public class WxRespEvent {
    public SendAuth.Resp resp;

    public WxRespEvent() {
    }

    public WxRespEvent(SendAuth.Resp resp) {
        this.resp = resp;
    }

    public SendAuth.Resp getResp() {
        return resp;
    }

    public void setResp(SendAuth.Resp resp) {
        this.resp = resp;
    }
}
