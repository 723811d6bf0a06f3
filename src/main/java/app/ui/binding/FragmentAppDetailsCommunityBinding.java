package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;

import e.b.o0;
import e.b.q0;
import e.l.m_2;

/**
 * Holds the single RecyclerView of R.layout.fragment_app_details_community, set once in the
 * constructor.
 */
public abstract class FragmentAppDetailsCommunityBinding extends ViewDataBinding {

    @o0
    public final RecyclerView recyclerView;

    /**
     * i is passed to the base class as its local field count.
     */
    public FragmentAppDetailsCommunityBinding(Object obj, View view, int i, RecyclerView recyclerView) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
    }

    @o0
    public static FragmentAppDetailsCommunityBinding inflate(@o0 LayoutInflater layoutInflater, @q0 ViewGroup viewGroup, boolean z) {
        // z only takes effect when viewGroup is non-null. m_2.a() supplies the component.
        return inflate(layoutInflater, viewGroup, z, m_2.a());
    }

    public static FragmentAppDetailsCommunityBinding bind(@o0 View view) {
        return bind(view, m_2.a());
    }

    @Deprecated
    @o0
    public static FragmentAppDetailsCommunityBinding inflate(@o0 LayoutInflater layoutInflater, @q0 ViewGroup viewGroup, boolean z, @q0 Object obj) {
        return (FragmentAppDetailsCommunityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_app_details_community, viewGroup, z, obj);
    }

    @o0
    public static FragmentAppDetailsCommunityBinding inflate(@o0 LayoutInflater layoutInflater) {
        return inflate(layoutInflater, m_2.a());
    }

    @Deprecated
    @o0
    public static FragmentAppDetailsCommunityBinding inflate(@o0 LayoutInflater layoutInflater, @q0 Object obj) {
        // Without a parent, the root gets no layout params from the XML and is never attached
        // here.
        return (FragmentAppDetailsCommunityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_app_details_community, null, false, obj);
    }

    @Deprecated
    public static FragmentAppDetailsCommunityBinding bind(@o0 View view, @q0 Object obj) {
        // view must be the root of fragment_app_details_community for the cast of the result to
        // match.
        return (FragmentAppDetailsCommunityBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_app_details_community);
    }
}
