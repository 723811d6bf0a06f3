/*
 * Notice message page that hands its base page-load fragment a quick adapter, a layout and view
 * ids, and sets type value 2 on the message view model. Tapping a row follows its jump rule. For
 * an unread message it also reports the read, updates the row, lowers the shared notice count,
 * posts that count on the event bus and asks the red-message view model for message numbers again.
 * ExpirationDecoration reads the adapter back through getNoticeAdapter to label rows.
 */
package app.msgcenter.tabsub;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.msgcenter.bean.UserMessageEntity;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.event.MessageCountEntity;
import com.torvenix.pellanix.usercenter.vm.MineRedMsgVM;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.base.fragment.BasePageLoadFragment;
import app.util.PageJumpRouter;
import app.ui.util.RequestParams;
import app.msgcenter.adapter.NoticeMessageAdapter;
import app.usercenter.binding.FragmentMessageListBinding;
import app.msgcenter.viewmodel.UserMessageViewModel;

import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NoticeFragment extends BasePageLoadFragment<UserMessageEntity, FragmentMessageListBinding> implements OnItemClickListener {
    @NotNull
    public final Lazy mineRedMsgVmLazy;
    @NotNull
    public final Lazy messageViewModelLazy;
    public final int refreshLayoutId;
    public final int recyclerViewId;
    @NotNull
    public final NoticeMessageAdapter noticeAdapter;
    @NotNull
    public static final Factory FACTORY = new Factory();

    public NoticeFragment() {
        final MineOwnerProvider mineOwnerProvider = new MineOwnerProvider(this);
        // Both lazies use this fragment as owner, so each view model lives in the fragment's own
        // store. Nothing is built until getValue is first called, and the fragment must be
        // attached at that point for its store to be read.
        this.mineRedMsgVmLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MineRedMsgVM.class), new MineStoreProvider(mineOwnerProvider), new MineFactoryProvider(mineOwnerProvider, this));
        final ViewModelOwnerProvider viewModelOwnerProvider = new ViewModelOwnerProvider(this);
        // Same pattern for the page's main view model, which getViewModel returns.
        this.messageViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserMessageViewModel.class), new ViewModelStoreProvider(viewModelOwnerProvider), new ViewModelFactoryProvider(viewModelOwnerProvider, this));
        this.refreshLayoutId = R.id.refreshLayout;
        this.recyclerViewId = R.id.recycler_view;
        this.noticeAdapter = new NoticeMessageAdapter();
    }

    private final MineRedMsgVM getMineRedMsgVm() {
        return (MineRedMsgVM)this.mineRedMsgVmLazy.getValue();
    }

    @NotNull
    public static final NoticeFragment newInstance() {
        return NoticeFragment.FACTORY.create();
    }

    @NotNull
    public final NoticeMessageAdapter getNoticeAdapter() {
        return this.noticeAdapter;
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // The same value 2 is sent as the type in the read-state request in onItemClick.
        this.getViewModel().setType(2);
    }

    @Override
    public void initView() {
        super.initView();
        Context context = this.getContext();
        // Context, binding and recycler view are each checked, so when any of them is missing the
        // decoration is not added and no error is raised.
        if(context != null) {
            FragmentMessageListBinding binding = this.getBinding();
            if(binding != null) {
                RecyclerView rvContent = binding.recyclerView;
                if(rvContent != null) {
                    rvContent.addItemDecoration(new ExpirationDecoration(context, this));
                }
            }
        }
    }

    @Override
    public void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
        UserMessageEntity item = this.noticeAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("title", item.getTitle());
        bundle.putString("extraCyviRioTargetId", String.valueOf(item.getId()));
        // Navigation runs on every click, read or not, and carries the title and the message id as
        // a string in the bundle.
        PageJumpRouter.jumpByUrl(this.getContext(), item.getJumpRule(), bundle);
        // After the item is set to 1 below, later taps on it skip this block, so the count drops
        // at most once per item while the item stays in this list.
        if(item.getReadState() != 1) {
            Map<String, Object> map = RequestParams.getObjectParams(this.getContext());
            map.put("type", 2);
            map.put("targetId", item.getId());
            this.getViewModel().setMsgReadIdState(map);
            // The state is set locally before notifyItemChanged, so the rebound row shows it as
            // read without a reload.
            item.setReadState(1);
            adapter.notifyItemChanged(position);
            // Example: a shared notice count of 5 becomes 4, and the same singleton is then posted
            // so subscribers receive the new value.
            MessageCountEntity.getInstance().setNoticeNum(MessageCountEntity.getInstance().getNoticeNum() - 1L);
            EventBus.getDefault().post(MessageCountEntity.getInstance());
            this.getMineRedMsgVm().getMsgNum(RequestParams.getObjectParams(this.getContext()));
        }
    }

    @Override
    public int getRecyclerViewId() {
        return this.recyclerViewId;
    }

    @Override
    public int getRefreshLayoutId() {
        return this.refreshLayoutId;
    }

    @Override
    @Nullable
    public BaseQuickAdapter<UserMessageEntity, BaseViewHolder> getSelfAdapter() {
        // Registers this fragment as the item click listener on every call before returning the
        // adapter.
        this.noticeAdapter.setOnItemClickListener(this);
        return this.noticeAdapter;
    }

    @NotNull
    @Override
    public Integer getLayoutId() {
        return R.layout.fragment_message_list;
    }

    @NotNull
    @Override
    public UserMessageViewModel getViewModel() {
        return (UserMessageViewModel)this.messageViewModelLazy.getValue();
    }

    /**
     * Changes only the local rows, setting read state 1 and unread number 0 on each item, then
     * redraws the whole list. It sends no request and leaves the shared notice count unchanged.
     */
    public final void markAllRead() {
        for(Object t: this.noticeAdapter.getData()) {
            ((UserMessageEntity)t).setReadState(1);
            ((UserMessageEntity)t).setUnreadNum(0);
        }
        this.noticeAdapter.notifyDataSetChanged();
    }

    /**
     * 创建带空参数Bundle的NoticeFragment
     */
    public static final class Factory {
        public Factory() {
        }

            @NotNull
        public final NoticeFragment create() {
            // Each call returns a new fragment with an empty arguments bundle.
            Bundle bundle = new Bundle();
            NoticeFragment fragment = new NoticeFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

    }
}
