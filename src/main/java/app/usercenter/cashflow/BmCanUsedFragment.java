package app.usercenter.cashflow;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.cashflow.BmCardBean;
import com.torvenix.pellanix.usercenter.bean.cashflow.CardWrapBean;
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponBean;
import com.torvenix.pellanix.usercenter.event.HeKaSuccessEvent;
import com.torvenix.pellanix.usercenter.ui.activity.cashflow.BmCardDetailsActivity;
import com.torvenix.pellanix.usercenter.ui.activity.cashflow.VoucherDetailsActivity;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import app.ui.util.RequestParams;
import app.core.base.config.AppConfig;
import app.ui.util.LoadViewHelper;
import app.ui.callback.ErrorCallback;
import app.ui.callback.LoadingCallback;
import app.ui.callback.NoNetworkCallback;
import app.usercenter.adapter.BmCardAdapter;
import app.usercenter.adapter.CashCouponListAdapter;
import app.usercenter.binding.FragmentCanUsedBinding;
import app.usercenter.cashflow2.CouponPackageVM;
import app.usercenter.config.BindingVariables;
import com.torvenix.pellanix.basecommons.base.DataBindingConfig;
import app.base.fragment.LazyVmFragment;
import app.download.okhttp.NetworkUtils;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;
import java.util.Map;

/**
 * 可用卡券
 */
public final class BmCanUsedFragment extends LazyVmFragment<FragmentCanUsedBinding> implements OnItemChildClickListener, OnItemClickListener {
    @NotNull
    public final Lazy viewModel;
    @Nullable
    public BmCardAdapter cardAdapter;
    @Nullable
    public CashCouponListAdapter couponAdapter;
    @Nullable
    public LoadService<?> loadService;
    @Nullable
    public CardWrapBean results;

    public BmCanUsedFragment() {
        super();
        final Function0<Fragment> ownerProducer = () -> this;
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CouponPackageVM.class),
                () -> ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore(),
                () -> {
                    // Prefer the owner's default factory, otherwise fall back to this fragment's
                    final Object owner = ownerProducer.invoke();
                    final HasDefaultViewModelProviderFactory factoryOwner;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        factoryOwner = null;
                    }
                    ViewModelProvider.Factory factory = null;
                    if (factoryOwner != null) {
                        factory = factoryOwner.getDefaultViewModelProviderFactory();
                    }
                    if (factory == null) {
                        factory = getDefaultViewModelProviderFactory();
                    }
                    return factory;
                });
    }

    public static final void onReload(BmCanUsedFragment fragment, View view) {
        LoadService<?> loadService = fragment.loadService;
        if (loadService != null) {
            loadService.showCallback(LoadingCallback.class);
        }
        fragment.request();
    }

    @NotNull
    public final CouponPackageVM getViewModel() {
        return (CouponPackageVM) this.viewModel.getValue();
    }

    @Override
    @Nullable
    public DataBindingConfig getDataBindingConfig() {
        DataBindingConfig bindingConfig = new DataBindingConfig(getLayoutId(), getViewModel());
        bindingConfig.addBinding(BindingVariables.viewModel, getViewModel());
        return bindingConfig;
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return R.layout.fragment_can_used;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void observe() {
        getViewModel().getCardWrap().observe(this, cardWrapBean -> {
            if (cardWrapBean != null) {
                final LoadService<?> loadService = this.loadService;
                if (loadService != null) {
                    loadService.showSuccess();
                }
                this.results = cardWrapBean;
                final FragmentCanUsedBinding binding = this.getBinding();
                final TextView viewAllCardsText;
                if (binding != null) {
                    viewAllCardsText = binding.viewAllCardsText;
                }
                else {
                    viewAllCardsText = null;
                }
                if (viewAllCardsText != null) {
                    viewAllCardsText.setText("\u67e5\u770b\u5168\u90e8(" + cardWrapBean.getBmbCardTotal() + ")");
                }
                final FragmentCanUsedBinding binding2 = this.getBinding();
                final LinearLayout cardMoreLayout;
                if (binding2 != null) {
                    cardMoreLayout = binding2.cardMoreLayout;
                }
                else {
                    cardMoreLayout = null;
                }
                if (cardMoreLayout != null) {
                    int visibility;
                    if (cardWrapBean.getBmbCardTotal() == AppConfig.ZERO) {
                        visibility = View.GONE;
                    }
                    else {
                        visibility = View.VISIBLE;
                    }
                    cardMoreLayout.setVisibility(visibility);
                }
                final BmCardAdapter cardAdapter = this.cardAdapter;
                if (cardAdapter != null) {
                    cardAdapter.setList(cardWrapBean.getBmbCards());
                }
                final FragmentCanUsedBinding binding3 = this.getBinding();
                final RecyclerView cardRecyclerView;
                if (binding3 != null) {
                    cardRecyclerView = binding3.cardRecyclerView;
                }
                else {
                    cardRecyclerView = null;
                }
                if (cardRecyclerView != null) {
                    cardRecyclerView.setAdapter(this.cardAdapter);
                }
                final FragmentCanUsedBinding binding4 = this.getBinding();
                final TextView viewAllCouponsText;
                if (binding4 != null) {
                    viewAllCouponsText = binding4.viewAllCouponsText;
                }
                else {
                    viewAllCouponsText = null;
                }
                if (viewAllCouponsText != null) {
                    viewAllCouponsText.setText("\u67e5\u770b\u5168\u90e8(" + cardWrapBean.getVoucherTotal() + ")");
                }
                final FragmentCanUsedBinding binding5 = this.getBinding();
                final LinearLayout couponMoreLayout;
                if (binding5 != null) {
                    couponMoreLayout = binding5.couponMoreLayout;
                }
                else {
                    couponMoreLayout = null;
                }
                if (couponMoreLayout != null) {
                    int visibility2;
                    if (cardWrapBean.getVoucherTotal() != AppConfig.ZERO) {
                        visibility2 = View.VISIBLE;
                    }
                    else {
                        visibility2 = View.GONE;
                    }
                    couponMoreLayout.setVisibility(visibility2);
                }
                final CashCouponListAdapter couponAdapter = this.couponAdapter;
                if (couponAdapter != null) {
                    couponAdapter.setList(cardWrapBean.getVouchers());
                }
                final FragmentCanUsedBinding binding6 = this.getBinding();
                RecyclerView recyclerView = null;
                if (binding6 != null) {
                    recyclerView = binding6.couponRecyclerView;
                }
                if (recyclerView != null) {
                    recyclerView.setAdapter(this.couponAdapter);
                }
                // Show the empty page only when both lists are empty
                final List<BmCardBean> bmbCards = cardWrapBean.getBmbCards();
                if (bmbCards != null && bmbCards.size() == AppConfig.ZERO) {
                    final List<CashCouponBean> vouchers = cardWrapBean.getVouchers();
                    if (vouchers != null && vouchers.size() == AppConfig.ZERO) {
                        LoadViewHelper.INSTANCE.showEmptyMessage(this.loadService, this.getString(R.string.empty_record), R.drawable.no_data_page);
                    }
                }
            }
            else if (!NetworkUtils.Companion.isNetworkAvailable()) {
                final LoadService<?> loadService2 = this.loadService;
                if (loadService2 != null) {
                    loadService2.showCallback(NoNetworkCallback.class);
                }
            }
            else {
                final LoadService<?> loadService3 = this.loadService;
                if (loadService3 != null) {
                    loadService3.showCallback(ErrorCallback.class);
                }
            }
        });
    }

    @Subscribe(
        sticky = true,
        threadMode = ThreadMode.MAIN
    )
    public final void heKaEvent(@NotNull HeKaSuccessEvent eventBus) {
        this.request();
    }

    @Override
    public void lazyInit() {
        EventBus.getDefault().register(this);
        final FragmentCanUsedBinding binding = this.getBinding();
        if (binding != null) {
            final RecyclerView cardRecyclerView = binding.cardRecyclerView;
            if (cardRecyclerView != null) {
                this.cardAdapter = new BmCardAdapter(null, AppConfig.ZERO, true);
                final BmCardAdapter cardAdapter = this.cardAdapter;
                if (cardAdapter != null) {
                    cardAdapter.addChildClickViewIds(R.id.linear_card, R.id.check_box);
                }
                final BmCardAdapter cardAdapter2 = this.cardAdapter;
                if (cardAdapter2 != null) {
                    cardAdapter2.setOnItemChildClickListener(this);
                }
                cardRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
            }
        }
        final FragmentCanUsedBinding binding2 = this.getBinding();
        if (binding2 != null) {
            final RecyclerView couponRecyclerView = binding2.couponRecyclerView;
            if (couponRecyclerView != null) {
                this.couponAdapter = new CashCouponListAdapter(null, AppConfig.ZERO);
                final CashCouponListAdapter couponAdapter = this.couponAdapter;
                if (couponAdapter != null) {
                    couponAdapter.setOnItemClickListener(this);
                }
                couponRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
            }
        }
        if (this.loadService == null) {
            final LoadSir loadSir = LoadSir.getDefault();
            final FragmentCanUsedBinding binding3 = this.getBinding();
            View view;
            if (binding3 != null) {
                view = binding3.contentLayout;
            }
            else {
                view = null;
            }
            this.loadService = loadSir.register(view, reloadView -> onReload(this, reloadView));
        }
        final LoadService<?> loadService = this.loadService;
        if (loadService != null) {
            loadService.showCallback(LoadingCallback.class);
        }
        this.getViewModel().getFlag().setValue("1");
        this.getViewModel().getStatus().setValue(true);
        this.request();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemChildClick(@NotNull final BaseQuickAdapter<?, ?> adapter, @NotNull final View view, final int position) {
        if (view.getId() == R.id.linear_card) {
            final Intent intent = new Intent(this.getContext(), BmCardDetailsActivity.class);
            final CardWrapBean results = this.results;
            final List<BmCardBean> bmbCards;
            final BmCardBean bean;
            final String bmbId;
            if (results != null && (bmbCards = results.getBmbCards()) != null && (bean = bmbCards.get(position)) != null) {
                bmbId = bean.getRelationId();
            }
            else {
                bmbId = null;
            }
            this.startActivity(intent.putExtra("relationId", bmbId));
        }
    }

    @Override
    public void onItemClick(@NotNull final BaseQuickAdapter<?, ?> adapter, @NotNull final View view, final int position) {
        final Intent intent = new Intent(this.getContext(), VoucherDetailsActivity.class);
        final CardWrapBean results = this.results;
        final List<CashCouponBean> vouchers;
        final CashCouponBean bean;
        final Integer id;
        if (results != null && (vouchers = results.getVouchers()) != null && (bean = vouchers.get(position)) != null) {
            id = bean.getId();
        }
        else {
            id = null;
        }
        final Intent putExtra = intent.putExtra("id", String.valueOf(id)).putExtra("flag", String.valueOf(AppConfig.ONE));
        Integer relationId = null;
        final CardWrapBean results2 = this.results;
        if (results2 != null) {
            final List<CashCouponBean> vouchers2 = results2.getVouchers();
            if (vouchers2 != null) {
                final CashCouponBean bean2 = vouchers2.get(position);
                if (bean2 != null) {
                    relationId = bean2.getRelationId();
                }
            }
        }
        this.startActivity(putExtra.putExtra("relationId", String.valueOf(relationId)));
    }

    private final void request() {
        final Map<String, Object> params = RequestParams.getObjectParams(this.getContext());
        params.put("pageNum", String.valueOf(AppConfig.ONE));
        params.put("pageSize", "10");
        params.put("flag", "1");
        this.getViewModel().cardVoucher(params);
    }
}
