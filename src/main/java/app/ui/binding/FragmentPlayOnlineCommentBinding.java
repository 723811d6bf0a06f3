/*
 * Holds the RecyclerView and SmartRefreshLayout of R.layout.fragment_play_online_comment in final
 * fields set once by the constructor. Every inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and the result is
 * cast to this type. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

public abstract class FragmentPlayOnlineCommentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * obj is the binding component, view is the root and i is the local field count, all passed to
     * ViewDataBinding. The two views follow in argument order.
     */
    public FragmentPlayOnlineCommentBinding(Object obj, View view, int i, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
        this.refreshLayout = smartRefreshLayout;
    }

    @NonNull
    public static FragmentPlayOnlineCommentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z is ignored when viewGroup is null. The component is DataBindingUtil.getDefaultComponent().
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPlayOnlineCommentBinding bind(@NonNull View view) {
        // Binds an already inflated root rather than creating a new view tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPlayOnlineCommentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (FragmentPlayOnlineCommentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_play_online_comment, viewGroup, z, obj);
    }

    @NonNull
    public static FragmentPlayOnlineCommentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Produces a root with no parent and no attachment. Callers place getRoot() into their
        // container.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPlayOnlineCommentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (FragmentPlayOnlineCommentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_play_online_comment, null, false, obj);
    }

    @Deprecated
    public static FragmentPlayOnlineCommentBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast holds only if view is a fragment_play_online_comment root whose binding is this
        // type.
        return (FragmentPlayOnlineCommentBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_play_online_comment);
    }
}
