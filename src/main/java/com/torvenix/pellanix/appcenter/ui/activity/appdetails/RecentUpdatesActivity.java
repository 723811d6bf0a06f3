/*
 * Shows a list of app version update records that another screen passes in as intent extras.
 * initView reads the start mode, the jump URL and one of two serializable record lists. loadData
 * then turns whichever list is present into uniform AppCurrencyVersionRecordsEntity items and
 * hands them to a RecentUpdatesAdapter. Download callbacks cast their argument to AppInfo and
 * forward it to that adapter. getVersionRecords reads the fields that initView sets, so initView
 * must run before loadData.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appdetails;

import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.appdetails.AppCurrencyVersionRecordsEntity;
import app.ui.binding.ActionBarRecyclerBinding;
import com.torvenix.pellanix.appcenter.ui.adapter.RecentUpdatesAdapter;
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity;
import com.torvenix.pellanix.basecommons.bean.AppVersionRecordsEntity;
import com.torvenix.pellanix.basecommons.bean.BiuAppUpgradeRecordEntity;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity;

import app.util.ConfigUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.TypeIntrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 最近更新
 */
public final class RecentUpdatesActivity extends BaseObserverFragmentActivity<ActionBarRecyclerBinding> {

    /**
     * Filled from the "versionRecords" extra, or null when that extra is missing or is not a
     * mutable list. When set, it takes precedence over biuAppUpgradeRecords.
     */
    @Nullable
    public List<AppVersionRecordsEntity> appVersionRecords;
    /**
     * Filled from the "shareVersionRecords" extra and read only when appVersionRecords is null.
     */
    @Nullable
    public List<BiuAppUpgradeRecordEntity> biuAppUpgradeRecords;
    /**
     * The "startMode" extra, defaulting to 0, copied into every item that getVersionRecords
     * builds.
     */
    public int mStartMode;
    /**
     * The "jumpUrl" extra, possibly null, copied unchanged into every built item.
     */
    @Nullable
    public String mJumpUrl;
    /**
     * Created in loadData and null until then, which is why each callback checks it before use.
     */
    @Nullable
    public RecentUpdatesAdapter adapter;

    /**
     * Styles the action bar in four steps: black title, white background, black back icon, and a
     * back button that finishes the screen. Each step fetches the binding again and null-checks
     * it, so a missing binding or action bar just skips that step.
     */
    private void initActionBar() {
        ActionBarRecyclerBinding binding = getBinding();
        if(binding != null) {
            BamenActionBar actionBar = binding.actionBar;
            if(actionBar != null) {
                actionBar.setTitle(R.string.recent_updates, "#000000");
            }
        }
        binding = getBinding();
        if(binding != null) {
            BamenActionBar actionBar = binding.actionBar;
            if(actionBar != null) {
                actionBar.setActionBarBackgroundColor("#ffffff");
            }
        }
        binding = getBinding();
        if(binding != null) {
            BamenActionBar actionBar = binding.actionBar;
            if(actionBar != null) {
                actionBar.setBackBtnResource(R.drawable.back_black);
            }
        }
        binding = getBinding();
        if(binding != null) {
            BamenActionBar actionBar = binding.actionBar;
            if (actionBar != null) {
                ImageButton backBtn = actionBar.getBackBtn();
                if (backBtn != null) {
                    backBtn.setOnClickListener(view -> finish());
                }
            }
        }
    }

    /**
     * Runs on every progress event and removes the adapter item matching the given AppInfo. An
     * argument of any other type fails the cast with a ClassCastException.
     */
    @Override
    public int updateProgress(@NotNull Object obj) {
        AppInfo appinfo = (AppInfo) obj;
        if (adapter != null) {
            adapter.removeItem(appinfo);
        }
        // status 2 with state 5: remember the installed version for this app
        if (appinfo.getAppstatus() == 2 && appinfo.getState() == 5) {
            // The keys are built by string concatenation. For example, history id 7 and app id 42
            // store 42 under "7history" and the version name under "42versionName".
            ConfigUtils.Companion.putLong(appinfo.getHistoryId() + "history", appinfo.getAppid());
            ConfigUtils.Companion.saveString(appinfo.getAppid() + "versionName", appinfo.getVersion());
        }
        // Always returns 0, whatever the status.
        return 0;
    }

    /**
     * A null argument casts to null and is passed to refreshItem as is.
     */
    @Override
    public void handleAppDelete(@Nullable Object obj) {
        AppInfo appinfo = (AppInfo) obj;
        if (adapter != null) {
            adapter.refreshItem(appinfo);
        }
    }

    /**
     * Handled exactly like a deletion: the matching adapter item is refreshed.
     */
    @Override
    public void handleExcption(@Nullable Object obj) {
        AppInfo appinfo = (AppInfo) obj;
        if (adapter != null) {
            adapter.refreshItem(appinfo);
        }
    }

    @Override
    public void initView() {
        initActionBar();
        // These extras must be read here, before loadData, because getVersionRecords copies them
        // into each item.
        mStartMode = getIntent().getIntExtra("startMode", 0);
        mJumpUrl = getIntent().getStringExtra("jumpUrl");
        Serializable serializable = getIntent().getSerializableExtra("versionRecords");
        // The list is kept only when the extra is a mutable list. Its element type is not checked
        // at this point, so a wrong element type fails later, when getVersionRecords reads the
        // items.
        appVersionRecords = TypeIntrinsics.isMutableList(serializable) ? (List) serializable : null;
        serializable = getIntent().getSerializableExtra("shareVersionRecords");
        biuAppUpgradeRecords = TypeIntrinsics.isMutableList(serializable) ? (List) serializable : null;
    }

    /**
     * Maps the first non-null source into a new list with one item per record, so three records
     * give three items and an empty list gives an empty result. Each item gets a fresh
     * AppPackageEntity holding the download details.
     */
    private List<AppCurrencyVersionRecordsEntity> getVersionRecords() {
        if (appVersionRecords != null) {
            List<AppCurrencyVersionRecordsEntity> appVersionList = new ArrayList<>();
            int size = appVersionRecords.size();
            for (int i = 0; i < size; i++) {
                AppCurrencyVersionRecordsEntity recordsEntity = new AppCurrencyVersionRecordsEntity();
                recordsEntity.setIcon(appVersionRecords.get(i).getIcon());
                recordsEntity.setName(appVersionRecords.get(i).getName());
                recordsEntity.setPublishTime(appVersionRecords.get(i).getPublishTime());
                // The record's content becomes the item's update content.
                recordsEntity.setUpdateContent(appVersionRecords.get(i).getContent());
                recordsEntity.setJumpUrl(mJumpUrl);
                recordsEntity.setStartMode(mStartMode);
                recordsEntity.setId(appVersionRecords.get(i).getId());
                AppPackageEntity appPackageEntity = new AppPackageEntity();
                appPackageEntity.setAppId(appVersionRecords.get(i).getAppId());
                appPackageEntity.setPackageName(appVersionRecords.get(i).getPackageName());
                appPackageEntity.setDownloadUrl(appVersionRecords.get(i).getDownloadUrl());
                appPackageEntity.setSignature(appVersionRecords.get(i).getSignature());
                appPackageEntity.setVersion(appVersionRecords.get(i).getVersion());
                appPackageEntity.setVersionCode(appVersionRecords.get(i).getVersionCode());
                appPackageEntity.setSize(appVersionRecords.get(i).getSize());
                appPackageEntity.setDownloadUrlMd5(appVersionRecords.get(i).getDownloadUrlMd5());
                recordsEntity.setAndroidPackage(appPackageEntity);
                appVersionList.add(recordsEntity);
            }
            return appVersionList;
        }

        // This source also carries a state string, and its creation time is used as the publish
        // time.
        if (biuAppUpgradeRecords != null) {
            List<AppCurrencyVersionRecordsEntity> appVersionList = new ArrayList<>();
            int size = biuAppUpgradeRecords.size();
            for (int i = 0; i < size; i++) {
                AppCurrencyVersionRecordsEntity recordsEntity = new AppCurrencyVersionRecordsEntity();
                recordsEntity.setIcon(biuAppUpgradeRecords.get(i).getIcon());
                recordsEntity.setName(biuAppUpgradeRecords.get(i).getName());
                recordsEntity.setPublishTime(biuAppUpgradeRecords.get(i).getCreateTime());
                recordsEntity.setUpdateContent(biuAppUpgradeRecords.get(i).getUpdateContent());
                recordsEntity.setStateStr(biuAppUpgradeRecords.get(i).getStateStr());
                recordsEntity.setJumpUrl(mJumpUrl);
                recordsEntity.setStartMode(mStartMode);
                recordsEntity.setId(biuAppUpgradeRecords.get(i).getId());
                AppPackageEntity appPackageEntity = new AppPackageEntity();
                // The app id is narrowed to int here, as AppPackageEntity.setAppId takes it.
                appPackageEntity.setAppId((int) biuAppUpgradeRecords.get(i).getAppId());
                appPackageEntity.setPackageName(biuAppUpgradeRecords.get(i).getPackageName());
                appPackageEntity.setDownloadUrl(biuAppUpgradeRecords.get(i).getDownloadUrl());
                appPackageEntity.setSignature(biuAppUpgradeRecords.get(i).getSignature());
                appPackageEntity.setVersion(biuAppUpgradeRecords.get(i).getVersion());
                appPackageEntity.setVersionCode(biuAppUpgradeRecords.get(i).getVersionCode());
                appPackageEntity.setSize(biuAppUpgradeRecords.get(i).getSize());
                appPackageEntity.setDownloadUrlMd5(biuAppUpgradeRecords.get(i).getDownloadUrlMd5());
                recordsEntity.setAndroidPackage(appPackageEntity);
                appVersionList.add(recordsEntity);
            }
            return appVersionList;
        }
        // Returned when neither extra held a list; this null then goes straight to
        // adapter.setData.
        return null;
    }

    @Override
    public void loadData() {
        // If the binding or its recycler view is null, no adapter is created and later callbacks
        // do nothing.
        ActionBarRecyclerBinding binding = getBinding();
        if(binding != null) {
            RecyclerView recyclerView = binding.recyclerView;
            if(recyclerView != null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                // The adapter starts with null data, and its contents come only from the setData
                // call below.
                adapter = new RecentUpdatesAdapter(null);
                if(adapter != null) {
                    // The result may be null, as described for getVersionRecords.
                    adapter.setData(getVersionRecords());
                }
                recyclerView.setAdapter(adapter);
            }
        }
    }

    @Override
    @NotNull
    public String getClassName() {
        // Uses the same string resource as the action bar title.
        return getString(R.string.recent_updates);
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        // Layout inflated for this screen.
        return R.layout.activity_recent_updates;
    }
}
