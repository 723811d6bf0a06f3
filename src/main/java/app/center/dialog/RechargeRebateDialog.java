package app.center.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.bean.RebateDetailsEntity;
import com.torvenix.pellanix.basecommons.bean.RechargeRebateGradeEntity;

import e.y.a.l_2;

import app.ui.binding.RechargeRebateDialogBinding;
import app.center.adapter.RechargeRebateAdapter;
import app.util.ViewClickUtils;
import app.download.okhttp.CommonUtils;
import app.config.AppConfig;

import java.util.List;

import o.e3.x.l0;
import o.e3.x.n0;
import o.e3.x.w_2;
import o.i0;
import o.l2;

import s.d.a.d_2;
import s.d.a.e_2;

@i0(d1 = "\0@\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u001b2\u00020\u0001:\u0001\u001bB-\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\b\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u0012\f\u0010\b\u001a\b\u0012\u0004\u0012\u00020\n0\t\u00a2\u0006\u0002\u0010\u000bJ\u0012\u0010\u0018\u001a\u00020\n2\b\u0010\u0019\u001a\u0004\u0018\u00010\u001aH\u0014R\u001c\u0010\f\u001a\u0004\u0018\u00010\rX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000e\u0010\u000f\"\u0004\b\u0010\u0010\u0011R\u0014\u0010\b\u001a\b\u0012\u0004\u0012\u00020\n0\tX\u0082\u0004\u00a2\u0006\u0002\n\0R\u001c\u0010\u0012\u001a\u0004\u0018\u00010\u0013X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0014\u0010\u0015\"\u0004\b\u0016\u0010\u0017R\u0010\u0010\u0004\u001a\u0004\u0018\u00010\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u001c", d2 = {"Lcom/torvenix/pellanix/appcenter/ui/dialog/RechargeRebateDialog;",
        "Landroid/app/Dialog;", "context", "Landroid/content/Context;", "currencyStr", "", "rebateDetails",
        "Lcom/torvenix/pellanix/basecommons/bean/RebateDetailsEntity;", "applyRebate", "Lkotlin/Function0;", "",
        "(Landroid/content/Context;Ljava/lang/String;Lcom/torvenix/pellanix/basecommons/bean/RebateDetailsEntity;Lkotlin/jvm/functions/Function0;)V",
        "adapter", "Lcom/torvenix/pellanix/appcenter/ui/adapter/RechargeRebateAdapter;", "getAdapter",
        "()Lcom/torvenix/pellanix/appcenter/ui/adapter/RechargeRebateAdapter;", "setAdapter",
        "(Lcom/torvenix/pellanix/appcenter/ui/adapter/RechargeRebateAdapter;)V", "binding",
        "Lcom/torvenix/pellanix/appcenter/databinding/DialogRechargeRebateBinding;", "getBinding",
        "()Lcom/torvenix/pellanix/appcenter/databinding/DialogRechargeRebateBinding;", "setBinding",
        "(Lcom/torvenix/pellanix/appcenter/databinding/DialogRechargeRebateBinding;)V", "onCreate", "savedInstanceState",
        "Landroid/os/Bundle;", "Companion", "appCenter_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class RechargeRebateDialog
        extends Dialog {
    @e_2
    public RechargeRebateDialogBinding binding;
    @e_2
    public RechargeRebateAdapter adapter;
    public static final int FEATURE_NO_TITLE = 1;
    @d_2
    public static final Companion Companion = new Companion(null);

    @e_2
    public final String currencyStr;
    @d_2
    public final RebateDetailsEntity rebateDetails;
    @d_2
    public final o.e3.w.a<l2> applyRebate;
    public static final class Companion {
        public Companion() {
        }

        public Companion(w_2 marker) {
            this();
        }
    }

    public RechargeRebateDialog(@d_2 final Context context, @e_2 final String currencyStr, @d_2 final RebateDetailsEntity rebateDetails, @d_2 final o.e3.w.a<l2> applyRebate) {
        super(context);
        l0.e(context, "context");
        l0.e(rebateDetails, "rebateDetails");
        l0.e(applyRebate, "applyRebate");
        this.currencyStr = currencyStr;
        this.rebateDetails = rebateDetails;
        this.applyRebate = applyRebate;
    }

    @Override
    public void onCreate(@e_2 final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(FEATURE_NO_TITLE);
        if (this.getWindow() != null) {
            final Window window = this.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        final LayoutInflater from = LayoutInflater.from(this.getContext());
        RechargeRebateDialogBinding inflated;
        inflated = (this.binding = RechargeRebateDialogBinding.inflate(from, null, false));
        if (inflated != null) {
            final View root = inflated.getRoot();
            if (root != null) {
                this.setContentView(root);
            }
        }
        final Window window = this.getWindow();
        if (window != null) {
            window.setWindowAnimations(com.torvenix.pellanix.appcenter.R.style.IOSAnimStyle);
        }
        rebateGrade:
        {
            if (this.rebateDetails.getRechargeRebateGrade() != null) {
                final List<RechargeRebateGradeEntity> rechargeRebateGrade = this.rebateDetails.getRechargeRebateGrade();
                Integer size = null;
                if (rechargeRebateGrade != null) {
                    size = rechargeRebateGrade.size();
                }
                if (((size != null) ? size : AppConfig.EMPTY_COUNT) > AppConfig.EMPTY_COUNT) {
                    final RechargeRebateDialogBinding binding;
                    binding = this.binding;
                    LinearLayout rebateContainer = null;
                    if (binding != null) {
                        rebateContainer = binding.rebateContainer;
                    }
                    if (rebateContainer != null) {
                        rebateContainer.setVisibility(0);
                    }
                    final RechargeRebateDialogBinding binding2 = this.binding;
                    FrameLayout rebateScroll = null;
                    if (binding2 != null) {
                        rebateScroll = binding2.rebateScroll;
                    }
                    if (rebateScroll != null) {
                        rebateScroll.setVisibility(8);
                    }
                    this.adapter = new RechargeRebateAdapter(this.rebateDetails.getRechargeRebateGrade());
                    final RechargeRebateDialogBinding binding3 = this.binding;
                    if (binding3 != null) {
                        final RecyclerView rebateList = binding3.rebateList;
                        if (rebateList != null) {
                            final RecyclerView it = rebateList;
                            rebateList.setLayoutManager(new LinearLayoutManager(this.getContext()));
                            final Context context = this.getContext();
                            final l_2 divider = new RebateDividerDecoration(context);
                            final Drawable dividerDrawable = e.i.d.d_2.c(this.getContext(), com.torvenix.pellanix.appcenter.R.drawable.item_divider_bargain);
                            if (dividerDrawable != null) {
                                divider.setDrawable(dividerDrawable);
                                it.addItemDecoration(divider);
                            }
                            it.setHasFixedSize(true);
                            it.setAdapter(this.adapter);
                        }
                    }
                    break rebateGrade;
                }
            }
            final RechargeRebateDialogBinding binding2;
            binding2 = this.binding;
            LinearLayout container = null;
            if (binding2 != null) {
                container = binding2.rebateContainer;
            }
            if (container != null) {
                container.setVisibility(8);
            }
            final RechargeRebateDialogBinding binding4 = this.binding;
            FrameLayout scroll = null;
            if (binding4 != null) {
                scroll = binding4.rebateScroll;
            }
            if (scroll != null) {
                scroll.setVisibility(0);
            }
            final RechargeRebateDialogBinding binding5 = this.binding;
            TextView rebateTitle = null;
            if (binding5 != null) {
                rebateTitle = binding5.rebateTitle;
            }
            if (rebateTitle != null) {
                rebateTitle.setText(CommonUtils.instance.toSpanned(this.rebateDetails.getRechargeRebateText()));
            }
        }
        if (!TextUtils.isEmpty(currencyStr)) {
            final RechargeRebateDialogBinding binding6;
            binding6 = this.binding;
            TextView rebateButton = null;
            if (binding6 != null) {
                rebateButton = binding6.rebateButton;
            }
            if (rebateButton != null) {
                rebateButton.setText(currencyStr);
            }
            final RechargeRebateDialogBinding binding7 = this.binding;
            TextView rebateButton2 = null;
            if (binding7 != null) {
                rebateButton2 = binding7.rebateButton;
            }
            if (rebateButton2 != null) {
                rebateButton2.setVisibility(0);
            }
        }
        final RechargeRebateDialogBinding binding8 = this.binding;
        TextView note = null;
        if (binding8 != null) {
            note = binding8.rebateNote;
        }
        if (note != null) {
            note.setText(this.rebateDetails.getGainWayStr());
        }
        if (this.rebateDetails.getGainWay() == 1) {
            final RechargeRebateDialogBinding binding9 = this.binding;
            TextView titleText = null;
            if (binding9 != null) {
                titleText = binding9.titleText;
            }
            if (titleText != null) {
                titleText.setVisibility(0);
            }
            if (this.rebateDetails.getState() == 1) {
                final RechargeRebateDialogBinding binding10 = this.binding;
                TextView titleText2 = null;
                if (binding10 != null) {
                    titleText2 = binding10.titleText;
                }
                if (titleText2 != null) {
                    titleText2.setBackground(e.i.d.d_2.c(this.getContext(), com.torvenix.pellanix.appcenter.R.drawable.can_apply_bg));
                }
                final RechargeRebateDialogBinding binding11 = this.binding;
                View bottomDivider = null;
                if (binding11 != null) {
                    bottomDivider = binding11.bottomDivider;
                }
                if (bottomDivider != null) {
                    bottomDivider.setVisibility(0);
                }
            }
            else {
                final RechargeRebateDialogBinding binding12 = this.binding;
                TextView titleText3 = null;
                if (binding12 != null) {
                    titleText3 = binding12.titleText;
                }
                if (titleText3 != null) {
                    titleText3.setBackground(e.i.d.d_2.c(this.getContext(), com.torvenix.pellanix.appcenter.R.drawable.no_can_apply_bg));
                }
                final RechargeRebateDialogBinding binding13 = this.binding;
                View bottomDivider2 = null;
                if (binding13 != null) {
                    bottomDivider2 = binding13.bottomDivider;
                }
                if (bottomDivider2 != null) {
                    bottomDivider2.setVisibility(8);
                }
            }
        }
        else {
            final RechargeRebateDialogBinding binding14 = this.binding;
            TextView titleText4 = null;
            if (binding14 != null) {
                titleText4 = binding14.titleText;
            }
            if (titleText4 != null) {
                titleText4.setVisibility(8);
            }
            final RechargeRebateDialogBinding binding15 = this.binding;
            View bottomDivider3 = null;
            if (binding15 != null) {
                bottomDivider3 = binding15.bottomDivider;
            }
            if (bottomDivider3 != null) {
                bottomDivider3.setVisibility(8);
            }
        }
        final RechargeRebateDialogBinding binding16 = this.binding;
        TextView rebateTip = null;
        if (binding16 != null) {
            rebateTip = binding16.rebateTip;
        }
        if (rebateTip != null) {
            rebateTip.setText(this.rebateDetails.getRechargeRuleText());
        }
        if (this.rebateDetails.getContainWeekendRebateFlag() == AppConfig.FLAG_ENABLED) {
            final RechargeRebateDialogBinding binding17 = this.binding;
            View topDivider = null;
            if (binding17 != null) {
                topDivider = binding17.topDivider;
            }
            if (topDivider != null) {
                topDivider.setVisibility(0);
            }
            final RechargeRebateDialogBinding binding18 = this.binding;
            TextView rebateCount = null;
            if (binding18 != null) {
                rebateCount = binding18.rebateCount;
            }
            if (rebateCount != null) {
                rebateCount.setVisibility(0);
            }
        }
        else {
            final RechargeRebateDialogBinding binding19 = this.binding;
            View topDivider2 = null;
            if (binding19 != null) {
                topDivider2 = binding19.topDivider;
            }
            if (topDivider2 != null) {
                topDivider2.setVisibility(8);
            }
            final RechargeRebateDialogBinding binding20 = this.binding;
            TextView rebateCount2 = null;
            if (binding20 != null) {
                rebateCount2 = binding20.rebateCount;
            }
            if (rebateCount2 != null) {
                rebateCount2.setVisibility(8);
            }
        }
        if (this.rebateDetails.getContainFestivalRebateFlag() == AppConfig.FLAG_ENABLED) {
            final RechargeRebateDialogBinding binding21 = this.binding;
            View rightDivider = null;
            if (binding21 != null) {
                rightDivider = binding21.rightDivider;
            }
            if (rightDivider != null) {
                rightDivider.setVisibility(0);
            }
            final RechargeRebateDialogBinding binding22 = this.binding;
            TextView rebateDesc = null;
            if (binding22 != null) {
                rebateDesc = binding22.rebateDesc;
            }
            if (rebateDesc != null) {
                rebateDesc.setVisibility(0);
            }
        }
        else {
            final RechargeRebateDialogBinding binding23 = this.binding;
            View rightDivider2 = null;
            if (binding23 != null) {
                rightDivider2 = binding23.rightDivider;
            }
            if (rightDivider2 != null) {
                rightDivider2.setVisibility(8);
            }
            final RechargeRebateDialogBinding binding24 = this.binding;
            TextView rebateDesc2 = null;
            if (binding24 != null) {
                rebateDesc2 = binding24.rebateDesc;
            }
            if (rebateDesc2 != null) {
                rebateDesc2.setVisibility(8);
            }
        }
        final RechargeRebateDialogBinding binding25 = this.binding;
        ImageView icon = null;
        if (binding25 != null) {
            icon = binding25.icon;
        }
        if (icon != null) {
            final ImageView imageView = icon;
            // Closes the dialog.
            final class DismissClick extends n0 implements o.e3.w.l_2 {
                public final void onClick(@d_2 View it) {
                    l0.e(it, "it");
                    RechargeRebateDialog.this.dismiss();
                }

                @Override
                public Object invoke(Object view) {
                    onClick((View) view);
                    return l2.a;
                }

                public DismissClick() {
                    super(1);
                }
            }
            ViewClickUtils.throttleClick(imageView, 0L, new DismissClick(), 1, null);
        }
        final RechargeRebateDialogBinding binding26 = this.binding;
        TextView titleText5 = null;
        if (binding26 != null) {
            titleText5 = binding26.titleText;
        }
        if (titleText5 != null) {
            final TextView textView = titleText5;
            // Applies for the rebate only while its state allows it.
            final class ApplyClick extends n0 implements o.e3.w.l_2 {
                public final void onClick(@d_2 View it) {
                    l0.e(it, "it");
                    if (RechargeRebateDialog.this.rebateDetails.getState() == 1) {
                        RechargeRebateDialog.this.applyRebate.invoke();
                    }
                }

                @Override
                public Object invoke(Object view) {
                    onClick((View) view);
                    return l2.a;
                }

                public ApplyClick() {
                    super(1);
                }
            }
            ViewClickUtils.throttleClick(textView, 0L, new ApplyClick(), 1, null);
        }
    }

    public final void setBinding(@e_2 RechargeRebateDialogBinding binding) {
        this.binding = binding;
    }

    @e_2
    public final RechargeRebateDialogBinding getBinding() {
        return binding;
    }

    @e_2
    public final RechargeRebateAdapter getAdapter() {
        return adapter;
    }

    public final void setAdapter(@e_2 RechargeRebateAdapter adapter) {
        this.adapter = adapter;
    }
}
