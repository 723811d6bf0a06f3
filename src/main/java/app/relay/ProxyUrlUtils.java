package app.relay;

public class ProxyUrlUtils {

    /**
     * Returns pUrl unchanged for non-proxy input, for a missing or empty url parameter, or when
     * decoding yields an empty string; any exception, such as null input or malformed Base64,
     * returns an empty string instead.
     */
    public static String resolveProxyUrl(String pUrl) {
        String url = "";
        try {
            android.net.Uri tUri = android.net.Uri.parse(pUrl);
            // check if the url is a http proxy url.
            if (!pUrl.startsWith("http://127.0.0.1")) {
                SdkLog.logError("TitanSDK", "not pUrl-1: " + pUrl);
                return pUrl;
            }
            String param = tUri.getQueryParameter("url");
            if (param == null || param.equals("")) {
                SdkLog.logError("TitanSDK", "not pUrl-2: " + pUrl);
                return pUrl;
            }
            // resolve the base64 str to normal format.
            url = decodeBase64(param);
            if (url == null || url.equals("")) {
                SdkLog.logError("TitanSDK", "not pUrl-3: " + pUrl);
                return pUrl;
            }

            SdkLog.logDebug("TitanSDK", String.format("url: %s -> %s", pUrl, url));
        } catch (Throwable e) {
            SdkLog.logErrorWithThrowable("TitanSDK", "invalid: " + pUrl, e);
            return "";
        }
        return url;
    }

    public static String encodeBase64(String input) {
        // Both helpers use the platform default charset to convert between the string and its
        // bytes.
        return android.util.Base64.encodeToString(input.getBytes(),
                android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP | android.util.Base64.NO_PADDING);
    }

    public static String decodeBase64(String base64) {
        return new String(
                android.util.Base64.decode(base64,
                        android.util.Base64.URL_SAFE));
    }
}
