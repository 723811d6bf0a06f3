/*
 * Exposes the RecyclerView and SmartRefreshLayout of fragment_eight_gate_coins_details, with no
 * bindable variables or includes. Instances come from the static factories, which inflate or
 * attach this layout and cast the result.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.usercenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentEightGateCoinsDetailsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Receives the list and its refresh container already looked up from the inflated tree and
     * only stores them. No adapter or refresh listener is set here, so the code holding the
     * binding must attach both.
     */
    public FragmentEightGateCoinsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    @NonNull
    public static FragmentEightGateCoinsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEightGateCoinsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Attaches to a view already holding this layout, such as a fragment's existing view.
     */
    public static FragmentEightGateCoinsDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEightGateCoinsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id fixed here decides which binding inflateInternal builds, and the cast
        // relies on it.
        return (FragmentEightGateCoinsDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_eight_gate_coins_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentEightGateCoinsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentEightGateCoinsDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_eight_gate_coins_details, null, false, bindingComponent);
    }

    @Deprecated
    public static FragmentEightGateCoinsDetailsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentEightGateCoinsDetailsBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_eight_gate_coins_details);
    }
}
