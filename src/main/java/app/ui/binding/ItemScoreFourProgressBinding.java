/*
 * Abstract binding for the item_score_four_progress layout. It holds one ProgressBar and one
 * RatingBar2 that a subclass supplies once through the constructor. Every static factory resolves
 * to ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.ratingbar.RatingBar2;

public abstract class ItemScoreFourProgressBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;

    /**
     * This is the project's own RatingBar2 type, not android.widget.RatingBar. Code that casts or
     * imports it must use this type.
     */
    @NonNull
    public final RatingBar2 ratingBar;

    /**
     * The view arguments are progressBar and then ratingBar, matching the field order.
     */
    public ItemScoreFourProgressBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ProgressBar progressBar, RatingBar2 ratingBar) {
        // The base class receives the root view and local field count before the two views are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.ratingBar = ratingBar;
    }

    //region Inflate && Bind
    @NonNull
    public static ItemScoreFourProgressBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component. With attachToRoot
        // true, the tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemScoreFourProgressBinding bind(@NonNull View view) {
        // Goes through the deprecated overload, which performs the cast.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemScoreFourProgressBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal's generic return lets this compile without a cast.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_score_four_progress, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemScoreFourProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemScoreFourProgressBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Uses a null parent and false, so no parent layout params are applied and the view is not
        // attached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_score_four_progress, null, false, bindingComponent);
    }

    @Deprecated
    public static ItemScoreFourProgressBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Binds an existing view from this layout instead of inflating one. Here the cast is
        // written out.
        return (ItemScoreFourProgressBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_score_four_progress);
    }
    //endregion
}
