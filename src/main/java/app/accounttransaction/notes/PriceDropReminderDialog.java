/*
 * Shows a dialog listing goods whose price dropped, and sends the user onward through a
 * caller-supplied callback instead of starting screens itself. The caller passes goods to
 * showPriceDrops, which stores them, updates the header texts and list, and shows the dialog.
 * onCreate binds the views, builds the adapter and refreshes from the stored goods. Item taps and
 * the confirm button each build an Intent and hand it to onJump. dismiss closes the dialog and
 * then runs onDismiss.
 */
package app.accounttransaction.notes;

import com.torvenix.accounttransaction.ui.activity.CommodityDetailsActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.accounttransaction.bean.PriceDropGoodsBean;
import com.torvenix.accounttransaction.ui.activity.BmMyTransactionActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import accounttransaction.adapter.PriceDropAdapter;
import accounttransaction.databinding.BasePriceDropBinding;
import com.torvenix.pellanix.forum.dialog.BamenAbsDialog;
import app.util.ViewClickUtils;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PriceDropReminderDialog extends BamenAbsDialog {
    /**
     * The binding and the view fields stay null until onCreate inflates the layout.
     */
    @Nullable
    public BasePriceDropBinding binding;
    @Nullable
    public RecyclerView recyclerGoods;
    @Nullable
    public TextView tvCount;
    @Nullable
    public TextView tvConfirm;
    @Nullable
    public ImageView ivClose;
    /**
     * Null until showPriceDrops receives a non-empty list.
     */
    @Nullable
    public List<PriceDropGoodsBean> goods;
    /**
     * Count written into the header when more than one good is listed; it is passed in separately
     * and need not equal the list size.
     */
    public int goodsNumber;
    @Nullable
    public PriceDropAdapter adapter;
    @Nullable
    public final Function0<Unit> onDismiss;
    /**
     * Receives every Intent the dialog builds; the dialog itself never starts them.
     */
    @Nullable
    public final Function1<Intent, Unit> onJump;
    
    public PriceDropReminderDialog(@NotNull
    android.content.Context context, @Nullable
    Function0<Unit> onDismiss, @Nullable
    Function1<? super android.content.Intent, Unit> onJump) {
        super(context);
        this.onDismiss = onDismiss;
        // The cast drops the wildcard so the stored callback can be invoked with an Intent.
        this.onJump = (Function1<Intent, Unit>) onJump;
    }

    public PriceDropReminderDialog(Context context, Function0 onDismiss, Function1 onJump, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask replaces onDismiss with null and bit 4 replaces onJump, e.g. mask 6 clears
        // both; other bits are ignored.
        this(context, (mask & 2) != 0 ? null : onDismiss, (mask & 4) != 0 ? null : onJump);
    }
    
    @Nullable
    public final Function0<Unit> getOnDismiss() {
        return onDismiss;
    }
    
    @Nullable
    public final Function1<Intent, Unit> getOnJump() {
        return onJump;
    }

    public static final List access$getGoods$p(PriceDropReminderDialog dialog) {
        return dialog.goods;
    }
    
    @java.lang.Override()
    public void onCreate(@Nullable
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView is called.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        BasePriceDropBinding inflated = BasePriceDropBinding.inflate(getLayoutInflater());
        binding = inflated;
        if (inflated != null) {
            View root = inflated.getRoot();
            if (root != null) {
                setContentView(root);
            }
        }
        if (binding != null) {
            recyclerGoods = binding.rvGoodsContent;
            tvConfirm = binding.tvConfirm;
            tvCount = binding.tvPriceDropCount;
            ivClose = binding.ivClose;
        }
        // A fresh adapter is created on each onCreate, so the list is refilled from goods by the
        // refresh below.
        adapter = new PriceDropAdapter();
        if (recyclerGoods != null) {
            recyclerGoods.setAdapter(adapter);
        }
        if (recyclerGoods != null) {
            recyclerGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        if (recyclerGoods != null) {
            recyclerGoods.setHasFixedSize(true);
        }
        // On first show, showPriceDrops ran refreshViews while the views were still null, so this
        // call is what fills the texts and list.
        refreshViews(goods);
        if (adapter != null) {
            adapter.setOnItemClickListener((OnItemClickListener) (clickedAdapter, view, position) -> onGoodsItemClick(this, clickedAdapter, view, position));
        }
        if (tvConfirm != null) {
            ViewClickUtils.clickNoRepeat(tvConfirm, 400L, it -> {
                List<PriceDropGoodsBean> infos = access$getGoods$p(this);
                Intent intent;
                // several goods open the followed list, a single one opens its details
                if ((infos != null ? infos.size() : 0) > 1) {
                    intent = new Intent(getContext(), BmMyTransactionActivity.class);
                    intent.putExtra("follow", true);
                } else {
                    intent = new Intent(getContext(), CommodityDetailsActivity.class);
                    intent.putExtra("system", true);
                    // get(0) relies on showPriceDrops storing only non-empty lists.
                    PriceDropGoodsBean bean = infos != null ? infos.get(0) : null;
                    Long id = bean != null ? bean.getId() : null;
                    intent.putExtra("id", String.valueOf(id));
                }
                // The dialog stays open after handing over the Intent; only the close button
                // dismisses it.
                Function1<Intent, Unit> jump = getOnJump();
                if (jump != null) {
                    jump.invoke(intent);
                }
                return Unit.INSTANCE;
            });
        }
        if (ivClose != null) {
            ViewClickUtils.clickNoRepeat(ivClose, 400L, it -> {
                dismiss();
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Looks up the tapped row through the adapter by position and passes only its id, without the
     * system extra the confirm button adds.
     */
    public static final void onGoodsItemClick(PriceDropReminderDialog dialog, BaseQuickAdapter<?, ?> clickedAdapter, View view, int position) {
        Intent intent = new Intent(dialog.getContext(), CommodityDetailsActivity.class);
        PriceDropAdapter quickAdapter = dialog.adapter;
        PriceDropGoodsBean bean = quickAdapter != null ? quickAdapter.getItem(position) : null;
        Long id = bean != null ? bean.getId() : null;
        intent.putExtra("id", String.valueOf(id));
        Function1<Intent, Unit> jump = dialog.onJump;
        if (jump != null) {
            jump.invoke(intent);
        }
    }
    
    @java.lang.Override()
    public void dismiss() {
        // The callback runs after the dialog has closed, for every dismissal, including the close
        // button.
        super.dismiss();
        if (onDismiss != null) {
            onDismiss.invoke();
        }
    }
    
    public final void showPriceDrops(@NotNull
    java.util.List<PriceDropGoodsBean> infos, int goodsNumber) {
        // An empty list is ignored entirely: no fields change and the dialog is not shown.
        if (!infos.isEmpty()) {
            // goodsNumber is stored before refreshing because the header text reads it.
            this.goodsNumber = goodsNumber;
            goods = infos;
            refreshViews(infos);
            show();
        }
    }
    
    private final void refreshViews(java.util.List<PriceDropGoodsBean> infos) {
        // A null list leaves texts and rows as they were.
        if (infos != null) {
            if (infos.size() > 1) {
                if (tvCount != null) {
                    // %d is filled with goodsNumber, not the list size, e.g. 5 even when the list
                    // holds 3 entries.
                    String text = String.format("\u60a8\u5173\u6ce8\u7684%d\u4e2a\u5546\u54c1\u964d\u4ef7\u4e86\uff5e",
                            Arrays.copyOf(new Object[]{Integer.valueOf(goodsNumber)}, 1));
                    tvCount.setText(text);
                }
                if (tvConfirm != null) {
                    tvConfirm.setText("\u524d\u5f80\u67e5\u770b");
                }
            } else {
                if (tvConfirm != null) {
                    tvConfirm.setText("\u524d\u5f80\u8d2d\u4e70");
                }
                if (tvCount != null) {
                    tvCount.setText("\u60a8\u5173\u6ce8\u7684\u5546\u54c1\u964d\u4ef7\u4e86\uff5e");
                }
            }
            if (adapter != null) {
                // The adapter gets its own copy, so later changes to the caller's list do not
                // alter the displayed rows.
                adapter.setList(new ArrayList<>(infos));
            }
        }
    }
    
    /**
     * @param goodsNumber 降价商品件数
     */
    public static void showPriceDrops$default(PriceDropReminderDialog receiver, java.util.List<PriceDropGoodsBean> infos, int goodsNumber, int mask, java.lang.Object marker) {
        // Bit 2 of mask replaces goodsNumber with 0; the list is always passed on as given.
        receiver.showPriceDrops(infos, (mask & 2) != 0 ? 0 : goodsNumber);
    }
}
