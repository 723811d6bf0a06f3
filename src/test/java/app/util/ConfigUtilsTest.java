/*
 * Checks that flags, strings and string lists written through ConfigUtils and SPUtils are read
 * back from one shared key-value store, with each test starting from an empty store.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torvenix.pellanix.basecommons.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ConfigUtilsTest {

    @Test
    public void firstStartFlagIsSetOnce() {
        // Clearing first makes the unset flag read false, whatever an earlier test left behind.
        KvStore.clearAll();
        assertFalse(ConfigUtils.getBoolean("isNotFirstStart"));
        ConfigUtils.putBoolean("isNotFirstStart", true);
        assertTrue(ConfigUtils.getBoolean("isNotFirstStart"));
    }

    @Test
    public void oneStoreForConfigAndSpUtils() {
        KvStore.clearAll();
        // written by the main screen, read at the next start
        SPUtils.putBoolean("sdk_in_main_activity", true);
        assertTrue(ConfigUtils.getBoolean("sdk_in_main_activity"));
        // A null string is read back as the empty string, not as null.
        ConfigUtils.putString("bamen_app_filings", null);
        assertEquals("", ConfigUtils.getString("bamen_app_filings"));

        // The list is written and read with the same two extra key names; removing only its main
        // key is enough for the read to come back empty.
        SPUtils.putStringList("updateUserList", "listSize", "userId", Arrays.asList("1", "2"));
        assertEquals(Arrays.asList("1", "2"), SPUtils.getStringList("updateUserList", "listSize", "userId"));
        SPUtils.remove("updateUserList");
        assertTrue(SPUtils.getStringList("updateUserList", "listSize", "userId").isEmpty());
    }
}
