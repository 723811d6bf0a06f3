/*
 * Typed access to the fragment_tip_off_user_info layout. It holds an action bar, a user icon, a
 * nickname text and a reason text. It also holds a LinearLayoutCompat that wraps two checkboxes,
 * one for nickname violation and one for head-icon violation, plus an edit text. Static inflate
 * overloads create the view tree, and bind overloads wrap an existing one. Overloads without a
 * component use DataBindingUtil's default component and forward to the deprecated variants, which
 * pass the fixed layout id to ViewDataBinding. FragmentCyviRioUserInfoBindingImpl passes the found
 * views into the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

public abstract class FragmentCyviRioUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final AppCompatCheckBox cbHeadIconViolation;

  @NonNull
  public final AppCompatCheckBox cbNickNameViolation;

  @NonNull
  public final AppCompatImageView ivUserIcon;

  @NonNull
  public final LinearLayoutCompat linearDataViolation;

  @NonNull
  public final AppCompatEditText reportEt;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final AppCompatTextView tvReasonForReporting;

  /**
   * Parameter order does not follow slot order. The subclass passes cbHeadIconViolation from
   * bindings[7] before cbNickNameViolation from bindings[6]. It also passes reportEt from
   * bindings[8] before the two texts from bindings[3] and bindings[4]. Swapping two same-typed
   * parameters here would compile but attach the wrong checkbox.
   */
  public FragmentCyviRioUserInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BamenActionBar actionBar, AppCompatCheckBox cbHeadIconViolation,
      AppCompatCheckBox cbNickNameViolation, AppCompatImageView ivUserIcon,
      LinearLayoutCompat linearDataViolation, AppCompatEditText reportEt, AppCompatTextView tvNickName,
      AppCompatTextView tvReasonForReporting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.cbHeadIconViolation = cbHeadIconViolation;
    this.cbNickNameViolation = cbNickNameViolation;
    this.ivUserIcon = ivUserIcon;
    this.linearDataViolation = linearDataViolation;
    this.reportEt = reportEt;
    this.tvNickName = tvNickName;
    this.tvReasonForReporting = tvReasonForReporting;
  }

  @NonNull
  public static FragmentCyviRioUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCyviRioUserInfoBinding bind(@NonNull View view) {
    // Goes through the deprecated two-argument bind, so the view must come from
    // fragment_tip_off_user_info.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCyviRioUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the layout is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tip_off_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCyviRioUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCyviRioUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates parentless, so the caller adds the root view to a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tip_off_user_info, null, false, component);
  }

  @Deprecated
  public static FragmentCyviRioUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_tip_off_user_info.
    return (FragmentCyviRioUserInfoBinding)bind(component, view, R.layout.fragment_tip_off_user_info);
  }
}
