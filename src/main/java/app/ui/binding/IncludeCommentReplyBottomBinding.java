/*
 * Gives typed access to a ConstraintLayout, an image view and a text view from
 * R.layout.include_comment_reply_bottom. An instance comes either from an inflate overload, which
 * builds the view tree, or from a bind overload, which wraps an existing root. Both pass this
 * layout id to ViewDataBinding, with DataBindingUtil.getDefaultComponent() when no component is
 * given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

public abstract class IncludeCommentReplyBottomBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView textView;

    /**
     * The superclass stores the component, the root and the local field count i. The three views
     * are then kept in the order they arrive.
     */
    public IncludeCommentReplyBottomBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.clLayout = constraintLayout;
        this.imageView = appCompatImageView;
        this.textView = appCompatTextView;
    }

    @NonNull
    public static IncludeCommentReplyBottomBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z only takes effect when viewGroup is non-null. DataBindingUtil.getDefaultComponent() supplies the component.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeCommentReplyBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeCommentReplyBottomBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // When z is true and viewGroup is non-null, the root is added to viewGroup. The cast to
        // this type holds only if the binding for include_comment_reply_bottom is this type.
        return (IncludeCommentReplyBottomBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.include_comment_reply_bottom, viewGroup, z, obj);
    }

    @NonNull
    public static IncludeCommentReplyBottomBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root's layout parameters apply only once a caller adds
        // it to a container.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeCommentReplyBottomBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (IncludeCommentReplyBottomBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.include_comment_reply_bottom, null, false, obj);
    }

    @Deprecated
    public static IncludeCommentReplyBottomBinding bind(@NonNull View view, @Nullable Object obj) {
        // view must be the root of include_comment_reply_bottom for the cast to succeed.
        return (IncludeCommentReplyBottomBinding) ViewDataBinding.bind(obj, view, R.layout.include_comment_reply_bottom);
    }
}
