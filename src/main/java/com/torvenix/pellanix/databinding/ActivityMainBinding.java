/*
 * Data-binding class for the activity_main layout, keeping the layout's views as final fields. Its
 * static bind and inflate factories all end in ViewDataBinding.bind or inflateInternal with
 * R.layout.activity_main. The overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated ones that take it as an untyped Object. mClick holds the
 * MainActivity used as the layout's click variable and is read by getClick, while setClick is left
 * to a subclass.
 */
package com.torvenix.pellanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.R;
import com.torvenix.pellanix.component.view.NoScrollViewPager;
import com.torvenix.pellanix.mvp.ui.activity.MainActivity;

/**
 * Holds the views of activity_main: the page pager and the bottom bar's four radio buttons.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivRedPoint;
    @NonNull
    public final RadioGroup mainRadioGroup;
    @NonNull
    public final NoScrollViewPager mainViewPager;
    @NonNull
    public final RadioButton tagHome;
    @NonNull
    public final RadioButton tagMy;
    @NonNull
    public final RadioButton tagRank;
    @NonNull
    public final RadioButton tagTransaction;
    @NonNull
    public final TextView tvMessageCount;
    /**
     * Null until a click handler is set, and getClick returns it as it is.
     */
    @Nullable
    protected MainActivity mClick;

    /**
     * The views are stored in argument order, so the four radio buttons map to tagHome, tagMy,
     * tagRank and tagTransaction in that order. Passing two of them swapped would swap the tabs.
     */
    public ActivityMainBinding(Object obj, View view, int i, ImageView imageView, RadioGroup radioGroup, NoScrollViewPager viewPager, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, TextView textView) {
        super(obj, view, i);
        this.ivRedPoint = imageView;
        this.mainRadioGroup = radioGroup;
        this.mainViewPager = viewPager;
        this.tagHome = radioButton;
        this.tagMy = radioButton2;
        this.tagRank = radioButton3;
        this.tagTransaction = radioButton4;
        this.tvMessageCount = textView;
    }

    public abstract void setClick(@Nullable MainActivity click);

    @Nullable
    public MainActivity getClick() {
        return this.mClick;
    }

    /**
     * For a view tree already inflated from activity_main; use inflate to create a new one.
     */
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ActivityMainBinding) ViewDataBinding.bind(obj, view, R.layout.activity_main);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With z true the new root is added to viewGroup; with false viewGroup only supplies layout
     * params, as with LayoutInflater.inflate.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Passes no parent and no attaching, so the root gets no parent layout params and the
        // caller must add it to a view itself.
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_main, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_main, viewGroup, z, obj);
    }
}
