/*
 * Exposes the six views of one item_achievement_way row as final fields, with no bindable
 * variables, so the caller fills them in through the fields. The factories inflate the row layout
 * or bind a view tree already inflated from it, with the public overloads supplying the default
 * binding component.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

public abstract class ItemAchievementWayBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTaskName;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvAchievementValue;

    /**
     * Nothing in this class sets the visibility of the top and bottom line views; the caller
     * decides that for each row.
     */
    @NonNull
    public final View viewLineTop;

    @NonNull
    public final View viewLineBottom;

    @NonNull
    public final View viewLevelIcon;

    public ItemAchievementWayBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvTaskName, TextView tvName, TextView tvAchievementValue, View viewLineTop,
        View viewLineBottom, View viewLevelIcon) {
        // The library constructor must run first. The three TextViews and three Views are then
        // stored by position, so swapping arguments of the same type would compile but mismatch
        // the fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTaskName = tvTaskName;
        this.tvName = tvName;
        this.tvAchievementValue = tvAchievementValue;
        this.viewLineTop = viewLineTop;
        this.viewLineBottom = viewLineBottom;
        this.viewLevelIcon = viewLevelIcon;
    }

    @NonNull
    public static ItemAchievementWayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row gets no layout parameters from a list until it is
        // added to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAchievementWayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When used in a list adapter, passing the parent with attachToRoot false keeps the
        // parent's layout parameters and leaves adding the view to the list.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAchievementWayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated row is added to root at once.
        return ViewDataBinding.<ItemAchievementWayBinding>inflateInternal(inflater, R.layout.item_achievement_way, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemAchievementWayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemAchievementWayBinding>inflateInternal(inflater, R.layout.item_achievement_way, null, false, component);
    }

    public static ItemAchievementWayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAchievementWayBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a row view already inflated from item_achievement_way; the cast relies on that
        // layout id mapping to this binding type.
        return (ItemAchievementWayBinding)bind(component, view, R.layout.item_achievement_way);
    }
}
