/*
 * Shows the coupon package screen: three fragments in a ViewPager, a MagicIndicator tab strip
 * bound to that pager, an action bar whose back button closes the screen and whose right title
 * opens an explanation web page, and a title line picked from the cached user's discount plan.
 * initView registers with EventBus and then builds the action bar, the pager and the indicator in
 * that order, and onDestroy unregisters. While registered, setBmPeas stores incoming point counts
 * in the user cache. The view model comes from the activity's own ViewModelStore and backs the
 * data binding.
 */
package com.torvenix.pellanix.mvp.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.pellanix.basecommons.base.DataBindingConfig;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import app.util.ArouterUtils;
import app.util.TalkingDataBuilder;
import app.util.ViewClickUtils;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import app.core.base.config.AppConfig;
import app.download.okhttp.SystemUserCache;
import app.download.okhttp.UserInfoCache;
import app.usercenter.config.BindingVariables;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.BamenPeas;
import app.usercenter.binding.ActivityCouponPackageBinding;
import app.usercenter.cashflow.BmCanUsedFragment;
import app.usercenter.cashflow.BmHaveExhaustedFragment;
import app.usercenter.cashflow.ExpiredCouponFragment;
import app.usercenter.cashflow2.CouponPackageVM;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/userCenter/CouponPackageActivity")
public final class CouponPackageActivity extends BmBaseActivity<ActivityCouponPackageBinding> {

    // Activity-scoped view model, created on first access
    public final Lazy viewModelLazy = new ViewModelLazy<CouponPackageVM>(Reflection.getOrCreateKotlinClass(CouponPackageVM.class),
            new ViewModelStoreProvider(this),
            new ViewModelFactoryProvider(this));

    /**
     * The first call builds the view model through the activity's store and default factory. Later
     * calls return that same instance, so the binding config and any other caller share one view
     * model.
     */
    @NotNull
    public final CouponPackageVM getViewModel() {
        return (CouponPackageVM) viewModelLazy.getValue();
    }
    @NotNull
    @Override
    public String getClassName() {
        // Reports the localized screen title as the class name, the same string set as the action
        // bar's middle title.
        return getString(R.string.card_wrap_title);
    }

    @Nullable
    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The same view model instance is both the config's state object and the value of the
        // layout's viewModel variable.
        DataBindingConfig bindingConfigOfAny = new DataBindingConfig(getLayoutId(), getViewModel());
        bindingConfigOfAny.addBinding(BindingVariables.viewModel, getViewModel());
        return bindingConfigOfAny;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView. Without it, EventBus would keep delivering to,
        // and holding, the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @NotNull
    @Override
    public Integer getLayoutId() {
        return R.layout.activity_coupon_package;
    }

    @Override public void initView() {
        // Registering here lets setBmPeas receive BamenPeas posts until onDestroy.
        EventBus.getDefault().register(this);

        initActionBar();
        initViewPager();
        initMagicIndicator();
    }

    @Override
    public void loadData() {
        SystemUserCache currentUser = UserInfoCache.getCurrentUser();
        // A user with discountPlan equal to AppConfig.buyCardPlan gets the buy-card text. Any
        // other plan, or no cached user at all, falls to the cash-card text.
        boolean flag  = currentUser != null && currentUser.discountPlan == AppConfig.buyCardPlan;
         if (flag){
             ActivityCouponPackageBinding binding = getBinding();
             if (binding != null) {
                 TextView textView = binding.titleText;
                 if (textView != null) {
                     textView.setText(getString(R.string.to_buy_card));
                 }
             }
         } else {
             ActivityCouponPackageBinding binding = getBinding();
             if (binding != null) {
                 TextView textView = binding.titleText;
                 if (textView != null) {
                     textView.setText(getString(R.string.to_cash_card));
                 }
             }
         }
    }

    /**
     * Each step fetches the binding again and silently skips the step when the binding or action
     * bar is null. A missing view therefore leaves the bar partly styled instead of throwing.
     */
    private void initActionBar() {
        ActivityCouponPackageBinding binding = getBinding();
        if (binding != null) {
            BamenActionBar bamenActionBar = binding.actionBar;
            if (bamenActionBar != null) {
                bamenActionBar.setMiddleTitle(R.string.card_wrap_title, "#000000");
            }
        }
        ActivityCouponPackageBinding binding1 = getBinding();
        if (binding1 != null) {
            BamenActionBar bamenActionBar = binding1.actionBar;
            if (bamenActionBar != null) {
                bamenActionBar.setRightTitle(R.string.explain, "#000000");
            }
        }
        ActivityCouponPackageBinding binding2 = getBinding();
        if (binding2 != null) {
            BamenActionBar bamenActionBar = binding2.actionBar;
            if (bamenActionBar != null) {
                bamenActionBar.setActionBarBackgroundColor("#ffffff");
            }
        }
        ActivityCouponPackageBinding binding3 = getBinding();
        if (binding3 != null) {
            BamenActionBar bamenActionBar = binding3.actionBar;
            if (bamenActionBar != null) {
                bamenActionBar.setBackBtnResource(R.drawable.back_black);
            }
        }
        ActivityCouponPackageBinding binding4 = getBinding();
        if (binding4 != null) {
            BamenActionBar bamenActionBar = binding4.actionBar;
            if (bamenActionBar != null) {
                ImageButton backBtn = bamenActionBar.getBackBtn();
                if (backBtn != null) {
                    // Handlers are static and take the activity explicitly, so the listener only
                    // forwards the activity and clicked view.
                    backBtn.setOnClickListener(v -> onBackClick(CouponPackageActivity.this,v));
                }
            }
        }
        ActivityCouponPackageBinding binding5 = getBinding();
        if (binding5 != null) {
            BamenActionBar bamenActionBar = binding5.actionBar;
            if (bamenActionBar != null) {
                TextView rightTitle = bamenActionBar.getRightTitle();
                if (rightTitle != null) {
                    rightTitle.setOnClickListener(v -> onRightTitleClick(CouponPackageActivity.this,v));
                }
            }
        }
    }

    private void initMagicIndicator() {
        CommonNavigator navigator = new CommonNavigator(this);
        String[] arrays = getResources().getStringArray(R.array.str_array_my_coupon_tab);
        // Adjust mode makes the tabs share the indicator's width instead of scrolling.
        navigator.setAdjustMode(true);
        // The adapter receives the activity so a tab tap can reach the activity's ViewPager.
        CouponTabAdapter couponTabAdapter = new CouponTabAdapter(arrays,this);
        navigator.setAdapter(couponTabAdapter);
        ActivityCouponPackageBinding binding = getBinding();
        MagicIndicator magicIndicator = null;
        if (binding != null) {
            magicIndicator = binding.magicIndicator;
        }
        if (magicIndicator != null  ) {
            magicIndicator.setNavigator(navigator);
        }
        LinearLayout titleContainer = navigator.getTitleContainer();
        // Dividers go only between tabs. The 15 dp padding insets them at top and bottom because
        // the container is horizontal.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15.0));
        ActivityCouponPackageBinding binding1 = getBinding();
        if (binding1 != null) {
            magicIndicator = binding1.magicIndicator;
        }else {
            magicIndicator = null;
        }
        ActivityCouponPackageBinding binding2 = getBinding();
        // Links pager scrolling to the indicator so the selection line follows swipes. A null is
        // passed on either side when the binding is missing.
        ViewPagerHelper.bind(magicIndicator, binding2 != null ? binding2.viewPager : null);

    }

    /**
     * List order is page order. Tab index i selects page i in onTabClick, so this order must line
     * up with the str_array_my_coupon_tab titles.
     */
    public final List<Fragment> fragments = new ArrayList<Fragment>();
    private void initViewPager() {
        fragments.add(new BmCanUsedFragment());
        fragments.add(new BmHaveExhaustedFragment());
        fragments.add(new ExpiredCouponFragment());
        ActivityCouponPackageBinding binding = getBinding();

         if (binding != null) {
            ViewPager viewPager = binding.viewPager;
            if (viewPager != null) {
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                // The pager is populated with the activity's support FragmentManager, so the pages
                // are child fragments of this activity.
                ViewClickUtils.initFragment(viewPager,supportFragmentManager,fragments);
            }
        }
        ActivityCouponPackageBinding binding1 = getBinding();
        ViewPager viewPager = null;
        if (binding1 != null) {
            viewPager = binding1.viewPager;
        }
        if (viewPager != null) {
            // A limit of 2 keeps two pages on each side alive. With three pages, all of them stay
            // created whichever tab is shown, so switching tabs does not recreate fragments.
            viewPager.setOffscreenPageLimit(2);
        }
    }


    public static void onBackClick(CouponPackageActivity activity, View view) {
        activity.finish();
    }

    /**
     * Runs on the posting thread, which is EventBus's default mode. Events arrive only between
     * initView and onDestroy.
     */
    @Subscribe
    public final void setBmPeas(@NotNull BamenPeas bamenPeas) {
        // Stores the new point count in the user cache, then reposts the current user so other
        // subscribers refresh. Nothing is posted when nobody is cached.
        SystemUserCache.companion.putPoints(bamenPeas.getPoints());
        SystemUserCache currentUser = UserInfoCache.getCurrentUser();
        if (currentUser != null) {
            EventBus.getDefault().post(currentUser);
        }
    }

    public static void onRightTitleClick(CouponPackageActivity activity, View view) {
        // The analytics event is logged before navigation, so it is recorded even if the route
        // fails.
        TalkingDataBuilder.onEventWithParam(activity, "我的_卡券包", "说明");
        Bundle bundle = new Bundle();
        // The web page route receives its address and heading through the "url" and "title" bundle
        // keys.
        bundle.putString("url", AppConfig.cardIntroUrl);
        bundle.putString("title", activity.getString(R.string.description_card_voucher));
        ArouterUtils.navigator.navigateWithBundle(bundle, "/webModule/WebViewActivity");
    }
}
