package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import e.b.o0;
import e.b.q0;
import e.l.m_2;

/**
 * Holds the action bar, list and refresh container of R.layout.activity_mod_choose_game. Each is
 * set once in the constructor.
 */
public abstract class ActivityModChooseGameBinding extends ViewDataBinding {

    @o0
    public final BamenActionBar actionBar;

    @o0
    public final RecyclerView recyclerView;

    @o0
    public final SmartRefreshLayout refreshLayout;

    /**
     * Arguments are matched to fields by position only. i is the base class's local field count.
     */
    public ActivityModChooseGameBinding(Object obj, View view, int i, BamenActionBar bamenActionBar, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        super(obj, view, i);
        this.actionBar = bamenActionBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = smartRefreshLayout;
    }

    @o0
    public static ActivityModChooseGameBinding inflate(@o0 LayoutInflater layoutInflater, @q0 ViewGroup viewGroup, boolean z) {
        // attachToParent z is ignored when viewGroup is null. m_2.a() is used as the component.
        return inflate(layoutInflater, viewGroup, z, m_2.a());
    }

    public static ActivityModChooseGameBinding bind(@o0 View view) {
        return bind(view, m_2.a());
    }

    @Deprecated
    @o0
    public static ActivityModChooseGameBinding inflate(@o0 LayoutInflater layoutInflater, @q0 ViewGroup viewGroup, boolean z, @q0 Object obj) {
        return (ActivityModChooseGameBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_mod_choose_game, viewGroup, z, obj);
    }

    @o0
    public static ActivityModChooseGameBinding inflate(@o0 LayoutInflater layoutInflater) {
        return inflate(layoutInflater, m_2.a());
    }

    @Deprecated
    @o0
    public static ActivityModChooseGameBinding inflate(@o0 LayoutInflater layoutInflater, @q0 Object obj) {
        // With no parent given, the root gets no layout params from the XML and is not attached
        // anywhere here.
        return (ActivityModChooseGameBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_mod_choose_game, null, false, obj);
    }

    @Deprecated
    public static ActivityModChooseGameBinding bind(@o0 View view, @q0 Object obj) {
        // The layout id decides which binding is built from view, so view must be the root of
        // activity_mod_choose_game.
        return (ActivityModChooseGameBinding) ViewDataBinding.bind(obj, view, R.layout.activity_mod_choose_game);
    }
}
