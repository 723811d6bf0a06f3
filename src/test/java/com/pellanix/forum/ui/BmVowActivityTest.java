/*
 * Drives the wish flow from the classification page to the wish page and checks what reaches the
 * server. openAfterExam opens the classification page, hands it a result with request code 5002,
 * and expects the exam web page with type "vow". It then calls examPass and then correctAnswer on
 * the bridge by reflection to reach BmVowActivity. The tests check a successful wish, an empty
 * name stopped before any request, and a second wish for the same game being refused with the page
 * left open.
 */
package com.pellanix.forum.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.appcenter.ui.activity.GameClassifyActivity;
import com.torvenix.pellanix.forum.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import web.view.WebViewActivity;

/**
 * The game wish: from the classification page the wish exam page opens; once it is passed and
 * answered the wish page opens, and the game wished for reaches the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BmVowActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private BmVowActivity openAfterExam() throws Exception {
        AppDriver.signIn("player01", "abc123");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The classification page is opened by its ARouter path with the pageCode and title
        // extras, from a bare host activity.
        ARouter.getInstance().build("/appCenter/GameClassifyActivity").withString("pageCode", "multi-tab-game-classification")
                .withString("title", "分类").navigation(host);
        GameClassifyActivity classify = (GameClassifyActivity) AppDriver.open(AppDriver.nextStarted());
        // the real-name check before a wish came back passed: no exam yet, so the exam page opens
        classify.onActivityResult(5002, Activity.RESULT_OK, null);
        Intent exam = AppDriver.nextStarted();
        assertEquals(WebViewActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("vow", exam.getStringExtra("type"));
        WebViewActivity web = (WebViewActivity) AppDriver.open(exam);
        String loaded = shadowOf(web.pageContext.currentWebView()).getLastLoadedUrl();
        // Only the prefix is checked, so whatever follows the answer path may vary.
        assertTrue(loaded, loaded.startsWith("http://127.0.0.1:" + StubServer.port() + "/h5/bamen-h5/vow/answer/"));
        // the exam page's script reports the pass and the right answer through the bridge
        Object bridge = shadowOf(web.pageContext.currentWebView()).getJavascriptInterface("android");
        // Both bridge methods take no arguments; the next started intent is read only after both
        // calls.
        bridge.getClass().getMethod("examPass").invoke(bridge);
        bridge.getClass().getMethod("correctAnswer").invoke(bridge);
        Intent page = AppDriver.nextStarted();
        assertEquals(BmVowActivity.class.getName(), page.getComponent().getClassName());
        return (BmVowActivity) AppDriver.open(page);
    }

    @Test
    public void wishForAGameReachesTheServer() throws Exception {
        BmVowActivity vow = openAfterExam();
        assertTrue(AppDriver.texts(vow.getWindow().getDecorView()).contains("许愿"));

        ((EditText) vow.findViewById(R.id.et_vow_game)).setText("山海奇谭");
        ((EditText) vow.findViewById(R.id.et_vow_content)).setText("想要安卓版");
        vow.findViewById(R.id.tv_vow_submit).performClick();

        assertTrue(AppDriver.waitUntil(vow::isFinishing, 20, 20000));
        assertEquals("许愿成功，游戏上架后会通知你~", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received().contains("POST video/vow"));
    }

    @Test
    public void sameGameTwiceIsRefusedAndEmptyNameIsNotSent() throws Exception {
        BmVowActivity vow = openAfterExam();
        vow.findViewById(R.id.tv_vow_submit).performClick();
        // The toast is read with no wait because the empty name is refused on the click itself,
        // before anything is sent.
        assertEquals("请输入游戏名称", ShadowToast.getTextOfLatestToast());
        assertFalse(server.received().contains("POST video/vow"));

        ((EditText) vow.findViewById(R.id.et_vow_game)).setText("星际远航");
        vow.findViewById(R.id.tv_vow_submit).performClick();
        assertTrue(AppDriver.waitUntil(vow::isFinishing, 20, 20000));

        // The second wish page is opened directly with a plain Intent, skipping the exam path used
        // above.
        BmVowActivity again = (BmVowActivity) AppDriver.open(new Intent(vow, BmVowActivity.class));
        ((EditText) again.findViewById(R.id.et_vow_game)).setText("星际远航");
        again.findViewById(R.id.tv_vow_submit).performClick();
        // This refusal is waited for, unlike the empty-name toast, and the page must stay open
        // afterwards.
        assertTrue(AppDriver.waitUntil(() -> "你已许过这个愿望了".equals(ShadowToast.getTextOfLatestToast()), 20, 20000));
        assertFalse(again.isFinishing());
    }
}
