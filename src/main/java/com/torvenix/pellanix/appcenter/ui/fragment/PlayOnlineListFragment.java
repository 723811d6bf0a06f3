package com.torvenix.pellanix.appcenter.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorChildEntity;
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorEntity;
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorTemplates;
import app.ui.binding.PlayOnlineListBinding;
import appcenter.vm.PlayOnlineVm;
import app.base.fragment.LazyVmFragment;
import app.download.okhttp.NetworkUtils;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import app.ui.callback.EmptyCallback;
import app.ui.callback.ErrorCallback;
import app.ui.callback.LoadingCallback;
import app.ui.callback.NoNetworkCallback;
import app.ui.util.ScreenUtils;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlayOnlineListFragment extends LazyVmFragment<PlayOnlineListBinding> {
    @Nullable
    public LoadService<?> loadService;
    @Nullable
    public PlayOnlineVm playOnlineVm;
    @Nullable
    public Fragment mTempFragment;
    @NotNull
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    @NotNull
    public final ArrayList<String> titles = new ArrayList<>();
    @Nullable
    public FragmentContainerHelper containerHelper;
    @NotNull
    public final String pageCode = "appH5gameTop";

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final PlayOnlineListFragment newInstance() {
            return new PlayOnlineListFragment();
        }
    }

    @NotNull
    public static final Companion companion = new Companion(null);

    private final void initLoadService() {
        PlayOnlineListBinding binding = getBinding();
        this.loadService = LoadSir.getDefault().register(binding == null ? null : binding.container, view -> {
            LoadService<?> service = this.loadService;
            if (service != null) {
                service.showCallback(LoadingCallback.class);
            }
            requestData();
        });
    }

    private final void requestData() {
        LiveData liveData;
        PlayOnlineVm playOnlineVm = this.playOnlineVm;
        if (playOnlineVm != null) {
            liveData = playOnlineVm.categoryList(this.pageCode);
        } else {
            liveData = null;
        }
        if (liveData != null) {
            liveData.observe(this, (Observer<BmIndicatorEntity>) entity -> {
                if (entity != null && !ObjectUtils.Companion.isEmpty(entity.getTemplates())) {
                    LoadService<?> service = this.loadService;
                    if (service != null) {
                        service.showSuccess();
                    }
                    PlayOnlineListBinding binding = getBinding();
                    MagicIndicator indicator = binding != null ? binding.indicator : null;
                    if (indicator != null) {
                        indicator.setVisibility(View.VISIBLE);
                    }
                    PlayOnlineListBinding binding2 = getBinding();
                    View divider = binding2 != null ? binding2.divider : null;
                    if (divider != null) {
                        divider.setVisibility(View.VISIBLE);
                    }
                    List<BmIndicatorTemplates> templates = entity.getTemplates();
                    BmIndicatorTemplates firstTemplate = templates != null ? templates.get(0) : null;
                    List<BmIndicatorChildEntity> data = firstTemplate != null ? firstTemplate.getData() : null;
                    if (data != null && data.size() == 1) {
                        // a single category shows its sub tabs instead
                        BmIndicatorChildEntity onlyChild = data.get(0);
                        addFragment(onlyChild != null ? onlyChild.getSubTab() : null, entity);
                    } else if (ObjectUtils.Companion.isNotEmpty(data)) {
                        addFragment(data, entity);
                    }
                } else if (NetworkUtils.NetworkStatus.isConnected()) {
                    List<BmIndicatorTemplates> templates = entity != null ? entity.getTemplates() : null;
                    LoadService<?> service = this.loadService;
                    if (templates != null && templates.size() == 0) {
                        if (service != null) {
                            service.showCallback(EmptyCallback.class);
                        }
                    } else if (service != null) {
                        service.showCallback(ErrorCallback.class);
                    }
                } else {
                    LoadService<?> service = this.loadService;
                    if (service != null) {
                        service.showCallback(NoNetworkCallback.class);
                    }
                }
                if (ObjectUtils.Companion.isNotEmpty(this.titles)) {
                    switchFragment(this.fragments.get(0));
                }
            });
        }
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return R.layout.fragment_play_online_list;
    }

    @Override
    public void lazyInit() {
        this.playOnlineVm = getViewModel(PlayOnlineVm.class);
        initLoadService();
        LoadService<?> loadService = this.loadService;
        if (loadService != null) {
            loadService.showCallback(LoadingCallback.class);
        }
        requestData();
    }

    private final void addFragment(List<BmIndicatorChildEntity> indicatorEntity, final BmIndicatorEntity entity) {
        this.titles.clear();
        if (indicatorEntity != null) {
            int size = indicatorEntity.size();
            for (int index = 0; index < size; index++) {
                String name = indicatorEntity.get(index).getName();
                this.titles.add(name == null ? "" : name);
                Bundle bundle = new Bundle();
                BmIndicatorChildEntity bmIndicatorChildEntity = indicatorEntity.get(index);
                bundle.putInt("manage_dataid", bmIndicatorChildEntity.getDataId());
                BmIndicatorChildEntity bmIndicatorChildEntity2 = indicatorEntity.get(index);
                bundle.putString("jump_common_list_filter", bmIndicatorChildEntity2.getFilter());
                String string = getString(R.string.ranking);
                bundle.putString("tdCodeName", string);
                StringBuilder stringBuilder = new StringBuilder();
                BmIndicatorChildEntity bmIndicatorChildEntity3 = indicatorEntity.get(index);
                bundle.putString("tab_name", stringBuilder.append(string).append('-').append(bmIndicatorChildEntity3.getName()).toString());
                if (entity != null) {
                    List<BmIndicatorTemplates> templates = entity.getTemplates();
                    BmIndicatorTemplates templates2 = templates == null ? null : templates.get(0);
                    String code = templates2 == null ? null : templates2.getCode();
                    bundle.putString("code", code);
                    bundle.putString("playOnline", "playOnline");
                }
                AppCommonListFragment fragment = AppCommonListFragment.Factory.create(bundle);
                this.fragments.add(fragment);
            }
        }
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            @NotNull
            public IPagerIndicator getIndicator(@NotNull Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setRoundRadius(10.0F);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(ScreenUtils.dpToPx(context, 0.0F));
                indicator.setColors(ContextCompat.getColor(context, R.color.color_dfdfdf));
                return indicator;
            }

            @Override
            @NotNull
            public IPagerTitleView getTitleView(@NotNull Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setTextSize(14.0F);
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.color_909090));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.main_color));
                titleView.setOnClickListener(view -> {
                    switchFragment(fragments.get(index));
                    FragmentContainerHelper containerHelper = PlayOnlineListFragment.this.containerHelper;
                    if (containerHelper != null) {
                        containerHelper.handlePageSelected(index);
                    }
                });
                return titleView;
            }
        });
        PlayOnlineListBinding playOnlineListBinding = getBinding();
        MagicIndicator magicIndicator = playOnlineListBinding == null ? null : playOnlineListBinding.indicator;
        if (magicIndicator != null) {
            magicIndicator.setNavigator(commonNavigator);
        }
        PlayOnlineListBinding playOnlineListBinding2 = getBinding();
        this.containerHelper = new FragmentContainerHelper(playOnlineListBinding2 == null ? null : playOnlineListBinding2.indicator);
    }

    private final void switchFragment(Fragment fragment) {
        if (!Intrinsics.areEqual(fragment, this.mTempFragment)) {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            if (!fragment.isAdded()) {
                Fragment tempFragment = this.mTempFragment;
                if (tempFragment != null) {
                    transaction.hide(tempFragment).add(R.id.frame_layout, fragment).commit();
                } else {
                    transaction.add(R.id.frame_layout, fragment).commit();
                }
            } else {
                Fragment tempFragment = this.mTempFragment;
                if (tempFragment != null) {
                    transaction.hide(tempFragment).show(fragment).commit();
                }
            }
            this.mTempFragment = fragment;
        }
    }
}
