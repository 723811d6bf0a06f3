/*
 * Shows the details of one voucher. It reads a relation id and a flag from the launching intent,
 * asks the view model for the details, and fills the screen when its LiveData emits. A LoadSir
 * service wraps layoutVoucherUser and switches between loading, success, no-network and error
 * states, and its retry click sends the same request again. Most result fields set both a text and
 * the visibility of their row, so an empty value hides the row instead of showing a blank. The
 * suitable-game link is chosen from the bean's scope, scene and discount codes, and it opens an H5
 * page keyed by the voucher id.
 */
package com.torvenix.pellanix.usercenter.ui.activity.cashflow;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import androidx.lifecycle.LiveData;

import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import app.common.constant.CommonConstants;
import app.util.PageJumpRouter;
import app.ui.util.RequestParams;
import app.core.base.config.AppConfig;
import app.download.okhttp.CommonUtils;
import app.download.okhttp.NetworkUtils;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponDetailsBean;
import app.usercenter.binding.ActivityVoucherDetailsBinding;
import app.usercenter.cashflow2.VoucherDetailsVM;
import app.ui.callback.ErrorCallback;
import app.ui.callback.LoadingCallback;
import app.ui.callback.NoNetworkCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VoucherDetailsActivity extends BmBaseActivity<ActivityVoucherDetailsBinding> {
    /**
     * Null until initViewModel assigns it. While it is null, request sends nothing and observe
     * registers no observer.
     */
    @Nullable
    private VoucherDetailsVM viewMode;
    /**
     * Built at most once, because initView skips registration when it is already set. Every state
     * switch checks it for null first.
     */
    @Nullable
    private LoadService<?> loadService;

    /**
     * Returns early when the binding or its action bar is missing, so no title, colours or back
     * handler are applied. The back button only finishes this activity.
     */
    private void initActionBar() {
        ActivityVoucherDetailsBinding binding = getBinding();
        if (binding == null || binding.actionBar == null) {
            return;
        }
        binding.actionBar.setMiddleTitle(R.string.voucher_details, "#000000");
        binding.actionBar.setActionBarBackgroundColor("#ffffff");
        binding.actionBar.setBackBtnResource(R.drawable.back_black);
        ImageButton backBtn = binding.actionBar.getBackBtn();
        if (backBtn != null) {
            backBtn.setOnClickListener(v -> finish());
        }
    }

    @Override
    public void initView() {
        initActionBar();
        if (loadService == null) {
            ActivityVoucherDetailsBinding binding = getBinding();
            // A null binding passes null as the wrapped view. The retry callback shows the loading
            // state before requesting again, so a tap on the error or no-network page returns to
            // the spinner until the next result arrives.
            loadService = LoadSir.getDefault().register(binding != null ? binding.layoutVoucherUser : null, v -> {
                if (loadService != null) loadService.showCallback(LoadingCallback.class);
                request();
            });
        }
    }

    private void request() {
        // The shared parameter map gets relationId and flag from the intent. A missing extra
        // becomes an empty string rather than null, so both keys are always present in the
        // request.
        Map<String, Object> map = RequestParams.getObjectParams(this);
        String relationId = getIntent().getStringExtra("relationId");
        map.put("relationId", relationId == null ? "" : relationId);
        String flag = getIntent().getStringExtra("flag");
        map.put("flag", flag == null ? "" : flag);
        // Skipped when viewMode is null, so neither loadData nor a retry sends anything in that
        // case.
        if (null != viewMode) viewMode.voucherDetails(map);
    }

    @Override
    public void initViewModel() {
        viewMode = getActivityViewModel(VoucherDetailsVM.class);
    }

    @Override
    public void loadData() {
        // Same order as the retry path in initView: show the loading state first, then request.
        if (loadService != null) loadService.showCallback(LoadingCallback.class);
        request();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void observe() {
        if (viewMode != null) {
            // A null LiveData leaves the screen without an observer, so it never leaves the
            // loading state.
            LiveData<CashCouponDetailsBean> couponDetails = viewMode.getCouponDetails();
            if (couponDetails == null) {
                return;
            }
            // A null bean means failure. Without a network the no-network page is shown, otherwise
            // the error page. A non-null bean first clears the loading overlay, and then the
            // fields are filled.
            couponDetails.observe(this, bean -> {
                if (bean != null) {
                    if (loadService != null) loadService.showSuccess();
                    ActivityVoucherDetailsBinding binding = getBinding();
                    if (binding != null) {
                        //代金券
                        if (binding.tvVoucherCode != null)
                            binding.tvVoucherCode.setText(bean.getName());
                        if (binding.tvVoucherRemark != null) {
                            // useCondition is compared as text with "0". For example, 0 leaves the
                            // remark empty, while any other value such as 100 shows
                            // requirementAmountStr.
                            binding.tvVoucherRemark.setText(TextUtils.equals("0", String.valueOf(bean.getUseCondition())) ? "" : bean.getRequirementAmountStr());
                        }
                        if (binding.tvVoucherDesc != null) {
                            // An empty scope string sets plain empty text, so toSpanned only ever
                            // gets a non-empty value here.
                            binding.tvVoucherDesc.setText(TextUtils.isEmpty(bean.getSuitScopeStr()) ? "" :
                                    CommonUtils.INSTANCE.toSpanned(bean.getSuitScopeStr()));
                        }
                        // rlTop and rlBottom follow the face amount together. Both are shown, with
                        // a ¥ prefix on the amount, when it is present, and both are hidden when
                        // it is empty.
                        if (!TextUtils.isEmpty(bean.getFaceAmountStr())) {
                            if (binding.rlBottom != null)
                                binding.rlBottom.setVisibility(View.VISIBLE);
                            if (binding.rlTop != null)
                                binding.rlTop.setVisibility(View.VISIBLE);
                            if (binding.tvVoucherNo != null)
                                binding.tvVoucherNo.setText("¥" + bean.getFaceAmountStr());
                        } else {
                            if (binding.rlBottom != null) binding.rlBottom.setVisibility(View.GONE);
                            if (binding.rlTop != null) binding.rlTop.setVisibility(View.GONE);
                        }
                        // The validity row needs both ends. Each string is parsed with yyyy-MM-dd
                        // HH:mm:ss and shown again as yyyy/MM/dd joined by a hyphen. An end that
                        // fails to parse becomes -1 milliseconds and is still formatted.
                        if (!TextUtils.isEmpty(bean.getValidStartTime()) && !TextUtils.isEmpty(bean.getValidEndTime())) {
                            if (binding.layoutVoucherRemark != null)
                                binding.layoutVoucherRemark.setVisibility(View.VISIBLE);
                            if (binding.tvVoucherUser != null) {
                                binding.tvVoucherUser.setText(getDateTimeFromMillisecondFive(timeStrToSecond(bean.getValidStartTime())) +
                                        "-" + getDateTimeFromMillisecondFive(timeStrToSecond(bean.getValidEndTime())));
                            }
                        } else {
                            if (binding.layoutVoucherRemark != null)
                                binding.layoutVoucherRemark.setVisibility(View.GONE);
                        }

                        //领取时间
                        if (TextUtils.isEmpty(bean.getCreateTime())) {
                            // The claim-time row shows createTime verbatim, with no reformatting,
                            // unlike the validity dates above.
                            if (binding.layoutVoucherNo != null)
                                binding.layoutVoucherNo.setVisibility(View.GONE);
                        } else {
                            if (binding.layoutVoucherNo != null)
                                binding.layoutVoucherNo.setVisibility(View.VISIBLE);
                            if (binding.tvVoucherTime != null)
                                binding.tvVoucherTime.setText(bean.getCreateTime());
                        }

                        //使用门槛
                        if (bean.getUseCondition() == AppConfig.NO_USE_CONDITION) {
                            // This row compares with AppConfig.NO_USE_CONDITION, whereas the
                            // remark above compares with "0". When the two differ, the row and the
                            // remark can disagree.
                            if (binding.layoutVoucherType != null) {
                                binding.layoutVoucherType.setVisibility(View.GONE);
                            }
                        } else {
                            if (binding.layoutVoucherType != null) {
                                binding.layoutVoucherType.setVisibility(View.VISIBLE);
                            }

                            if (binding.tvVoucherAction != null) {
                                binding.tvVoucherAction.setText(bean.getRequirementAmountStr());
                            }
                        }

                        //适用范围
                        if (TextUtils.isEmpty(bean.getSuitScopeStr())) {
                            // The scope text appears twice, in tvVoucherDesc above and in
                            // tvVoucherStatus here, and both are rendered through toSpanned.
                            if (binding.layoutVoucherAmount != null) {
                                binding.layoutVoucherAmount.setVisibility(View.GONE);
                            }
                        } else {
                            if (binding.layoutVoucherAmount != null) {
                                binding.layoutVoucherAmount.setVisibility(View.VISIBLE);
                            }
                            if (binding.tvVoucherStatus != null)
                                binding.tvVoucherStatus.setText(CommonUtils.INSTANCE.toSpanned(bean.getSuitScopeStr()));
                        }

                        //代金券类型
                        if (TextUtils.isEmpty(bean.getSource())) {
                            // The source text is shown as received.
                            if (binding.layoutVoucherStatus != null)
                                binding.layoutVoucherStatus.setVisibility(View.GONE);
                        } else {
                            if (binding.layoutVoucherStatus != null)
                                binding.layoutVoucherStatus.setVisibility(View.VISIBLE);
                            if (binding.tvVoucherType != null)
                                binding.tvVoucherType.setText(bean.getSource());
                        }

                        //使用说明
                        if (TextUtils.isEmpty(bean.getIntroduce())) {
                            if (binding.layoutVoucherTime != null)
                                binding.layoutVoucherTime.setVisibility(View.GONE);
                        } else {
                            if (binding.layoutVoucherTime != null)
                                binding.layoutVoucherTime.setVisibility(View.VISIBLE);
                            if (binding.tvVoucherAmount != null) {
                                // The text is read again here. Every occurrence of one fixed
                                // currency label is replaced with another, case-sensitively
                                // because ignoreCase is false, and then the result is rendered as
                                // spanned text.
                                String introduce = bean.getIntroduce();
                                binding.tvVoucherAmount.setText(CommonUtils.INSTANCE.toSpanned(
                                        introduce != null ? StringsKt.replace(introduce, "八门币", "平台币", false) : null
                                ));
                            }
                        }

                        //查看游戏
                        if (bean.getSuitScope() == 3 || bean.getSuitDiscount() ==
                                2) {
                            // Reached when suitScope is 3 or suitDiscount is 2. This test runs
                            // before every scope check below, so scope 2 with discount 2 still
                            // hides the link.
                            if (binding.tvSuitableGame != null) {
                                binding.tvSuitableGame.setVisibility(View.GONE);
                            }
                        } else if (bean.getSuitScope() == 2) {
                            // With scope 2, scene 3 hides the link. Any other scene shows the
                            // suitable_game text and links to the suitable-game scope page.
                            if (bean.getSuitScene() == 3) {
                                if (binding.tvSuitableGame != null) {
                                    binding.tvSuitableGame.setVisibility(View.GONE);
                                }
                            } else {
                                if (binding.tvSuitableGame != null) {
                                    binding.tvSuitableGame.setVisibility(View.VISIBLE);
                                    binding.tvSuitableGame.setText(getString(R.string.suitable_game));
                                }
                                if (binding.tvSuitableGame != null) {
                                    binding.tvSuitableGame.setOnClickListener(v -> {
                                        // The URL is h5Domain plus the scope path plus
                                        // ?targetId=<voucher id>&type=3. The lambda captures this
                                        // bean, and a later emission that reaches this branch
                                        // replaces the listener.
                                        PageJumpRouter.jumpByUrl(this, AppConfig.h5Domain + CommonConstants.Companion.getSuitableGameScope() +
                                                "?targetId=" + bean.getId() + "&type=3", null);
                                    });
                                }
                            }
                        } else if (bean.getSuitScope() == 4) {
                            // With scope 4, scene 0 hides the link. Any other scene shows
                            // no_suitable_game and links to the not-suitable scope page.
                            if (bean.getSuitScene() == 0) {
                                if (binding.tvSuitableGame != null) {
                                    binding.tvSuitableGame.setVisibility(View.GONE);
                                }
                            } else {
                                if (binding.tvSuitableGame != null) {
                                    binding.tvSuitableGame.setVisibility(View.VISIBLE);
                                    binding.tvSuitableGame.setText(getString(R.string.no_suitable_game));
                                }
                                if (binding.tvSuitableGame != null) {
                                    binding.tvSuitableGame.setOnClickListener(v -> {
                                        PageJumpRouter.jumpByUrl(this, AppConfig.h5Domain + CommonConstants.Companion.getNoSuitableGameScope() +
                                                "?targetId=" + bean.getId() + "&type=3", null);
                                    });
                                }
                            }
                        } else {
                            // Any scope not matched above shows no_suitable_game with the
                            // not-suitable link, whatever its scene.
                            if (binding.tvSuitableGame != null) {
                                binding.tvSuitableGame.setVisibility(View.VISIBLE);
                                binding.tvSuitableGame.setText(getString(R.string.no_suitable_game));
                            }
                            if (binding.tvSuitableGame != null) {
                                binding.tvSuitableGame.setOnClickListener(v -> {
                                    PageJumpRouter.jumpByUrl(this, AppConfig.h5Domain + CommonConstants.Companion.getNoSuitableGameScope() +
                                            "?targetId=" + bean.getId() + "&type=3", null);
                                });
                            }
                        }
                    }
                } else {
                    if (!NetworkUtils.NetworkStatus.isNetworkAvailable()) {
                        if (loadService != null) loadService.showCallback(NoNetworkCallback.class);
                    } else {
                        if (loadService != null) loadService.showCallback(ErrorCallback.class);
                    }
                }
            });
        }
    }

    /**
     * Returns epoch milliseconds from Date.getTime, not seconds. Any exception during parsing is
     * printed and gives -1. A new formatter is built on each call and parses in the default time
     * zone.
     */
    private long timeStrToSecond(String time) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = dateFormat.parse(time);
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Formats epoch milliseconds as year/month/day in the default time zone and locale, dropping
     * the time of day.
     */
    private String getDateTimeFromMillisecondFive(long millSec) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        Date date = new Date(millSec);
        return dateFormat.format(date);
    }

    @NotNull
    @Override
    public Integer getLayoutId() {
        // Inflated as the binding's layout, which holds every view referenced in observe.
        return R.layout.activity_voucher_details;
    }

    @NotNull
    @Override
    public String getClassName() {
        // Returns the same localized voucher_details string that initActionBar sets as the title.
        return getString(R.string.voucher_details);
    }
}
