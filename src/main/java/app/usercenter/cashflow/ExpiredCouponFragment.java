/*
 * Shows the user's expired coupons in a lazily loaded list and opens a voucher's details when one
 * is tapped. The view model is created on demand through createViewModelLazy, with the store and
 * factory helpers both scoped to this fragment. onLazyInit builds the adapter, wraps the scroll
 * view in a LoadSir loading state and sends the first-page request. The view model publishes the
 * answer through getCardWrap, which onViewReady observes and routes to onCardWrapChanged. That
 * method fills the list or picks an empty, no-network or error state, and it caches the data that
 * onItemClick later reads by position.
 */
package app.usercenter.cashflow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.cashflow.BmCardBean;
import com.torvenix.pellanix.usercenter.bean.cashflow.CardWrapBean;
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponBean;
import com.torvenix.pellanix.usercenter.ui.activity.cashflow.VoucherDetailsActivity;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import app.ui.util.RequestParams;
import app.core.base.config.AppConfig;
import app.download.okhttp.NetworkUtils;
import app.base.fragment.LazyBindingFragment;
import app.base.vm.BindingConfig;
import app.ui.util.LoadViewHelper;
import app.ui.callback.LoadingCallback;
import app.ui.callback.ErrorCallback;
import app.ui.callback.NoNetworkCallback;
import app.usercenter.config.BindingVariables;
import app.usercenter.adapter.CashCouponListAdapter;
import app.usercenter.binding.ExpiredFragmentBinding;
import app.usercenter.cashflow2.CouponPackageVM;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 卡券过期 --- 现金流
 *
 */
public final class ExpiredCouponFragment extends LazyBindingFragment<ExpiredFragmentBinding> implements OnItemClickListener {
    /**
     * Created in onLazyInit, so it is null before then; every use checks it for null.
     */
    @Nullable
    public CashCouponListAdapter couponAdapter;
    /**
     * Registered only once, because of the null check in onLazyInit; later calls reuse the same
     * wrapper around the scroll view.
     */
    @Nullable
    public LoadService<?> loadService;
    /**
     * Holds the last non-null response. onItemClick maps a clicked position into its voucher list,
     * which lines up because the adapter was given the same getVouchers() list.
     */
    @Nullable
    public CardWrapBean results;
    /**
     * Resolved on the first getViewModel() call, which creates the view model or returns the one
     * already in the store.
     */
    @NotNull
    public final Lazy viewModelDelegate;

    /**
     * A single FragmentProvider feeds both helpers, so the view model lives in this fragment's own
     * store and is built by this fragment's default factory.
     */
    public ExpiredCouponFragment() {
        super();
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CouponPackageVM.class), new ViewModelStoreProvider(fragmentProvider),
                new ViewModelFactoryProvider(fragmentProvider, this));
    }

    // Reload listener: show the loading state again and repeat the request
    public static final void onReloadClick(ExpiredCouponFragment expiredCouponFragment, View view) {
        LoadService<?> loadService = expiredCouponFragment.loadService;
        if (loadService != null) {
            loadService.showCallback(LoadingCallback.class);
        }
        // Sends the same first-page request again; the answer arrives through the cardWrap
        // observer, not as a return value.
        expiredCouponFragment.request();
    }

    /**
     * Starts from the shared base parameters for this context, then asks for page AppConfig.ONE
     * with 10 items and flag "3". Only that first page is ever requested here.
     */
    private final void request() {
        Context context = getContext();
        Map<String, Object> mMap = RequestParams.getObjectParams(context);
        mMap.put("pageNum", String.valueOf(AppConfig.ONE));
        mMap.put("pageSize", "10");
        mMap.put("flag", "3");
        // Returns nothing here; the view model posts the result to the cardWrap LiveData.
        getViewModel().cardVoucher(mMap);
    }

    @Override
    @Nullable
    public BindingConfig getBindingConfig() {
        // Binds the view model to the layout's viewModel variable so the layout can read its
        // state.
        BindingConfig bindingConfig = new BindingConfig(getLayoutId(), getViewModel());
        bindingConfig.addBinding(BindingVariables.viewModel, getViewModel());
        return bindingConfig;
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return R.layout.fragment_expired;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onViewReady() {
        ExpiredCouponFragment expiredCouponFragment = this;

        // Uses the fragment as lifecycle owner, so updates stop once it is destroyed. Each
        // emission, including null, reaches onCardWrapChanged.
        getViewModel().getCardWrap().observe(expiredCouponFragment, it ->
                ExpiredCouponFragment.onCardWrapChanged(expiredCouponFragment, it));
    }

    @Override
    public void onLazyInit() {
        // Without a binding nothing is set up and no request is sent.
        ExpiredFragmentBinding expiredFragmentBinding = (ExpiredFragmentBinding) getBinding();
        if (expiredFragmentBinding != null) {

            RecyclerView recycler = expiredFragmentBinding.recyclerView;
            if (recycler != null) {
                // Starts with no data and is not attached to the RecyclerView yet;
                // onCardWrapChanged fills it and attaches it.
                this.couponAdapter = new CashCouponListAdapter(null, AppConfig.ZERO);
                CashCouponListAdapter cashCouponListAdapter = this.couponAdapter;
                if (cashCouponListAdapter != null) {
                    cashCouponListAdapter.setOnItemClickListener(this);
                }
                recycler.setLayoutManager(new LinearLayoutManager(getContext()));
                if (this.loadService == null) {
                    // Taps on the reload view of an error state go to onReloadClick, which shows
                    // loading and requests again.
                    this.loadService = LoadSir.getDefault().register(((ExpiredFragmentBinding) getBinding()) != null ? ((ExpiredFragmentBinding) getBinding()).scrollView : null, view -> onReloadClick(this, view));

                }
                LoadService<?> loadService = this.loadService;
                if (loadService != null) {
                    loadService.showCallback(LoadingCallback.class);
                }
                // Sets the view model's flag and status before the request; the flag matches the
                // "3" sent by request().
                getViewModel().getFlag().setValue("3");
                getViewModel().getStatus().setValue(Boolean.valueOf(false));
                request();
            }
        }
    }

    @NotNull
    public final CouponPackageVM getViewModel() {
        // The cast holds because the lazy was built for CouponPackageVM.class.
        return (CouponPackageVM) viewModelDelegate.getValue();
    }

    // Shows the loaded coupons, or the empty / no-network / error state
    public static final void onCardWrapChanged(ExpiredCouponFragment expiredCouponFragment, CardWrapBean cardWrapBean) {
        RecyclerView recyclerView;
        // A non-null value counts as a successful load; null means the request failed.
        if (cardWrapBean != null) {
            LoadService<?> loadService = expiredCouponFragment.loadService;
            if (loadService != null) {
                loadService.showSuccess();
            }
            expiredCouponFragment.results = cardWrapBean;

            ExpiredFragmentBinding expiredFragmentBinding = (ExpiredFragmentBinding) expiredCouponFragment.getBinding();
            TextView emptyText = expiredFragmentBinding != null ? expiredFragmentBinding.emptyText : null;
            if (emptyText != null) {
                // For example, a voucherTotal of 5 gives the label "查看全部(5)".
                StringBuilder sb = new StringBuilder();
                sb.append("查看全部");
                sb.append('(');
                sb.append(cardWrapBean.getVoucherTotal());
                sb.append(')');
                emptyText.setText(sb.toString());
            }

            ExpiredFragmentBinding expiredFragmentBinding2 = (ExpiredFragmentBinding) expiredCouponFragment.getBinding();
            LinearLayout linearLayout2 = expiredFragmentBinding2 != null ? expiredFragmentBinding2.contentLayout : null;
            if (linearLayout2 != null) {
                // The content block is hidden when the total equals AppConfig.ZERO and is visible
                // otherwise.
                linearLayout2.setVisibility(cardWrapBean.getVoucherTotal() == AppConfig.ZERO ? View.GONE : View.VISIBLE);
            }
            BaseQuickAdapter quickAdapter = expiredCouponFragment.couponAdapter;
            if (quickAdapter != null) {
                // Replaces the adapter's whole list, not appending to it.
                quickAdapter.setList((Collection) cardWrapBean.getVouchers());
            }
            ExpiredFragmentBinding expiredFragmentBinding3 = (ExpiredFragmentBinding) expiredCouponFragment.getBinding();

            if (expiredFragmentBinding3 != null) {
                recyclerView = expiredFragmentBinding3.recyclerView;
            } else {
                recyclerView = null;
            }

            if (recyclerView != null) {
                // The adapter is attached again on every update; the first update is what attaches
                // it.
                recyclerView.setAdapter(expiredCouponFragment.couponAdapter);
            }

            List<BmCardBean> bmbCards = cardWrapBean.getBmbCards();
            // The empty page replaces the success state only when both lists exist and are empty;
            // a null list skips this check.
            if (bmbCards != null && bmbCards.size() == AppConfig.ZERO) {
                List<CashCouponBean> vouchers = cardWrapBean.getVouchers();
                if (vouchers != null && vouchers.size() == AppConfig.ZERO) {
                    LoadViewHelper.INSTANCE.showEmptyMessage(expiredCouponFragment.loadService, expiredCouponFragment.getString(R.string.empty_record), R.drawable.no_data_page);

                }
            }
        } else {
            // A failed load shows the no-network page when offline and the generic error page
            // otherwise; both offer reload.
            if (!NetworkUtils.NetworkStatus.isConnected()) {
                LoadService<?> loadService2 = expiredCouponFragment.loadService;
                if (loadService2 != null) {
                    loadService2.showCallback(NoNetworkCallback.class);
                }
            } else {
                LoadService<?> loadService3 = expiredCouponFragment.loadService;
                if (loadService3 != null) {
                    loadService3.showCallback(ErrorCallback.class);
                }
            }
        }
    }

    @Override
    public void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
        Intent intent = (new Intent(getContext(), VoucherDetailsActivity.class));

        CardWrapBean cardWrapBean = this.results;
        Integer id = null;
        List<CashCouponBean> vouchers;
        CashCouponBean cashCouponBean1;
        String idValue;
        // Reads the voucher at the clicked position from the cached response; if the response or
        // its list is null, id stays null.
        if (cardWrapBean != null && (vouchers = cardWrapBean.getVouchers()) != null && (cashCouponBean1 = vouchers.get(position)) != null) {
           id = cashCouponBean1.getId();
        }

        idValue = String.valueOf(id);
        Intent intent2 = intent.putExtra("id", idValue)
                .putExtra("flag",  String.valueOf(AppConfig.ONE));
        CardWrapBean cardWrapBean3 = this.results;
        String relationId;
        List<CashCouponBean> vouchers2;
        CashCouponBean cashCouponBean;
        Integer relationId2 = null;
        // relationId is read the same way as id, from the same cached position.
        if (cardWrapBean3 != null && (vouchers2 = cardWrapBean3.getVouchers()) != null) {
            cashCouponBean = vouchers2.get(position);
            if (cashCouponBean != null) {
                relationId2 = cashCouponBean.getRelationId();
            }
        }
        relationId = String.valueOf(relationId2);
        startActivity(intent2.putExtra("relationId",relationId));


    }

}
