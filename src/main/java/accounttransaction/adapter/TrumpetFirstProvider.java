/*
 * Draws the parent rows of the expandable list: game icon, name, off-shelf marker, child count and
 * an arrow that shows the expanded state. A tap first tells the optional listener the node's state
 * before the toggle. It then asks the owning node adapter to expand or collapse the node with
 * PAYLOAD_REFRESH, which comes back through the payload convert and redraws the row so the arrow
 * matches the new state.
 */
package accounttransaction.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.accounttransaction.bean.TrumpetOneEntity;
import com.torvenix.pellanix.accounttransaction.R;
import app.util.ImageLoaderUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TrumpetFirstProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        // Must equal the type that TrumpetExpandableItemAdapter.getItemType returns for
        // TrumpetOneEntity.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recycle_item_one_mytrumpet;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper,
                        @NotNull BaseNode item) {
        // Full bind for a new or recycled row.
        this.setData(helper, item, false);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper,
                        @NotNull BaseNode item,
                        @NotNull List payloads) {
        // Only the refresh payload, 110, triggers a rebind; other payloads leave the row
        // unchanged, and a list holding 110 twice binds twice.
        for (Object payload : payloads) {
            if(payload instanceof Integer && Integer.valueOf(110).equals(payload)) {
                this.setData(helper, item, true);
            }
        }

    }

    private final void setData(final BaseViewHolder holder,
                               BaseNode trumpetEntity,
                               boolean isAnimate) {
        // Other node types are skipped, so the row keeps whatever it showed before.
        if(trumpetEntity instanceof TrumpetOneEntity) {
            ImageLoaderUtils.instance.loadUrlWithRes(this.getContext(), ((TrumpetOneEntity)trumpetEntity).getIcon(), (ImageView)holder.getViewOrNull(R.id.iv_game_icon), 8);
            // The off-shelf view is hidden only when status is 2 and sysFlag is 1.
            holder.setText(R.id.gameName, ((TrumpetOneEntity)trumpetEntity).getGameName()).setGone(R.id.item_off_shelf, ((TrumpetOneEntity)trumpetEntity).getStatus() == 2 && ((TrumpetOneEntity)trumpetEntity).getSysFlag() == 1);
            String moreNumberFormat = this.getContext().getString(R.string.trumpet_num);
            // The format string gets the child user count, for example 3, as its argument.
            holder.setText(R.id.moreNumber, String.format(moreNumberFormat, ((TrumpetOneEntity)trumpetEntity).getNumberOfChildUser()));
            TextView moreNumberView = (TextView)holder.getViewOrNull(R.id.moreNumber);
            if(moreNumberView != null) {
                // The right-hand drawable is the up arrow when the node is expanded and the other
                // arrow when it is collapsed, with no drawables on the other sides.
                moreNumberView.setCompoundDrawablesWithIntrinsicBounds(0, 0, ((TrumpetOneEntity)trumpetEntity).isExpanded() ? R.drawable.icon_up_tow_arrow : R.drawable.icon_xiao_two_arrow, 0);
            }
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, @NotNull BaseNode data, int position) {
        TreeProviderClickListener listener;
        if(data instanceof TrumpetOneEntity && (listener = this.treeProviderClickListener) != null) {
            // isExpanded is read before the toggle below, so the listener gets the old state, and
            // true means the node is about to collapse.
            listener.onExpandChanged(((TrumpetOneEntity)data).isExpanded(), helper.getBindingAdapterPosition());
        }

        BaseNodeAdapter adapter = this.getAdapter();
        if(adapter != null) {
            // Animated and notified, and the payload sends the parent's redraw through the payload
            // convert.
            adapter.expandOrCollapse(position, true, true, TrumpetExpandableItemAdapter.PAYLOAD_REFRESH);
        }

    }

    /**
     * Callback for code outside the adapter that reacts to a parent row being toggled; position is
     * the row's binding adapter position.
     */
    public interface TreeProviderClickListener {
        void onExpandChanged(boolean isExpanded, int position);
    }

    public TrumpetFirstProvider(@Nullable TrumpetFirstProvider.TreeProviderClickListener treeProviderClickListener) {
        this.treeProviderClickListener = treeProviderClickListener;
    }

    @Nullable
    public final TrumpetFirstProvider.TreeProviderClickListener treeProviderClickListener;
}
