/*
 * Calls IntentPageJumpUtil on a bare activity and reads the intent it started from that activity's
 * shadow. The rebate link must start RebateActivity with its from query value as an extra, even
 * with a trailing ampersand; the first test then opens that page and checks its can-apply tab
 * against the stub's data for player01. The last test checks that the web-view opener adds the
 * access token to a URL on the stub server's address but not to an outside one.
 */
package app.pagejump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.mvp.ui.activity.rebate.RebateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/** A rebate link opens the rebate page, whose can-apply tab lists the user's games with the activities still open to them. */
@RunWith(RobolectricTestRunner.class)
public class IntentPageJumpUtilTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void rebateLinkOpensTheRebatePageWithTheGamesToApplyFor() throws Exception {
        AppDriver.signIn("player01", "abc123");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IntentPageJumpUtil.INSTANCE.openJumpUrl(host, "bm://rebate.application.home?from=mine", null);
        // The intent is read from the host's own shadow, since the jump started it from that
        // activity.
        Intent intent = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(RebateActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("mine", intent.getStringExtra("from"));
        RebateActivity page = (RebateActivity) AppDriver.open(intent);

        // player01 applied for 11 and 12: game 1's other two activities are left, one of each type
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(page.getWindow().getDecorView()).contains("星海征途"), 20, 20000));
        // The rendered texts come in view order, which the badge check relies on: the badge is
        // taken as the text right after the tab label.
        List<String> texts = AppDriver.texts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("自助返利"));
        assertTrue(texts.toString(), texts.contains("活动申报"));
        assertTrue(texts.toString(), !texts.contains("剑影江湖"));
        // the can-apply tab's badge counts them
        assertEquals("2", texts.get(texts.indexOf("可申请") + 1));
    }

    @Test
    public void linkWithATrailingAmpersandStillOpensItsPage() throws Exception {
        AppDriver.signIn("player01", "abc123");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The trailing ampersand leaves an empty parameter after from, which the link parsing must
        // tolerate.
        IntentPageJumpUtil.INSTANCE.openJumpUrl(host, "bm://rebate.application.home?from=mine&", null);
        Intent intent = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(RebateActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("mine", intent.getStringExtra("from"));
    }

    @Test
    public void onlyTheAppsOwnPagesGetTheUsersAccessToken() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // For a host outside the app, the url extra must carry no AccessToken parameter.
        IntentPageJumpUtil.INSTANCE.openWebViewWithEvent(host, "https://example.com/news.html", 1L);
        String other = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity().getStringExtra("url");
        assertTrue(other, !other.contains("AccessToken"));
        // The stub's own address, built from its port, counts as the app's page, so the token is
        // added as a further query parameter.
        IntentPageJumpUtil.INSTANCE.openWebViewWithEvent(host, "http://127.0.0.1:" + StubServer.port() + "/h5/activity/csust", 1L);
        String own = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity().getStringExtra("url");
        assertTrue(own, own.contains("&AccessToken="));
    }
}
