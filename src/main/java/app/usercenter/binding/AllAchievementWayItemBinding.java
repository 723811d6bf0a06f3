/*
 * Typed view holder for the item_all_achievement_way row layout, which exposes its title, value,
 * description and reward texts and a divider. A concrete subclass passes these views in through
 * the constructor. The inflate overloads without a component argument pass DataBindingUtil's
 * default component on to the deprecated overloads, which inflate through
 * ViewDataBinding.inflateInternal. bind wraps a view already inflated from the same layout.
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

public abstract class AllAchievementWayItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView rewardText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;

    /**
     * Parameter order is title, value, description, reward, then divider, which differs from the
     * field order above. Since four parameters are TextViews, a misordered subclass call still
     * compiles but points the fields at the wrong texts.
     */
    public AllAchievementWayItemBinding(Object obj, View view, int i, TextView
            textView, TextView textView2, TextView textView3,
                                        TextView textView4, View view2) {
        super(obj, view, i);
        this.titleText = textView;
        this.valueText = textView2;
        this.descriptionText = textView3;
        this.rewardText = textView4;
        this.divider = view2;
    }

    @NonNull
    public static AllAchievementWayItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AllAchievementWayItemBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                       @Nullable Object obj) {
        // With a null parent, LayoutInflater creates no layout params from the root view's layout
        // attributes. The overload that takes a ViewGroup keeps them.
        return (AllAchievementWayItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_all_achievement_way, null, false, obj);
    }

    @NonNull
    public static AllAchievementWayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(inflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AllAchievementWayItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // attachToRoot false with a non-null parent keeps the parent-derived layout params but
        // leaves adding the view to the caller, as a RecyclerView adapter expects.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_all_achievement_way, viewGroup,
                z, obj);
    }

    public static AllAchievementWayItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AllAchievementWayItemBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast is needed because ViewDataBinding.bind returns the base binding type.
        return (AllAchievementWayItemBinding) ViewDataBinding.bind(obj, view,
                R.layout.item_all_achievement_way);
    }
}
