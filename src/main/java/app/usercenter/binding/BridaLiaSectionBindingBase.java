/*
 * Abstract base that holds a gift-code row's copy text, reward text and code text, and the
 * BridaLiaSection shown in it. Subclasses supply the views through the constructor and implement
 * setSection; getSection only returns mSection, so it stays null until a subclass stores a section
 * there.
 */
package app.usercenter.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.mvp.ui.activity.bean.BridaLiaSection;

/**
 * View holder for item_gift_cdk_content: one gift code row with its copy button.
 */
public abstract class BridaLiaSectionBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView copyText;

    @NonNull
    public final TextView rewardView;

    @NonNull
    public final TextView giftCodeView;

    @Nullable
    protected BridaLiaSection mSection;

    public BridaLiaSectionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        TextView copyText, TextView rewardView, TextView giftCodeView) {
        // The field count tells ViewDataBinding how many observable fields this binding may watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.copyText = copyText;
        this.rewardView = rewardView;
        this.giftCodeView = giftCodeView;
    }

    public abstract void setSection(@Nullable BridaLiaSection section);

    @Nullable
    public BridaLiaSection getSection() {
        return mSection;
    }
}
