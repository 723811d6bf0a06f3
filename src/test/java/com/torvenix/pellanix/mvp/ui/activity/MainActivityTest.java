/*
 * Runs the main screen from the launcher against the stub server. startMain launches the app,
 * confirms the privacy dialog, waits for the intent the splash starts, and opens that intent with
 * optional link data. Tests then cover the bottom bar and the exit fragment, links and outside
 * starts that open a web view, and the SDK return-to-game ball. They also cover the start-up
 * pop-ups: update, comment reward, newbie welfare and lapsed user. Pop-ups are found through
 * ShadowDialog or by fragment tag, and results are checked in the server's request log. KvStore is
 * cleared before each test so each one runs as a first start.
 */
package com.torvenix.pellanix.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.R;
import com.torvenix.pellanix.mvp.ui.activity.user.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog2.HighQualityCommentRewardDialog;
import app.dialog2.NewRecurringUserDialog;
import app.dialog2.NewerExpireWelfareDialog;
import app.dialog2.PrivacyPolicyDialog;
import app.update.dialog.UpdateInfoDialogFragment;
import app.usercenter.binding.ActivityLoginBinding;
import app.util.KvStore;
import stubserver.StubServer;

/**
 * The bottom bar and leaving the app, the start-up pop-ups (after signing in, the newbie pop-up of a guest, the lapsed-user pop-up once), arriving
 * from a link, and the update pop-up's "update" button downloading the new version, from the
 * launcher on.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private StubServer server;

    @Before
    public void startServer() {
        KvStore.clearAll();
        server = StubServer.start();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    /** Starts the app, agrees to the terms and opens what the splash starts next, with extra data. */
    private static MainActivity startMain(Uri data) throws Exception {
        AppDriver.launch();
        // The lookup is filtered by class because other start-up dialogs may be showing too.
        assertTrue(AppDriver.waitUntil(() -> showing(PrivacyPolicyDialog.class) != null, 0, 8000));
        showing(PrivacyPolicyDialog.class).findViewById(com.torvenix.btgame.R.id.tv_confirm).performClick();
        Intent[] next = new Intent[1];
        assertTrue(AppDriver.waitUntil(() -> (next[0] = AppDriver.nextStarted()) != null, 500, 10000));
        // The link data is set on the captured intent before it is opened, so the main screen
        // starts with it. A null Uri means no link.
        return (MainActivity) AppDriver.open(next[0].setData(data));
    }

    /** Started from a game's SDK (its icon, package and link along): the return-to-game ball floats over the page, the link routed once; for a game not installed here its tap does nothing. */
    @Test
    public void aStartFromAGameSdkShowsTheReturnToGameBall() throws Exception {
        // Repeats startMain's steps by hand because this start needs extras rather than link data.
        AppDriver.launch();
        assertTrue(AppDriver.waitUntil(() -> showing(PrivacyPolicyDialog.class) != null, 0, 8000));
        showing(PrivacyPolicyDialog.class).findViewById(com.torvenix.btgame.R.id.tv_confirm).performClick();
        Intent[] next = new Intent[1];
        assertTrue(AppDriver.waitUntil(() -> (next[0] = AppDriver.nextStarted()) != null, 500, 10000));
        // An 8x8 PNG is encoded into bytes as the game icon. The width checked further down proves
        // the ball decoded these bytes.
        java.io.ByteArrayOutputStream icon = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, icon);
        MainActivity main = (MainActivity) AppDriver.open(next[0].putExtra("bmSdk", "1")
                .putExtra("byteGameIcon", icon.toByteArray()).putExtra("packageName", "com.example.game")
                .putExtra("jumpUrl", "bm://tab.transaction"));
        // its link selects the trading tab, routed once (not also as an unknown page)
        assertTrue(AppDriver.waitUntil(() -> ((ViewPager) main.findViewById(R.id.main_view_pager)).getCurrentItem() == 2, 50, 5000));
        // showedToast checks whether any toast with exactly that text was shown during the test.
        assertFalse(org.robolectric.shadows.ShadowToast.showedToast("无此跳转页面"));

        // The ball is added to the window manager rather than the activity's own layout, so it is
        // found in the shadow's list of added views.
        org.robolectric.shadows.ShadowWindowManagerImpl windows = org.robolectric.shadow.api.Shadow.extract(main.getWindowManager());
        assertTrue(AppDriver.waitUntil(() -> windows.getViews().stream()
                .anyMatch(v -> v instanceof app.floatwindow.SuspensionView), 50, 5000));
        android.view.View ball = windows.getViews().stream().filter(v -> v instanceof app.floatwindow.SuspensionView).findFirst().get();
        assertTrue(AppDriver.texts(ball).contains("返回游戏"));
        android.widget.ImageView gameIcon = ball.findViewById(com.torvenix.pellanix.basecommons.R.id.iv_game_icon);
        // Width 8 matches the bitmap built above, so the icon comes from the extra.
        assertEquals(8, ((android.graphics.drawable.BitmapDrawable) gameIcon.getDrawable()).getBitmap().getWidth());
        // the game is not installed here: tapping 返回游戏 leaves the app as it is
        ball.findViewById(com.torvenix.pellanix.basecommons.R.id.tv_return).performClick();
        // Tapping the return button with no such game installed leaves the main screen unfinished.
        assertFalse(main.isFinishing());
    }

    @Test
    public void bottomBarOpensItsOwnPageAndBackAsksBeforeLeaving() throws Exception {
        MainActivity main = startMain(null);
        ViewPager pager = main.findViewById(R.id.main_view_pager);
        // The pager holds four pages.
        assertEquals(4, pager.getAdapter().getCount());
        // Each pair is a tab view id and its expected pager index. Home comes last, so every click
        // changes the page and the loop ends back on index 0.
        int[][] tabs = {{R.id.tag_rank, 1}, {R.id.tag_transaction, 2}, {R.id.tag_my, 3}, {R.id.tag_home, 0}};
        for (int[] tab : tabs) {
            main.findViewById(tab[0]).performClick();
            // A short pause lets the page change from the click settle before the index is read.
            AppDriver.waitUntil(() -> false, 0, 100);
            assertEquals(tab[1], pager.getCurrentItem());
        }

        // Back is pressed only once the exit page's layout has been requested from the server.
        assertTrue(AppDriver.waitUntil(() -> server.received().stream()
                .anyMatch(r -> r.startsWith("GET api/layout/pages/zksyExitPage")), 100, 10_000));
        main.onBackPressed();
        AppDriver.waitUntil(() -> false, 0, 100);
        // Back shows the fragment tagged "exit" instead of leaving at once.
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("exit"));
    }

    @Test
    public void jumpUrlOfTheLinkOpensItsPage() throws Exception {
        // The page lives on the stub server. Uri.encode escapes its ':' and '/' so the whole
        // address stays inside the jumpUrl query value.
        String page = "http://127.0.0.1:" + StubServer.port() + "/h5/activity/csust";
        startMain(Uri.parse("bm://main?jumpUrl=" + Uri.encode(page)));
        boolean opened = false;
        // Drains every started intent, because the start can launch several. Any one naming the
        // web view activity counts.
        for (Intent next = AppDriver.nextStarted(); next != null; next = AppDriver.nextStarted()) {
            opened |= "web.view.WebViewActivity".equals(next.getComponent().getClassName());
        }
        assertTrue("the link's page was not opened", opened);
    }

    /** Another app (a game's SDK) starts the main screen itself, by its class, with the page to open. */
    @Test
    public void anotherAppStartsTheMainScreenWithALink() throws Exception {
        // The main screen is already running when the outside intent arrives.
        AppDriver.openMain();
        String page = "http://127.0.0.1:" + StubServer.port() + "/h5/activity/csust";
        // The intent names the package and class explicitly, the way another app would address it,
        // with the page in the jumpUrl extra.
        Intent outside = new Intent().setClassName("com.torvenix.pellanix", MainActivity.class.getName()).putExtra("jumpUrl", page);
        // the system starts an activity for another app only if it is exported
        assertTrue(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(outside, 0).activityInfo.exported);
        AppDriver.open(outside);
        // Each poll takes one started intent and succeeds only when it names the web view
        // activity.
        assertTrue(AppDriver.waitUntil(() -> {
            Intent next = AppDriver.nextStarted();
            return next != null && "web.view.WebViewActivity".equals(next.getComponent().getClassName());
        }, 50, 5000));
    }

    @Test
    public void afterSigningInTheCommentRewardPopsUpAndIsClaimed() throws Exception {
        MainActivity main = startMain(null);
        // A pause after the main screen opens, before routing to the login page by path.
        AppDriver.waitUntil(() -> false, 500, 3000);
        ARouter.getInstance().build("/userCenter/LoginActivity").navigation(main);
        LoginActivity login = (LoginActivity) AppDriver.open(AppDriver.nextStarted());
        ActivityLoginBinding form = login.getBinding();
        form.etUsername.setText("player01");
        form.etPassword.setText("abc123");
        form.cbAgreement.setChecked(true);
        form.btnLogin.performClick();
        // The login page finishes itself after a successful sign-in.
        assertTrue(AppDriver.waitUntil(login::isFinishing, 50, 10000));
        // the signed-in check is answered (in real time) before the queue's delay runs on the clock
        assertTrue(AppDriver.waitUntil(() -> server.received().stream()
                .filter(r -> r.startsWith("GET api/task/v1/task-info/accumulate-pop-up")).count() >= 2
                && main.getActivityViewModel(app.base2.MainViewModel.class).getCommentRewardBean() != null, 0, 10000));
        // A short pause after the reward data is in, before looking for its pop-up.
        AppDriver.waitUntil(() -> false, 0, 1500);

        // A holder array so the polling lambda can hand back the dialog it found.
        HighQualityCommentRewardDialog[] reward = new HighQualityCommentRewardDialog[1];
        assertTrue("no comment-reward pop-up", AppDriver.waitUntil(
                () -> (reward[0] = showing(HighQualityCommentRewardDialog.class)) != null, 500, 15000));
        // it names what the claim credits
        assertEquals("您的优质评论累计获得35八门豆，快去领取吧", reward[0].binding.rewardContentText.getText().toString());
        // Tapping the claim icon sends the accumulate-receive POST.
        reward[0].binding.claimRewardsIcon.performClick();
        assertTrue(AppDriver.waitUntil(() -> server.received().stream()
                .anyMatch(r -> r.startsWith("POST api/task/v1/task-info/accumulate-receive")), 100, 10_000));
    }

    @Test
    public void updateButtonOfTheUpdatePopUpDownloadsTheNewVersion() throws Exception {
        MainActivity main = startMain(null);
        UpdateInfoDialogFragment[] update = new UpdateInfoDialogFragment[1];
        // The update pop-up is a DialogFragment, so it is found by its "update" tag rather than
        // among the shown dialogs.
        assertTrue("no update pop-up", AppDriver.waitUntil(() -> (update[0] = (UpdateInfoDialogFragment)
                main.getSupportFragmentManager().findFragmentByTag("update")) != null, 500, 15000));
        AppDriver.waitUntil(() -> false, 0, 500);
        // No APK has been requested yet, so the download starts only on the button.
        assertTrue(server.received().stream().noneMatch(r -> r.startsWith("GET static/apk/")));
        update[0].getBinding().tvUpdateImmediately.performClick();
        assertTrue("the new version was not downloaded", AppDriver.waitUntil(() -> server.received().stream()
                .anyMatch(r -> r.startsWith("GET static/apk/app-3.9.0.apk")), 100, 10000));
        // By then at least two version-update reports have been posted.
        assertTrue(AppDriver.waitUntil(() -> server.received().stream()
                .filter(r -> r.startsWith("POST api/temporary/v1/version-update/report")).count() >= 2, 100, 10000));
    }

    @Test
    public void aGuestGetsTheNewbieWelfarePopUpOnThatStartAndClaimsIt() throws Exception {
        MainActivity main = startMain(null);
        UpdateInfoDialogFragment[] update = new UpdateInfoDialogFragment[1];
        assertTrue(AppDriver.waitUntil(() -> (update[0] = (UpdateInfoDialogFragment)
                main.getSupportFragmentManager().findFragmentByTag("update")) != null, 500, 15000));
        // "Next time" closes the update pop-up so the start-up queue moves on to the welfare
        // pop-up.
        update[0].getBinding().tvNextTime.performClick();
        NewerExpireWelfareDialog[] welfare = new NewerExpireWelfareDialog[1];
        assertTrue("no newbie pop-up", AppDriver.waitUntil(
                () -> (welfare[0] = showing(NewerExpireWelfareDialog.class)) != null, 500, 10000));
        // Tapping the image activates the newbie qualification and then opens the welfare page.
        welfare[0].getBinding().welfareImage.performClick();
        assertTrue(AppDriver.waitUntil(() -> server.received().stream()
                .anyMatch(r -> r.startsWith("POST api/activity-new/v2/new-user-welfare/qualification/activate")), 100, 10_000));
        // Each poll drains the started intents. The flag stays true once any of them named
        // GameFreeActivity.
        boolean[] opened = new boolean[1];
        assertTrue("the welfare page was not opened", AppDriver.waitUntil(() -> {
            for (Intent next = AppDriver.nextStarted(); next != null; next = AppDriver.nextStarted()) {
                opened[0] |= next.getComponent().getClassName().endsWith("GameFreeActivity");
            }
            return opened[0];
        }, 100, 10_000));
        // the home page shows the time-limited welfare's ball, counting down its 72 hours
        android.widget.TextView countdown = main.findViewById(R.id.tv_welfare_newbie_expire_time);
        // A countdown from 72:00:00 reads 71:59:xx within its first minute, so the prefix checks
        // that the count has just begun.
        assertTrue("no welfare ball", AppDriver.waitUntil(() -> countdown.getText().toString().startsWith("71:59:"), 100, 5000));
        assertTrue(main.findViewById(R.id.rl_welfare_newbie_expire).isShown());
    }

    /** A lapsed user is welcomed back at a start; that start is a visit, so the next one does not welcome them again. */
    @Test
    public void aLapsedUserIsWelcomedBackOnlyAtTheFirstStart() throws Exception {
        // Signs in before launch so the main screen starts as that user.
        AppDriver.signIn("player01", "abc123");
        MainActivity main = startMain(null);
        // the lapsed-user answer (its own request) is in before the pop-ups are closed and their queue goes on
        assertTrue(AppDriver.waitUntil(() -> main.getActivityViewModel(app.base2.MainViewModel.class).getRecurringUser() != null, 0, 10000));
        assertTrue("no lapsed-user pop-up", welcomedBack(main));
        // The first main screen is finished before launching again.
        main.finish();

        // Consent is already stored, so the second launch shows no privacy dialog and goes
        // straight to the next intent.
        AppDriver.launch();
        Intent[] next = new Intent[1];
        assertTrue(AppDriver.waitUntil(() -> (next[0] = AppDriver.nextStarted()) != null, 500, 10000));
        assertFalse("lapsed-user pop-up at the next start", welcomedBack((MainActivity) AppDriver.open(next[0])));
        // Exactly two info requests were made, one per start. The second start asked again but
        // showed no welcome.
        assertEquals(2, server.received().stream().filter(r -> r.startsWith("GET api/activity-new/v1/lost-user-feedback/info")).count());
    }

    /** Closes the start-up pop-ups as they come until none is left; whether the lapsed-user one was among them. */
    private static boolean welcomedBack(MainActivity main) {
        // Loops until six rounds in a row find nothing to close. Each round pauses, closes at most
        // one pop-up and then resets the count. With pop-ups in rounds 0 and 1, the loop ends
        // after round 7. The last lapsed-user dialog seen decides the result.
        boolean welcomed = false;
        for (int quiet = 0; quiet < 6; quiet++) {
            AppDriver.waitUntil(() -> false, 500, 500);
            Dialog top = null;
            // The last dialog that is still showing, in ShadowDialog's order, is taken as the top
            // one.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) top = dialog;
            }
            // The update pop-up is a DialogFragment, so it is checked first and closed with its
            // own next-time button.
            UpdateInfoDialogFragment update = (UpdateInfoDialogFragment) main.getSupportFragmentManager().findFragmentByTag("update");
            if (update != null && update.getDialog() != null && update.getDialog().isShowing()) {
                update.getBinding().tvNextTime.performClick();
            } else if (top instanceof NewRecurringUserDialog) {
                // True only if the dialog's drawn text includes the welcome-back phrase. Its close
                // icon then moves the queue on.
                welcomed = AppDriver.texts(top.getWindow().getDecorView()).contains("欢迎回来");
                ((NewRecurringUserDialog) top).getBinding().closeIcon.performClick();
            } else if (top != null) {
                top.dismiss();
            } else {
                continue;
            }
            // Set to -1 so the loop's increment brings it back to 0 after any pop-up is closed.
            quiet = -1;
        }
        return welcomed;
    }

    /** The showing dialog of that type (other start-up dialogs may be on screen with it). */
    private static <T extends Dialog> T showing(Class<T> type) {
        // Returns the first showing dialog of that type in ShadowDialog's list, or null when none
        // is showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) return type.cast(dialog);
        }
        return null;
    }
}
