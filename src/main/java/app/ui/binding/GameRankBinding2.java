/*
 * Exposes the views of the activity_game_rank layout: four images, a container, an XRadioGroup
 * with one RadioButton field, and a ViewPager. The static inflate and bind methods create the
 * binding through ViewDataBinding using that layout id. The shorter forms supply DataBindingUtil's
 * default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.weight.XRadioGroup;

public abstract class GameRankBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final ImageView fourthImage;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final XRadioGroup radioGroup;
    @NonNull
    public final RadioButton radioButton;
    @NonNull
    public final ViewPager viewPager;

    /**
     * All four image parameters share one type, so position alone maps them to firstImage through
     * fourthImage.
     */
    public GameRankBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView firstImage, ImageView secondImage
            , ImageView thirdImage, ImageView fourthImage, LinearLayout container
            , XRadioGroup radioGroup, RadioButton radioButton, ViewPager viewPager) {
        // ViewDataBinding keeps the component and the root, and sizes its observable field
        // tracking by the given count.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.container = container;
        this.radioGroup = radioGroup;
        this.radioButton = radioButton;
        this.viewPager = viewPager;
    }

    @NonNull
    public static GameRankBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Set attachToRoot only when root is the parent that should hold this layout. Otherwise
        // root is used just for layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GameRankBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static GameRankBinding2 bind(@NonNull View view) {
        // Builds the binding over an already inflated activity_game_rank view rather than
        // inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GameRankBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_rank, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static GameRankBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_rank, null, false, bindingComponent);
    }

    @Deprecated
    public static GameRankBinding2 bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast narrows the ViewDataBinding that bind returns to this type.
        return (GameRankBinding2) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_game_rank);
    }
}
