/*
 * Binds limited-time task cards: a reward badge, the task name, its description, its validity
 * period and a horizontal list of related games. The reward's type string sets both the badge text
 * and the card background. "point" shows a bean amount, "voucher" shows the voucher name, and
 * "card" shows a platform-currency card value formatted from cents. Each bind builds a new
 * TaskGameAdapter for the related games and passes it the task's classification and recharge
 * amount. A task with no reward info hides both the badge and its container.
 */
package app.center.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.task.LimitTaskInfo;
import com.torvenix.pellanix.appcenter.data.bean.task.TaskRefAppListInfo;
import com.torvenix.pellanix.basecommons.bean.task.TaskRewardInfo;

import app.util.ImageLoaderUtils;
import app.util.MoneyFormatter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class TaskCenterAdapter  extends BaseQuickAdapter<LimitTaskInfo,BaseViewHolder> {

    public TaskCenterAdapter(@NotNull List<LimitTaskInfo> data) {
        super(R.layout.item_task_center, data);

    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull LimitTaskInfo entity) {
        String classification = entity.getClassification();
        // A null classification becomes "" before it is handed to TaskGameAdapter.
        if(classification == null){
            classification = "";
        }
        TaskRewardInfo taskRewardInfo = entity.getTaskReward();
        if(null != taskRewardInfo){
            holder.setGone(R.id.tv_task_reward,false);
            holder.setGone(R.id.linear_task,false);
            TextView taskReward = (TextView) holder.getViewOrNull(R.id.tv_task_reward);
            if(taskReward != null) {
                // Every reward type gets the same rounded essence_bg badge fill, created with
                // radius 8.
                taskReward.setBackground(ImageLoaderUtils.instance.createRoundedDrawable(getContext(), ContextCompat.getColor(getContext(), R.color.essence_bg), 8));
            }
            String type = taskRewardInfo.getType();
            if(type == null){
                type = "";
            }
            // A string switch that compares the hashCode first; the equals check inside each case
            // guards against other strings with the same hash. Types other than these three,
            // including "", set neither the badge text nor the card background.
            switch(type.hashCode()){
                case 106845584:
                    if(type.equals("point")){
                        LinearLayout linearTask = (LinearLayout)holder.getViewOrNull(R.id.linear_task);
                        if(linearTask != null) {
                            linearTask.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.time_task_one));
                        }
                        holder.setText(R.id.tv_task_reward,taskRewardInfo.getAmount()+"八门豆");
                    }
                    break;
                case 640192174:
                    if(type.equals("voucher")){
                        holder.setText(R.id.tv_task_reward,taskRewardInfo.getVoucherName());
                        LinearLayout linearTask = (LinearLayout)holder.getViewOrNull(R.id.linear_task);
                        if(linearTask != null){
                            linearTask.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.time_task_two));
                        }
                    }
                    break;
                case 3046160:
                    if(type.equals("card")){
                        // The amount is boxed to a Long and passed to formatCentsAsInteger, and
                        // 平台币卡 is appended to the result.
                        holder.setText(R.id.tv_task_reward,MoneyFormatter.INSTANCE.formatCentsAsInteger(Long.valueOf(taskRewardInfo.getAmount()))+"平台币卡");
                        LinearLayout linearTask = (LinearLayout)holder.getViewOrNull(R.id.linear_task);
                        if(linearTask != null){
                            linearTask.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.time_task_three));
                        }
                    }
                    break;
            }
        }else{
            holder.setGone(R.id.tv_task_reward,true);
            holder.setGone(R.id.linear_task,true);
        }


        holder.setText(R.id.tv_task_name,entity.getName());
        holder.setText(R.id.tv_task_explain,"任务说明:"+entity.getDescription());
        holder.setText(R.id.tv_task_time,"有效时间:"+entity.getStartTime()+" - "+entity.getEndTime()+"结束");

        List<TaskRefAppListInfo> taskRefAppListInfoList = entity.getTaskRefAppList();
        BaseQuickAdapter<TaskRefAppListInfo, BaseViewHolder> adapter = null;
        // With no related game list the adapter stays null, and the RecyclerView below is given no
        // adapter, so a recycled row drops the games of its previous task.
        if(taskRefAppListInfoList!=null) {
             adapter =new TaskGameAdapter(taskRefAppListInfoList,classification,entity.getRechargeAmount());
        }
        RecyclerView recyclerView = holder.getView(R.id.recycler_game);
        // A new horizontal LinearLayoutManager is created and set on every bind.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        if(adapter != null){
            // setList is called with the same list that was given to the constructor.
            adapter.setList(entity.getTaskRefAppList());
        }
        recyclerView.setAdapter(adapter);

    }
}
