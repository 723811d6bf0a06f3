/*
 * Declares the typed view fields for the editing_price_pop layout (two buttons, a price input and
 * four text views), plus static factories that inflate the layout or attach a binding to an
 * existing view. Overloads without a component fill in DataBindingUtil's default component and
 * forward to the deprecated forms. Those forms call inflateInternal or ViewDataBinding.bind with
 * this layout id. A subclass finds the views and passes them to the constructor, which stores them
 * once in final fields.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.accounttransaction.R;

@SuppressWarnings("unchecked")
public abstract class EditingPricePopBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEditInput;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvServiceCharge;

  @NonNull
  public final TextView tvWaitingTime;

  /**
   * Parameters run in alphabetical order of field name: buttons first, then the input, then the
   * text views. A subclass mapping slots to them must follow this order exactly, since two Buttons
   * or four TextViews in the wrong places would still compile.
   */
  public EditingPricePopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEditInput, Button btnSubmit, EditText etPrice, TextView tvEdit, TextView tvPrice,
      TextView tvServiceCharge, TextView tvWaitingTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEditInput = btnEditInput;
    this.btnSubmit = btnSubmit;
    this.etPrice = etPrice;
    this.tvEdit = tvEdit;
    this.tvPrice = tvPrice;
    this.tvServiceCharge = tvServiceCharge;
    this.tvWaitingTime = tvWaitingTime;
  }

  @NonNull
  public static EditingPricePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static EditingPricePopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditingPricePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditingPricePopBinding>inflateInternal(inflater, R.layout.editing_price_pop, root, attachToRoot, component);
  }

  @NonNull
  public static EditingPricePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditingPricePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the pop-up content is inflated unattached.
    return ViewDataBinding.<EditingPricePopBinding>inflateInternal(inflater, R.layout.editing_price_pop, null, false, component);
  }

  @Deprecated
  public static EditingPricePopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding returned for this layout id is not an
    // EditingPricePopBinding.
    return (EditingPricePopBinding)ViewDataBinding.bind(component, view, R.layout.editing_price_pop);
  }
}
