/*
 * Records whether each one-time guide has been shown. Flags are stored under the NOVICE_GUIDE_KEY
 * group in CopywritingPrefs, with an in-memory map in front. Asking has a side effect: the first
 * call for a key reports the stored state and then marks the guide as shown.
 */
package app.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class GuideShownTracker {
    public static String NOVICE_GUIDE_KEY = "modnoviceguide";
    public static String TAB_BRARORIA_HOME_KEY = "tab_braroria_home";
    public static String RECOVERY_ACCOUNT_KEY = "recovery_acount";
    public static String FRAGMENT_MY_BRARORIA_KEY = "fragment_my_braroria";
    public static String FRAGMENT_MY_COMMUNITY_KEY = "fragment_my_community";
    public static String SHAHE_HOME_GRID_ITEM_KEY = "key_shahe_home_grid_item";
    public static String SHAHE_HOME_TO_LOCAL_KEY = "key_shahe_home_to_local";
    public static String SHAHE_HOME_GRID_ITEM_STARTUP_DEL_KEY = "key_shahe_home_grid_item_startupanddel";
    public static String SHAHE_STARTUP_INSTALL_LOCAL_KEY = "key_shahe_startup_installlocal";
    public static String SHAHE_BTN_STARTUP_KEY = "key_shahe_btn_startup";
    public static String SHAHE_RECOMMEND_INSTALL_MOD_KEY = "key_shahe_recommend_install_mod";
    public static String NOVICE_GUIDE_HOME_PAGE_KEY = "key_novice_guide_home_page";
    public static String NOVICE_GUIDE_MINE_PAGE_KEY = "key_novice_guide_mine_page";
    public static String NOVICE_GUIDE_VIP_CENTER_KEY = "key_novice_guide_vip_center";

    /**
     * A process-wide map with no synchronization. After the first call for a key it holds true, so
     * later calls in the same process return true without reading prefs.
     */
    public static Map<String,Boolean> shownGuideCache = new HashMap<>();

    /**
     * 判断是否已经弹出过新手引导
     */
    public static boolean wasGuideShown(Context context, String guideKey) {
        if(shownGuideCache.containsKey(guideKey)){
            return shownGuideCache.get(guideKey);
        }

        // Example: on a fresh install the first call reads false, stores true and returns false. A
        // second call returns true from the cache, and after a restart the call returns true from
        // prefs.
        boolean wasShown = CopywritingPrefs.getBoolean(context, NOVICE_GUIDE_KEY, guideKey);
        shownGuideCache.put(guideKey,true);
        if(!wasShown){
            CopywritingPrefs.putBoolean(context,NOVICE_GUIDE_KEY,guideKey,true);
        }
        return wasShown;
    }
}
