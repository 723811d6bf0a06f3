/*
 * Robolectric tests open the VIP centre for signed-in players and check the level found, the
 * growth text, the dialogs and pages opened by privilege rows, and an upgrade dialog that appears
 * on the first visit only. The first test signs in through its own OkHttp helper, and the others
 * use AppDriver.signIn. tapPrivilege lays the page out, finds a privilege by its text, and taps
 * the nearest ancestor that has a click listener. The server's request log shows which calls the
 * page made and how many times.
 */
package com.torvenix.pellanix.usercenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvenix.pellanix.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Map;

import app.download.okhttp.SystemUserCache;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/** The VIP centre finds the signed-in user's level and asks for that level's privileges. */
@RunWith(RobolectricTestRunner.class)
public class NewVipUserCenterActivityTest {

    /**
     * Handle from StubServer.start, read through received() to inspect the requests the page sent.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Logs in player01 over OkHttp and stores the token found in the reply together with the
     * logged-in flag in SystemUserCache.
     */
    private static void signIn() throws Exception {
        Request request = new Request.Builder()
                .url("http://127.0.0.1:" + StubServer.port() + "/api/user/v1/login/phone-or-username")
                .post(new FormBody.Builder().add("accountNumber", "player01").add("password", "abc123").build())
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject token = find(JsonParser.parseString(response.body().string()));
            SystemUserCache.companion.putToken(token.get("token").getAsString());
            SystemUserCache.companion.putLoginStatus(true);
        }
    }

    /**
     * Depth-first search returning the first JSON object with a primitive "token" member, or null
     * if there is none.
     */
    private static JsonObject find(JsonElement e) {
        if (e == null || !e.isJsonObject()) return null;
        JsonObject o = e.getAsJsonObject();
        if (o.has("token") && o.get("token").isJsonPrimitive()) return o;
        for (Map.Entry<String, JsonElement> child : o.entrySet()) {
            JsonObject t = find(child.getValue());
            if (t != null) return t;
        }
        return null;
    }

    @Test
    public void theUsersLevelIsShownAndItsPrivilegesAsked() throws Exception {
        signIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/userCenter/NewVipUserCenterActivity").navigation(host);
        Intent intent = AppDriver.nextStarted();
        assertEquals(NewVipUserCenterActivity.class.getName(), intent.getComponent().getClassName());
        NewVipUserCenterActivity page = (NewVipUserCenterActivity) AppDriver.open(intent);

        // player01 is VIP 2 with the growth value of level 2 (5000, shown as 50)
        assertTrue(AppDriver.waitUntil(() -> page.currentVipLevel == 2
                && server.received().stream().anyMatch(r -> r.contains("vip-privilege/list")), 20, 20_000));
        // String.valueOf turns a null value into "null", so a missing value fails the equality
        // check instead of throwing.
        assertEquals("成长值：50", String.valueOf(page.viewModel.getTvVipValue().getValue()));

        // a privilege that opens (充值返利) shows its opening details
        tapPrivilege(page, "充值返利");
        // An openable privilege shows a PrivilegeVipDialog, and its text is read from the dialog's
        // decor view.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.showingDialog() instanceof usercenter.dialog.PrivilegeVipDialog, 20, 10_000));
        assertTrue(AppDriver.texts(AppDriver.showingDialog().getWindow().getDecorView()).contains("每笔充值额外返还5%平台币"));
        // The details request for that privilege carries id=2.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("vip-privilege/open-details") && r.contains("id=2")));
    }

    /** 专属客服 asks, then opens a chat with the VIP customer service; 生日礼包 opens the user's gifts. */
    @Test
    public void serviceAndBirthdayRowsOpenTheirPages() throws Exception {
        AppDriver.signIn("player03", "abc789");
        ARouter.getInstance().build("/userCenter/NewVipUserCenterActivity").navigation(Robolectric.buildActivity(Activity.class).setup().get());
        NewVipUserCenterActivity page = (NewVipUserCenterActivity) AppDriver.open(AppDriver.nextStarted());
        // player03 is VIP 5, told of it first
        assertTrue(AppDriver.waitUntil(() -> AppDriver.showingDialog() instanceof usercenter.dialog.BmNewVipDialog, 20, 10_000));
        // Dismissed so that the next showingDialog checks see only the dialog the privilege tap
        // opens.
        AppDriver.showingDialog().dismiss();
        tapPrivilege(page, "专属客服");
        // The customer service row first asks through a CommonDialog.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.showingDialog() instanceof app.dialog.CommonDialog, 20, 10_000));
        Thread.sleep(1100);
        AppDriver.showingDialog().findViewById(com.torvenix.pellanix.basecommons.R.id.tv_confirm).performClick();
        // Confirming starts an intent whose data string is the chat URI, with the number given in
        // it.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800000101", AppDriver.nextStarted().getDataString());

        // The birthday gift row starts MyGiftActivity directly, with no dialog in between.
        tapPrivilege(page, "生日礼包");
        assertEquals(com.torvenix.pellanix.appcenter.ui.activity.MyGiftActivity.class.getName(),
                AppDriver.nextStarted().getComponent().getClassName());
    }

    /** Taps the privilege named name once the list shows it. */
    private static void tapPrivilege(NewVipUserCenterActivity page, String name) {
        // Each poll re-lays the decor at 360x2000, so privilege cells loaded late are created
        // before they are searched.
        View decor = page.getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText adds to found any views whose text contains name, ignoring case. The
        // loop stops at the first poll that finds any.
        assertTrue(AppDriver.waitUntil(() -> {
            decor.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 360, 2000);
            page.getBinding().rvPrivilegeContent.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        }, 20, 10_000));
        // The first match may be a text view without a listener, so the loop below climbs to the
        // nearest ancestor that has one.
        View cell = found.get(0);
        while (!cell.hasOnClickListeners()) cell = (View) cell.getParent();
        cell.performClick();
    }

    /** A user who reached a VIP level not told of yet sees the upgrade dialog, once. */
    @Test
    public void aLevelReachedIsToldOnce() throws Exception {
        // player03 has a VIP level not yet told of, and both visits below run under the same
        // sign-in.
        AppDriver.signIn("player03", "abc789");
        for (int visit = 0; visit < 2; visit++) {
            ARouter.getInstance().build("/userCenter/NewVipUserCenterActivity").navigation(Robolectric.buildActivity(Activity.class).setup().get());
            AppDriver.open(AppDriver.nextStarted());
            // The expected count of upgrade-tips requests after this visit is 1, then 2. The page
            // asks on every visit, and only the dialog differs.
            int asked = visit + 1;
            assertTrue(AppDriver.waitUntil(() -> server.received().stream()
                    .filter(r -> r.contains("vip/new-rule-upgrade-tips")).count() == asked, 20, 10_000));
            // the tips request is counted when it reaches the server, before its answer lands
            AppDriver.waitUntil(() -> AppDriver.showingDialog() instanceof usercenter.dialog.BmNewVipDialog, 20, visit == 0 ? 10_000 : 1_000);
            // The dialog must show on the first visit only. The wait above gives the first visit
            // up to 10_000 and the second only a short 1_000 before this check.
            assertEquals(visit == 0, AppDriver.showingDialog() instanceof usercenter.dialog.BmNewVipDialog);
            // Dismissing keeps the first visit's dialog from being seen during the second visit.
            if (AppDriver.showingDialog() != null) AppDriver.showingDialog().dismiss();
        }
    }
}
