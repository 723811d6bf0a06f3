/*
 * Typed view holder for the activity_withdrawal_account_manage screen, which exposes its action
 * bar, a RecyclerView and a SmartRefreshLayout as final fields set once by a concrete subclass
 * constructor. The inflate overloads without a component argument pass DataBindingUtil's default
 * component on to deprecated overloads that call ViewDataBinding.inflateInternal with this layout
 * id. bind wraps an already inflated view through ViewDataBinding.bind.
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

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class WithdrawalAccountManageBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Views are stored in the order action bar, list, refresh layout. The int goes to
     * ViewDataBinding as the local field count.
     */
    public WithdrawalAccountManageBinding(Object obj, View view, int i,
                                          BamenActionBar bamenActionBar, RecyclerView recyclerView,
                                          SmartRefreshLayout smartRefreshLayout) {
        super(obj, view, i);
        this.actionBar = bamenActionBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = smartRefreshLayout;
    }

    @NonNull
    public static WithdrawalAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WithdrawalAccountManageBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                         @Nullable Object obj) {
        // With no parent, the result is detached and its root gets no layout params from its
        // layout attributes. The caller sets it as content or adds it to a hierarchy.
        return (WithdrawalAccountManageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_withdrawal_account_manage, null, false, obj);
    }

    @NonNull
    public static WithdrawalAccountManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(inflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WithdrawalAccountManageBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The generic inflateInternal infers this class as its return type, so no cast is needed.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_withdrawal_account_manage,
                viewGroup, z, obj);
    }

    public static WithdrawalAccountManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WithdrawalAccountManageBinding bind(@NonNull View view, @Nullable Object obj) {
        // Cast because ViewDataBinding.bind returns the base binding type. The layout id names
        // activity_withdrawal_account_manage as the layout the view comes from.
        return (WithdrawalAccountManageBinding) ViewDataBinding.bind(obj, view, R.layout.activity_withdrawal_account_manage);
    }
}
