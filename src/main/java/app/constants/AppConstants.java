/*
 * Holds shared codes for post types, statuses, on/off flags, media kinds, sort orders, display
 * modes and error categories, along with request identity values.
 */
package app.constants;

/**
 * 应用常量类
 */
public class AppConstants {
    
    /**
     * Most codes are strings, so compare them with equals and not ==.
     */
    public static final String TYPE_NORMAL = "1";
    
    public static final String TYPE_ESSENCE = "2";
    
    public static final String TYPE_TOP = "3";
    
    public static final String REPLY_CODE = "101";
    
    public static final String STATUS_OPEN = "1";
    
    public static final String STATUS_CLOSED = "0";
    
    public static final String STATUS_PENDING = "2";
    
    /**
     * Unlike the rest, this field and the next four are not final. Code can reassign them at
     * runtime, and every reader then sees the new value.
     */
    public static String PLATFORM = "Android";
    
    public static int SOURCE_ID = 1;
    
    public static int FROM_TYPE = 0;
    
    public static int FROM_SUB_TYPE = 0;
    
    public static String CHANNEL = "1";
    
    /**
     * Error categories are consecutive ints from 1001 to 1005.
     */
    public static final int ERROR_NETWORK = 1001;
    public static final int ERROR_SERVER = 1002;
    public static final int ERROR_TIMEOUT = 1003;
    public static final int ERROR_PARSE = 1004;
    public static final int ERROR_UNKNOWN = 1005;
    
    public static final String FLAG_OFF = "0";
    
    public static final String FLAG_ON = "1";
    
    public static final String MEDIA_IMAGE = "1";
    
    public static final String MEDIA_VIDEO = "1";
    
    public static final String MEDIA_AUDIO = "2";
    
    public static final String MEDIA_FILE = "3";
    
    public static final String MEDIA_LINK = "4";
    
    public static final String MEDIA_EMOJI = "5";
    
    public static final String MEDIA_GIF = "6";
    
    /**
     * Sort codes start at "4", so they share values with codes in other groups. Compare them only
     * within their own group.
     */
    public static final String SORT_NEW = "4";
    
    public static final String SORT_HOT = "5";
    
    public static final String SORT_REPLY = "6";
    
    public static final String SORT_VIEW = "7";
    
    public static final String SORT_REWARD = "8";
    
    public static final String MODE_LIST = "1";
    
    public static final String MODE_DETAIL = "2";
    
}
