/*
 * Binds BargainDetailBean rows into item_bargain_detail, showing the user name, the preformatted
 * expected price and the creation time. The adapter starts with no data and supports load-more
 * paging.
 */
package accounttransaction.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.accounttransaction.bean.BargainDetailBean;
import com.torvenix.pellanix.accounttransaction.R;

import org.jetbrains.annotations.NotNull;

/**
 * 议价详情list adapter
 */
public final class BargainDetailAdapter extends BaseQuickAdapter<BargainDetailBean, BaseViewHolder> implements LoadMoreModule {
    public BargainDetailAdapter() {
        super(R.layout.item_bargain_detail, null);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull BargainDetailBean bargainDetailBean) {
        // The red dot is hidden when the seller read status is 1 and shown for any other value.
        baseViewHolder.setGone(R.id.v_has_red, bargainDetailBean.getSellerReadStatus() == 1);
        baseViewHolder.setText(R.id.tv_user_name, bargainDetailBean.getUsername());
        baseViewHolder.setText(R.id.tv_expect_price, bargainDetailBean.getExpectedPriceStr());
        baseViewHolder.setText(R.id.tv_createTime, bargainDetailBean.getCreateTimeStr());
    }

    /**
     * Returns the LoadMoreModule default so the library's load-more paging can attach to this
     * list.
     */
    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> quickAdapter) {
        return LoadMoreModule.super.addLoadMoreModule(quickAdapter);
    }

}
