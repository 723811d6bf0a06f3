/*
 * Holds the found views of the notification settings page for a binding subclass, which passes
 * them in through the constructor once the layout has been mapped. All fields are final and set
 * only there, so each keeps the same view for the binding's life. No data variables are declared
 * here, so any binding logic lives in the subclass.
 */
package app.usercenter.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.ToggleButton;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

/**
 * Holds the views of activity_enable_at_verify: the action bar and three rows (SMS verification
 * for trades, price-reduction and bargaining messages), each with its text and toggle.
 */
public abstract class NotifySettingBindingBase extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final RelativeLayout rlCommodityBargainingMessage;
    @NonNull
    public final RelativeLayout rlCommodityPriceReductionMessage;
    @NonNull
    public final RelativeLayout rlSmsVerificationForRecall;
    @NonNull
    public final ToggleButton swPhoneNumberCheck;
    @NonNull
    public final ToggleButton tbBargainingCheck;
    @NonNull
    public final ToggleButton tbPriceReductionCheck;
    @NonNull
    public final TextView tvCommodityBargainingMessage;
    @NonNull
    public final TextView tvCommodityPriceReductionMessage;
    @NonNull
    public final TextView tvSmsVerificationForRecall;
    @NonNull
    public final TextView tvTransactionSmsNotification;

    /**
     * Parameters arrive in a fixed order that the subclass must follow when casting its mapped
     * views. Several share a type: three RelativeLayouts, three ToggleButtons and four TextViews.
     * Swapping two of the same type still compiles but wires a row's text or toggle to the wrong
     * view. localFieldCount is passed on to ViewDataBinding and sets how many observable fields
     * the subclass may register.
     */
    protected NotifySettingBindingBase(Object bindingComponent, View root, int localFieldCount,
            BamenActionBar actionBar, RelativeLayout rlCommodityBargainingMessage,
            RelativeLayout rlCommodityPriceReductionMessage, RelativeLayout rlSmsVerificationForRecall,
            ToggleButton swPhoneNumberCheck, ToggleButton tbBargainingCheck, ToggleButton tbPriceReductionCheck,
            TextView tvCommodityBargainingMessage, TextView tvCommodityPriceReductionMessage,
            TextView tvSmsVerificationForRecall, TextView tvTransactionSmsNotification) {
        super(bindingComponent, root, localFieldCount);
        this.actionBar = actionBar;
        this.rlCommodityBargainingMessage = rlCommodityBargainingMessage;
        this.rlCommodityPriceReductionMessage = rlCommodityPriceReductionMessage;
        this.rlSmsVerificationForRecall = rlSmsVerificationForRecall;
        this.swPhoneNumberCheck = swPhoneNumberCheck;
        this.tbBargainingCheck = tbBargainingCheck;
        this.tbPriceReductionCheck = tbPriceReductionCheck;
        this.tvCommodityBargainingMessage = tvCommodityBargainingMessage;
        this.tvCommodityPriceReductionMessage = tvCommodityPriceReductionMessage;
        this.tvSmsVerificationForRecall = tvSmsVerificationForRecall;
        this.tvTransactionSmsNotification = tvTransactionSmsNotification;
    }
}
