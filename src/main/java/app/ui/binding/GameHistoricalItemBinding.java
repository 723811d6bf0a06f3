/*
 * Holds the views of one item_game_historical row, an icon, title, subtitle and status texts and a
 * divider, together with a GameActivityEntity variable. inflate builds a fresh row and bind wraps
 * an existing view. The overloads without a component supply the default one and forward, so every
 * path reaches ViewDataBinding with the same layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.bean.GameActivityEntity;

public abstract class GameHistoricalItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View divider;

  /**
   * Read back by getGame; setGame is abstract, so how the value reaches the views is decided by
   * the subclass.
   */
  @Bindable
  public GameActivityEntity mGame;

  public GameHistoricalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView titleText, TextView subtitleText, TextView statusText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.divider = divider;
  }

  public abstract void setGame(@Nullable GameActivityEntity game);

  @Nullable
  public GameActivityEntity getGame() {
    return mGame;
  }

  @NonNull
  public static GameHistoricalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent given, layout params are read from it; attachToRoot true would also add the
    // row to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static GameHistoricalItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameHistoricalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_game_historical, root, attachToRoot, component);
  }

  @NonNull
  public static GameHistoricalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameHistoricalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout_ attributes produce no LayoutParams until the caller
    // adds the view to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_game_historical, null, false, component);
  }

  @Deprecated
  public static GameHistoricalItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base binding type.
    return (GameHistoricalItemBinding) ViewDataBinding.bind(component, view, R.layout.item_game_historical);
  }
}
