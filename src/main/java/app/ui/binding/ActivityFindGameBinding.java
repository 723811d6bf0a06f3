/*
 * Declares the abstract binding for activity_find_game: nine final view fields filled by a
 * subclass constructor, plus static inflate and bind helpers. The two-argument forms pass the
 * default binding component to the deprecated overloads, which take the component explicitly. No
 * data is bound here; callers reach the views through the fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

/**
 * Holds the views of R.layout.activity_find_game: the action bar, the four filter grids (tags,
 * game types, features, sizes) in a scroll container, and the reset and find buttons.
 */
public abstract class ActivityFindGameBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final RecyclerView findGameTypeRecycler;

  @NonNull
  public final RecyclerView findGameTag2Recycler;

  @NonNull
  public final RecyclerView findGameTagRecycler;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView findGameSizeRecycler;

  @NonNull
  public final NestedScrollView findGameContainer;

  @NonNull
  public final TextView findGameFind;

  @NonNull
  public final TextView findGameReset;

  /**
   * Four parameters share the RecyclerView type, so a subclass that swaps two of them still
   * compiles and puts the wrong grid into a field.
   */
  public ActivityFindGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, RecyclerView findGameTypeRecycler, RecyclerView findGameTag2Recycler,
      RecyclerView findGameTagRecycler, ConstraintLayout constraintLayout,
      RecyclerView findGameSizeRecycler, NestedScrollView findGameContainer, TextView findGameFind,
      TextView findGameReset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.findGameTypeRecycler = findGameTypeRecycler;
    this.findGameTag2Recycler = findGameTag2Recycler;
    this.findGameTagRecycler = findGameTagRecycler;
    this.constraintLayout = constraintLayout;
    this.findGameSizeRecycler = findGameSizeRecycler;
    this.findGameContainer = findGameContainer;
    this.findGameFind = findGameFind;
    this.findGameReset = findGameReset;
  }

  @NonNull
  public static ActivityFindGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both inflate paths end in the same inflateInternal
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFindGameBinding bind(@NonNull View view) {
    // Same delegation for bind, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFindGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is generic, so the result needs no cast here, unlike bind below.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_find_game, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityFindGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the view's layout maps to another binding class.
    return (ActivityFindGameBinding) ViewDataBinding.bind(component, view, R.layout.activity_find_game);
  }
}
