/*
 * Abstract binding for the fragment_play_online_classify layout. It holds ten final view
 * references: a ConstraintLayout root, a FrameLayout container, two AppCompatImageView icons,
 * three LinearLayoutCompat tabs, a RecyclerView and two TextViews. A concrete subclass passes them
 * once through the constructor, and no variables or nested bindings are declared. The static
 * inflate and bind methods wrap ViewDataBinding with that layout id. The overloads that take no
 * component use DataBindingUtil.getDefaultComponent() and then delegate to the deprecated ones.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;

public abstract class PlayOnlineClassifyBinding extends ViewDataBinding {

    /**
     * A field separate from the _root view given to the base class. It holds whatever
     * ConstraintLayout the constructor receives.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatImageView shareIcon;

    @NonNull
    public final LinearLayoutCompat firstTab;

    @NonNull
    public final LinearLayoutCompat secondTab;

    @NonNull
    public final LinearLayoutCompat thirdTab;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Arguments are copied into fields by position. Several share a type, such as the two icons,
     * the three tabs and the two TextViews. Passing firstTab and thirdTab in swapped slots still
     * compiles, but firstTab would then refer to the third tab's view.
     */
    public PlayOnlineClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout root, FrameLayout container, AppCompatImageView backIcon,
        AppCompatImageView shareIcon, LinearLayoutCompat firstTab, LinearLayoutCompat secondTab,
        LinearLayoutCompat thirdTab, RecyclerView recycler, TextView titleText, TextView subtitleText) {
        // The base class gets the root view and observable field count before the ten views are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.container = container;
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
        this.recycler = recycler;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    //region Inflate && Bind
    @NonNull
    public static PlayOnlineClassifyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component. With attachToRoot true, the tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PlayOnlineClassifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlayOnlineClassifyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal's generic return type makes a cast unnecessary.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_play_online_classify, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PlayOnlineClassifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlayOnlineClassifyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Uses a null parent and false, so the view is returned detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_play_online_classify, null, false, bindingComponent);
    }

    @Deprecated
    public static PlayOnlineClassifyBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Binds an already inflated view of this layout, with an explicit cast on the result.
        return (PlayOnlineClassifyBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_play_online_classify);
    }
    //endregion
}
