/*
 * Runs the sub-account recycle flow from start to finish against a StubServer that is started
 * before and stopped after each test. openFromMenu signs in, adds the trading tab to a host
 * activity, follows its entry to TrumpetRecoveryActivity and handles first-visit dialogs. choose
 * then picks a game and a sub-account through their picker activities and waits until the recycle
 * screen shows both. The tests check the value shown, the submit request the server received and
 * the records page that follows, or check that nothing is submitted for a sub-account that has no
 * value.
 */
package com.melvoto.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import java.util.List;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.accounttransaction.ui.activity.AddGameActivity;
import com.torvenix.accounttransaction.ui.activity.RecoveryRecordActivity;
import com.torvenix.accounttransaction.ui.activity.SelectTrumpetActivity;
import com.torvenix.pellanix.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import accounttransaction.ui.fragment.BmTransactionFragment;
import app.accounttransaction.notes.NotesDialog;
import stubserver.StubServer;

/** The trading menu's recycle entry: a game and its sub-account are chosen, valued and recycled; the records show it. */
@RunWith(RobolectricTestRunner.class)
public class TrumpetRecoveryActivityTest {

    /**
     * Kept so the tests can read the list of requests the server received.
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

    private TrumpetRecoveryActivity openFromMenu() throws Exception {
        AppDriver.signIn("player01", "abc123");
        // the bound phone the app's sign-in keeps (AppDriver.signIn keeps only the token)
        app.download.okhttp.SystemUserCache.companion.putTel("13800000001");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BmTransactionFragment tab = new BmTransactionFragment();
        // commitNow attaches the fragment synchronously, so its binding exists for the click
        // below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The condition is already true, so this wait ends on its first check before the click.
        AppDriver.waitUntil(() -> true, 0, 0);
        tab.getBinding().emptyFrame.performClick();
        Intent page = AppDriver.nextStarted();
        assertEquals(TrumpetRecoveryActivity.class.getName(), page.getComponent().getClassName());
        TrumpetRecoveryActivity screen = (TrumpetRecoveryActivity) AppDriver.open(page);
        // the recycle notice of a first visit is read and agreed to; the guide is closed
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Only dialogs still showing are touched. The notice is clicked at its top area and
            // then confirmed, and any other dialog is dismissed so later showingDialog lookups
            // find the confirm dialog instead of something left over.
            if (d instanceof NotesDialog && d.isShowing()) {
                ((NotesDialog) d).getBinding().layoutTop.performClick();
                ((NotesDialog) d).getBinding().confirmButton.performClick();
            } else if (d.isShowing()) {
                d.dismiss();
            }
        }
        return screen;
    }

    /** Picks the game, then the sub-account, from their pickers. */
    private static void choose(TrumpetRecoveryActivity screen, String game, String child) throws Exception {
        tapAfterThrottle(screen.getBinding().llTitle);
        Intent games = AppDriver.nextStarted();
        assertEquals(AddGameActivity.class.getName(), games.getComponent().getClassName());
        AddGameActivity picker = (AddGameActivity) AppDriver.open(games);
        RecyclerView gameList = picker.getBinding().recyclerView;
        // The picker's rows come from the server, so the wait is for the game's text before its
        // row is clicked.
        AppDriver.waitUntil(() -> AppDriver.texts(gameList).contains(game), 20, 20000);
        row(gameList, game).performClick();
        // Waiting for tvTitle to show the game makes sure the picked game reached the recycle
        // screen before the sub-account picker is opened.
        AppDriver.waitUntil(() -> game.equals(screen.getBinding().tvTitle.getText().toString()), 20, 20000);

        tapAfterThrottle(screen.getBinding().llLabel);
        Intent children = AppDriver.nextStarted();
        assertEquals(SelectTrumpetActivity.class.getName(), children.getComponent().getClassName());
        SelectTrumpetActivity trumpets = (SelectTrumpetActivity) AppDriver.open(children);
        RecyclerView childList = trumpets.getBinding().recyclerView;
        AppDriver.waitUntil(() -> AppDriver.texts(childList).contains(child), 20, 20000);
        row(childList, child).performClick();
        AppDriver.waitUntil(() -> child.equals(screen.getBinding().tvLabel.getText().toString()), 20, 20000);
    }

    /**
     * Returns the first attached child whose texts include the text, or null when none match; rows
     * not currently laid out are not searched.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void recyclesTheChosenSubAccountForCoins() throws Exception {
        TrumpetRecoveryActivity screen = openFromMenu();
        choose(screen, "星海征途", "小号1");
        // recharged 86.05 yuan: worth 5 % of it
        AppDriver.waitUntil(() -> "4.3".equals(screen.getBinding().tvStatus.getText().toString()), 20, 20000);
        // 86.05 × 5 % is 4.3025, which the screen shows as "4.3"; the records page later shows the
        // same amount with two decimals as "4.30".
        assertEquals("4.3", screen.getBinding().tvStatus.getText().toString());
        assertEquals(View.VISIBLE, screen.getBinding().tvValueTips.getVisibility());

        tapAfterThrottle(screen.getBinding().tvAction);
        // The null check comes first because showingDialog can return null before the confirm
        // dialog appears.
        AppDriver.waitUntil(() -> AppDriver.showingDialog() != null
                && AppDriver.texts(AppDriver.showingDialog().getWindow().getDecorView()).contains("确认回收"), 20, 5000);
        View confirm = AppDriver.showingDialog().getWindow().getDecorView();
        // checkBox ticks the first CheckBox in the dialog's view tree, and then the button with
        // the exact text is clicked.
        checkBox(confirm).performClick();
        clickText(confirm, "立即回收");

        // The lambda can capture only effectively final locals, so a one-element array holds the
        // intent it polled.
        Intent[] started = new Intent[1];
        AppDriver.waitUntil(() -> (started[0] = AppDriver.nextStarted()) != null, 20, 20000);
        Intent records = started[0];
        // The latest toast is the failure message, so a missing submit request reports what the
        // screen showed.
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(),
                server.received().contains("POST api/account-trans/v1/recycle-application/submit"));
        assertEquals(RecoveryRecordActivity.class.getName(), records.getComponent().getClassName());
        // The records page gets the amount as the string extra "money", the same "4.3" the screen
        // showed.
        assertEquals("4.3", records.getStringExtra("money"));
        RecoveryRecordActivity recordPage = (RecoveryRecordActivity) AppDriver.open(records);
        AppDriver.waitUntil(() -> AppDriver.texts(recordPage.getBinding().recyclerView).contains("小号1")
                && "1".equals(recordPage.getBinding().tvRecoveryTime.getText().toString()), 20, 20000);
        List<String> texts = AppDriver.texts(recordPage.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("星海征途") && texts.contains("4.30平台币") && texts.contains("1"));
    }

    @Test
    public void aSubAccountWithoutRechargeHasNoValue() throws Exception {
        TrumpetRecoveryActivity screen = openFromMenu();
        choose(screen, "铁血战线", "战线二号");
        AppDriver.waitUntil(() -> "该小号暂无回收价值".equals(screen.getBinding().tvHint.getText().toString()), 20, 20000);
        assertEquals(View.VISIBLE, screen.getBinding().tvHint.getVisibility());
        assertEquals("0", screen.getBinding().tvStatus.getText().toString());
        // without a valued sub-account nothing is submitted
        tapAfterThrottle(screen.getBinding().tvAction);
        AppDriver.waitUntil(() -> true, 0, 0);
        // The check reads the whole request log since server start, so a submit sent at any
        // earlier point would also fail it.
        assertTrue(!server.received().contains("POST api/account-trans/v1/recycle-application/submit"));
        // another sub-account with a value: the hint goes
        choose(screen, "星海征途", "小号1");
        AppDriver.waitUntil(() -> "4.3".equals(screen.getBinding().tvStatus.getText().toString()), 20, 20000);
        // The second choice reuses the same screen, so the hint must go to GONE once the new value
        // arrives.
        assertEquals(View.GONE, screen.getBinding().tvHint.getVisibility());
    }

    /** The screen's bound clicks let one click through a second (on the wall clock). */
    private static void tapAfterThrottle(View view) throws InterruptedException {
        // Thread.sleep uses the real clock, so each tap adds 1.1 s to the run; 1100 ms keeps just
        // past the one-second window.
        Thread.sleep(1100);
        view.performClick();
    }

    /**
     * Searches depth first, root included, and returns the first CheckBox in child order, or null
     * if the tree has none.
     */
    private static CheckBox checkBox(View root) {
        if (root instanceof CheckBox) return (CheckBox) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                CheckBox found = checkBox(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Searches depth first for a shown TextView whose characters equal the text exactly, styled
     * text included. If performClick reports no listener, the search goes on to later views; the
     * method returns true only after a handled click.
     */
    private static boolean clickText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
