/*
 * Gives typed access to the action bar, list and pull-to-refresh container of the
 * activity_official_selection layout. Callers either inflate that layout or attach to a view
 * already inflated from it. Every static entry point ends in the library's inflateInternal or bind
 * with this layout's resource id. Those calls return an instance of a concrete subclass, which
 * fills the three fields.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityOfficialSelectionBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Stores the view references handed in by the subclass; the fields are final and marked
     * non-null, so the layout is expected to contain all three views.
     */
    public ActivityOfficialSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, BamenActionBar actionBar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static ActivityOfficialSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Attaches to an existing view instead of inflating; the view should come from
     * activity_official_selection, because the library looks it up under that layout id.
     */
    public static ActivityOfficialSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOfficialSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityOfficialSelectionBinding>inflateInternal(inflater, R.layout.activity_official_selection, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOfficialSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOfficialSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityOfficialSelectionBinding>inflateInternal(inflater, R.layout.activity_official_selection, null, false, component);
    }

    @Deprecated
    public static ActivityOfficialSelectionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityOfficialSelectionBinding)ViewDataBinding.<ActivityOfficialSelectionBinding>bind(component, view, R.layout.activity_official_selection);
    }
}
