/*
 * Robolectric tests for the multi-tab classification page. One test opens it by a code link and
 * checks its five tabs and the games and gifts on the free-gift tab. The other signs in, launches
 * the app, and taps the home banner's third slide; it then follows the 1-yuan gift through to
 * payment and checks the 0-yuan vouchers and the VIP-free zone. Before each test KvStore is
 * cleared and the stub server started, and the handle kept in a field reads the requests each step
 * sent. Helpers search the view tree by type, find the free-gift fragment and list its adapter's
 * game names.
 */
package com.torvenix.pellanix.appcenter.ui.activity.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.ui.activity.SecurePaymentActivity;
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.VipGiftDetailsActivity;
import com.torvenix.pellanix.appcenter.ui.fragment.ClassificationCommentFragment;
import com.torvenix.pellanix.appcenter.ui.fragment.FreeGiftFragment;
import com.torvenix.pellanix.appcenter.ui.fragment.ZeroYuanZoneFragment;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.download.adapter.FragmentListPagerAdapter;
import app.util.KvStore;
import app.util.PageJumpRouter;
import stubserver.StubServer;

/**
 * A multi-tab link opens the page with the server's tabs; the free-gift tab lists its column's games with their gifts;
 * the home banner's welfare zone sells the 1-yuan gifts and lists the 0-yuan vouchers.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreeLevelClassificationActivityTest {
    /**
     * Handle returned by StubServer.start() in setUp, kept so the second test can read the
     * requests it received.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Cleared so that stored key-value state left by another test does not reach this one.
        KvStore.clearAll();
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void theTabsOfTheCodeShowAndTheFreeGiftTabListsItsGames() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // code=welfareZone selects which tabs the server returns.
        PageJumpRouter.jumpByUrl(host, "bm://page.newTab?code=welfareZone&title=福利专区", null);
        Intent intent = AppDriver.nextStarted();
        assertEquals(ThreeLevelClassificationActivity.class.getName(), intent.getComponent().getClassName());
        ThreeLevelClassificationActivity page = (ThreeLevelClassificationActivity) AppDriver.open(intent);

        // five tabs: the indicator shows, a free-gift page first, then the column's comment list,
        // the 1-yuan gifts, the 0-yuan zone and its VIP-free variant
        assertTrue(AppDriver.waitUntil(() -> page.getBinding().viewPager.getAdapter() != null, 20, 20000));
        // Five tabs, in the order listed in the comment above.
        assertEquals(5, page.getBinding().viewPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, page.getBinding().magicIndicator.getVisibility());
        // freeGift is looked up again on each poll because the fragment may not be attached yet,
        // and three games means the column's answer has arrived.
        assertTrue(AppDriver.waitUntil(() -> freeGift(page) != null && freeGift(page).giftAdapter != null
                && gameNames(freeGift(page)).size() == 3, 20, 20000));
        // the games of the free-gift column, with their gifts
        assertEquals("[星海征途, 剑影江湖, 铁血战线]", gameNames(freeGift(page)).toString());
        // The first game's first gift bag, since the gift data rides on each AppInfoEntity.
        assertEquals("星海征途 新手礼包", freeGift(page).giftAdapter.getData().get(0).vipGiftBags.get(0).name);
        assertTrue(page.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ClassificationCommentFragment));
    }

    @Test
    public void theHomeBannersWelfareZoneSellsTheOneYuanGiftAndListsTheZeroYuanVouchers() throws Exception {
        // Signed in before launch, so start-up runs as that user.
        AppDriver.signIn("player01", "abc123");
        AppDriver.launch();
        // A dialog is expected after launch, and tapping its tv_confirm, an id from another
        // module's R class, leads on to the next started activity that is waited for below.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.showingDialog() != null, 0, 8000));
        AppDriver.showingDialog().findViewById(com.torvenix.btgame.R.id.tv_confirm).performClick();
        // A one-element array lets the lambda store the intent it found, because locals captured
        // by a lambda must be effectively final.
        Intent[] next = new Intent[1];
        assertTrue(AppDriver.waitUntil(() -> (next[0] = AppDriver.nextStarted()) != null, 500, 10000));
        View home = AppDriver.open(next[0]).getWindow().getDecorView();
        Banner<?, ?>[] banner = new Banner[1];
        // find searches the home window's whole view tree, and the wait needs a Banner with three
        // real slides.
        assertTrue(AppDriver.waitUntil(() -> (banner[0] = find(home, Banner.class)) != null && banner[0].getRealCount() == 3, 100, 15000));
        // Drains the intents that start-up queued, so that the next intent taken after the banner
        // tap is the banner's own.
        while (AppDriver.nextStarted() != null) {
            // activities the start-up opened on its own
        }
        // the third banner (福利专区), past the loop's leading copy
        banner[0].setCurrentItem(3, false);
        // Idling the main looper lets the pager settle on item 3, so that a view holder exists for
        // the tap.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) banner[0].getViewPager2().getChildAt(0)).findViewHolderForAdapterPosition(3).itemView.performClick();
        ThreeLevelClassificationActivity page = (ThreeLevelClassificationActivity) AppDriver.open(AppDriver.nextStarted());
        assertTrue(AppDriver.waitUntil(() -> page.getBinding().viewPager.getAdapter() != null, 20, 20000));
        FragmentListPagerAdapter tabs = (FragmentListPagerAdapter) page.getBinding().viewPager.getAdapter();

        // 1元礼包: the game's VIP gift for sale; its page asks the VIP level, then goes to payment
        page.getBinding().viewPager.setCurrentItem(2);
        // getItem(2) is the third of the five tabs, 1元礼包, which is selected on the line above.
        Fragment oneYuan = tabs.getItem(2);
        assertTrue(AppDriver.waitUntil(() -> oneYuan.getView() != null && AppDriver.texts(oneYuan.getView()).contains("¥1.00"), 20, 20000));
        assertTrue(AppDriver.texts(oneYuan.getView()).containsAll(Arrays.asList("剑影江湖", "剑影江湖 1元礼包", "元宝x500、强化石x10")));
        // root_layout_gift is the gift item's tappable root, and tapping it opens
        // VipGiftDetailsActivity.
        oneYuan.getView().findViewById(R.id.root_layout_gift).performClick();
        VipGiftDetailsActivity gift = (VipGiftDetailsActivity) AppDriver.open(AppDriver.nextStarted());
        // contentEquals is used because getText returns a CharSequence rather than a String.
        assertTrue(AppDriver.waitUntil(() -> "¥1.00".contentEquals(gift.getBinding().confirmButton.getText()), 20, 10000));
        gift.getBinding().confirmButton.performClick();
        assertTrue(AppDriver.waitUntil(() -> (next[0] = AppDriver.nextStarted()) != null, 20, 10000));
        assertEquals(SecurePaymentActivity.class.getName(), next[0].getComponent().getClassName());
        // The gift shown as ¥1.00 reaches payment as giftBagId 8 with amount 100, read as a long
        // extra.
        assertEquals(8, next[0].getIntExtra("giftBagId", 0));
        assertEquals(100L, next[0].getLongExtra("amount", 0));
        // The VIP-level check is sent for the same gift, giftBagId=8.
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("GET api/app-surround/v2/gift-bag/check-vip") && r.contains("giftBagId=8")));

        // 0元专区: its voucher column (get-tab-status), the vouchers with the user's claims
        page.getBinding().viewPager.setCurrentItem(3);
        // Tab 3 is a ZeroYuanZoneFragment, so the cast is needed to reach it as that fragment.
        ZeroYuanZoneFragment zeroYuan = (ZeroYuanZoneFragment) tabs.getItem(3);
        assertTrue(AppDriver.waitUntil(() -> zeroYuan.getView() != null && AppDriver.texts(zeroYuan.getView()).contains("铁血战线 满50减10"), 20, 20000));
        assertTrue(AppDriver.texts(zeroYuan.getView()).containsAll(Arrays.asList("0元代金券", "星海征途 满30减5", "查看")));
        // This tab asks for its tabs with type=2.
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("GET api/app-new/v1/app-data/get-tab-status") && r.contains("type=2")));
        // its 铁血战线 slot opens that game's vouchers, with the user's sub-account there
        AppDriver.tapped(zeroYuan.getView(), "铁血战线 满50减10").performClick();
        // The tapped slot opens the game's voucher page, read from its decor view.
        View vouchers = AppDriver.open(AppDriver.nextStarted()).getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(vouchers).contains("领取小号：战线小号"), 20, 20000));
        // The match on appId=4& includes the ampersand, so an id such as 40 would not match.
        assertTrue(server.received().stream().anyMatch(r -> r.contains("voucher/app/exclusive-list?") && r.contains("appId=4&")));

        // VIP免费专区: the zone's VIP-free variant asks its own tabs (type 3)
        page.getBinding().viewPager.setCurrentItem(4);
        // This is the same fragment class as tab 3, and the type=3 request checked below tells the
        // two apart.
        ZeroYuanZoneFragment vipFree = (ZeroYuanZoneFragment) tabs.getItem(4);
        assertTrue(AppDriver.waitUntil(() -> vipFree.getView() != null && AppDriver.texts(vipFree.getView()).contains("VIP免费代金券"), 20, 20000));
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("GET api/app-new/v1/app-data/get-tab-status") && r.contains("type=3")));
    }

    private static <T> T find(View view, Class<T> type) {
        // The view itself is tested first, so a match at the root is returned; after that the
        // search goes depth-first and the first match in child order wins.
        if (type.isInstance(view)) return type.cast(view);
        // The instanceof test in the loop condition ends the loop at once for a plain View.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private static FreeGiftFragment freeGift(ThreeLevelClassificationActivity page) {
        // Returns the first FreeGiftFragment among the activity's fragments, or null while none is
        // attached.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof FreeGiftFragment) return (FreeGiftFragment) f;
        }
        return null;
    }

    private static List<String> gameNames(FreeGiftFragment tab) {
        List<String> names = new ArrayList<>();
        // giftAdapter is assumed to be non-null, and the wait that calls this checks that first.
        for (AppInfoEntity e : tab.giftAdapter.getData()) {
            names.add(e.getApp().name);
        }
        return names;
    }
}
