/*
 * Holds typed references to the views of the activity_about_us layout so screen code can reach
 * them without lookups. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and the overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
 * The class is abstract, so a concrete subclass supplies the views through the constructor.
 */
package app.usercenter.binding;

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

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.ui.widget.UserInfoItem;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
    @NonNull
    public final UserInfoItem userInfoItem1;

    @NonNull
    public final UserInfoItem userInfoItem2;

    @NonNull
    public final UserInfoItem userInfoItem3;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final BamenActionBar actionBar;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final TextView companyText;

    @NonNull
    public final TextView hotlineText;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final View divider;

    @NonNull
    public final UserInfoItem aboutUser;

    @NonNull
    public final UserInfoItem aboutHint;

    @NonNull
    public final TextView versionUpdate;

    @NonNull
    public final TextView tvFilingNumber;

    /**
     * Views are stored by parameter position, not by type, so they must be passed in this exact
     * order; swapping two arguments of the same type, such as the four TextViews after the
     * ImageView or any two UserInfoItems, compiles but points fields at the wrong views.
     */
    public ActivityAboutUsBinding(Object obj, View view, int localFieldCount, UserInfoItem userInfoItem, UserInfoItem userInfoItem2, UserInfoItem userInfoItem3, LinearLayout linearLayout, BamenActionBar bamenActionBar, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, View view2, UserInfoItem aboutUser, UserInfoItem aboutHint, TextView versionUpdate, TextView tvFilingNumber) {
        super(obj, view, localFieldCount);
        this.userInfoItem1 = userInfoItem;
        this.userInfoItem2 = userInfoItem2;
        this.userInfoItem3 = userInfoItem3;
        this.contentLayout = linearLayout;
        this.actionBar = bamenActionBar;
        this.logoImage = imageView;
        this.versionText = textView;
        this.companyText = textView2;
        this.hotlineText = textView3;
        this.emailText = textView4;
        this.divider = view2;
        this.aboutUser = aboutUser;
        this.aboutHint = aboutHint;
        this.versionUpdate = versionUpdate;
        this.tvFilingNumber = tvFilingNumber;
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent true the inflated root is added to viewGroup; with false viewGroup
        // only supplies layout parameters.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAboutUsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // The cast holds only because this layout id maps to this binding type.
        return (ActivityAboutUsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_about_us, viewGroup, attachToParent, obj);
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // No parent is given and nothing is attached, so the caller must add the returned root to
        // a view hierarchy itself.
        return (ActivityAboutUsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_about_us, (ViewGroup) null, false, obj);
    }

    @Deprecated
    public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object obj) {
        // The view passed in must be the root of an activity_about_us hierarchy for the cast to
        // succeed.
        return (ActivityAboutUsBinding) ViewDataBinding.bind(obj, view, R.layout.activity_about_us);
    }
}
