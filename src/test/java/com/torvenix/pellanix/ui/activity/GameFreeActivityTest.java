/*
 * Signs in through the login form and marks the account's real-name check as passed. It then opens
 * GameFreeActivity by route, picks the first listed game and confirms. The started intent is
 * followed to GameExchangeCodeActivity to read the shown gift code. KvStore is cleared and
 * StubServer started fresh before each test, and server.received() confirms the claim request went
 * out.
 */
package com.torvenix.pellanix.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.mvp.ui.activity.user.LoginActivity;
import com.torvenix.btgame.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.download.okhttp.SystemUserCache;
import app.usercenter.binding.ActivityLoginBinding;
import app.util.KvStore;
import stubserver.StubServer;

/** The newbie welfare: its page lists the games to choose, and claiming one shows the gift's code. */
@RunWith(RobolectricTestRunner.class)
public class GameFreeActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        KvStore.clearAll();
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Navigates from a bare host activity, takes the intent that started, and opens that activity
     * from it.
     */
    private static Activity open(String route) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build(route).navigation(host);
        return AppDriver.open(AppDriver.nextStarted());
    }

    @Test
    public void choosingAGameAndClaimingShowsTheGiftCode() throws Exception {
        LoginActivity login = (LoginActivity) open("/userCenter/LoginActivity");
        ActivityLoginBinding form = login.getBinding();
        form.etUsername.setText("player01");
        form.etPassword.setText("abc123");
        form.cbAgreement.setChecked(true);
        form.btnLogin.performClick();
        // The sign-in is complete only once the login page finishes; the welfare page is opened
        // after that, as the signed-in account.
        assertTrue(AppDriver.waitUntil(login::isFinishing, 50, 10000));
        SystemUserCache.companion.putCommonRealNameStatus(1); // the account's real-name check has passed

        GameFreeActivity page = (GameFreeActivity) open("/app/GameFreeActivity");
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // At least two games must load before one is chosen. The adapter count is polled because
        // the list fills from the server reply.
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter().getItemCount() >= 2, 50, 8000));
        assertTrue(AppDriver.texts(list).contains("星海征途"));

        // measure(0, 0) passes UNSPECIFIED specs, and layout gives a 1080 by 1920 frame so view
        // holders exist. Without it, findViewHolderForAdapterPosition would find none.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        page.findViewById(R.id.tv_determine).performClick();
        // Holds the intent caught inside the lambda. Polling nextStarted until non-null waits for
        // the claim reply to start the code page.
        Intent[] next = new Intent[1];
        assertTrue(AppDriver.waitUntil(() -> (next[0] = AppDriver.nextStarted()) != null, 50, 8000));
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("POST api/activity-new/v1/new-user-welfare/receive-gift-bag")));

        GameExchangeCodeActivity code = (GameExchangeCodeActivity) AppDriver.open(next[0]);
        String shown = ((TextView) code.findViewById(R.id.tv_exchange_code)).getText().toString();
        // The shown text doubles as the failure message. It must be the prefix followed by at
        // least one character of code.
        assertTrue(shown, shown.startsWith("兑换码：") && shown.length() > "兑换码：".length());
        assertEquals(GameExchangeCodeActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
