/*
 * Hosts a two-tab download screen, with a Download tab and an Update tab, in a ViewPager driven by
 * a MagicIndicator tab strip that can show a number badge on each tab. initView fills
 * index-aligned lists of fragments, titles and badge strings, then builds the strip; the adapter
 * reads those lists whenever it rebuilds. updateDownloadBadge and updateUpdateBadge rewrite slot 0
 * or 1 of the badge list and ask the strip to redraw. When started with the isWebViewDownload
 * extra, it looks up or builds an AppInfo from intent extras and starts the download once
 * all-files access is granted.
 */
package com.torvenix.pellanix.mvp.ui.activity.download;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.downframework.data.entity.CloseServiceNotice;
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity;
import com.torvenix.downloadframework.R;

import app.core.base.config.AppConfig;
import app.download.okhttp.CommonUtils;
import permission.AllFilesAccessUtils;
import app.util.TalkingDataBuilder;
import com.torvenix.downframework.cache.AppInfoCache;
import app.download.adapter.FragmentListPagerAdapter;
import app.download.ui.DownloadManagerFragment;
import app.download.ui.DownloadUpdateFragment;
import app.download.util.DownloadPaths;
import app.download.util.DownloadTaskHelper;
import app.databinding2.ActivityDownloadTabmanagerBinding;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

@Route(path = "/downloadFramework/DownloadManagerActivity")
public class DownloadManagerActivity extends BaseObserverFragmentActivity<ActivityDownloadTabmanagerBinding> {

    /**
     * Fragment集
     */
    public ArrayList<Fragment> fragments;

    /**
     * 标题集
     */
    public List<String> tabTitles;

    /**
     * Same instance as fragments.get(0), kept so it can be reached without a cast.
     */
    public DownloadManagerFragment downloadFragment;

    /**
     * 数字角标
     */
    public List<String> badgeCounts;
    /**
     * Null until initMagicIndicator runs; the badge updaters check for null, so they can be called
     * before the strip exists.
     */
    public CommonNavigatorAdapter navigatorAdapter;

    @Override
    public String getClassName() {
        return getString(R.string.bm_download_manager_page);
    }

    private void initTitleBar() {
        getBinding().actionBar.setBackBtnResource(R.drawable.back_black);
        getBinding().actionBar.setMiddleTitle("下载管理器", R.color.black_000000);
        // initView sets a new listener after this one, which also logs the exit event, so this
        // listener does not stay in effect.
        getBinding().actionBar.getBackBtn().setOnClickListener(v -> finish());
    }

    private void initMagicIndicator() {
        // Side padding in dp for each title when there are fewer than four tabs.
        int ww = 30;
        navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title list yields an empty strip rather than an exception.
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Called once per tab on each rebuild; the plain color-changing title is wrapped
                // so a badge view can be attached to it.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);

                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                // With the two tabs built in initView, each title gets 30 dp of padding on both
                // sides; four or more tabs would get 25 dp.
                int padding = tabTitles.size() >= 4 ? (int) UIUtil.dip2px(context, 25) : (int) UIUtil.dip2px(context, ww);
                simplePagerTitleView.setPadding(padding, 0, padding, 0);
                simplePagerTitleView.setText(tabTitles.get(index));
                simplePagerTitleView.setTextSize(16);
                /**没选中*/
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(DownloadManagerActivity.this, R.color.color_909090));
                /**选中*/
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(DownloadManagerActivity.this, R.color.black_000000));
                //点击事件
                simplePagerTitleView.setOnClickListener(v -> getBinding().viewPager.setCurrentItem(index));
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                // 设置数字角标
                if (badgeCounts != null
                        && !TextUtils.isEmpty(badgeCounts.get(index))
                        && !TextUtils.equals("0", badgeCounts.get(index))) {

                    // A badge is attached only when the slot is non-empty and not "0". For
                    // example, updateDownloadBadge(3) stores "3" and the Download tab shows a
                    // badge, while updateDownloadBadge(0) stores "0" and the badge disappears on
                    // the next rebuild.
                    TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.down_load_layout, null);
                    // The tab matching AppConfig.codeLowerI gets dark text and no red bubble.
                    // Every other tab gets white text on the red elliptical background.
                    if(index == AppConfig.codeLowerI) {
                        view.setTextColor(ContextCompat.getColor(context, R.color.black_323232));
                    } else {
                        view.setBackgroundResource(R.drawable.elliptical_bubble_bg_red);
                        view.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                    }
                    view.setText(badgeCounts.get(index));
                    badgePagerTitleView.setBadgeView(view);

                    // The badge sits offset by -1 dp from the right edge and -5 dp from the top
                    // edge of the title text, pulling it onto the title's top-right corner.
                    badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, UIUtil.dip2px(context, -1)));
                    badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, UIUtil.dip2px(context, -5)));
                    // Keeps the badge visible when its tab is selected instead of removing it.
                    badgePagerTitleView.setAutoCancelBadge(false);
                }
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line's leading edge accelerates and its trailing edge decelerates, so it
                // stretches and then shrinks as it slides between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setRoundRadius(10);
                // The line is drawn at the fixed 20 dp width set below, not at the width of
                // the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 20.0d));
                indicator.setColors(ContextCompat.getColor(DownloadManagerActivity.this, R.color.main_color));
                return indicator;
            }
        };
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the strip's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(navigatorAdapter);

        getBinding().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        getBinding().magicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        // Forwards pager scrolling and selection to the strip so the indicator follows swipes;
        // taps on a title go the other way through setCurrentItem.
        ViewPagerHelper.bind(getBinding().magicIndicator, getBinding().viewPager);

    }

    public void onInitListeners() {

    }

    public void onAppInfoChanged(Object obj) {
        AppInfo appInfo = (AppInfo) obj;
    }

    @Override
    public int updateProgress(Object data) {

        System.out.println("updateProgress:activity");
        AppInfo appInfo = (AppInfo) data;
        return 0;
    }

    /**
     * 更改下载角标数字
     */
    public void updateDownloadBadge(int count) {

        // Creates two empty slots when called before initView, so that remove(0) has an element to
        // remove.
        if(badgeCounts == null) {
            badgeCounts = new ArrayList<>();
            badgeCounts.add("");
            badgeCounts.add("");
        }
        // Replaces slot 0 in place. For example, a list of ["", "2"] becomes ["5", "2"] after a
        // count of 5, so the update tab's value is untouched.
        badgeCounts.remove(0);
        badgeCounts.add(0, count + "");

        // The slot is still set to "0", which getTitleView treats as no badge; additionally, a
        // CloseServiceNotice goes to subscribers of the default EventBus.
        if(count == 0) {
            // 发送关闭服务的通知
            EventBus.getDefault().post(new CloseServiceNotice());
        }

        if(navigatorAdapter != null) {
            // Makes the navigator recreate every title view, which is how the new badge text
            // reaches the screen.
            navigatorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 更改更新角标数字
     */
    public void updateUpdateBadge(int count) {

        if(badgeCounts == null) {
            badgeCounts = new ArrayList<>();
            badgeCounts.add("");
            badgeCounts.add("");
        }

        // Same replace-in-place step as updateDownloadBadge, but for slot 1, the Update tab, and
        // without any EventBus notice at zero.
        badgeCounts.remove(1);
        badgeCounts.add(1, count + "");
        if(navigatorAdapter != null) {
            navigatorAdapter.notifyDataSetChanged();
        }

    }


    @Override
    public void onBackPressed() {

        // This path runs onPageExit and sets RESULT_OK before finishing. The action-bar back
        // button set in initView only logs the event and finishes.
        onPageExit();

        setResult(RESULT_OK);
        TalkingDataBuilder.onEventWithParam(this, "下载管理器_退出", "手机返回键退出");
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public
    @Nullable Integer getLayoutId() {
        return R.layout.activity_download_tabmanager;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initView() {

        initTitleBar();
        // The lists must be filled before initMagicIndicator, because its adapter reads tabTitles
        // and badgeCounts by the same index as the fragments.
        fragments = new ArrayList<>();
        downloadFragment = DownloadManagerFragment.newInstance(new Bundle());
        fragments.add(downloadFragment);
        fragments.add(DownloadUpdateFragment.newInstance(new Bundle()));
        tabTitles = new ArrayList<>();
        badgeCounts = new ArrayList<>();
        tabTitles.add("下载");
        tabTitles.add("更新");
        badgeCounts.add("");
        badgeCounts.add("");
        initMagicIndicator();
        // The two pages match the two fragments. An offscreen limit of 2 keeps both pages retained
        // while either one is shown.
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), 2);
        adapter.setFragments(fragments);
        getBinding().viewPager.setOffscreenPageLimit(2);
        getBinding().viewPager.setAdapter(adapter);
        getBinding().viewPager.setCurrentItem(0);
        getBinding().actionBar.getBackBtn().setOnClickListener((v) -> {
            TalkingDataBuilder.onEventWithParam(DownloadManagerActivity.this, "下载管理器_退出", "返回按钮退出");
            finish();
        });


        // Only an intent carrying this flag starts a download on entry; otherwise the screen just
        // lists existing tasks.
        if (getIntent().getBooleanExtra("isWebViewDownload", false)) {
            // 网页下载
            startWebViewDownload();
        }
    }

    /**
     * 开启web下载
     */
    public void startWebViewDownload() {
        String downloadUrl = getIntent().getStringExtra("downloadUrl");
        String appName = getIntent().getStringExtra("appName");
        String icon = getIntent().getStringExtra("icon");
        // A missing appId defaults to 0, which is then used both for the cache lookup and for the
        // file name.
        long appId = getIntent().getLongExtra("appId", 0L);
        String packageName = getIntent().getStringExtra("packageName");
        String versionCode = getIntent().getStringExtra("versionCode");
        boolean isCheckNetwork = getIntent().getBooleanExtra("isCheckNetwork", false);

        // A null version string gives 0, and any other string goes to parseIntOr with 0 as the
        // fallback.
        int intVersionCode = versionCode == null ? 0 : CommonUtils.parseIntOr(versionCode, 0);

        AppInfo appInfo;

        // 从本地库是否获取下载信息
        if (AppInfoCache.contains(appId)) {
            // A cached entry is used as it is, so the download URL, name and other extras in the
            // intent are ignored for known apps.
            appInfo = AppInfoCache.getAppInfo(appId);
        } else {
            appInfo = new AppInfo();
            appInfo.setDownloadUrl(downloadUrl);
            appInfo.setAppname(appName);
            String apkName = DownloadTaskHelper.buildSafeFileName(appName, appId);
            // The file is saved in the APK directory under a name built from the app name and id,
            // with ".apk" appended.
            appInfo.setApksavedpath(DownloadPaths.getApkDir() + apkName + ".apk");
            appInfo.setIcon(icon);
            appInfo.setAppid(appId);
            appInfo.setApppackagename(packageName);
            appInfo.setVersioncode(intVersionCode);
        }

        // A final copy is needed because the lambda below cannot capture the reassigned local.
        AppInfo finalAppInfo = appInfo;
        // 获取管理所有文件的权限，然后开始下载
        AllFilesAccessUtils.instance.requestAllFilesAccess(this, () -> {
            // The download starts only from inside the permission callback, so it never begins
            // before the all-files access request has been handled.
            DownloadTaskHelper.startDownloadWithTrack(DownloadManagerActivity.this, finalAppInfo, isCheckNetwork);
            return null;
        }, null);
    }

    /**
     * 刷新已更新APP
     */
    public void refreshUpdateFragment() {

        // Returns when initView has not yet run or no fragments were added.
        if(fragments == null || fragments.size() == 0) {
            return;
        }

        // Index 1 is expected to be the update tab; the instanceof check means nothing is
        // refreshed if another fragment is there.
        Fragment fragment = fragments.get(1);
        if(fragment instanceof DownloadUpdateFragment) {
            DownloadUpdateFragment updateFragment = (DownloadUpdateFragment) fragment;
            updateFragment.refreshAdapter();
        }
    }
}
