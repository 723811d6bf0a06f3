/*
 * Abstract data-binding base for the dialog_price_drop_reminder layout. It keeps references to the
 * close icon, the goods list, the confirm text and the count text, all passed in by a subclass
 * constructor. Both inflate overloads go through DataBindingUtil, so the binding class is chosen
 * by the generated mapper.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.accounttransaction.R;

/**
 * Binding of dialog_price_drop_reminder: the count line, the goods list, the confirm button and
 * the close icon.
 */
public abstract class BasePriceDropBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final RecyclerView rvGoodsContent;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvPriceDropCount;

    /**
     * The subclass must pass the views in this order; tvConfirm and tvPriceDropCount are both
     * TextViews.
     */
    public BasePriceDropBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivClose,
            RecyclerView rvGoodsContent, TextView tvConfirm, TextView tvPriceDropCount) {
        super(bindingComponent, root, localFieldCount);
        this.ivClose = ivClose;
        this.rvGoodsContent = rvGoodsContent;
        this.tvConfirm = tvConfirm;
        this.tvPriceDropCount = tvPriceDropCount;
    }

    @NonNull
    public static BasePriceDropBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached tree: no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BasePriceDropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Unlike the sibling bases, this one calls DataBindingUtil.inflate, whose generic return
        // type is inferred as BasePriceDropBinding.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_price_drop_reminder, root, attachToRoot);
    }
}
