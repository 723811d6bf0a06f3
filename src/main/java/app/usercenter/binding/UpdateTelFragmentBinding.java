/*
 * Typed binding for the fragment_update_tel layout: two buttons and two TextInputEditText fields
 * stored by the constructor, plus one bindable ClickHandler variable. Every static factory reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the fragment_update_tel id, and the
 * short forms pass DataBindingUtil's default component. The handler is set through the abstract
 * setViewModel, which a concrete subclass implements, and getViewModel reads the field back.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.torvenix.pellanix.usercenter.R;

import com.torvenix.pellanix.basecommons.viewmodel.ClickHandler;

public abstract class UpdateTelFragmentBinding extends ViewDataBinding {

    @NonNull
    public final Button backButton;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextInputEditText telInput;

    @NonNull
    public final TextInputEditText codeInput;

    /**
     * The bound variable is the click handler (the layout's handler variable) even though it is
     * named viewModel. It may be null until setViewModel is called.
     */
    @Bindable

    public ClickHandler viewModel;

    /**
     * Order matters: backButton and submitButton share a type, as do telInput and codeInput, so a
     * swap would compile but wire the wrong view.
     */
    public UpdateTelFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton, Button submitButton, TextInputEditText telInput, TextInputEditText codeInput) {

        super(_bindingComponent, _root, _localFieldCount);

        this.backButton = backButton;

        this.submitButton = submitButton;

        this.telInput = telInput;

        this.codeInput = codeInput;

    }

    @NonNull
    public static UpdateTelFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from fragment_update_tel, using the default component.
     */
    public static UpdateTelFragmentBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract: a concrete subclass writes the handler, and null is an allowed argument.
     */
    public abstract void setViewModel(@Nullable ClickHandler viewModel);

    @Nullable
    public ClickHandler getViewModel() {

        return this.viewModel;
    }

    @Deprecated
    @NonNull
    public static UpdateTelFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {

        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_update_tel, root, attachToRoot, component);
    }

    @NonNull
    public static UpdateTelFragmentBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UpdateTelFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {

        // Inflates detached with no parent, so root layout_* attributes are ignored until the
        // caller adds the view to a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_update_tel, (ViewGroup)null, false, component);
    }

    @Deprecated
    public static UpdateTelFragmentBinding bind(@NonNull View view, @Nullable Object component) {

        return (UpdateTelFragmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_update_tel);
    }

}
