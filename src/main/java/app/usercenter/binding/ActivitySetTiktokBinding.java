/*
 * Gives typed references to the action bar, two buttons, three images, four text views and four
 * divider views of the activity_set_tiktok layout. It has no bindable variables and no included
 * layouts, so the constructor only stores what it is given. Instances come from the static inflate
 * and bind methods, each of which reaches inflateInternal or bind with this layout id and casts
 * the result.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

public abstract class ActivitySetTiktokBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final AppCompatButton buttonLeft;
    @NonNull
    public final AppCompatButton buttonRight;
    @NonNull
    public final AppCompatImageView imageFirst;
    @NonNull
    public final AppCompatImageView imageSecond;
    @NonNull
    public final AppCompatImageView imageThird;
    @NonNull
    public final AppCompatTextView textFirst;
    @NonNull
    public final AppCompatTextView textSecond;
    @NonNull
    public final AppCompatTextView textThird;
    @NonNull
    public final AppCompatTextView textFourth;
    @NonNull
    public final View dividerFirst;
    @NonNull
    public final View dividerSecond;
    @NonNull
    public final View dividerThird;
    @NonNull
    public final View dividerFourth;

    /**
     * Every view parameter is stored as given. Several parameters share a type, such as four
     * TextViews and four plain Views, so swapping two arguments still compiles but wires the wrong
     * view to a field.
     */
    public ActivitySetTiktokBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BamenActionBar actionBar, AppCompatButton buttonLeft, AppCompatButton buttonRight, AppCompatImageView imageFirst
        , AppCompatImageView imageSecond, AppCompatImageView imageThird, AppCompatTextView textFirst, AppCompatTextView textSecond
        , AppCompatTextView textThird, AppCompatTextView textFourth, View dividerFirst, View dividerSecond
        , View dividerThird, View dividerFourth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.buttonLeft = buttonLeft;
        this.buttonRight = buttonRight;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.dividerFirst = dividerFirst;
        this.dividerSecond = dividerSecond;
        this.dividerThird = dividerThird;
        this.dividerFourth = dividerFourth;
    }
    @NonNull
    public static ActivitySetTiktokBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySetTiktokBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Attaches to a view already inflated from activity_set_tiktok. The view must come from that
     * layout for the cast in the two-argument overload to hold.
     */
    public static ActivitySetTiktokBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySetTiktokBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The non-deprecated overloads reach this method or its two-argument sibling, with the
        // default component filled in.
        return (ActivitySetTiktokBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_tiktok, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ActivitySetTiktokBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivitySetTiktokBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_tiktok, null, false, bindingComponent);
    }

    @Deprecated
    public static ActivitySetTiktokBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for activity_set_tiktok over the given view and casts it to this
        // type.
        return (ActivitySetTiktokBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_set_tiktok);
    }
}
