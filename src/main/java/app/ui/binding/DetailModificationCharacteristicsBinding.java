/*
 * Wraps the include_detail_modification_characteristics layout. It holds the layout's
 * RelativeLayout container, a title view, a MyTextView and two plain text views, and offers the
 * usual inflate and bind factories. The short factories fill in the default binding component and
 * delegate to deprecated overloads, which call ViewDataBinding with this layout's id. Nothing is
 * bound to data here; the class only carries view references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.MyTextView;

public abstract class DetailModificationCharacteristicsBinding extends ViewDataBinding {
  /**
   * This field is not the _root constructor argument, which goes to ViewDataBinding as the
   * binding's root view. It is simply the RelativeLayout passed in as root.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final MyTextView characteristicText;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  public DetailModificationCharacteristicsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout root, AppCompatTextView titleText,
      MyTextView characteristicText, TextView leftText, TextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.titleText = titleText;
    this.characteristicText = characteristicText;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  /**
   * Here root is the parent ViewGroup parameter, not the root field. A static method cannot see
   * instance fields, so the two names do not clash.
   */
  @NonNull
  public static DetailModificationCharacteristicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DetailModificationCharacteristicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DetailModificationCharacteristicsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailModificationCharacteristicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_detail_modification_characteristics, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DetailModificationCharacteristicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_detail_modification_characteristics, null, false, component);
  }

  @Deprecated
  public static DetailModificationCharacteristicsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id supplied here, not the view, selects the binder, so the view must come from
    // include_detail_modification_characteristics.
    return (DetailModificationCharacteristicsBinding) ViewDataBinding.bind(component, view, R.layout.include_detail_modification_characteristics);
  }
}
