// Stand-in for the Umeng analytics SDK (vendor SDK, not served): MobclickAgent. Page statistics are
// not collected here; the calls only let the screens run.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }
}
