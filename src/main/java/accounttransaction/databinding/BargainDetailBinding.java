/*
 * Abstract data-binding base for the dialog_bargain_detail layout. It keeps final references to
 * the content box, the list and the close icon, which the subclass constructor passes in. Two
 * inflate overloads build the layout with the default component; the one-argument overload returns
 * a detached tree.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.accounttransaction.R;

/**
 * Binding base for dialog_bargain_detail (议价记录): the content box, its list and the close
 * button.
 */
public abstract class BargainDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView ivClose;

    /**
     * The subclass must pass the three views in this order.
     */
    public BargainDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llContent, RecyclerView recyclerView, ImageView ivClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
        this.recyclerView = recyclerView;
        this.ivClose = ivClose;
    }

    @NonNull
    public static BargainDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null root and false, so the returned tree has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BargainDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The concrete class is looked up by layout id, so the result is the registered subclass
        // of this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bargain_detail, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
