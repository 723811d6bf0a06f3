/*
 * Gives typed, final access to the fifteen views of the activity_comment_report layout. These
 * range from the action bar and two checkbox and list pairs to the report input, expandable text
 * and action texts. There are no binding variables, so the class only stores references. Callers
 * reach it through static inflate or bind methods that pass R.layout.activity_comment_report to
 * ViewDataBinding and cast the result.
 */
package app.ui.binding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

public abstract class CommentReportBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final AppCompatCheckBox checkBoxFirst;

  @NonNull
  public final AppCompatCheckBox checkBoxSecond;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final LinearLayoutCompat commentLayout;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final AppCompatEditText reportInput;

  @NonNull
  public final ExpandableTextView expandableText;

  @NonNull
  public final AppCompatTextView submitText;

  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  public CommentReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, AppCompatCheckBox checkBoxFirst, AppCompatCheckBox checkBoxSecond,
      AppCompatTextView titleText, AppCompatImageView avatarImage,
      LinearLayoutCompat commentLayout, RecyclerView firstList, RecyclerView secondList,
      AppCompatEditText reportInput, ExpandableTextView expandableText,
      AppCompatTextView submitText, AppCompatTextView cancelText, AppCompatTextView hintText,
      View firstDivider, View secondDivider) {
    // Each parameter is stored in the field of the same name; a subclass must pass the views in
    // exactly this order.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.checkBoxFirst = checkBoxFirst;
    this.checkBoxSecond = checkBoxSecond;
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.commentLayout = commentLayout;
    this.firstList = firstList;
    this.secondList = secondList;
    this.reportInput = reportInput;
    this.expandableText = expandableText;
    this.submitText = submitText;
    this.cancelText = cancelText;
    this.hintText = hintText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
  }

  @NonNull
  public static CommentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form forwards to the deprecated four-argument one with the default
    // binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CommentReportBinding bind(@NonNull View view) {
    // For a view already inflated from activity_comment_report, such as one taken from an inflated
    // parent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns its binding; attachToRoot decides whether
    // the tree is added to root.
    return (CommentReportBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_comment_report, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CommentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and attachToRoot false, so the report screen's root is returned
    // detached for the caller to place.
    return (CommentReportBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_comment_report, null, false, bindingComponent);
  }

  @Deprecated
  public static CommentReportBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only when view was inflated from activity_comment_report.
    return (CommentReportBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_comment_report);
  }
}
