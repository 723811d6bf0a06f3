/*
 * Signs in through the login page, then opens the bought-gift page with order number GB1. It
 * checks the gift fetched by order and the copy of its code to the clipboard. KvStore is cleared
 * before each test, so no value stored by an earlier test carries over.
 */
package com.torvenix.pellanix.appcenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.mvp.ui.activity.user.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.binding.ActivityDalviVelBoughtBinding;
import app.usercenter.binding.ActivityLoginBinding;
import app.util.KvStore;
import stubserver.StubServer;

/** A bought 1-yuan gift: the page opened with the order number shows the gift and its code to copy. */
@RunWith(RobolectricTestRunner.class)
public class DalviVelBoughtActivityTest {
    /**
     * Set in setUp so the assertions can read the requests the stub server received.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Cleared before the server starts, so each test begins with no stored values.
        KvStore.clearAll();
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void theBoughtGiftShowsItsCodeAndCopiesIt() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/userCenter/LoginActivity").navigation(host);
        LoginActivity login = (LoginActivity) AppDriver.open(AppDriver.nextStarted());
        ActivityLoginBinding form = login.getBinding();
        form.etUsername.setText("player01");
        form.etPassword.setText("abc123");
        form.cbAgreement.setChecked(true);
        form.btnLogin.performClick();
        // The login page finishing is taken as a successful sign-in before the gift page opens.
        assertTrue(AppDriver.waitUntil(login::isFinishing, 50, 10000));

        // as FreeGiftFragment opens it after a purchase
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DalviVelBoughtActivity.class);
        // The order number extra the page uses for the get-by-order request checked below.
        intent.putExtra("bmbOrderNo", "GB1");
        DalviVelBoughtActivity page = (DalviVelBoughtActivity) AppDriver.open(intent);
        ActivityDalviVelBoughtBinding binding = page.getBinding();
        // giftDesc fills only after the gift loads, so non-empty text there marks the load as
        // done.
        assertTrue(AppDriver.waitUntil(() -> binding.giftBinding.giftDesc.getText().length() > 0, 50, 10000));
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("GET api/app-surround/v1/gift-bag/get-by-order")));

        // In this layout giftCode shows the gift's name, giftStatus its contents, and giftDesc the
        // code with its 礼包码： prefix.
        assertEquals("剑影江湖 VIP礼包", binding.giftBinding.giftCode.getText().toString());
        assertEquals("元宝x200", binding.giftBinding.giftStatus.getText().toString());
        String code = binding.giftBinding.giftDesc.getText().toString();
        // Only the prefix of the code is fixed, so the full text is kept for the clipboard check.
        assertTrue(code, code.startsWith("礼包码：GB2-10001-"));
        assertTrue(AppDriver.texts(binding.appInfoView).contains("剑影江湖"));

        // Tapping giftTime copies the code. The clipboard must hold it without the prefix:
        // 礼包码：GB2-10001-x is copied as GB2-10001-x.
        binding.giftBinding.giftTime.performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code.substring("礼包码：".length()), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
