/*
 * Drives the sub-account screen end to end against a StubServer that each test starts and then
 * stops. openFromMenu signs in, hosts the trading tab in a bare activity and follows the title
 * click to the screen it starts. The list is then read through its visible texts: expand opens a
 * game's row, and row scrolls to a sub-account's row. Each server call is checked in the request
 * log the server object keeps. Both tests begin with openFromMenu, so both run signed in.
 */
package com.torvenix.accounttransaction.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.accounttransaction.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import accounttransaction.ui.fragment.BmTransactionFragment;
import stubserver.StubServer;

/** The trading menu's "my sub-accounts" lists the games played, searches them, opens a game's sub-accounts, binds one and deletes one. */
@RunWith(RobolectricTestRunner.class)
public class MyTrumpetActivityTest {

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
     * Returns the screen only after asserting that the title click started MyTrumpetActivity, so a
     * wrong target fails here rather than at a later cast.
     */
    private MyTrumpetActivity openFromMenu() throws Exception {
        AppDriver.signIn("player01", "abc123");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BmTransactionFragment tab = new BmTransactionFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        AppDriver.waitUntil(() -> true, 0, 0);
        tab.getBinding().titleText.performClick();
        Intent page = AppDriver.nextStarted();
        assertEquals(MyTrumpetActivity.class.getName(), page.getComponent().getClassName());
        return (MyTrumpetActivity) AppDriver.open(page);
    }

    /** Opens the game row with that name and waits for its sub-accounts. */
    private static RecyclerView expand(RecyclerView list, String game, String child) {
        // Clicks every laid-out row whose texts include the game name, not just the first one. It
        // then waits for the child text to appear anywhere in the list, which is what shows the
        // row opened.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (AppDriver.texts(row).contains(game)) row.performClick();
        }
        AppDriver.waitUntil(() -> AppDriver.texts(list).contains(child), 20, 20000);
        return list;
    }

    /** The row showing that text, scrolled into view. */
    private static View row(RecyclerView list, String text) {
        // Each position is scrolled to before its holder is asked for, so its row can be bound.
        // The first row whose texts include the text is returned, and null when none does.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppDriver.waitUntil(() -> true, 0, 0);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && AppDriver.texts(holder.itemView).contains(text)) return holder.itemView;
        }
        return null;
    }

    @Test
    public void listsSearchesAndBindsSubAccounts() throws Exception {
        MyTrumpetActivity screen = openFromMenu();
        RecyclerView list = screen.getBinding().recyclerView;
        AppDriver.waitUntil(() -> AppDriver.texts(list).contains("铁血战线"), 20, 20000);
        // the games played and bound to the account, with their sub-account counts
        List<String> games = AppDriver.texts(list);
        // The whole text list is printed on failure: two game names and a count of two
        // sub-accounts must be present, and a third game name must be absent.
        assertTrue(games.toString(), games.contains("星海征途") && games.contains("2个小号") && games.contains("铁血战线"));
        assertFalse(games.toString(), games.contains("极速飞车"));

        screen.getBinding().inputEdit.setText("铁血");
        AppDriver.waitUntil(() -> !AppDriver.texts(list).contains("星海征途"), 20, 20000);
        // Typing the keyword leaves exactly one game row, and the search request carries the
        // keyword in percent-encoded form in its query.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("GET api/app-new/v1/user-played/search") && r.contains("keyword=%E9%93%81%E8%A1%80")));

        // the game's sub-accounts: the frozen one marked; binding the other makes it current
        expand(list, "铁血战线", "战线二号");
        assertTrue(AppDriver.texts(row(list, "战线小号")).contains("已冻结"));
        row(list, "战线二号").findViewById(R.id.bind_number).performClick();
        // The row is looked up again on each check rather than held, so a view rebound after the
        // bind is still found; a disabled bind button is the sign that the bind took effect.
        AppDriver.waitUntil(() -> !((TextView) row(list, "战线二号").findViewById(R.id.bind_number)).isEnabled(), 20, 20000);
        assertTrue(AppDriver.texts(row(list, "战线二号")).contains("当前绑定"));
        // contains matches a whole logged request, so this call must arrive with no query string,
        // unlike the search above, which is matched with startsWith.
        assertTrue(server.received().contains("POST v1/api/user/child-user/setCurrentChildForGame"));
    }

    @Test
    public void deletesTheSelectedSubAccountButNotAFrozenOne() throws Exception {
        MyTrumpetActivity screen = openFromMenu();
        RecyclerView list = screen.getBinding().recyclerView;
        AppDriver.waitUntil(() -> AppDriver.texts(list).contains("铁血战线"), 20, 20000);
        expand(list, "铁血战线", "战线二号");

        // The action bar's right title switches the list into selection mode, shown by the footer
        // that holds the confirm button.
        screen.getBinding().actionBar.getRightTitle().performClick();
        assertEquals(View.VISIBLE, screen.getBinding().footerLayout.getVisibility());
        // a frozen sub-account can't be chosen
        row(list, "战线小号").findViewById(R.id.cb_trumpet).performClick();
        // Choosing a frozen sub-account is refused with a toast, so the confirm below acts only on
        // the one chosen next.
        assertEquals("小号冻结中，无法删除", ShadowToast.getTextOfLatestToast());
        row(list, "战线二号").findViewById(R.id.cb_trumpet).performClick();
        screen.getBinding().confirmButton.performClick();
        // Confirming opens a dialog whose text counts the selection, here one.
        AppDriver.waitUntil(() -> AppDriver.showingDialog() != null, 20, 5000);
        assertTrue(AppDriver.texts(AppDriver.showingDialog().getWindow().getDecorView()).contains("确定删除选中的1个小号吗？"));
        // The dialog's confirm button has no id used here, so it is found and clicked by its text
        // through clickText.
        clickText(AppDriver.showingDialog().getWindow().getDecorView(), "确定");

        AppDriver.waitUntil(() -> "删除成功~".equals(ShadowToast.getTextOfLatestToast()), 20, 20000);
        assertEquals("删除成功~", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received().contains("POST api/user/v1/child-user/remove"));
        // the list reloads: one sub-account left in the game
        AppDriver.waitUntil(() -> AppDriver.texts(list).contains("1个小号"), 20, 20000);
        assertTrue(AppDriver.texts(list).contains("1个小号"));
        // With the count down from the 2 first listed to 1, the hidden footer shows that selection
        // mode ended with the reload.
        assertEquals(View.GONE, screen.getBinding().footerLayout.getVisibility());
    }

    /**
     * Walks the view tree depth first for a shown TextView whose text equals text and clicks it.
     * performClick returns false when no click listener is set, so such a match lets the search go
     * on. False comes back only when no click was handled.
     */
    private static boolean clickText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root.performClick();
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                if (clickText(((android.view.ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
