/*
 * Exposes the five views of its dialog layout as final fields, with no bindable variables. The
 * factories either inflate that layout or bind an existing view tree made from it, and the public
 * overloads supply the default binding component.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;
import com.youth.banner.Banner;

/**
 *  description : 抖音关注引导弹窗
 */
public abstract class DialogTiktokFollowGuideBinding extends ViewDataBinding {

    /**
     * Neither data nor an adapter is set on the banner in this class; the caller has to configure
     * it after inflation.
     */
    @NonNull
    public final Banner banner;

    @NonNull
    public final AppCompatImageView closeImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView contentText;

    @NonNull
    public final View divider;

    public DialogTiktokFollowGuideBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Banner banner, AppCompatImageView closeImage,
        AppCompatTextView titleText, AppCompatTextView contentText, View divider) {
        // The library constructor must run first; the views are then stored in the order the
        // subclass passes them.
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.closeImage = closeImage;
        this.titleText = titleText;
        this.contentText = contentText;
        this.divider = divider;
    }

    @NonNull
    public static DialogTiktokFollowGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the dialog code has to place the returned root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTiktokFollowGuideBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogTiktokFollowGuideBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated views are added to root; component may be null.
        return ViewDataBinding.<DialogTiktokFollowGuideBinding>inflateInternal(inflater, R.layout.dialog_tiktok_follow_guide, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogTiktokFollowGuideBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<DialogTiktokFollowGuideBinding>inflateInternal(inflater, R.layout.dialog_tiktok_follow_guide, null, false, component);
    }

    public static DialogTiktokFollowGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogTiktokFollowGuideBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds a view tree already inflated from this dialog's layout without inflating again;
        // the cast relies on the layout id mapping to this binding type.
        return (DialogTiktokFollowGuideBinding)bind(component, view, R.layout.dialog_tiktok_follow_guide);
    }
}
