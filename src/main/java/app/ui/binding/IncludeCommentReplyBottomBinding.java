package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

import e.b.o0;
import e.b.q0;
import e.l.m_2;

/**
 * Holds the container, image and text views of R.layout.include_comment_reply_bottom. Each is set
 * once in the constructor.
 */
public abstract class IncludeCommentReplyBottomBinding extends ViewDataBinding {

    @o0
    public final ConstraintLayout clLayout;

    @o0
    public final AppCompatImageView imageView;

    @o0
    public final AppCompatTextView textView;

    /**
     * Arguments map to clLayout, imageView and textView by position. i is the base class's local
     * field count.
     */
    public IncludeCommentReplyBottomBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.clLayout = constraintLayout;
        this.imageView = appCompatImageView;
        this.textView = appCompatTextView;
    }

    @o0
    public static IncludeCommentReplyBottomBinding inflate(@o0 LayoutInflater layoutInflater, @q0 ViewGroup viewGroup, boolean z) {
        // z only takes effect when viewGroup is non-null. m_2.a() supplies the component.
        return inflate(layoutInflater, viewGroup, z, m_2.a());
    }

    public static IncludeCommentReplyBottomBinding bind(@o0 View view) {
        return bind(view, m_2.a());
    }

    @Deprecated
    @o0
    public static IncludeCommentReplyBottomBinding inflate(@o0 LayoutInflater layoutInflater, @q0 ViewGroup viewGroup, boolean z, @q0 Object obj) {
        return (IncludeCommentReplyBottomBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.include_comment_reply_bottom, viewGroup, z, obj);
    }

    @o0
    public static IncludeCommentReplyBottomBinding inflate(@o0 LayoutInflater layoutInflater) {
        return inflate(layoutInflater, m_2.a());
    }

    @Deprecated
    @o0
    public static IncludeCommentReplyBottomBinding inflate(@o0 LayoutInflater layoutInflater, @q0 Object obj) {
        // With no parent, the root receives no layout params from the XML and stays unattached.
        return (IncludeCommentReplyBottomBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.include_comment_reply_bottom, null, false, obj);
    }

    @Deprecated
    public static IncludeCommentReplyBottomBinding bind(@o0 View view, @q0 Object obj) {
        // view must be the root of include_comment_reply_bottom, since that layout id selects the
        // binding type cast here.
        return (IncludeCommentReplyBottomBinding) ViewDataBinding.bind(obj, view, R.layout.include_comment_reply_bottom);
    }
}
