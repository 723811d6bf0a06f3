/*
 * Drives the launcher activity named by the manifest through several cases: first-run consent,
 * decline, leaving and returning while offline, and the agreement links in the privacy dialog.
 * setUp looks up the launcher class and skips the test through a failed assumption when it is
 * absent. It then clears KvStore so each test starts with no stored consent, and starts the stub
 * server. Tests read the server's request log to check the calls the splash makes.
 */
package com.torvenix.pellanix.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.torvenix.btgame.R;
import com.torvenix.pellanix.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.util.ConfigUtils;
import app.util.KvStore;
import stubserver.StubServer;

/**
 * The start (privacy terms, on toward the main screen) and the agreement pages from the privacy dialog, started from
 * the launcher the manifest names. Skipped while the launcher is not in the build yet.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {
    /**
     * Fully qualified class name that the splash's next intent must name. It is compared as a
     * string against the intent's component.
     */
    private static final String MAIN = "com.torvenix.pellanix.mvp.ui.activity.MainActivity";
    private StubServer server;

    @Before
    public void startServer() {
        try {
            AppDriver.launcherClass();
        } catch (ClassNotFoundException e) {
            // A failed assumption makes JUnit report the test as skipped rather than failed.
            assumeTrue("the launcher is not in the build yet", false);
        }
        KvStore.clearAll(); // a first run: no consent stored
        server = StubServer.start();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    /**
     * Fails with "no privacy dialog" when none shows within the wait. Otherwise it looks the
     * dialog up again and returns it, since the condition only yields a boolean.
     */
    private static Dialog privacyDialog() {
        assertTrue("no privacy dialog", AppDriver.waitUntil(() -> AppDriver.showingDialog() != null, 0, 8000));
        return AppDriver.showingDialog();
    }

    @Test
    public void firstRunAgreeGoesOnToTheMainScreen() throws Exception {
        Activity splash = AppDriver.launch();
        Dialog dialog = privacyDialog();
        assertEquals("游戏中心用户协议与隐私政策", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());

        dialog.findViewById(R.id.tv_confirm).performClick();
        // A one-element array lets the lambda keep the intent it polled, because a lambda cannot
        // assign a local.
        Intent[] next = new Intent[1];
        // The wait's result is not asserted here; the assertNotNull below gives a clearer failure
        // message.
        AppDriver.waitUntil(() -> (next[0] = AppDriver.nextStarted()) != null, 500, 10000);
        assertNotNull("nothing started after agreeing", next[0]);
        assertEquals(MAIN, next[0].getComponent().getClassName());
        // After agreeing, the splash finishes itself as well as starting the main screen.
        assertTrue(splash.isFinishing());
        // The layout page request is already logged by the time the main screen's intent appears.
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("GET api/layout/pages/zksyPeacockPage")));
        // The start report can arrive later, so it is polled for instead of checked once.
        assertTrue(AppDriver.waitUntil(() -> server.received().stream()
                .anyMatch(r -> r.startsWith("POST api/temporary/v1/start-app/report")), 0, 10_000));

        // the consent is kept: the next start asks no more
        AppDriver.launch();
        // The condition is never true, so the call only lets time pass for a dialog to appear.
        // None should.
        AppDriver.waitUntil(() -> false, 200, 1500);
        assertNull(AppDriver.showingDialog());
    }

    @Test
    public void leavingTheSplashOfflineGoesOnOnReturn() throws Exception {
        // Marks the terms as agreed so the splash goes straight on without the dialog.
        ConfigUtils.putBoolean("isNotFirstStart", true); // the terms were agreed on an earlier start
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the device look offline to code that asks
        // ConnectivityManager.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null); // offline
        // An ActivityController is used instead of AppDriver.launch so the test can pause and
        // resume the splash itself.
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(AppDriver.launcherClass()).setup();
        splash.pause(); // the user leaves the app while the splash waits
        AppDriver.waitUntil(() -> false, 200, 4000);
        // While the splash is paused, nothing has been started even after the pause above.
        assertNull(AppDriver.nextStarted());

        splash.resume();
        // Read right after resume, with no wait, so the start has to happen during resume.
        Intent next = AppDriver.nextStarted();
        assertNotNull("the splash stays after the user comes back", next);
        assertEquals(MAIN, next.getComponent().getClassName());
    }

    @Test
    public void declineClosesTheSplashAndAsksAgainNextTime() throws Exception {
        Activity splash = AppDriver.launch();
        // Cancel finishes the splash and starts nothing. Consent is not stored, so the next launch
        // shows the dialog again.
        privacyDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());
        assertNull(AppDriver.nextStarted());

        AppDriver.launch();
        assertNotNull(privacyDialog());
    }

    @Test
    public void agreementLinkInTheDialogOpensItsPage() throws Exception {
        AppDriver.launch();
        TextView content = privacyDialog().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // The test expects exactly two clickable spans, the user agreement first and the privacy
        // policy second.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("《游戏中心隐私政策》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());

        // The span's onClick is called directly rather than through a touch event.
        links[1].onClick(content);
        Intent page = AppDriver.nextStarted();
        assertEquals("com.torvenix.pellanix.ui.activity.NativeWebViewActivity", page.getComponent().getClassName());
        assertEquals("隐私政策", page.getStringExtra("title"));
        // Only checks that a URL is passed, not its value.
        assertNotNull(page.getStringExtra("url"));
    }
}
