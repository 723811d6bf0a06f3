package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.activity_all_achievement: an action bar, and a list inside a
 * SmartRefreshLayout.
 */
public abstract class AllAchievementActivityBinding extends ViewDataBinding {

    @e.b.o0
    public final BamenActionBar actionBar;
    @e.b.o0
    public final RecyclerView recyclerView;
    @e.b.o0
    public final SmartRefreshLayout refreshLayout;

    /**
     * Views are stored exactly as passed, with no null checks.
     */
    public AllAchievementActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, BamenActionBar actionBar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @e.b.o0
    public static AllAchievementActivityBinding inflate(@e.b.o0 LayoutInflater inflater, @e.b.q0 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, e.l.m_2.a());
    }

    @e.b.o0
    public static AllAchievementActivityBinding inflate(@e.b.o0 LayoutInflater inflater) {
        return inflate(inflater, e.l.m_2.a());
    }

    @Deprecated
    @e.b.o0
    public static AllAchievementActivityBinding inflate(@e.b.o0 LayoutInflater inflater, @e.b.q0 ViewGroup root, boolean attachToRoot, @e.b.q0 Object component) {
        return ViewDataBinding.a(inflater, R.layout.activity_all_achievement, root, attachToRoot, component);
    }

    @Deprecated
    @e.b.o0
    public static AllAchievementActivityBinding inflate(@e.b.o0 LayoutInflater inflater, @e.b.q0 Object component) {
        // A null parent and attachToRoot false leave the root unattached and without parent layout
        // params.
        return ViewDataBinding.a(inflater, R.layout.activity_all_achievement, null, false, component);
    }

    public static AllAchievementActivityBinding bind(@e.b.o0 View view) {
        return bind(view, e.l.m_2.a());
    }

    @Deprecated
    public static AllAchievementActivityBinding bind(@e.b.o0 View view, @e.b.q0 Object component) {
        // The cast throws ClassCastException if the returned binding is not an
        // AllAchievementActivityBinding.
        return (AllAchievementActivityBinding) ViewDataBinding.a(component, view, R.layout.activity_all_achievement);
    }
}
