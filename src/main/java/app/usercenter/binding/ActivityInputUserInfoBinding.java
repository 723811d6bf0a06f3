/*
 * Gives typed access to the views of the activity_inputuserinfo_for_findpwd layout (an action bar,
 * a button, a text input with its surrounding input layout, and two text views) and supplies
 * static factories that either inflate that layout or wrap a view already inflated from it. Every
 * factory ends in the ViewDataBinding helper inflateInternal or bind, always with the same layout
 * id. The overloads without a component pass DataBindingUtil.getDefaultComponent() and delegate to
 * the component-taking ones. The constructor only stores the views it is handed, so finding and
 * casting them is left to the concrete subclass the data binding framework builds.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

public abstract class ActivityInputUserInfoBinding extends ViewDataBinding {

    @NonNull
    public final com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar actionBar;

    @NonNull
    public final android.widget.Button button;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputEditText;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView submitText;

    public ActivityInputUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar actionBar
        , android.widget.Button button
        , com.google.android.material.textfield.TextInputEditText inputEditText
        , com.google.android.material.textfield.TextInputLayout inputLayout
        , android.widget.TextView titleText
        , android.widget.TextView submitText
    ) {
        // The base class takes the component, the root view and the number of observable fields
        // the binding tracks; the view fields are final, so they are set here once and never
        // change.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.button = button;
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
        this.titleText = titleText;
        this.submitText = submitText;
    }

    @Deprecated
    @NonNull
    public static ActivityInputUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new layout is added to root; with false, root only supplies
        // layout parameters, and a null root supplies none.
        return ViewDataBinding.<ActivityInputUserInfoBinding>inflateInternal(inflater, R.layout.activity_inputuserinfo_for_findpwd, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityInputUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, so the layout is inflated with no parent and is
        // not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInputUserInfoBinding bind(@NonNull View view) {
        // view has to be the root of an activity_inputuserinfo_for_findpwd layout, because the
        // component overload casts the result to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInputUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityInputUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityInputUserInfoBinding>inflateInternal(inflater, R.layout.activity_inputuserinfo_for_findpwd, null, false, component);
    }

    @Deprecated
    public static ActivityInputUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityInputUserInfoBinding)bind(component, view, R.layout.activity_inputuserinfo_for_findpwd);
    }
}
