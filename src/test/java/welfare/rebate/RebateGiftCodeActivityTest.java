/*
 * Signs in as player01, opens the rebate gift-code activity from an explicit Intent and waits
 * until one of the user's codes shows. It then checks from the order of the page's texts that code
 * B2 comes before code A1, that the gift name shows, and that code C3, which belongs to player02,
 * is absent.
 */
package welfare.rebate;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.valrito.ui.activity.rebate.RebateGiftCodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.StubServer;

/** The rebate gift-code page lists the signed-in user's gift codes from the server, newest first. */
@RunWith(RobolectricTestRunner.class)
public class RebateGiftCodeActivityTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void listsTheUsersGiftCodesNewestFirst() throws Exception {
        AppDriver.signIn("player01", "abc123");
        RebateGiftCodeActivity page = (RebateGiftCodeActivity) AppDriver.open(
                new Intent(RuntimeEnvironment.getApplication(), RebateGiftCodeActivity.class));

        // The list loads from the server asynchronously, so the test polls until code A1 has been
        // bound before reading the rest.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(page.getWindow().getDecorView()).contains("礼包码：FLDJ2025A1"), 20, 20000));
        List<String> texts = AppDriver.texts(page.getWindow().getDecorView());
        // player01's two codes, the later one first; player02's is not there
        assertTrue(texts.toString(), texts.contains("礼包码：FLDJ2025B2"));
        // Order is judged by position in the collected text list: B2 must come before A1.
        assertTrue(texts.toString(), texts.indexOf("礼包码：FLDJ2025B2") < texts.indexOf("礼包码：FLDJ2025A1"));
        assertTrue(texts.toString(), texts.contains("累充返利道具礼包"));
        assertTrue(texts.toString(), !texts.contains("礼包码：FLDJ2025C3"));
    }
}
