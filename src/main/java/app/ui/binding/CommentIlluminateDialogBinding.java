/*
 * Gives typed access to the dialog_comment_illuminate layout and its one image view through the
 * data binding library. The inflate and bind overloads that take no component fill in
 * DataBindingUtil's default component and forward to the deprecated overloads. Those overloads
 * hand the layout id to ViewDataBinding and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

/**
 * 评论点亮
 */
public abstract class CommentIlluminateDialogBinding extends ViewDataBinding {

    /**
     * Final and set once by the constructor, so it keeps pointing at the image view the binding
     * was built with.
     */
    @NonNull
    public final AppCompatImageView imageView;

    public CommentIlluminateDialogBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }

    @NonNull
    public static CommentIlluminateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CommentIlluminateDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommentIlluminateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the binding built for dialog_comment_illuminate being of this type;
        // any other type throws ClassCastException here.
        return (CommentIlluminateDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_comment_illuminate, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CommentIlluminateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommentIlluminateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null root and attachToRoot false, so the returned view has no parent and
        // the caller must add it to a hierarchy.
        return (CommentIlluminateDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_comment_illuminate, null, false, bindingComponent);
    }

    @Deprecated
    public static CommentIlluminateDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Builds a binding around a view that is already inflated instead of inflating a new one;
        // the layout id selects which binding is created.
        return (CommentIlluminateDialogBinding)bind(bindingComponent, view, R.layout.dialog_comment_illuminate);
    }
}
