/*
 * Lists the gift application records of an account, each with a status text, a short date and, for
 * some record types, an action button. convert picks the button from the record's type. Type 4
 * offers re-editing through onReEditClick, type 2 with a non-empty cdk opens a GiftCodesDialog
 * through onCopyCdkClick, and every other record hides the button. mode and extraId are fixed in
 * the constructor and are read only when re-edit is clicked.
 */
package app.center.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GiftDetailsEntity;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.dialog.GiftCodesDialog;
import app.util.PageJumpRouter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 礼包详情页帐号申请记录
 */
public final class  GiftDetailAccountAdapter extends BaseQuickAdapter<GiftDetailsEntity.ApplicationRecordListEntity.PromptingListEntity, BaseViewHolder> implements LoadMoreModule {

    /**
     * Re-edit opens the rebate page only when this is 3.
     */
    public final int mode;
    /**
     * Passed on as the last argument to PageJumpRouter.applyRebateWebview.
     */
    public final int extraId;
    public GiftDetailAccountAdapter(@Nullable List<GiftDetailsEntity.ApplicationRecordListEntity.PromptingListEntity> mList, int mode, int extraId) {
        super(R.layout.item_gift_details_account_daily, mList);
        this.mode = mode;
        this.extraId = extraId;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holders, @NotNull GiftDetailsEntity.ApplicationRecordListEntity.PromptingListEntity itemsBean) {
        holders.setText(R.id.tv_gift_state, itemsBean.getPromptingStr());
        // The length check guards substring(5, 10). For text shaped "yyyy-MM-dd ..." it shows
        // "MM-dd". Shorter or null values clear tv_gift_time.
        if (null != itemsBean.getCreateTime() && itemsBean.getCreateTime().length() >= 10) {
            String createTime = itemsBean.getCreateTime();
            holders.setText(R.id.tv_gift_time, createTime != null ? createTime.substring(5,10) : null);
        } else {
            holders.setText(R.id.tv_gift_time, "");
        }

        // Type 4 returns early, so the hiding at the end of convert never applies to it; each
        // branch sets the button's visibility itself because rows are recycled.
        if (itemsBean.getType() == 4) {
            holders.setGone(R.id.tv_re_edit, false);
            holders.setText(R.id.tv_re_edit, "重新编辑");
            ((TextView) (holders.getView(R.id.tv_re_edit))).setOnClickListener(view -> GiftDetailAccountAdapter.onReEditClick(GiftDetailAccountAdapter.this, itemsBean, view));
            holders.setGone(R.id.tv_re_edit, false);
            return;
        }
        // A type 2 record with a null or empty cdk falls through and hides the button.
        if (itemsBean.getType() == 2 && !TextUtils.isEmpty(itemsBean.getCdk())) {
            holders.setText(R.id.tv_re_edit, "查看礼包码");
            ((TextView) (holders.getView(R.id.tv_re_edit))).setOnClickListener(view -> GiftDetailAccountAdapter.onCopyCdkClick(itemsBean, GiftDetailAccountAdapter.this, view));
            holders.setGone(R.id.tv_re_edit, false);
            return;
        }
        /* 其他类型 */
        holders.setGone(R.id.tv_re_edit, true);
    }

    public static final void onReEditClick(GiftDetailAccountAdapter adapter, GiftDetailsEntity.ApplicationRecordListEntity.PromptingListEntity item, View view) {
        // With any other mode the click does nothing.
        if (3 == adapter.mode) {
            int id = item.getId();
            // Opens the rebate web page for this record's id and passes the adapter's extraId
            // along.
            PageJumpRouter.INSTANCE.applyRebateWebview(view.getContext(), 2, id, adapter.extraId);
        }
    }

    public static final void onCopyCdkClick(GiftDetailsEntity.ApplicationRecordListEntity.PromptingListEntity item, GiftDetailAccountAdapter adapter, View view) {
        // The dialog receives a one-item list holding the code, or an empty list when cdk is null.
        List<String> list = new ArrayList<>();
        String cdk = item.getCdk();
        if (cdk != null) {
            list.add(cdk);
        }
        new GiftCodesDialog(adapter.getContext(), list).show();
    }

    /**
     * Delegates to the interface's default method, so the library can attach load-more handling to
     * this adapter.
     */
    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?,?> baseQuickAdapter) {
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }
}
