/*
 * Declares typed view references and a bindable handler for the app-details header layout, and
 * leaves setData for a subclass to implement. Every static inflate and bind factory ends in
 * inflateInternal or ViewDataBinding.bind with the view_app_details_header layout. The overloads
 * without a binding component pass DataBindingUtil.getDefaultComponent(). Callers get an instance
 * whose concrete type comes from the data binding runtime, cast to this class, with every view
 * field already set by the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.detail.tail.vm.EntryActionHandler;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.pellanix.basecommons.weight.FlowLineLayout;
import com.torvenix.pellanix.basecommons.weight.FlowLineNewLinLayout;

public abstract class AppDetailsHeaderBinding extends ViewDataBinding {
   @NonNull
   public final ImageView arrow;
   @NonNull
   public final RelativeLayout bottomLayout;
   @NonNull
   public final FlowLineNewLinLayout screenshotsFlow;
   /**
    * Read by getData. This class never assigns it, so it stays null unless a subclass's setData
    * stores a value.
    */
   @Bindable
   public EntryActionHandler data;
   @NonNull
   public final TextView ageText;
   @NonNull
   public final ImageView badge;
   @NonNull
   public final TextView categoryText;
   @NonNull
   public final TextView countText;
   @NonNull
   public final TextView developerText;
   @NonNull
   public final TextView downloadText;
   @NonNull
   public final FlowLineLayout featuresFlow;
   @NonNull
   public final RelativeLayout headerLayout;
   @NonNull
   public final ImageView icon;
   @NonNull
   public final TextView introText;
   @NonNull
   public final TextView languageText;
   @NonNull
   public final FlowLineNewLinLayout labelsFlow;
   @NonNull
   public final TextView nameText;
   @NonNull
   public final TextView ratingText;
   @NonNull
   public final TextView sizeText;
   @NonNull
   public final FlowLineLayout tagsFlow;
   @NonNull
   public final TextView updateTimeText;
   @NonNull
   public final TextView versionText;
   @NonNull
   public final BmRoundCardImageView avatar;

   /**
    * Subclasses pass the parameters positionally, and their order differs from the assignment
    * order below. Swapping two arguments of the same view type, such as two TextViews, would still
    * compile but bind the wrong view. localFieldCount goes to the superclass as the number of
    * observed fields.
    */
   public AppDetailsHeaderBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, BmRoundCardImageView avatar, ImageView badge, ImageView arrow, RelativeLayout headerLayout, RelativeLayout bottomLayout, FlowLineLayout tagsFlow, FlowLineLayout featuresFlow, FlowLineNewLinLayout labelsFlow, FlowLineNewLinLayout screenshotsFlow, TextView nameText, TextView sizeText, TextView downloadText, TextView categoryText, TextView ratingText, TextView developerText, TextView ageText, TextView versionText, TextView updateTimeText, TextView introText, TextView countText, TextView languageText) {
      super(bindingComponent, root, localFieldCount);
      this.arrow = arrow;
      this.avatar = avatar;
      this.badge = badge;
      this.ageText = ageText;
      this.bottomLayout = bottomLayout;
      this.categoryText = categoryText;
      this.countText = countText;
      this.developerText = developerText;
      this.downloadText = downloadText;
      this.featuresFlow = featuresFlow;
      this.headerLayout = headerLayout;
      this.icon = icon;
      this.introText = introText;
      this.languageText = languageText;
      this.labelsFlow = labelsFlow;
      this.nameText = nameText;
      this.ratingText = ratingText;
      this.screenshotsFlow = screenshotsFlow;
      this.sizeText = sizeText;
      this.tagsFlow = tagsFlow;
      this.updateTimeText = updateTimeText;
      this.versionText = versionText;
   }

   @NonNull
   public static AppDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Delegates with the default component, so callers need not supply one.
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static AppDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
      // The cast assumes the binding class registered for this layout extends this type.
      return (AppDetailsHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_app_details_header, parent, attachToParent, bindingComponent);
   }

   @NonNull
   public static AppDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
      // Same as the parent-less overload below, but using the default component.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static AppDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
      // Inflates with no parent and attachToParent false, so the root gets no layout params from a
      // container and is not attached anywhere.
      return (AppDetailsHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_app_details_header, (ViewGroup)null, false, bindingComponent);
   }

   public static AppDetailsHeaderBinding bind(@NonNull View view) {
      // Uses the default component for an already inflated view.
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static AppDetailsHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
      // Wraps an existing view of this layout instead of inflating a new one, then casts the
      // result to this type.
      return (AppDetailsHeaderBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.view_app_details_header);
   }

   @Nullable
   public EntryActionHandler getData() {
      // Returns whatever the last setData stored, or null before any call.
      return this.data;
   }

   /**
    * Implemented by the concrete binding; null is accepted as annotated.
    */
   public abstract void setData(@Nullable EntryActionHandler data);
}
