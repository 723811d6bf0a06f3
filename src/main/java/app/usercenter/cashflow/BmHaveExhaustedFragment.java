/*
 * Shows two lists, cards and vouchers, that come back together from one request through
 * CouponPackageVM, and opens a detail screen when an item is tapped. lazyInit sets up both
 * adapters and layout managers, wraps the scroll view in a LoadSir page, shows loading and calls
 * request. The reply arrives on the view model's card wrap LiveData, which observe sends to
 * onResultsLoaded. onResultsLoaded either fills both sections or shows the no-network or error
 * page. The last good result is kept in results so the click handlers can map adapter positions
 * back to beans, and a retry from the LoadSir page sends the same request again.
 */
package app.usercenter.cashflow;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.torvenix.pellanix.basecommons.base.DataBindingConfig;
import app.base.fragment.LazyVmFragment;
import app.core.base.config.AppConfig;
import app.ui.callback.ErrorCallback;
import app.ui.callback.LoadingCallback;
import app.ui.callback.NoNetworkCallback;
import app.ui.util.LoadViewHelper;
import app.ui.util.RequestParams;
import app.usercenter.config.BindingVariables;
import app.download.okhttp.NetworkUtils;
import com.torvenix.pellanix.usercenter.R;
import app.usercenter.adapter.BmCardAdapter;
import app.usercenter.adapter.CashCouponListAdapter;
import com.torvenix.pellanix.usercenter.bean.cashflow.BmCardBean;
import com.torvenix.pellanix.usercenter.bean.cashflow.CardWrapBean;
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponBean;
import app.usercenter.binding.FragmentHaveExhaustedBinding;
import com.torvenix.pellanix.usercenter.ui.activity.cashflow.BmCardDetailsActivity;
import com.torvenix.pellanix.usercenter.ui.activity.cashflow.VoucherDetailsActivity;
import app.usercenter.cashflow2.CouponPackageVM;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Description ：已耗尽的
 */
public final class BmHaveExhaustedFragment extends LazyVmFragment<FragmentHaveExhaustedBinding> implements OnItemChildClickListener, OnItemClickListener {
    /**
     * Gives the CouponPackageVM held in this fragment's own ViewModelStore; it is created on the
     * first getViewModel call.
     */
    @NotNull
    public final Lazy viewModelDelegate;
    /**
     * LoadSir page around the scroll view, created once in lazyInit; while it is null, onRetry and
     * onResultsLoaded skip every page-state change.
     */
    @Nullable
    public LoadService<?> loadService;
    @Nullable
    public BmCardAdapter cardAdapter;
    @Nullable
    public CashCouponListAdapter couponAdapter;
    /**
     * Latest non-null reply from the view model, null until the first success; both click handlers
     * read items from it by position.
     */
    @Nullable
    public CardWrapBean results;

    public BmHaveExhaustedFragment() {
        // Both producers share the same owner supplier
        FragmentSupplier ownerProducer = new FragmentSupplier(this);
        // The owner producer returns this fragment, so both the store and the default factory come
        // from the fragment, which scopes the view model to this fragment.
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CouponPackageVM.class), new ViewModelStoreSupplier(ownerProducer), new ViewModelFactorySupplier(ownerProducer, this));
    }

    /**
     * Retry handler registered with LoadSir; it switches to the loading page before sending the
     * request again so the error page does not stay up while the request runs.
     */
    public static final void onRetry(BmHaveExhaustedFragment fragment, View it) {
        LoadService<?> loadService = fragment.loadService;
        if (loadService != null) {
            loadService.showCallback(LoadingCallback.class);
        }

        fragment.request();
    }

    /**
     * Adds a fixed page number, a page size of 10 and flag "2" to the shared request params, so
     * only that one page is fetched; the reply comes back asynchronously through getCardWrap.
     */
    private final void request() {
        Map<String, Object> params = RequestParams.getObjectParams(getContext());
        params.put("pageNum", String.valueOf(AppConfig.ONE));
        params.put("pageSize", "10");
        params.put("flag", "2");
        this.getViewModel().cardVoucher(params);
    }

    @Override
    @Nullable
    public DataBindingConfig getDataBindingConfig() {
        // The view model is both the binding config's model and the viewModel binding variable, so
        // the layout can bind to it directly.
        DataBindingConfig config = new DataBindingConfig(this.getLayoutId(), this.getViewModel());
        config.addBindingParam(BindingVariables.viewModel, this.getViewModel());
        return config;
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return R.layout.fragment_have_exhausted;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void observe() {
        // Every emission goes to onResultsLoaded, and a null value counts as a failed load there.
        this.getViewModel().getCardWrap().observe(this, it -> onResultsLoaded(this, it));
    }

    @Override
    public void lazyInit() {
        FragmentHaveExhaustedBinding binding = this.getBinding();
        if (binding != null) {
            RecyclerView cardRecyclerView = binding.cardRecyclerView;
            if (cardRecyclerView != null) {
                // The adapter starts with no data and is filled by setList in onResultsLoaded;
                // onItemChildClick acts only on linear_card.
                this.cardAdapter = new BmCardAdapter(null, AppConfig.ZERO, false);
                if (this.cardAdapter != null) {
                    this.cardAdapter.addChildClickViewIds(new int[]{R.id.linear_card, R.id.check_box});
                }

                if (this.cardAdapter != null) {
                    this.cardAdapter.setOnItemChildClickListener(this);
                }

                // The adapter is not attached here; onResultsLoaded attaches it after filling it.
                cardRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
            }
        }

        binding = this.getBinding();
        if (binding != null) {
            RecyclerView voucherRecyclerView = binding.voucherRecyclerView;
            if (voucherRecyclerView != null) {
                // Vouchers use a whole-row click, handled in onItemClick, not child-view clicks.
                this.couponAdapter = new CashCouponListAdapter(null, AppConfig.ZERO);
                if (this.couponAdapter != null) {
                    this.couponAdapter.setOnItemClickListener(this);
                }

                voucherRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
            }
        }

        // Checking for null keeps a second lazyInit from registering the scroll view again.
        if (this.loadService == null) {
            LoadSir loadSir = LoadSir.getDefault();
            binding = this.getBinding();
            NestedScrollView scrollView = binding != null ? binding.scrollView : null;
            this.loadService = loadSir.register(scrollView, it -> onRetry(this, it));
        }

        LoadService<?> loadService = this.loadService;
        if (loadService != null) {
            loadService.showCallback(LoadingCallback.class);
        }

        // Sets the same flag "2" on the view model that request sends, and resets status to false
        // before the load.
        this.getViewModel().getFlag().setValue("2");
        this.getViewModel().getStatus().setValue(Boolean.valueOf(false));
        this.request();
    }

    @NotNull
    public final CouponPackageVM getViewModel() {
        return (CouponPackageVM) this.viewModelDelegate.getValue();
    }

    @Override
    public void onItemChildClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
        // Position indexes into results.getBmbCards(), which is the list given to the card
        // adapter; if no result has arrived, relationId stays null and the extra is still added.
        if (view.getId() == R.id.linear_card) {
            Intent intent = new Intent(this.getContext(), BmCardDetailsActivity.class);
            CardWrapBean results = this.results;
            String relationId = null;
            if (results != null) {
                List<BmCardBean> bmbCards = results.getBmbCards();
                if (bmbCards != null) {
                    BmCardBean bean = bmbCards.get(position);
                    if (bean != null) {
                        relationId = bean.getRelationId();
                    }
                }
            }

            this.startActivity(intent.putExtra("relationId", relationId));
        }

    }

    /**
     * For a non-null wrap it shows success, stores it and binds both sections from it; for null it
     * picks the no-network or error page from the current connectivity.
     */
    public static final void onResultsLoaded(BmHaveExhaustedFragment fragment, CardWrapBean it) {
        if (it != null) {
            LoadService<?> loadService = fragment.loadService;
            if (loadService != null) {
                loadService.showSuccess();
            }

            // Stored before the lists are bound so that any later tap resolves against this same
            // data.
            fragment.results = it;
            FragmentHaveExhaustedBinding binding = fragment.getBinding();
            TextView cardViewAll;
            if (binding != null) {
                cardViewAll = binding.cardViewAll;
            } else {
                cardViewAll = null;
            }

            if (cardViewAll != null) {
                // The label ends with the server total in parentheses, for example "(7)" for a
                // total of 7, even if fewer cards are listed.
                cardViewAll.setText("查看全部(" + it.getBmbCardTotal() + ')');
            }

            binding = fragment.getBinding();
            LinearLayout cardLayout;
            if (binding != null) {
                cardLayout = binding.cardLayout;
            } else {
                cardLayout = null;
            }

            if (cardLayout != null) {
                // Visibility follows the reported total, not the list size,
                // so a zero total hides the whole card section.
                cardLayout.setVisibility(it.getBmbCardTotal() == AppConfig.ZERO ? View.GONE : View.VISIBLE);
            }

            BmCardAdapter cardAdapter = fragment.cardAdapter;
            if (cardAdapter != null) {
                // setList replaces whatever the previous result put in the adapter.
                cardAdapter.setList(it.getBmbCards());
            }

            binding = fragment.getBinding();
            RecyclerView cardRecyclerView;
            if (binding != null) {
                cardRecyclerView = binding.cardRecyclerView;
            } else {
                cardRecyclerView = null;
            }

            if (cardRecyclerView != null) {
                // The same adapter instance is set again on each result, which attaches it the
                // first time.
                cardRecyclerView.setAdapter(fragment.cardAdapter);
            }

            binding = fragment.getBinding();
            TextView voucherViewAll;
            if (binding != null) {
                voucherViewAll = binding.voucherViewAll;
            } else {
                voucherViewAll = null;
            }

            if (voucherViewAll != null) {
                voucherViewAll.setText("查看全部(" + it.getVoucherTotal() + ')');
            }

            binding = fragment.getBinding();
            LinearLayout voucherLayout;
            if (binding != null) {
                voucherLayout = binding.voucherLayout;
            } else {
                voucherLayout = null;
            }

            if (voucherLayout != null) {
                // Same rule as the card section: a voucher total of zero hides the section
                // whatever the list holds.
                voucherLayout.setVisibility(it.getVoucherTotal() != AppConfig.ZERO ? View.VISIBLE : View.GONE);
            }

            CashCouponListAdapter couponAdapter = fragment.couponAdapter;
            if (couponAdapter != null) {
                couponAdapter.setList(it.getVouchers());
            }

            binding = fragment.getBinding();
            RecyclerView voucherRecyclerView;
            if (binding != null) {
                voucherRecyclerView = binding.voucherRecyclerView;
            } else {
                voucherRecyclerView = null;
            }

            if (voucherRecyclerView != null) {
                voucherRecyclerView.setAdapter(fragment.couponAdapter);
            }

            // Empty page only when both cards and vouchers are empty
            List<BmCardBean> bmbCards = it.getBmbCards();
            // A null list does not count as empty. For example, an empty card list with a null
            // voucher list keeps the success page instead of showing the empty message.
            if (bmbCards != null && bmbCards.size() == AppConfig.ZERO) {
                List<CashCouponBean> vouchers = it.getVouchers();
                if (vouchers != null && vouchers.size() == AppConfig.ZERO) {
                    LoadViewHelper.INSTANCE.showEmptyMessage(fragment.loadService, fragment.getString(R.string.empty_record), R.drawable.no_data_page);
                }
            }
        } else {
            // A null reply is sorted by the network state at the moment it arrives, not by the
            // cause of the failure.
            boolean networkAvailable = NetworkUtils.NetworkStatus.isNetworkAvailable();
            if (!networkAvailable) {
                LoadService<?> loadService = fragment.loadService;
                if (loadService != null) {
                    loadService.showCallback(NoNetworkCallback.class);
                }
            } else {
                LoadService<?> loadService = fragment.loadService;
                if (loadService != null) {
                    loadService.showCallback(ErrorCallback.class);
                }
            }
        }

    }

    @Override
    public void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
        // Position indexes into results.getVouchers(), the list given to the coupon adapter; id
        // and relationId are both read from that same bean.
        Intent intent = new Intent(this.getContext(), VoucherDetailsActivity.class);
        CardWrapBean results = this.results;
        Integer id = null;
        if (results != null) {
            List<CashCouponBean> vouchers = results.getVouchers();
            if (vouchers != null) {
                CashCouponBean bean = vouchers.get(position);
                if (bean != null) {
                    id = bean.getId();
                }
            }
        }

        // String.valueOf on a null Integer gives the text "null", so that is what the extra holds
        // when there is no result or no bean.
        String idValue = String.valueOf(id);
        // The flag extra is AppConfig.ONE written as a string.
        intent = intent.putExtra("id", idValue).putExtra("flag", String.valueOf(AppConfig.ONE));
        results = this.results;
        Integer relationId = null;
        if (results != null) {
            List<CashCouponBean> vouchers = results.getVouchers();
            if (vouchers != null) {
                CashCouponBean bean = vouchers.get(position);
                if (bean != null) {
                    relationId = bean.getRelationId();
                }
            }
        }

        // relationId is turned into a string the same way as id, so a missing value arrives as
        // "null".
        this.startActivity(intent.putExtra("relationId", String.valueOf(relationId)));
    }
}
