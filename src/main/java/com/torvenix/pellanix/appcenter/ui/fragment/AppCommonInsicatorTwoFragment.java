/*
 * Hosts a row of tabs built from the parcelable entries passed in the arguments, with one
 * AppCommonListFragment per entry, plus a popup that filters those lists by package size. On
 * creation the entries are read from the arguments; on lazy init the child fragments and the tab
 * navigator are built, the size popup is set up, and the first child is shown. Tab clicks swap the
 * visible child by hide/show inside the frame layout, move the indicator, and push the current
 * size range to the chosen child. The range is shared state: the popup changes it and every later
 * tab switch reuses it.
 */
package com.torvenix.pellanix.appcenter.ui.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorChildEntity;
import app.ui.binding.FragmentCommonIndicatorBinding;
import com.torvenix.pellanix.appcenter.ui.dialog.AppSizeScreenPop;
import app.base.fragment.LazyVmFragment;
import app.util.DensityUtils;
import app.util.TalkingDataBuilder;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import com.torvenix.pellanix.forum.event.DialogDismissEvent;
import com.torvenix.downframework.ui.adapter.SectionsPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppCommonInsicatorTwoFragment extends LazyVmFragment<FragmentCommonIndicatorBinding> {
  @NotNull
  public static final Companion Companion = new Companion();
  
  /**
   * Lower bound in bytes of the package size filter; 0 with an end of Long.MAX_VALUE means no
   * filter, matching popup type 0.
   */
  public long packageSizeStart;
  
  public long packageSizeEnd = Long.MAX_VALUE;
  
  @Nullable
  public ArrayList<BmIndicatorChildEntity> titles;
  
  @Nullable
  public String tdTitle;
  
  @Nullable
  public List<Fragment> listFragment;
  
  @Nullable
  public Fragment mTempFragment;
  
  @Nullable
  public FragmentContainerHelper mFramentContainerHelper;
  
  /**
   * Index of the selected tab; starts at 0 to match the child that lazyInit shows first, and picks
   * the child that the popup callback updates.
   */
  public int currentFragmentIndex;
  
  @Nullable
  public AppSizeScreenPop screenPop;
  
  @Nullable
  public SectionsPagerAdapter mPagerAdapter;
  
  @Nullable
  public CommonNavigatorAdapter commonNavigatorAdapter;
  
  public static final class Companion {
    public Companion() {
    }
    
    @NotNull
    public final AppCommonInsicatorTwoFragment newInstance(@Nullable Bundle bundle) {
      AppCommonInsicatorTwoFragment fragment = new AppCommonInsicatorTwoFragment();
      fragment.setArguments(bundle);
      return fragment;
    }
  }
  
  @Override
  @NotNull
  public Integer getLayoutId() {
    return R.layout.fragment_common_indicator;
  }
  
  @Override
  public void lazyInit() {
    this.initMagicIndicator();
    this.initScreenPop();
    FragmentCommonIndicatorBinding binding = this.getBinding();
    if (binding != null) {
      TextView kitTitle = binding.textView;
      if (kitTitle != null) {
        // Toggles the size popup: a second tap dismisses it, otherwise it is shown at the divider,
        // given the frame layout's height as measured at tap time.
        kitTitle.setOnClickListener(view -> {
          PopupWindow popup = this.screenPop;
          if (popup != null && popup.isShowing()) {
            AppSizeScreenPop pop = this.screenPop;
            if (pop != null) {
              pop.dismiss();
            }
          } else {
            FragmentCommonIndicatorBinding current = this.getBinding();
            if (current != null) {
              FrameLayout layout = current.frameLayout;
              if (layout != null) {
                int height = layout.getHeight();
                AppSizeScreenPop pop = this.screenPop;
                if (pop != null) {
                  FragmentCommonIndicatorBinding latest = this.getBinding();
                  pop.showWithHeight(latest != null ? latest.divider : null, height);
                }
              }
            }
          }
        });
      }
    }
    // Each title gets exactly one child, so a non-empty title list guarantees that index 0 exists.
    if (ObjectUtils.Companion.isNotEmpty(this.titles)) {
      List<Fragment> fragments = this.listFragment;
      if (fragments != null) {
        this.switchFragment(fragments.get(0));
      }
    }
  }
  
  @Override
  public void onCreate(@Nullable Bundle bundle) {
    super.onCreate(bundle);
    if (this.getArguments() != null) {
      Bundle arguments = this.getArguments();
      this.titles = arguments != null ? arguments.getParcelableArrayList("jump_tab_commoninsicator") : null;
    }

    // The check avoids registering twice, which EventBus rejects with an exception; onDestroy
    // unregisters.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }

  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }
  
  @Subscribe
  public final void onEvent(@Nullable DialogDismissEvent event) {
    AppSizeScreenPop pop = this.screenPop;
    if (pop != null) {
      pop.dismiss();
    }

  }
  
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (!isVisibleToUser) {
      PopupWindow popup = this.screenPop;
      if (popup != null && popup.isShowing()) {
        AppSizeScreenPop pop = this.screenPop;
        if (pop != null) {
          pop.dismiss();
        }
      }
    }

  }
  
  private final void switchFragment(Fragment fragment) {
    // Selecting the child already shown does nothing, so repeated clicks on one tab commit no
    // transaction.
    if (fragment == this.mTempFragment) {
      return;
    }
    FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
    // A child is added to the frame only on first selection; after that it is only hidden and
    // shown, so each child's state lives on between switches.
    if (!fragment.isAdded()) {
      Fragment tempFragment = this.mTempFragment;
      if (tempFragment == null) {
        transaction.add(R.id.framelayout, fragment).commit();
      } else if (tempFragment != null) {
        transaction.hide(tempFragment).add(R.id.framelayout, fragment).commit();
      }
    } else {
      Fragment tempFragment = this.mTempFragment;
      if (tempFragment != null) {
        transaction.hide(tempFragment).show(fragment).commit();
      }
    }

    // When the child is already added but no child was shown before, no transaction is committed,
    // yet the field still moves to the new child.
    this.mTempFragment = fragment;
  }
  
  private final void initMagicIndicator() {
    // Builds one child bundle per title: the parent's tdCodeName, code and mode flag are copied as
    // they are, and the tab name, data id and filter come from that entry.
    this.listFragment = new ArrayList<>();
    ArrayList<BmIndicatorChildEntity> titleList = this.titles;
    if (titleList != null) {
      int size = titleList.size();
      for (int i = 0; i < size; i++) {
        Bundle bundle = new Bundle();
        Bundle arguments = this.getArguments();
        this.tdTitle = arguments != null ? arguments.getString("tab_name") : null;
        Bundle codeArguments = this.getArguments();
        bundle.putString("tdCodeName", codeArguments != null ? codeArguments.getString("tdCodeName") : null);
        Bundle nameArguments = this.getArguments();
        String tabName = nameArguments != null ? nameArguments.getString("tab_name") : null;
        ArrayList<BmIndicatorChildEntity> nameTitles = this.titles;
        BmIndicatorChildEntity nameEntity;
        String name;
        if (nameTitles != null && (nameEntity = nameTitles.get(i)) != null) {
          name = nameEntity.getName();
        } else {
          name = null;
        }
        // The child's tab name joins the parent and entry names, e.g. "Games" and "Puzzle" give
        // "Games_Puzzle"; a missing part becomes the text "null".
        bundle.putString("tab_name", tabName + '_' + name);
        Bundle typeArguments = this.getArguments();
        bundle.putString("code", typeArguments != null ? typeArguments.getString("code") : null);
        ArrayList<BmIndicatorChildEntity> idTitles = this.titles;
        if (idTitles != null) {
          BmIndicatorChildEntity entity = idTitles.get(i);
          if (entity != null) {
            bundle.putInt("manage_dataid", entity.getDataId());
          }
        }
        String filter = null;
        ArrayList<BmIndicatorChildEntity> filterTitles = this.titles;
        if (filterTitles != null) {
          BmIndicatorChildEntity entity = filterTitles.get(i);
          if (entity != null) {
            filter = entity.getFilter();
          }
        }
        bundle.putString("jump_common_list_filter", filter);
        Bundle modeArguments = this.getArguments();
        // The mode flag is copied only when arguments exist, so without arguments the child gets
        // no such key.
        if (modeArguments != null) {
          bundle.putBoolean("jump_ismode_page", modeArguments.getBoolean("jump_ismode_page"));
        }
        List<Fragment> fragments = this.listFragment;
        if (fragments != null) {
          fragments.add(AppCommonListFragment.Factory.newInstance(bundle));
        }
      }

      FragmentCommonIndicatorBinding binding = this.getBinding();
      MagicIndicator indicator = binding != null ? binding.magicIndicator : null;
      if (indicator != null) {
        // The tab strip is shown only when a title list was passed.
        indicator.setVisibility(View.VISIBLE);
      }
    }

    FragmentManager childFragmentManager = this.getChildFragmentManager();
    SectionsPagerAdapter pagerAdapter = new SectionsPagerAdapter(childFragmentManager);
    this.mPagerAdapter = pagerAdapter;
    List<Fragment> fragments = this.listFragment;
    if (fragments != null) {
      pagerAdapter.setFragments(fragments);
    }

    // Feeds the navigator: one tab per title, each a colour-changing text view whose click runs
    // onItemClick with its index.
    this.commonNavigatorAdapter = new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        ArrayList<BmIndicatorChildEntity> list = titles;
        return list != null ? list.size() : 0;
      }

      @Override
      @NotNull
      public IPagerTitleView getTitleView(@NotNull Context context, int index) {
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        ArrayList<BmIndicatorChildEntity> list = titles;
        BmIndicatorChildEntity entity;
        String name;
        if (list != null && (entity = list.get(index)) != null) {
          name = entity.getName();
        } else {
          name = null;
        }
        titleView.setText(name);
        titleView.setTextSize(14.0F);
        FragmentActivity activity = AppCommonInsicatorTwoFragment.this.getActivity();
        if (activity != null) {
          titleView.setNormalColor(ContextCompat.getColor(activity, R.color.color_909090));
          titleView.setSelectedColor(ContextCompat.getColor(activity, R.color.main_color));
        }
        titleView.setOnClickListener(view -> onItemClick(index, context));
        return titleView;
      }

      private void onItemClick(int index, Context context) {
        // Stored before anything else so that a later popup choice applies to this child.
        currentFragmentIndex = index;
        List<Fragment> fragments = listFragment;
        if (fragments != null) {
          Fragment fragment = fragments.get(index);
          if (fragment != null) {
            switchFragment(fragment);
            ((AppCommonListFragment) fragment).setPackageSize(packageSizeStart, packageSizeEnd);
          }
        }

        FragmentContainerHelper helper = mFramentContainerHelper;
        if (helper != null) {
          // The indicator's highlight moves only through this helper call, which keeps it on the
          // clicked tab.
          helper.handlePageSelected(index);
        }

        TalkingDataBuilder.Companion talkingData = TalkingDataBuilder.companion;
        ArrayList<BmIndicatorChildEntity> list = titles;
        BmIndicatorChildEntity entity;
        String name;
        if (list != null && (entity = list.get(index)) != null) {
          name = entity.getName();
        } else {
          name = null;
        }
        // Sends an analytics click event labelled with the parent and tab names joined by a
        // hyphen.
        talkingData.onEventWithParam(context, "新版Tab栏目点击", tdTitle + '-' + name);
        if (screenPop != null) {
          PopupWindow popup = screenPop;
          if (popup != null && popup.isShowing()) {
            AppSizeScreenPop pop = screenPop;
            if (pop != null) {
              pop.dismiss();
            }
          }
        }
      }

      @Override
      @NotNull
      public IPagerIndicator getIndicator(@NotNull Context context) {
        // A fixed-width line with rounded ends, its single colour read from resources when the
        // activity is present.
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setRoundRadius(10.0F);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(DensityUtils.Companion.dp2px(context, 0.0F));
        Integer[] colors = new Integer[1];
        FragmentActivity activity = AppCommonInsicatorTwoFragment.this.getActivity();
        colors[0] = activity != null ? Integer.valueOf(ContextCompat.getColor(activity, R.color.color_dfdfdf)) : null;
        indicator.setColors(colors);
        return indicator;
      }
    };

    FragmentActivity activity = this.getActivity();
    CommonNavigator navigator = new CommonNavigator(activity);
    navigator.setAdapter(this.commonNavigatorAdapter);
    FragmentCommonIndicatorBinding binding = this.getBinding();
    if (binding != null) {
      MagicIndicator magicIndicator = binding.magicIndicator;
      if (magicIndicator != null) {
        magicIndicator.setNavigator(navigator);
        // The helper wraps the indicator so onItemClick can move the selection by index.
        this.mFramentContainerHelper = new FragmentContainerHelper(magicIndicator);
      }
    }
  }

  private final void initScreenPop() {
    // The popup reports a type and a label; the label replaces the title text, and the type sets
    // the size range that is sent to the current child.
    this.screenPop = new AppSizeScreenPop(this.getContext(), (type, title) -> {
      FragmentCommonIndicatorBinding binding = this.getBinding();
      TextView kitTitle = binding != null ? binding.textView : null;
      if (kitTitle != null) {
        kitTitle.setText(title);
      }

      List<Fragment> fragments = this.listFragment;
      if (fragments != null && fragments.size() > 0) {
        Fragment fragment = fragments.get(this.currentFragmentIndex);
        if (fragment instanceof AppCommonListFragment) {
          // the selected filter type maps to a package size range in bytes
          switch (type) {
            case 0:
              this.packageSizeStart = 0L;
              this.packageSizeEnd = Long.MAX_VALUE;
              break;
            case 1:
              this.packageSizeStart = 0L;
              this.packageSizeEnd = 20971520L;
              break;
            case 2:
              this.packageSizeStart = 20971520L;
              this.packageSizeEnd = 52428800L;
              break;
            case 3:
              this.packageSizeStart = 52428800L;
              this.packageSizeEnd = 104857600L;
              break;
            case 4:
              this.packageSizeStart = 104857600L;
              this.packageSizeEnd = 524288000L;
              break;
            case 5:
              this.packageSizeStart = 524288000L;
              this.packageSizeEnd = Long.MAX_VALUE;
              break;
          }

          ((AppCommonListFragment) fragment).setPackageSize(this.packageSizeStart, this.packageSizeEnd);
        }
      }
    });
    // A background drawable is set on the popup, along with an animation style below.
    ColorDrawable drawable = new ColorDrawable(-1761607680);
    PopupWindow popup = this.screenPop;
    if (popup != null) {
      popup.setBackgroundDrawable(drawable);
    }

    PopupWindow animatedPopup = this.screenPop;
    if (animatedPopup != null) {
      animatedPopup.setAnimationStyle(R.style.pop_animation);
    }

  }
}
