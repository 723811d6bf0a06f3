/*
 * Typed view access for the dialog_gift_cdk layout, holding its icon, list, two text views and a
 * divider view as final fields set once by the constructor. The static inflate methods create the
 * layout and its binding through ViewDataBinding.inflateInternal, and bind wraps a view already
 * inflated from the same layout. The short overloads supply DataBindingUtil's default component
 * and forward to the deprecated ones, which do the work. No variables are bound, so the fields are
 * the whole interface.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.MaxHeightRecyclerView;
import com.torvenix.pellanix.usercenter.R;

public abstract class BridaLiaDialogBinding extends ViewDataBinding {

    @NonNull
    public final ImageView giftIcon;

    @NonNull
    public final MaxHeightRecyclerView cdkList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final View divider;

    public BridaLiaDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView giftIcon, MaxHeightRecyclerView cdkList, TextView titleText, TextView descriptionText, View divider) {

        super(_bindingComponent, _root, _localFieldCount);

        this.giftIcon = giftIcon;

        this.cdkList = cdkList;

        this.titleText = titleText;

        this.descriptionText = descriptionText;

        this.divider = divider;

    }

    @NonNull
    public static BridaLiaDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For a view inflated elsewhere from dialog_gift_cdk: the view is matched against this layout
     * id and the result is cast to this type.
     */
    public static BridaLiaDialogBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BridaLiaDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {

        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_gift_cdk, root, attachToRoot, component);
    }

    @NonNull
    public static BridaLiaDialogBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BridaLiaDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {

        // A null parent with attachToRoot false returns a detached view. LayoutInflater then
        // ignores the root element's layout_* attributes, so the caller supplies layout params
        // when adding it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_gift_cdk, (ViewGroup)null, false, component);
    }

    @Deprecated
    public static BridaLiaDialogBinding bind(@NonNull View view, @Nullable Object component) {

        return (BridaLiaDialogBinding) ViewDataBinding.bind(component, view, R.layout.dialog_gift_cdk);
    }

}
