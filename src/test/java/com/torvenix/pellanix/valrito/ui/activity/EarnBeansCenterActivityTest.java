/*
 * Drives the bean centre page end to end against the stub server. Each test signs a seeded user in
 * through AppDriver, routes to the page by its path and opens the started intent. It then waits
 * for texts or button labels to appear in the laid-out window. The tests cover the task list with
 * the check-in dialog, completing and claiming the bind-phone task, the comment task opening a
 * game page, the completed label for status 1, and the exchange mall link. Clicks follow a 1.1 s
 * sleep because the app ignores a tap within 1 s of the last one.
 */
package com.torvenix.pellanix.valrito.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.valrito.bean.TaskDailyListInfo;
import com.torvenix.pellanix.valrito.bean.TaskNewUserListInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.client.core.valrito.ui.dialog.UserSignDialog;
import app.core.base.config.AppConfig;
import app.util.ArouterUtils;
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity;
import com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/** The bean centre lists the user's tasks; a user not checked in today is asked to, and checking in reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class EarnBeansCenterActivityTest {
    /**
     * Kept so the tests can inspect and count the requests the stub server recorded.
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

    @Test
    public void tasksShowAndTheCheckInDialogChecksIn() throws Exception {
        // Signing in before routing makes the page load player01's tasks.
        AppDriver.signIn("player01", "abc123");
        ArouterUtils.navigateWithBundle(null, "/userCenter/EarnBeansCenterActivity");
        EarnBeansCenterActivity page = (EarnBeansCenterActivity) AppDriver.open(AppDriver.nextStarted());
        View decor = page.getWindow().getDecorView();
        // Each poll measures and lays the window out again at 360 by 2000, so that rows bound
        // since the last poll are placed before their texts are read.
        assertTrue(AppDriver.waitUntil(() -> {
            decor.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 360, 2000);
            return AppDriver.texts(decor).contains("下载一款游戏");
        }, 20, 10000));
        assertTrue(AppDriver.texts(decor).contains("绑定手机号"));

        // not checked in today: the check-in dialog asks, its button checks in
        assertTrue(AppDriver.waitUntil(() -> AppDriver.showingDialog() instanceof UserSignDialog, 20, 10000));
        Dialog dialog = AppDriver.showingDialog();
        assertTrue(AppDriver.texts(dialog.getWindow().getDecorView()).contains("今日签到可领 5 八门豆"));
        // the app drops a tap within 1 s of the last one it took (anywhere in the app)
        Thread.sleep(1100);
        // btn_first is the dialog's check-in button, as the wait for the sign request that follows
        // shows.
        dialog.findViewById(R.id.btn_first).performClick();
        assertTrue(AppDriver.waitUntil(() -> server.received().stream()
                .anyMatch(r -> r.startsWith("POST api/task/v1/sign-task/sign")), 20, 10000));
        // After getMFlag() on the page's view model turns true, the count check confirms that the
        // single click sent exactly one sign request.
        assertTrue(AppDriver.waitUntil(() -> page.viewModel.getMFlag(), 20, 10000));
        assertEquals(1, server.received().stream().filter(r -> r.startsWith("POST api/task/v1/sign-task/sign")).count());
    }

    /** A task done (绑定手机号: its 去完成 opens the bind page) can then be claimed for its beans, once. */
    @Test
    public void aTaskDoneOnItsPageIsClaimedForItsBeans() throws Exception {
        AppDriver.signIn("player03", "abc789");
        ArouterUtils.navigateWithBundle(null, "/userCenter/EarnBeansCenterActivity");
        // The page is built with a Robolectric controller rather than AppDriver.open, so that the
        // test can later pause and resume it.
        ActivityController<EarnBeansCenterActivity> controller = Robolectric.buildActivity(EarnBeansCenterActivity.class, AppDriver.nextStarted()).setup();
        View decor = controller.get().getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> "去完成".equals(button(decor, R.id.task_center_novice_status)), 20, 10000));
        Thread.sleep(1100);
        decor.findViewById(R.id.task_center_novice_status).performClick();
        BindTelActivity bind = (BindTelActivity) AppDriver.open(AppDriver.nextStarted());
        String phone = "13900000013";
        bind.getBinding().phoneInput.setText(phone);
        Thread.sleep(450);
        // cancelButton is the control that sends the verification code, as the wait for the
        // verifyCode/send request shows.
        bind.getBinding().cancelButton.performClick();
        assertTrue(AppDriver.waitUntil(() -> server.received().stream().anyMatch(r -> r.startsWith("POST api/public/v1/verifyCode/send")), 20, 10000));
        // The code is derived from the phone number: the absolute hashCode modulo 10000,
        // zero-padded to four digits with %04d, so a remainder of 42 would be typed as 0042.
        bind.getBinding().codeInput.setText(String.format("%04d", Math.abs(phone.hashCode()) % 10000));
        Thread.sleep(450);
        bind.getBinding().confirmButton.performClick();
        // The bind page finishing marks that the bind went through before the test returns to the
        // bean centre.
        assertTrue(AppDriver.waitUntil(bind::isFinishing, 20, 10000));

        // Pausing and resuming the bean centre lets it show the task's new state, which the wait
        // for 领取 relies on.
        controller.pause().resume();
        assertTrue(AppDriver.waitUntil(() -> "领取".equals(button(decor, R.id.task_center_novice_status)), 20, 10000));
        Thread.sleep(1100);
        decor.findViewById(R.id.task_center_novice_status).performClick();
        assertTrue(AppDriver.waitUntil(() -> "领取成功，+ 20八门豆".equals(ShadowToast.getTextOfLatestToast()), 20, 10000));
        // claimed, the task leaves the newbie list: no 领取 is offered again
        assertTrue(AppDriver.waitUntil(() -> {
            // The result is ignored; button() is called only to lay the window out again before
            // the texts are read.
            button(decor, R.id.task_center_novice_status);
            return !AppDriver.texts(decor).contains("绑定手机号");
        }, 20, 10000));
    }

    /** 发表3条点评's 去完成 opens a game's page, where its comment is written. */
    @Test
    public void commentTaskOpensTheGamePage() throws Exception {
        AppDriver.signIn("player01", "abc123");
        ArouterUtils.navigateWithBundle(null, "/userCenter/EarnBeansCenterActivity");
        View decor = AppDriver.open(AppDriver.nextStarted()).getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> "去完成".equals(button(decor, R.id.task_center_comment_status)), 20, 10000));
        Thread.sleep(1100);
        decor.findViewById(R.id.task_center_comment_status).performClick();
        android.content.Intent game = AppDriver.nextStarted();
        assertEquals(BmAppDetailActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("1", game.getStringExtra("appId"));
    }

    /** A claimed task (status 1) shows 已完成, also on a row that showed 去完成 before. */
    @Test
    public void aClaimedTaskShowsCompleted() throws Exception {
        AppDriver.signIn("player01", "abc123");
        ArouterUtils.navigateWithBundle(null, "/userCenter/EarnBeansCenterActivity");
        EarnBeansCenterActivity page = (EarnBeansCenterActivity) AppDriver.open(AppDriver.nextStarted());
        View decor = page.getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> "去完成".equals(button(decor, R.id.task_center_comment_status))
                && "去完成".equals(button(decor, R.id.task_center_novice_status)), 20, 10000));
        // Marks the first row of each list as status 1 and hands the list back through setList so
        // the rows are bound again. mCommentAdapter is read through getValue(), while
        // mNoviceAdapter is used directly.
        TaskDailyListInfo growth = page.mCommentAdapter.getValue().getItem(0);
        growth.setTaskStatus(1);
        page.mCommentAdapter.getValue().setList(List.of(growth));
        TaskNewUserListInfo newbie = page.mNoviceAdapter.getItem(0);
        newbie.setTaskStatus(1);
        page.mNoviceAdapter.setList(List.of(newbie));
        assertEquals("已完成", button(decor, R.id.task_center_comment_status));
        assertEquals("已完成", button(decor, R.id.task_center_novice_status));
    }

    /** 兑换商城 opens the bean mall the start's config names, a page the server has. */
    @Test
    public void exchangeMallOpensTheBeanMallPage() throws Exception {
        // Opening the main screen first lets start-up set AppConfig.BEAN_MALL_URL, which the mall
        // button uses; the wait polls until it is non-null.
        AppDriver.openMain();
        assertTrue(AppDriver.waitUntil(() -> AppConfig.BEAN_MALL_URL != null, 50, 10000));
        AppDriver.signIn("player01", "abc123");
        ArouterUtils.navigateWithBundle(null, "/userCenter/EarnBeansCenterActivity");
        View decor = AppDriver.open(AppDriver.nextStarted()).getWindow().getDecorView();
        Thread.sleep(1100);
        decor.findViewById(R.id.task_exchange_mall).performClick();
        String url = AppDriver.nextStarted().getStringExtra("url");
        assertTrue(url, url.endsWith("/h5/mall/bmd/index.html"));
        // Fetches the URL directly to check that the stub server serves the mall page at it.
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, page.code());
            assertTrue(page.body().string().contains("豆商城"));
        }
    }

    /** The text of a task's button (the first of its id), once the page is laid out. */
    private static String button(View decor, int id) {
        // Lays the window out before the lookup so freshly bound rows exist; the method returns
        // null when no view has the id.
        decor.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 360, 2000);
        TextView button = decor.findViewById(id);
        return button == null ? null : button.getText().toString();
    }
}
