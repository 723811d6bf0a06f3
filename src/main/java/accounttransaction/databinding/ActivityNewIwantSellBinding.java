/*
 * Declares the binding for the activity_new_iwant_sell layout: final fields hold the layout's
 * views, and a bindable presenter field holds an IWantSellViewModel. The constructor only stores
 * the views it is handed, and a subclass supplies setPresenter and the actual binding work. Static
 * inflate and bind overloads without a component argument fetch DataBindingUtil's default
 * component and delegate to the deprecated overloads. Those pass the layout id to ViewDataBinding,
 * which inflates or binds the layout and returns its binding.
 */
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
 * Abstract because setPresenter has no body here, so an instance always comes from a subclass,
 * normally reached through the static factories below.
 */
public abstract class ActivityNewIwantSellBinding extends ViewDataBinding {

  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final RadioButton radioImagesOff;

  @NonNull
  public final RadioButton radioImagesOn;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvTrumpetName;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final LastInputEditText etPrice;

  @NonNull
  public final LastInputEditText etTitle;

  @NonNull
  public final ImageView headerView;

  @NonNull
  public final GradationScrollView scrollView;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final MultiPickResultView multiPickResultView;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Neither final nor written anywhere in this class, so getPresenter returns null until a
   * subclass's setPresenter has stored a value.
   */
  @Bindable
  public IWantSellViewModel presenter;

  public ActivityNewIwantSellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, RadioButton radioImagesOff, RadioButton radioImagesOn, Button btnSubmit,
      TextView tvGameName, TextView tvTrumpetName, EditText etDescription, LastInputEditText etPrice,
      LastInputEditText etTitle, ImageView headerView, GradationScrollView scrollView,
      TextView tvOption, LinearLayout optionLayout, MultiPickResultView multiPickResultView,
      TextView tvTips, LinearLayout bottomLayout, TextView tvPhone, TextView remarkText,
      TextView valueText, TextView totalText, TextView stockText, EditText etAddress,
      EditText etContact, RadioGroup radioGroup) {
    // etPrice and etTitle are LastInputEditText, so swapping them with etDescription,
    // etAddress or etContact will not compile. Swapping views of the same type, such as two
    // TextViews, compiles and silently misassigns fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.radioImagesOff = radioImagesOff;
    this.radioImagesOn = radioImagesOn;
    this.btnSubmit = btnSubmit;
    this.tvGameName = tvGameName;
    this.tvTrumpetName = tvTrumpetName;
    this.etDescription = etDescription;
    this.etPrice = etPrice;
    this.etTitle = etTitle;
    this.headerView = headerView;
    this.scrollView = scrollView;
    this.tvOption = tvOption;
    this.optionLayout = optionLayout;
    this.multiPickResultView = multiPickResultView;
    this.tvTips = tvTips;
    this.bottomLayout = bottomLayout;
    this.tvPhone = tvPhone;
    this.remarkText = remarkText;
    this.valueText = valueText;
    this.totalText = totalText;
    this.stockText = stockText;
    this.etAddress = etAddress;
    this.etContact = etContact;
    this.radioGroup = radioGroup;
  }

  /**
   * Implemented by the concrete binding. getPresenter returns presenter, so an implementation
   * must store the value in presenter.
   */
  public abstract void setPresenter(@Nullable IWantSellViewModel presenter);

  @Nullable
  public IWantSellViewModel getPresenter() {
    return presenter;
  }

  /**
   * root, when given, supplies layout parameters for the inflated tree, and attachToRoot true also
   * adds the tree to root. The default component fetched here may be null and is passed on
   * unchanged.
   */
  @NonNull
  public static ActivityNewIwantSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewIwantSellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout_ attributes on the XML root are not
    // turned into layout parameters.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Wraps a view that is already inflated instead of inflating a new one. The view is expected to
   * be the root of an activity_new_iwant_sell layout.
   */
  public static ActivityNewIwantSellBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityNewIwantSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_new_iwant_sell and returns its binding. The
    // explicit type argument lets the result be returned without a cast.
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
    // ViewDataBinding.bind returns the general binding type, hence the cast to this class.
    return (ActivityNewIwantSellBinding)bind(component, view, R.layout.activity_new_iwant_sell);
  }
}
