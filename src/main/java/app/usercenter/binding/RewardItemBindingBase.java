/*
 * Holds the three TextViews of a reward-details group head and one String for a subclass to bind.
 * setText is abstract, so storing the value and showing it are left to the subclass. getText
 * returns the protected text field, which stays null until a subclass assigns it.
 */
package app.usercenter.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * View holder for item_reward_details_head: the date over a group of rewards, with the column
 * titles.
 */
public abstract class RewardItemBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView gearText;

    @NonNull
    public final TextView rewardContentText;

    @NonNull
    public final TextView contentText;

    @Nullable
    protected String text;

    public RewardItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        TextView gearText, TextView rewardContentText, TextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gearText = gearText;
        this.rewardContentText = rewardContentText;
        this.contentText = contentText;
    }

    public abstract void setText(@Nullable String text);

    @Nullable
    public String getText() {
        return text;
    }
}
