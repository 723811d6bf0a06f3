/*
 * Declares typed view fields for the dialog_new_vip_customer_service layout: two images, a
 * LinearLayout, a RecyclerView and seven text views. The constructor stores each view in its final
 * field, in parameter order. Static factories create or attach the binding. Each overload without
 * a component adds DataBindingUtil.getDefaultComponent() and calls a deprecated overload, which
 * runs ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id and casts the
 * result to this type.
 */
package app.game.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.btgame.R;

public abstract class VipCustomerServiceDialogBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView serviceIcon;

    @NonNull
    public final AppCompatImageView logoIcon;

    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * The list view is exposed as is; setting an adapter and layout manager is left to the code
     * that holds this binding.
     */
    @NonNull
    public final RecyclerView messageList;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final AppCompatTextView linkText;

    @NonNull
    public final TextView noteText;

    /**
     * Eleven views follow the three base arguments. Each parameter has the same name as its field,
     * so a subclass must pass them in this order: images, bottom layout, list, then the seven
     * texts.
     */
    public VipCustomerServiceDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView serviceIcon, AppCompatImageView logoIcon, LinearLayout bottomLayout, RecyclerView messageList, AppCompatTextView nameText, TextView timeText, TextView contentText, AppCompatTextView actionText, TextView statusText, AppCompatTextView linkText, TextView noteText) {
        // The base constructor receives the component, the root and the count of observed local
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.serviceIcon = serviceIcon;
        this.logoIcon    = logoIcon;
        this.bottomLayout= bottomLayout;
        this.messageList = messageList;
        this.nameText    = nameText;
        this.timeText    = timeText;
        this.contentText = contentText;
        this.actionText   = actionText;
        this.statusText   = statusText;
        this.linkText     = linkText;
        this.noteText     = noteText;
    }

    @NonNull
    public static VipCustomerServiceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through; with true the views join root, and with false root only
        // shapes the layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static VipCustomerServiceDialogBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VipCustomerServiceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so every factory yields a binding for this dialog only.
        return (VipCustomerServiceDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_new_vip_customer_service, root, attachToRoot, component);
    }

    @NonNull
    public static VipCustomerServiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, like the three-argument inflate.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VipCustomerServiceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller, typically a dialog, must place the returned
        // root view itself.
        return (VipCustomerServiceDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_new_vip_customer_service, null, false, component);
    }

    @Deprecated
    public static VipCustomerServiceDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for view under the given component and casts it.
        return (VipCustomerServiceDialogBinding) ViewDataBinding.bind(component, view, R.layout.dialog_new_vip_customer_service);
    }
}
