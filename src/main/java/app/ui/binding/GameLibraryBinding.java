/*
 * Gives typed access to the nine views of the fragment_game_library layout: a header with avatar,
 * animation, icon, name and arrow, a game list inside a SmartRefreshLayout, and an empty view with
 * a status text. No variables are bound, so the class only stores final references. Static inflate
 * and bind methods pass R.layout.fragment_game_library to ViewDataBinding and cast what it
 * returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.CustomLottieView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class GameLibraryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final CustomLottieView lottieView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final RecyclerView gameList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View emptyView;

  @NonNull
  public final TextView statusText;

  public GameLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, CustomLottieView lottieView, ImageView iconImage, TextView nameText,
      ImageView arrowImage, RecyclerView gameList, SmartRefreshLayout refreshLayout,
      View emptyView, TextView statusText) {
    // All views are assigned once; because they are final, swapping a view means inflating a new
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.lottieView = lottieView;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.arrowImage = arrowImage;
    this.gameList = gameList;
    this.refreshLayout = refreshLayout;
    this.emptyView = emptyView;
    this.statusText = statusText;
  }

  @NonNull
  public static GameLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot true adds the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static GameLibraryBinding bind(@NonNull View view) {
    // Wraps a tree inflated elsewhere; view must be the root of a fragment_game_library inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and builds its binding in one step, so the returned
    // object already holds all nine views.
    return (GameLibraryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_game_library, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static GameLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent the tree comes back unattached, and the caller must add getRoot() to a
    // container.
    return (GameLibraryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_game_library, null, false, bindingComponent);
  }

  @Deprecated
  public static GameLibraryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id is checked against the view's tag before the binding is built; the cast
    // assumes it matches this class.
    return (GameLibraryBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_game_library);
  }
}
