/*
 * Shows recharge rebate details in a title-less dialog and lets the user trigger a rebate
 * application through a callback. All setup happens in onCreate: it inflates the binding, then
 * chooses between a list of rebate grades and a rich-text fallback. It then fills the note and
 * rule texts and toggles the apply title and the dividers from gain-way, state and flag values on
 * the details entity. Every view access goes through the nullable binding field, so a missing
 * binding silently skips that step. Taps are throttled to one per 400ms; applying only calls the
 * supplied callback, and the dialog neither dismisses itself nor updates after it.
 */
package app.center.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.bean.RebateDetailsEntity;
import com.torvenix.pellanix.basecommons.bean.RechargeRebateGradeEntity;

import app.ui.binding.RechargeRebateDialogBinding;
import app.center.adapter.RechargeRebateAdapter;
import app.util.ViewClickUtils;
import app.download.okhttp.CommonUtils;
import app.core.base.config.AppConfig;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RechargeRebateDialog
        extends Dialog {
    /**
     * Null until onCreate inflates it; each use null-checks it, so replacing it through setBinding
     * only changes which views later reads reach, not the content view already set.
     */
    @Nullable
    public RechargeRebateDialogBinding binding;
    /**
     * Created only when the grade list is shown; stays null in the text fallback.
     */
    @Nullable
    public RechargeRebateAdapter adapter;
    /**
     * Same value as Window.FEATURE_NO_TITLE.
     */
    public static final int FEATURE_NO_TITLE = 1;
    /**
     * Holds no members; it only mirrors a Kotlin companion object.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Label for the rebate button; null or empty leaves the button as the layout defines it.
     */
    @Nullable
    public final String currencyStr;
    /**
     * Read in onCreate to build the views and again on each title tap, so the apply check sees the
     * state at tap time.
     */
    @NotNull
    public final RebateDetailsEntity rebateDetails;
    /**
     * Called with no arguments when the user applies; the dialog itself stays open.
     */
    @NotNull
    public final Function0<Unit> applyRebate;
    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Context, details and callback are checked and fail fast when null; currencyStr may be null.
     */
    public RechargeRebateDialog(@NotNull final Context context, @Nullable final String currencyStr, @NotNull final RebateDetailsEntity rebateDetails, @NotNull final Function0<Unit> applyRebate) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(rebateDetails, "rebateDetails");
        Intrinsics.checkNotNullParameter(applyRebate, "applyRebate");
        this.currencyStr = currencyStr;
        this.rebateDetails = rebateDetails;
        this.applyRebate = applyRebate;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since the window rejects feature requests once content
        // has been added.
        this.requestWindowFeature(FEATURE_NO_TITLE);
        if (this.getWindow() != null) {
            final Window window = this.getWindow();
            if (window != null) {
                // A transparent window background lets the layout's own shape show instead of the
                // default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        final LayoutInflater from = LayoutInflater.from(this.getContext());
        RechargeRebateDialogBinding inflated;
        // Inflated with no parent and not attached; its root becomes the content view only if
        // inflation produced a binding.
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
        // Labeled block: the grade-list branch ends with break, so the text fallback after the if
        // runs only when the list is null or its size is not above AppConfig.EMPTY_COUNT.
        rebateGrade:
        {
            if (this.rebateDetails.getRechargeRebateGrade() != null) {
                final List<RechargeRebateGradeEntity> rechargeRebateGrade = this.rebateDetails.getRechargeRebateGrade();
                // A null list leaves size null, which is replaced by EMPTY_COUNT and so fails the
                // greater-than test.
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
                        // List mode shows the container holding the RecyclerView and hides the
                        // scroll area used for the text fallback.
                        rebateContainer.setVisibility(View.VISIBLE);
                    }
                    final RechargeRebateDialogBinding binding2 = this.binding;
                    FrameLayout rebateScroll = null;
                    if (binding2 != null) {
                        rebateScroll = binding2.rebateScroll;
                    }
                    if (rebateScroll != null) {
                        rebateScroll.setVisibility(View.GONE);
                    }
                    // The adapter is built from a fresh call to the getter, not from the local
                    // list checked above.
                    this.adapter = new RechargeRebateAdapter(this.rebateDetails.getRechargeRebateGrade());
                    final RechargeRebateDialogBinding binding3 = this.binding;
                    if (binding3 != null) {
                        final RecyclerView rebateList = binding3.rebateList;
                        if (rebateList != null) {
                            final RecyclerView it = rebateList;
                            rebateList.setLayoutManager(new LinearLayoutManager(this.getContext()));
                            final Context context = this.getContext();
                            final DividerItemDecoration divider = new RebateDividerDecoration(context);
                            // The custom decoration is added only if this drawable resolves;
                            // otherwise the list has no dividers, though the decoration object is
                            // still created.
                            final Drawable dividerDrawable = ContextCompat.getDrawable(this.getContext(), com.torvenix.pellanix.appcenter.R.drawable.item_divider_bargain);
                            if (dividerDrawable != null) {
                                divider.setDrawable(dividerDrawable);
                                it.addItemDecoration(divider);
                            }
                            // Declares that adapter changes never resize the RecyclerView itself,
                            // letting it skip relayout on content changes.
                            it.setHasFixedSize(true);
                            it.setAdapter(this.adapter);
                        }
                    }
                    break rebateGrade;
                }
            }
            // Fallback mode: hides the list container, shows the scroll area and puts the rebate
            // text in the title.
            final RechargeRebateDialogBinding binding2;
            binding2 = this.binding;
            LinearLayout container = null;
            if (binding2 != null) {
                container = binding2.rebateContainer;
            }
            if (container != null) {
                container.setVisibility(View.GONE);
            }
            final RechargeRebateDialogBinding binding4 = this.binding;
            FrameLayout scroll = null;
            if (binding4 != null) {
                scroll = binding4.rebateScroll;
            }
            if (scroll != null) {
                scroll.setVisibility(View.VISIBLE);
            }
            final RechargeRebateDialogBinding binding5 = this.binding;
            TextView rebateTitle = null;
            if (binding5 != null) {
                rebateTitle = binding5.rebateTitle;
            }
            if (rebateTitle != null) {
                // The raw rebate text is passed through CommonUtils.toSpanned so the title shows
                // it as styled text.
                rebateTitle.setText(CommonUtils.INSTANCE.toSpanned(this.rebateDetails.getRechargeRebateText()));
            }
        }
        // Reads the field, since onCreate has no parameter of this name; the button is shown and
        // labeled only for a non-empty string.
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
                rebateButton2.setVisibility(View.VISIBLE);
            }
        }
        final RechargeRebateDialogBinding binding8 = this.binding;
        TextView note = null;
        if (binding8 != null) {
            note = binding8.rebateNote;
        }
        if (note != null) {
            // The note always shows getGainWayStr, whatever the gain way.
            note.setText(this.rebateDetails.getGainWayStr());
        }
        // Gain way 1 shows the title as an apply control; state 1 gives it the can-apply
        // background and shows the bottom divider, any other state the no-apply background with
        // the divider hidden.
        if (this.rebateDetails.getGainWay() == 1) {
            final RechargeRebateDialogBinding binding9 = this.binding;
            TextView titleText = null;
            if (binding9 != null) {
                titleText = binding9.titleText;
            }
            if (titleText != null) {
                titleText.setVisibility(View.VISIBLE);
            }
            if (this.rebateDetails.getState() == 1) {
                final RechargeRebateDialogBinding binding10 = this.binding;
                TextView titleText2 = null;
                if (binding10 != null) {
                    titleText2 = binding10.titleText;
                }
                if (titleText2 != null) {
                    titleText2.setBackground(ContextCompat.getDrawable(this.getContext(), com.torvenix.pellanix.appcenter.R.drawable.can_apply_bg));
                }
                final RechargeRebateDialogBinding binding11 = this.binding;
                View bottomDivider = null;
                if (binding11 != null) {
                    bottomDivider = binding11.bottomDivider;
                }
                if (bottomDivider != null) {
                    bottomDivider.setVisibility(View.VISIBLE);
                }
            }
            else {
                final RechargeRebateDialogBinding binding12 = this.binding;
                TextView titleText3 = null;
                if (binding12 != null) {
                    titleText3 = binding12.titleText;
                }
                if (titleText3 != null) {
                    titleText3.setBackground(ContextCompat.getDrawable(this.getContext(), com.torvenix.pellanix.appcenter.R.drawable.no_can_apply_bg));
                }
                final RechargeRebateDialogBinding binding13 = this.binding;
                View bottomDivider2 = null;
                if (binding13 != null) {
                    bottomDivider2 = binding13.bottomDivider;
                }
                if (bottomDivider2 != null) {
                    bottomDivider2.setVisibility(View.GONE);
                }
            }
        }
        else {
            // For any gain way other than 1 the apply title and bottom divider are both hidden.
            final RechargeRebateDialogBinding binding14 = this.binding;
            TextView titleText4 = null;
            if (binding14 != null) {
                titleText4 = binding14.titleText;
            }
            if (titleText4 != null) {
                titleText4.setVisibility(View.GONE);
            }
            final RechargeRebateDialogBinding binding15 = this.binding;
            View bottomDivider3 = null;
            if (binding15 != null) {
                bottomDivider3 = binding15.bottomDivider;
            }
            if (bottomDivider3 != null) {
                bottomDivider3.setVisibility(View.GONE);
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
        // The weekend flag toggles the top divider and the rebate count together.
        if (this.rebateDetails.getContainWeekendRebateFlag() == AppConfig.FLAG_ENABLED) {
            final RechargeRebateDialogBinding binding17 = this.binding;
            View topDivider = null;
            if (binding17 != null) {
                topDivider = binding17.topDivider;
            }
            if (topDivider != null) {
                topDivider.setVisibility(View.VISIBLE);
            }
            final RechargeRebateDialogBinding binding18 = this.binding;
            TextView rebateCount = null;
            if (binding18 != null) {
                rebateCount = binding18.rebateCount;
            }
            if (rebateCount != null) {
                rebateCount.setVisibility(View.VISIBLE);
            }
        }
        else {
            final RechargeRebateDialogBinding binding19 = this.binding;
            View topDivider2 = null;
            if (binding19 != null) {
                topDivider2 = binding19.topDivider;
            }
            if (topDivider2 != null) {
                topDivider2.setVisibility(View.GONE);
            }
            final RechargeRebateDialogBinding binding20 = this.binding;
            TextView rebateCount2 = null;
            if (binding20 != null) {
                rebateCount2 = binding20.rebateCount;
            }
            if (rebateCount2 != null) {
                rebateCount2.setVisibility(View.GONE);
            }
        }
        // The festival flag toggles the right divider and the description together.
        if (this.rebateDetails.getContainFestivalRebateFlag() == AppConfig.FLAG_ENABLED) {
            final RechargeRebateDialogBinding binding21 = this.binding;
            View rightDivider = null;
            if (binding21 != null) {
                rightDivider = binding21.rightDivider;
            }
            if (rightDivider != null) {
                rightDivider.setVisibility(View.VISIBLE);
            }
            final RechargeRebateDialogBinding binding22 = this.binding;
            TextView rebateDesc = null;
            if (binding22 != null) {
                rebateDesc = binding22.rebateDesc;
            }
            if (rebateDesc != null) {
                rebateDesc.setVisibility(View.VISIBLE);
            }
        }
        else {
            final RechargeRebateDialogBinding binding23 = this.binding;
            View rightDivider2 = null;
            if (binding23 != null) {
                rightDivider2 = binding23.rightDivider;
            }
            if (rightDivider2 != null) {
                rightDivider2.setVisibility(View.GONE);
            }
            final RechargeRebateDialogBinding binding24 = this.binding;
            TextView rebateDesc2 = null;
            if (binding24 != null) {
                rebateDesc2 = binding24.rebateDesc;
            }
            if (rebateDesc2 != null) {
                rebateDesc2.setVisibility(View.GONE);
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
            final class DismissClick extends Lambda implements Function1 {
                /**
                 * Dismisses on any tap of the icon, with no check on rebate state.
                 */
                public final void onClick(@NotNull View it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    RechargeRebateDialog.this.dismiss();
                }

                @Override
                public Object invoke(Object view) {
                    // Bridges the Function1 call from ViewClickUtils to onClick and returns Unit.
                    onClick((View) view);
                    return Unit.INSTANCE;
                }

                public DismissClick() {
                    super(1);
                }
            }
            // 400ms is passed as the minimum gap between accepted taps, so fast repeated taps
            // count once.
            ViewClickUtils.clickNoRepeat(imageView, 400L, new DismissClick());
        }
        final RechargeRebateDialogBinding binding26 = this.binding;
        TextView titleText5 = null;
        if (binding26 != null) {
            titleText5 = binding26.titleText;
        }
        if (titleText5 != null) {
            final TextView textView = titleText5;
            // Applies for the rebate only while its state allows it.
            final class ApplyClick extends Lambda implements Function1 {
                public final void onClick(@NotNull View it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // State is checked at tap time, so a tap while the state is not 1 does
                    // nothing; a gain way other than 1 hides the title, but a tap is still
                    // filtered the same way.
                    if (RechargeRebateDialog.this.rebateDetails.getState() == 1) {
                        RechargeRebateDialog.this.applyRebate.invoke();
                    }
                }

                @Override
                public Object invoke(Object view) {
                    onClick((View) view);
                    return Unit.INSTANCE;
                }

                public ApplyClick() {
                    super(1);
                }
            }
            // Same 400ms throttle as the close icon, so a double tap cannot fire applyRebate twice
            // within that gap.
            ViewClickUtils.clickNoRepeat(textView, 400L, new ApplyClick());
        }
    }

    /**
     * Only replaces the reference; onCreate has already used the previous binding for the content
     * view and listeners.
     */
    public final void setBinding(@Nullable RechargeRebateDialogBinding binding) {
        this.binding = binding;
    }

    @Nullable
    public final RechargeRebateDialogBinding getBinding() {
        return binding;
    }

    @Nullable
    public final RechargeRebateAdapter getAdapter() {
        return adapter;
    }

    /**
     * Replacing the adapter here does not attach it to the RecyclerView, which keeps the one set
     * in onCreate.
     */
    public final void setAdapter(@Nullable RechargeRebateAdapter adapter) {
        this.adapter = adapter;
    }
}
