/*
 * Holds the four views of the fragment_game_classify layout, a LinearLayout root, an ExpandView,
 * an image and a title, and declares no bound variable. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this same layout id; the overloads
 * without a component pass the default one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.vm.view.ExpandView;

public abstract class GameClassifyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ExpandView expandView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  /**
   * The views arrive already found in the inflated tree and are only stored; nothing is bound to
   * them here.
   */
  public GameClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ExpandView expandView, ImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.expandView = expandView;
    this.image = image;
    this.title = title;
  }

  @NonNull
  public static GameClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated view; attachToRoot true also adds the view to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static GameClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_game_classify, root, attachToRoot, component);
  }

  @NonNull
  public static GameClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach return a parentless view, so no parent layout params are applied
    // yet.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_game_classify, null, false, component);
  }

  @Deprecated
  public static GameClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base binding type, so the cast narrows it to this class.
    return (GameClassifyBinding) ViewDataBinding.bind(component, view, R.layout.fragment_game_classify);
  }
}
