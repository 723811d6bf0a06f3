/*
 * Opens the voucher page the way a user does: through the download manager's voucher item for a
 * game already in the download cache. It then checks the page against each account state. A
 * signed-in user with one sub-account claims a single voucher. A user with two sub-accounts
 * switches accounts and claims all vouchers at once. A user without a sub-account is sent to
 * download the game or upgrade VIP. A signed-out user is sent to sign in. Every test depends on
 * setUp clearing stored state and the tap throttle before the StubServer starts, and it reads that
 * server's request log to confirm which endpoints were called.
 */
package com.torvenix.pellanix.appcenter.ui.activity.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torvenix.downframework.cache.AppInfoCache;
import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.downframework.utils.DownloadPath;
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

import app.util.KvStore;
import app.util.ViewClickUtils;
import stubserver.StubServer;

/**
 * The download manager's 领取代金券 opens the game's exclusive vouchers; one is claimed for the
 * signed-in user's sub-account and then shows as claimed.
 */
@RunWith(RobolectricTestRunner.class)
public class VoucherAcquisitionActivityTest {

    /**
     * Gives each test the server's record of received requests, as method plus path and query,
     * which the checks match by prefix or exact string.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // no sign-in or first-run state left by an earlier test
        KvStore.clearAll();
        // a tap of an earlier test, less than a second ago, would swallow this one's
        ViewClickUtils.setLastTime(0L);
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * The download manager lists the vouchers entry only for games in the download cache, so the
     * cache is emptied and refilled with a single record for app id 1 before the manager opens.
     */
    private VoucherAcquisitionActivity openFromDownloadManager() throws Exception {
        for (AppInfo old : AppInfoCache.getAll()) {
            AppInfoCache.remove(old);
        }
        AppInfo info = new AppInfo();
        info.setAppid(1);
        info.setAppname("星海征途");
        info.setApppackagename("com.example.starsea");
        // Points the download at the StubServer's static APK so that a stray download stays local;
        // the port is read at run time because the server is started per test.
        info.setDownloadUrl("http://127.0.0.1:" + StubServer.port() + "/static/apk/com.example.starsea.apk");
        info.setApksavedpath(DownloadPath.getAPK_DIR() + "com.example.starsea.apk");
        info.setState(4);
        AppInfoCache.put(info);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // ARouter starts the manager from a plain host activity, and the driver then hands back
        // the intent that was started.
        ARouter.getInstance().build("/downloadFramework/DownloadManagerActivity").navigation(host);
        Activity manager = AppDriver.open(AppDriver.nextStarted());
        View root = manager.getWindow().getDecorView();
        // The manager fills its rows asynchronously, so the voucher item is looked up only once
        // its label text is shown.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(root).contains("领取代金券"), 20, 20000));
        root.findViewById(com.torvenix.downloadframework.R.id.item_download_voucher).performClick();
        Intent page = AppDriver.nextStarted();
        assertEquals(VoucherAcquisitionActivity.class.getName(), page.getComponent().getClassName());
        // Checks the started intent's target before opening it, so a wrong route fails here rather
        // than as a class cast.
        return (VoucherAcquisitionActivity) AppDriver.open(page);
    }

    @Test
    public void gameVouchersAreListedAndOneIsClaimed() throws Exception {
        // Signs in as an account that has one sub-account in this game, which makes the page show
        // 小号1 as the receiving account.
        AppDriver.signIn("player01", "abc123");
        VoucherAcquisitionActivity page = openFromDownloadManager();
        View root = page.getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(root).contains("星海征途 满100减20"), 20, 20000));
        List<String> texts = AppDriver.texts(root);
        // the first voucher is held already, the second can be claimed for the first sub-account
        assertTrue(texts.toString(), texts.contains("星海征途 满30减5"));
        assertTrue(texts.toString(), texts.contains("领取小号：小号1"));
        assertTrue(texts.toString(), texts.contains("查看"));
        // The signed-in list request must carry the game's appId; the trailing ampersand keeps
        // appId=1 from also matching a longer id such as 10.
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("GET api/taurus/v6/voucher/app/exclusive-list?")
                && r.contains("appId=1&")));

        RecyclerView list = root.findViewById(R.id.voucher_list);
        // Row 1 is the voucher that can still be claimed, since row 0 already shows 查看; its button
        // must read 领取 before the tap.
        TextView receive = list.getChildAt(1).findViewById(R.id.tv_receive);
        assertEquals("领取", receive.getText().toString());
        receive.performClick();

        assertTrue(AppDriver.waitUntil(() -> "领取成功，可在“卡券包”中查看~".equals(ShadowToast.getTextOfLatestToast()), 20, 20000));
        // A single claim goes to the v3 receive endpoint; contains on the list needs an exact
        // entry with no query string.
        assertTrue(server.received().toString(), server.received().contains("POST api/taurus/v3/voucher/app/receive"));
        // reloaded for the sub-account: the stored claim now opens the card wallet
        assertTrue(AppDriver.waitUntil(() -> server.received().stream().anyMatch(r -> r.startsWith("GET api/taurus/v6/voucher/app/exclusive-list?")
                && r.contains("childUserId=501")), 20, 20000));
        // The row view is fetched again inside the poll because the reload can rebind or replace
        // the list's child views.
        assertTrue(AppDriver.waitUntil(() -> "查看".equals(((TextView) list.getChildAt(1).findViewById(R.id.tv_receive)).getText().toString()), 20, 20000));
    }

    @Test
    public void anotherSubAccountIsChosenAndAllItsVouchersAreClaimedAtOnce() throws Exception {
        AppDriver.signIn("player01", "abc123");
        VoucherAcquisitionActivity page = openFromDownloadManager();
        View root = page.getWindow().getDecorView();
        // Waiting for the default sub-account label makes sure the sub-account list has loaded
        // before the picker is opened.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(root).contains("领取小号：小号1"), 20, 20000));

        // two sub-accounts in the game: the hint opens the picker
        root.findViewById(R.id.empty_text).performClick();
        // Takes the dialog that the hint tap put on screen; the assertion message carries the
        // dialog class and texts so a wrong dialog is easy to spot.
        Dialog picker = AppDriver.showingDialog();
        assertTrue(picker.getClass().getName() + AppDriver.texts(picker.getWindow().getDecorView()),
                AppDriver.waitUntil(() -> AppDriver.texts(picker.getWindow().getDecorView()).contains("小号2"), 20, 3000));
        RecyclerView accounts = picker.findViewById(R.id.recycler_view);
        // Selects the second row, 小号2, in the picker's account list.
        accounts.getChildAt(1).performClick();
        // The condition never holds, so this call only lets time pass before the confirm tap.
        AppDriver.waitUntil(() -> false, 0, 600);
        // The picker's message view acts as the confirm; after it the page label must name the
        // chosen sub-account.
        picker.findViewById(R.id.message_view).performClick();
        assertTrue(AppDriver.texts(root).contains("领取小号：小号2"));
        // The list is fetched again for the chosen sub-account, whose id appears as childUserId in
        // the query.
        assertTrue(AppDriver.waitUntil(() -> server.received().stream().anyMatch(r -> r.startsWith("GET api/taurus/v6/voucher/app/exclusive-list?")
                && r.contains("childUserId=502")), 20, 20000));

        View claimAll = root.findViewById(R.id.acquire_button);
        // With vouchers left to claim for 小号2, the claim-all button is visible.
        assertEquals(View.VISIBLE, claimAll.getVisibility());
        claimAll.performClick();
        assertTrue(AppDriver.waitUntil(() -> "领取成功，可在“卡券包”中查看~".equals(ShadowToast.getTextOfLatestToast()), 20, 20000));
        // Claiming all uses the v4 receive-whole endpoint rather than the single-voucher one.
        assertTrue(server.received().contains("POST api/taurus/v4/voucher/app/receive-whole"));
        // nothing left to claim: every row opens the card wallet and the button goes
        RecyclerView list = root.findViewById(R.id.voucher_list);
        assertTrue(AppDriver.waitUntil(() -> "查看".equals(((TextView) list.getChildAt(1).findViewById(R.id.tv_receive)).getText().toString()), 20, 20000));
        // Checked after the row has switched to 查看, when the reload has finished and nothing is
        // left to claim.
        assertEquals(View.GONE, claimAll.getVisibility());
    }

    @Test
    public void withoutASubAccountAClaimAsksToGetTheGameFirst() throws Exception {
        // Signs in as an account with no sub-account in this game and a VIP level below the second
        // voucher's.
        AppDriver.signIn("player02", "abc456");
        VoucherAcquisitionActivity page = openFromDownloadManager();
        View root = page.getWindow().getDecorView();
        // This hint shows in place of a sub-account label when the user has none.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(root).contains("暂无小号，请先进入游戏创建小号后再领取"), 20, 20000));
        // the second voucher is above this user's VIP level
        assertTrue(AppDriver.texts(root).contains("成为会员"));

        RecyclerView list = root.findViewById(R.id.voucher_list);
        // A claim without a sub-account opens a dialog offering 下载游戏 instead of calling the
        // receive endpoint.
        list.getChildAt(0).findViewById(R.id.tv_receive).performClick();
        Dialog ask = AppDriver.showingDialog();
        List<String> texts = AppDriver.texts(ask.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("请先进入游戏创建小号后再领取礼包"));
        assertTrue(texts.toString(), texts.contains("下载游戏"));
        // No receive request may have been sent, so the server log must have no POST to it.
        assertTrue(server.received().stream().noneMatch(r -> r.startsWith("POST api/taurus/v3/voucher/app/receive")));

        // the VIP-only voucher offers the upgrade instead
        ask.dismiss();
        // Row 1 is the VIP-only voucher; its tap opens the upgrade prompt rather than the
        // sub-account dialog.
        list.getChildAt(1).findViewById(R.id.tv_receive).performClick();
        Dialog upgrade = AppDriver.showingDialog();
        assertTrue(AppDriver.texts(upgrade.getWindow().getDecorView()).contains("您的VIP等级不足，升级VIP后即可领取"));
    }

    @Test
    public void signedOutTheListStillShowsAndAClaimOpensSignIn() throws Exception {
        // No signIn here; setUp's KvStore.clearAll leaves the user signed out.
        VoucherAcquisitionActivity page = openFromDownloadManager();
        View root = page.getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(root).contains("星海征途 满30减5"), 20, 20000));
        // Signed out, the page uses the without-login list endpoint, so the vouchers still show.
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("GET api/taurus/v4/voucher/without-login/app/exclusive-list?")));

        RecyclerView list = root.findViewById(R.id.voucher_list);
        list.getChildAt(0).findViewById(R.id.tv_receive).performClick();
        Intent next = AppDriver.nextStarted();
        // The class is compared by name because this test does not reference LoginActivity's class
        // directly.
        assertEquals("com.torvenix.pellanix.mvp.ui.activity.user.LoginActivity", next.getComponent().getClassName());
        assertTrue(server.received().stream().noneMatch(r -> r.startsWith("POST api/taurus/v3/voucher/app/receive")));
    }
}
