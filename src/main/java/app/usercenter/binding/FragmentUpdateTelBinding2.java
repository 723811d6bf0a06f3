package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.viewmodel.ClickHandler;
import com.torvenix.pellanix.usercenter.R;

/**
 * Gives typed access to the fragment_updatetwo_tel layout: two buttons, a phone-number input, and
 * text views for the number, a hint and an error. It also carries one bindable variable, handler,
 * of type ClickHandler. The static factories either inflate that layout or attach to an already
 * inflated tree. Those without a component argument supply DataBindingUtil.getDefaultComponent()
 * and call the ones that take it, and all of them end in inflateInternal or bind with
 * R.layout.fragment_updatetwo_tel. Storing a handler goes through the abstract setHandler, so the
 * subclass controls when the views see it, and getHandler simply reads the field back.
 */
public abstract class FragmentUpdateTelBinding2 extends ViewDataBinding {

    @NonNull
    public final android.widget.Button firstButton;

    @NonNull
    public final android.widget.Button secondButton;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText telInput;

    @NonNull
    public final android.widget.TextView telText;

    @NonNull
    public final android.widget.TextView hintText;

    @NonNull
    public final android.widget.TextView errorText;

    @Bindable
    public ClickHandler handler;

    public FragmentUpdateTelBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button firstButton
        , android.widget.Button secondButton
        , com.google.android.material.textfield.TextInputEditText telInput
        , android.widget.TextView telText
        , android.widget.TextView hintText
        , android.widget.TextView errorText
    ) {
        // The base constructor registers the root and the component. The six view arguments are
        // then stored in the order they appear in the parameter list, so swapping two arguments of
        // the same type would go unnoticed by the compiler.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.telInput = telInput;
        this.telText = telText;
        this.hintText = hintText;
        this.errorText = errorText;
    }

    @Deprecated
    @NonNull
    public static FragmentUpdateTelBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates and binds in one step. attachToRoot false leaves adding the view to root to the
        // caller.
        return ViewDataBinding.<FragmentUpdateTelBinding2>inflateInternal(inflater, R.layout.fragment_updatetwo_tel, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentUpdateTelBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Reaches inflateInternal with a null parent by way of the component overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentUpdateTelBinding2 bind(@NonNull View view) {
        // Use when the fragment_updatetwo_tel tree already exists and only needs a binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUpdateTelBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Leaves the parent and attach choice as given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUpdateTelBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentUpdateTelBinding2>inflateInternal(inflater, R.layout.fragment_updatetwo_tel, null, false, component);
    }

    @Deprecated
    public static FragmentUpdateTelBinding2 bind(@NonNull View view, @Nullable Object component) {
        // Returns this type only if view's layout is fragment_updatetwo_tel.
        return (FragmentUpdateTelBinding2)bind(component, view, R.layout.fragment_updatetwo_tel);
    }

    /**
     * Implemented by the concrete binding, which stores the handler so later bindings can use it.
     */
    public abstract void setHandler(@Nullable ClickHandler handler);

    @Nullable
    public ClickHandler getHandler() {
        return handler;
    }
}
