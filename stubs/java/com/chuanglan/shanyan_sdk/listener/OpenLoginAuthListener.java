// Stand-in for the ShanYan one-key login SDK (vendor SDK, not served): the answer to opening the
// carrier sign-in page (code 1000: the page is up).
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
