/*
 * Holds typed references to the views with IDs in fragment_app_share_details, plus one included
 * sub-layout binding, and offers static factories that inflate that layout or bind an existing
 * view. All factories end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_app_share_details. The short overloads supply DataBindingUtil's default
 * component. The constructor stores 31 views and the include binding in signature order, and only
 * the include is registered as contained. The AppDetailsTailVM is kept in a bindable field whose
 * setter is abstract.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.detail.tail.vm.AppDetailsTailVM;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.weight.FlowLineNewLinLayout;

/**
 * 应用分享详情页DataBinding 引用类
 * 对应的布局文件为 fragment_app_share_details.xml
 * 通过该类可以获取到布局中设置了ID的控件
 */
public abstract class AppShareDetailsFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageButton closeButton;

    /**
     * 通过 include 引入的子布局绑定。
     */
    @NonNull
    public final AppDetailCloudArchivingBinding includedToolbar;

    /**
     * Only the scroller itself is referenced; none of its children are exposed as separate fields.
     */
    @NonNull
    public final HorizontalScrollView tagScroll;

    @NonNull
    public final ImageView appIcon;

    @NonNull
    public final TextView appName;

    /**
     * The share entries are LinearLayouts, not buttons, so callers get a container reference for
     * each entry.
     */
    @NonNull
    public final LinearLayout shareWechat;

    @NonNull
    public final LinearLayout shareQq;

    @NonNull
    public final LinearLayout shareWeibo;

    @NonNull
    public final LinearLayout shareMore;

    @NonNull
    public final TextView shareTitle;

    @NonNull
    public final TextView shareDesc;

    @NonNull
    public final TextView shareLink;

    @NonNull
    public final TextView shareCode;

    @NonNull
    public final TextView shareTip;

    /**
     * The five rows are separate fields, not a collection, so code that touches every row must
     * name each field.
     */
    @NonNull
    public final RelativeLayout rowOne;

    @NonNull
    public final RelativeLayout rowTwo;

    @NonNull
    public final RelativeLayout rowThree;

    @NonNull
    public final RelativeLayout rowFour;

    @NonNull
    public final RelativeLayout rowFive;

    @NonNull
    public final TextView sectionTitle;

    /**
     * Only the list reference is held; no adapter or layout manager is set in this class.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FlowLineNewLinLayout flowLayout;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    /**
     * Typed as a TextView despite its name, so only TextView methods are available through this
     * field.
     */
    @NonNull
    public final TextView backButton;

    /**
     * The only non-final field, declared between final ones; the constructor never assigns it, so
     * it stays null until set directly or through setViewModel.
     */
    @Bindable
    public AppDetailsTailVM viewModel;
    /**
     * Declared after viewModel but still final and filled by the constructor like the other view
     * fields.
     */
    @NonNull
    public final ImageButton menuButton;
    @NonNull
    public final TextView footerOne;
    @NonNull
    public final TextView footerTwo;
    @NonNull
    public final TextView footerThree;
    /**
     * Arguments are matched to fields by position, so adding or reordering a parameter shifts
     * every later argument for any caller.
     */
    public AppShareDetailsFragmentBinding(Object bindingComponent, View root, int localFieldCount,
                                          TextView titleText, ImageButton closeButton, AppDetailCloudArchivingBinding includedToolbar,
                                          HorizontalScrollView tagScroll, ImageView appIcon, TextView appName, LinearLayout shareWechat,
                                          LinearLayout shareQq, LinearLayout shareWeibo, LinearLayout shareMore, TextView shareTitle,
                                          TextView shareDesc, TextView shareLink, TextView shareCode, TextView shareTip,
                                          RelativeLayout rowOne, RelativeLayout rowTwo, RelativeLayout rowThree,
                                          RelativeLayout rowFour, RelativeLayout rowFive, TextView sectionTitle,
                                          RecyclerView recyclerView, FlowLineNewLinLayout flowLayout, TextView labelOne, TextView labelTwo,
                                          TextView labelThree, TextView labelFour, TextView backButton,
                                          ImageButton menuButton, TextView footerOne, TextView footerTwo, TextView footerThree) {
        // The super call runs first, giving ViewDataBinding the component, root and
        // observable-field count before fields are set.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.includedToolbar = includedToolbar;
        // Registers the single include binding with this parent right after storing it; no other
        // field here needs this step.
        setContainedBinding(includedToolbar);
        this.tagScroll = tagScroll;
        this.appIcon = appIcon;
        this.appName = appName;
        this.shareWechat = shareWechat;
        this.shareQq = shareQq;
        this.shareWeibo = shareWeibo;
        this.shareMore = shareMore;
        this.shareTitle = shareTitle;
        this.shareDesc = shareDesc;
        this.shareLink = shareLink;
        this.shareCode = shareCode;
        this.shareTip = shareTip;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.sectionTitle = sectionTitle;
        this.recyclerView = recyclerView;
        this.flowLayout = flowLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.footerOne = footerOne;
        this.footerTwo = footerTwo;
        // Last assignment; viewModel is deliberately absent from the sequence and keeps its
        // default null.
        this.footerThree = footerThree;
    }

    /**
     * 获取 {@link #viewModel} 字段的当前值。
     *
     * @return Bindable 字段 {@link #viewModel} 的当前值。
     */
    @Nullable
    public AppDetailsTailVM getViewModel() {
        // Returns the stored reference as is, null if nothing has been assigned.
        return viewModel;
    }

    @NonNull
    public static AppShareDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component; root and attachToRoot
        // keep their LayoutInflater meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AppShareDetailsFragmentBinding bind(@NonNull View view) {
        // Binds an already inflated fragment_app_share_details view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppShareDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here; the layout ID selects both the XML to inflate and the
        // binding type returned.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_share_details, root, attachToRoot, component);
    }

    @NonNull
    public static AppShareDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with no parent, so layout parameters are resolved only once the caller attaches
        // the root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppShareDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false for attachToRoot, which is the path used by the
        // single-argument overload.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_share_details, null, false, component);
    }

    @Deprecated
    public static AppShareDetailsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of ViewDataBinding.bind, which picks the binding class from the layout
        // ID.
        return (AppShareDetailsFragmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_app_share_details);
    }

    /**
     * 设置 {@link #viewModel} 的值。
     *
     * @param v 新值。
     */
    public abstract void setViewModel(@Nullable AppDetailsTailVM v);

}
