/*
 * Abstract binding for the category list screen that holds six views as final fields. The three
 * plain factories fill in DataBindingUtil's default component and forward to deprecated overloads
 * that take the component explicitly. Those overloads call ViewDataBinding.inflateInternal or bind
 * with R.layout.fragment_category_list, and the library supplies the concrete subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;

/**
 * Binds R.layout.fragment_category_list: the type list, the condition and order filters, the size filter and the list container.
 */
public abstract class BaseCategoryListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout linearCondition;

  @NonNull
  public final LinearLayout linearGameOrder;

  @NonNull
  public final RecyclerView rvTypeList;

  @NonNull
  public final TextView tvApkSize;

  /**
   * The two LinearLayouts share a type, so passing them in the wrong order still compiles.
   */
  public BaseCategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout,
      FrameLayout fragmentContainer,
      LinearLayout linearCondition,
      LinearLayout linearGameOrder,
      RecyclerView rvTypeList,
      TextView tvApkSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.fragmentContainer = fragmentContainer;
    this.linearCondition = linearCondition;
    this.linearGameOrder = linearGameOrder;
    this.rvTypeList = rvTypeList;
    this.tvApkSize = tvApkSize;
  }

  @NonNull
  public static BaseCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form below with the component set app-wide through
    // DataBindingUtil, which is null if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static BaseCategoryListBinding bind(@NonNull View view) {
    // view must be the root of a tree inflated from fragment_category_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The three-argument inflate ends here and the one-argument inflate ends in the two-argument
    // form below; both name the same layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_category_list, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static BaseCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as passing a null parent with attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_category_list, null, false, bindingComponent);
  }

  @Deprecated
  public static BaseCategoryListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The explicit cast is needed because the inherited bind returns ViewDataBinding.
    return (BaseCategoryListBinding) bind(bindingComponent, view, R.layout.fragment_category_list);
  }
}
