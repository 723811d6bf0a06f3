/*
 * Exposes the five images, the progress bar and the three text views of layout_vip_center_head,
 * plus one bindable VipCenterVM input. Reading the model returns the stored field, and writing it
 * goes through an abstract setter that a concrete binding implements. Static inflate and bind
 * methods either create the layout or wrap an existing view. The variants without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated variants that take one, and those
 * variants call ViewDataBinding with the layout id and cast the result.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.usercenter.vm.VipCenterVM;

import com.torvenix.pellanix.usercenter.R;

/**
 * Abstract because setViewModel has no body here, so instances come only from the factories below.
 */
public abstract class VipCenterHeadBinding extends ViewDataBinding {

    @NonNull
    public final ImageView headImage;
    @NonNull
    public final ImageView vipBadge;
    @NonNull
    public final ImageView levelIcon;
    @NonNull
    public final ImageView crownIcon;
    @NonNull
    public final ImageView frameIcon;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView expText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final TextView dayText;

    /**
     * Starts null and stays null until a value is stored. Writing the public field directly skips
     * setViewModel.
     */
    @Bindable
    public VipCenterVM viewModel;

    public VipCenterHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView headImage, ImageView vipBadge, ImageView levelIcon, ImageView crownIcon, ImageView frameIcon, ProgressBar progressBar, TextView expText, TextView nameText, TextView levelText, TextView dayText) {
        // Stores the ten views in parameter order and hands the local field count to the base
        // class. The model is not set here.
        super(_bindingComponent, _root, _localFieldCount);
        this.headImage = headImage;
        this.vipBadge = vipBadge;
        this.levelIcon = levelIcon;
        this.crownIcon = crownIcon;
        this.frameIcon = frameIcon;
        this.progressBar = progressBar;
        this.expText = expText;
        this.nameText = nameText;
        this.levelText = levelText;
        this.dayText = dayText;
    }

    @NonNull
    public static VipCenterHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static VipCenterHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public VipCenterVM getViewModel() {
        // Returns the stored field, which may be null.
        return viewModel;
    }

    /**
     * The concrete binding implements how a new model is stored and carried to the header views. A
     * null model is permitted by the annotation.
     */
    public abstract void setViewModel(@Nullable VipCenterVM viewModel);

    @NonNull
    @Deprecated
    public static VipCenterHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root, so root must be non-null.
        // With attachToRoot false, root only supplies layout parameters.
        return (VipCenterHeadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_vip_center_head, root, attachToRoot, component);
    }

    @NonNull
    public static VipCenterHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Deprecated
    public static VipCenterHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the header view stays detached until the caller adds it.
        return (VipCenterHeadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_vip_center_head, null, false, component);
    }

    @SuppressWarnings("unchecked")
    @Deprecated
    public static VipCenterHeadBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that already exists. The view is expected to come from
        // layout_vip_center_head.
        return (VipCenterHeadBinding) bind(component, view, R.layout.layout_vip_center_head);
    }
}
