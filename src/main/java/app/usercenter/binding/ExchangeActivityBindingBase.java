/*
 * Abstract holder for the voucher-exchange page views: the action bar, tab indicator, card and
 * voucher entries, the separating line and the ViewPager are set once in the constructor and
 * exposed as final fields. A subclass finds the views and passes them in, and the field count is
 * forwarded to ViewDataBinding unchanged.
 */
package app.usercenter.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the views of activity_all_vouchers: the action bar, the tab indicator, the exchange-card
 * and exchange-voucher entries with the line between them, and the pager.
 */
public abstract class ExchangeActivityBindingBase extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final TextView tvExchangeCard;
    @NonNull
    public final TextView tvExchangeVoucher;
    @NonNull
    public final View viewLine;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Protected, so only subclasses create it; the views are stored exactly as given and cannot be
     * replaced later because the fields are final.
     */
    protected ExchangeActivityBindingBase(Object bindingComponent, View root, int localFieldCount,
            BamenActionBar actionBar, MagicIndicator magicIndicator, TextView tvExchangeCard,
            TextView tvExchangeVoucher, View viewLine, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.actionBar = actionBar;
        this.magicIndicator = magicIndicator;
        this.tvExchangeCard = tvExchangeCard;
        this.tvExchangeVoucher = tvExchangeVoucher;
        this.viewLine = viewLine;
        this.viewPager = viewPager;
    }
}
