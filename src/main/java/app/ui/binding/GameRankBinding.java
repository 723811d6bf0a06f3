/*
 * Exposes the search view, XRadioGroup, a RadioButton, a divider view and a ViewPager from
 * R.layout.fragment_game_rank as final fields, which a concrete subclass fills in its constructor.
 * Every static factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * layout id and casts the result to this class; the non-deprecated ones pass DataBindingUtil's
 * default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.BmHomepageSearchView;
import com.torvenix.pellanix.basecommons.weight.XRadioGroup;

public abstract class GameRankBinding extends ViewDataBinding {

  @NonNull
  public final BmHomepageSearchView searchView;

  @NonNull
  public final XRadioGroup radioGroup;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager viewPager;

  public GameRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BmHomepageSearchView searchView, XRadioGroup radioGroup, RadioButton radioButton, View divider,
      ViewPager viewPager) {
    // _localFieldCount is the number of observables the subclass will register with
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.searchView = searchView;
    this.radioGroup = radioGroup;
    this.radioButton = radioButton;
    this.divider = divider;
    this.viewPager = viewPager;
  }

  @NonNull
  public static GameRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Forwards with DataBindingUtil.getDefaultComponent() as component.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static GameRankBinding bind(@NonNull View view) {
    // Binds an already inflated fragment_game_rank root with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // If inflateInternal returns another binding class, this cast throws ClassCastException.
    return ((GameRankBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_game_rank, root, attachToParent, component));
  }

  @NonNull
  public static GameRankBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent path: the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToParent false, the caller attaches the view itself.
    return ((GameRankBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_game_rank, null, false, component));
  }

  @Deprecated
  public static GameRankBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the given component when wrapping the existing view.
    return ((GameRankBinding)ViewDataBinding.bind(component, view, R.layout.fragment_game_rank));
  }
}
