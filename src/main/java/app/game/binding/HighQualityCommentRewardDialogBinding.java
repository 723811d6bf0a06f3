/*
 * Declares typed view fields for the dialog_high_quality_comment_reward layout, along with static
 * factories that create or attach them. Each overload without a component argument forwards to a
 * deprecated overload with DataBindingUtil.getDefaultComponent(). Those overloads call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id and cast the result
 * to this type. The constructor receives the views from a subclass and assigns each final field
 * once.
 */
package app.game.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.btgame.R;

public abstract class HighQualityCommentRewardDialogBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView claimRewardsIcon;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final AppCompatTextView lookUpDetailText;

    @NonNull
    public final AppCompatTextView rewardContentText;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final View titleBackgroundView;

    /**
     * Arguments are assigned in order (image, image, text, text, view, view), and the subclass
     * passes them in that order from its bindings array, so reordering here needs the same change
     * there.
     */
    public HighQualityCommentRewardDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView claimRewardsIcon, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView1, View view, View view1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.claimRewardsIcon = claimRewardsIcon;
        this.closeIcon = appCompatImageView;
        this.lookUpDetailText = appCompatTextView;
        this.rewardContentText = appCompatTextView1;
        this.backgroundView = view;
        this.titleBackgroundView = view1;
    }

    @NonNull
    public static HighQualityCommentRewardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through unchanged, so with true the inflated views are added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HighQualityCommentRewardDialogBinding bind(@NonNull View view) {
        // Attaches to views already inflated from this layout instead of inflating new ones.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HighQualityCommentRewardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here, so every factory in this class yields a binding for this
        // one layout.
        return (HighQualityCommentRewardDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_high_quality_comment_reward, root, attachToRoot, component);
    }

    @NonNull
    public static HighQualityCommentRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, like the three-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HighQualityCommentRewardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the caller must add the returned root
        // view to a hierarchy itself.
        return (HighQualityCommentRewardDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_high_quality_comment_reward, null, false, component);
    }

    @Deprecated
    public static HighQualityCommentRewardDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The component is passed first, ahead of the view and the layout id, which is the order
        // ViewDataBinding.bind takes.
        return (HighQualityCommentRewardDialogBinding) ViewDataBinding.bind(component, view, R.layout.dialog_high_quality_comment_reward);
    }
}
