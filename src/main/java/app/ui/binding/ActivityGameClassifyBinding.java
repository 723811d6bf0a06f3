package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import e.b.o0;
import e.b.q0;
import e.l.m_2;

/**
 * Holds the views of R.layout.activity_game_classify. Each field is final and is set once in the
 * constructor.
 */
public abstract class ActivityGameClassifyBinding extends ViewDataBinding {

    @o0
    public final BamenActionBar actionBar;

    @o0
    public final LinearLayout linearLayout;

    @o0
    public final NestedScrollView scrollView;

    @o0
    public final View viewMask;

    /**
     * Views are matched to fields only by parameter position. i is handed to the base class as its
     * local field count.
     */
    public ActivityGameClassifyBinding(Object obj, View view, int i, BamenActionBar bamenActionBar, LinearLayout linearLayout, NestedScrollView nestedScrollView, View view2) {
        super(obj, view, i);
        this.actionBar = bamenActionBar;
        this.linearLayout = linearLayout;
        this.scrollView = nestedScrollView;
        this.viewMask = view2;
    }

    @o0
    public static ActivityGameClassifyBinding inflate(@o0 LayoutInflater layoutInflater, @q0 ViewGroup viewGroup, boolean z) {
        // z only takes effect when viewGroup is non-null. The component passed on is m_2.a().
        return inflate(layoutInflater, viewGroup, z, m_2.a());
    }

    public static ActivityGameClassifyBinding bind(@o0 View view) {
        // view must be the root inflated from activity_game_classify, because that layout id
        // selects what is returned and cast here.
        return bind(view, m_2.a());
    }

    @Deprecated
    @o0
    public static ActivityGameClassifyBinding inflate(@o0 LayoutInflater layoutInflater, @q0 ViewGroup viewGroup, boolean z, @q0 Object obj) {
        return (ActivityGameClassifyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_game_classify, viewGroup, z, obj);
    }

    @o0
    public static ActivityGameClassifyBinding inflate(@o0 LayoutInflater layoutInflater) {
        return inflate(layoutInflater, m_2.a());
    }

    @Deprecated
    @o0
    public static ActivityGameClassifyBinding inflate(@o0 LayoutInflater layoutInflater, @q0 Object obj) {
        return (ActivityGameClassifyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_game_classify, null, false, obj);
    }

    @Deprecated
    public static ActivityGameClassifyBinding bind(@o0 View view, @q0 Object obj) {
        return (ActivityGameClassifyBinding) ViewDataBinding.bind(obj, view, R.layout.activity_game_classify);
    }
}
