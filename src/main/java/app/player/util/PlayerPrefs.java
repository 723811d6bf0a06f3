/*
 * Stores the autoplay switch as a boolean in the private preference file named by PREF_NAME.
 * Autoplay defaults to on when the key has never been written. putBoolean writes with commit,
 * which is synchronous, so a read right after it sees the new value.
 */
package app.player.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 总设置
 */

public class PlayerPrefs {

    public static final String PREF_NAME = "pref_setting";

    public static final String KEY_AUTOPLAY = "bm_video_autoplay_switch";

    public static boolean isAutoPlay(Context context) {

        return getBoolean2(context, PREF_NAME, KEY_AUTOPLAY, true);
    }

    /**
     * The Boolean is unboxed when stored, so passing null throws a NullPointerException.
     */
    public static void setAutoPlay(Context context, Boolean isAutoPlay) {
        putBoolean(context,PREF_NAME, KEY_AUTOPLAY, isAutoPlay);

    }

    /**
     * 存入boolean值
     */
    public static void putBoolean(Context context, String name, String name_key, Boolean name_value) {
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(name_key, name_value);
        edit.commit();
    }

    /**
     * The supplied default is returned only when the key is absent from the file.
     */
    public static boolean getBoolean2(Context context, String name, String name_key,
                                      Boolean nameBoolean) {
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return sp.getBoolean(name_key, nameBoolean);
    }

}
