/*
 * Shows a game category screen: it reads a page code and title from the launching intent, asks the
 * view model for a category list, and adds one fragment per entry of the first template into a
 * container. A LoadSir service wraps the scroll view and moves between loading, success, empty,
 * error and no-network states based on what the observed LiveData delivers. Retry shows loading
 * and runs the same request again. On start it also reads a per-user cached flag, and when that
 * flag is empty and the user has a phone number it asks the view model to check exam status. A
 * result for request code 5002 reads the flag again to choose between a web page and another
 * screen.
 */
package com.torvenix.pellanix.appcenter.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorChildEntity;
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorEntity;
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorTemplates;
import app.ui.binding.ActivityGameClassifyBinding;
import com.torvenix.pellanix.appcenter.ui.fragment.GameClassifyFragment;
import appcenter.vm.GameClassifyViewModel;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import app.util.ArouterUtils;
import app.util.DeviceInfoUtil;
import app.util.TalkingDataBuilder;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import app.download.okhttp.CacheManager;
import app.download.okhttp.NetworkUtils;
import app.download.okhttp.UserInfoCache;
import app.download.okhttp.SystemUserCache;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import app.ui.callback.ErrorCallback;
import app.ui.callback.LoadingCallback;
import app.ui.callback.NoNetworkCallback;
import app.ui.util.LoadViewHelper;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * Registered with ARouter under this path so other modules can open it by path; the intent extras
 * pageCode and title decide what it loads and shows.
 */
@Route(path = "/appCenter/GameClassifyActivity")
public final class GameClassifyActivity extends BmBaseActivity<ActivityGameClassifyBinding> {

    /**
     * Assigned in initView; while null, both the category request and the exam check are skipped.
     */
    @Nullable
    public GameClassifyViewModel classifyVM;

    /**
     * Assigned in initLoadService; every state change goes through it and is skipped while it is
     * null.
     */
    @Nullable
    public LoadService<?> loadService;

    /**
     * Taken from the intent; when absent, refresh falls back to "multi-tab-game-classification".
     */
    @Nullable
    public String pageCode;

    /**
     * Taken from the intent; used both as the action bar title and as the value of getClassName,
     * and may be null.
     */
    @Nullable
    public String title;

    /**
     * Styles the bar with a black title on white and a black back arrow whose click finishes the
     * activity; nothing happens if the binding or bar is missing.
     */
    private final void initActionBar() {
        ActivityGameClassifyBinding binding = getBinding();
        if (binding != null) {
            BamenActionBar bamenActionBar = binding.actionBar;
            if (bamenActionBar != null) {
                bamenActionBar.setMiddleTitle(this.title, "#000000");
                bamenActionBar.setActionBarBackgroundColor("#ffffff");
                bamenActionBar.setBackBtnResource(R.drawable.back_black);
                ImageButton backBtn = bamenActionBar.getBackBtn();
                if (backBtn != null) {
                    backBtn.setOnClickListener(view -> onBackClick(this, view));
                }
            }
        }
    }

    private final void initLoadService() {
        LoadSir loadSir = LoadSir.getDefault();
        ActivityGameClassifyBinding binding = getBinding();
        // When the binding is null, null is passed as the register target; the retry callback
        // shows loading and reloads.
        loadService = loadSir.register(binding != null ? binding.scrollView : null, view -> onRetryClick(this, view));
    }

    /**
     * Results are delivered to onClassifyLoaded while this activity's lifecycle is active, because
     * the activity itself is passed as the lifecycle owner.
     */
    private final void refresh() {
        GameClassifyViewModel viewModel = this.classifyVM;
        if (viewModel != null) {
            String code = this.pageCode;
            LiveData data = viewModel.loadCategoryList(code == null ? "multi-tab-game-classification" : code);
            if (data != null) {
                data.observe(this, (Observer<BmIndicatorEntity>) entity -> onClassifyLoaded(this, entity));
            }
        }
    }

    /**
     * Picks the screen state from the loaded entity. If the first template has data, it shows
     * success and rebuilds the fragments. If there are templates but the first one is empty, it
     * shows the no-classification message. If there is no entity or no templates, it shows the
     * error view when the network is up and the no-network view otherwise.
     */
    public static final void onClassifyLoaded(GameClassifyActivity activity, BmIndicatorEntity bmIndicatorEntity) {
        if (bmIndicatorEntity != null && !ObjectUtils.Companion.isEmpty(bmIndicatorEntity.getTemplates())) {
            ObjectUtils.Companion companion = ObjectUtils.Companion;
            List<BmIndicatorTemplates> templates = bmIndicatorEntity.getTemplates();
            List<BmIndicatorChildEntity> children = null;
            BmIndicatorTemplates firstTemplate;
            List<BmIndicatorChildEntity> firstData;
            // Only the first template is looked at; any later templates are ignored.
            if (templates != null && (firstTemplate = templates.get(0)) != null) {
                firstData = firstTemplate.getData();
            } else {
                firstData = null;
            }
            if (companion.isNotEmpty(firstData)) {
                LoadService<?> service = activity.loadService;
                if (service != null) {
                    // Success is shown before the fragments are built, so the container is visible
                    // when the transaction runs.
                    service.showSuccess();
                }

                List<BmIndicatorTemplates> currentTemplates = bmIndicatorEntity.getTemplates();
                if (currentTemplates != null) {
                    BmIndicatorTemplates template = currentTemplates.get(0);
                    if (template != null) {
                        children = template.getData();
                    }
                }
                FragmentManager manager = activity.getSupportFragmentManager();
                FragmentTransaction ft = manager.beginTransaction();
                // Fragments from an earlier load are removed in the same transaction, so a retry
                // or a second delivery replaces the list instead of appending to it.
                for (Fragment existing : manager.getFragments()) {
                    if (existing instanceof GameClassifyFragment) {
                        ft.remove(existing);
                    }
                }
                if (children != null) {
                    int size = children.size();
                    // Fragments are added in list order into the same container; for example,
                    // three children give three fragments in the order of the data.
                    for (int i = 0; i < size; i++) {
                        GameClassifyFragment fragment = GameClassifyFragment.Companion.newInstance(children.get(i));
                        ft.add(R.id.ll_game_classify, fragment);
                    }
                }
                // commit schedules the transaction on the main thread rather than running it at
                // once.
                ft.commit();
            } else {
                // A non-empty template list whose first entry has no data is shown as an empty
                // page, not as an error.
                LoadViewHelper.INSTANCE.showEmptyMessage(activity.loadService,
                        activity.getString(R.string.no_classification), R.drawable.no_data_page);
            }
        } else if (NetworkUtils.NetworkStatus.isNetworkAvailable()) {
            // A null or template-less result while the network is available is treated as a load
            // error.
            LoadService<?> service = activity.loadService;
            if (service != null) {
                service.showCallback(ErrorCallback.class);
            }
        } else {
            // With no connectivity, the no-network view is shown, and its retry runs refresh
            // again.
            LoadService<?> service = activity.loadService;
            if (service != null) {
                service.showCallback(NoNetworkCallback.class);
            }
        }
    }

    public static final void onBackClick(GameClassifyActivity activity, View it) {
        activity.finish();
    }

    /**
     * Loading is shown before the new request, so the status view stays on loading until
     * onClassifyLoaded picks the next state.
     */
    public static final void onRetryClick(GameClassifyActivity activity, View it) {
        LoadService<?> service = activity.loadService;
        if (service != null) {
            service.showCallback(LoadingCallback.class);
        }

        activity.refresh();
    }

    @Override
    @Nullable
    public Integer getLayoutId() {
        return R.layout.activity_game_classify;
    }

    @Override
    public void initView() {
        this.classifyVM = getActivityViewModel(GameClassifyViewModel.class);
        this.pageCode = getIntent().getStringExtra("pageCode");
        this.title = getIntent().getStringExtra("title");
        // The view model and extras must be set before these calls, since initActionBar reads
        // title and refresh reads pageCode; the load service is registered before refresh so the
        // result has a service to update.
        this.initActionBar();
        this.initLoadService();
        this.refresh();
        // The key is "vow_is_exam" followed by the current user's id, e.g. id 42 gives
        // "vow_is_exam42"; with no user, the appended null Long becomes the text "null". A missing
        // cache or value becomes the empty string.
        CacheManager dataCache = CacheManager.getInstance(this);
        String vowExam;
        if (dataCache != null) {
            StringBuilder keyBuilder = new StringBuilder().append("vow_is_exam");
            SystemUserCache user = UserInfoCache.CachedIdentifiers.getCurrentUser();
            vowExam = dataCache.getString(keyBuilder.append(user != null ? Long.valueOf(user.id) : null).toString());
            if (vowExam == null) {
                vowExam = "";
            }
        } else {
            vowExam = "";
        }

        // The exam check is sent only when no flag is cached and the current user has a non-empty
        // phone number.
        if (TextUtils.isEmpty(vowExam)) {
            SystemUserCache user = UserInfoCache.CachedIdentifiers.getCurrentUser();
            if (!TextUtils.isEmpty(user != null ? user.tel : null)) {
                Map<String, Object> params = new HashMap<>();
                String token = "";
                SystemUserCache currentUser = UserInfoCache.CachedIdentifiers.getCurrentUser();
                if (currentUser != null) {
                    String userToken = currentUser.token;
                    if (userToken != null) {
                        token = userToken;
                    }
                }

                // The token falls back to the empty string when the user or token is absent; state
                // and platform_id are fixed at 1.
                params.put("token", token);
                params.put("state", 1);
                params.put("platform_id", 1);
                params.put("statistics_no", DeviceInfoUtil.getStatisticsNo(this));
                GameClassifyViewModel viewModel = this.classifyVM;
                if (viewModel != null) {
                    viewModel.checkExam(params);
                }
            }
        }
    }

    /**
     * Loading starts from initView through refresh, so nothing is done here.
     */
    @Override
    public void loadData() {
    }

    @Override
    @Nullable
    public String getClassName() {
        return this.title;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 5002 with RESULT_OK is handled. The flag is read again here
        // because it may have changed while the other screen was open.
        if (requestCode == 5002 && resultCode == RESULT_OK) {
            // Uses the same key scheme as initView. An empty value opens the web page with type
            // "vow"; otherwise the vow screen opens and an event is logged with the game
            // classification and vow labels.
            CacheManager dataCache = CacheManager.getInstance(this);
            StringBuilder keyBuilder = new StringBuilder().append("vow_is_exam");
            SystemUserCache user = UserInfoCache.CachedIdentifiers.getCurrentUser();
            if (TextUtils.isEmpty(dataCache.getString(keyBuilder.append(user != null ? Long.valueOf(user.id) : null).toString()))) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "vow");
                ArouterUtils.navigator.navigateWithBundle(bundle, "/webModule/WebViewActivity");
            } else {
                ArouterUtils.navigator.navigateTo("/forum/BmVowActivity");
                TalkingDataBuilder.companion.onEventWithParam(this, this.getString(R.string.game_classification), this.getString(R.string.vow));
            }
        }

    }
}
