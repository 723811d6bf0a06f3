/*
 * Abstract data binding base for dialog_newer_expire_welfare that holds its close icon and welfare
 * image. inflate and bind both go through the default binding component, and a subclass supplies
 * the two views through the constructor.
 */
package app.game.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.btgame.R;

/**
 * Holds the views of dialog_newer_expire_welfare: the welfare cover and the close icon.
 */
public abstract class DialogNewerExpireWelfareBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView welfareImage;

    /**
     * obj is passed to the base class as the binding component, and i as the count of observed
     * local fields.
     */
    public DialogNewerExpireWelfareBinding(Object obj, View view, int i, ImageView closeIcon, ImageView welfareImage) {
        super(obj, view, i);
        this.closeIcon = closeIcon;
        this.welfareImage = welfareImage;
    }

    @NonNull
    public static DialogNewerExpireWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (DialogNewerExpireWelfareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_newer_expire_welfare, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static DialogNewerExpireWelfareBinding bind(@NonNull View view) {
        return (DialogNewerExpireWelfareBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_newer_expire_welfare);
    }
}
