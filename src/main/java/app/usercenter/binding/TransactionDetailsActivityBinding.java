/*
 * Typed binding for the activity_transaction_details layout: the constructor stores an action bar,
 * two buttons, a status image and three text views as final fields, beside one bindable
 * TransactionDetailsVM. The static factories reach either ViewDataBinding.inflateInternal, which
 * inflates the layout and builds the binding, or ViewDataBinding.bind, which wraps a view already
 * inflated from it. The result is cast to this type, and overloads without a component use
 * DataBindingUtil's default. The model is supplied through the abstract setViewModel and read back
 * through getViewModel.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

import app.usercenter.vm.TransactionDetailsVM;

public abstract class TransactionDetailsActivityBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView statusText;
    @Bindable public TransactionDetailsVM viewModel;

    /**
     * Argument order matters: the two Buttons share a type, as do the three TextViews, so swapping
     * them compiles but attaches the wrong view.
     */
    public TransactionDetailsActivityBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            BamenActionBar actionBar,
            Button confirmButton,
            Button cancelButton,
            ImageView statusIcon,
            TextView amountText,
            TextView timeText,
            TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.statusIcon = statusIcon;
        this.amountText = amountText;
        this.timeText = timeText;
        this.statusText = statusText;
    }
    @NonNull
    public static TransactionDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TransactionDetailsActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract: a concrete subclass provides the body, and null is an allowed argument.
     */
    public abstract void setViewModel(@Nullable TransactionDetailsVM viewModel);

    @Nullable
    public TransactionDetailsVM getViewModel() {
        return this.viewModel;
    }

    @Deprecated
    @NonNull
    public static TransactionDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Root-aware inflation for the three- and four-argument forms. attachToRoot decides
        // whether the view is added to root or only given its layout params.
        return (TransactionDetailsActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_transaction_details, root, attachToRoot, component);
    }

    @NonNull
    public static TransactionDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TransactionDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (TransactionDetailsActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_transaction_details, null, false, component);
    }

    @Deprecated
    public static TransactionDetailsActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (TransactionDetailsActivityBinding) ViewDataBinding.bind(component, view, R.layout.activity_transaction_details);
    }

}
