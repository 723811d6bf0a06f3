/*
 * Keeps references to the outer LinearLayout, two RelativeLayout rows and six text views of
 * dialog_sign_successfully_pop, and lets callers inflate that layout or bind a view already
 * inflated from it. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one.
 * Those overloads hand the layout id to ViewDataBinding and cast what it returns to this type.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

/**
 * Abstract: callers get a concrete instance only through the static inflate and bind methods.
 */
public abstract class SignSuccessPopBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout headerRow;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView pointsText;
    @NonNull
    public final TextView bonusText;
    @NonNull
    public final TextView rewardText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final RelativeLayout closeRow;

    public SignSuccessPopBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, RelativeLayout headerRow, TextView titleText, TextView dateText, TextView pointsText, TextView bonusText, TextView rewardText, TextView tipText, RelativeLayout closeRow) {
        // Stores each view it is given, in parameter order, and passes the local field count to
        // the base class untouched. Nothing is bound to the views at this point.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.headerRow = headerRow;
        this.titleText = titleText;
        this.dateText = dateText;
        this.pointsText = pointsText;
        this.bonusText = bonusText;
        this.rewardText = rewardText;
        this.tipText = tipText;
        this.closeRow = closeRow;
    }

    @NonNull
    public static SignSuccessPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SignSuccessPopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SignSuccessPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root, which must then be non-null.
        // With attachToRoot false, root only supplies layout parameters.
        return (SignSuccessPopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sign_successfully_pop, root, attachToRoot, component);
    }

    @NonNull
    public static SignSuccessPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Deprecated
    public static SignSuccessPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent or attaching, which leaves placing the view, for example
        // inside a dialog, to the caller.
        return (SignSuccessPopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sign_successfully_pop, null, false, component);
    }

    @SuppressWarnings("unchecked")
    @Deprecated
    public static SignSuccessPopBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that already exists. The view is expected to come from
        // dialog_sign_successfully_pop.
        return (SignSuccessPopBinding) bind(component, view, R.layout.dialog_sign_successfully_pop);
    }
}
