package com.torvenix.pellanix.valrito.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.usercenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.client.core.valrito.ui.dialog.UserSignDialog;
import app.util.ArouterUtils;
import stubserver.StubServer;

/** J74: the bean centre lists the user's tasks; a user not checked in today is asked to, and checking in reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class EarnBeansCenterActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void tasksShowAndTheCheckInDialogChecksIn() throws Exception {
        AppDriver.signIn("player01", "abc123");
        ArouterUtils.navigateWithBundle(null, "/userCenter/EarnBeansCenterActivity");
        EarnBeansCenterActivity page = (EarnBeansCenterActivity) AppDriver.open(AppDriver.nextStarted());
        View decor = page.getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> {
            decor.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 360, 2000);
            return AppDriver.texts(decor).contains("下载一款游戏");
        }, 20, 10000));
        assertTrue(AppDriver.texts(decor).contains("绑定手机号"));

        // not checked in today: the check-in dialog asks, its button checks in
        assertTrue(AppDriver.waitUntil(() -> AppDriver.showingDialog() instanceof UserSignDialog, 20, 5000));
        Dialog dialog = AppDriver.showingDialog();
        // the app drops a tap within 1 s of the last one it took (anywhere in the app)
        Thread.sleep(1100);
        dialog.findViewById(R.id.btn_first).performClick();
        assertTrue(AppDriver.waitUntil(() -> server.received().stream()
                .anyMatch(r -> r.startsWith("POST api/task/v1/sign-task/sign")), 20, 10000));
        assertTrue(AppDriver.waitUntil(() -> page.viewModel.getMFlag(), 20, 10000));
        assertEquals(1, server.received().stream().filter(r -> r.startsWith("POST api/task/v1/sign-task/sign")).count());
    }
}
