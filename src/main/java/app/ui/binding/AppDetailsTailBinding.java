/*
 * Holds typed references to the views of the fragment_app_details_tail layout, plus a nullable
 * view-model slot, so callers reach widgets without looking them up by id. The static inflate and
 * bind overloads form one chain. The short forms add DataBindingUtil's default component and hand
 * off to deprecated forms, which pass this layout's resource id to ViewDataBinding. The
 * constructor receives each view already resolved, stores it in a final field, and links the
 * included cloud-archiving binding to this one. How a view model reaches the views is left to the
 * subclass that implements setViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.detail.tail.vm.AppDetailsTailVM;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.MaxHeightRecyclerView;
import com.torvenix.pellanix.basecommons.view.MyTextView;
import com.torvenix.pellanix.basecommons.weight.FlowLineLayout;

/**
 * Abstract because setViewModel has no body here, so a concrete subclass must supply it. This type
 * fixes the public field names and types that callers compile against.
 */
public abstract class AppDetailsTailBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A nested binding object rather than a View. Its own fields reach the views inside the included
   * layout, and the constructor registers it as a contained binding of this one.
   */
  @NonNull
  public final IncludeAppDetailCloudArchivingBinding includedLayout;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final HorizontalScrollView screenshotScroll;

  @NonNull
  public final HorizontalScrollView tagScroll;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final View divider;

  /**
   * Numbered fields such as sectionLayout1 to sectionLayout24 differ only by their position in the
   * constructor's parameter list. Each parameter is paired with the same-named field, so
   * reordering parameters without updating every caller would attach the wrong view to a field of
   * the same type, and the compiler would not notice.
   */
  @NonNull
  public final LinearLayout sectionLayout1;

  @NonNull
  public final LinearLayout sectionLayout2;

  @NonNull
  public final LinearLayout sectionLayout3;

  @NonNull
  public final LinearLayout sectionLayout4;

  @NonNull
  public final LinearLayout sectionLayout5;

  @NonNull
  public final LinearLayout sectionLayout6;

  @NonNull
  public final LinearLayout sectionLayout7;

  @NonNull
  public final LinearLayout sectionLayout8;

  @NonNull
  public final LinearLayout sectionLayout9;

  @NonNull
  public final LinearLayout sectionLayout10;

  @NonNull
  public final LinearLayout sectionLayout11;

  @NonNull
  public final LinearLayout sectionLayout12;

  @NonNull
  public final LinearLayout sectionLayout13;

  @NonNull
  public final LinearLayout sectionLayout14;

  @NonNull
  public final LinearLayout sectionLayout15;

  @NonNull
  public final LinearLayout sectionLayout16;

  @NonNull
  public final LinearLayout sectionLayout17;

  @NonNull
  public final LinearLayout sectionLayout18;

  @NonNull
  public final LinearLayout sectionLayout19;

  @NonNull
  public final LinearLayout sectionLayout20;

  @NonNull
  public final LinearLayout sectionLayout21;

  @NonNull
  public final LinearLayout sectionLayout22;

  @NonNull
  public final LinearLayout sectionLayout23;

  @NonNull
  public final LinearLayout sectionLayout24;

  @NonNull
  public final HorizontalScrollView extraScroll;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final TextView infoText1;

  @NonNull
  public final TextView infoText2;

  @NonNull
  public final TextView infoText3;

  @NonNull
  public final TextView infoText4;

  @NonNull
  public final TextView infoText5;

  /**
   * relativeLayout1 to relativeLayout13 are not contiguous in the parameter list. labelText1 to
   * labelText3 sit between relativeLayout10 and relativeLayout11, which matters when an argument
   * list is built by position.
   */
  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final RelativeLayout relativeLayout5;

  @NonNull
  public final RelativeLayout relativeLayout6;

  @NonNull
  public final RelativeLayout relativeLayout7;

  @NonNull
  public final RelativeLayout relativeLayout8;

  @NonNull
  public final RelativeLayout relativeLayout9;

  @NonNull
  public final RelativeLayout relativeLayout10;

  @NonNull
  public final TextView labelText1;

  @NonNull
  public final TextView labelText2;

  @NonNull
  public final TextView labelText3;

  @NonNull
  public final RelativeLayout relativeLayout11;

  @NonNull
  public final RelativeLayout relativeLayout12;

  @NonNull
  public final RelativeLayout relativeLayout13;

  /**
   * list1 and list2 are typed as MaxHeightRecyclerView, not RecyclerView, so code that needs
   * members of that class can use them without a cast.
   */
  @NonNull
  public final MaxHeightRecyclerView list1;

  @NonNull
  public final MaxHeightRecyclerView list2;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final TextView detailText1;

  @NonNull
  public final TextView detailText2;

  @NonNull
  public final TextView detailText3;

  /**
   * Typed as FlowLineLayout, so its own members are reachable without a cast; the constructor
   * parameter has the same type.
   */
  @NonNull
  public final FlowLineLayout tagLayout;

  /**
   * valueText1 to valueText35 are all TextView, so a swapped pair of arguments still compiles.
   * Only the parameter order in the constructor ties each field to its view.
   */
  @NonNull
  public final TextView valueText1;

  @NonNull
  public final TextView valueText2;

  @NonNull
  public final TextView valueText3;

  @NonNull
  public final TextView valueText4;

  @NonNull
  public final TextView valueText5;

  @NonNull
  public final TextView valueText6;

  @NonNull
  public final TextView valueText7;

  @NonNull
  public final TextView valueText8;

  @NonNull
  public final TextView valueText9;

  @NonNull
  public final TextView valueText10;

  @NonNull
  public final TextView valueText11;

  @NonNull
  public final TextView valueText12;

  @NonNull
  public final TextView valueText13;

  @NonNull
  public final TextView valueText14;

  @NonNull
  public final TextView valueText15;

  @NonNull
  public final TextView valueText16;

  @NonNull
  public final TextView valueText17;

  @NonNull
  public final TextView valueText18;

  @NonNull
  public final TextView valueText19;

  @NonNull
  public final TextView valueText20;

  @NonNull
  public final TextView valueText21;

  @NonNull
  public final TextView valueText22;

  @NonNull
  public final TextView valueText23;

  @NonNull
  public final TextView valueText24;

  @NonNull
  public final TextView valueText25;

  @NonNull
  public final TextView valueText26;

  @NonNull
  public final TextView valueText27;

  @NonNull
  public final TextView valueText28;

  @NonNull
  public final TextView valueText29;

  @NonNull
  public final TextView valueText30;

  @NonNull
  public final TextView valueText31;

  @NonNull
  public final TextView valueText32;

  @NonNull
  public final TextView valueText33;

  @NonNull
  public final TextView valueText34;

  @NonNull
  public final TextView valueText35;

  /**
   * The only text field declared as MyTextView. Because the constructor parameter has the same
   * type, a plain TextView cannot be passed in its place.
   */
  @NonNull
  public final MyTextView descriptionText;

  /**
   * itemText1 to itemText23 follow descriptionText in the parameter list and end just before
   * separator1.
   */
  @NonNull
  public final TextView itemText1;

  @NonNull
  public final TextView itemText2;

  @NonNull
  public final TextView itemText3;

  @NonNull
  public final TextView itemText4;

  @NonNull
  public final TextView itemText5;

  @NonNull
  public final TextView itemText6;

  @NonNull
  public final TextView itemText7;

  @NonNull
  public final TextView itemText8;

  @NonNull
  public final TextView itemText9;

  @NonNull
  public final TextView itemText10;

  @NonNull
  public final TextView itemText11;

  @NonNull
  public final TextView itemText12;

  @NonNull
  public final TextView itemText13;

  @NonNull
  public final TextView itemText14;

  @NonNull
  public final TextView itemText15;

  @NonNull
  public final TextView itemText16;

  @NonNull
  public final TextView itemText17;

  @NonNull
  public final TextView itemText18;

  @NonNull
  public final TextView itemText19;

  @NonNull
  public final TextView itemText20;

  @NonNull
  public final TextView itemText21;

  @NonNull
  public final TextView itemText22;

  @NonNull
  public final TextView itemText23;

  /**
   * separator1 stands apart from separator2 to separator8 because captionText1 to captionText7
   * come between them in the parameter list.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final TextView captionText1;

  @NonNull
  public final TextView captionText2;

  @NonNull
  public final TextView captionText3;

  @NonNull
  public final TextView captionText4;

  @NonNull
  public final TextView captionText5;

  @NonNull
  public final TextView captionText6;

  @NonNull
  public final TextView captionText7;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  @NonNull
  public final View separator5;

  @NonNull
  public final View separator6;

  @NonNull
  public final View separator7;

  @NonNull
  public final View separator8;

  /**
   * Last constructor parameter and the last field the constructor assigns.
   */
  @NonNull
  public final TextView footerText;

  @Bindable
  public AppDetailsTailVM mViewModel;

  /**
   * Takes the three values ViewDataBinding needs, then one argument per view field in field
   * declaration order. It does no view lookup of its own; each argument must already be the
   * matching view from the inflated hierarchy.
   */
  public AppDetailsTailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView nameText, TextView versionText, TextView sizeText,
      ImageButton backButton, TextView timeText, ConstraintLayout rootLayout,
      IncludeAppDetailCloudArchivingBinding includedLayout, TextView summaryText,
      HorizontalScrollView screenshotScroll, HorizontalScrollView tagScroll, ImageView iconImage,
      ImageView bannerImage, TextView ratingText, View divider,
      LinearLayout sectionLayout1, LinearLayout sectionLayout2, LinearLayout sectionLayout3,
      LinearLayout sectionLayout4, LinearLayout sectionLayout5, LinearLayout sectionLayout6,
      LinearLayout sectionLayout7, LinearLayout sectionLayout8, LinearLayout sectionLayout9,
      LinearLayout sectionLayout10, LinearLayout sectionLayout11, LinearLayout sectionLayout12,
      LinearLayout sectionLayout13, LinearLayout sectionLayout14, LinearLayout sectionLayout15,
      LinearLayout sectionLayout16, LinearLayout sectionLayout17, LinearLayout sectionLayout18,
      LinearLayout sectionLayout19, LinearLayout sectionLayout20, LinearLayout sectionLayout21,
      LinearLayout sectionLayout22, LinearLayout sectionLayout23, LinearLayout sectionLayout24,
      HorizontalScrollView extraScroll, LinearLayout extraLayout, TextView infoText1,
      TextView infoText2, TextView infoText3, TextView infoText4, TextView infoText5,
      RelativeLayout relativeLayout1, RelativeLayout relativeLayout2,
      RelativeLayout relativeLayout3, RelativeLayout relativeLayout4,
      RelativeLayout relativeLayout5, RelativeLayout relativeLayout6,
      RelativeLayout relativeLayout7, RelativeLayout relativeLayout8,
      RelativeLayout relativeLayout9, RelativeLayout relativeLayout10, TextView labelText1,
      TextView labelText2, TextView labelText3, RelativeLayout relativeLayout11,
      RelativeLayout relativeLayout12, RelativeLayout relativeLayout13,
      MaxHeightRecyclerView list1, MaxHeightRecyclerView list2,
      NestedScrollView contentScroll, TextView detailText1, TextView detailText2, TextView detailText3,
      FlowLineLayout tagLayout, TextView valueText1, TextView valueText2, TextView valueText3,
      TextView valueText4, TextView valueText5, TextView valueText6, TextView valueText7,
      TextView valueText8, TextView valueText9, TextView valueText10, TextView valueText11,
      TextView valueText12, TextView valueText13, TextView valueText14, TextView valueText15,
      TextView valueText16, TextView valueText17, TextView valueText18, TextView valueText19,
      TextView valueText20, TextView valueText21, TextView valueText22, TextView valueText23,
      TextView valueText24, TextView valueText25, TextView valueText26, TextView valueText27,
      TextView valueText28, TextView valueText29, TextView valueText30, TextView valueText31,
      TextView valueText32, TextView valueText33, TextView valueText34,
      TextView valueText35, MyTextView descriptionText, TextView itemText1,
      TextView itemText2, TextView itemText3, TextView itemText4, TextView itemText5,
      TextView itemText6, TextView itemText7, TextView itemText8, TextView itemText9,
      TextView itemText10, TextView itemText11, TextView itemText12, TextView itemText13,
      TextView itemText14, TextView itemText15, TextView itemText16, TextView itemText17,
      TextView itemText18, TextView itemText19, TextView itemText20, TextView itemText21,
      TextView itemText22, TextView itemText23, View separator1, TextView captionText1,
      TextView captionText2, TextView captionText3, TextView captionText4, TextView captionText5,
      TextView captionText6, TextView captionText7, View separator2, View separator3, View separator4,
      View separator5, View separator6, View separator7, View separator8,
      TextView footerText) {
    // Java requires the superclass call first. The component, root view and local field count are
    // passed through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.nameText = nameText;
    this.versionText = versionText;
    this.sizeText = sizeText;
    this.backButton = backButton;
    this.timeText = timeText;
    this.rootLayout = rootLayout;
    this.includedLayout = includedLayout;
    // Registers the included binding with ViewDataBinding as contained by this one, so rebind
    // requests from the included binding are routed through this binding. It must follow the
    // assignment above because it reads the field rather than the parameter.
    setContainedBinding(this.includedLayout);
    this.summaryText = summaryText;
    this.screenshotScroll = screenshotScroll;
    this.tagScroll = tagScroll;
    this.iconImage = iconImage;
    this.bannerImage = bannerImage;
    this.ratingText = ratingText;
    this.divider = divider;
    this.sectionLayout1 = sectionLayout1;
    this.sectionLayout2 = sectionLayout2;
    this.sectionLayout3 = sectionLayout3;
    this.sectionLayout4 = sectionLayout4;
    this.sectionLayout5 = sectionLayout5;
    this.sectionLayout6 = sectionLayout6;
    this.sectionLayout7 = sectionLayout7;
    this.sectionLayout8 = sectionLayout8;
    this.sectionLayout9 = sectionLayout9;
    this.sectionLayout10 = sectionLayout10;
    this.sectionLayout11 = sectionLayout11;
    this.sectionLayout12 = sectionLayout12;
    this.sectionLayout13 = sectionLayout13;
    this.sectionLayout14 = sectionLayout14;
    this.sectionLayout15 = sectionLayout15;
    this.sectionLayout16 = sectionLayout16;
    this.sectionLayout17 = sectionLayout17;
    this.sectionLayout18 = sectionLayout18;
    this.sectionLayout19 = sectionLayout19;
    this.sectionLayout20 = sectionLayout20;
    this.sectionLayout21 = sectionLayout21;
    this.sectionLayout22 = sectionLayout22;
    this.sectionLayout23 = sectionLayout23;
    this.sectionLayout24 = sectionLayout24;
    this.extraScroll = extraScroll;
    this.extraLayout = extraLayout;
    this.infoText1 = infoText1;
    this.infoText2 = infoText2;
    this.infoText3 = infoText3;
    this.infoText4 = infoText4;
    this.infoText5 = infoText5;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.relativeLayout5 = relativeLayout5;
    this.relativeLayout6 = relativeLayout6;
    this.relativeLayout7 = relativeLayout7;
    this.relativeLayout8 = relativeLayout8;
    this.relativeLayout9 = relativeLayout9;
    this.relativeLayout10 = relativeLayout10;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.labelText3 = labelText3;
    this.relativeLayout11 = relativeLayout11;
    this.relativeLayout12 = relativeLayout12;
    this.relativeLayout13 = relativeLayout13;
    this.list1 = list1;
    this.list2 = list2;
    this.contentScroll = contentScroll;
    this.detailText1 = detailText1;
    this.detailText2 = detailText2;
    this.detailText3 = detailText3;
    this.tagLayout = tagLayout;
    this.valueText1 = valueText1;
    this.valueText2 = valueText2;
    this.valueText3 = valueText3;
    this.valueText4 = valueText4;
    this.valueText5 = valueText5;
    this.valueText6 = valueText6;
    this.valueText7 = valueText7;
    this.valueText8 = valueText8;
    this.valueText9 = valueText9;
    this.valueText10 = valueText10;
    this.valueText11 = valueText11;
    this.valueText12 = valueText12;
    this.valueText13 = valueText13;
    this.valueText14 = valueText14;
    this.valueText15 = valueText15;
    this.valueText16 = valueText16;
    this.valueText17 = valueText17;
    this.valueText18 = valueText18;
    this.valueText19 = valueText19;
    this.valueText20 = valueText20;
    this.valueText21 = valueText21;
    this.valueText22 = valueText22;
    this.valueText23 = valueText23;
    this.valueText24 = valueText24;
    this.valueText25 = valueText25;
    this.valueText26 = valueText26;
    this.valueText27 = valueText27;
    this.valueText28 = valueText28;
    this.valueText29 = valueText29;
    this.valueText30 = valueText30;
    this.valueText31 = valueText31;
    this.valueText32 = valueText32;
    this.valueText33 = valueText33;
    this.valueText34 = valueText34;
    this.valueText35 = valueText35;
    this.descriptionText = descriptionText;
    this.itemText1 = itemText1;
    this.itemText2 = itemText2;
    this.itemText3 = itemText3;
    this.itemText4 = itemText4;
    this.itemText5 = itemText5;
    this.itemText6 = itemText6;
    this.itemText7 = itemText7;
    this.itemText8 = itemText8;
    this.itemText9 = itemText9;
    this.itemText10 = itemText10;
    this.itemText11 = itemText11;
    this.itemText12 = itemText12;
    this.itemText13 = itemText13;
    this.itemText14 = itemText14;
    this.itemText15 = itemText15;
    this.itemText16 = itemText16;
    this.itemText17 = itemText17;
    this.itemText18 = itemText18;
    this.itemText19 = itemText19;
    this.itemText20 = itemText20;
    this.itemText21 = itemText21;
    this.itemText22 = itemText22;
    this.itemText23 = itemText23;
    this.separator1 = separator1;
    this.captionText1 = captionText1;
    this.captionText2 = captionText2;
    this.captionText3 = captionText3;
    this.captionText4 = captionText4;
    this.captionText5 = captionText5;
    this.captionText6 = captionText6;
    this.captionText7 = captionText7;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.separator5 = separator5;
    this.separator6 = separator6;
    this.separator7 = separator7;
    this.separator8 = separator8;
    this.footerText = footerText;
  }

  /**
   * No body here. Each concrete subclass decides how a new view model, or null, is stored and
   * applied to the views.
   */
  public abstract void setViewModel(@Nullable AppDetailsTailVM viewModel);

  @Nullable
  public AppDetailsTailVM getViewModel() {
    // Returns the field directly, with no copy or lookup, so the result is null whenever nothing
    // has assigned it.
    return mViewModel;
  }

  /**
   * Fills in DataBindingUtil's default component and defers to the four-argument inflate. root and
   * attachToRoot keep their LayoutInflater meaning: a non-null root supplies layout parameters,
   * and attachToRoot true adds the inflated view to it.
   */
  @NonNull
  public static AppDetailsTailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from fragment_app_details_tail, using the default component. The
   * view is not inflated again.
   */
  public static AppDetailsTailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, yet the three-argument inflate ends here, so removing it breaks that shorter
   * overload.
   */
  @Deprecated
  @NonNull
  public static AppDetailsTailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id is fixed, so no overload can inflate a different layout.
    // inflateInternal is generic, and its result type is taken from this method's return type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_details_tail, root, attachToRoot, component);
  }

  @NonNull
  public static AppDetailsTailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form below with the default component filled in, so the result is
    // never attached to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppDetailsTailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the view unattached. By LayoutInflater rules, layout
    // parameters declared on the layout's root element are not applied until the view is added to
    // a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_details_tail, null, false, component);
  }

  /**
   * Deprecated, yet the one-argument bind delegates here.
   */
  @Deprecated
  public static AppDetailsTailBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast is needed. The layout id tells
    // ViewDataBinding which binding to build for the given view.
    return (AppDetailsTailBinding) ViewDataBinding.bind(component, view, R.layout.fragment_app_details_tail);
  }
}
