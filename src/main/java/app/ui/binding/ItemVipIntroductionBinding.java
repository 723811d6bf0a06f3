/*
 * Declares the typed binding for the item_vip_introduction layout. It holds one bindable
 * VipIntroductionTextVo property and one View field. The setter is abstract, so a concrete
 * subclass decides how a new value is stored and applied, while the getter here just reads the
 * field. Static inflate and bind overloads route through DataBindingUtil's default component to
 * ViewDataBinding with the layout's resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.appdetails.VipIntroductionTextVo;

public abstract class ItemVipIntroductionBinding extends ViewDataBinding {

    @Bindable
    public VipIntroductionTextVo vipIntroduction;

    /**
     * A field separate from the _root passed to the parent; both are set from constructor
     * arguments.
     */
    @NonNull
    public final View root;

    public ItemVipIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount, View root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }

    @NonNull
    public static ItemVipIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemVipIntroductionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Writing the public field directly skips this method and any update the subclass performs in
     * it.
     */
    public abstract void setVipIntroduction(@Nullable VipIntroductionTextVo vipIntroduction);

    @Nullable
    public VipIntroductionTextVo getVipIntroduction() {
        return vipIntroduction;
    }

    @Deprecated
    @NonNull
    public static ItemVipIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object viewBindingComponent) {
        // Both inflate chains end in a call like this one, naming R.layout.item_vip_introduction.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_introduction, root, attachToRoot, viewBindingComponent);
    }

    @NonNull
    public static ItemVipIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemVipIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object viewBindingComponent) {
        // Returns an unattached view tree, so the caller must add the root to a parent and give it
        // layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_introduction, null, false, viewBindingComponent);
    }

    @Deprecated
    public static ItemVipIntroductionBinding bind(@NonNull View view, @Nullable Object viewBindingComponent) {
        return (ItemVipIntroductionBinding) ViewDataBinding.bind(viewBindingComponent, view, R.layout.item_vip_introduction);
    }
    
}
