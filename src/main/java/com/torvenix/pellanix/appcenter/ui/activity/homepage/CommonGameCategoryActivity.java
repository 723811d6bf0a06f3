package com.torvenix.pellanix.appcenter.ui.activity.homepage;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.search.screen.TagListEntity;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import app.ui.binding.CommonGameCategoryBinding;
import com.torvenix.pellanix.appcenter.ui.fragment.ZeroYuanZoneFragment;
import com.torvenix.pellanix.appcenter.ui.fragment.ClassificationCommentFragment;
import com.torvenix.pellanix.appcenter.ui.fragment.CommonGameCategoryFragment;
import com.torvenix.pellanix.appcenter.ui.fragment.FreeGiftFragment;
import appcenter.vm.ThreeClassificationVM;
import app.util.ArouterUtils;
import app.util.TalkingDataBuilder;
import app.util.PackageInfoUtils;
import app.ui.util.RequestParams;
import app.core.base.config.AppConfig;
import app.download.okhttp.CommonUtils;
import app.download.okhttp.NetworkUtils;
import app.ui.callback.EmptyCallback;
import app.ui.callback.ErrorCallback;
import app.ui.callback.LoadingCallback;
import app.ui.callback.NoNetworkCallback;
import com.torvenix.pellanix.forum.event.DialogDismissEvent;
import com.torvenix.pellanix.forum.event.NotifyAppDeleteEvent;
import com.torvenix.pellanix.forum.event.NotifyExceptionEvent;
import com.torvenix.downframework.android.interfaces.NotifyAppStartDownEvent;
import app.download.adapter.FragmentListPagerAdapter;
import app.download.util.AppStatusHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 通用分类列表页
 */
@Route(path = "/appCenter/CommonGameCategoryActivity")
public final class CommonGameCategoryActivity extends BmBaseActivity<CommonGameCategoryBinding> {

  public int categoryId;

  public int index;

  public boolean noRoute;

  public int filterRule;

  public long minSize;

  public long maxSize;

  public int sizeIndex;

  @Nullable
  public LoadService<?> loadService;

  @Nullable
  public ThreeClassificationVM classificationVM;

  public boolean installToSandBox;

  @NotNull
  public String title = "游戏分类";

  @Nullable
  public String pageCode = "";

  public int customCategoryId = -1;

  public int tagId = -1;

  public int featurePropertyId = -1;

  @NotNull
  public final List<String> mTabTitleList = new ArrayList<String>();

  @NotNull
  public final List<Fragment> fragments = new ArrayList<Fragment>();


  private final void initMagicIndicator() {
    CommonNavigator navigator = new CommonNavigator(this);
    navigator.setAdapter(new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        return mTabTitleList.size();
      }

      @NotNull
      @Override
      public IPagerTitleView getTitleView(@NotNull Context context, int i) {
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setText(mTabTitleList.get(i));
        titleView.setTextSize(14);
        titleView.setNormalColor(Color.parseColor("#909090"));
        titleView.setSelectedColor(Color.parseColor("#000000"));
        titleView.setOnClickListener(view -> {
          CommonGameCategoryBinding binding = getBinding();
          ViewPager viewPager = null;
          if (binding != null) {
            viewPager = binding.viewPager;
          }
          if (viewPager != null) {
            viewPager.setCurrentItem(i);
          }
          EventBus.getDefault().post(new DialogDismissEvent());
          TalkingDataBuilder.onEventWithParam(CommonGameCategoryActivity.this, title, mTabTitleList.get(i));
          return;
        });
        return titleView;
      }

      @NotNull
      @Override
      public IPagerIndicator getIndicator(@NotNull Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
        indicator.setColors(Color.parseColor("#0089FF"));
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setRoundRadius(10f);
        indicator.setLineWidth(UIUtil.dip2px(context, 20.0));
        indicator.setLineHeight(UIUtil.dip2px(context, 3.0));
        return indicator;
      }
    });
    if (mTabTitleList.size() < 5) {
      navigator.setAdjustMode(true);
    }
    CommonGameCategoryBinding binding = getBinding();
    MagicIndicator magicIndicator = null;
    if (binding != null) {
      magicIndicator = binding.indicator;
    }
    if (magicIndicator != null) {
      magicIndicator.setNavigator(navigator);
    }
    CommonGameCategoryBinding binding3 = getBinding();
    MagicIndicator indicator = (binding3 == null) ? null : binding3.indicator;
    CommonGameCategoryBinding binding4 = getBinding();
    ViewPager boundPager =
        (binding4 == null) ? null : binding4.viewPager;
    ViewPagerHelper.bind(indicator, boundPager);
    CommonGameCategoryBinding binding5 = getBinding();
    ViewPager viewPager = null;
    if (binding5 != null) {
      viewPager = binding5.viewPager;
    }
    if (viewPager != null) {
      viewPager.setCurrentItem(index);
    }
  }

  private final void request() {
    Map<String, Object> map = RequestParams.getObjectParams(this);
    map.put("code", pageCode == null ? "" : pageCode);
    map.put("appVersion", String.valueOf(PackageInfoUtils.getVersionCode(this)));
    ThreeClassificationVM threeClassificationVM = classificationVM;
    LiveData<List<TagListEntity>> live =
        threeClassificationVM == null ? null : threeClassificationVM.getTabByCode(map);
    if (live != null) {
      live.observe(this, list -> onTagsLoaded(this, list));
    }
  }

  private final void onRetry(View view) {
    LoadService loadService = this.loadService;
    if (loadService != null) {
      loadService.showCallback(LoadingCallback.class);
    }
    request();
  }

  private final void initFragments(final List<TagListEntity> entities) {
    mTabTitleList.clear();
    if (!TextUtils.isEmpty(title) && customCategoryId >= 0) {
      mTabTitleList.add(title);
      fragments.add(getFragment());
    }
    for (final TagListEntity entity : entities) {
      mTabTitleList.add(Objects.toString(entity.getName(), ":"));
      if (categoryId == entity.getId()) {
        index = mTabTitleList.size() - 1;
      }
      if (TextUtils.equals(entity.getSpecialCode(), "zero-one-region") || TextUtils
          .equals(entity.getSpecialCode(), "zero-one-region-vip-free")) {
        fragments.add(
            ZeroYuanZoneFragment.Companion.newInstance(entity.getSpecialCode(), title));
      } else if (TextUtils.equals(entity.getSpecialCode(), "free-gift-region")) {
        fragments.add(
            FreeGiftFragment.COMPANION
                .newInstance(entity.getDataId(), "free-gift-region"));
      } else if (TextUtils.equals(entity.getSpecialCode(), "one-gift-region")) {
        fragments.add(
            FreeGiftFragment.COMPANION
                .newInstance(entity.getDataId(), "one-gift-region"));
      } else {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("dataId", String.valueOf(entity.getDataId()));
        bundle.putLong("packageSizeStart", 0L);
        bundle.putLong("packageSizeEnd", Long.MAX_VALUE);
        fragments.add(
            ClassificationCommentFragment.Companion.newInstance(bundle));
      }
    }
    FragmentManager manager = getSupportFragmentManager();
    FragmentListPagerAdapter pagerAdapter = new FragmentListPagerAdapter(manager);
    pagerAdapter.setFragments(fragments);
    CommonGameCategoryBinding binding = getBinding();
    ViewPager viewPager = null;
    if (binding != null) {
      viewPager = binding.viewPager;
    }
    if (viewPager != null) {
      viewPager.setOffscreenPageLimit(mTabTitleList.size() - 1);
    }
    CommonGameCategoryBinding binding2 = getBinding();
    ViewPager viewPager2 = null;
    if (binding2 != null) {
      viewPager2 = binding2.viewPager;
    }
    if (viewPager2 != null) {
      viewPager2.setAdapter(pagerAdapter);
    }
    initMagicIndicator();
  }

  private final CommonGameCategoryFragment getFragment() {
    Bundle bundle = new Bundle();
    bundle.putString("title", title);
    bundle.putInt("customCategoryId", customCategoryId);
    bundle.putInt("featurePropertyId", featurePropertyId);
    bundle.putBoolean("no_route_gamelib", noRoute);
    bundle.putInt("tagId", tagId);
    bundle.putInt("filterRule", filterRule);
    bundle.putLong(AppConfig.packageSizeStartKey, minSize);
    bundle.putLong(AppConfig.packageSizeEndKey, maxSize);
    bundle.putInt(AppConfig.gameSizeIndexKey, sizeIndex);
    return CommonGameCategoryFragment.Companion.newInstance(bundle);
  }

  private final void initActionBar() {
    CommonGameCategoryBinding binding = getBinding();
    BamenActionBar actionBar = (binding == null) ? null : binding.actionBar;
    if (actionBar != null) {
      actionBar.setBackBtnResource(R.drawable.back_black);
      ImageButton backBtn = actionBar.getBackBtn();
      if (backBtn != null) {
        backBtn.setOnClickListener(view -> {
          finish();
        });
      }
      actionBar.setMiddleTitle(title, R.color.black_000000);
      actionBar.setRightBtnResource(R.drawable.ic_download_black, true);
      ImageView rightBtn = actionBar.getRightBtn();
      if (rightBtn != null) {
        rightBtn.setOnClickListener((v) ->
            ArouterUtils.navigator.navigateTo("/downloadFramework/DownloadManagerActivity"));
      }
      actionBar.setRightBtn2Resource(R.drawable.search_black);
      ImageButton rightBtn2 = actionBar.getRightBtn2();
      if (rightBtn2 != null) {
        rightBtn2.setOnClickListener(view -> {
          TalkingDataBuilder.onEventWithParam(this, title, getString(R.string.search_block));
          ArouterUtils.navigator.navigateTo("/appCenter/BmSearchActivity");
        });
      }
    }
  }

  private final void initDownStatus() {
        CommonGameCategoryBinding binding = getBinding();
    BamenActionBar actionBar = (binding == null) ? null : binding.actionBar;
    AppStatusHelper.INSTANCE.updateDownloadStatus(actionBar);
  }

  private final void initLoadService() {
    LoadSir loadSir = LoadSir.getDefault();
    CommonGameCategoryBinding binding = getBinding();
    View view = (binding == null) ? null : binding.viewPager;
    loadService = loadSir.register(view, v -> {
      onRetry(v);
    });
  }

  @Override
  @NotNull
  public String getClassName() {
    return title + "列表页";
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    AppConfig.sandboxMode = false;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onEvent(@Nullable NotifyAppStartDownEvent event) {
    initDownStatus();
  }

  @Subscribe
  public final void onEvent(@Nullable NotifyAppDeleteEvent event) {
    initDownStatus();
  }

  @Subscribe
  public final void onEvent(@Nullable NotifyExceptionEvent event) {
    initDownStatus();
  }

  @NotNull
  @Override
  public Integer getLayoutId() {
    return R.layout.activity_common_game_category;
  }

  @Override
  public void initView() {
    EventBus.getDefault().register(this);
    installToSandBox = getIntent().getBooleanExtra("installToSandbox", false);
    if (installToSandBox) {
      AppConfig.sandboxMode = true;
    }
    String titleExtra = getIntent().getStringExtra("title");
    title = titleExtra == null ? "游戏分类" : titleExtra;
    String pageCodeExtra = getIntent().getStringExtra("pageCode");
    pageCode = pageCodeExtra == null ? "" : pageCodeExtra;
    categoryId = CommonUtils.parseIntOr(getIntent().getStringExtra("id"), 0);
    customCategoryId = CommonUtils.parseIntOr(getIntent().getStringExtra("customCategoryId"), -1);
    noRoute = getIntent().getBooleanExtra("no_route_gamelib", false);
    tagId = CommonUtils.parseIntOr(getIntent().getStringExtra("tagId"), -1);
    featurePropertyId =
        CommonUtils.parseIntOr(getIntent().getStringExtra("featurePropertyId"), -1);
    filterRule = CommonUtils.parseIntOr(getIntent().getStringExtra("filterRule"), 0);
    minSize =
        CommonUtils.parseLongOr(getIntent().getStringExtra(AppConfig.packageSizeStartKey), 0L);
    maxSize =
        CommonUtils.parseLongOr(getIntent().getStringExtra(AppConfig.packageSizeEndKey), 0L);
    sizeIndex =
        CommonUtils.parseIntOr(getIntent().getStringExtra(AppConfig.gameSizeIndexKey), 0);
    Log.i("Alex.Reed", "pageCode = " + pageCode + " ##customCategoryId = " + customCategoryId + " ##featurePropertyId = " + featurePropertyId);
    initActionBar();
    initDownStatus();
    if (!TextUtils.isEmpty(pageCode)) {
      initLoadService();
    }
  }

  @Override
  public void initViewModel() {
    classificationVM = getActivityViewModel(ThreeClassificationVM.class);
  }

  @Override
  public void loadData() {
    if (TextUtils.isEmpty(pageCode)) {
      fragments.clear();
      mTabTitleList.clear();
      CommonGameCategoryBinding binding = getBinding();
      FrameLayout indicator = null;
      if (binding != null) {
        indicator = binding.indicator;
      }
      if (indicator != null) {
        indicator.setVisibility(View.GONE);
      }
      fragments.add(getFragment());
      FragmentManager manager = getSupportFragmentManager();
      FragmentListPagerAdapter pagerAdapter = new FragmentListPagerAdapter(manager);
      pagerAdapter.setFragments(fragments);
      CommonGameCategoryBinding binding2 = getBinding();
      ViewPager viewPager = null;
      if (binding2 != null) {
        viewPager = binding2.viewPager;
      }
      if (viewPager != null) {
        viewPager.setAdapter(pagerAdapter);
      }
    } else {
      request();
    }
  }

  static void onTagsLoaded(final CommonGameCategoryActivity activity, List list) {
    if (list == null || list.isEmpty()) {
      if (NetworkUtils.NetworkStatus.isNetworkAvailable()) {
        if (list != null && list.size() == 0) {
          LoadService loadService3 = activity.loadService;
          if (loadService3 != null) {
            loadService3.showCallback(EmptyCallback.class);
          }
        } else {
          LoadService loadService2 = activity.loadService;
          if (loadService2 != null) {
            loadService2.showCallback(ErrorCallback.class);
          }
        }
      } else {
        LoadService loadService2 = activity.loadService;
        if (loadService2 != null) {
          loadService2.showCallback(NoNetworkCallback.class);
        }
      }
    } else {
      LoadService loadService3 = activity.loadService;
      if (loadService3 != null) {
        loadService3.showSuccess();
      }
      if (list.size() > AppConfig.TAB_COUNT_LIMIT) {
        CommonGameCategoryBinding binding = activity.getBinding();
        FrameLayout frameLayout = null;
        if (binding != null) {
          frameLayout = binding.indicator;
        }
        if (frameLayout != null) {
          frameLayout.setVisibility(View.VISIBLE);
        }
      }
      activity.initFragments(list);
    }
  }
}
