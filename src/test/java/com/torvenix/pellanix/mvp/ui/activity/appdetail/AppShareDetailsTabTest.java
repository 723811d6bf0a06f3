/*
 * Robolectric tests of the game detail page's info tab against a local stub server. They cover the
 * game's facts and the update request, tipping the sharer through the reward dialog, the tip limit
 * and the bound-phone check, the sharer's own view, the update history with its download of an
 * older version, and the report, tips, tags and tag pages reached from the tab. openInfoTab opens
 * the page by its link, waits for the pager and picks out the info fragment; openRewardDialog
 * builds on it through the real-name check. The page field is set by openInfoTab and read by
 * openRewardDialog. setUp resets the click debounce and signs the installed package, and tearDown
 * clears download records and tasks and stops the server.
 */
package com.torvenix.pellanix.mvp.ui.activity.appdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.AppDriver;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.AppReportActivity;
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.GameLabelActivity;
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.RecentUpdatesActivity;
import com.torvenix.pellanix.appcenter.ui.activity.appsharedetails.RewardRecordActivity;
import com.torvenix.pellanix.appcenter.ui.activity.appsharedetails.ShareRewardDialog;
import com.torvenix.pellanix.appcenter.ui.activity.appsharedetails.SharingApplicationActivity;
import com.torvenix.pellanix.forum.dialog.RealAuthenticationNewDialog;
import com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.appdetails.tabs.AppShareDetailsFragment;
import app.download.okhttp.SystemUserCache;
import app.downloader.DownloadManager;
import com.torvenix.downframework.cache.AppInfoCache;
import com.torvenix.downframework.data.entity.AppInfo;
import app.util.PageJumpRouter;
import app.util.ViewClickUtils;
import stubserver.StubServer;

/** The detail page's info tab (详情), asking for an update, tipping the sharer, the update history. */
@RunWith(RobolectricTestRunner.class)
public class AppShareDetailsTabTest {

    private StubServer server;
    /**
     * Set in openInfoTab so that openRewardDialog can deliver the real-name check's result back to
     * this page.
     */
    private BmAppDetailActivity page;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // The click debounce keeps the time of the last accepted tap; resetting it to 0 lets this
        // test's first tap through, and the tests reset it again before taps that closely follow
        // another.
        ViewClickUtils.setLastTime(0L);
        // installed, and so signed, as on a device (the real-name check sends the signature)
        PackageInfo installed = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        installed.signatures = new Signature[] {new Signature("0102030405060708")};
    }

    @After
    public void tearDown() {
        // the download records and tasks outlive a test
        for (AppInfo old : AppInfoCache.getAll()) {
            AppInfoCache.remove(old);
        }
        // Clears the download manager's task list as well as the cached records.
        DownloadManager.getInstance().resetList();
        StubServer.stop();
    }

    @Test
    public void theInfoTabShowsTheGamesFactsAndAnUpdateRequestReachesTheServer() throws Exception {
        // player01 did not share game 1, so the report entry and the update request are shown;
        // player03, the sharer, sees neither.
        AppDriver.signIn("player01", "abc123");
        View tab = openInfoTab().getView();
        // The tab shows the tags, the version line, the update note, a related game's name and the
        // report entry; containsAll passes in any order.
        assertTrue(AppDriver.texts(tab).containsAll(java.util.Arrays.asList(
                "仙侠", "变态版", "版本1.1.0   2026-11-20", "新增星际远征玩法", "剑影江湖", "举报")));
        TextView facts = tab.findViewById(R.id.share_link);
        // share_link holds the game's facts text, which begins with the network note.
        assertTrue(facts.getText().toString().startsWith("需要联网"));

        // 求更新 in the game's facts asks the server for a newer version
        ClickableSpan[] spans = ((Spanned) facts.getText()).getSpans(0, facts.length(), ClickableSpan.class);
        // The facts carry exactly one clickable span, the 求更新 link; calling its onClick does what
        // tapping that part of the text does, without touch coordinates.
        assertEquals(1, spans.length);
        spans[0].onClick(facts);
        assertTrue(AppDriver.waitUntil(() -> "提交成功~".equals(ShadowToast.getTextOfLatestToast()), 20, 20000));
        // Logged requests start with the method and then the path with no leading slash.
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("POST api/app-surround/v1/user-upgrading-demand/accept")));
        // the server keeps the request: asking again is refused with its message
        spans[0].onClick(facts);
        assertTrue(AppDriver.waitUntil(() -> "您已提交过求更新".equals(ShadowToast.getTextOfLatestToast()), 20, 20000));
    }

    @Test
    public void tippingTheSharerMovesTheBeansOnTheServer() throws Exception {
        AppDriver.signIn("player01", "abc123");
        // A bound phone number lets the tip go on to the server; the no-phone test stores an empty
        // string instead.
        SystemUserCache.companion.putTel("13800000001");
        ShareRewardDialog dialog = openRewardDialog();
        View screen = dialog.getWindow().getDecorView();
        // The dialog shows the sharer's name, the tip count of 2, the user's balance of 120 beans
        // and the five preset amounts.
        assertTrue(AppDriver.texts(screen).containsAll(java.util.Arrays.asList(
                "夜雨听风", "2次打赏", "当前八门豆:120", "5", "10", "20", "50", "100")));

        dialog.getBinding().option2Radio.performClick(); // the second amount, 10 beans
        // Choosing an amount fills the comment hint; waiting for it makes sure the choice is
        // applied before confirming.
        assertTrue(AppDriver.waitUntil(() -> "资源很赞，支持一下".equals(dialog.getBinding().titleEdit.getHint().toString()), 20, 20000));
        // Without this reset the confirm tap would be dropped as a repeat of the radio tap just
        // before it.
        ViewClickUtils.setLastTime(0L);
        dialog.getBinding().confirmButton.performClick();
        assertTrue(AppDriver.waitUntil(() -> "打赏成功！".equals(ShadowToast.getTextOfLatestToast()), 20, 20000));
        // A successful tip finishes the dialog activity.
        assertTrue(dialog.isFinishing());
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("POST api/bmd-mall/v1/reward/user-reward")));

        // the server kept the tip: the beans left, one more tip, the newest listed with its comment
        ShareRewardDialog again = (ShareRewardDialog) AppDriver.open(new Intent(dialog.getIntent()));
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(again.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("3次打赏", "当前八门豆:110", "资源很赞，支持一下", "+10八门豆")), 20, 20000));
    }

    @Test
    public void aTipAboveTheLimitIsRefusedBeforeItReachesTheServer() throws Exception {
        AppDriver.signIn("player01", "abc123");
        SystemUserCache.companion.putTel("13800000001");
        ShareRewardDialog dialog = openRewardDialog();
        // 600 is typed into the amount field instead of picking a preset, and it is above the 500
        // limit, so the check fails on the client.
        dialog.getBinding().contentEdit.setText("600");
        ViewClickUtils.setLastTime(0L); // a tap within 400 ms of the one before is dropped
        dialog.getBinding().confirmButton.performClick();
        // The toast is read at once, with no wait, because the limit check runs in the click
        // without a request.
        assertEquals("单笔打赏不能超过500八门豆", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isFinishing());
        // The dialog stays open and no reward request reached the server.
        assertFalse(server.received().stream().anyMatch(r -> r.contains("reward/user-reward")));
    }

    @Test
    public void aUserWithoutABoundPhoneIsSentToBindOneBeforeTipping() throws Exception {
        AppDriver.signIn("player01", "abc123");
        // An empty phone number counts as unbound, so the confirm tap shows a dialog asking the
        // user to bind one.
        SystemUserCache.companion.putTel("");
        ShareRewardDialog dialog = openRewardDialog();
        ViewClickUtils.setLastTime(0L);
        dialog.getBinding().confirmButton.performClick();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.showingDialog() != null && AppDriver.texts(
                AppDriver.showingDialog().getWindow().getDecorView()).contains("打赏前请先绑定手机号"), 20, 10000));
        // Confirming the prompt starts BindTelActivity, and no reward request has been sent.
        AppDriver.showingDialog().findViewById(R.id.tv_confirm).performClick();
        Intent bind = AppDriver.nextStarted();
        assertEquals(BindTelActivity.class.getName(), bind.getComponent().getClassName());
        assertFalse(server.received().stream().anyMatch(r -> r.contains("reward/user-reward")));
    }

    @Test
    public void theSharerSeesEditInsteadOfReportAndNoUpdateRequest() throws Exception {
        // player03 is game 1's sharer: the report entry is hidden, the edit entry is shown, and
        // the facts text has no 求更新 link.
        AppDriver.signIn("player03", "abc789");
        View tab = openInfoTab().getView();
        assertEquals(View.GONE, tab.findViewById(R.id.app_detail_report).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.txt_edit).getVisibility());
        TextView facts = tab.findViewById(R.id.share_link);
        assertFalse(facts.getText().toString().contains("求更新"));

        tab.findViewById(R.id.txt_edit).performClick();
        Intent edit = AppDriver.nextStarted();
        assertEquals(SharingApplicationActivity.class.getName(), edit.getComponent().getClassName());
        // The sharing page is opened in its shareDetail status to edit the existing share.
        assertEquals("shareDetail", edit.getStringExtra("status"));
    }

    @Test
    public void theUpdateHistoryListsTheGamesVersions() throws Exception {
        // Runs signed out; the history and its download work without a user.
        View tab = openInfoTab().getView();
        tab.findViewById(R.id.view_all_edition).performClick();
        Activity history = AppDriver.open(AppDriver.nextStarted());
        assertTrue(history instanceof RecentUpdatesActivity);
        RecyclerView list = history.findViewById(R.id.recycler_view);
        // Measuring and laying out the list at 720 by 2000 binds its rows, so texts can read them
        // and findViewHolderForAdapterPosition(1) below finds the second row.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        assertTrue(AppDriver.texts(history.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(
                "近期更新", "版本1.1.0", "2026-11-20", "新增星际远征玩法", "版本1.0.0", "2026-10-01", "首个版本上线")));

        // the older version's button downloads that version's package
        ShadowEnvironment.addExternalDir(new File(RuntimeEnvironment.getApplication().getCacheDir(), "sdcard").getAbsolutePath());
        // Position 1 is the second row, the older version 1.0.0, and its button asks for that
        // version's own APK file.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_version_download).performClick();
        assertTrue(AppDriver.waitUntil(() -> server.received().stream()
                .anyMatch(r -> r.contains("static/apk/com.example.starsea-1.0.0.apk")), 20, 30000));
    }

    @Test
    public void theReportTheSharersTipsAndTheTagsOpenFromTheInfoTab() throws Exception {
        View tab = openInfoTab().getView();
        // The report is made against the sharer: the intent carries the game's name and the
        // sharer's user id, 10003.
        tab.findViewById(R.id.app_detail_report).performClick();
        Intent report = AppDriver.nextStarted();
        assertEquals(AppReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("星海征途", report.getStringExtra("gameName"));
        assertEquals(10003L, report.getLongExtra("targetUserId", 0));
        AppReportActivity reportPage = (AppReportActivity) AppDriver.open(report);
        // The report page loads its four items from the server.
        assertTrue(AppDriver.waitUntil(() -> reportPage.adapter.getData().size() == 4, 20, 20000));

        ViewClickUtils.setLastTime(0L);
        // The tips' more entry opens the tip record list, which shows the two tips the server
        // holds.
        tab.findViewById(R.id.tv_reward_more).performClick();
        RewardRecordActivity tips = (RewardRecordActivity) AppDriver.open(AppDriver.nextStarted());
        RecyclerView list = tips.getBinding().recyclerView;
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 20, 20000));

        ViewClickUtils.setLastTime(0L);
        // The more-tags entry opens the label page, which lists the game's two tags.
        tab.findViewById(R.id.iv_more_tag).performClick();
        Activity labels = AppDriver.open(AppDriver.nextStarted());
        assertTrue(labels instanceof GameLabelActivity);
        assertTrue(AppDriver.texts(labels.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("仙侠", "变态版")));

        // a tag opens its page: the games with the tag, newest and hottest
        ViewClickUtils.setLastTime(0L);
        ((ViewGroup) tab.findViewById(R.id.flow_layout)).getChildAt(0).performClick();
        Activity tagPage = AppDriver.open(AppDriver.nextStarted());
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(tagPage.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("最新", "最热", "星海征途", "剑影江湖")), 20, 20000));
        assertFalse(AppDriver.texts(tagPage.getWindow().getDecorView()).contains("萌宠消消乐"));
    }

    @Test
    public void aGameNobodySharedHasNoTipAndIsReportedAsTheGame() throws Exception {
        // Game 2 has no sharer; its tab is waited for by the text 仙侠 instead of game 1's update
        // note.
        View tab = openInfoTab(2, "仙侠").getView();
        assertEquals(View.GONE, tab.findViewById(R.id.tv_topic_reward).getVisibility());
        tab.findViewById(R.id.app_detail_report).performClick();
        Intent report = AppDriver.nextStarted();
        assertEquals(AppReportActivity.class.getName(), report.getComponent().getClassName());
        // With no sharer the report intent sets targetUserId to 0; the default of -1 would show up
        // if the extra were missing.
        assertEquals(0L, report.getLongExtra("targetUserId", -1));
    }

    private AppShareDetailsFragment openInfoTab() throws Exception {
        // Game 1, whose tab is waited for by its update note.
        return openInfoTab(1, "新增星际远征玩法");
    }

    /** Opens the game's details from its link and turns to its info tab (详情), once it shows the text. */
    private AppShareDetailsFragment openInfoTab(int appId, String shown) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PageJumpRouter.INSTANCE.jumpByUrl(host, "bm://app.details?appId=" + appId, null);
        page = (BmAppDetailActivity) AppDriver.open(AppDriver.nextStarted());
        ViewPager pager = page.findViewById(R.id.view_pager);
        // Waits until the pager has more than two pages, so that index 2, the info tab, exists.
        assertTrue(AppDriver.waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 2, 20, 20000));
        pager.setCurrentItem(2);
        AppShareDetailsFragment[] tab = new AppShareDetailsFragment[1];
        assertTrue(AppDriver.waitUntil(() -> {
            // The fragments are scanned on each poll because the info fragment and its view appear
            // only after the pager turns; the last one found with a view is kept.
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f instanceof AppShareDetailsFragment && f.getView() != null) tab[0] = (AppShareDetailsFragment) f;
            }
            // The tab is returned only once it shows the expected text, which means its data has
            // been bound.
            return tab[0] != null && AppDriver.texts(tab[0].getView()).contains(shown);
        }, 20, 20000));
        return tab[0];
    }

    /** From the info tab: 打赏biu主, the real-name check (the user has a real name), then the reward dialog. */
    private ShareRewardDialog openRewardDialog() throws Exception {
        View tab = openInfoTab().getView();
        // The reward entry first starts the real-name check activity.
        tab.findViewById(R.id.tv_topic_reward).performClick();
        Intent check = AppDriver.nextStarted();
        Activity realName = AppDriver.open(check);
        assertTrue(realName instanceof RealAuthenticationNewDialog);
        // For a user with a real name on record, the check finishes on its own.
        assertTrue(AppDriver.waitUntil(realName::isFinishing, 20, 20000));
        // Robolectric does not pass activity results from one activity to another, so the check's
        // result code and data are handed to the detail page by hand; the page then starts the
        // reward dialog.
        shadowOf(page).receiveResult(check, shadowOf(realName).getResultCode(), shadowOf(realName).getResultIntent());
        ShareRewardDialog dialog = (ShareRewardDialog) AppDriver.open(AppDriver.nextStarted());
        // The balance of 120 shows once the dialog's data has loaded, and the tipping tests start
        // from that value.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.texts(dialog.getWindow().getDecorView()).contains("当前八门豆:120"), 20, 20000));
        return dialog;
    }
}
