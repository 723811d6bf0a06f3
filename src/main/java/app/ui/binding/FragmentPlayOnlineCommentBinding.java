package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import e.b.o0;
import e.b.q0;
import e.l.m_2;

/**
 * Holds the list and refresh container of R.layout.fragment_play_online_comment. Both are set once
 * in the constructor.
 */
public abstract class FragmentPlayOnlineCommentBinding extends ViewDataBinding {

    @o0
    public final RecyclerView recyclerView;

    @o0
    public final SmartRefreshLayout refreshLayout;

    /**
     * The two views map by position. i is passed to the base class as its local field count.
     */
    public FragmentPlayOnlineCommentBinding(Object obj, View view, int i, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
        this.refreshLayout = smartRefreshLayout;
    }

    @o0
    public static FragmentPlayOnlineCommentBinding inflate(@o0 LayoutInflater layoutInflater, @q0 ViewGroup viewGroup, boolean z) {
        // z is ignored when viewGroup is null. The component is m_2.a().
        return inflate(layoutInflater, viewGroup, z, m_2.a());
    }

    public static FragmentPlayOnlineCommentBinding bind(@o0 View view) {
        return bind(view, m_2.a());
    }

    @Deprecated
    @o0
    public static FragmentPlayOnlineCommentBinding inflate(@o0 LayoutInflater layoutInflater, @q0 ViewGroup viewGroup, boolean z, @q0 Object obj) {
        return (FragmentPlayOnlineCommentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_play_online_comment, viewGroup, z, obj);
    }

    @o0
    public static FragmentPlayOnlineCommentBinding inflate(@o0 LayoutInflater layoutInflater) {
        return inflate(layoutInflater, m_2.a());
    }

    @Deprecated
    @o0
    public static FragmentPlayOnlineCommentBinding inflate(@o0 LayoutInflater layoutInflater, @q0 Object obj) {
        // Inflated without a parent, the root gets no layout params from the XML and is not
        // attached here.
        return (FragmentPlayOnlineCommentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_play_online_comment, null, false, obj);
    }

    @Deprecated
    public static FragmentPlayOnlineCommentBinding bind(@o0 View view, @q0 Object obj) {
        // view must be the root of fragment_play_online_comment for the cast to match.
        return (FragmentPlayOnlineCommentBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_play_online_comment);
    }
}
