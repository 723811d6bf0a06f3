/*
 * Checks the game detail page's gift tab under Robolectric against a StubServer: the plain gift
 * list and claiming a code, the recharge and VIP gift pages, and the my-gifts page. Each test
 * signs in, opens the details through PageJumpRouter and waits until the needed child fragment has
 * a view showing a known gift. That fragment is found by its tag ("gift", "rechargeGift" or
 * "vipGift") in the gift tab's child fragment manager. Rows are reached with row, which forces a
 * layout pass on the RecyclerView and skips the BaseQuickAdapter header rows before asking for a
 * view holder. Results are checked in the shown texts or the latest toast, and in the requests the
 * server recorded.
 */
package com.torvenix.pellanix.mvp.ui.activity.appdetail;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.appcenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.appdetails.tabs.AppDetailsGiftTabFragment;
import app.download.okhttp.SystemUserCache;
import app.appdetails.tabs.AppGiftFragment;
import app.util.ViewClickUtils;
import com.torvenix.pellanix.appcenter.ui.activity.MyGiftActivity;
import app.util.UpgradeVipDialog;
import app.util.PageJumpRouter;
import stubserver.StubServer;

/** The detail page's gift tab: gifts (claiming one shows its code), recharge gifts, VIP gifts and my gifts. */
@RunWith(RobolectricTestRunner.class)
public class AppDetailsGiftTabTest {

    /**
     * Set in setUp and read by the request assertions; teardown stops the server through the
     * static call instead.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void theGiftTabListsTheGamesGiftsAndClaimingShowsTheCode() throws Exception {
        AppDriver.signIn("player01", "abc123");
        // player01 has sub-accounts in the game (not installed): the first one takes the gift
        AppGiftFragment gifts = gifts(1, "星海征途 新手礼包");
        // There is no wait here, because gifts has already waited for the list to show the gift,
        // after the count request.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("gift-bag/bag-count") && r.contains("appId=1")));
        // The sub-account that will take the gift is named on the page before any claim is made.
        assertTrue(AppDriver.texts(gifts.getView()).contains("领取小号：小号1"));

        // Index 1 means the second data row after any header rows; its receive area starts the
        // claim.
        row(gifts.getView().findViewById(R.id.recycler_view), 1).findViewById(R.id.linear_gift_receive).performClick();
        // Only the code's prefix is matched, because the rest of the code is not fixed. The
        // get-cdk request must then carry gift 1 and child user 501, the sub-account named above.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(gifts.getView()).stream()
                .anyMatch(t -> t.startsWith("礼包码：GB1-10001-")), 20, 20000));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("gift-bag/get-cdk") && r.contains("giftBagId=1")
                && r.contains("childUserId=501")));

        // a gift none is left of (铁血战线's, player01 has 战线小号 there): its 淘号 is refused with the server's reason
        row(gifts(4, "铁血战线 开服礼包").getView().findViewById(R.id.recycler_view), 1).findViewById(R.id.linear_gift_receive).performClick();
        // The server's refusal reaches the user as a toast; ShadowToast returns the text of the
        // latest one.
        assertTrue(AppDriver.waitUntil(() -> "礼包已领完".equals(ShadowToast.getTextOfLatestToast()), 20, 20000));
    }

    @Test
    public void theRechargeGiftsAreListedAndClaimed() throws Exception {
        AppDriver.signIn("player01", "abc123");
        AppDetailsGiftTabFragment tab = openGiftTab();
        // The recharge-gift entry shows its page as a child fragment tagged "rechargeGift"; the
        // wait ends only once that page shows a known gift.
        tab.getBinding().llRechargeGift.performClick();
        Fragment[] recharge = new Fragment[1];
        assertTrue(AppDriver.waitUntil(() -> {
            recharge[0] = tab.getChildFragmentManager().findFragmentByTag("rechargeGift");
            return recharge[0] != null && recharge[0].getView() != null
                    && AppDriver.texts(recharge[0].getView()).contains("星海征途 首充礼包");
        }, 20, 20000));
        // The claim is checked three ways: the success toast, a recorded request, and the row's
        // later state. The request is matched by its leading method and path.
        firstRow(recharge[0].getView().findViewById(R.id.gift_list)).findViewById(R.id.item_btn_gift_receive).performClick();
        assertTrue(AppDriver.waitUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()), 20, 20000));
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("POST api/app-surround/v1/gift-bag/recharge-bag")));
        // the reloaded row no longer offers the claim
        assertTrue(AppDriver.waitUntil(() -> "已领取".equals(((android.widget.TextView) firstRow(recharge[0].getView()
                .findViewById(R.id.gift_list)).findViewById(R.id.item_btn_gift_receive)).getText().toString()), 20, 20000));
    }

    @Test
    public void aVipGiftAboveTheUsersLevelAsksForTheUpgrade() throws Exception {
        AppDriver.signIn("player01", "abc123");
        // as the sign-in page keeps them
        SystemUserCache.companion.putNickname("星河旅人");
        SystemUserCache.companion.putPassword("abc123");
        AppDetailsGiftTabFragment tab = openGiftTab();
        tab.getBinding().llVipGift.performClick();
        Fragment[] vip = new Fragment[1];
        assertTrue(AppDriver.waitUntil(() -> {
            vip[0] = tab.getChildFragmentManager().findFragmentByTag("vipGift");
            return vip[0] != null && vip[0].getView() != null
                    && AppDriver.texts(vip[0].getView()).contains("星海征途 VIP3礼包");
        }, 20, 20000));
        // player01 is VIP2, the gift asks VIP3
        View row = firstRow(vip[0].getView().findViewById(R.id.recycler_view));
        assertTrue(AppDriver.texts(row).contains("VIP3可领"));
        // Clicking the buy button for a gift above the user's level must show UpgradeVipDialog;
        // this wait passes 5000 in place of the usual 20000.
        row.findViewById(R.id.item_btn_gift_buy).performClick();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.showingDialog() instanceof UpgradeVipDialog, 20, 5000));
        // the dialog names the user by their nickname, not their password
        List<String> shownTexts = AppDriver.texts(AppDriver.showingDialog().getWindow().getDecorView());
        assertTrue(shownTexts.contains("星河旅人"));
        assertFalse(shownTexts.contains("abc123"));
    }

    @Test
    public void aVipGiftWithinTheUsersLevelIsCheckedAndClaimedForTheSubAccount() throws Exception {
        AppDriver.signIn("player01", "abc123");
        AppDetailsGiftTabFragment tab = openGiftTab();
        tab.getBinding().llVipGift.performClick();
        Fragment[] vip = new Fragment[1];
        assertTrue(AppDriver.waitUntil(() -> {
            vip[0] = tab.getChildFragmentManager().findFragmentByTag("vipGift");
            return vip[0] != null && vip[0].getView() != null
                    && AppDriver.texts(vip[0].getView()).contains("星海征途 VIP2礼包");
        }, 20, 20000));
        // player01 is VIP2 with the sub-accounts 小号1 and 小号2 in the game: the first one takes the gift
        RecyclerView list = vip[0].getView().findViewById(R.id.recycler_view);
        // After the click, the code is looked for in the whole window the list sits in, not only
        // in the list itself.
        row(list, 1).findViewById(R.id.item_btn_gift_buy).performClick();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(firstRow(list).getRootView()).stream()
                .anyMatch(t -> t.startsWith("礼包码：GB7-10001-")), 20, 20000));
        // Both the VIP check for gift 7 and the code request for sub-account 501 must have been
        // recorded.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("gift-bag/check-vip") && r.contains("giftBagId=7")));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("gift-bag/get-cdk") && r.contains("childUserId=501")));
    }

    @Test
    public void aUserWithoutSubAccountsSeesTheVipGifts() throws Exception {
        // player03 has no sub-account in the game: the list's child users come back empty
        AppDriver.signIn("player03", "abc789");
        AppDetailsGiftTabFragment tab = openGiftTab();
        tab.getBinding().llVipGift.performClick();
        // This only checks that the VIP list still loads when the child-user list comes back
        // empty.
        assertTrue(AppDriver.waitUntil(() -> {
            Fragment vip = tab.getChildFragmentManager().findFragmentByTag("vipGift");
            return vip != null && vip.getView() != null && AppDriver.texts(vip.getView()).contains("星海征途 VIP3礼包");
        }, 20, 20000));
    }

    @Test
    public void myGiftsListTheClaimedCodeAndTheGiftsLeftToClaim() throws Exception {
        AppDriver.signIn("player01", "abc123");
        AppDetailsGiftTabFragment tab = openGiftTab();
        AppGiftFragment[] shown = new AppGiftFragment[1];
        // Claims from the plain gift list, found by its "gift" tag, before opening my gifts, so
        // the claimed code has something to list.
        assertTrue(AppDriver.waitUntil(() -> (shown[0] = (AppGiftFragment) tab.getChildFragmentManager().findFragmentByTag("gift")) != null
                && shown[0].getView() != null && AppDriver.texts(shown[0].getView()).contains("星海征途 新手礼包"), 20, 20000));
        AppGiftFragment gifts = shown[0];
        row(gifts.getView().findViewById(R.id.recycler_view), 1).findViewById(R.id.linear_gift_receive).performClick();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(gifts.getView()).stream()
                .anyMatch(t -> t.startsWith("礼包码：GB1-10001-")), 20, 20000));

        // 我的礼包: the gifts left to claim (VIP2 may take 剑影江湖's), then the claimed code
        ViewClickUtils.setLastTime(0L);
        tab.getBinding().tvMyGift.performClick();
        MyGiftActivity mine = (MyGiftActivity) AppDriver.open(AppDriver.nextStarted());
        // The first fragment holds the gifts left to claim and the second holds the claimed codes;
        // the indices follow the order in which MyGiftActivity added them.
        View left = mine.getSupportFragmentManager().getFragments().get(0).getView();
        View claimed = mine.getSupportFragmentManager().getFragments().get(1).getView();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(left).contains("剑影江湖 VIP礼包")
                && AppDriver.texts(claimed).stream().anyMatch(t -> t.contains("GB1-10001-")), 20, 20000));
        // The gift just claimed must leave the to-claim list and appear with its code in the
        // claimed list.
        assertTrue(!AppDriver.texts(left).contains("星海征途 新手礼包"));
        assertTrue(AppDriver.texts(claimed).contains("星海征途 新手礼包"));
        assertTrue(server.received().stream().anyMatch(r -> r.contains("gift-bag/user-cdk-list")));
    }

    /** Opens the game's details from its link and waits for its gift tab's counts. */
    private AppDetailsGiftTabFragment openGiftTab() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Unlike the tab tests that switch the pager, this one needs no pager switch: it finds the
        // gift tab among the page's fragments.
        PageJumpRouter.INSTANCE.jumpByUrl(host, "bm://app.details?appId=1", null);
        BmAppDetailActivity page = (BmAppDetailActivity) AppDriver.open(AppDriver.nextStarted());
        AppDetailsGiftTabFragment[] tab = new AppDetailsGiftTabFragment[1];
        assertTrue(AppDriver.waitUntil(() -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f instanceof AppDetailsGiftTabFragment) tab[0] = (AppDetailsGiftTabFragment) f;
            }
            // The binding is null-checked before its VIP entry is read, and the wait ends only
            // when that entry is visible.
            return tab[0] != null && tab[0].getBinding() != null && tab[0].getBinding().llVipGift.getVisibility() == View.VISIBLE;
        }, 20, 20000));
        return tab[0];
    }

    /** Opens the game's details from its link and waits for its gift tab's gifts to list the gift. */
    private static AppGiftFragment gifts(int appId, String gift) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumpRouter.INSTANCE.jumpByUrl(host, "bm://app.details?appId=" + appId, null);
        BmAppDetailActivity page = (BmAppDetailActivity) AppDriver.open(AppDriver.nextStarted());
        AppGiftFragment[] gifts = new AppGiftFragment[1];
        assertTrue(AppDriver.waitUntil(() -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                // Reads the "gift" child of the gift tab and casts it; the result stays null until
                // that child is added, and the loop keeps polling.
                if (f instanceof AppDetailsGiftTabFragment) gifts[0] = (AppGiftFragment) f.getChildFragmentManager().findFragmentByTag("gift");
            }
            return gifts[0] != null && gifts[0].getView() != null && AppDriver.texts(gifts[0].getView()).contains(gift);
        }, 20, 20000));
        return gifts[0];
    }

    /** The list's first row after a layout pass (the rows above the list, like the VIP list's header, skipped). */
    private static View firstRow(RecyclerView list) {
        return row(list, 0);
    }

    /** The list's row at index (past the rows above the list) after a layout pass. */
    private static View row(RecyclerView list, int index) {
        // Measuring at an exact 720 by 1280 and laying out forces rows to be bound, so the view
        // holder lookup can find them. A position that does not fit gets no holder, and .itemView
        // then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // A BaseQuickAdapter puts its header rows first in adapter positions, so their count is
        // added: with one header, index 1 maps to position 2.
        int first = adapter instanceof com.chad.library.adapter.base.BaseQuickAdapter
                ? ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) adapter).getHeaderLayoutCount() : 0;
        return list.findViewHolderForAdapterPosition(first + index).itemView;
    }
}
