/*
 * Exposes the list and the pull-to-refresh container of the fragment_treasure_record_list layout
 * as typed fields. Callers inflate the layout, optionally into a parent, or bind to a view already
 * inflated from it. Every static method delegates to the library's inflateInternal or bind with
 * this layout's id, and the instance returned has both fields filled.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentTreasureRecordListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Receives the two views from the subclass; both fields are final and marked non-null, so the
     * layout has to contain a RecyclerView and a SmartRefreshLayout.
     */
    public FragmentTreasureRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentTreasureRecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component; attachToRoot true adds the tree to root, false
        // only borrows root's layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an existing view rather than inflating one; the view is expected to come from
     * fragment_treasure_record_list, because that layout id drives the lookup.
     */
    public static FragmentTreasureRecordListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTreasureRecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTreasureRecordListBinding>inflateInternal(inflater, R.layout.fragment_treasure_record_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTreasureRecordListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTreasureRecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentTreasureRecordListBinding>inflateInternal(inflater, R.layout.fragment_treasure_record_list, null, false, component);
    }

    @Deprecated
    public static FragmentTreasureRecordListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTreasureRecordListBinding)ViewDataBinding.<FragmentTreasureRecordListBinding>bind(component, view, R.layout.fragment_treasure_record_list);
    }
}
