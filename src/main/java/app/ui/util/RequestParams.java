package app.ui.util;

import android.content.Context;

import app.base.vm.BaseApplication;
import app.download.okhttp.SystemUserCache;
import app.util.DeviceInfoUtil;
import app.util.DeviceUtil;
import app.util.PublicParamsUtils;

import java.util.HashMap;
import java.util.Map;

public class RequestParams {
    /**
     * For callers written against a companion object: RequestParams.Companion.getCommonParams(...).
     */
    public static final Companion Companion = new Companion();

    public Context context;

    /**
     * b_user_id and token are added only when a user cache exists. auth and imei are always added,
     * and imei uses the application context.
     */
    public static HashMap<String, String> getCommonParams() {

        HashMap<String, String> hashMap = new HashMap<>();
        SystemUserCache userCache = SystemUserCache.getSystemUserCache();
        if (userCache != null) {
            hashMap.put("b_user_id",userCache.id+"");
            hashMap.put("token", userCache.token);
        }
        hashMap.put("auth", "1");
        hashMap.put("imei", DeviceUtil.helper.getImei(BaseApplication.baseApplication));
        return hashMap;
    }

    /**
     * The public parameters of a request: the device and app values of
     * PublicParamsUtils.buildBaseParams, plus userId and token when a user is signed in. Each call
     * returns a new map, so callers add their own entries to it.
     */
    public static HashMap<String, String> getCommonParams(Context context) {
        HashMap<String, String> map = new HashMap<>(PublicParamsUtils.Companion.buildBaseParams(context));
        SystemUserCache userCache = SystemUserCache.getSystemUserCache();
        if (userCache != null) {
            map.put("userId", userCache.id + "");
            map.put("token", userCache.token);
        }
        return map;
    }

    /**
     * The same parameters as getCommonParams(Context), for requests whose values are not all
     * strings.
     */
    public static HashMap<String, Object> getObjectParams(Context context) {
        return new HashMap<>(getCommonParams(context));
    }

    /** The public parameters (getCommonParams) for requests whose values are not all strings. */
    public static HashMap<String, Object> commonParams(Context context) {
        return getObjectParams(context);
    }

    /** The public parameters (getCommonParams) of a request the server checks the caller of. */
    public static HashMap<String, String> sign(Context context) {
        return getCommonParams(context);
    }

    public static Map<String, String> getDeviceParams(Context context) {
        Map<String, String> map = new HashMap<>();
        //设备ID
        map.put("imei", DeviceUtil.helper.getImei(context));
        //用户token
        SystemUserCache userCache = SystemUserCache.getSystemUserCache();
        if (userCache != null) {
            map.put("token", userCache.token);
        }
        // platform_id is always the fixed value 1.
        map.put("platform_id", String.valueOf(1));
        map.put("statistics_no", DeviceInfoUtil.getChannelForMode(context));


        return map;
    }

    public static final class Companion {
        private Companion() {
        }

        public HashMap<String, String> getCommonParams(Context context) {
            return RequestParams.getCommonParams(context);
        }

        public HashMap<String, String> getParams(Context context) {
            return RequestParams.getCommonParams(context);
        }

        public HashMap<String, Object> getObjectParams(Context context) {
            return RequestParams.getObjectParams(context);
        }

        /**
         * The public parameters of a request made for user, plus one entry for each "name=value"
         * pair (split at the first '=').
         */
        public Map<String, String> buildParams(Context context, SystemUserCache user, String... pairs) {
            HashMap<String, String> map = RequestParams.getCommonParams(context);
            if (user != null) {
                map.put("userId", user.id + "");
                map.put("token", user.token);
            }
            for (String pair : pairs) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    map.put(pair.substring(0, i), pair.substring(i + 1));
                }
            }
            return map;
        }

        public HashMap<String, Object> commonParams(Context context) {
            return RequestParams.commonParams(context);
        }

        /** The public parameters (getCommonParams) for requests whose values are not all strings. */
        public HashMap<String, Object> buildBasicParams(Context context) {
            return RequestParams.commonParams(context);
        }

        /**
         * The public parameters of a request the server checks the time of: commonParams (of the
         * application when context is null) plus the time it was made ("timestamp", ms).
         */
        public HashMap<String, Object> buildTimedSignParams(Context context) {
            HashMap<String, Object> map = RequestParams.commonParams(context != null ? context : BaseApplication.getContext());
            map.put("timestamp", System.currentTimeMillis());
            return map;
        }
    }
}
