/*
 * Builds the shared request parameters in a new HashMap on each call: the device IMEI, the cached
 * user token, a fixed platform_id of "1" and the device statistics number.
 */
package app.forum.util;

import android.content.Context;

import app.download.okhttp.UserInfoCache;
import app.util.DeviceInfoUtil;
import app.util.DeviceUtil;

import java.util.HashMap;
import java.util.Map;

public class CommonParams {

    public static Map<String, String> buildCommonParams(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("imei", DeviceUtil.getImei(context));
        params.put("token", UserInfoCache.loadUserCache().token);
        params.put("platform_id", String.valueOf(1));
        String statisticsNo = DeviceInfoUtil.getStatisticsNo(context);
        params.put("statistics_no", statisticsNo);
        return params;
    }
}
