package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.accounttransaction.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_closed, holding only the list and its refresh layout.
 */
public abstract class ClosedFragmentBinding extends ViewDataBinding {
  @e.b.NonNull
  public final RecyclerView recyclerView;

  @e.b.NonNull
  public final SmartRefreshLayout refreshLayout;

  public ClosedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @e.b.NonNull
  public static ClosedFragmentBinding inflate(@e.b.NonNull LayoutInflater inflater) {
    return inflate(inflater, e.l.m_2.a());
  }

  @Deprecated
  @e.b.NonNull
  public static ClosedFragmentBinding inflate(@e.b.NonNull LayoutInflater inflater,
      @e.b.Nullable Object component) {
    // Detached inflate with no parent and attachToRoot false.
    return ViewDataBinding.<ClosedFragmentBinding>a(inflater, R.layout.fragment_closed, null, false, component);
  }

  @e.b.NonNull
  public static ClosedFragmentBinding inflate(@e.b.NonNull LayoutInflater inflater,
      @e.b.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, e.l.m_2.a());
  }

  @Deprecated
  @e.b.NonNull
  public static ClosedFragmentBinding inflate(@e.b.NonNull LayoutInflater inflater, @e.b.Nullable ViewGroup root,
      boolean attachToRoot, @e.b.Nullable Object component) {
    // The root is attached only when attachToRoot is true and root is non-null.
    return ViewDataBinding.<ClosedFragmentBinding>a(inflater, R.layout.fragment_closed, root, attachToRoot, component);
  }

  public static ClosedFragmentBinding bind(@e.b.NonNull View view) {
    return bind(view, e.l.m_2.a());
  }

  @Deprecated
  public static ClosedFragmentBinding bind(@e.b.NonNull View view,
      @e.b.Nullable Object component) {
    // The cast assumes view was inflated from fragment_closed.
    return (ClosedFragmentBinding)bind(component, view, R.layout.fragment_closed);
  }
}
