/*
 * Declares the abstract base binding for the share_come_name layout. It holds nine non-null view
 * references and provides static factories that inflate or bind that layout. Each factory without
 * a component argument forwards to the deprecated variant using
 * DataBindingUtil.getDefaultComponent(). That variant calls inflateInternal or bind with
 * R.layout.share_come_name, so every path resolves views through the same layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.forum.widget.RotateTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ShareComeNameBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutHead;
    @NonNull
    public final LinearLayout layoutBody;
    @NonNull
    public final RelativeLayout relativeFooter;
    @NonNull
    public final RotateTextView rotateText;
    @NonNull
    public final ExpandableTextView expandableText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final CircleImageView userIcon;
    @NonNull
    public final TextView nameText;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observable local fields
     * the binding can track. The views arrive already located and are only stored.
     */
    public ShareComeNameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout layoutHead
            , LinearLayout layoutBody
            , RelativeLayout relativeFooter
            , RotateTextView rotateText
            , ExpandableTextView expandableText
            , TextView titleText
            , TextView contentText
            , CircleImageView userIcon
            , TextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutHead = layoutHead;
        this.layoutBody = layoutBody;
        this.relativeFooter = relativeFooter;
        this.rotateText = rotateText;
        this.expandableText = expandableText;
        this.titleText = titleText;
        this.contentText = contentText;
        this.userIcon = userIcon;
        this.nameText = nameText;
    }

    @NonNull
    public static ShareComeNameBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged, adding only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ShareComeNameBinding bind(@NonNull View view) {
        // Uses the default component and the share_come_name layout id through the two-argument
        // bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShareComeNameBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root,
                                               boolean attachToRoot,
                                               @Nullable Object component) {
        // Inflates share_come_name under root, attaching it only when attachToRoot is true, and
        // returns the binding created for the new views.
        return inflateInternal(inflater, R.layout.share_come_name, root, attachToRoot, component);
    }

    @NonNull
    public static ShareComeNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and the default component, so the inflated view comes back unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShareComeNameBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
        // Passes a null parent and attachToRoot false. The caller must add the returned root view
        // to a container itself.
        return inflateInternal(inflater, R.layout.share_come_name
                , null, false, component);
    }

    @Deprecated
    public static ShareComeNameBinding bind(@NonNull View view,
                                                  @Nullable Object component) {
        // The layout id tells the binding lookup which layout the view belongs to. The result is
        // then cast to this base type.
        return (ShareComeNameBinding) bind(component, view, R.layout.share_come_name);
    }
}
