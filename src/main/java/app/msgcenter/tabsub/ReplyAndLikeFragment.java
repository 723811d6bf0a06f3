/*
 * Shows a paged list of one message type, type 1 by default, and a subclass picks another type
 * through the protected constructor. The type is fixed at construction and feeds the adapter, the
 * view model and each read request. sub is never set, so the view model loads the main list. A tap
 * always follows the item's jump rule. If the item is unread, the tap also marks it read on the
 * server, clears its badge, lowers an unread counter through the countOneRead hook and posts the
 * count on EventBus.
 */
package app.msgcenter.tabsub;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.msgcenter.bean.UserMessageEntity;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.event.MessageCountEntity;

import app.base.fragment.BasePageLoadFragment;
import app.msgcenter.adapter.CommentMessageAdapter;
import app.msgcenter.viewmodel.UserMessageViewModel;
import app.ui.util.RequestParams;
import app.usercenter.binding.FragmentMessageListBinding;
import app.util.PageJumpRouter;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 消息中心「回复和赞」页：消息类型 1 的分页列表，点击按 jumpRule 跳转并标为已读
 */
public class ReplyAndLikeFragment extends BasePageLoadFragment<UserMessageEntity, FragmentMessageListBinding> implements OnItemClickListener {
    /** The message type this page lists (1 replies and likes; SysMessageFragment lists 3). */
    private final int type;
    @Nullable
    public UserMessageViewModel messageViewModel;
    @NotNull
    public final CommentMessageAdapter messageAdapter;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay
     * and gives type 1.
     */
    public ReplyAndLikeFragment() {
        this(1);
    }

    protected ReplyAndLikeFragment(int type) {
        this.type = type;
        // The adapter gets the same type as the view model and the read requests.
        this.messageAdapter = new CommentMessageAdapter(type);
    }

    @NotNull
    public static ReplyAndLikeFragment newInstance() {
        ReplyAndLikeFragment fragment = new ReplyAndLikeFragment();
        // An empty arguments bundle is attached: this page reads nothing from its arguments.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // The type comes from the constructor field, not from arguments.
        getViewModel().setType(type);
    }

    @NotNull
    @Override
    public UserMessageViewModel getViewModel() {
        if (messageViewModel == null) {
            messageViewModel = new ViewModelProvider(this).get(UserMessageViewModel.class);
        }
        return messageViewModel;
    }

    @NotNull
    @Override
    public Integer getLayoutId() {
        return R.layout.fragment_message_list;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.refreshLayout;
    }

    @Override
    public int getRecyclerViewId() {
        return R.id.recycler_view;
    }

    @Nullable
    @Override
    public BaseQuickAdapter<UserMessageEntity, BaseViewHolder> getSelfAdapter() {
        messageAdapter.setOnItemClickListener(this);
        return messageAdapter;
    }

    @Override
    public void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
        UserMessageEntity item = messageAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("title", item.getTitle());
        PageJumpRouter.jumpByUrl(getContext(), item.getJumpRule(), bundle);
        // A readState of 1 counts as read. Only other values send a request and lower the counter,
        // so repeat taps cannot lower it twice.
        if (item.getReadState() != 1) {
            Map<String, Object> map = RequestParams.getObjectParams(getContext());
            map.put("type", type);
            map.put("targetId", item.getId());
            // The request is not awaited; the item and the counter change at once, whatever the
            // server answers.
            getViewModel().setMsgReadIdState(map);
            item.setReadState(1);
            item.setUnreadNum(0);
            adapter.notifyItemChanged(position);
            MessageCountEntity count = MessageCountEntity.getInstance();
            // Subclasses override this hook to lower a different counter.
            countOneRead(count);
            EventBus.getDefault().post(count);
        }
    }

    /** One message of this page's type was read: its unread count goes down by one. */
    protected void countOneRead(@NotNull MessageCountEntity count) {
        // The count is clamped at zero, so 0 - 1 stays 0.
        count.setReplyPraiseTotalNum(Math.max(0L, count.getReplyPraiseTotalNum() - 1L));
    }

    /**
     * 全部已读后去掉所有红点
     */
    public final void clearAllRedPoint() {
        // This only updates loaded items and the view; it sends no request.
        for (UserMessageEntity item : messageAdapter.getData()) {
            item.setReadState(1);
            item.setUnreadNum(0);
        }
        messageAdapter.notifyDataSetChanged();
    }
}
