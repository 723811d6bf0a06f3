package app.accounttransaction.notes;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.accounttransaction.bean.PriceDropGoodsBean;
import com.torvenix.accounttransaction.ui.activity.BmMyTransactionActivity;
import com.torvenix.accounttransaction.ui.activity.CommodityDetailsActivity;

import h.j.a.b.a.r;
import h.j.a.b.a.z.f_2;
import accounttransaction.adapter.PriceDropAdapter;
import accounttransaction.databinding.BasePriceDropBinding;
import app.client.common.base.dialog.BaseDialog;
import app.util.ViewClickUtils;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import o.e3.w.a;
import o.e3.x.w_2;
import o.i0;
import o.l2;
import o.u2.g0;

import s.d.a.d_2;
import s.d.a.e_2;

@i0(d1 = "\0d\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001BF\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0010\b\u0002\u0010\u0004\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0005\u0012%\b\u0002\u0010\u0007\u001a\u001f\u0012\u0013\u0012\u00110\t\u00a2\u0006\f\b\n\u0012\b\b\u000b\u0012\u0004\b\b(\f\u0012\u0004\u0012\u00020\u0006\u0018\u00010\b\u00a2\u0006\u0002\u0010\rJ\b\u0010\"\u001a\u00020\u0006H\u0016J\u0012\u0010#\u001a\u00020\u00062\b\u0010$\u001a\u0004\u0018\u00010%H\u0014J\u0018\u0010&\u001a\u00020\u00062\u000e\u0010\u0012\u001a\n\u0012\u0004\u0012\u00020\u0014\u0018\u00010\u0013H\u0002J\u001e\u0010'\u001a\u00020\u00062\f\u0010\u0012\u001a\b\u0012\u0004\u0012\u00020\u00140\u00132\b\b\u0002\u0010\u0010\u001a\u00020\u0011R\u0010\u0010\u000e\u001a\u0004\u0018\u00010\u000fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u0011X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0016\u0010\u0012\u001a\n\u0012\u0004\u0012\u00020\u0014\u0018\u00010\u0013X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0015\u001a\u0004\u0018\u00010\u0016X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0017\u001a\u0004\u0018\u00010\u0018X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0019\u0010\u0004\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\u0019\u0010\u001aR.\u0010\u0007\u001a\u001f\u0012\u0013\u0012\u00110\t\u00a2\u0006\f\b\n\u0012\b\b\u000b\u0012\u0004\b\b(\f\u0012\u0004\u0012\u00020\u0006\u0018\u00010\b\u00a2\u0006\b\n\0\u001a\u0004\b\u001b\u0010\u001cR\u0010\u0010\u001d\u001a\u0004\u0018\u00010\u001eX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u001f\u001a\u0004\u0018\u00010 X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010!\u001a\u0004\u0018\u00010 X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006(", d2 = {"Lcom/torvenix/accounttransaction/ui/widget/PriceDropReminderDialog;", "Lcom/torvenix/pellanix/forum/dialog/BamenAbsDialog;", "context", "Landroid/content/Context;", "onDismiss", "Lkotlin/Function0;", "", "onJump", "Lkotlin/Function1;", "Landroid/content/Intent;", "Lkotlin/ParameterName;", "name", "intent", "(Landroid/content/Context;Lkotlin/jvm/functions/Function0;Lkotlin/jvm/functions/Function1;)V", "binding", "Lcom/torvenix/pellanix/accounttransaction/databinding/DialogPriceDropReminderBinding;", "goodsNumber", "", "infos", "", "Lcom/torvenix/accounttransaction/bean/PriceDropGoodsBean;", "ivClose", "Landroid/widget/ImageView;", "mAdapter", "Lcom/torvenix/accounttransaction/ui/rvadapter/PriceDropReminderAdapter;", "getOnDismiss", "()Lkotlin/jvm/functions/Function0;", "getOnJump", "()Lkotlin/jvm/functions/Function1;", "rvGoodsContent", "Landroidx/recyclerview/widget/RecyclerView;", "tvConfirm", "Landroid/widget/TextView;", "tvPriceDropCount", "dismiss", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "setDialogStyle", "showDialog", "accountTransaction_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class PriceDropReminderDialog extends BaseDialog {
    @s.d.a.e_2()
    public BasePriceDropBinding binding;
    @s.d.a.e_2()
    public RecyclerView recyclerGoods;
    @s.d.a.e_2()
    public TextView tvCount;
    @s.d.a.e_2()
    public TextView tvConfirm;
    @s.d.a.e_2()
    public ImageView ivClose;
    @s.d.a.e_2()
    public List<PriceDropGoodsBean> goods;
    public int goodsNumber;
    @s.d.a.e_2()
    public PriceDropAdapter adapter;
    @s.d.a.e_2()
    public final a<l2> onDismiss;
    @s.d.a.e_2()
    public final o.e3.w.l_2<Intent, l2> onJump;
    
    public PriceDropReminderDialog(@d_2()
    android.content.Context context, @s.d.a.e_2()
    a<l2> onDismiss, @s.d.a.e_2()
    o.e3.w.l_2<? super android.content.Intent, l2> onJump) {
        super(context);
        this.onDismiss = onDismiss;
        this.onJump = (o.e3.w.l_2<Intent, l2>) onJump;
    }

    public PriceDropReminderDialog(Context context, a onDismiss, o.e3.w.l_2 onJump, int mask, w_2 marker) {
        this(context, (mask & 2) != 0 ? null : onDismiss, (mask & 4) != 0 ? null : onJump);
    }
    
    @s.d.a.e_2()
    public final a<l2> getOnDismiss() {
        return onDismiss;
    }
    
    @s.d.a.e_2()
    public final o.e3.w.l_2<Intent, l2> getOnJump() {
        return onJump;
    }

    public static final List access$getGoods$p(PriceDropReminderDialog dialog) {
        return dialog.goods;
    }
    
    @java.lang.Override()
    public void onCreate(@s.d.a.e_2()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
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
        refreshViews(goods);
        if (adapter != null) {
            adapter.a((f_2) (clickedAdapter, view, position) -> onGoodsItemClick(this, clickedAdapter, view, position));
        }
        if (tvConfirm != null) {
            ViewClickUtils.onSingleClick$default(tvConfirm, 0L, it -> {
                List<PriceDropGoodsBean> infos = access$getGoods$p(this);
                Intent intent;
                // several goods open the followed list, a single one opens its details
                if ((infos != null ? infos.size() : 0) > 1) {
                    intent = new Intent(getContext(), BmMyTransactionActivity.class);
                    intent.putExtra("follow", true);
                } else {
                    intent = new Intent(getContext(), CommodityDetailsActivity.class);
                    intent.putExtra("system", true);
                    PriceDropGoodsBean bean = infos != null ? infos.get(0) : null;
                    Long id = bean != null ? bean.getId() : null;
                    intent.putExtra("id", String.valueOf(id));
                }
                o.e3.w.l_2<Intent, l2> jump = getOnJump();
                if (jump != null) {
                    jump.invoke(intent);
                }
                return l2.a;
            }, 1, null);
        }
        if (ivClose != null) {
            ViewClickUtils.onSingleClick$default(ivClose, 0L, it -> {
                dismiss();
                return l2.a;
            }, 1, null);
        }
    }

    public static final void onGoodsItemClick(PriceDropReminderDialog dialog, r clickedAdapter, View view, int position) {
        Intent intent = new Intent(dialog.getContext(), CommodityDetailsActivity.class);
        r quickAdapter = dialog.adapter;
        PriceDropGoodsBean bean = quickAdapter != null ? (PriceDropGoodsBean) quickAdapter.c(position) : null;
        Long id = bean != null ? bean.getId() : null;
        intent.putExtra("id", String.valueOf(id));
        o.e3.w.l_2<Intent, l2> jump = dialog.onJump;
        if (jump != null) {
            jump.invoke(intent);
        }
    }
    
    @java.lang.Override()
    public void dismiss() {
        super.dismiss();
        if (onDismiss != null) {
            onDismiss.invoke();
        }
    }
    
    public final void showPriceDrops(@d_2()
    java.util.List<PriceDropGoodsBean> infos, int goodsNumber) {
        if (!infos.isEmpty()) {
            this.goodsNumber = goodsNumber;
            goods = infos;
            refreshViews(infos);
            show();
        }
    }
    
    private final void refreshViews(java.util.List<PriceDropGoodsBean> infos) {
        if (infos != null) {
            if (infos.size() > 1) {
                if (tvCount != null) {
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
                adapter.d(g0.q((Collection) infos));
            }
        }
    }
    
    /**
     * @param goodsNumber 降价商品件数
     */
    public static void showPriceDrops$default(PriceDropReminderDialog receiver, java.util.List<PriceDropGoodsBean> infos, int goodsNumber, int mask, java.lang.Object marker) {
        receiver.showPriceDrops(infos, (mask & 2) != 0 ? 0 : goodsNumber);
    }
}
