/*
 * Abstract data-binding base for the activity_select_trumpet layout. It holds five final view
 * references, which a subclass constructor supplies, and offers two static factories. inflate
 * builds the view tree from the layout through inflateInternal with the default component. bind
 * wraps a view that was already inflated from the same layout.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

/**
 * Abstract binding for R.layout.activity_select_trumpet: the title bar, the tip over the list, the
 * list in its loading frame and the reminder button.
 */
public abstract class ActivitySelectTrumpetBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar titleBar;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final TextView warmButton;

  @NonNull
  public final FrameLayout loadSirView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass passes the views in this parameter order. warmButton and tipView are both
   * TextViews, so swapping them would still compile.
   */
  public ActivitySelectTrumpetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar titleBar, TextView tipView, TextView warmButton, FrameLayout loadSirView,
      RecyclerView recyclerView) {
    // _localFieldCount sets how many observable slots ViewDataBinding allocates; the shown
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tipView = tipView;
    this.warmButton = warmButton;
    this.loadSirView = loadSirView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivitySelectTrumpetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivitySelectTrumpetBinding>inflateInternal(inflater, R.layout.activity_select_trumpet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySelectTrumpetBinding bind(@NonNull View view) {
    // The cast holds only when the view came from activity_select_trumpet, because bind picks the
    // binding class by layout id.
    return (ActivitySelectTrumpetBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_select_trumpet);
  }
}
