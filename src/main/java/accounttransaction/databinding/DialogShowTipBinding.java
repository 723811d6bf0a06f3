/*
 * Declares the binding for the dialog_show_tip layout, holding fifteen of its views as final
 * fields and no bindable variables. The class is abstract, so a subclass calls the constructor,
 * which only stores the views. Inflation and binding go through the static overloads. Those
 * without a component fetch DataBindingUtil's default component and delegate to the deprecated
 * ones, which hand R.layout.dialog_show_tip to ViewDataBinding.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

/**
 * Declares no abstract methods but is still abstract, so it can only be instantiated through a
 * subclass.
 */
public abstract class DialogShowTipBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;

    @NonNull
    public final LinearLayout layoutTop;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView detailText;

    /**
     * Views arrive in a fixed order and are stored without checks. titleText, contentText, tipText
     * and the other TextView arguments share one type, so a reordered call still compiles and
     * stores the wrong views in these fields.
     */
    public DialogShowTipBinding(Object _bindingComponent, View _root, int _localFieldCount, BamenActionBar actionBar, LinearLayout layoutTop, LinearLayout layoutBottom, RelativeLayout relativeLayout, Button confirmButton, TextView titleText, ImageView closeImage, TextView contentText, TextView tipText, ImageView iconImage, TextView subtitleText, TextView cancelText, TextView hintText, TextView footerText, TextView detailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.relativeLayout = relativeLayout;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.closeImage = closeImage;
        this.contentText = contentText;
        this.tipText = tipText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.cancelText = cancelText;
        this.hintText = hintText;
        this.footerText = footerText;
        this.detailText = detailText;
    }

    /**
     * With a non-null root and attachToRoot true, the inflated dialog content is added to root.
     * DataBindingUtil's default component may be null and is forwarded as is.
     */
    @NonNull
    public static DialogShowTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogShowTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * view must already be the root of an inflated dialog_show_tip layout.
     */
    public static DialogShowTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogShowTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot, @Nullable Object component) {
        // The two deprecated inflate overloads pass the same layout id and differ only in the
        // parent and the attach flag.
        return ViewDataBinding.<DialogShowTipBinding>inflateInternal(inflater, R.layout.dialog_show_tip, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static DialogShowTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogShowTipBinding>inflateInternal(inflater, R.layout.dialog_show_tip, null, false, component);
    }
    @Deprecated
    public static DialogShowTipBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because ViewDataBinding.bind returns the base binding type.
        return (DialogShowTipBinding)bind(component, view, R.layout.dialog_show_tip);
    }
}
