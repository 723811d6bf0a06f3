// Stand-in for the ShanYan one-key login SDK (vendor SDK, not served): the answer to the one-key
// button (code 1000: result is {"token": ...} for the app's server; 1011: the user closed the page).
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
