/*
 * Shows the details of one card picked by a relationId intent extra. initView sets up the action
 * bar and wraps llRow1 in a LoadSir load service. loadData shows the loading state and calls
 * request, which sends the relationId to CardDetailsViewModel. observe listens to the view model's
 * cardDetails LiveData: a non-null bean switches the load service to success and fills the rows,
 * hiding each optional row whose source text is empty, while a null bean shows an error or
 * no-network state depending on connectivity. The relationId from the bean is kept for the
 * usage-record screen, and the footer links to a web page about suitable games.
 */
package com.torvenix.pellanix.usercenter.ui.activity.cashflow;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;

import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import app.core.base.config.AppConfig;
import app.download.okhttp.CommonUtils;
import app.download.okhttp.NetworkUtils;
import app.common.constant.CommonConstants;
import app.util.PageJumpRouter;
import app.ui.util.RequestParams;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.cashflow.BmCardBean;
import app.usercenter.binding.ActivityCardDetailsBinding;
import app.usercenter.cashflow2.CardDetailsViewModel;
import app.ui.callback.ErrorCallback;
import app.ui.callback.LoadingCallback;
import app.ui.callback.NoNetworkCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BmCardDetailsActivity extends BmBaseActivity<ActivityCardDetailsBinding> {
    @NotNull
    public final Lazy viewMode;
    @Nullable
    public LoadService<?> loadService;
    @Nullable
    public String relationId;

    /**
     * Only wires up the lazy holder; no view model exists until it is first read.
     */
    public BmCardDetailsActivity() {
        Function0 factoryProducer = new DefaultFactoryProvider(this);
        this.viewMode = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CardDetailsViewModel.class), new ViewModelStoreProvider(this), factoryProducer);
    }

    @Override
    @NotNull
    public String getClassName() {
        // Uses the same string resource as the action-bar title.
        return this.getString(R.string.bm_beancard_details);
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return R.layout.activity_card_details;
    }

    @Override
    public void initView() {
        this.initActionBar();
        // Keeps a second load service from being registered if initView runs again.
        if (this.loadService == null) {
            LoadSir loadSir = LoadSir.getDefault();
            ActivityCardDetailsBinding binding = this.getBinding();
            // LoadSir wraps llRow1, so the loading, error and no-network states cover that area;
            // its retry action goes through onRetryClick, which repeats the request.
            this.loadService = loadSir.register(binding != null ? binding.llRow1 : null, (v) -> {
                onRetryClick(this, v);
            });
        }

    }

    @Override
    public void loadData() {
        // Shows the loading state before sending the request, so progress is visible until observe
        // swaps it for success or a failure state.
        LoadService<?> service = this.loadService;
        if (service != null) {
            service.showCallback(LoadingCallback.class);
        }

        this.request();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void observe() {
        // Each emission rebuilds the screen from the bean; each view is re-read from the binding
        // and null-checked because getBinding may return null.
        this.getViewMode().getCardDetails().observe(this, (bean) -> {
            if (bean != null) {
                LoadService<?> service = this.loadService;
                if (service != null) {
                    service.showSuccess();
                }

                // Saved first so the usage-record button opens records for the card now on screen.
                this.relationId = bean.getRelationId();
                ActivityCardDetailsBinding binding = this.getBinding();
                TextView tvStatus = binding != null ? binding.tvStatus : null;
                if (tvStatus != null) {
                    tvStatus.setText("\u00a5" + bean.getFaceValueStr());
                }

                binding = this.getBinding();
                TextView tvOwner = binding != null ? binding.tvOwner : null;
                if (tvOwner != null) {
                    // tvOwner and tvNumber both show the suit-scope text converted to styled text;
                    // an empty value only clears tvOwner here, while row 3 below is hidden
                    // instead.
                    tvOwner.setText(TextUtils.isEmpty(bean.getSuitScopeStr()) ? "" : CommonUtils.INSTANCE.toSpanned(bean.getSuitScopeStr()));
                }

                // The rlTop and rlBottom layouts appear only when a balance string exists: a
                // balance of "12.50" shows both and puts the prefixed value in tvName, while an
                // empty or null balance hides both.
                if (!TextUtils.isEmpty(bean.getBalanceStr())) {
                    binding = this.getBinding();
                    RelativeLayout rlBottom = binding != null ? binding.rlBottom : null;
                    if (rlBottom != null) {
                        rlBottom.setVisibility(View.VISIBLE);
                    }

                    binding = this.getBinding();
                    RelativeLayout rlTop = binding != null ? binding.rlTop : null;
                    if (rlTop != null) {
                        rlTop.setVisibility(View.VISIBLE);
                    }

                    binding = this.getBinding();
                    TextView tvName = binding != null ? binding.tvName : null;
                    if (tvName != null) {
                        tvName.setText("\u00a5" + bean.getBalanceStr());
                    }
                } else {
                    binding = this.getBinding();
                    RelativeLayout rlBottom = binding != null ? binding.rlBottom : null;
                    if (rlBottom != null) {
                        rlBottom.setVisibility(View.GONE);
                    }

                    binding = this.getBinding();
                    RelativeLayout rlTop = binding != null ? binding.rlTop : null;
                    if (rlTop != null) {
                        rlTop.setVisibility(View.GONE);
                    }
                }

                // Each optional row below follows one rule: TextUtils.isEmpty treats null and ""
                // alike, so the row is GONE for either, otherwise made VISIBLE and filled. Both
                // directions are set because a later emission may carry a different bean.
                if (TextUtils.isEmpty(bean.getPurchaseTime())) {
                    binding = this.getBinding();
                    LinearLayout llRow6 = binding != null ? binding.llRow6 : null;
                    if (llRow6 != null) {
                        llRow6.setVisibility(View.GONE);
                    }
                } else {
                    binding = this.getBinding();
                    LinearLayout llRow6 = binding != null ? binding.llRow6 : null;
                    if (llRow6 != null) {
                        llRow6.setVisibility(View.VISIBLE);
                    }

                    binding = this.getBinding();
                    TextView tvAmount = binding != null ? binding.tvAmount : null;
                    if (tvAmount != null) {
                        tvAmount.setText(bean.getPurchaseTime());
                    }
                }

                binding = this.getBinding();
                TextView tvNote = binding != null ? binding.tvNote : null;
                if (tvNote != null) {
                    // The rebate text has no row to hide, so it is set as is, even when empty.
                    tvNote.setText(bean.getRebateStr());
                }

                // Row 3 repeats the suit-scope text shown in tvOwner but disappears entirely when
                // that text is empty.
                if (TextUtils.isEmpty(bean.getSuitScopeStr())) {
                    binding = this.getBinding();
                    LinearLayout llRow3 = binding != null ? binding.llRow3 : null;
                    if (llRow3 != null) {
                        llRow3.setVisibility(View.GONE);
                    }
                } else {
                    binding = this.getBinding();
                    LinearLayout llRow3 = binding != null ? binding.llRow3 : null;
                    if (llRow3 != null) {
                        llRow3.setVisibility(View.VISIBLE);
                    }

                    binding = this.getBinding();
                    TextView tvNumber = binding != null ? binding.tvNumber : null;
                    if (tvNumber != null) {
                        tvNumber.setText(CommonUtils.INSTANCE.toSpanned(bean.getSuitScopeStr()));
                    }
                }

                if (TextUtils.isEmpty(bean.getInstructions())) {
                    binding = this.getBinding();
                    LinearLayout llRow2 = binding != null ? binding.llRow2 : null;
                    if (llRow2 != null) {
                        llRow2.setVisibility(View.GONE);
                    }
                } else {
                    binding = this.getBinding();
                    LinearLayout llRow2 = binding != null ? binding.llRow2 : null;
                    if (llRow2 != null) {
                        llRow2.setVisibility(View.VISIBLE);
                    }

                    binding = this.getBinding();
                    TextView tvType = binding != null ? binding.tvType : null;
                    if (tvType != null) {
                        // Instructions are parsed as HTML after one fixed phrase is swapped for
                        // another, case-sensitively since ignoreCase is false; the null branch
                        // cannot be taken because the isEmpty check above already excluded null.
                        String instructions = bean.getInstructions();
                        tvType.setText(Html.fromHtml(instructions != null
                                ? StringsKt.replace(instructions, "\u516b\u95e8\u5e01", "\u5e73\u53f0\u5e01", false) : null));
                    }
                }

                if (TextUtils.isEmpty(bean.getIntroduce())) {
                    binding = this.getBinding();
                    LinearLayout llRow4 = binding != null ? binding.llRow4 : null;
                    if (llRow4 != null) {
                        llRow4.setVisibility(View.GONE);
                    }
                } else {
                    binding = this.getBinding();
                    LinearLayout llRow4 = binding != null ? binding.llRow4 : null;
                    if (llRow4 != null) {
                        llRow4.setVisibility(View.VISIBLE);
                    }

                    binding = this.getBinding();
                    TextView tvDate = binding != null ? binding.tvDate : null;
                    if (tvDate != null) {
                        tvDate.setText(bean.getIntroduce());
                    }
                }

                // Row 5 shows the source group name in the view bound as tvExtra.
                if (TextUtils.isEmpty(bean.getSourceGroupName())) {
                    binding = this.getBinding();
                    LinearLayout llRow5 = binding != null ? binding.llRow5 : null;
                    if (llRow5 != null) {
                        llRow5.setVisibility(View.GONE);
                    }
                } else {
                    binding = this.getBinding();
                    LinearLayout llRow5 = binding != null ? binding.llRow5 : null;
                    if (llRow5 != null) {
                        llRow5.setVisibility(View.VISIBLE);
                    }

                    binding = this.getBinding();
                    TextView tvExtra = binding != null ? binding.tvExtra : null;
                    if (tvExtra != null) {
                        tvExtra.setText(bean.getSourceGroupName());
                    }
                }

                // Footer choice: suitScope 3 or suitDiscount 2 hides the footer; suitScope 2 with
                // suitScene 3 hides it; suitScope 2, suitDiscount 1, suitScene 1 shows the
                // suitable-game link; any other suitScope shows the no-suitable-game link.
                if (bean.getSuitScope() != 3 && bean.getSuitDiscount() != 2) {
                    if (bean.getSuitScope() == 2) {
                        if (bean.getSuitScene() == 3) {
                            binding = this.getBinding();
                            TextView tvFooter = binding != null ? binding.tvFooter : null;
                            if (tvFooter != null) {
                                tvFooter.setVisibility(View.GONE);
                            }
                            // Each successful branch returns so control does not fall through to
                            // the failure-state code that follows the bean check.
                            return;
                        } else {
                            binding = this.getBinding();
                            TextView tvFooter = binding != null ? binding.tvFooter : null;
                            if (tvFooter != null) {
                                tvFooter.setVisibility(View.VISIBLE);
                            }

                            binding = this.getBinding();
                            tvFooter = binding != null ? binding.tvFooter : null;
                            if (tvFooter != null) {
                                tvFooter.setText(this.getString(R.string.suitable_game));
                            }

                            binding = this.getBinding();
                            tvFooter = binding != null ? binding.tvFooter : null;
                            if (tvFooter != null) {
                                tvFooter.setOnClickListener((v) -> {
                                    onSuitableGameClick(this, bean, v);
                                });
                                return;
                            }
                        }
                    } else {
                        // This branch sets text and listener without touching visibility, so the
                        // footer keeps whatever visibility it had from the layout or an earlier
                        // emission.
                        binding = this.getBinding();
                        TextView tvFooter = binding != null ? binding.tvFooter : null;
                        if (tvFooter != null) {
                            tvFooter.setText(this.getString(R.string.no_suitable_game));
                        }

                        binding = this.getBinding();
                        tvFooter = binding != null ? binding.tvFooter : null;
                        if (tvFooter != null) {
                            tvFooter.setOnClickListener((v) -> {
                                onNoSuitableGameClick(this, bean, v);
                            });
                            return;
                        }
                    }
                } else {
                    binding = this.getBinding();
                    TextView tvFooter = binding != null ? binding.tvFooter : null;
                    if (tvFooter != null) {
                        tvFooter.setVisibility(View.GONE);
                    }
                    return;
                }
            }

            // Reached when no card arrived or the footer view could not be bound
            boolean networkStatus = NetworkUtils.Companion.isConnected();
            // Connectivity decides which failure view appears: a connected device gets the generic
            // error view, otherwise the no-network view.
            if (networkStatus) {
                LoadService<?> service = this.loadService;
                if (service != null) {
                    service.showCallback(ErrorCallback.class);
                }
            } else {
                LoadService<?> service = this.loadService;
                if (service != null) {
                    service.showCallback(NoNetworkCallback.class);
                }
            }
        });
    }

    private final CardDetailsViewModel getViewMode() {
        // The first call makes ViewModelLazy fetch or create the view model through the two
        // provider objects; later calls return the same instance.
        return (CardDetailsViewModel) this.viewMode.getValue();
    }

    private final void initActionBar() {
        // Sets the title, the right-side usage-record label, a white background and a black back
        // icon; the two click handlers are attached only if the action bar exposes those views.
        ActivityCardDetailsBinding binding = this.getBinding();
        BamenActionBar actionBar = binding != null ? binding.actionBar : null;
        if (actionBar != null) {
            actionBar.setMiddleTitle(R.string.bm_beancard_details, "#000000");
        }

        binding = this.getBinding();
        actionBar = binding != null ? binding.actionBar : null;
        if (actionBar != null) {
            actionBar.setRightTitle(R.string.usage_record, "#000000");
        }

        binding = this.getBinding();
        actionBar = binding != null ? binding.actionBar : null;
        if (actionBar != null) {
            actionBar.setActionBarBackgroundColor("#ffffff");
        }

        binding = this.getBinding();
        actionBar = binding != null ? binding.actionBar : null;
        if (actionBar != null) {
            actionBar.setBackBtnResource(R.drawable.back_black);
        }

        binding = this.getBinding();
        actionBar = binding != null ? binding.actionBar : null;
        ImageButton backBtn;
        if (actionBar != null && (backBtn = actionBar.getBackBtn()) != null) {
            backBtn.setOnClickListener((v) -> {
                onBackClick(this, v);
            });
        }

        binding = this.getBinding();
        actionBar = binding != null ? binding.actionBar : null;
        TextView rightTitle;
        if (actionBar != null && (rightTitle = actionBar.getRightTitle()) != null) {
            rightTitle.setOnClickListener((v) -> {
                onUsageRecordClick(this, v);
            });
        }

    }

    private final void request() {
        // Starts from the common request parameters for this activity and adds relationId; a
        // missing extra is sent as an empty string rather than left out, so the key is always
        // present.
        Map<String, Object> param = RequestParams.getObjectParams(this);
        String relationIdExtra = this.getIntent().getStringExtra("relationId");
        String value = "";
        if (relationIdExtra != null) {
            value = relationIdExtra;
        }

        param.put("relationId", value);
        // No result is returned here; it arrives through the cardDetails LiveData handled in
        // observe.
        this.getViewMode().loadCardDetails(param);
    }

    /**
     * The click handlers are static and take the activity as an argument; the lambdas above pass
     * this.
     */
    public static final void onBackClick(BmCardDetailsActivity activity, View it) {
        activity.finish();
    }

    public static final void onUsageRecordClick(BmCardDetailsActivity activity, View it) {
        // Sends the relationId saved from the last bean, not the intent extra used by request.
        activity.startActivity((new Intent(activity, UseRecordsActivity.class)).putExtra("relationId", activity.relationId));
    }

    /**
     * Mirrors loadData: loading state first, then the same request.
     */
    public static final void onRetryClick(BmCardDetailsActivity activity, View it) {
        LoadService<?> service = activity.loadService;
        if (service != null) {
            service.showCallback(LoadingCallback.class);
        }

        activity.request();
    }

    public static final void onNoSuitableGameClick(BmCardDetailsActivity activity, BmCardBean bean, View it) {
        // Builds the page address from the H5 domain, a fixed path and the card id, so id 57 ends
        // in "?targetId=57&type=2".
        PageJumpRouter.jumpByUrl(activity, AppConfig.h5Domain + CommonConstants.Companion.getNoSuitableGameScope() + "?targetId=" + bean.getId() + "&type=2", null);
    }

    public static final void onSuitableGameClick(BmCardDetailsActivity activity, BmCardBean bean, View it) {
        // Same address layout as the no-suitable-game link, with the suitable-game path instead.
        PageJumpRouter.jumpByUrl(activity, AppConfig.h5Domain + CommonConstants.Companion.getSuitableGameScope() + "?targetId=" + bean.getId() + "&type=2", null);
    }
}
