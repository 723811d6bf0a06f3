/*
 * Abstract data binding for the activity_iwant_sell layout. It keeps a final reference to each
 * view of the sell form and a bindable view model slot, and offers static factories that either
 * inflate the layout or wrap a view that is already inflated. Each inflate and bind overload
 * without a component fetches DataBindingUtil.getDefaultComponent() and hands off to its
 * deprecated twin. That twin casts the result of ViewDataBinding's inflateInternal or bind for
 * R.layout.activity_iwant_sell. setViewModel is left abstract, so a concrete subclass decides how
 * a new view model is applied.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.accounttransaction.ui.widget.LastInputEditText;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.widget.photoSelector.widget.MultiPickResultView;

import accounttransaction.viewmodel.IWantSellViewModel;

public abstract class ActivityIwantSellBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;

    @NonNull
    public final RadioButton radioFirst;

    @NonNull
    public final RadioButton radioSecond;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final EditText descriptionEdit;

    @NonNull
    public final LastInputEditText priceInput;

    @NonNull
    public final LastInputEditText detailInput;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final LinearLayout imageContainer;

    @NonNull
    public final MultiPickResultView imagePicker;

    @NonNull
    public final TextView countText;

    @NonNull
    public final LinearLayout tagContainer;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final EditText phoneEdit;

    @NonNull
    public final EditText contactEdit;

    @NonNull
    public final RadioGroup typeGroup;

    /**
     * Public and not final. getViewModel returns it unchanged, and nothing in this class assigns
     * it, so it stays null until a subclass or caller stores a view model.
     */
    @Bindable
    public IWantSellViewModel mViewModel;

    /**
     * Forwards the component, root and count of observed local fields to ViewDataBinding, then
     * copies every view argument into its field. Several arguments share a type, such as the many
     * TextViews and EditTexts, so a swapped pair would still compile but wire the wrong view to
     * the wrong field.
     */
    public ActivityIwantSellBinding(Object _bindingComponent, View _root, int _localFieldCount, BamenActionBar actionBar, RadioButton radioFirst, RadioButton radioSecond, Button submitButton, TextView titleText, TextView priceText, EditText descriptionEdit, LastInputEditText priceInput, LastInputEditText detailInput, NestedScrollView scrollView, TextView hintText, LinearLayout imageContainer, MultiPickResultView imagePicker, TextView countText, LinearLayout tagContainer, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive, EditText phoneEdit, EditText contactEdit, RadioGroup typeGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.priceText = priceText;
        this.descriptionEdit = descriptionEdit;
        this.priceInput = priceInput;
        this.detailInput = detailInput;
        this.scrollView = scrollView;
        this.hintText = hintText;
        this.imageContainer = imageContainer;
        this.imagePicker = imagePicker;
        this.countText = countText;
        this.tagContainer = tagContainer;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.phoneEdit = phoneEdit;
        this.contactEdit = contactEdit;
        this.typeGroup = typeGroup;
    }

    @NonNull
    public static ActivityIwantSellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Follows LayoutInflater rules: with attachToRoot true the inflated layout is added to root;
     * with false, root only supplies layout parameters and the view is returned unattached.
     */
    @Deprecated
    @NonNull
    public static ActivityIwantSellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityIwantSellBinding)ViewDataBinding.<ActivityIwantSellBinding>inflateInternal(inflater, R.layout.activity_iwant_sell, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityIwantSellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attach, so the returned root view carries no layout
     * parameters from a container until it is added to one.
     */
    @Deprecated
    @NonNull
    public static ActivityIwantSellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityIwantSellBinding)ViewDataBinding.<ActivityIwantSellBinding>inflateInternal(inflater, R.layout.activity_iwant_sell, null, false, component);
    }

    public static ActivityIwantSellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts whatever binding ViewDataBinding.bind produces for R.layout.activity_iwant_sell, so
     * the view passed in is expected to be the root of that layout.
     */
    @Deprecated
    public static ActivityIwantSellBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityIwantSellBinding)bind(component, view, R.layout.activity_iwant_sell);
    }

    @Nullable
    public IWantSellViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Abstract, so every concrete binding for this layout must supply how a new view model is
     * applied; getViewModel only reads mViewModel.
     */
    public abstract void setViewModel(@Nullable IWantSellViewModel viewModel);
}
