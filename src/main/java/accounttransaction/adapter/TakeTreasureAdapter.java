/*
 * Shows a multi-type list of treasure listings. Type 100 is a header, types 101 and 0 use the
 * waiting layout, and type 102 uses the closed-or-open layout, each bound through data binding.
 * Holders are bound to their binding when created, and convert fetches that binding back to set
 * the item. Ids of items bound as type 101 are kept in unOpenIndexCollection: they are added on a
 * 101 bind, removed on a 102 bind and emptied when a new list is set. Every non-header row, and
 * the detail area of waiting rows, opens the detail activity through a 1000 ms repeat-click guard.
 */
package accounttransaction.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.accounttransaction.bean.TakeTreasureBean;
import com.torvenix.pellanix.accounttransaction.R;

import accounttransaction.databinding.TakeTreasureHeaderBinding;
import accounttransaction.databinding.TakeTreasureCloseOpenBinding;
import accounttransaction.databinding.TakeTreasureWaitingBinding;
import accounttransaction.detail.TreasureHeaderModel;
import app.util.ViewClickUtils;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 淘宝 Adapter
 */
public final class TakeTreasureAdapter extends BaseMultiItemQuickAdapter<TakeTreasureBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * 以等待布局(101)展示的条目 id
     */
    @NonNull
    public Set<Long> unOpenIndexCollection = new LinkedHashSet<>();

    /**
     * The adapter starts with no list. Each type id maps to its layout, with 101 and 0 sharing the
     * waiting layout.
     */
    public TakeTreasureAdapter() {
        super(null);
        addItemType(100, R.layout.recycle_item_take_treasure_header);
        addItemType(102, R.layout.recycle_item_take_treasure_close_or_open);
        addItemType(101, R.layout.recycle_item_take_treasure_waiting);
        addItemType(0, R.layout.recycle_item_take_treasure_waiting);
    }

    /**
     * Returns the live set rather than a copy, so callers see later additions and removals.
     */
    @NonNull
    public final Set<Long> getUnOpenIndexCollection() {
        return unOpenIndexCollection;
    }

    /**
     * 点击后打开详情页
     */
    private final Function1<View, Unit> createClickAction(final TakeTreasureBean item, final BaseViewHolder holder) {
        // The action captures item and holder. The position is read from the holder at click time,
        // so it reflects the row's place at that moment.
        return new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                String goodsNo = item.getGoodsNo();
                // An empty goods number makes the click do nothing. Otherwise the detail activity
                // is started by class name with the extras id and position.
                if (goodsNo.length() > 0) {
                    Intent intent = new Intent().setClassName(TakeTreasureAdapter.this.getContext(), "com.torvenix.accounttransaction.ui.activity.TakeTreasureDetailActivity");
                    intent.putExtra("id", goodsNo);
                    intent.putExtra("position", holder.getBindingAdapterPosition());
                    // is_refresh is added for every type except 0, so waiting rows of type 101 and
                    // closed-or-open rows send it.
                    if (holder.getItemViewType() != 0) {
                        intent.putExtra("is_refresh", true);
                    }
                    TakeTreasureAdapter.this.getContext().startActivity(intent);
                }
                return Unit.INSTANCE;
            }
        };
    }

    @Override
    public void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        // A binding is attached to the root view of each known type at creation so convert can
        // fetch it later. Types 0 and 101 fall through to the final bind call, and any other type
        // gets no binding.
        if (viewType != 0) {
            if (viewType == 100) {
                DataBindingUtil.bind(viewHolder.itemView);
                return;
            } else if (viewType != 101) {
                if (viewType != 102) {
                    return;
                }
                DataBindingUtil.bind(viewHolder.itemView);
                return;
            }
        }
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public void setNewInstance(@Nullable List<TakeTreasureBean> list) {
        super.setNewInstance(list);
        // The set is cleared after the new list is installed so ids from the old list do not
        // linger. Rows re-add their ids as type 101 binds happen.
        this.unOpenIndexCollection.clear();
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull TakeTreasureBean item, @NonNull List<? extends Object> payloads) {
        TakeTreasureBean treasureBean;
        // This is the partial-refresh path. When the first payload is a TakeTreasureBean, the row
        // is rebound in full with that bean in place of the list item; any other payload leaves
        // the row as it is.
        if ((!payloads.isEmpty()) && (payloads.get(0) instanceof TakeTreasureBean) && (treasureBean = (TakeTreasureBean) payloads.get(0)) != null) {
            convert(holder, treasureBean);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull final TakeTreasureBean item) {
        switch (holder.getItemViewType()) {
            case 0:
            case 101:
                // Only type 101 records its id. Type 0 shares the layout but is not tracked.
                if (holder.getItemViewType() == 101) {
                    this.unOpenIndexCollection.add(Long.valueOf(item.getId()));
                }
                TakeTreasureWaitingBinding binding = (TakeTreasureWaitingBinding) DataBindingUtil.getBinding(holder.itemView);
                TextView rechargeText = binding != null ? binding.rechargeText : null;
                if (rechargeText != null) {
                    // setFlags replaces the paint flags with strike-through plus anti-aliasing,
                    // which crosses out the recharge figure.
                    rechargeText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }
                if (binding != null) {
                    binding.setTakeTreasure(item);
                }
                if (binding != null) {
                    RelativeLayout goDetailLayout = binding.goDetailLayout;
                    if (goDetailLayout != null) {
                        // The detail area gets its own guarded click, with the same action that
                        // the row root receives below.
                        ViewClickUtils.clickNoRepeat(goDetailLayout, 1000L, createClickAction(item, holder));
                        break;
                    }
                }
                break;
            case 100:
                TakeTreasureHeaderBinding headerBinding = (TakeTreasureHeaderBinding) DataBindingUtil.getBinding(holder.itemView);
                if (headerBinding != null) {
                    // The header binds a TreasureHeaderModel built from the item and gets no
                    // click.
                    headerBinding.setItem(new TreasureHeaderModel(item));
                    break;
                }
                break;
            case 102:
                // An item bound as 102 leaves the set. For example, id 7 bound first as 101 and
                // then as 102 ends up absent.
                this.unOpenIndexCollection.remove(Long.valueOf(item.getId()));
                TakeTreasureCloseOpenBinding closeOpenBinding = (TakeTreasureCloseOpenBinding) DataBindingUtil.getBinding(holder.itemView);
                if (closeOpenBinding != null) {
                    closeOpenBinding.setTakeTreasure(item);
                    break;
                }
                break;
        }
        // The root click is set on every bind for all types except the header, so the action
        // captures the current item and holder.
        if (holder.getItemViewType() != 100) {
            View view = holder.itemView;
            ViewClickUtils.clickNoRepeat(view, 1000L, createClickAction(item, holder));
        }
    }

    /**
     * Returns the LoadMoreModule default module unchanged.
     */
    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }
}
