/*
 * Binds reward records to list rows through a custom view holder that finds its five text views
 * once when it is created. Because of that, convert only copies bean fields into the views. The
 * username gets an "@" prefix and the amount is turned into text; the other fields are shown as
 * received. Load-more paging uses the interface's default module.
 */
package app.forum.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.forum.R;
import com.torvenix.forum.user.earnings.bean.RewardData;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RewardAdapter extends BaseQuickAdapter<RewardData.RewardBean, RewardAdapter.RewardViewHolder> implements LoadMoreModule {

    public Context context;

    public RewardAdapter(Context context, int layoutResId, @Nullable List<RewardData.RewardBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Views are looked up once for each created holder instead of on every bind.
     */
    public class RewardViewHolder extends BaseViewHolder {
        public TextView rewardUsername;
        public TextView rewardWords;
        public TextView rewardTime;
        public TextView rewardCount;
        public TextView rewardTitle;

        public RewardViewHolder(View itemView) {
            super(itemView);
            rewardWords = itemView.findViewById(R.id.tv_expenses_name);
            rewardTime = itemView.findViewById(R.id.tv_expenses_time);
            rewardCount = itemView.findViewById(R.id.tv_expenses_count);
            rewardTitle = itemView.findViewById(R.id.tv_expenses_title);
            rewardUsername = itemView.findViewById(R.id.tv_expenses_username);
        }
    }


    @Override
    public void convert(RewardViewHolder holder, RewardData.RewardBean rewardBean) {
        // A null holder is skipped without binding anything.
        if (holder != null) {
            // concat needs a non-null nickname; for example "sam" becomes "@sam".
            holder.rewardUsername.setText("@".concat(rewardBean.getUser_nick()));
            holder.rewardWords.setText(rewardBean.getReward_words());
            holder.rewardTime.setText(rewardBean.getCreate_time());
            // String.valueOf keeps the amount from being taken as a resource id by
            // TextView.setText(int).
            holder.rewardCount.setText(String.valueOf(rewardBean.getDou_num()));
            holder.rewardTitle.setText(rewardBean.getTitle());
        }
    }

    /**
     * Uses the interface's default instead of creating a module directly.
     */
    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> adapter) {
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }
}
