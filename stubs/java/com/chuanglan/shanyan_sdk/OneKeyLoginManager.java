// Stand-in for the ShanYan one-key login SDK (vendor SDK, not served): OneKeyLoginManager. No
// carrier sign-in page is ever opened here, so there is nothing to close or unhook.
package com.chuanglan.shanyan_sdk;

public class OneKeyLoginManager {
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void finishAuthActivity() {
    }

    public void removeAllListener() {
    }
}
