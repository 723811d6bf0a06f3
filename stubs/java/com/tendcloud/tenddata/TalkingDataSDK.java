// Stand-in for the TalkingData analytics SDK (vendor SDK, not served): TalkingDataSDK. Nothing is
// reported; the calls only let the screens run.
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.Map;

public class TalkingDataSDK {
    private TalkingDataSDK() {
    }

    public static void onPageBegin(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }

    public static void onEvent(Context context, String eventId, Map<String, Object> params) {
    }
}
