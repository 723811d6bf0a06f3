/*
 * Robolectric tests for CacheManager, a context-based key-value cache. Values put with a lifetime
 * in seconds are returned until it runs out and null after that. Plain objects round-trip through
 * get, and remove drops a key. A value put through the getInstance cache is also read through
 * getCache.
 */
package app.download.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void valueSavedWithTtlIsReadBeforeExpiryAndGoneAfter() throws Exception {
        CacheManager cache = CacheManager.getInstance(context);
        // the splash ad is kept for three days
        cache.put("advObject", "{\"id\":7}", 259200);
        assertEquals("{\"id\":7}", cache.getAsString("advObject"));

        cache.put("register_user", "register", 1);
        assertEquals("register", cache.getAsString("register_user"));
        // 1100 ms passes the one-second lifetime of register_user, while advObject stays well
        // within its own.
        Thread.sleep(1100);
        assertNull(cache.getAsString("register_user"));
        assertEquals("{\"id\":7}", CacheManager.getCache(context).getAsString("advObject"));
    }

    @Test
    public void removedAndObjectValues() {
        CacheManager cache = CacheManager.getInstance(context);
        cache.put("homeOneData", new ArrayList<>(Arrays.asList("a", "b")));
        // The list comes back equal by content.
        assertEquals(Arrays.asList("a", "b"), cache.get("homeOneData"));
        cache.remove("homeOneData");
        // After remove, get returns null just as for a key never stored.
        assertNull(cache.get("homeOneData"));
    }
}
