/*
 * Typed view holder for the fragment_achievement_value layout, which exposes its RecyclerView and
 * SmartRefreshLayout as final fields that a concrete subclass passes in through the constructor.
 * Each inflate overload without a component argument passes DataBindingUtil's default component on
 * to its deprecated counterpart, and that counterpart inflates the layout through
 * ViewDataBinding.inflateInternal. bind works the same way for a view that is already inflated.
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

public abstract class AchievementValueBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The int is the local field count handed to ViewDataBinding. The two views are stored as
     * given, so a subclass must pass them in this order.
     */
    public AchievementValueBinding(Object obj, View view, int i,
                                   RecyclerView recyclerView,
                                   SmartRefreshLayout smartRefreshLayout) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
        this.refreshLayout = smartRefreshLayout;
    }

    @NonNull
    public static AchievementValueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AchievementValueBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                  @Nullable Object obj) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return (AchievementValueBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_achievement_value, null, false, obj);
    }

    @NonNull
    public static AchievementValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(inflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AchievementValueBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // inflateInternal is generic and infers this class as its return type, so no cast is
        // written here, unlike in bind.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_achievement_value,
                viewGroup, z, obj);
    }

    public static AchievementValueBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AchievementValueBinding bind(@NonNull View view, @Nullable Object obj) {
        // ViewDataBinding.bind returns the base binding type, so the result is cast. The layout id
        // names the layout the view is expected to come from.
        return (AchievementValueBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_achievement_value);
    }
}
