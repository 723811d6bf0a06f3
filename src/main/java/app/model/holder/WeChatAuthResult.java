/*
 * Pairs a result string with a SendAuth.Resp response. Both are set by the constructor and can be
 * replaced by the setters, and neither has a null check, so either one may be null.
 */
package app.model.holder;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class WeChatAuthResult {

    public String result;
    public SendAuth.Resp response;

    public WeChatAuthResult(String result, SendAuth.Resp response) {
        this.result = result;
        this.response = response;
    }

    public SendAuth.Resp getResponse() {
        return response;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setResponse(SendAuth.Resp response) {
        this.response = response;
    }
}
