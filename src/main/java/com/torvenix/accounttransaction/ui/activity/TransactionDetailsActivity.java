/*
 * Shows a seller's account-for-sale listing and handles the seller's actions on it: editing the
 * price, switching bargaining on or off, reading bargain offers, pulling the listing off the shelf
 * or cancelling the sale, and previewing screenshots. initViewModel supplies the detail and
 * bargain view models, initView wires the click handlers, loadData passes the launch intent to the
 * detail view model and shows any result dialog, and observe routes each LiveData result to one of
 * the static handler methods. The price edit popup and the cancel reason popup share the single
 * popupWindow field. newPrice and priceLong carry the chosen price, from the edit popup or from an
 * accepted bargain, to the confirm dialog and then to the modifyPrice request. When the verify
 * config flag is on, a phone code check must pass before the edit popup opens.
 */
package com.torvenix.accounttransaction.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.accounttransaction.bean.BargainDetailBean;
import com.torvenix.accounttransaction.bean.GoodsDetailsBean;
import com.torvenix.accounttransaction.bean.ImageBean;
import com.torvenix.accounttransaction.bean.TradingRedDotBean;
import com.torvenix.accounttransaction.bean.TransactionDetailsBean;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.widget.PatternListView;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.lxj.xpopup.core.ImageViewerPopupView;

import app.common.widget.adapter.base.BaseAdapter;
import app.common.widget.adapter.base.RecyclerItemClickListener;
import app.common.widget.adapter.base.ViewHolder;
import app.ui.callback.ErrorCallback;
import com.torvenix.pellanix.basecommons.base.DataBindingConfig;
import app.base.vm.PagingResult;
import app.model.holder.BooleanHolder;
import app.util.ConfigUtils;
import app.util.MoneyFormatter;
import app.util.NetworkUtils;
import app.util.QqHelper;
import app.ui.util.RequestParams;
import app.util.SmartGlideImageLoader;
import app.util.ToastHelper;
import app.util.ViewClickUtils;
import app.dialog.CommonDialog;
import app.dialog.DialogHelper;
import ui.widget.VerifyCodeDialog;
import app.download.okhttp.CommonUtils;
import app.download.okhttp.SystemUserCache;
import app.download.okhttp.UserInfoCache;
import purchase.dialog.AlreadyPurchasedDialog;
import app.accounttransaction.notes.BargainDetailDialog;
import accounttransaction.viewmodel.BargainListViewModel;
import com.torvenix.accounttransaction.viewModel.TransactionDetailViewModel;
import accounttransaction.viewmodel.AtVerifyCodeViewModel;
import app.trade.config.BindingVariables;
import accounttransaction.databinding.AccountTransactionDetailsBinding;
import accounttransaction.databinding.CancelTransactionPopBinding;
import accounttransaction.databinding.EditingPricePopBinding;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Reached through the router path below, and unregistered from the default EventBus in onDestroy
 * after registering in initView.
 */
@Route(path = "/transaction/TransactionDetailsActivity")
public final class TransactionDetailsActivity extends BmBaseActivity<AccountTransactionDetailsBinding> {
    /**
     * Detail view model, assigned in initViewModel. Nearly every handler reads it with a null
     * check, so a handler that runs before it is set skips its request instead of failing.
     */
    public TransactionDetailViewModel viewModel;
    /**
     * Bargain list view model, assigned in initViewModel. initView registers the bargain list
     * observer only if this is already set when initView runs.
     */
    public BargainListViewModel bargainVM;

    /**
     * Cancel reason chosen in the cancel popup. initPopupWindow presets it to the first reason, a
     * list tap replaces it, and it is sent as the "reason" parameter and shown after a successful
     * cancel.
     */
    public String reason;
    /**
     * Latest screenshot list from the detail view model. showImagePreview copies its URLs into
     * bigImageUrlList the first time a picture is tapped.
     */
    public List<ImageBean> goodsScreenshotsList;
    /**
     * Listing id taken from the "id" intent extra. Only the bargain toggle sends it; the other
     * requests use the view model's goods id.
     */
    public String goodId;

    /**
     * Taken from the "reductionUserNum" intent extra, 0 when there are no extras or no such key.
     */
    public int reductionUserNum;
    public String status;
    /**
     * Requested bargaining state, set just before modifyBargain: 1 asks to open it, 0 to close it.
     * toggleBargain reads it when the reply arrives and then resets it to 0.
     */
    public int mBargainStatus;
    /**
     * Price to send to modifyPrice, in units of one hundredth: typed text "200" gives 20000, and
     * an accepted bargain copies its expected price here without scaling.
     */
    public long priceLong;
    /**
     * Service fee as a fraction, set by initUploadAndPoundage: a proportion of "5" gives 0.05. It
     * stays 0.0 until a non-zero proportion is parsed, and onPriceTextChanged then shows the price
     * unchanged.
     */
    public double pricePoundage;
    /**
     * Holds whichever popup was built last, the price edit popup or the cancel reason popup. Each
     * Done, Submit or Cancel button dismisses the window held here at the moment it is tapped.
     */
    public PopupWindow popupWindow;
    /**
     * Cancel reason adapter, built by initReasonList when the reason list arrives. initPopupWindow
     * reuses it, so the popup list stays empty until reasons have loaded.
     */
    public BaseAdapter<ReportReasonEntity> commonAdapter;
    /**
     * Phone code dialog, created once on first use by showVerifyCodeDialog. The verify view model
     * results are reported back to it through updateVerifyDialog and hideVerifyDialog.
     */
    public VerifyCodeDialog mPhoneNumberCheckDialog;
    /**
     * Last trading red dot event received. The bargain dialog decreases its bargain count by one
     * for each offer the seller reads.
     */
    public TradingRedDotBean redEvent;
    /**
     * Load state wrapper around the scroll view. A retry tap on its error view calls
     * onSubmitClick, which reloads the detail.
     */
    public LoadService<?> mLoadSir;

    /**
     * Lazy holder for the code verification view model. The view model is only created on the
     * first getValue call, which comes from getAtVerifyCodeViewModel.
     */
    public final Lazy atVerifyCodeViewModel$delegate;

    /**
     * 查看大图需要
     */
    public List<String> bigImageUrlList = new ArrayList<>();

    /**
     * 修改价格
     */
    public String newPrice = "";

    /**
     * 懒加载VM
     */
    private AtVerifyCodeViewModel getAtVerifyCodeViewModel() {
        // The first call creates or fetches the view model from this activity's store, and later
        // calls return the same instance.
        return (AtVerifyCodeViewModel) atVerifyCodeViewModel$delegate.getValue();
    }

    /**
     * The constructor only builds the lazy holder. No view model exists yet at this point, so the
     * activity can be created before its view model store is ready.
     */
    public TransactionDetailsActivity() {
        DefaultViewModelFactoryProvider factoryProducer = new DefaultViewModelFactoryProvider(this);
        atVerifyCodeViewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AtVerifyCodeViewModel.class),
                new ViewModelStoreProvider(this), factoryProducer);
    }

    @NotNull
    @Override
    public String getClassName() {
        return getString(R.string.transaction_details);
    }

    @Nullable
    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Binds whatever viewModel holds when this runs. The field is assigned in initViewModel,
        // so it is null if the config is built before that.
        DataBindingConfig bindingConfig = new DataBindingConfig(getLayoutId(), viewModel);
        bindingConfig.addBinding(BindingVariables.viewModel, viewModel);
        return bindingConfig;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Balances the register call in initView so the bus stops delivering red dot events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because the subscription is sticky, the most recent red dot event already posted is
     * delivered as soon as initView registers, so redEvent can be set before any new post.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onTransactionRedPoint(@NotNull TradingRedDotBean event) {
        this.redEvent = event;
    }

    @NotNull
    @Override
    public Integer getLayoutId() {
        return R.layout.activity_account_transaction_details;
    }

    @Override
    public void initView() {
        // Paired with unregister(this) in onDestroy on the same default bus.
        EventBus.getDefault().register(this);

        AccountTransactionDetailsBinding binding = getBinding();
        // Wraps the scroll view so toggleLoadState can switch between content and the error page.
        // Its retry callback reloads the detail through onSubmitClick.
        mLoadSir = LoadSir.getDefault().register(binding != null ? binding.scrollView : null, value -> onSubmitClick(this, value));

        // All three extras are read defensively: with no extras bundle the id and status become
        // null and reductionUserNum becomes 0.
        goodId = getIntent().getExtras() != null ? getIntent().getExtras().getString("id") : null;
        Integer reductionCount = getIntent().getExtras() != null ? getIntent().getExtras().getInt("reductionUserNum", 0) : 0;
        reductionUserNum = reductionCount;
        status = getIntent().getExtras() != null ? getIntent().getExtras().getString("status") : null;

        // 初始化标题栏
        if (getBinding() != null) {
            BamenActionBar bar = getBinding().actionBar;
            if (bar != null) {
                bar.setBackBtnResource(R.drawable.back_black);
                bar.setMiddleTitle(getString(R.string.transaction_details));
                ImageButton backBtn = bar.getBackBtn();
                if (backBtn != null) {

                    backBtn.setOnClickListener(value -> onBackClick(this, value));
                }
            }
        }
        if (getBinding() != null) {
            AppCompatButton submitButton2 = getBinding().submitButton;
            if (submitButton2 != null) {
                // The 1000 ms no-repeat window keeps a double tap from opening the sell screen
                // twice.
                ViewClickUtils.clickNoRepeat(submitButton2, 1000L, new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View view) {
                        TransactionDetailViewModel vm = TransactionDetailsActivity.this.viewModel;
                        accounttransaction.detail.TransactionDetailViewModel state;
                        // Only a listing whose view state reports it as rejected opens the sell
                        // screen. In every other state, and when the view model or its state is
                        // missing, the tap does nothing.
                        boolean canSell = vm != null && (state = vm.getViewObservable()) != null && state.isRejected();
                        if (canSell) {
                            TransactionDetailViewModel vm2 = TransactionDetailsActivity.this.viewModel;
                            // The sell screen is named by class name, as the trading home does.
                            TransactionDetailsActivity.this.startActivity(new Intent().setClassName(TransactionDetailsActivity.this, "com.torvenix.accounttransaction.ui.activity.IWantSellActivity").putExtra("id", vm2 != null ? vm2.getGoodsId() : null));
                        }
                        return Unit.INSTANCE;
                    }
                });
            }
        }
        /**
         * 初始化该dialog，所有点击事件交付于此
         */
        BargainDetailDialog bargainDetailDialog = new BargainDetailDialog(this, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                BargainListViewModel list = TransactionDetailsActivity.this.bargainVM;
                if (list != null) {
                    list.loadMoreBargain();
                }
                return Unit.INSTANCE;
            }
        }, new Function1<BargainDetailBean, Unit>() {
            @Override
            public Unit invoke(BargainDetailBean it) {
                // Accepting an offer fills both price fields, the formatted text for the confirm
                // message and the raw expected price for the request, so the confirm dialog sends
                // the offer's price exactly as received.
                setNewPrice(TransactionDetailsActivity.this, MoneyFormatter.INSTANCE.formatCentsAsInteger(Long.valueOf(it.getExpectedPrice())));
                setPriceLong(TransactionDetailsActivity.this, it.getExpectedPrice());
                TransactionDetailsActivity.this.showConfirmDialog();
                return Unit.INSTANCE;
            }
        }, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String it) {
                TradingRedDotBean bean = TransactionDetailsActivity.this.redEvent;
                if (bean != null) {
                    // Each read offer lowers the bargain red dot by one. When no red dot event has
                    // arrived yet, only the read request is sent.
                    bean.reduceBargainRed(1);
                }
                BargainListViewModel list = TransactionDetailsActivity.this.bargainVM;
                if (list != null) {
                    list.sellerReadExpectMsg(it);
                }
                return Unit.INSTANCE;
            }
        });

        // 修改价格（按配置先校验手机验证码）
        if (getBinding() != null) {
            AppCompatTextView stateText2 = getBinding().stateText;
            if (stateText2 != null) {
                ViewClickUtils.clickNoRepeat(stateText2, 400L, new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View view) {
                        // When the config flag is on, the edit popup opens only after
                        // updateVerifyDialog receives a passed code. Otherwise it opens at once.
                        if (ConfigUtils.isEnabled("account_transaction_verify_enable_status")) {
                            TransactionDetailsActivity.this.showVerifyCodeDialog();
                        } else {
                            AccountTransactionDetailsBinding binding = TransactionDetailsActivity.this.getBinding();
                            if (binding != null) {
                                NestedScrollView scrollView = binding.scrollView;
                                if (scrollView != null) {
                                    TransactionDetailViewModel vm = TransactionDetailsActivity.this.viewModel;
                                    accounttransaction.detail.TransactionDetailViewModel state;
                                    TransactionDetailsBean detailsBean;
                                    String serviceChargeProportion;
                                    // Any missing link in the chain from view model to details
                                    // bean leaves the fee proportion as an empty string.
                                    // initUploadAndPoundage then parses it as 0 and shows the
                                    // no-fee text.
                                    if (vm == null || (state = vm.getViewObservable()) == null || (detailsBean = state.getDetailsBean()) == null
                                            || (serviceChargeProportion = detailsBean.getServiceChargeProportion()) == null) {
                                        serviceChargeProportion = "";
                                    }
                                    initPopupWindowEditFor(TransactionDetailsActivity.this, scrollView, serviceChargeProportion);
                                }
                            }
                        }
                        return Unit.INSTANCE;
                    }
                });
            }
        }
        // 开启/关闭议价
        if (getBinding() != null) {
            AppCompatTextView numberText2 = getBinding().numberText;
            if (numberText2 != null) {
                ViewClickUtils.clickNoRepeat(numberText2, 400L, new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View view) {
                        TransactionDetailViewModel vm = TransactionDetailsActivity.this.viewModel;
                        accounttransaction.detail.TransactionDetailViewModel state;
                        TransactionDetailsBean detailsBean;
                        Integer bargainStatus;
                        if (vm != null && (state = vm.getViewObservable()) != null && (detailsBean = state.getDetailsBean()) != null) {
                            bargainStatus = detailsBean.getBargainStatus();
                        } else {
                            bargainStatus = null;
                        }
                        // The request flips the current state: a stored status of 1 asks for 0,
                        // and any other value, null included, asks for 1. toggleBargain reads
                        // mBargainStatus when the reply arrives to choose the label and toast.
                        setBargainStatus(TransactionDetailsActivity.this, bargainStatus != null && bargainStatus.intValue() == 1 ? 0 : 1);
                        Map<String, Object> params = RequestParams.getObjectParams(TransactionDetailsActivity.this);
                        String goodId = TransactionDetailsActivity.this.goodId;
                        // A missing id is sent as an empty string rather than left out of the
                        // parameters.
                        params.put("id", goodId == null ? "" : goodId);
                        params.put("bargainStatus", TransactionDetailsActivity.this.mBargainStatus);
                        TransactionDetailViewModel vm2 = TransactionDetailsActivity.this.viewModel;
                        if (vm2 != null) {
                            vm2.modifyBargain(params);
                        }
                        return Unit.INSTANCE;
                    }
                });
            }
        }

        // 议价消息
        if (getBinding() != null) {
            AppCompatTextView dateText2 = getBinding().dateText;
            if (dateText2 != null) {
                ViewClickUtils.clickNoRepeat(dateText2, 400L, new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View view) {
                        // The progress dialog stays up until the bargain list result reaches
                        // observeBargainDetail, which dismisses it and shows the offers.
                        TransactionDetailsActivity.this.showProgressDialog(TransactionDetailsActivity.this.getString(R.string.loading_please_wait));
                        BargainListViewModel list = TransactionDetailsActivity.this.bargainVM;
                        if (list != null) {
                            TransactionDetailViewModel vm = TransactionDetailsActivity.this.viewModel;
                            String goodsId;
                            Long longOrNull;
                            long id;
                            // A goods id that is missing or not a whole number is sent as 0. For
                            // example, "123" loads the list for 123, and "abc" loads it for 0.
                            if (vm != null && (goodsId = vm.getGoodsId()) != null && (longOrNull = StringsKt.toLongOrNull(goodsId)) != null) {
                                id = longOrNull;
                            } else {
                                id = 0L;
                            }
                            list.loadBargainList(id);
                        }
                        return Unit.INSTANCE;
                    }
                });
            }
        }
        BargainListViewModel list = this.bargainVM;
        if (list != null) {
            LiveData data = list.getBargainListLiveData();
            if (data != null) {
                // Every bargain list result, the first page or a later page from loadMoreBargain,
                // reaches the same dialog through observeBargainDetail.
                data.observe(this, (Observer<PagingResult>) value -> observeBargainDetail(this, bargainDetailDialog, value));
            }
        }

        // 图片点击 查看大图
        if (getBinding() != null) {
            PatternListView patternList2 = getBinding().patternList;
            if (patternList2 != null) {
                // The pattern list reports the URL of the tapped picture, and showImagePreview
                // opens the viewer at that picture's position.
                patternList2.setOnClickResultlistener(value -> showImagePreview(this, value));
            }
        }

        // 选择取消原因的弹窗
        if (getBinding() != null) {
            AppCompatTextView orderText2 = getBinding().orderText;
            if (orderText2 != null) {
                ViewClickUtils.clickNoRepeat(orderText2, 400L, new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View view) {
                        TransactionDetailsActivity activity = TransactionDetailsActivity.this;
                        AccountTransactionDetailsBinding binding = activity.getBinding();
                        // With no binding the scroll view is null and initPopupWindow shows
                        // nothing.
                        showPopupWindow(activity, binding != null ? binding.scrollView : null);
                        return Unit.INSTANCE;
                    }
                });
            }
        }

        // QQ点击跳转
        if (getBinding() != null) {
            AppCompatTextView amountText2 = getBinding().amountText;
            if (amountText2 != null) {
                ViewClickUtils.clickNoRepeat(amountText2, 400L, new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View view) {
                        // Opens the customer service QQ chat through the shared helper. No listing
                        // data is passed.
                        QqHelper.jumpToQq(TransactionDetailsActivity.this);
                        return Unit.INSTANCE;
                    }
                });
            }
        }
    }

    @Override
    public void initViewModel() {
        this.viewModel = getActivityViewModel(TransactionDetailViewModel.class);
        this.bargainVM = getActivityViewModel(BargainListViewModel.class);
    }

    @Override
    public void loadData() {
        if (this.viewModel != null) {
            // The intent must reach the view model before the paySuccess, multiple and
            // detectLeakage checks below, because those values are read back from it.
            this.viewModel.setParams(getIntent());
        }

        // 交易结束的弹框
        if (TextUtils.equals("paySuccess", this.viewModel != null ? this.viewModel.getPaySuccess() : null)) {
            if (!TextUtils.isEmpty(this.viewModel != null ? this.viewModel.getMultiple() : null)
            ) {
                AlreadyPurchasedDialog.create(this).showPurchaseSuccess(this.viewModel != null ? this.viewModel.getMultiple() : null).show();
            } else {
                AlreadyPurchasedDialog.create(this).show();
            }
        } else if (TextUtils.equals("applySuccess", this.viewModel != null ? this.viewModel.getPaySuccess() : null)) {
            AlreadyPurchasedDialog.create(this)
                    .setIconVisible(false)
                    .setTitle(getString(R.string.warm_prompt))
                    .setMessage(getString(R.string.edit_tips))
                    .setButtonText(getString(R.string.fine))
                    .show();
        }

        // When the view model flags detected leakage, the content layout is hidden, leaving the
        // rest of the page visible.
        if (this.viewModel != null && this.viewModel.getDetectLeakage()) {
            AccountTransactionDetailsBinding binding = getBinding();
            ViewGroup contentLayout = binding != null ? binding.contentLayout : null;
            if (contentLayout != null) {
                contentLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void observe() {
        // Each LiveData is passed to a static handler with this activity as its first argument.
        // The handlers read and write the activity fields directly.
        if (this.viewModel != null) {
            LiveData data = this.viewModel.getGoodsScreenshotsList();
            if (data != null) {
                data.observe(this, (Observer<List>) value -> setGoodsPatterns(this, value));
            }
        }
        if (this.viewModel != null) {
            LiveData data = this.viewModel.getModifyPriceLiveData();
            if (data != null) {
                data.observe(this, (Observer<Unit>) value -> showModifySuccess(this, value));
            }
        }
        if (this.viewModel != null) {
            LiveData data = this.viewModel.getGoodsBargain();
            if (data != null) {
                data.observe(this, (Observer<Unit>) value -> toggleBargain(this, value));
            }
        }
        if (this.viewModel != null) {
            LiveData data = this.viewModel.getLoadSuccessLiveData();
            if (data != null) {
                data.observe(this, (Observer<Boolean>) value -> toggleLoadState(this, value));
            }
        }
        if (this.viewModel != null) {
            LiveData data = this.viewModel.getCancelTransactionSuccess();
            if (data != null) {
                data.observe(this, (Observer<Boolean>) value -> onModifyPriceRefreshed(this, value));
            }
        }
        if (this.viewModel != null) {
            LiveData data = this.viewModel.getReportReason();
            if (data != null) {
                data.observe(this, (Observer<List>) value -> initReasonList(this, value));
            }
        }

        // Only two fail values are acted on. hideVerifyDialog reacts to fail code 1, and
        // updateVerifyDialog treats success code 2 as a passed check and every other success value
        // as a sent code.
        getAtVerifyCodeViewModel().getFailLiveData().observe(this, (Observer<Integer>) value -> hideVerifyDialog(this, value));
        getAtVerifyCodeViewModel().getSuccessLiveData().observe(this, (Observer<Integer>) value -> updateVerifyDialog(this, value));
    }

    public static final void showPopupWindow(TransactionDetailsActivity activity, NestedScrollView groupView) {
        activity.initPopupWindow(groupView);
    }

    public static final void setReason(TransactionDetailsActivity activity, String reason) {
        activity.reason = reason;
    }

    public static final void showImagePreview(TransactionDetailsActivity activity, String imageUrl) {
        // The URL list is built only once, on the first tap. A later screenshot list does not
        // replace the URLs once the list is non-empty.
        if (activity.bigImageUrlList.size() <= 0) {
            List<ImageBean> screenshots = activity.goodsScreenshotsList;
            if (screenshots != null) {
                for (ImageBean bean : screenshots) {
                    String imageUrl2 = bean.getImage_url();
                    if (imageUrl2 != null) {
                        activity.bigImageUrlList.add(imageUrl2);
                    }
                }
            }
        }

        // The viewer opens at the tapped URL's position. indexOf returns -1 when the URL is not
        // among the screenshots, and that value is passed to the viewer unchanged.
        int showIndex = activity.bigImageUrlList.indexOf(imageUrl);
        ImageView imageView = new ImageView(activity);
        DialogHelper.instance.showImageViewer(
                activity,
                imageView,
                showIndex,
                activity.bigImageUrlList,
                new Function2<ImageViewerPopupView, Integer, Unit>() {
                    @Override
                    public Unit invoke(ImageViewerPopupView popupView, Integer position) {
                        // The placeholder ImageView is never added to the layout. It serves only
                        // as the source view the viewer updates as the user swipes between
                        // pictures.
                        popupView.updateSrcView(imageView);
                        return Unit.INSTANCE;
                    }
                },
                new SmartGlideImageLoader()
        ).show();
    }

    public static final void initPopupWindowEditFor(TransactionDetailsActivity activity, View view, String chargeProportion) {
        activity.initPopupWindowEdit(view, chargeProportion);
    }

    public static final void onBackClick(TransactionDetailsActivity activity, View it) {
        activity.finish();
    }

    public static final void setBargainStatus(TransactionDetailsActivity activity, int bargainStatus) {
        activity.mBargainStatus = bargainStatus;
    }

    /**
     * 修改议价
     */
    public static final void toggleBargain(TransactionDetailsActivity activity, Unit unit) {
        TransactionDetailViewModel vm = activity.viewModel;
        if (vm != null) {
            accounttransaction.detail.TransactionDetailViewModel state = vm.getViewObservable();
            if (state != null) {
                ObservableField<String> bargainStatus2 = state.getBargainLabel();
                if (bargainStatus2 != null) {
                    bargainStatus2.set(activity.getString(activity.mBargainStatus > 0
                            ? R.string.close_bargaining
                            : R.string.open_bargaining));
                }
            }
        }

        TransactionDetailViewModel vm2 = activity.viewModel;
        accounttransaction.detail.TransactionDetailViewModel state2;
        TransactionDetailsBean detailsBean;
        if (vm2 != null && (state2 = vm2.getViewObservable()) != null) {
            detailsBean = state2.getDetailsBean();
        } else {
            detailsBean = null;
        }
        if (detailsBean != null) {
            detailsBean.setBargainStatus(activity.mBargainStatus);
        }

        EventBus.getDefault().post(new BooleanHolder());

        if (activity.mBargainStatus > 0) {
            ToastHelper.showToast("议价已开启");
        } else {
            ToastHelper.showToast("议价已关闭");
        }

        // The reset means the next toggle depends only on the details bean that was just updated,
        // not on an earlier request.
        activity.mBargainStatus = 0;
    }

    public static final void setNewPrice(TransactionDetailsActivity activity, String newPrice) {
        activity.newPrice = newPrice;
    }

    public static final void setPriceLong(TransactionDetailsActivity activity, long priceLong) {
        activity.priceLong = priceLong;
    }

    /**
     * 加载失败时候的重试点击
     */
    public static final void onSubmitClick(TransactionDetailsActivity activity, View view) {
        TransactionDetailViewModel vm = activity.viewModel;
        if (vm != null) {
            vm.loadDetail();
        }
    }

    public static final void observeBargainDetail(TransactionDetailsActivity activity, BargainDetailDialog bargainDetailDialog, PagingResult it) {
        // Ends the progress dialog started by the bargain message tap before showing or updating
        // the offer dialog.
        activity.dismissProgressDialog();
        bargainDetailDialog.showDialog(it);
    }

    /**
     * 编辑弹窗
     */
    @SuppressLint("CheckResult")
    private void initPopupWindowEdit(View it, String chargeProportion) {
        EditingPricePopBinding editBinding = EditingPricePopBinding.inflate(LayoutInflater.from(it.getContext()), null, false);
        View measureView = editBinding.getRoot();
        measureView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow = new PopupWindow(measureView, measureView.getMeasuredWidth(), measureView.getMeasuredHeight(), false);
        initUploadAndPoundage(chargeProportion, editBinding.tvServiceCharge, editBinding.tvWaitingTime);
        // A 0 ms debounce passes every text change on to onPriceTextChanged on the main thread. The
        // text view is subscribed to on the main thread, the only thread RxTextView accepts.
        // The subscription is not kept, so it is not disposed here.
        RxTextView.textChanges(editBinding.etPrice).debounce(0L, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> onPriceTextChanged(this, editBinding, value));

        Button btnEditInput2 = editBinding.btnEditInput;

        ViewClickUtils.clickNoRepeat(btnEditInput2, 400L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                PopupWindow window = TransactionDetailsActivity.this.popupWindow;
                if (window != null) {
                    window.dismiss();
                }
                return Unit.INSTANCE;
            }
        });
        Button btnSubmit2 = editBinding.btnSubmit;

        ViewClickUtils.clickNoRepeat(btnSubmit2, 1000L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                // 修改 拦截
                if (CommonUtils.parseLongOr(newPrice, 0L) < 6 || CommonUtils.parseLongOr(newPrice, 0L) > 10000) {
                    ToastHelper.showToast(getString(R.string.price_limit_6_10000));
                } else {
                    PopupWindow window = TransactionDetailsActivity.this.popupWindow;
                    if (window != null) {
                        window.dismiss();
                    }

                    // The popup is dismissed before the confirm dialog opens. The request itself
                    // is sent only if the seller confirms there.
                    if (!TextUtils.isEmpty(TransactionDetailsActivity.this.newPrice)) {
                        TransactionDetailsActivity.this.showConfirmDialog();

                    }
                }
                return Unit.INSTANCE;
            }
        });
        TextView tvEdit2 = editBinding.tvEdit;

        commonPopupWindow(tvEdit2);
    }

    /**
     * Despite its name, this method runs on the cancel transaction result. On true it switches the
     * view state to the cancelled layout, prefixes the chosen reason with the reason label,
     * redraws the page and posts a refresh event. A false result changes nothing.
     */
    public static final void onModifyPriceRefreshed(TransactionDetailsActivity activity, Boolean it) {
        if (it) {
            TransactionDetailViewModel vm = activity.viewModel;
            accounttransaction.detail.TransactionDetailViewModel detail = vm.getViewObservable();
            detail.setDiscountVisibility(View.VISIBLE);
            detail.setPullOffVisibility(View.GONE);
            detail.setDetailVisibility(View.GONE);
            detail.setIconVisibility(View.GONE);
            String reason = activity.reason;
            detail.setReasonText(activity.getString(R.string.reason) + (reason == null ? "" : reason));
            detail.setIconSize(0);
            detail.refresh();
            EventBus.getDefault().post(new BooleanHolder());
        }
    }

    /**
     * Runs on every price edit. It stores the typed text as newPrice and hundred-times that value
     * as priceLong, and shows the seller's net amount. For example, with a fee of 0.05 and input
     * "200" the fee is 10.0. If the cached minimum sum is 15 the preview is 200 - 15 = 185; if it
     * is 5, the preview is "190.0".
     */
    public static final void onPriceTextChanged(TransactionDetailsActivity activity, EditingPricePopBinding editBinding, CharSequence charSequence) {
        String s = charSequence.toString();
        int origin = CommonUtils.parseIntOr(charSequence.toString(), 0);
        if (!TextUtils.isEmpty(s)) {
            if (activity.pricePoundage == 0.0) {
                editBinding.tvPrice.setText(String.valueOf(origin));
            } else {
                double originValue = origin;
                double result = activity.pricePoundage * originValue;

                SystemUserCache cache = UserInfoCache.getUserInfo();
                // When no user info is cached, the minimum sum counts as 0, so the computed fee is
                // used.
                if (result < (cache != null ? cache.getMinimum_sum() : 0)) {
                    SystemUserCache cache2 = UserInfoCache.getUserInfo();
                    editBinding.tvPrice.setText(String.valueOf(origin - (cache2 != null ? cache2.getMinimum_sum() : 0)));
                } else {
                    editBinding.tvPrice.setText(String.valueOf(originValue - result));
                }
            }
            activity.newPrice = s;

            activity.priceLong = Long.parseLong(s) * 100;
        } else {
            // Clearing the field only blanks the preview. newPrice and priceLong keep their last
            // values, and the submit check reads newPrice.
            editBinding.tvPrice.setText("");
        }
    }

    /**
     * Builds the cancel reason adapter from the reason list. Each row shows the reason text and a
     * checkbox bound to its flag.
     */
    public static final void initReasonList(TransactionDetailsActivity activity, List it) {
        // An adapter is created only when the list is non-empty and the page is still alive.
        // Otherwise commonAdapter keeps its previous value, or stays null.
        if (it != null && !it.isEmpty() && !NetworkUtils.isContextInvalid(activity)) {
            BaseAdapter<ReportReasonEntity> adapter = new BaseAdapter<ReportReasonEntity>(activity, R.layout.cancel_transaction_item, it) {
                @Override
                public void convert(ViewHolder holder, ReportReasonEntity entity, int position) {
                    CheckBox box = null;
                    if (holder != null) {
                        holder.setText(R.id.tv_reason, entity != null ? entity.getContent() : null);
                    }
                    if (holder != null) {
                        box = (CheckBox) holder.getView(R.id.cb_report);
                    }
                    if (box != null) {
                        box.setChecked(entity != null ? entity.isFlag() : false);
                    }
                }
            };
            activity.commonAdapter = adapter;
            if (adapter != null) {
                adapter.setOnItemClickListener(new RecyclerItemClickListener.ItemClickCallback() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        BaseAdapter<ReportReasonEntity> current = activity.commonAdapter;
                        if (current != null) {
                            List<ReportReasonEntity> data = current.getData();
                            if (data != null) {
                                for (ReportReasonEntity entity : data) {
                                    entity.setFlag(false);
                                }
                            }
                        }
                        BaseAdapter<ReportReasonEntity> selected = activity.commonAdapter;
                        if (selected != null) {
                            selected.getData().get(position).setFlag(true);
                            setReason(activity, selected.getData().get(position).getContent());
                            selected.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
            }
        }
    }

    /**
     * Success result of the code view model. Code 2 means the check passed: the phone dialog is
     * cancelled and the edit popup opens with the listing's fee proportion, or "" when any link is
     * missing. Every other value, null included, is reported to the dialog as a successful code
     * send.
     */
    public static final void updateVerifyDialog(TransactionDetailsActivity activity, Integer it) {
        String chargeProportion = "";
        if (it != null && it.intValue() == 2) {
            Dialog mPhoneNumberCheckDialog = activity.mPhoneNumberCheckDialog;
            if (mPhoneNumberCheckDialog != null) {
                mPhoneNumberCheckDialog.cancel();
            }

            // 验证通过，弹出编辑框
            AccountTransactionDetailsBinding binding = activity.getBinding();
            if (binding != null) {
                NestedScrollView scrollView = binding.scrollView;
                if (scrollView != null) {
                    TransactionDetailViewModel viewModel2 = activity.viewModel;
                    if (viewModel2 != null) {
                        accounttransaction.detail.TransactionDetailViewModel state = viewModel2.getViewObservable();
                        if (state != null) {
                            TransactionDetailsBean detailsBean = state.getDetailsBean();
                            if (detailsBean != null) {
                                String serviceChargeProportion = detailsBean.getServiceChargeProportion();
                                if (serviceChargeProportion != null) {
                                    chargeProportion = serviceChargeProportion;
                                }
                            }
                        }
                    }
                    activity.initPopupWindowEdit(scrollView, chargeProportion);
                }
            }
        } else {
            VerifyCodeDialog mPhoneNumberCheckDialog = activity.mPhoneNumberCheckDialog;
            if (mPhoneNumberCheckDialog != null) {
                mPhoneNumberCheckDialog.send2MobileResult(true, "");
            }
        }
    }

    /**
     * Failure result of the code view model. Only code 1 is reported back to the dialog as a
     * failed send, and other values are ignored.
     */
    public static final void hideVerifyDialog(TransactionDetailsActivity activity, Integer it) {
        if (it != null && it.intValue() == 1) {
            VerifyCodeDialog mPhoneNumberCheckDialog = activity.mPhoneNumberCheckDialog;
            if (mPhoneNumberCheckDialog != null) {
                mPhoneNumberCheckDialog.send2MobileResult(false, "");
            }
        }
    }

    /**
     * A null list is ignored so the previous screenshots stay on screen. Otherwise the list is
     * kept for the image preview and turned into patterns for the list view.
     */
    public static final void setGoodsPatterns(TransactionDetailsActivity activity, List list) {
        if (list != null) {
            activity.goodsScreenshotsList = list;
            AccountTransactionDetailsBinding binding = activity.getBinding();
            if (binding != null) {
                PatternListView patternList = binding.patternList;
                if (patternList != null) {
                    patternList.setPatternData(activity, GoodsDetailsBean.Companion.getPatterns(list));
                }
            }
        }
    }

    /**
     * Confirms a price change by showing the new price in the hint text and posting a refresh
     * event. newPrice is then cleared so a later edit cannot reuse an old price.
     */
    public static final void showModifySuccess(TransactionDetailsActivity activity, Unit unit) {
        AccountTransactionDetailsBinding binding = activity.getBinding();
        TextView hintText = binding != null ? binding.hintText : null;
        if (hintText != null) {
            hintText.setText(activity.newPrice);
        }
        EventBus.getDefault().post(new BooleanHolder());
        ToastHelper.showToast(activity, activity.getString(R.string.modify_success));
        activity.newPrice = "";
    }

    /**
     * Shows the loaded content on true and the error page on false. The error page's retry tap
     * goes to onSubmitClick.
     */
    public static final void toggleLoadState(TransactionDetailsActivity activity, Boolean it) {
        if (it) {
            LoadService loadService = activity.mLoadSir;
            if (loadService != null) {
                loadService.showSuccess();
            }
        } else {
            LoadService loadService = activity.mLoadSir;
            if (loadService != null) {
                loadService.showCallback(ErrorCallback.class);
            }
        }
    }

    /**
     * 编辑 - 服务费 + 价格 + 时间
     */
    @SuppressLint({"StringFormatMatches", "SetTextI18n"})
    private void initUploadAndPoundage(String value, TextView tvServiceCharge, TextView tvWaitingTime) {
        if (CommonUtils.parseIntOr(value, 0) != 0) {
            int feeI = CommonUtils.parseIntOr(value, 0);
            pricePoundage = 1.0 * feeI / 100;
            if (feeI == 0) {
                tvServiceCharge.setText(getString(R.string.no_service_charge));
            } else {
                tvServiceCharge.setText("(手续费" + value + "%)");
            }
        } else {
            tvServiceCharge.setText(getString(R.string.no_service_charge));
        }
        // The wait time comes from the modify_price_time_limit config value, and 10 is used when
        // that value is empty.
        if (!TextUtils.isEmpty(ConfigUtils.getValue("modify_price_time_limit"))) {
            tvWaitingTime.setText(getString(R.string.waiting_time, ConfigUtils.getValue("modify_price_time_limit")));
        } else {
            tvWaitingTime.setText(getString(R.string.waiting_time, 10));
        }
    }

    /**
     * Builds the cancel reason popup. Nothing is shown when the scroll view is null.
     */
    private void initPopupWindow(NestedScrollView groupView) {
        if (groupView != null) {
            CancelTransactionPopBinding cancelBinding = CancelTransactionPopBinding.inflate(LayoutInflater.from(groupView.getContext()), null, false);
            View measureView = cancelBinding.getRoot();
            measureView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            popupWindow = new PopupWindow(measureView, measureView.getMeasuredWidth(), measureView.getMeasuredHeight(), false);
            TextView tvComplete = cancelBinding.titleView;
            RecyclerView recyclerView = cancelBinding.recyclerView;
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            BaseAdapter<ReportReasonEntity> commonAdapter2 = commonAdapter;
            // Each time the popup opens, the selection resets to the first reason, so the Done
            // button never sends a reason left over from an earlier popup.
            if (commonAdapter2 != null && commonAdapter2.getData().size() > 0) {
                for (ReportReasonEntity entity : commonAdapter2.getData()) {
                    entity.setFlag(false);
                }
                // 默认选中第一条
                commonAdapter2.getData().get(0).setFlag(true);
                reason = commonAdapter2.getData().get(0).getContent();
            }
            recyclerView.setAdapter(commonAdapter);
            ViewClickUtils.clickNoRepeat(tvComplete, 400L, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View it) {
                    // An empty reason blocks the request and keeps the popup open. This happens
                    // when no reasons have loaded yet.
                    if (TextUtils.isEmpty(TransactionDetailsActivity.this.reason)) {
                        TransactionDetailsActivity activity = TransactionDetailsActivity.this;
                        ToastHelper.showToast(activity, activity.getString(R.string.please_select_cancel_reason));
                        return Unit.INSTANCE;
                    }
                    PopupWindow window = TransactionDetailsActivity.this.popupWindow;
                    if (window != null) {
                        window.dismiss();
                    }

                    Map<String, Object> params = RequestParams.getObjectParams(TransactionDetailsActivity.this);
                    params.put("reason", reason == null ? "" : reason);
                    TransactionDetailViewModel statusVm = TransactionDetailsActivity.this.viewModel;
                    // The view model's status decides the request: "2" pulls the listing off the
                    // shelf and "3" cancels the sale. For any other status the popup closes and no
                    // request is sent.
                    if (TextUtils.equals("2", statusVm != null ? statusVm.getStatus() : null)) {
                        // 下架
                        TransactionDetailViewModel idVm = TransactionDetailsActivity.this.viewModel;
                        params.put("id", String.valueOf(idVm != null ? idVm.getGoodsId() : null));
                        TransactionDetailViewModel vm = TransactionDetailsActivity.this.viewModel;
                        if (vm != null) {
                            vm.pullOffShelves(params);
                        }
                    } else {
                        TransactionDetailViewModel statusVm2 = TransactionDetailsActivity.this.viewModel;
                        if (TextUtils.equals("3", statusVm2 != null ? statusVm2.getStatus() : null)) {
                            // 取消出售
                            TransactionDetailViewModel idVm = TransactionDetailsActivity.this.viewModel;
                            params.put("id", String.valueOf(idVm != null ? idVm.getGoodsId() : null));
                            TransactionDetailViewModel vm = TransactionDetailsActivity.this.viewModel;
                            if (vm != null) {
                                vm.cancelSale(params);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            });
            commonPopupWindow(tvComplete);
        }
    }

    /**
     * 设置弹窗属性
     */
    private void commonPopupWindow(View it) {
        PopupWindow window = popupWindow;
        if (window != null) {
            window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        }

        window = popupWindow;
        if (window != null) {
            window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        window = popupWindow;
        if (window != null) {
            window.setAnimationStyle(R.style.AnimBottom);
        }

        window = popupWindow;
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable());
        }

        window = popupWindow;
        if (window != null) {
            window.setOutsideTouchable(true);
        }

        window = popupWindow;
        if (window != null) {
            window.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        }

        window = popupWindow;
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        window = popupWindow;
        if (window != null) {
            window.setTouchable(true);
        }

        window = popupWindow;
        if (window != null) {
            window.setFocusable(true);
        }

        window = popupWindow;
        if (window != null) {
            window.showAtLocation(it, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * 弹出修改价格确认弹框
     */
    private void showConfirmDialog() {
        String delTip;
        if (!TextUtils.isEmpty(ConfigUtils.getValue("modify_price_time_limit"))) {
            delTip = getString(R.string.price_edit_reminder, ConfigUtils.getValue("modify_price_time_limit"), newPrice);
        } else {
            delTip = getString(R.string.price_edit_reminder, "10", newPrice);
        }
        DialogHelper.instance.showCharSeq(this, getString(R.string.sale_price_edit_reminder), delTip, getString(R.string.cancel), getString(R.string.confirm), new CommonDialog.DialogClickListener() {
            @Override
            public void onDialogClick(CommonDialog dialog, int position) {
                if (position == 3) {
                    Map<String, Object> params = RequestParams.getObjectParams(TransactionDetailsActivity.this);
                    TransactionDetailViewModel vm = TransactionDetailsActivity.this.viewModel;
                    params.put("id", String.valueOf(vm != null ? vm.getGoodsId() : null));
                    params.put("price", TransactionDetailsActivity.this.priceLong);
                    TransactionDetailViewModel viewModel2 = TransactionDetailsActivity.this.viewModel;
                    if (viewModel2 != null) {
                        viewModel2.modifyPrice(params);
                    }
                }
            }
        }).show();
    }

    /**
     * 验证码弹窗
     */
    private void showVerifyCodeDialog() {
        if (this.mPhoneNumberCheckDialog == null) {
            VerifyCodeDialog dialog = new VerifyCodeDialog(
                    this,
                    new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            getAtVerifyCodeViewModel().send2Mobile();
                            return Unit.INSTANCE;
                        }
                    },
                    new Function2<String, String, Unit>() {
                        @Override
                        public Unit invoke(String phone, String code) {
                            getAtVerifyCodeViewModel().checkVerifyCode(phone, code);
                            return Unit.INSTANCE;
                        }
                    });
            this.mPhoneNumberCheckDialog = dialog;

            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams attributes = dialogWindow != null ? dialogWindow.getAttributes() : null;
            if (attributes != null) {
                attributes.gravity = Gravity.BOTTOM;
            }
            if (attributes != null) {
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            if (attributes != null) {
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            Dialog checkDialog = mPhoneNumberCheckDialog;
            Window checkWindow = checkDialog != null ? checkDialog.getWindow() : null;
            if (checkWindow != null) {
                checkWindow.setAttributes(attributes);
            }
            Dialog checkDialog2 = mPhoneNumberCheckDialog;
            if (checkDialog2 != null) {
                Window checkWindow2 = checkDialog2.getWindow();
                if (checkWindow2 != null) {
                    // A null background drops the window's default frame, so only the dialog
                    // layout itself is drawn.
                    checkWindow2.setBackgroundDrawable(null);
                }
            }
        }
        VerifyCodeDialog clearDialog = mPhoneNumberCheckDialog;
        if (clearDialog != null) {
            clearDialog.clearVerifyCode();
        }
        VerifyCodeDialog titleDialog = mPhoneNumberCheckDialog;
        if (titleDialog != null) {
            VerifyCodeDialog titleTV = titleDialog.setTitle(getString(R.string.edit_price));
            if (titleTV != null) {
                TransactionDetailViewModel vm = viewModel;
                accounttransaction.detail.TransactionDetailViewModel state;
                TransactionDetailsBean detailsBean;
                String gameName;
                if (vm != null && (state = vm.getViewObservable()) != null && (detailsBean = state.getDetailsBean()) != null) {
                    gameName = detailsBean.getGameName();
                } else {
                    gameName = null;
                }
                String childName = null;
                TransactionDetailViewModel vm2 = viewModel;
                if (vm2 != null) {
                    accounttransaction.detail.TransactionDetailViewModel state2 = vm2.getViewObservable();
                    if (state2 != null) {
                        TransactionDetailsBean detailsBean2 = state2.getDetailsBean();
                        if (detailsBean2 != null) {
                            childName = detailsBean2.getChildName();
                        }
                    }
                }
                // Missing game or child names come out as the text "null", because String.format
                // writes null arguments that way.
                VerifyCodeDialog contentTV = titleTV.setContent(String.format("【%s】%s", gameName, childName));
                if (contentTV != null) {
                    Dialog shownDialog = contentTV.setContentColor(R.color.main_color);
                    if (shownDialog != null) {
                        shownDialog.show();
                    }
                }
            }
        }
    }
}
