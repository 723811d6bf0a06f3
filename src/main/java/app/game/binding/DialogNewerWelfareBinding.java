/*
 * Abstract data binding base for dialog_newer_welfare. It holds the close icon, the confirm and
 * game-free buttons, the coupon text, the gift bag and no-gift layouts with the gift's icon, name
 * and content, and two reward lists. A subclass finds the views and passes them in through the
 * long constructor. inflate and bind return the binding the default component creates for this
 * layout.
 */
package app.game.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.btgame.R;

/**
 * Holds the views of dialog_newer_welfare: coupon text, two reward lists, the gift bag block and
 * the buttons.
 */
public abstract class DialogNewerWelfareBinding extends ViewDataBinding {
    /**
     * The fields are final and set once in the constructor, so each one stays the same view for
     * the life of the binding.
     */
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView couponText;
    @NonNull
    public final Button gameFreeButton;
    @NonNull
    public final RelativeLayout giftBagLayout;
    @NonNull
    public final TextView giftContentText;
    @NonNull
    public final ImageView giftIcon;
    @NonNull
    public final TextView giftNameText;
    /**
     * noGiftLayout is kept beside giftBagLayout, which lets a caller choose which of the two
     * blocks to show.
     */
    @NonNull
    public final RelativeLayout noGiftLayout;
    @NonNull
    public final RecyclerView rewardListOne;
    @NonNull
    public final RecyclerView rewardListTwo;

    /**
     * The argument order must match the subclass's call; obj is the binding component, and i is
     * the count of observed local fields.
     */
    public DialogNewerWelfareBinding(Object obj, View view, int i, ImageView closeIcon, Button confirmButton, TextView couponText, Button gameFreeButton, RelativeLayout giftBagLayout, TextView giftContentText, ImageView giftIcon, TextView giftNameText, RelativeLayout noGiftLayout, RecyclerView rewardListOne, RecyclerView rewardListTwo) {
        super(obj, view, i);
        this.closeIcon = closeIcon;
        this.confirmButton = confirmButton;
        this.couponText = couponText;
        this.gameFreeButton = gameFreeButton;
        this.giftBagLayout = giftBagLayout;
        this.giftContentText = giftContentText;
        this.giftIcon = giftIcon;
        this.giftNameText = giftNameText;
        this.noGiftLayout = noGiftLayout;
        this.rewardListOne = rewardListOne;
        this.rewardListTwo = rewardListTwo;
    }

    @NonNull
    public static DialogNewerWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates dialog_newer_welfare through the default component and casts the result to this
        // base type.
        return (DialogNewerWelfareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_newer_welfare, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Works on a view already inflated from dialog_newer_welfare instead of inflating a new one.
     */
    public static DialogNewerWelfareBinding bind(@NonNull View view) {
        return (DialogNewerWelfareBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_newer_welfare);
    }
}
