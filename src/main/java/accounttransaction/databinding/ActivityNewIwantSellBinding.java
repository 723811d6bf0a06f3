package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.accounttransaction.ui.widget.LastInputEditText;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.GradationScrollView;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.widget.photoSelector.widget.MultiPickResultView;

import accounttransaction.viewmodel.IWantSellViewModel;

/**
 * Base binding for activity_new_iwant_sell. Its one bindable variable, named presenter, holds an
 * IWantSellViewModel.
 */
public abstract class ActivityNewIwantSellBinding extends ViewDataBinding {

  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final RadioButton radioFirst;

  @NonNull
  public final RadioButton radioSecond;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final LastInputEditText priceInput;

  @NonNull
  public final LastInputEditText poundageInput;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final GradationScrollView scrollView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final MultiPickResultView pickResultView;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final EditText gameNameInput;

  @NonNull
  public final EditText accountInput;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Public and read by getPresenter. Writing the field directly bypasses setPresenter.
   */
  @Bindable
  public IWantSellViewModel mPresenter;

  public ActivityNewIwantSellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, RadioButton radioFirst, RadioButton radioSecond, Button submitButton,
      TextView labelText, TextView subtitleText, EditText inputEdit, LastInputEditText priceInput,
      LastInputEditText poundageInput, ImageView addImage, GradationScrollView scrollView,
      TextView infoText, LinearLayout imageLayout, MultiPickResultView pickResultView,
      TextView noticeText, LinearLayout bottomLayout, TextView tipText, TextView remarkText,
      TextView valueText, TextView totalText, TextView stockText, EditText gameNameInput,
      EditText accountInput, RadioGroup radioGroup) {
    // priceInput and poundageInput are LastInputEditText, so swapping them with inputEdit,
    // gameNameInput or accountInput will not compile. Swapping views of the same type, such as two
    // TextViews, compiles and silently misassigns fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.submitButton = submitButton;
    this.labelText = labelText;
    this.subtitleText = subtitleText;
    this.inputEdit = inputEdit;
    this.priceInput = priceInput;
    this.poundageInput = poundageInput;
    this.addImage = addImage;
    this.scrollView = scrollView;
    this.infoText = infoText;
    this.imageLayout = imageLayout;
    this.pickResultView = pickResultView;
    this.noticeText = noticeText;
    this.bottomLayout = bottomLayout;
    this.tipText = tipText;
    this.remarkText = remarkText;
    this.valueText = valueText;
    this.totalText = totalText;
    this.stockText = stockText;
    this.gameNameInput = gameNameInput;
    this.accountInput = accountInput;
    this.radioGroup = radioGroup;
  }

  /**
   * Implemented by the concrete binding. getPresenter returns mPresenter, so an implementation
   * must store the value there.
   */
  public abstract void setPresenter(@Nullable IWantSellViewModel presenter);

  @Nullable
  public IWantSellViewModel getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityNewIwantSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewIwantSellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned root.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityNewIwantSellBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityNewIwantSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated layout is added to root.
    return ViewDataBinding.<ActivityNewIwantSellBinding>inflateInternal(inflater, R.layout.activity_new_iwant_sell, root, attachToRoot, component);
  }
  @Deprecated
  @NonNull
  public static ActivityNewIwantSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewIwantSellBinding>inflateInternal(inflater, R.layout.activity_new_iwant_sell, null, false, component);
  }
  @Deprecated
  public static ActivityNewIwantSellBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewIwantSellBinding)bind(component, view, R.layout.activity_new_iwant_sell);
  }
}
