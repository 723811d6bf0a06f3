package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.youth.banner.Banner;

import e.b.o0;
import e.b.q0;
import e.l.m_2;

/**
 * Holds the views of R.layout.comment_head_view. includedBinding is the binding of an included
 * layout rather than a plain view.
 */
public abstract class CommentHeadViewBinding extends ViewDataBinding {

    @o0
    public final Banner banner;

    @o0
    public final ConstraintLayout constraintLayout;

    @o0
    public final IncludedLayoutBinding includedBinding;

    @o0
    public final LinearLayoutCompat linearLayoutCompat;

    @o0
    public final AppCompatTextView textView1;

    @o0
    public final AppCompatTextView textView10;

    @o0
    public final AppCompatTextView textView11;

    @o0
    public final AppCompatTextView textView12;

    @o0
    public final AppCompatTextView textView13;

    @o0
    public final AppCompatTextView textView14;

    @o0
    public final AppCompatTextView textView2;

    @o0
    public final AppCompatTextView textView3;

    @o0
    public final AppCompatTextView textView4;

    @o0
    public final AppCompatTextView textView5;

    @o0
    public final AppCompatTextView textView6;

    @o0
    public final AppCompatTextView textView7;

    @o0
    public final AppCompatTextView textView8;

    @o0
    public final AppCompatTextView textView9;

    @o0
    public final View viewDivider;

    /**
     * All fourteen AppCompatTextView arguments share one type and map by position to textView1
     * through textView14. A reordered call still compiles but binds the wrong views. i is the base
     * class's local field count.
     */
    public CommentHeadViewBinding(Object obj, View view, int i, Banner banner, ConstraintLayout constraintLayout, IncludedLayoutBinding includedLayoutBinding, LinearLayoutCompat linearLayoutCompat, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8, AppCompatTextView appCompatTextView9, AppCompatTextView appCompatTextView10, AppCompatTextView appCompatTextView11, AppCompatTextView appCompatTextView12, AppCompatTextView appCompatTextView13, AppCompatTextView appCompatTextView14, View view2) {
        super(obj, view, i);
        this.banner = banner;
        this.constraintLayout = constraintLayout;
        this.includedBinding = includedLayoutBinding;
        // Makes this binding the container of the included one. Pending bindings on the included
        // layout are then executed through this binding instead of on their own.
        setContainedBinding(includedLayoutBinding);
        this.linearLayoutCompat = linearLayoutCompat;
        this.textView1 = appCompatTextView;
        this.textView2 = appCompatTextView2;
        this.textView3 = appCompatTextView3;
        this.textView4 = appCompatTextView4;
        this.textView5 = appCompatTextView5;
        this.textView6 = appCompatTextView6;
        this.textView7 = appCompatTextView7;
        this.textView8 = appCompatTextView8;
        this.textView9 = appCompatTextView9;
        this.textView10 = appCompatTextView10;
        this.textView11 = appCompatTextView11;
        this.textView12 = appCompatTextView12;
        this.textView13 = appCompatTextView13;
        this.textView14 = appCompatTextView14;
        this.viewDivider = view2;
    }

    @o0
    public static CommentHeadViewBinding inflate(@o0 LayoutInflater layoutInflater, @q0 ViewGroup viewGroup, boolean z) {
        // z only matters when viewGroup is non-null. The component comes from m_2.a().
        return inflate(layoutInflater, viewGroup, z, m_2.a());
    }

    public static CommentHeadViewBinding bind(@o0 View view) {
        return bind(view, m_2.a());
    }

    @Deprecated
    @o0
    public static CommentHeadViewBinding inflate(@o0 LayoutInflater layoutInflater, @q0 ViewGroup viewGroup, boolean z, @q0 Object obj) {
        return (CommentHeadViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.comment_head_view, viewGroup, z, obj);
    }

    @o0
    public static CommentHeadViewBinding inflate(@o0 LayoutInflater layoutInflater) {
        return inflate(layoutInflater, m_2.a());
    }

    @Deprecated
    @o0
    public static CommentHeadViewBinding inflate(@o0 LayoutInflater layoutInflater, @q0 Object obj) {
        // No parent is given, so the root gets no layout params from the XML and stays unattached.
        return (CommentHeadViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.comment_head_view, null, false, obj);
    }

    @Deprecated
    public static CommentHeadViewBinding bind(@o0 View view, @q0 Object obj) {
        // view must be the root of comment_head_view, since the layout id picks the binding type
        // returned and cast here.
        return (CommentHeadViewBinding) ViewDataBinding.bind(obj, view, R.layout.comment_head_view);
    }
}
