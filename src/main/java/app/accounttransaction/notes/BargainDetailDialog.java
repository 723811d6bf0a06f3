/*
 * Dialog listing bargain records in a paged list, with an edit-price action on each row and
 * optional marking of records the seller has not yet read. Callers feed every page through
 * showDialog, whose PagingResult type picks the action. Type 0 calls show(), which on first
 * display runs onCreate to build the binding and adapter, so the other types find an adapter only
 * after that. Load-more requests and edit clicks go out through the constructor callbacks. Each
 * page that loads successfully has its unread record ids sent to msgReadIds as one comma-separated
 * string.
 */
package app.accounttransaction.notes;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.torvenix.accounttransaction.bean.BargainDetailBean;

import accounttransaction.adapter.BargainDetailAdapter;
import accounttransaction.databinding.BargainDetailBinding;

import app.base.vm.PagingResult;
import app.common.dialog.BaseDialog;
import app.ui.widget2.CustomLoadMoreView;
import app.util.DensityUtils;
import app.util.ToastHelper;
import app.util.ViewClickUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 查看议价记录
 */
public final class BargainDetailDialog  extends BaseDialog {
    @NotNull
    public final Function0<Unit> onLoadMore;
    @NotNull
    public final Function1<BargainDetailBean, Unit> editPrice;
    @Nullable
    public final Function1<String, Unit> msgReadIds;
    @Nullable
    public BargainDetailAdapter adapter;

    @Nullable
    public BargainDetailBinding binding;

    /**
     * Builds the dialog without a read-marking callback, so msgRead returns early on every page.
     */
    public BargainDetailDialog(@NotNull Context context, @NotNull Function0<Unit> onLoadMore,
                               @NotNull Function1<? super BargainDetailBean, Unit> editPrice) {
        this(context, onLoadMore, editPrice, null);
    }

    public BargainDetailDialog(@NotNull Context context, @NotNull Function0<Unit> onLoadMore,
                               @NotNull Function1<? super BargainDetailBean, Unit> editPrice,
                               @Nullable Function1<? super String, Unit> msgReadIds) {
        super(context);
        this.onLoadMore = onLoadMore;
        // The unchecked casts narrow ? super X to X; a function that accepts any supertype of X
        // can take an X, so invoking it with an X stays valid.
        this.editPrice = (Function1<BargainDetailBean, Unit>) editPrice;
        this.msgReadIds = (Function1<String, Unit>) msgReadIds;
    }

    @NotNull
    public final Function1<BargainDetailBean, Unit> getEditPrice() {
        return editPrice;
    }

    @Nullable
    public final Function1<String, Unit> getMsgReadIds() {
        return msgReadIds;
    }

    @NotNull
    public final Function0<Unit> getOnLoadMore() {
        return onLoadMore;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views and adapter are created here rather than in the constructor, so they exist only
        // once the dialog has been shown.
        binding = BargainDetailBinding.inflate(getLayoutInflater());
        if (binding!=null){
            View root = binding.getRoot();
            if (root!=null){
                setContentView(root);
            }
        }
        adapter = new BargainDetailAdapter();
        if (adapter!=null){
            BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
            if (loadMoreModule!=null){
                loadMoreModule.setLoadMoreView(new CustomLoadMoreView());
            }
        }
        if (adapter!=null){
            // Registering the edit-price view id is what routes its taps to the child-click
            // listener below; taps elsewhere in a row are not sent there.
            adapter.addChildClickViewIds(com.torvenix.pellanix.accounttransaction.R.id.tv_edit_price);
        }
        //点击事件
        if (adapter!=null){
            adapter.setOnItemChildClickListener((OnItemChildClickListener) (baseQuickAdapter, view, position) -> {
                // The item is looked up by its adapter position; a null item skips the edit
                // callback.
                BargainDetailBean data = adapter != null ? adapter.getItem(position) : null;
                if (data!=null){
                    editPrice.invoke(data);
                }
            });
        }
        //加载更多
        if (adapter!=null){
            BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
            if (loadMoreModule!=null){
                // Each load-more trigger only calls onLoadMore; the next page comes back through
                // showDialog as type 2, 3 or 4.
                loadMoreModule.setOnLoadMoreListener(() -> onLoadMore.invoke());
            }
        }
        if (binding!=null){
            RecyclerView recyclerView = binding.recyclerView;
            if (recyclerView!=null){
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                DividerItemDecoration decor = new BargainDividerDecoration(getContext());
                Drawable drawable = ContextCompat.getDrawable(getContext(),
                        com.torvenix.pellanix.accounttransaction.R.drawable.item_divider_bargain);
                // The divider decoration is added only when the drawable resolves; otherwise the
                // list shows no dividers.
                if (drawable!=null){
                    decor.setDrawable(drawable);
                    recyclerView.addItemDecoration(decor);
                }
                recyclerView.setHasFixedSize(true);
            }
        }
        if (binding!=null){
            ImageView closeView = binding.ivClose;
            if (closeView!=null){
                // Dismisses on the close icon, passing a 400 ms interval to the no-repeat click
                // helper.
                ViewClickUtils.clickNoRepeat(closeView, 400L, it -> {
                    dismiss();
                    return Unit.INSTANCE;
                });
            }
        }

    }
    
    /**
     * Keeps only records whose seller read status is 0, joins their ids with commas and hands the
     * result to msgReadIds; a null or empty list or a missing callback returns at once.
     */
    private final void msgRead(List<BargainDetailBean> datas) {
        if (datas==null||datas.isEmpty())return;
        if (msgReadIds==null)return;
        StringBuilder sb = new StringBuilder();
        List<BargainDetailBean> collect = new ArrayList<>();
        for (BargainDetailBean bean : datas){
            if (bean.getSellerReadStatus()==0){
                collect.add(bean);
            }
        }
        for (BargainDetailBean bean : collect){
            sb.append(bean.getId()).append(",");
        }
        // If every record is already read, sb stays empty and no callback fires.
        if (sb.length()>0){
            // Drops the trailing comma: ids 7 and 9 build "7,9," and are sent as "7,9".
            String idsLow = sb.substring(0, sb.length() - 1);
            msgReadIds.invoke(idsLow);
        }
        
    }

    
    public final void showDialog(@NotNull PagingResult<BargainDetailBean> data) {

        // Type codes: 0 is the first page, 1 an error with an optional message, 2 a further page,
        // 3 a failed load-more, 4 no more pages and 5 no data at all.
        switch (data.getType()){
            case 5:
                ToastHelper.showSingleToast("暂无议价数据");
                break;
            case 4:
                if (adapter!=null){
                    BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
                    if (loadMoreModule!=null){
                        // Marks the list as fully loaded, so the load-more listener stops being
                        // triggered.
                        loadMoreModule.loadMoreEnd(true);
                    }
                }
                break;
            case 3:
                if (adapter!=null){
                    BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
                    if (loadMoreModule!=null){
                        // Puts the load-more footer into its failed state rather than its finished
                        // one.
                        loadMoreModule.loadMoreFail();
                    }
                }
                break;
            case 2:
                if (adapter!=null){
                    ViewClickUtils.loadSuccess(adapter, false, data.getList(), 10, true);
                }
                // Each further page is checked for unread records as it arrives, not just the
                // first.
                msgRead(data.getList());
                break;
            case 1:
                ToastHelper.showSingleToast(
                    data.getMsg()!=null && !data.getMsg().isEmpty()?data.getMsg():"获取议价数据失败");
                break;
            case 0:
                // show() must come before the adapter is used, since on first display it runs
                // onCreate, which creates the adapter.
                show();
                if (adapter!=null){
                    ViewClickUtils.loadSuccess(adapter, true, data.getList(), 10, false);
                }
                int size = data.getList()!=null? data.getList().size():0;
                // More than five rows, e.g. 6, fix the content height at 213 dp in pixels; five or
                // fewer keep the layout's own height.
                if (size > 5) {
                    ViewGroup.LayoutParams mLayoutParams = binding != null && binding.llContent != null
                            ? binding.llContent.getLayoutParams() : null;
                    if (mLayoutParams != null) {
                        mLayoutParams.height = DensityUtils.Companion.dp2px(213f);
                    }
                }
                msgRead(data.getList());
                break;
        }
    }
}
