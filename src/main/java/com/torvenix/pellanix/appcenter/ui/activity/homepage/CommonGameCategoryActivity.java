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

import com.torvenix.pellanix.appcenter.databinding.ActivityCommonGameCategoryBinding;
import com.torvenix.pellanix.appcenter.ui.fragment.ZeroYuanZoneFragment;
import com.torvenix.pellanix.appcenter.ui.fragment.ClassificationCommentFragment;
import com.torvenix.pellanix.appcenter.ui.fragment.CommonGameCategoryFragment;
import com.torvenix.pellanix.appcenter.ui.fragment.FreeGiftDalviVelFragment;
import appcenter.vm.ThreeClassificationVM;
import app.util.ArouterUtils;
import app.util.TalkingDataBuilder;
import app.util.DeviceInfoUtil;
import com.torvenix.pellanix.base.utils.RequestParams;
import app.config.AppConfig;
import app.download.okhttp.CommonUtils;
import app.download.okhttp.NetworkUtils;
import com.torvenix.pellanix.forum.callback.EmptyCallback;
import com.torvenix.pellanix.forum.callback.ErrorCallback;
import com.torvenix.pellanix.forum.callback.LoadingCallback;
import com.torvenix.pellanix.forum.callback.NoNetworkCallback;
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

import kotlin.Metadata;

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

import q.a.a.a.g.d.e.b;

/**
 * 通用分类列表页
 */
@Metadata(d1 = "\0l\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\t\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u0007\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\u001d\u001a\u00020\u0014H\u0016J\b\u0010\u001e\u001a\u00020\u001fH\u0002J\r\u0010 \u001a\u00020\u0007H\u0016\u00a2\u0006\u0002\u0010!J\b\u0010\"\u001a\u00020#H\u0002J\b\u0010$\u001a\u00020#H\u0002J\u0016\u0010%\u001a\u00020#2\f\u0010&\u001a\b\u0012\u0004\u0012\u00020'0\u000bH\u0002J\b\u0010(\u001a\u00020#H\u0002J\b\u0010)\u001a\u00020#H\u0002J\b\u0010*\u001a\u00020#H\u0016J\b\u0010+\u001a\u00020#H\u0016J\b\u0010,\u001a\u00020#H\u0016J\b\u0010-\u001a\u00020#H\u0014J\u0012\u0010.\u001a\u00020#2\b\u0010/\u001a\u0004\u0018\u000100H\u0007J\u0012\u0010.\u001a\u00020#2\b\u0010/\u001a\u0004\u0018\u000101H\u0007J\u0012\u0010.\u001a\u00020#2\b\u0010/\u001a\u0004\u0018\u000102H\u0007J\b\u00103\u001a\u00020#H\u0002R\u0010\u0010\u0004\u001a\u0004\u0018\u00010\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\n\u001a\b\u0012\u0004\u0012\u00020\f0\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u0010X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u0011\u001a\b\u0012\u0002\b\u0003\u0018\u00010\u0012X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0016\u0010\u0013\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u00140\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0015\u001a\u00020\u0016X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0017\u001a\u00020\u0016X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0018\u001a\u00020\u0010X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0019\u001a\u0004\u0018\u00010\u0014X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u001a\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u001b\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u001c\u001a\u00020\u0014X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u00064", d2 = {"Lcom/torvenix/pellanix/appcenter/ui/activity/homepage/CommonGameCategoryActivity;", "Lcom/torvenix/pellanix/basecommons/base/activity/BmBaseActivity;", "Lcom/torvenix/pellanix/appcenter/databinding/ActivityCommonGameCategoryBinding;", "()V", "classificationVM", "Lcom/torvenix/pellanix/appcenter/vm/ThreeClassificationVM;", "customCategoryId", "", "featurePropertyId", "filterRule", "fragments", "", "Landroidx/fragment/app/Fragment;", "id", "index", "installToSandBox", "", "loadService", "Lcom/kingja/loadsir/core/LoadService;", "mTabTitleList", "", "maxSize", "", "minSize", "noRoute", "pageCode", "sizeIndex", "tagId", "title", "getClassName", "getFragment", "Lcom/torvenix/pellanix/appcenter/ui/fragment/CommonGameCategoryFragment;", "getLayoutId", "()Ljava/lang/Integer;", "initActionBar", "", "initDownStatus", "initFragments", "entities", "Lcom/torvenix/pellanix/appcenter/data/bean/search/screen/TagListEntity;", "initLoadService", "initMagicIndicator", "initView", "initViewModel", "loadData", "onDestroy", "onEvent", "event", "Lcom/torvenix/pellanix/forum/event/NotifyAppDeleteEvent;", "Lcom/torvenix/pellanix/forum/event/NotifyExceptionEvent;", "Lcom/torvenix/downframework/android/interfaces/NotifyAppStartDownEvent;", "request", "appCenter_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
@Route(path = "/appCenter/CommonGameCategoryActivity")
public final class CommonGameCategoryActivity extends BmBaseActivity<ActivityCommonGameCategoryBinding> {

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
        b titleView = new b(context);
        titleView.setText(mTabTitleList.get(i));
        titleView.setTextSize(14);
        titleView.setNormalColor(Color.parseColor("#909090"));
        titleView.setSelectedColor(Color.parseColor("#000000"));
        titleView.setOnClickListener(view -> {
          ActivityCommonGameCategoryBinding binding = getBinding();
          ViewPager viewPager = null;
          if (binding != null) {
            viewPager = binding.viewPager;
          }
          if (viewPager != null) {
            viewPager.setCurrentItem(i);
          }
          EventBus.getDefault().post(new DialogDismissEvent());
          TalkingDataBuilder.companion.onEventWithParam(CommonGameCategoryActivity.this, title, mTabTitleList.get(i));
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
        indicator.setMode(2);
        indicator.setRoundRadius(10f);
        indicator.setLineWidth(UIUtil.dip2px(context, 20.0));
        indicator.setLineHeight(UIUtil.dip2px(context, 3.0));
        return indicator;
      }
    });
    if (mTabTitleList.size() < AppConfig.maxAdjustTabCount) {
      navigator.setAdjustMode(true);
    }
    ActivityCommonGameCategoryBinding binding2 = getBinding();
    MagicIndicator magicIndicator = null;
    if (binding2 != null) {
      magicIndicator = binding2.indicator;
    }
    if (magicIndicator != null) {
      magicIndicator.setNavigator(navigator);
    }
    ActivityCommonGameCategoryBinding binding3 = getBinding();
    MagicIndicator indicator = (binding3 == null) ? null : binding3.indicator;
    ActivityCommonGameCategoryBinding binding4 = getBinding();
    ViewPager boundPager =
        (binding4 == null) ? null : binding4.viewPager;
    ViewPagerHelper.bind(indicator, boundPager);
    ActivityCommonGameCategoryBinding binding5 = getBinding();
    ViewPager viewPager = null;
    if (binding5 != null) {
      viewPager = binding5.viewPager;
    }
    if (viewPager != null) {
      viewPager.setCurrentItem(index);
    }
  }

  private final void request() {
    Map<String, Object> map = RequestParams.companion.getPublicParams(this);
    map.put("code", pageCode == null ? "" : pageCode);
    map.put("appVersion", DeviceInfoUtil.getAppVersion(this));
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
        index = entities.indexOf(entity);
      }
      if (TextUtils.equals(entity.getSpecialCode(), "zero-one-region") || TextUtils
          .equals(entity.getSpecialCode(), "zero-one-region-vip-free")) {
        fragments.add(
            ZeroYuanZoneFragment.Companion.newInstance(entity.getSpecialCode(), title));
      } else if (TextUtils.equals(entity.getSpecialCode(), "free-gift-region")) {
        fragments.add(
            FreeGiftDalviVelFragment.COMPANION
                .newInstance(entity.getDataId(), "free-gift-region"));
      } else if (TextUtils.equals(entity.getSpecialCode(), "one-gift-region")) {
        fragments.add(
            FreeGiftDalviVelFragment.COMPANION
                .newInstance(entity.getDataId(), "one-gift-region"));
      } else {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("dataId", String.valueOf(entity.getDataId()));
        bundle.putLong("packageSizeStart", 0L);
        bundle.putLong("packageSizeEnd", Long.MAX_VALUE);
        fragments.add(
            ClassificationCommentFragment.companion.newInstance(bundle));
      }
    }
    FragmentManager manager = getSupportFragmentManager();
    FragmentListPagerAdapter pagerAdapter = new FragmentListPagerAdapter(manager);
    pagerAdapter.setFragments(fragments);
    ActivityCommonGameCategoryBinding binding = getBinding();
    ViewPager viewPager = null;
    if (binding != null) {
      viewPager = binding.viewPager;
    }
    if (viewPager != null) {
      viewPager.setOffscreenPageLimit(mTabTitleList.size() - 1);
    }
    ActivityCommonGameCategoryBinding binding2 = getBinding();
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
    return CommonGameCategoryFragment.companion.newInstance(bundle);
  }

  private final void initActionBar() {
    ActivityCommonGameCategoryBinding binding = getBinding();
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
          TalkingDataBuilder.companion.onEventWithParam(this, title, getString(R.string.search_block));
          ArouterUtils.navigator.navigateTo("/appCenter/BmSearchActivity");
        });
      }
    }
  }

  private final void initDownStatus() {
    AppStatusHelper helper = AppStatusHelper.INSTANCE;
    ActivityCommonGameCategoryBinding binding = getBinding();
    BamenActionBar actionBar = (binding == null) ? null : binding.actionBar;
    AppStatusHelper.updateDownloadState(helper, actionBar, null, null, 6, null);
  }

  private final void initLoadService() {
    LoadSir loadSir = LoadSir.getDefault();
    ActivityCommonGameCategoryBinding binding = getBinding();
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
    AppConfig.isInstallToSandbox = false;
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
      AppConfig.isInstallToSandbox = true;
    }
    String str = getIntent().getStringExtra("title");
    title = str == null ? "游戏分类" : str;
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
      ActivityCommonGameCategoryBinding binding = getBinding();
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
      ActivityCommonGameCategoryBinding binding2 = getBinding();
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
      if (NetworkUtils.companion.isConnected()) {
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
      if (list.size() > AppConfig.minIndicatorTabCount) {
        ActivityCommonGameCategoryBinding binding = activity.getBinding();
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
