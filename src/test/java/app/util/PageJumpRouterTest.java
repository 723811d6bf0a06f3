/*
 * Checks that parseJumpParams copies a jump URL's query parameters into the caller's Bundle as
 * strings and drops an appId whose value is the text null.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageJumpRouterTest {

    @Test
    public void jumpUrlParamsGoIntoTheBundleButANullAppId() {
        Bundle extra = new Bundle();
        extra.putString("from", "home");
        // The "from" entry already in the extra Bundle ends up in the result next to the parsed id
        // 3 and dataId 7.
        Bundle params = PageJumpRouter.INSTANCE.parseJumpParams("bm://app.details?appId=null&id=3&dataId=7", extra);
        assertEquals("3", params.getString("id"));
        assertEquals("7", params.getString("dataId"));
        assertEquals("home", params.getString("from"));
        assertFalse(params.containsKey("appId"));
    }
}
