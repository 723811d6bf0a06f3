/*
 * Gives typed, non-null access to the nine views of the single_game_application layout, among them
 * a BmRoundCardImageView cover, a MaxHeightRecyclerView list and a submit button. inflate creates
 * the tree from that layout and bind wraps an existing one, both through ViewDataBinding with the
 * same layout id. No bindable variables are declared, so callers populate every view themselves.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.pellanix.basecommons.view.MaxHeightRecyclerView;
import com.torvenix.pellanix.usercenter.R;

/**
 * Abstract, so inflate and bind return a subclass instance; the fields are final and set once by
 * the constructor.
 */
public abstract class SingleGameApplicationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final BmRoundCardImageView ivCover;

  /**
   * Typed as the project MaxHeightRecyclerView class, so its own methods are reachable without a
   * cast.
   */
  @NonNull
  public final MaxHeightRecyclerView rvList;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvBatchSubmission;

  /**
   * Arguments are stored in order. The five trailing TextViews share a type, so swapping two
   * compiles but mislabels them.
   */
  public SingleGameApplicationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, FrameLayout flContainer, BmRoundCardImageView ivCover,
      MaxHeightRecyclerView rvList, TextView tvName, TextView tvPrice, TextView tvSize,
      TextView tvTag, TextView tvBatchSubmission) {
    // The superclass call must come first under Java rules, before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.flContainer = flContainer;
    this.ivCover = ivCover;
    this.rvList = rvList;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvSize = tvSize;
    this.tvTag = tvTag;
    this.tvBatchSubmission = tvBatchSubmission;
  }

  /**
   * Root only supplies layout parameters unless attachToRoot is true, in which case the tree is
   * also added to it.
   */
  @NonNull
  public static SingleGameApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default component; the view should be the root of a single_game_application tree.
   */
  public static SingleGameApplicationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; the three-argument inflate forwards here, and the cast narrows the result.
   */
  @Deprecated
  @NonNull
  public static SingleGameApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SingleGameApplicationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.single_game_application, root, attachToRoot, component);
  }

  @NonNull
  public static SingleGameApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; passes a null parent and no attach, leaving placement to the caller.
   */
  @Deprecated
  @NonNull
  public static SingleGameApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SingleGameApplicationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.single_game_application, null, false, component);
  }

  /**
   * Deprecated; delegates to ViewDataBinding.bind with the component first.
   */
  @Deprecated
  public static SingleGameApplicationBinding bind(@NonNull View view, @Nullable Object component) {
    return (SingleGameApplicationBinding)ViewDataBinding.bind(component, view, R.layout.single_game_application);
  }
}
