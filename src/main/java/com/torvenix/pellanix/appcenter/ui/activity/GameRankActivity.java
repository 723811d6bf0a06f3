/*
 * Shows a ranking screen in which each tab is a list fragment in a ViewPager and each tab button
 * is a RadioButton placed in one of three LinearLayout rows inside an XRadioGroup. initView reads
 * the page code and start index from the Intent, keeps the pager and the radio buttons in step
 * both ways, wires the search, download-manager and back buttons, then asks AppCommonIndicatorVM
 * for the tab list. Each tab list that arrives goes to populateTabs, which rebuilds the titles,
 * buttons and fragments and hands them to the pager. EventBus download events refresh the top-bar
 * download status, and a RefreshRankEvent hides every row before requesting the tabs again.
 */
package com.torvenix.pellanix.appcenter.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorChildEntity;
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorEntity;
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorTemplates;
import com.torvenix.pellanix.appcenter.data.event.RefreshRankEvent;
import app.ui.binding.GameRankBinding2;
import com.torvenix.pellanix.appcenter.ui.fragment.AppCommonListFragment;
import appcenter.vm.AppCommonIndicatorVM;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import app.util.TalkingDataBuilder;
import app.util.ViewClickUtils;
import com.torvenix.pellanix.basecommons.weight.XRadioGroup;
import app.core.base.config.AppConfig;
import app.download.okhttp.CommonUtils;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import app.ui.callback.LoadingCallback;
import com.torvenix.pellanix.forum.event.NotifyAppDeleteEvent;
import com.torvenix.pellanix.forum.event.NotifyExceptionEvent;
import app.ui.util.ScreenUtils;
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity;
import com.torvenix.downframework.android.interfaces.NotifyAppStartDownEvent;
import app.download.util.AppStatusHelper;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * des:排行榜界面
 */
@Route(path = "/appCenter/GameRankActivity")
public final class GameRankActivity extends BmBaseActivity<GameRankBinding2> {
    /**
     * Page to open once the tabs are built, parsed from the "currentIndex" extra; 0 when the extra
     * is missing or not a number.
     */
    public int currentIndex;
    @Nullable
    public LoadService<?> loadService;
    /**
     * Set by initViewModel; while it is null, initView, reloads and refreshRank request no tab
     * data.
     */
    @Nullable
    public AppCommonIndicatorVM viewModel;
    /**
     * Replaced in initView by the "pageCode" extra, or "top" when that extra is absent; passed to
     * every tab request and to each fragment's arguments.
     */
    @NotNull
    public String pageCode = "pageCode";
    /**
     * Tab titles in page order. populateTabs clears and refills it on every load, capped at
     * twelve.
     */
    @NotNull
    public List<String> titleList = new ArrayList<>();
    /**
     * Filled in step with titleList by populateTabs, so fragments.get(i) is the page for
     * titleList.get(i) whenever buttons and pages are built.
     */
    @NotNull
    public List<Fragment> fragments = new ArrayList<>();

    @Nullable
    public final AppCommonIndicatorVM getViewModel() {
        return this.viewModel;
    }

    public final void setViewModel(@Nullable AppCommonIndicatorVM viewModel) {
        this.viewModel = viewModel;
    }

    @NotNull
    public final List<String> getTitleList() {
        return this.titleList;
    }

    /**
     * Swaps in another list object; the next populateTabs clears and refills whichever list is set
     * at that time.
     */
    public final void setTitleList(@NotNull List<String> list) {
        this.titleList = list;
    }

    /**
     * Passes thirdImage to AppStatusHelper.updateDownloadStatus; the download events below call
     * this again so that view is refreshed.
     */
    private void initTopBar() {
        GameRankBinding2 binding = this.getBinding();
        AppStatusHelper.updateDownloadStatus(null, null, binding != null ? binding.thirdImage : null);
    }

    /**
     * Wraps the ViewPager in a LoadSir LoadService and stores it in loadService, where
     * populateTabs later switches it to success.
     */
    private void initLoadService() {
        GameRankBinding2 binding = this.getBinding();
        // On reload the loading callback is shown first, then the same tab request as initView is
        // made again and its result goes straight to populateTabs.
        LoadService<?> loadService = LoadSir.getDefault().register(binding != null ? binding.viewPager : null, new Callback.OnReloadListener() {
            @Override
            public void onReload(View view) {
                LoadService<?> loadService = GameRankActivity.this.loadService;
                if (loadService != null) {
                    loadService.showCallback(LoadingCallback.class);
                }

                // With an empty page code no request is made, so the loading callback stays up.
                if (TextUtils.isEmpty(GameRankActivity.this.pageCode)) {
                    return;
                }

                AppCommonIndicatorVM viewModel = GameRankActivity.this.viewModel;
                if (viewModel != null) {
                    LiveData data = viewModel.getTabIndicatorList(GameRankActivity.this.pageCode);
                    if (data != null) {
                        data.observe(GameRankActivity.this, new Observer<BmIndicatorEntity>() {
                            @Override
                            public void onChanged(BmIndicatorEntity it) {
                                GameRankActivity.this.populateTabs(it);
                            }
                        });
                    }
                }
            }
        });
        this.loadService = loadService;
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return R.layout.activity_game_rank;
    }

    /**
     * Wires all listeners and starts the first tab request. The listeners must exist before
     * populateTabs checks a button, so that checking it moves the pager.
     */
    @Override
    public void initView() {
        this.initTopBar();
        Intent intent = this.getIntent();
        String stringExtra;
        if (intent != null) {
            stringExtra = intent.getStringExtra("pageCode");
        } else {
            stringExtra = null;
        }
        // A null extra becomes "top"; an empty string extra is kept as it is, and reloads then
        // skip the request.
        this.pageCode = stringExtra == null ? "top" : stringExtra;

        Intent intent1 = this.getIntent();
        // For example, an extra of "3" gives 3, while a missing or non-numeric extra gives 0 and
        // the first page stays selected.
        this.currentIndex = CommonUtils.parseIntOr(intent1 != null ? intent1.getStringExtra("currentIndex") : null, 0);

        GameRankBinding2 binding = this.getBinding();
        if (binding != null) {
            ViewPager viewPager = binding.viewPager;
            if (viewPager != null) {
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    // the tabs are spread over three rows of radio buttons inside the radio group
                    @Override
                    public void onPageSelected(int position) {
                        // Maps the pager position back to its button: below FIRST_ROW_END the
                        // button at that position in the first row, below SECOND_ROW_END button
                        // position − FIRST_ROW_END in the second row, otherwise button position −
                        // SECOND_ROW_END in the third row. This mirrors the layout that
                        // populateTabs builds.
                        int firstRowCount = AppConfig.FIRST_ROW_END;
                        GameRankBinding2 binding = GameRankActivity.this.getBinding();
                        XRadioGroup radioGroup = binding != null ? binding.radioGroup : null;
                        if (position < firstRowCount) {
                            View row = radioGroup != null ? radioGroup.getChildAt(AppConfig.FIRST_ROW) : null;
                            LinearLayout rowLayout = row instanceof LinearLayout ? (LinearLayout) row : null;
                            View child = rowLayout != null ? rowLayout.getChildAt(position) : null;
                            RadioButton button = child instanceof RadioButton ? (RadioButton) child : null;
                            if (button != null) {
                                button.setChecked(true);
                            }
                        } else if (position < AppConfig.SECOND_ROW_END) {
                            View row = radioGroup != null ? radioGroup.getChildAt(AppConfig.SECOND_ROW) : null;
                            LinearLayout rowLayout = row instanceof LinearLayout ? (LinearLayout) row : null;
                            View child = rowLayout != null ? rowLayout.getChildAt(position - AppConfig.FIRST_ROW_END) : null;
                            RadioButton button = child instanceof RadioButton ? (RadioButton) child : null;
                            if (button != null) {
                                button.setChecked(true);
                            }
                        } else {
                            View row = radioGroup != null ? radioGroup.getChildAt(AppConfig.THIRD_ROW) : null;
                            LinearLayout rowLayout = row instanceof LinearLayout ? (LinearLayout) row : null;
                            View child = rowLayout != null ? rowLayout.getChildAt(position - AppConfig.SECOND_ROW_END) : null;
                            RadioButton button = child instanceof RadioButton ? (RadioButton) child : null;
                            if (button != null) {
                                button.setChecked(true);
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
            }
        }

        GameRankBinding2 binding1 = this.getBinding();
        if (binding1 != null) {
            XRadioGroup radioGroup = binding1.radioGroup;
            if (radioGroup != null) {
                // populateTabs gives each button an id equal to its tab index, so checkedId can be
                // used directly as the pager position.
                radioGroup.setOnCheckedChangeListener(new XRadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(@Nullable XRadioGroup group, int checkedId) {
                        GameRankBinding2 binding = GameRankActivity.this.getBinding();
                        ViewPager viewPager = binding != null ? binding.viewPager : null;
                        if (viewPager != null) {
                            viewPager.setCurrentItem(checkedId);
                        }

                        View view = GameRankActivity.this.findViewById(checkedId);
                        RadioButton button;
                        if (view instanceof RadioButton) {
                            button = (RadioButton) view;
                        } else {
                            button = null;
                        }

                        // Logs the checked button's text under a fixed event name; when no
                        // RadioButton has that id, the parameter becomes the string "null".
                        TalkingDataBuilder.onEventWithParam(GameRankActivity.this, "榜单_tab切换",
                                String.valueOf(button != null ? button.getText() : null));
                    }
                });
            }
        }

        GameRankBinding2 binding2 = this.getBinding();
        if (binding2 != null) {
            LinearLayout container = binding2.container;
            if (container != null) {
                // Opens BmSearchActivity; each of these three click handlers goes through
                // ViewClickUtils.clickNoRepeat with 400L as its interval argument.
                ViewClickUtils.clickNoRepeat(container, 400L, new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View it) {
                        GameRankActivity.this.startActivity(new Intent(GameRankActivity.this, BmSearchActivity.class));
                        return Unit.INSTANCE;
                    }
                });
            }
        }

        GameRankBinding2 binding3 = this.getBinding();
        if (binding3 != null) {
            ImageView secondImage = binding3.secondImage;
            if (secondImage != null) {
                // Opens DownloadManagerActivity.
                ViewClickUtils.clickNoRepeat(secondImage, 400L, new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View it) {
                        GameRankActivity.this.startActivity(new Intent(GameRankActivity.this, DownloadManagerActivity.class));
                        return Unit.INSTANCE;
                    }
                });
            }
        }

        GameRankBinding2 binding4 = this.getBinding();
        if (binding4 != null) {
            ImageView firstImage = binding4.firstImage;
            if (firstImage != null) {
                // Closes this screen.
                ViewClickUtils.clickNoRepeat(firstImage, 400L, new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View it) {
                        GameRankActivity.this.finish();
                        return Unit.INSTANCE;
                    }
                });
            }
        }

        // The LoadService is registered before the tab request so that populateTabs can call
        // showSuccess on it when the data arrives.
        this.initLoadService();
        AppCommonIndicatorVM viewModel = this.viewModel;
        if (viewModel != null) {
            LiveData data = viewModel.getTabIndicatorList(this.pageCode);
            if (data != null) {
                data.observe(this, new Observer<BmIndicatorEntity>() {
                    @Override
                    public void onChanged(BmIndicatorEntity it) {
                        GameRankActivity.this.onIndicatorLoaded(it);
                    }
                });
            }
        }

        // Registration here is paired with the unregister in onDestroy; the @Subscribe methods
        // below receive events only between the two.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initViewModel() {
        // Gets the view model scoped to this activity; initView reads the field, so nothing is
        // requested if this has not run first.
        this.viewModel = getActivityViewModel(AppCommonIndicatorVM.class);
    }

    /**
     * First load and refresh both go through populateTabs; the two entry points differ only in
     * which observer calls them.
     */
    private void onIndicatorLoaded(BmIndicatorEntity it) {
        this.populateTabs(it);
    }

    private void onIndicatorRefreshed(BmIndicatorEntity it) {
        this.populateTabs(it);
    }

    /**
     * Rebuilds the tabs from the first template of the entity. It shows the loaded state, fills
     * titleList (or eight default names), shows and labels the buttons for each title, creates one
     * AppCommonListFragment per title and gives them to the ViewPager. Buttons left from an
     * earlier load are not hidden here; refreshRank does that first.
     */
    private void populateTabs(BmIndicatorEntity entity) {
        LoadService<?> service = this.loadService;
        if (service != null) {
            service.showSuccess();
        }

        // Clearing first makes each load replace the previous tabs instead of adding to them.
        this.titleList.clear();
        this.fragments.clear();
        // The default names are used only when the entity is null or has no templates. If a first
        // template exists but it or its data is null, titleList stays empty.
        if (entity != null && !ObjectUtils.Companion.isEmpty(entity.getTemplates())) {
            List<BmIndicatorTemplates> templates = entity.getTemplates();
            if (templates != null) {
                BmIndicatorTemplates tpl = templates.get(0);
                if (tpl != null) {
                    List<BmIndicatorChildEntity> data = tpl.getData();
                    if (data != null) {
                        int i = 0;
                        for (BmIndicatorChildEntity child : data) {
                            int next = i + 1;
                            // The counter only goes negative after int overflow; Kotlin's helper
                            // then throws instead of using a wrong index.
                            if (i < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }

                            // at most twelve tabs are shown
                            if (i <= 11) {
                                // A null name becomes an empty title, so the button is still shown
                                // with no text.
                                String name = child.getName();
                                this.titleList.add(name != null ? name : "");
                                i = next;
                                continue;
                            }
                            break;
                        }
                    }
                }
            }
        } else {
            // Default titles; their fragments receive only the "code" argument, which falls back
            // to "tabTop" since there is no template.
            List<String> names = this.titleList;
            names.add("BT榜");
            names.add("BT新游榜");
            names.add("MOD榜");
            names.add("MOD新游榜");
            names.add("网游榜");
            names.add("精品单机榜");
            names.add("加速榜");
            names.add("分享存档榜");
        }

        // Buttons and pages are built only when there are more titles than AppConfig.FIRST_ROW.
        // Otherwise fragments stays empty and the pager is given no pages.
        if (this.titleList.size() > AppConfig.FIRST_ROW) {
            Iterator<String> iterator = this.titleList.iterator();
            LinearLayout firstRow = null;
            LinearLayout thirdRow = null;
            LinearLayout secondRow = null;
            int index = 0;
            while (iterator.hasNext()) {
                String item = iterator.next();
                int next = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                if (index > 11) {
                    break;
                }

                // Same row split as onPageSelected. Each row is looked up and made visible only
                // once, when its first tab arrives, so unused rows keep the visibility they had.
                if (index < AppConfig.FIRST_ROW_END) {
                    if (firstRow == null) {
                        GameRankBinding2 binding = this.getBinding();
                        XRadioGroup radioGroup = binding != null ? binding.radioGroup : null;
                        View row = radioGroup != null ? radioGroup.getChildAt(AppConfig.FIRST_ROW) : null;
                        firstRow = row instanceof LinearLayout ? (LinearLayout) row : null;
                        if (firstRow != null) {
                            firstRow.setVisibility(View.VISIBLE);
                        }
                    }

                    View child = firstRow != null ? firstRow.getChildAt(index) : null;
                    RadioButton button = child instanceof RadioButton ? (RadioButton) child : null;
                    if (button != null) {
                        // The id equals the tab index, which the checked-change listener relies on
                        // to pick the page.
                        button.setId(index);
                        button.setVisibility(View.VISIBLE);
                        button.setText(item);
                        // Only the button whose index equals AppConfig.FIRST_ROW is checked, and
                        // that happens during the first-row pass.
                        if (index == AppConfig.FIRST_ROW) {
                            button.setChecked(true);
                        }
                    }
                } else if (index < AppConfig.SECOND_ROW_END) {
                    if (secondRow == null) {
                        GameRankBinding2 binding = this.getBinding();
                        XRadioGroup radioGroup = binding != null ? binding.radioGroup : null;
                        View row = radioGroup != null ? radioGroup.getChildAt(AppConfig.SECOND_ROW) : null;
                        secondRow = row instanceof LinearLayout ? (LinearLayout) row : null;
                        if (secondRow != null) {
                            secondRow.setVisibility(View.VISIBLE);
                        }
                    }

                    View child = secondRow != null ? secondRow.getChildAt(index - AppConfig.FIRST_ROW_END) : null;
                    RadioButton button = child instanceof RadioButton ? (RadioButton) child : null;
                    if (button != null) {
                        button.setId(index);
                        button.setVisibility(View.VISIBLE);
                        button.setText(item);
                    }
                } else {
                    if (thirdRow == null) {
                        GameRankBinding2 binding = this.getBinding();
                        XRadioGroup radioGroup = binding != null ? binding.radioGroup : null;
                        View row = radioGroup != null ? radioGroup.getChildAt(AppConfig.THIRD_ROW) : null;
                        thirdRow = row instanceof LinearLayout ? (LinearLayout) row : null;
                        if (thirdRow != null) {
                            thirdRow.setVisibility(View.VISIBLE);
                        }
                    }

                    View child = thirdRow != null ? thirdRow.getChildAt(index - AppConfig.SECOND_ROW_END) : null;
                    RadioButton button = child instanceof RadioButton ? (RadioButton) child : null;
                    if (button != null) {
                        button.setId(index);
                        button.setVisibility(View.VISIBLE);
                        button.setText(item);
                    }
                }

                // Arguments for the list fragment. They are filled only when the first template
                // has data; with the default titles, the bundle carries just "code".
                Bundle bundle = new Bundle();
                if (entity != null) {
                    List<BmIndicatorTemplates> tabTemplates = entity.getTemplates();
                    if (tabTemplates != null && !tabTemplates.isEmpty()) {
                        BmIndicatorTemplates tabTemplate = tabTemplates.get(0);
                        if (tabTemplate != null) {
                            List<BmIndicatorChildEntity> data = tabTemplate.getData();
                            if (data != null) {
                                // index is a valid position here because every title in this case
                                // came from this same data list, and both loops stop after index
                                // 11.
                                BmIndicatorChildEntity tab = data.get(index);
                                if (tab != null) {
                                    bundle.putString("pageCode", this.pageCode);
                                    bundle.putInt("manage_dataid", tab.getDataId());
                                    bundle.putString("jump_common_list_filter", tab.getFilter());
                                    bundle.putString("tdCodeName", "榜单");
                                    bundle.putString("tab_name", "榜单_" + item);
                                }
                            }
                        }
                    }
                }

                List<BmIndicatorTemplates> templates;
                BmIndicatorTemplates templatesBean;
                String code;
                // Every fragment gets the code of the first template, or "tabTop" when there is no
                // entity, template or code.
                if (entity == null || (templates = entity.getTemplates()) == null || templates.isEmpty()
                        || (templatesBean = templates.get(0)) == null || (code = templatesBean.getCode()) == null) {
                    code = "tabTop";
                }

                bundle.putString("code", code);
                // Added in title order, so fragment positions match button ids and pager
                // positions.
                this.fragments.add(AppCommonListFragment.Factory.newInstance(bundle));
                index = next;
            }
        }

        GameRankBinding2 binding = this.getBinding();
        if (binding != null) {
            ViewPager viewPager = binding.viewPager;
            if (viewPager != null) {
                FragmentManager manager = this.getSupportFragmentManager();
                // Hands the pager the rebuilt fragment list together with the support fragment
                // manager.
                ViewClickUtils.initFragment(viewPager, manager, this.fragments);
            }
        }

        GameRankBinding2 binding1 = this.getBinding();
        ViewPager viewPager = binding1 != null ? binding1.viewPager : null;
        if (viewPager != null) {
            // Setting the limit to the tab count keeps all pages alive instead of recreating them
            // as the user switches tabs.
            viewPager.setOffscreenPageLimit(this.titleList.size());
        }

        // Index 0 is skipped because the pager already starts there; values at or past the tab
        // count are ignored.
        if (this.currentIndex > 0 && this.currentIndex < this.titleList.size()) {
            GameRankBinding2 binding2 = this.getBinding();
            ViewPager pager = binding2 != null ? binding2.viewPager : null;
            if (pager != null) {
                pager.setCurrentItem(this.currentIndex);
            }

            View view = this.findViewById(this.currentIndex);
            RadioButton ignored;
            if (view instanceof RadioButton) {
                ignored = (RadioButton) view;
            } else {
                ignored = null;
            }
        }
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after the base teardown so no event reaches this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, since it updates a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(@Nullable NotifyAppStartDownEvent event) {
        this.initTopBar();
    }

    /**
     * Uses EventBus's default mode, which runs this on the thread that posted the event; the
     * delete event below works the same way.
     */
    @Subscribe
    public final void onEvent(@Nullable NotifyExceptionEvent event) {
        this.initTopBar();
    }

    @Subscribe
    public final void onEvent(@Nullable NotifyAppDeleteEvent event) {
        this.initTopBar();
    }

    /**
     * Hides all three rows and their buttons before reloading. populateTabs shows again only the
     * rows and buttons that receive tabs.
     */
    @Subscribe
    public final void refreshRank(@NotNull RefreshRankEvent event) {
        GameRankBinding2 binding = this.getBinding();
        XRadioGroup radioGroup = binding != null ? binding.radioGroup : null;
        View firstChild = radioGroup != null ? radioGroup.getChildAt(AppConfig.FIRST_ROW) : null;
        LinearLayout firstRow;
        if (firstChild instanceof LinearLayout) {
            firstRow = (LinearLayout) firstChild;
        } else {
            firstRow = null;
        }

        GameRankBinding2 binding1 = this.getBinding();
        XRadioGroup radioGroup1 = binding1 != null ? binding1.radioGroup : null;
        View secondChild = radioGroup1 != null ? radioGroup1.getChildAt(AppConfig.SECOND_ROW) : null;
        LinearLayout secondRow = null;
        if (secondChild instanceof LinearLayout) {
            secondRow = (LinearLayout) secondChild;
        }

        if (firstRow != null) {
            hideRow(firstRow);
        }

        if (secondRow != null) {
            hideRow(secondRow);
        }

        View thirdChild = radioGroup1 != null ? radioGroup1.getChildAt(AppConfig.THIRD_ROW) : null;
        if (thirdChild instanceof LinearLayout) {
            hideRow((LinearLayout) thirdChild);
        }

        // Requests the tabs again and observes the result; each new result goes through
        // populateTabs, which re-shows only the rows and buttons that receive tabs.
        AppCommonIndicatorVM viewModel = this.viewModel;
        if (viewModel != null) {
            LiveData data = viewModel.getTabIndicatorList(this.pageCode);
            if (data != null) {
                data.observe(this, new Observer<BmIndicatorEntity>() {
                    @Override
                    public void onChanged(BmIndicatorEntity it) {
                        GameRankActivity.this.onIndicatorRefreshed(it);
                    }
                });
            }
        }
    }

    /**
     * Hides the row itself and every child view in it; populateTabs later makes the needed ones
     * visible again.
     */
    private static void hideRow(@NotNull LinearLayout row) {
        row.setVisibility(View.GONE);
        for (int i = 0; i < row.getChildCount(); i++) {
            row.getChildAt(i).setVisibility(View.GONE);
        }
    }

    @Override
    public void setStatusColor() {
        // Above API 22 the status bar color is set to 0 and light status bar icons are switched
        // on; on older versions the status bar is made translucent instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            ScreenUtils.setStatusBarColor(this, 0, 0);
            ScreenUtils.setLightStatusBar(this, true);
        } else {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    @NotNull
    public String getClassName() {
        // Returns the screen name from the bm_game_rank string resource.
        return this.getString(R.string.bm_game_rank);
    }
}
