/*
 * Abstract holder of the item_game_search row's views: eleven final references set once in the
 * constructor, plus static inflate and bind methods. Both methods route through ViewDataBinding
 * with the app's default binding component. inflate builds a new view tree from the layout and can
 * attach it to a parent, while bind wraps a view already inflated from that layout. Either way the
 * library picks the concrete binding class for the layout, and the result is typed as this class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.ui.view.modappinfo.BmAppInfoItemView;
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton;

/**
 * Base binding for item_game_search: the game's info view, its download button, the activity,
 * circle and voucher line, the history versions and their list.
 */
public abstract class BaseAppDetailItemBinding extends ViewDataBinding {
    @NonNull
    public final BmDetailProgressNewButton bpbItemDown;
    @NonNull
    public final LinearLayout downloadLayout;
    @NonNull
    public final BmAppInfoItemView itemview;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final LinearLayout linearActivity;
    @NonNull
    public final LinearLayout llHistoryVersion;
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final TextView tvCircle;
    @NonNull
    public final TextView tvHistoricalVersionNumber;
    @NonNull
    public final TextView tvVoucher;
    @NonNull
    public final View viewLine;

    /**
     * Parameter order must match the concrete subclass's call. Views of the same type, such as the
     * three LinearLayouts and the three TextViews, can be swapped without a compile error.
     */
    public BaseAppDetailItemBinding(Object bindingComponent, View root, int localFieldCount,
                                    BmDetailProgressNewButton bpbItemDown, LinearLayout downloadLayout, BmAppInfoItemView itemview,
                                    ImageView ivArrow, LinearLayout linearActivity, LinearLayout llHistoryVersion,
                                    RecyclerView recycleView, TextView tvCircle, TextView tvHistoricalVersionNumber,
                                    TextView tvVoucher, View viewLine) {
        super(bindingComponent, root, localFieldCount);
        this.bpbItemDown = bpbItemDown;
        this.downloadLayout = downloadLayout;
        this.itemview = itemview;
        this.ivArrow = ivArrow;
        this.linearActivity = linearActivity;
        this.llHistoryVersion = llHistoryVersion;
        this.recycleView = recycleView;
        this.tvCircle = tvCircle;
        this.tvHistoricalVersionNumber = tvHistoricalVersionNumber;
        this.tvVoucher = tvVoucher;
        this.viewLine = viewLine;
    }

    @NonNull
    public static BaseAppDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only supplies layout params, and the caller adds the
        // returned root itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_game_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BaseAppDetailItemBinding bind(@NonNull View view) {
        // Reuses a view already inflated from item_game_search instead of inflating the layout
        // again.
        return (BaseAppDetailItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_game_search);
    }
}
