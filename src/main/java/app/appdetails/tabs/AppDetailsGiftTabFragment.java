/*
 * Shows an app's gifts as up to three switchable tabs: general, recharge and vip. Each tab is
 * backed by a child fragment placed in one frame layout. lazyInit reads the arguments, highlights
 * the general row, asks the view model for per-tab counts and wires the click handlers. The
 * giftTab observer then reveals each row whose count is above zero, creates its child fragment and
 * picks the one shown first. initFragment and hideFragment share the three child-fragment fields
 * so that only the chosen child is shown. The "my gift" red dot follows both GiftCountEvent posts
 * and the view model's red-point data.
 */
package app.appdetails.tabs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GiftBagCountEntity;
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GiftTabEntity;
import com.torvenix.pellanix.appcenter.data.event.GiftCountEvent;
import com.torvenix.pellanix.appcenter.ui.activity.MyGiftActivity;
import com.torvenix.pellanix.basecommons.bean.AppEntity;
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity;
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity;

import app.core.modules.appcenter.BR;
import app.ui.binding.FragmentAppDetailsGiftTabBinding;
import com.torvenix.pellanix.appcenter.vm.appdetails.AppDetailsGiftTabVM;
import com.torvenix.pellanix.basecommons.base.DataBindingConfig;
import app.base.fragment.LazyVmFragment;
import app.util.ActivityUtils;
import app.util.ViewClickUtils;
import app.util.DeviceInfoUtil;
import app.ui.util.RequestParams;
import app.core.base.config.AppConfig;
import app.download.okhttp.UserInfoCache;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.EventBus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 应用详情礼包
 */
public final class AppDetailsGiftTabFragment extends LazyVmFragment<FragmentAppDetailsGiftTabBinding> {
    /**
     * app and the four fields below are filled from the arguments in lazyInit, not in the
     * constructor. They stay null or false until then, or when the argument is absent.
     */
    @Nullable
    public AppEntity app;
    @Nullable
    public AppPackageEntity appPackage;
    @Nullable
    public AppPackageHEntity mAppPackageH5;
    public boolean mH5GameFlag = false;
    public boolean mNewGame = false;
    /**
     * Nothing is created here. The first getValue, through getViewModel, resolves the view model
     * from this fragment's own store.
     */
    @NotNull
    public final kotlin.Lazy viewModel$delegate;
    /**
     * Mirrors the last GiftCountEvent. The "my gift" click calls cancelRedPoint only while this is
     * true.
     */
    public boolean showRedDot = false;
    /**
     * Each child stays null until the observer finds a count above zero for its tab; the general
     * child is also made when the whole response is null. Click handlers and hideFragment skip
     * null children.
     */
    @Nullable
    public AppGiftFragment giftFragment;
    @Nullable
    public RechargeGiftFragment rechargeGiftFragment;
    @Nullable
    public AppVipGiftFragment vipGiftFragment;
    /**
     * Set only from a GiftCountEvent that shows the dot, and sent as "code" by cancelRedPoint.
     */
    @Nullable
    public String code;
    public static final int GIFT_TAB_GENERAL = 1;
    public static final int GIFT_TAB_RECHARGE = 2;
    public static final int GIFT_TAB_VIP = 3;
    public static final int GIFT_TYPE_ONE = 1;
    public static final int GIFT_TYPE_TWO = 2;
    public static final int GIFT_TYPE_THREE = 3;
    public static final int GIFT_STATE_SIX = 6;
    public static final int GIFT_STATE_SEVEN = 7;
    public static final int GIFT_STATE_EIGHT = 8;
    public static final int GIFT_STATE_NINE = 9;
    @NotNull
    public static final Companion Companion = new Companion();
    
    public AppDetailsGiftTabFragment() {
        super();
        // The same owner producer feeds both the store provider and the factory provider, so the
        // view model is scoped to this fragment.
        FragmentOwnerProvider ownerProducer = new FragmentOwnerProvider(this);
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(AppDetailsGiftTabVM.class),
                new ViewModelStoreProvider(ownerProducer), new ViewModelFactoryProvider(ownerProducer, this));
    }
    
    private final void cancelRedPoint() {
        // Adds "code" to the common request params, using an empty string when no event has set it
        // yet.
        Map<String, Object> params = RequestParams.getObjectParams(getContext());
        String code = this.code;
        params.put("code", code == null ? "" : code);
        getViewModel().cancelRedPoint(params);
    }
    
    @Override
    @NotNull
    public DataBindingConfig getDataBindingConfig() {
        DataBindingConfig config = new DataBindingConfig(getLayoutId(), getViewModel());
        // Exposes the view model to the layout under the binding variable BR.viewModel.
        config.addBindingParam(BR.viewModel, getViewModel());
        return config;
    }
    
    @Override
    @NotNull
    public java.lang.Integer getLayoutId() {
        return R.layout.fragment_app_details_gift_tab;
    }
    
    @Override
    public void observe() {
        // For each tab in the order general, recharge, vip: a count above zero shows its row and
        // count and builds its child. Recharge is selected first only when general is 0; vip only
        // when both others are 0. Example: common 0, recharge 3, vip 2 shows both rows and
        // displays and highlights recharge. The vip child exists but is only added on its first
        // click.
        getViewModel().getGiftTabLiveData().observe(this, entity -> {
            Context context = getContext();
            // Colour lookups below need a Context, so a detached fragment ignores the update.
            if (context == null) {
                return;
            }
            if (entity != null) {
                GiftBagCountEntity common = entity.getCommon();
                // A missing common entry is compared as AppConfig.ZERO, so its row stays hidden.
                if ((common != null ? common.getCount() : AppConfig.ZERO) > AppConfig.ZERO) {
                    FragmentAppDetailsGiftTabBinding binding = getBinding();
                    TextView giftCount = binding != null ? binding.tvGiftCount : null;
                    if (giftCount != null) {
                        GiftBagCountEntity commonCount = entity.getCommon();
                        giftCount.setText(String.valueOf(commonCount != null ? Integer.valueOf(commonCount.getCount()) : null));
                    }
                    binding = getBinding();
                    LinearLayout giftLayout = binding != null ? binding.llGift : null;
                    if (giftLayout != null) {
                        giftLayout.setVisibility(View.VISIBLE);
                    }
                    // The general child is added and shown at once, as the general row is the
                    // default selection highlighted in lazyInit.
                    initFragment(giftFragment = AppGiftFragment.Companion.getInstance(app, appPackage, mAppPackageH5, mNewGame, mH5GameFlag), "gift");
                }
                GiftBagCountEntity recharge = entity.getRecharge();
                if ((recharge != null ? recharge.getCount() : AppConfig.ZERO) > AppConfig.ZERO) {
                    FragmentAppDetailsGiftTabBinding binding = getBinding();
                    TextView rechargeCount = binding != null ? binding.tvRechargeGiftCount : null;
                    if (rechargeCount != null) {
                        GiftBagCountEntity rechargeEntity = entity.getRecharge();
                        rechargeCount.setText(String.valueOf(rechargeEntity != null ? Integer.valueOf(rechargeEntity.getCount()) : null));
                    }
                    binding = getBinding();
                    LinearLayout rechargeLayout = binding != null ? binding.llRechargeGift : null;
                    if (rechargeLayout != null) {
                        rechargeLayout.setVisibility(View.VISIBLE);
                    }
                    // The recharge child is always built when its count is positive, so a later
                    // click on the recharge row has something to show.
                    rechargeGiftFragment = RechargeGiftFragment.Companion.newInstance(app, appPackage, mH5GameFlag);
                    GiftBagCountEntity commonCount = entity.getCommon();
                    // no general gifts: the recharge tab is selected first
                    if (commonCount == null || commonCount.getCount() == AppConfig.ZERO) {
                        initFragment(rechargeGiftFragment, "rechargeGift");
                        binding = getBinding();
                        if (binding != null && binding.tvRechargeGiftTitle != null) {
                            binding.tvRechargeGiftTitle.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
                        }
                        binding = getBinding();
                        if (binding != null && binding.tvRechargeGiftCount != null) {
                            binding.tvRechargeGiftCount.setTextColor(ContextCompat.getColor(context, R.color.color_CBE6FF));
                        }
                        binding = getBinding();
                        if (binding != null && binding.llRechargeGift != null) {
                            binding.llRechargeGift.setBackgroundColor(ContextCompat.getColor(context, R.color.main_color));
                        }
                    }
                }
                GiftBagCountEntity vip = entity.getVip();
                if ((vip != null ? vip.getCount() : AppConfig.ZERO) > AppConfig.ZERO) {
                    FragmentAppDetailsGiftTabBinding binding = getBinding();
                    TextView vipCount = binding != null ? binding.tvVipGiftCount : null;
                    if (vipCount != null) {
                        GiftBagCountEntity vipEntity = entity.getVip();
                        vipCount.setText(String.valueOf(vipEntity != null ? Integer.valueOf(vipEntity.getCount()) : null));
                    }
                    GiftBagCountEntity commonCount = entity.getCommon();
                    // The recharge/vip divider becomes visible only when all three counts are
                    // above zero.
                    if ((commonCount != null ? commonCount.getCount() : AppConfig.ZERO) > AppConfig.ZERO) {
                        GiftBagCountEntity rechargeEntity = entity.getRecharge();
                        if ((rechargeEntity != null ? rechargeEntity.getCount() : AppConfig.ZERO) > AppConfig.ZERO) {
                            binding = getBinding();
                            View divider = binding != null ? binding.dividerRechargeVip : null;
                            if (divider != null) {
                                divider.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    binding = getBinding();
                    LinearLayout vipLayout = binding != null ? binding.llVipGift : null;
                    if (vipLayout != null) {
                        vipLayout.setVisibility(View.VISIBLE);
                    }
                    AppEntity app = this.app;
                    // The vip child receives the app id, or AppConfig.ZERO when app is null.
                    vipGiftFragment = AppVipGiftFragment.Companion.getInstance(app != null ? app.getId() : AppConfig.ZERO,
                            this.app, appPackage, mAppPackageH5, mNewGame, mH5GameFlag);
                    GiftBagCountEntity commonEntity = entity.getCommon();
                    // neither general nor recharge gifts: the vip tab is selected first
                    if (commonEntity == null || commonEntity.getCount() == AppConfig.ZERO) {
                        GiftBagCountEntity rechargeEntity = entity.getRecharge();
                        if (rechargeEntity == null || rechargeEntity.getCount() == AppConfig.ZERO) {
                            initFragment(vipGiftFragment, "vipGift");
                            binding = getBinding();
                            if (binding != null && binding.tvVipGiftTitle != null) {
                                binding.tvVipGiftTitle.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
                            }
                            binding = getBinding();
                            if (binding != null && binding.tvVipGiftCount != null) {
                                binding.tvVipGiftCount.setTextColor(ContextCompat.getColor(context, R.color.color_CBE6FF));
                            }
                            binding = getBinding();
                            if (binding != null && binding.llVipGift != null) {
                                binding.llVipGift.setBackgroundColor(ContextCompat.getColor(context, R.color.main_color));
                            }
                        }
                    }
                }
            } else {
                // A null response falls back to showing only the general row and child, so the
                // section is not left empty.
                FragmentAppDetailsGiftTabBinding binding = getBinding();
                LinearLayout giftLayout = binding != null ? binding.llGift : null;
                if (giftLayout != null) {
                    giftLayout.setVisibility(View.VISIBLE);
                }
                initFragment(giftFragment = AppGiftFragment.Companion.getInstance(app, appPackage, mAppPackageH5, mNewGame, mH5GameFlag), "gift");
            }
        });
        // The red-point value is a View visibility constant applied to the dot as is; null values
        // are ignored.
        getViewModel().getRedPointLiveData().observe(this, visibility -> {
            if (visibility != null) {
                int intValue = visibility.intValue();
                FragmentAppDetailsGiftTabBinding binding = getBinding();
                ImageView redDot = binding != null ? binding.ivRedDot : null;
                if (redDot != null) {
                    redDot.setVisibility(intValue);
                }
            }
        });
    }
    
    @Override
    public void lazyInit() {
        // EventBus rejects registering the same subscriber twice, so this check keeps a repeated
        // call from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            // These keys mirror AppArgsBundler.putArguments. The two flags default to false when
            // absent.
            app = (AppEntity) arguments.getSerializable("app");
            appPackage = (AppPackageEntity) arguments.getSerializable("appPackage");
            mAppPackageH5 = (AppPackageHEntity) arguments.getSerializable("appPackageH5");
            mH5GameFlag = arguments.getBoolean("mH5GameFlag", false);
            mNewGame = arguments.getBoolean("newGame", false);
        }
        Context context = getContext();
        if (context != null) {
            // The general row starts styled as selected, in white and main_color, before any
            // counts arrive.
            FragmentAppDetailsGiftTabBinding binding = getBinding();
            if (binding != null && binding.tvGiftTitle != null) {
                binding.tvGiftTitle.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
            }
            binding = getBinding();
            if (binding != null && binding.llGift != null) {
                binding.llGift.setBackgroundColor(ContextCompat.getColor(context, R.color.main_color));
            }
            binding = getBinding();
            if (binding != null && binding.tvGiftCount != null) {
                binding.tvGiftCount.setTextColor(ContextCompat.getColor(context, R.color.color_CBE6FF));
            }
            Map<String, Object> params = RequestParams.getObjectParams(context);
            AppEntity app = this.app;
            // With no app this sends the string "null", since String.valueOf receives a null
            // Integer.
            params.put("appId", String.valueOf(app != null ? Integer.valueOf(app.getId()) : null));
            params.put("versionCode", DeviceInfoUtil.getVersionCode(context));
            // The reply is handled by the giftTab observer set up in observe.
            getViewModel().requestGiftTab(params);
            // Handlers are wired before the reply arrives. Each reads the child fields when
            // clicked, so it sees children created later.
            onClick(context);
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in lazyInit, so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
    
    /**
     * Each tab row recolours all three rows with itself highlighted, adjusts the dividers and
     * shows its child. The tab rows pass 0L to clickNoRepeat; the "my gift" entry passes 1000L.
     */
    private final void onClick(android.content.Context context) {
        FragmentAppDetailsGiftTabBinding binding = getBinding();
        if (binding != null && binding.llGift != null) {
            ViewClickUtils.clickNoRepeat(binding.llGift, 0L, it -> {
                // The nine colours map to title, count and background of the general, recharge and
                // vip rows, in that order.
                setTextColor(context, R.color.color_FFFFFF, R.color.color_CBE6FF, R.color.main_color,
                        R.color.color_505050, R.color.color_909090, R.color.color_FFFFFF,
                        R.color.color_505050, R.color.color_909090, R.color.color_FFFFFF);
                FragmentAppDetailsGiftTabBinding current = getBinding();
                View divider = current != null ? current.dividerGiftRecharge : null;
                if (divider != null) {
                    divider.setVisibility(View.GONE);
                }
                // The recharge/vip divider is shown only when both of the other children exist.
                if (rechargeGiftFragment != null && vipGiftFragment != null) {
                    current = getBinding();
                    View otherDivider = current != null ? current.dividerRechargeVip : null;
                    if (otherDivider != null) {
                        otherDivider.setVisibility(View.VISIBLE);
                    }
                }
                // If giftFragment is still null, initFragment does nothing and only the colours
                // change.
                initFragment(giftFragment, "gift");
                return Unit.INSTANCE;
            });
        }
        binding = getBinding();
        if (binding != null && binding.llRechargeGift != null) {
            ViewClickUtils.clickNoRepeat(binding.llRechargeGift, 0L, it -> {
                setTextColor(context, R.color.color_505050, R.color.color_909090, R.color.color_FFFFFF,
                        R.color.color_FFFFFF, R.color.color_CBE6FF, R.color.main_color,
                        R.color.color_505050, R.color.color_909090, R.color.color_FFFFFF);
                FragmentAppDetailsGiftTabBinding current = getBinding();
                View divider = current != null ? current.dividerGiftRecharge : null;
                if (divider != null) {
                    divider.setVisibility(View.GONE);
                }
                current = getBinding();
                View otherDivider = current != null ? current.dividerRechargeVip : null;
                if (otherDivider != null) {
                    // Selecting the middle row hides both dividers.
                    otherDivider.setVisibility(View.GONE);
                }
                initFragment(rechargeGiftFragment, "rechargeGift");
                return Unit.INSTANCE;
            });
        }
        binding = getBinding();
        if (binding != null && binding.llVipGift != null) {
            ViewClickUtils.clickNoRepeat(binding.llVipGift, 0L, it -> {
                setTextColor(context, R.color.color_505050, R.color.color_909090, R.color.color_FFFFFF,
                        R.color.color_505050, R.color.color_909090, R.color.color_FFFFFF,
                        R.color.color_FFFFFF, R.color.color_CBE6FF, R.color.main_color);
                FragmentAppDetailsGiftTabBinding current = getBinding();
                View divider = current != null ? current.dividerRechargeVip : null;
                if (divider != null) {
                    divider.setVisibility(View.GONE);
                }
                // With vip selected, the general/recharge divider returns only if both of those
                // children exist.
                if (giftFragment != null && rechargeGiftFragment != null) {
                    current = getBinding();
                    View otherDivider = current != null ? current.dividerGiftRecharge : null;
                    if (otherDivider != null) {
                        otherDivider.setVisibility(View.VISIBLE);
                    }
                }
                initFragment(vipGiftFragment, "vipGift");
                return Unit.INSTANCE;
            });
        }
        binding = getBinding();
        if (binding != null && binding.tvMyGift != null) {
            ViewClickUtils.clickNoRepeat(binding.tvMyGift, 1000L, it -> {
                // Nothing else happens while UserInfoCache.needLogin() is true.
                if (UserInfoCache.needLogin()) {
                    return Unit.INSTANCE;
                }
                // The red point is cleared only if the last event showed it; MyGiftActivity opens
                // either way.
                if (showRedDot) {
                    cancelRedPoint();
                }
                startActivity(new Intent(getActivity(), MyGiftActivity.class));
                return Unit.INSTANCE;
            });
        }
    }
    
    /**
     * Each argument is a colour resource id resolved through context. Views missing from the
     * binding are skipped one by one.
     */
    private final void setTextColor(android.content.Context context, int color1, int color2, int color3, int color4, int color5, int color6, int color7, int color8, int color9) {
        FragmentAppDetailsGiftTabBinding binding = getBinding();
        if (binding != null && binding.tvGiftTitle != null) {
            binding.tvGiftTitle.setTextColor(ContextCompat.getColor(context, color1));
        }
        binding = getBinding();
        if (binding != null && binding.tvGiftCount != null) {
            binding.tvGiftCount.setTextColor(ContextCompat.getColor(context, color2));
        }
        binding = getBinding();
        if (binding != null && binding.llGift != null) {
            binding.llGift.setBackgroundColor(ContextCompat.getColor(context, color3));
        }
        binding = getBinding();
        if (binding != null && binding.tvRechargeGiftTitle != null) {
            binding.tvRechargeGiftTitle.setTextColor(ContextCompat.getColor(context, color4));
        }
        binding = getBinding();
        if (binding != null && binding.tvRechargeGiftCount != null) {
            binding.tvRechargeGiftCount.setTextColor(ContextCompat.getColor(context, color5));
        }
        binding = getBinding();
        if (binding != null && binding.llRechargeGift != null) {
            binding.llRechargeGift.setBackgroundColor(ContextCompat.getColor(context, color6));
        }
        binding = getBinding();
        if (binding != null && binding.tvVipGiftTitle != null) {
            binding.tvVipGiftTitle.setTextColor(ContextCompat.getColor(context, color7));
        }
        binding = getBinding();
        if (binding != null && binding.tvVipGiftCount != null) {
            binding.tvVipGiftCount.setTextColor(ContextCompat.getColor(context, color8));
        }
        binding = getBinding();
        if (binding != null && binding.llVipGift != null) {
            binding.llVipGift.setBackgroundColor(ContextCompat.getColor(context, color9));
        }
    }
    
    private final void initFragment(androidx.fragment.app.Fragment fragment, java.lang.String tag) {
        // Nothing happens before attachment, with an invalid activity, or for a null child.
        if (isAdded() && !ActivityUtils.isInvalid(getActivity()) && fragment != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // Adds only when neither this instance nor the tag is already in the child manager, so
            // later selections reuse it. All known children are hidden, then this one is shown.
            // show comes after hide in the same transaction, so the target ends up visible.
            if (!fragment.isAdded() && getChildFragmentManager().findFragmentByTag(tag) == null) {
                transaction.add(R.id.frame_layout, fragment, tag);
            }
            hideFragment(transaction);
            transaction.show(fragment);
            // Lets the commit run even after state is saved, at the cost of losing it if state is
            // later restored.
            transaction.commitAllowingStateLoss();
        }
    }
    
    private final void hideFragment(androidx.fragment.app.FragmentTransaction transaction) {
        // All three child fields are checked, including the one about to be shown; initFragment
        // shows it again afterwards.
        AppGiftFragment giftFragment = this.giftFragment;
        if (giftFragment != null) {
            transaction.hide(giftFragment);
        }
        RechargeGiftFragment rechargeGiftFragment = this.rechargeGiftFragment;
        if (rechargeGiftFragment != null) {
            transaction.hide(rechargeGiftFragment);
        }
        AppVipGiftFragment vipGiftFragment = this.vipGiftFragment;
        if (vipGiftFragment != null) {
            transaction.hide(vipGiftFragment);
        }
    }
    
    @org.greenrobot.eventbus.Subscribe
    public final void getGiftCount(@NotNull
    com.torvenix.pellanix.appcenter.data.event.GiftCountEvent event) {
        ImageView redDot = null;
        // The code is kept only when the dot is shown. A later hide event leaves the old code in
        // place.
        if (event.isShowRedDot()) {
            code = event.getCode();
            FragmentAppDetailsGiftTabBinding binding = getBinding();
            if (binding != null) {
                redDot = binding.ivRedDot;
            }
            if (redDot != null) {
                redDot.setVisibility(View.VISIBLE);
            }
        } else {
            FragmentAppDetailsGiftTabBinding binding = getBinding();
            if (binding != null) {
                redDot = binding.ivRedDot;
            }
            if (redDot != null) {
                redDot.setVisibility(View.GONE);
            }
        }
        // Recorded after the view change so the "my gift" click knows whether to call
        // cancelRedPoint.
        showRedDot = event.isShowRedDot();
    }
    
    @NotNull
    public final AppDetailsGiftTabVM getViewModel() {
        // The first call creates the view model through the lazy built in the constructor.
        return (AppDetailsGiftTabVM) viewModel$delegate.getValue();
    }
    
        public static final class Companion {
        
        public Companion() {
            super();
        }
        
        @NotNull
        public final AppDetailsGiftTabFragment getInstance(@Nullable
        com.torvenix.pellanix.basecommons.bean.AppEntity app, @Nullable
        com.torvenix.pellanix.basecommons.bean.AppPackageEntity appPackage, @Nullable
        com.torvenix.pellanix.basecommons.bean.AppPackageHEntity appPackageH5, boolean newGame, boolean mH5GameFlag) {
            // getInstance takes newGame before mH5GameFlag; the bundler takes the H5 flag first.
            // The reordering puts each value under its own key.
            return ViewClickUtils.withArgs(new AppDetailsGiftTabFragment(),
                    new AppArgsBundler(app, appPackage, appPackageH5, mH5GameFlag, newGame));
        }
    }
}
