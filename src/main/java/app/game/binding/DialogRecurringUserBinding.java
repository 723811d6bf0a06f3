/*
 * Holds typed references to five views of the dialog_recurring_user layout: a voucher button, a
 * checkbox, a close image, a RecyclerView and a RelativeLayout container. It provides static bind
 * and inflate entry points. Shortcuts without a component pass
 * DataBindingUtil.getDefaultComponent() to the explicit forms, and those call ViewDataBinding.bind
 * or ViewDataBinding.inflateInternal with the dialog_recurring_user layout id.
 */
package app.game.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.btgame.R;

public abstract class DialogRecurringUserBinding extends ViewDataBinding {
    @NonNull
    public final Button btnGoVoucher;
    @NonNull
    public final CheckBox cbNomore;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout relativeRecurring;

    /**
     * Parameters are assigned in the same order the fields are declared. The subclass must pass
     * the views in this order, or a cast will fail or a field will point at the wrong view.
     */
    public DialogRecurringUserBinding(Object obj, View view, int i, Button button, CheckBox checkBox, ImageView imageView, RecyclerView recyclerView, RelativeLayout relativeLayout) {
        super(obj, view, i);
        this.btnGoVoucher = button;
        this.cbNomore = checkBox;
        this.ivClose = imageView;
        this.recyclerView = recyclerView;
        this.relativeRecurring = relativeLayout;
    }

    @NonNull
    public static DialogRecurringUserBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the dialog content starts detached until a host adds it.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRecurringUserBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (DialogRecurringUserBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_recurring_user, null, false, obj);
    }

    public static DialogRecurringUserBinding bind(@NonNull View view) {
        // Wraps a view already inflated from dialog_recurring_user.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRecurringUserBinding bind(@NonNull View view, @Nullable Object obj) {
        // The library picks the binding from the view's layout tag, so the cast holds only for a
        // view from this layout.
        return (DialogRecurringUserBinding) ViewDataBinding.bind(obj, view, R.layout.dialog_recurring_user);
    }

    @NonNull
    public static DialogRecurringUserBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With z set to true, the root is attached to viewGroup. With false, viewGroup only
        // supplies layout params.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRecurringUserBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (DialogRecurringUserBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_recurring_user, viewGroup, z, obj);
    }
}
