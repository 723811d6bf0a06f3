/*
 * Builds a new mutable parameter map on each call. authParams holds the same platform_id and
 * statistics_no pairs as basicParams, plus token and imei.
 */
package braroria.player;

import android.content.Context;

import app.download.okhttp.SystemUserCache;
import app.util.DeviceInfoUtil;
import app.util.DeviceUtil;

import java.util.HashMap;
import java.util.Map;

public class RequestParams {
    public static Map<String, String> basicParams(Context context) {
        Map<String, String> pairs = new HashMap<>();
        pairs.put("platform_id", "1");
        pairs.put("statistics_no", DeviceInfoUtil.getStatisticsNo(context));
        return pairs;
    }

    public static Map<String, String> authParams(Context context) {
        Map<String, String> pairs = new HashMap<>();
        // String.valueOf turns a null token into the text "null" instead of failing.
        pairs.put("token", String.valueOf(SystemUserCache.getSystemUserCache().token));
        pairs.put("platform_id", "1");
        pairs.put("statistics_no", DeviceInfoUtil.getStatisticsNo(context));
        pairs.put("imei",DeviceUtil.helper.getImei(context));
        return pairs;
    }
}
