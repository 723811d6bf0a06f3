/*
 * Binds the item_reply_and_like_head_view layout, exposing two ImageViews, two RelativeLayouts and
 * two count TextViews, and holds a ViewClickListener as its bindable view model. Static inflate
 * and bind overloads create the binding from that layout id. The forms without a component
 * argument supply DataBindingUtil.getDefaultComponent(). getViewModel returns mViewModel, while
 * storing a value is left to the abstract setViewModel.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import account.verify.viewmodel.ViewClickListener;

import com.torvenix.pellanix.usercenter.R;

public abstract class ReplyAndLikeHeadViewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView likeCountText;

    @NonNull
    public final RelativeLayout likeLayout;

    @NonNull
    public final RelativeLayout replyLayout;

    @NonNull
    public final TextView replyCountText;

    /**
     * Null until assigned, so getViewModel may return null.
     */
    @Bindable
    public ViewClickListener mViewModel;

    /**
     * Three same-typed pairs are passed by position: avatarImage and badgeImage, likeLayout and
     * replyLayout, and likeCountText and replyCountText. A swapped argument compiles but attaches
     * the field to the wrong view.
     */
    public ReplyAndLikeHeadViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarImage, ImageView badgeImage, RelativeLayout likeLayout, RelativeLayout replyLayout, TextView likeCountText, TextView replyCountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.likeLayout = likeLayout;
        this.replyLayout = replyLayout;
        this.likeCountText = likeCountText;
        this.replyCountText = replyCountText;
    }

    public abstract void setViewModel(@Nullable ViewClickListener vm);

    @Nullable
    public ViewClickListener getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ReplyAndLikeHeadViewBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReplyAndLikeHeadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot, @Nullable Object component) {
        // Passing a parent with attachToRoot false keeps the item unattached while still giving it
        // the parent's layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_reply_and_like_head_view, root, attachToRoot, component);
    }

    @NonNull
    public static ReplyAndLikeHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReplyAndLikeHeadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the root's layout attributes are not applied against any container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_reply_and_like_head_view, null, false, component);
    }

    public static ReplyAndLikeHeadViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReplyAndLikeHeadViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches a binding to a view that already exists instead of inflating a new one.
        return (ReplyAndLikeHeadViewBinding)ViewDataBinding.bind(component, view, R.layout.item_reply_and_like_head_view);
    }
}
