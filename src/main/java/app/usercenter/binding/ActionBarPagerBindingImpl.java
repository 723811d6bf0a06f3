/*
 * Concrete binding for an action bar and pager layout that wires a click on the title text to the
 * coupon view model's goBuyCard. Setting the view model marks a dirty bit and requests a rebind.
 * executeBindings later reads and clears the dirty bits under the object's lock. When either bit
 * is set, it attaches or clears the title's click listener through
 * BindingAdaptersKt.setClickEvent. One ClickListenerImpl is created lazily and reused, and its
 * handler is swapped on each rebind.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.usercenter.cashflow2.CouponPackageVM;
import app.usercenter.config.BindingVariables;
import app.util.BindingAdaptersKt;

public class ActionBarPagerBindingImpl extends ActionBarPagerBinding {
    /**
     * Created on the first rebind with a non-null view model and kept afterwards, so later rebinds
     * only retarget it.
     */
    public ClickListenerImpl clickListener;
    /**
     * Bit value 1 marks a view model change and bit value 2 a full invalidation. executeBindings
     * tests the mask 3, so either bit triggers the listener update.
     */
    public long dirtyFlags;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    @NonNull
    public final LinearLayoutCompat rootLayout;

    // Slots in the bindings array for views looked up by id
    static {
        // Slot 0 is the root and slot 1 is the title text, which is found by tag rather than by
        // id, so the id-mapped views start at 2.
        VIEW_IDS.put(R.id.action_bar, 2);
        VIEW_IDS.put(R.id.magic_indicator, 3);
        VIEW_IDS.put(R.id.view_pager, 4);
    }

    /**
     * The view model is stored before bit 1 is set, so a rebind that sees the flag also sees the
     * new value. The flag update is synchronized because executeBindings clears the flags under
     * the same lock.
     */
    @Override // app.usercenter.binding.ActionBarPagerBinding
    public void setClickHandler(@Nullable CouponPackageVM clickHandler) {
        this.viewModel = clickHandler;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    public ActionBarPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: the root, the tagged title text, and the three
        // views listed in VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    public ActionBarPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BamenActionBar) bindings[2], (MagicIndicator) bindings[3], (TextView) bindings[1], (ViewPager) bindings[4]);
        // -1 sets every bit until invalidateAll below narrows it to 2, which still makes the first
        // executeBindings bind the click listener.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // Clearing the tags left from mapping keeps these views from being treated as unbound
        // again.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is replaced. Because executeBindings
            // tests both bits, the rebind still updates the listener.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id is reported as not handled, so the caller can tell the variable
        // does not belong to this layout.
        if (BindingVariables.viewModel != variableId) {
            return false;
        }
        setClickHandler((CouponPackageVM) variable);
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        CouponPackageVM handler;
        ClickListenerImpl androidViewViewOnClickListener;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CouponPackageVM handler2 = this.viewModel;
        // Example: after setClickHandler(null) the flags are 1. The mask test passes but the
        // handler is null, so the listener stays null and the title's click event is cleared.
        if ((dirtyFlags & 3) == 0 || handler2 == null) {
            handler = handler2;
            androidViewViewOnClickListener = null;
        } else {
            androidViewViewOnClickListener = this.clickListener;
            if (androidViewViewOnClickListener == null) {
                androidViewViewOnClickListener = new ClickListenerImpl();
                this.clickListener = androidViewViewOnClickListener;
            }
            handler = handler2;
            androidViewViewOnClickListener = androidViewViewOnClickListener.bind(handler);
        }
        if ((dirtyFlags & 3) != 0) {
            BindingAdaptersKt.setClickEvent(this.titleText, androidViewViewOnClickListener, null);
        }
    }

    public static class ClickListenerImpl implements View.OnClickListener {
        public CouponPackageVM handler;

        public ClickListenerImpl bind(CouponPackageVM value) {
            this.handler = value;
            // Returning null for a null handler makes executeBindings pass no listener instead of
            // one that would call through a null handler.
            return value == null ? null : this;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View p1) {
            // Relies on bind having received a non-null handler. Only then does executeBindings
            // install this listener.
            this.handler.goBuyCard(p1);
        }
    }
}
