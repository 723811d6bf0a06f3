/*
 * Gives typed access to the action bar, list and refresh container of the activity_reward_record
 * layout. A subclass locates the views and supplies them to the constructor, which keeps them in
 * final, non-null fields. The component-free inflate and bind methods pass DataBindingUtil's
 * default component to deprecated overloads. Those make the one ViewDataBinding call that names
 * this layout and cast the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class RewardRecordBinding extends ViewDataBinding {




    @NonNull
    public final BamenActionBar actionBar;
	@NonNull
    public final RecyclerView recyclerView;
	@NonNull
    public final SmartRefreshLayout refreshLayout;




    public RewardRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BamenActionBar actionBar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        // Base construction comes first, then the three views are fixed for the binding's
        // lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static RewardRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RewardRecordBinding bind(@NonNull View root) {
        // Wraps an existing view tree inflated from activity_reward_record instead of inflating a
        // new one.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RewardRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RewardRecordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_reward_record, root, attachToRoot, component);
    }

    @NonNull
    public static RewardRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RewardRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and no attach, so the caller decides where the returned root view goes.
        return (RewardRecordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_reward_record, null, false, component);
    }

    @Deprecated
    public static RewardRecordBinding bind(@NonNull View root, @Nullable Object component) {
        return (RewardRecordBinding) ViewDataBinding.bind(component, root, R.layout.activity_reward_record);
    }


}
