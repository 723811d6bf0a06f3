/*
 * Gives typed access to the RadioGroup and the two AppCompatRadioButton views of the
 * fragment_update_sex layout, with no view model. Static inflate overloads create the views from
 * that layout, and bind overloads wrap an existing one. The forms without a component argument
 * pass DataBindingUtil.getDefaultComponent().
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

public abstract class UpdateSexBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatRadioButton maleRadioButton;

    @NonNull
    public final AppCompatRadioButton femaleRadioButton;

    @NonNull
    public final RadioGroup genderRadioGroup;

    /**
     * The two radio buttons share a type, so passing them in swapped order compiles but gives
     * maleRadioButton the female view and the reverse.
     */
    public UpdateSexBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatRadioButton maleRadioButton, AppCompatRadioButton femaleRadioButton, RadioGroup genderRadioGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.maleRadioButton = maleRadioButton;
        this.femaleRadioButton = femaleRadioButton;
        this.genderRadioGroup = genderRadioGroup;
    }

    @NonNull
    public static UpdateSexBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UpdateSexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                           boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the view comes back unattached even when root is given.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_update_sex, root, attachToRoot, component);
    }

    @NonNull
    public static UpdateSexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UpdateSexBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent, so the caller must attach the returned view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_update_sex, null, false, component);
    }

    public static UpdateSexBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UpdateSexBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding over an existing view of this layout rather than inflating one.
        return (UpdateSexBinding)ViewDataBinding.bind(component, view, R.layout.fragment_update_sex);
    }
}
