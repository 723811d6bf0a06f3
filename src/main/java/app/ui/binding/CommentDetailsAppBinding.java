/*
 * Gives typed access to seven views of the comment_details_app layout: the constraint container, a
 * progress button, an icon image and four text views. A subclass locates them and passes them to
 * the constructor in that fixed order, and every field is final and marked non-null. Callers build
 * an instance through inflate, which creates a new view tree from the layout, or through bind,
 * which wraps a tree already inflated from it. The overloads without a component fall back to
 * DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.download.view.BmProgressButton;

abstract public class CommentDetailsAppBinding extends ViewDataBinding {




    @NonNull
    public final ConstraintLayout constraintLayout;
	@NonNull
    public final BmProgressButton progressButton;
	@NonNull
    public final AppCompatImageView iconImage;
	@NonNull
    public final AppCompatTextView firstTextView;
	@NonNull
    public final AppCompatTextView secondTextView;
	@NonNull
    public final AppCompatTextView thirdTextView;
	@NonNull
    public final AppCompatTextView fourthTextView;




    public CommentDetailsAppBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout constraintLayout, BmProgressButton progressButton, AppCompatImageView iconImage, AppCompatTextView firstTextView, AppCompatTextView secondTextView, AppCompatTextView thirdTextView, AppCompatTextView fourthTextView) {
        // The base constructor runs before the fields are set, as Java requires. The seven views
        // are then fixed for the life of the binding, so a layout change means changing this
        // parameter list and every subclass that calls it.
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.progressButton = progressButton;
        this.iconImage = iconImage;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
    }

    @NonNull
    public static CommentDetailsAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CommentDetailsAppBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommentDetailsAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast to this type, so the layout id here must be the one this class was
        // built for.
        return (CommentDetailsAppBinding) ViewDataBinding.inflateInternal(inflater, R.layout.comment_details_app, root, attachToRoot, component);
    }

    @NonNull
    public static CommentDetailsAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommentDetailsAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the new tree gets no parent layout parameters
        // and is not added anywhere.
        return (CommentDetailsAppBinding) ViewDataBinding.inflateInternal(inflater, R.layout.comment_details_app, null, false, component);
    }

    @Deprecated
    public static CommentDetailsAppBinding bind(@NonNull View root, @Nullable Object component) {
        return (CommentDetailsAppBinding) ViewDataBinding.bind(component, root, R.layout.comment_details_app);
    }


}
