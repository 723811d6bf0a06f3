/*
 * Declares the abstract binding for the activity_set_account_pw layout, which has username and
 * password inputs, a password visibility checkbox, a clear icon, a hint and a commit button. It
 * declares no bindable variables, so callers only read the final view fields and attach their own
 * listeners. Instances come from the static inflate and bind overloads, and the ones without a
 * component delegate to the component-taking versions using the default component.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

/**
 * Unlike the other abstract bindings here, it has no setter to implement, so a subclass only has
 * to pass the views up.
 */
public abstract class ActivitySetAccountPwBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final Button btnRegisterNameCommit;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText usernameInput;

  @NonNull
  public final CheckBox ivPasswordToggle;

  @NonNull
  public final ImageView ivUserNameClear;

  @NonNull
  public final TextView hintText;

  public ActivitySetAccountPwBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, Button btnRegisterNameCommit, EditText passwordInput, EditText usernameInput,
      CheckBox ivPasswordToggle, ImageView ivUserNameClear, TextView hintText) {
    // The view fields are final and are assigned only here, so they are fixed for the life of the
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnRegisterNameCommit = btnRegisterNameCommit;
    this.passwordInput = passwordInput;
    this.usernameInput = usernameInput;
    this.ivPasswordToggle = ivPasswordToggle;
    this.ivUserNameClear = ivUserNameClear;
    this.hintText = hintText;
  }

  @NonNull
  public static ActivitySetAccountPwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySetAccountPwBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetAccountPwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_set_account_pw under the given parent, attaching it only when attachToRoot
    // is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_account_pw, root, attachToRoot, (Object) component);
  }

  @NonNull
  public static ActivitySetAccountPwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetAccountPwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root has no layout params yet.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_account_pw, null, false, (Object) component);
  }

  @Deprecated
  public static ActivitySetAccountPwBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_set_account_pw, since the lookup uses that
    // layout id.
    return (ActivitySetAccountPwBinding)bind((Object) component, view, R.layout.activity_set_account_pw);
  }
}
