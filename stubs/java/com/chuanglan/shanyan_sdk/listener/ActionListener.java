// Stand-in for the ShanYan one-key login SDK (vendor SDK, not served): taps on the sign-in page
// (type 2: the agreement box, code 1 ticked, 0 not).
package com.chuanglan.shanyan_sdk.listener;

public interface ActionListener {
    void ActionListner(int type, int code, String message);
}
