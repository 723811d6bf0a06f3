/*
 * Shows a paged list of AtHomeBean listings for one game, whose id reaches the fragment as the
 * "gameId" argument set by Companion.getInstance and is copied onto the SaleListLoader view model
 * in initView. getSelfAdapter takes its adapter from the current user's AppListProvider and
 * attaches a click handler that opens one of two routes, chosen by whether the listing's user id
 * matches the cached user's id. initView wraps the refresh layout in a LoadSir retry view,
 * registers with EventBus and, when the remote "bm_anniversary_config" JSON is non-empty, shows or
 * hides two banner images and a text line and wires the banner taps. onDestroy undoes the EventBus
 * registration, and each TreasureCloseEvent with a goods number is passed on to the treasure guide
 * view.
 */
package app.appdetails.tabs;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.bean.AtHomeBean;
import com.torvenix.pellanix.basecommons.eventbus.transaction.TreasureCloseEvent;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.ui.binding.FragmentAppDetailsTransactionBinding;
import app.appdetails.comment.SaleListLoader;
import app.base.fragment.BasePageLoadFragment;
import app.home.callback.AppListProvider;
import app.util.ArouterUtils;
import app.util.ConfigUtils;
import app.util.DensityUtils;
import app.util.ImageLoaderUtils;
import app.util.JsonHelper;
import app.util.UserSession;
import app.util.PageJumpRouter;
import app.util.TalkingDataBuilder;
import app.util.ViewClickUtils;
import com.torvenix.pellanix.basecommons.view.ITreasureGuideView;
import app.download.okhttp.CommonUtils;
import app.download.okhttp.SystemUserCache;
import app.download.okhttp.UserInfoCache;
import app.ui.callback.LoadingCallback;

import java.lang.reflect.Type;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Supplies the layout, the recycler and refresh view ids, the adapter and the view model that
 * BasePageLoadFragment reads through the overridden getters below.
 */
public final class AppDetailsTransactionFragment extends BasePageLoadFragment<AtHomeBean, FragmentAppDetailsTransactionBinding> {
    @NotNull
    public static final Companion Companion = new Companion();
    /**
     * Set in initView only when a current user provider exists; while it is null, onTreasureClose
     * does nothing.
     */
    @Nullable
    public ITreasureGuideView mTreasureGuideView;
    /**
     * Reassigned on each getSelfAdapter call that finds a provider; with no provider it keeps its
     * earlier value, which may be null.
     */
    @Nullable
    public BaseQuickAdapter<AtHomeBean, BaseViewHolder> mAdapter;
    public final int refreshLayoutId = R.id.refresh_layout;
    public final int recyclerViewId = R.id.recyclerView;
    @NotNull
    public final Lazy<SaleListLoader> viewModel$delegate;

    public AppDetailsTransactionFragment() {
        // The owner is the fragment itself, so both the store and the factory below come from this
        // fragment.
        Function0<Fragment> ownerProducer = () -> this;
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(SaleListLoader.class),
                () -> ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore(),
                () -> {
                    Object owner = ownerProducer.invoke();
                    ViewModelProvider.Factory factory = null;
                    HasDefaultViewModelProviderFactory factoryOwner;
                    // A Fragment implements HasDefaultViewModelProviderFactory, so this branch
                    // normally supplies the factory; the fallback below only matters if the owner
                    // lacks one.
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        factoryOwner = null;
                    }
                    if (factoryOwner != null) {
                        factory = factoryOwner.getDefaultViewModelProviderFactory();
                    }
                    if (factory == null) {
                        factory = getDefaultViewModelProviderFactory();
                    }
                    return factory;
                });
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return R.layout.fragment_app_details_transaction;
    }

    @Override
    public int getRecyclerViewId() {
        return recyclerViewId;
    }

    @Override
    public int getRefreshLayoutId() {
        return refreshLayoutId;
    }

    @Override
    @Nullable
    public BaseQuickAdapter<AtHomeBean, BaseViewHolder> getSelfAdapter() {
        // With no logged-in provider no new adapter is created, and the listener below is attached
        // only if an adapter from an earlier call exists.
        AppListProvider provider = UserSession.INSTANCE.getCurrentUser();
        if (provider != null) {
            this.mAdapter = provider.getTransactionAdapter(getContext());
        }
        BaseQuickAdapter<AtHomeBean, BaseViewHolder> adapter = this.mAdapter;
        if (adapter != null) {
            adapter.setOnItemClickListener((quickAdapter, view, position) -> {
                AtHomeBean bean = adapter.getItem(position);
                // The cached user is read on every tap, so a tap while no user info is cached does
                // nothing at all.
                SystemUserCache user = UserInfoCache.Companion.getUserInfo();
                if (user != null) {
                    long userId = user.id;
                    // Equal ids send the user to transaction details, and any other id opens the
                    // commodity page. For example, user id 42 tapping a listing with userId 42
                    // opens TransactionDetailsActivity.
                    if (bean.getUserId() == userId) {
                        // The user's own listing opens its transaction details
                        Bundle bundle = new Bundle();
                        bundle.putString("id", String.valueOf(bean.getId()));
                        // An empty clinch time sends status "2" without an order number; a
                        // non-empty one adds orderNo and sends status "4".
                        if (TextUtils.isEmpty(bean.getClinchTime())) {
                            bundle.putString("status", "2");
                        } else {
                            bundle.putString("orderNo", bean.getOrderNo());
                            bundle.putString("status", "4");
                        }
                        bundle.putBoolean("transactionIn", true);
                        ArouterUtils.INSTANCE.navigate(bundle, "/transaction/TransactionDetailsActivity");
                    } else {
                        Bundle bundle = new Bundle();
                        // The game id comes from the view model, which initView fills from the
                        // fragment arguments.
                        bundle.putLong("game_id", getViewModel().getGameId());
                        bundle.putString("id", String.valueOf(bean.getGoodsId()));
                        // is_clinch is the same clinch-time test as above: true when the time
                        // string is non-empty.
                        bundle.putBoolean("is_clinch", !TextUtils.isEmpty(bean.getClinchTime()));
                        bundle.putBoolean("title", true);
                        ArouterUtils.INSTANCE.navigate(bundle, "/transaction/CommodityDetailsActivity");
                    }
                }
            });
        }
        return this.mAdapter;
    }

    @Override
    public void initView() {
        FragmentAppDetailsTransactionBinding binding = getBinding();
        if (binding != null) {
            SmartRefreshLayout refreshLayout = binding.refreshLayout;
            if (refreshLayout != null) {
                // Ends any refresh still running on the layout and reports it as unsuccessful.
                refreshLayout.finishRefresh(false);
            }
        }
        LoadSir loadSir = LoadSir.getDefault();
        FragmentAppDetailsTransactionBinding loadBinding = getBinding();
        TextView contentView = null;
        // On a retry tap the loading callback is shown first and then refresh() reloads the list.
        // The load service is stored so the retry lambda can reach it later.
        setLoadService(loadSir.register(loadBinding != null ? loadBinding.refreshLayout : null, view -> {
            LoadService service = getLoadService();
            if (service != null) {
                service.showCallback(LoadingCallback.class);
            }
            refresh();
        }));
        SaleListLoader viewModel = getViewModel();
        Bundle arguments = getArguments();
        // With no arguments the id becomes 0L; Bundle.getLong also returns 0 when the "gameId" key
        // is absent.
        viewModel.setGameId(arguments != null ? arguments.getLong("gameId") : 0L);
        AppListProvider provider = UserSession.INSTANCE.getCurrentUser();
        if (provider != null) {
            this.mTreasureGuideView = provider.getTreasureGuideView(getContext());
        }
        // EventBus throws if the same subscriber registers twice, so this check lets initView run
        // again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Optional anniversary banners configured remotely as a JSON map
        String configJson = ConfigUtils.getString("bm_anniversary_config");
        // An empty config skips the whole banner block, so the banner views keep the visibility
        // set in the layout.
        if (configJson.length() > 0) {
            JsonHelper.Companion jsonHelper = JsonHelper.companion;
            Map<String, String> map;
            try {
                // The parse targets a Map of String to String. A parse error is printed and leaves
                // map null, which also skips the block.
                Type type = new TypeToken<Map<String, ? extends String>>() {}.getType();
                map = jsonHelper.getGson().fromJson(configJson, type);
            } catch (Exception e) {
                e.printStackTrace();
                map = null;
            }
            if (map != null) {
                // A non-empty first banner URL shows the banner container, sizes it and loads the
                // image; an empty or missing URL hides the container.
                if (!TextUtils.isEmpty(map.get("activity_banner_url"))) {
                    // The height string is read as dp, and an unparsable or missing value gives
                    // 0.0F. For example, "120" becomes 120.0F before dp2px turns it into pixels.
                    float bannerHeight = CommonUtils.INSTANCE.parseFloatOr(map.get("activity_banner_height"), 0.0F);
                    FragmentAppDetailsTransactionBinding bannerBinding = getBinding();
                    RelativeLayout rlAnniversary;
                    if (bannerBinding != null) {
                        rlAnniversary = bannerBinding.rlAnniversary;
                    } else {
                        rlAnniversary = null;
                    }
                    if (rlAnniversary != null) {
                        rlAnniversary.setVisibility(View.VISIBLE);
                    }
                    Context context = getContext();
                    if (context != null) {
                        DensityUtils.Companion densityUtils = DensityUtils.Companion;
                        // Sizing needs a Context for the dp conversion, so without one the
                        // container is shown at its layout height.
                        int heightPx = densityUtils.dp2px(context, bannerHeight);
                        // The new params fill the width, use the computed height and replace
                        // whatever params llAnniversary had before.
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, heightPx);
                        FragmentAppDetailsTransactionBinding layoutBinding = getBinding();
                        LinearLayout llAnniversary;
                        if (layoutBinding != null) {
                            llAnniversary = layoutBinding.llAnniversary;
                        } else {
                            llAnniversary = null;
                        }
                        if (llAnniversary != null) {
                            llAnniversary.setLayoutParams(params);
                        }
                    }
                    ImageLoaderUtils imageLoader = ImageLoaderUtils.instance;
                    Context imageContext = getContext();
                    String bannerUrl = map.get("activity_banner_url");
                    FragmentAppDetailsTransactionBinding imageBinding = getBinding();
                    imageLoader.loadUrlDimens(imageContext, bannerUrl, imageBinding != null ? imageBinding.ivAnniversaryBg : null, 20);
                } else {
                    FragmentAppDetailsTransactionBinding bannerBinding = getBinding();
                    RelativeLayout rlAnniversary;
                    if (bannerBinding != null) {
                        rlAnniversary = bannerBinding.rlAnniversary;
                    } else {
                        rlAnniversary = null;
                    }
                    if (rlAnniversary != null) {
                        rlAnniversary.setVisibility(View.GONE);
                    }
                }
                // The second banner is handled on its own, so it can show while the first is
                // hidden and the reverse.
                if (!TextUtils.isEmpty(map.get("activity_banner_url_2"))) {
                    ImageLoaderUtils imageLoader = ImageLoaderUtils.instance;
                    Context context = getContext();
                    String secondBannerUrl = map.get("activity_banner_url_2");
                    FragmentAppDetailsTransactionBinding imageBinding = getBinding();
                    imageLoader.loadUrlDimens(context, secondBannerUrl, imageBinding != null ? imageBinding.ivAnniversaryTwoBg : null, 20);
                    FragmentAppDetailsTransactionBinding visibilityBinding = getBinding();
                    ImageView ivAnniversaryTwoBg;
                    if (visibilityBinding != null) {
                        ivAnniversaryTwoBg = visibilityBinding.ivAnniversaryTwoBg;
                    } else {
                        ivAnniversaryTwoBg = null;
                    }
                    if (ivAnniversaryTwoBg != null) {
                        ivAnniversaryTwoBg.setVisibility(View.VISIBLE);
                    }
                } else {
                    FragmentAppDetailsTransactionBinding visibilityBinding = getBinding();
                    ImageView ivAnniversaryTwoBg;
                    if (visibilityBinding != null) {
                        ivAnniversaryTwoBg = visibilityBinding.ivAnniversaryTwoBg;
                    } else {
                        ivAnniversaryTwoBg = null;
                    }
                    if (ivAnniversaryTwoBg != null) {
                        ivAnniversaryTwoBg.setVisibility(View.GONE);
                    }
                }
                // The text is set and shown only when non-empty. There is no else branch, so an
                // empty value leaves the view as the layout defines it.
                if (!TextUtils.isEmpty(map.get("activity_buy_page_content"))) {
                    FragmentAppDetailsTransactionBinding textBinding = getBinding();
                    TextView tvAnniversaryContent;
                    if (textBinding != null) {
                        tvAnniversaryContent = textBinding.tvAnniversaryContent;
                    } else {
                        tvAnniversaryContent = null;
                    }
                    if (tvAnniversaryContent != null) {
                        tvAnniversaryContent.setText(map.get("activity_buy_page_content"));
                    }
                    FragmentAppDetailsTransactionBinding visibilityBinding = getBinding();
                    if (visibilityBinding != null) {
                        contentView = visibilityBinding.tvAnniversaryContent;
                    }
                    if (contentView != null) {
                        contentView.setVisibility(View.VISIBLE);
                    }
                }
                // Tap handlers are attached whenever the config parsed, even for a banner hidden
                // above. The jump URL is read from the map only at tap time.
                FragmentAppDetailsTransactionBinding firstClickBinding = getBinding();
                if (firstClickBinding != null) {
                    ImageView ivAnniversaryBg = firstClickBinding.ivAnniversaryBg;
                    if (ivAnniversaryBg != null) {
                        // map is reassigned above, so the lambda needs this final copy to capture
                        // it.
                        final Map<String, String> config = map;
                        Function1<View, Unit> onClick = it -> {
                            // Logs a tracking event with these two labels before jumping to
                            // "activity_jump_url".
                            TalkingDataBuilder.onEventWithParam(getContext(), "\u4ea4\u6613\u9875", "\u4ea4\u6613\u5e7f\u544a\u56fe");
                            String jumpUrl = config.get("activity_jump_url");
                            PageJumpRouter.jumpByUrl(getContext(), jumpUrl, null);
                            return Unit.INSTANCE;
                        };
                        // clickNoRepeat wraps the handler, so the banner is wired through
                        // ViewClickUtils rather than with a plain listener.
                        ViewClickUtils.clickNoRepeat(ivAnniversaryBg, onClick);
                    }
                }
                FragmentAppDetailsTransactionBinding secondClickBinding = getBinding();
                if (secondClickBinding != null) {
                    ImageView ivAnniversaryTwoBg = secondClickBinding.ivAnniversaryTwoBg;
                    if (ivAnniversaryTwoBg != null) {
                        final Map<String, String> config = map;
                        Function1<View, Unit> onClick = it -> {
                            // Same as the first banner, but with its own event label and the
                            // "activity_jump_url_2" key.
                            TalkingDataBuilder.onEventWithParam(getContext(), "\u4ea4\u6613\u9875",
                                    "\u4ea4\u6613\u5e7f\u544a\u56fe\u4e8c");
                            String jumpUrl = config.get("activity_jump_url_2");
                            PageJumpRouter.jumpByUrl(getContext(), jumpUrl, null);
                            return Unit.INSTANCE;
                        };
                        ViewClickUtils.clickNoRepeat(ivAnniversaryTwoBg, onClick);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView. It is done in onDestroy, so events can still
        // arrive after the view is gone until the fragment itself is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public final void onTreasureClose(@NotNull TreasureCloseEvent event) throws InterruptedException {
        // Events with a null or empty goods number are ignored.
        if (!TextUtils.isEmpty(event.getGoodNo())) {
            ITreasureGuideView treasureGuideView = this.mTreasureGuideView;
            if (treasureGuideView != null) {
                treasureGuideView.removeClosed(event.getGoodNo());
            }
        }
    }

    @Override
    @NotNull
    public SaleListLoader getViewModel() {
        // The first call creates the view model through the lazy delegate built in the
        // constructor.
        return viewModel$delegate.getValue();
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final AppDetailsTransactionFragment getInstance(long gameId) {
            // The "gameId" key must match the one initView reads, or the view model gets 0L.
            return ViewClickUtils.withArgs(new AppDetailsTransactionFragment(), bundle -> {
                bundle.putLong("gameId", gameId);
                return Unit.INSTANCE;
            });
        }
    }
}
