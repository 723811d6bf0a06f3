/*
 * Holds references to the views of activity_userinfo, from the avatar, card and banner through the
 * info items and setting rows to four text views. It also carries two bindable inputs, a
 * UserInfoVM and a ClickHandler. The getters return the stored fields directly, while setting them
 * goes through abstract setters. In ActionBarListBindingImpl, the matching setters store the
 * value, set a dirty bit and request a rebind. Static inflate and bind overloads fill in
 * DataBindingUtil.getDefaultComponent() when no component is given, then call ViewDataBinding with
 * the layout id and cast the result.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.usercenter.vm.UserInfoVM;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.basecommons.viewmodel.ClickHandler;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.ui.widget.UserInfoItem;

/**
 * Abstract because the two setters have no body here. A concrete binding for this layout supplies
 * them.
 */
public abstract class UserInfoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatar;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final ImageView banner;
    @NonNull
    public final RelativeLayout accountRow;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final UserInfoItem phoneItem;
    @NonNull
    public final UserInfoItem emailItem;
    @NonNull
    public final UserInfoItem nameItem;
    @NonNull
    public final UserInfoItem passwordItem;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final RelativeLayout genderRow;
    @NonNull
    public final RelativeLayout birthdayRow;
    @NonNull
    public final RelativeLayout addressRow;
    @NonNull
    public final RelativeLayout certRow;
    @NonNull
    public final RelativeLayout logoutRow;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView genderText;
    @NonNull
    public final TextView birthdayText;
    @NonNull
    public final TextView addressText;

    /**
     * Read back through getViewModel. Assigning the public field directly bypasses setViewModel
     * and whatever that setter does to refresh the views.
     */
    @Bindable
    public UserInfoVM viewModel;
    /**
     * The click handler handed to this layout. Like viewModel, it starts null.
     */
    @Bindable
    public ClickHandler userInfo;

    public UserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatar, CardView cardView, BamenActionBar actionBar, ImageView banner, RelativeLayout accountRow, LinearLayout contentLayout, UserInfoItem phoneItem, UserInfoItem emailItem, UserInfoItem nameItem, UserInfoItem passwordItem, ImageView shareIcon, RelativeLayout genderRow, RelativeLayout birthdayRow, RelativeLayout addressRow, RelativeLayout certRow, RelativeLayout logoutRow, TextView nicknameText, TextView genderText, TextView birthdayText, TextView addressText) {
        // Stores the twenty views in the order they are passed. The local field count goes to the
        // base class unchanged, and neither bindable input is set here.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.cardView = cardView;
        this.actionBar = actionBar;
        this.banner = banner;
        this.accountRow = accountRow;
        this.contentLayout = contentLayout;
        this.phoneItem = phoneItem;
        this.emailItem = emailItem;
        this.nameItem = nameItem;
        this.passwordItem = passwordItem;
        this.shareIcon = shareIcon;
        this.genderRow = genderRow;
        this.birthdayRow = birthdayRow;
        this.addressRow = addressRow;
        this.certRow = certRow;
        this.logoutRow = logoutRow;
        this.nicknameText = nicknameText;
        this.genderText = genderText;
        this.birthdayText = birthdayText;
        this.addressText = addressText;
    }

    @NonNull
    public static UserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static UserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public UserInfoVM getViewModel() {
        // Returns the field as it is, without any fallback.
        return viewModel;
    }

    /**
     * Each concrete binding decides here how a new model reaches the views. A null model is
     * allowed by the annotation.
     */
    public abstract void setViewModel(@Nullable UserInfoVM viewModel);

    @Nullable
    public ClickHandler getUserInfo() {
        // Returns the field as it is, so a handler assigned straight to the field also shows up
        // here.
        return userInfo;
    }

    /**
     * The setter for the click handler. As with setViewModel, a null value is accepted.
     */
    public abstract void setUserInfo(@Nullable ClickHandler userInfo);

    @NonNull
    @Deprecated
    public static UserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot false only lends layout parameters. With attachToRoot
        // true, the inflated view is also added to root.
        return (UserInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_userinfo, root, attachToRoot, component);
    }

    @NonNull
    public static UserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Deprecated
    public static UserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attaches nothing, so the caller must place the root view.
        return (UserInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_userinfo, null, false, component);
    }

    @SuppressWarnings("unchecked")
    @Deprecated
    public static UserInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from activity_userinfo instead of inflating a new
        // one.
        return (UserInfoBinding) bind(component, view, R.layout.activity_userinfo);
    }
}
