/*
 * Shows a paged list of one category of user messages, chosen by the type and targetId arguments
 * that newInstance stores. initViewModel copies those arguments into the view model and switches
 * it to sub-list loading. A tap always follows the item's jump rule. If the item was unread, the
 * tap also sends a read request, clears the item's badge, lowers the shared reply/praise unread
 * total and posts that count on EventBus. msgReadTypeAble clears every badge on the loaded items
 * without any request.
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
 * 二级消息列表（评论和回复、赞）：参数 type、targetId（分类），点击按 jumpRule 跳转并标为已读
 */
public final class MessageListFragment extends BasePageLoadFragment<UserMessageEntity, FragmentMessageListBinding> implements OnItemClickListener {
    @Nullable
    public UserMessageViewModel messageViewModel;
    @NotNull
    public final CommentMessageAdapter messageAdapter = new CommentMessageAdapter(4);

    @NotNull
    public static MessageListFragment newInstance(@NotNull String type, @NotNull String targetId) {
        MessageListFragment fragment = new MessageListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("targetId", targetId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        Bundle arguments = getArguments();
        String type = arguments != null ? arguments.getString("type") : null;
        // A missing or empty type falls back to 1, and any other text goes through
        // Integer.parseInt, so "3" becomes 3 and non-numeric text throws NumberFormatException.
        getViewModel().setType(type == null || type.isEmpty() ? 1 : Integer.parseInt(type));
        // targetId may be null here; loadRequest then sends 0 as subType.
        getViewModel().setTargetId(arguments != null ? arguments.getString("targetId") : null);
        // With sub true, loadRequest asks for the sub-list endpoint instead of the main list.
        getViewModel().setSub(true);
    }

    @NotNull
    @Override
    public UserMessageViewModel getViewModel() {
        // ViewModelProvider scoped to this fragment hands back the same instance for the
        // fragment's lifetime, so the values set in initViewModel stay in place for loading.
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
        // The same adapter instance is returned on every call, with this fragment as its click
        // listener.
        messageAdapter.setOnItemClickListener(this);
        return messageAdapter;
    }

    @Override
    public void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
        UserMessageEntity item = messageAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("title", item.getTitle());
        // Navigation runs first, whatever the item's read state.
        PageJumpRouter.jumpByUrl(getContext(), item.getJumpRule(), bundle);
        // Only unread items send a request and lower the count, so tapping an item that is already
        // read never lowers the total again.
        if (item.getReadState() != 1) {
            Map<String, Object> map = RequestParams.getObjectParams(getContext());
            map.put("type", getViewModel().getType());
            // Here targetId carries the message's own id, not the category id from the arguments.
            map.put("targetId", item.getId());
            // The request is not awaited: local state and the count change at once, even if the
            // server call later fails.
            getViewModel().setMsgReadIdState(map);
            item.setReadState(1);
            item.setUnreadNum(0);
            adapter.notifyItemChanged(position);
            MessageCountEntity count = MessageCountEntity.getInstance();
            // The total is clamped at zero, so 0 - 1 stays 0 and not -1.
            count.setReplyPraiseTotalNum(Math.max(0L, count.getReplyPraiseTotalNum() - 1L));
            // The shared singleton itself is posted, so subscribers see the value just written.
            EventBus.getDefault().post(count);
        }
    }

    /**
     * 全部已读后去掉所有红点
     */
    public final void msgReadTypeAble() {
        // This only changes local items; the read-all request is sent elsewhere.
        for (UserMessageEntity item : messageAdapter.getData()) {
            item.setReadState(1);
            item.setUnreadNum(0);
        }
        messageAdapter.notifyDataSetChanged();
    }
}
