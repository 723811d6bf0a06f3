/*
 * Abstract binding for the include_app_detail_recommend layout, holding a LinearLayout and a
 * TextView as final fields. The static inflate and bind methods wrap ViewDataBinding with that
 * layout id, and the short overloads substitute DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public abstract class IncludeAppDetailRecommendBinding extends ViewDataBinding {

    /**
     * A separate field from the _root view given to the base class. The constructor stores
     * whatever LinearLayout it receives.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView title;

    /**
     * _root goes to ViewDataBinding, while root and title fill the two fields in that order.
     */
    public IncludeAppDetailRecommendBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout root, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.title = title;
    }

    //region Inflate && Bind
    @NonNull
    public static IncludeAppDetailRecommendBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. attachToRoot controls whether the tree joins root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeAppDetailRecommendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeAppDetailRecommendBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal is generic, so no cast is needed here.
        return ViewDataBinding.inflateInternal(inflater, R.layout.include_app_detail_recommend, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static IncludeAppDetailRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeAppDetailRecommendBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Uses a null parent and false, so the tree is returned detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.include_app_detail_recommend, null, false, bindingComponent);
    }

    @Deprecated
    public static IncludeAppDetailRecommendBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Binds an already inflated view of this layout. The bind result needs the explicit cast.
        return (IncludeAppDetailRecommendBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.include_app_detail_recommend);
    }
    //endregion
}
