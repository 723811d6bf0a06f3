/*
 * Holds typed references to nine views of the activity_loading layout: a GrayFrameLayout
 * container, a SimpleDraweeView logo, two loading images, three LinearLayout sections and two text
 * views. It also offers static bind and inflate entry points. The shortcut forms look up the
 * default component and delegate. The forms that take an explicit component call
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with the activity_loading layout id and
 * cast the result to this type.
 */
package app.game.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torvenix.pellanix.appcenter.ui.view.GrayFrameLayout;
import com.torvenix.btgame.R;

public abstract class ActivityLoadingBinding extends ViewDataBinding {
    @NonNull
    public final GrayFrameLayout frameLayoutGray;
    @NonNull
    public final SimpleDraweeView ivLogo;
    @NonNull
    public final ImageView ivLoadingLeft;
    @NonNull
    public final ImageView ivLoadingRight;
    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    public final LinearLayout layoutCenter;
    @NonNull
    public final LinearLayout layoutTop;
    @NonNull
    public final TextView tvLoadingText;
    @NonNull
    public final TextView tvTip;

    /**
     * Parameter order differs from field order. The first TextView becomes tvTip and the last
     * becomes tvLoadingText. In between come the logo, the left and right loading images, the top,
     * center and bottom layouts in that order, and then the gray frame. If a caller swapped the
     * two TextViews, each text would land in the other's view without any error.
     */
    public ActivityLoadingBinding(Object obj, View view, int i, TextView textView, SimpleDraweeView simpleDraweeView, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, GrayFrameLayout grayFrameLayout, TextView textView2) {
        super(obj, view, i);
        this.tvTip = textView;
        this.ivLogo = simpleDraweeView;
        this.ivLoadingLeft = imageView;
        this.ivLoadingRight = imageView2;
        this.layoutTop = linearLayout;
        this.layoutCenter = linearLayout2;
        this.layoutBottom = linearLayout3;
        this.frameLayoutGray = grayFrameLayout;
        this.tvLoadingText = textView2;
    }

    /**
     * Uses the default component, and the result is the same as calling the two-argument form.
     */
    public static ActivityLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoadingBinding bind(@NonNull View view, @Nullable Object obj) {
        // Returns the binding that matches the view's layout tag, cast to this type. A view from
        // another layout will not match.
        return (ActivityLoadingBinding) ViewDataBinding.bind(obj, view, R.layout.activity_loading);
    }

    @NonNull
    public static ActivityLoadingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoadingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoadingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // With a null parent and attach set to false, the root stays detached and has no parent
        // layout params.
        return (ActivityLoadingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_loading, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static ActivityLoadingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Every inflate overload ends here or at the detached form above, always with the
        // activity_loading id.
        return (ActivityLoadingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_loading, viewGroup, z, obj);
    }
}
