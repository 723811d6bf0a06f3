package app.msgcenter.tabsub;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.msgcenter.bean.UserMessageEntity;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.event.MessageCountEntity;

import e.p.a.FragmentViewModelLazyKt;

import h.j.a.b.a.BaseQuickAdapter;
import h.j.a.b.a.z.OnItemClickListener;
import app.base.fragment.BasePageLoadFragment;
import app.util.PageJumpRouter;
import app.util.RequestParams;
import app.msgcenter.adapter.NoticeMessageAdapter;
import app.usercenter.binding.FragmentMessageListBinding;
import app.msgcenter.viewmodel.UserMessageViewModel;
import app.usercenter.vm.MineRedMsgVm;

import java.util.Map;

import o.Lazy;
import o.Metadata;
import o.e3.JvmStatic;
import o.e3.x.DefaultConstructorMarker;
import o.e3.x.Reflection;

import s.d.a.NotNull;
import s.d.a.Nullable;

@Metadata(d1 = "\0T\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 )2\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u00012\u00020\u0004:\u0001)B\u0005\u00a2\u0006\u0002\u0010\u0005J\u0006\u0010\u001b\u001a\u00020\u001cJ\r\u0010\u001d\u001a\u00020\u0011H\u0016\u00a2\u0006\u0002\u0010\u001eJ\u0016\u0010\u001f\u001a\u0010\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020!\u0018\u00010 H\u0014J\b\u0010\"\u001a\u00020\u001cH\u0016J\b\u0010#\u001a\u00020\u001cH\u0016J(\u0010$\u001a\u00020\u001c2\u000e\u0010%\u001a\n\u0012\u0002\b\u0003\u0012\u0002\b\u00030 2\u0006\u0010&\u001a\u00020'2\u0006\u0010(\u001a\u00020\u0011H\u0016R\u0011\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\tR\u001b\u0010\n\u001a\u00020\u000b8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u000e\u0010\u000f\u001a\u0004\b\f\u0010\rR\u0014\u0010\u0010\u001a\u00020\u0011X\u0094\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0012\u0010\u0013R\u0014\u0010\u0014\u001a\u00020\u0011X\u0094\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0015\u0010\u0013R\u001b\u0010\u0016\u001a\u00020\u00178VX\u0096\u0084\u0002\u00a2\u0006\f\n\u0004\b\u001a\u0010\u000f\u001a\u0004\b\u0018\u0010\u0019\u00a8\u0006*", d2 = {"Lcom/torvenix/pellanix/msgcenter/ui/fragment/NoticeFragment;",
        "Lcom/torvenix/pellanix/basecommons/base/fragment/BasePageLoadFragment;",
        "Lcom/torvenix/pellanix/msgcenter/bean/UserMessageEntity;",
        "Lcom/torvenix/pellanix/usercenter/databinding/FragmentMessageListBinding;",
        "Lcom/chad/library/adapter/base/listener/OnItemClickListener;", "()V", "mAdapter",
        "Lcom/torvenix/pellanix/msgcenter/ui/rvadapter/NoticeAdapter;", "getMAdapter",
        "()Lcom/torvenix/pellanix/msgcenter/ui/rvadapter/NoticeAdapter;", "mineRedMsgVM",
        "Lcom/torvenix/pellanix/usercenter/vm/MineRedMsgVM;", "getMineRedMsgVM",
        "()Lcom/torvenix/pellanix/usercenter/vm/MineRedMsgVM;", "mineRedMsgVM$delegate", "Lkotlin/Lazy;",
        "recyclerViewId", "", "getRecyclerViewId", "()I", "refreshLayoutId", "getRefreshLayoutId", "viewModel",
        "Lcom/torvenix/pellanix/msgcenter/viewmodel/UserMessageViewModel;", "getViewModel",
        "()Lcom/torvenix/pellanix/msgcenter/viewmodel/UserMessageViewModel;", "viewModel$delegate", "clearAllRedPoint",
        "", "getLayoutId", "()Ljava/lang/Integer;", "getSelfAdapter",
        "Lcom/chad/library/adapter/base/BaseQuickAdapter;", "Lcom/chad/library/adapter/base/viewholder/BaseViewHolder;",
        "initViewModel", "lazyInit", "onItemClick", "adapter", "view", "Landroid/view/View;", "position", "Companion",
        "userCenter_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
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
    public static final Factory FACTORY = new Factory(null);

    public NoticeFragment() {
        final MineOwnerProvider mineOwnerProvider = new MineOwnerProvider(this);
        this.mineRedMsgVmLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.b(MineRedMsgVm.class), new MineStoreProvider(mineOwnerProvider), new MineFactoryProvider(mineOwnerProvider, this));
        final ViewModelOwnerProvider viewModelOwnerProvider = new ViewModelOwnerProvider(this);
        this.messageViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.b(UserMessageViewModel.class), new ViewModelStoreProvider(viewModelOwnerProvider), new ViewModelFactoryProvider(viewModelOwnerProvider, this));
        this.refreshLayoutId = R.id.refreshLayout;
        this.recyclerViewId = R.id.recycler_view;
        this.noticeAdapter = new NoticeMessageAdapter();
    }

    private final MineRedMsgVm getMineRedMsgVm() {
        return (MineRedMsgVm)this.mineRedMsgVmLazy.getValue();
    }

    @JvmStatic
    @NotNull
    public static final NoticeFragment newInstance() {
        return NoticeFragment.FACTORY.create();
    }

    @NotNull
    public final NoticeMessageAdapter getNoticeAdapter() {
        return this.noticeAdapter;
    }

    @Override
    public void onAttached() {
        super.onAttached();
        this.getViewModel().setType(2);
    }

    @Override
    public void onLazyInit() {
        super.onLazyInit();
        Context context = this.getAttachedContext();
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
        UserMessageEntity item = this.noticeAdapter.c(position);
        Bundle bundle = new Bundle();
        bundle.putString("title", item.getTitle());
        bundle.putString("extraCyviRioTargetId", String.valueOf(item.getId()));
        PageJumpRouter.jumpByUrl(this.getContext(), item.getJumpRule(), bundle);
        if(item.getReadState() != 1) {
            Map<String, Object> map = RequestParams.Companion.getRequestParams(this.getContext());
            map.put("type", 2);
            map.put("targetId", item.getId());
            this.getViewModel().setMsgReadIdState(map);
            item.setReadState(1);
            adapter.notifyItemChanged(position);
            MessageCountEntity.getInstance().setNoticeNum(MessageCountEntity.getInstance().getNoticeNum() - 1L);
            s.b.a.c_2.f().c(MessageCountEntity.getInstance());
            this.getMineRedMsgVm().getUnReadMessageCount(RequestParams.Companion.getUnreadCountParams(this.getContext()));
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

    public final void markAllRead() {
        for(Object t: this.noticeAdapter.g()) {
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

        @JvmStatic
        @NotNull
        public final NoticeFragment create() {
            Bundle bundle = new Bundle();
            NoticeFragment fragment = new NoticeFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
