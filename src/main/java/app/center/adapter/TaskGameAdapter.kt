/*
 * Shows the games linked to a task, each with icon, name and a completion state. mClassification
 * picks how completion is judged: "experience" reads taskStatus, "recharge" compares
 * userRechargeAmount with mRechargeThreshold. Up to four items split the screen width evenly; with
 * more, the last one gets extra right padding. Tapping a game opens its detail activity and
 * finishes the current one.
 */
package app.center.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import app.download.okhttp.CommonUtils
import app.util.ImageLoaderUtils
import app.util.TalkingDataBuilder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.task.TaskRefAppListInfo
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter

class TaskGameAdapter(data:MutableList<TaskRefAppListInfo>,val mClassification:String,val mRechargeThreshold:Int) :BaseQuickAdapter<TaskRefAppListInfo, BaseViewHolder>(R.layout.item_task_center_game,data){

    override fun convert(holder:BaseViewHolder, item:TaskRefAppListInfo){
        val wm: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(metrics)
        // Screen width is read again on every bind and is used only for the even split below.
        val width = metrics.widthPixels

        val linearLayout = holder.getViewOrNull<LinearLayout>(R.id.linear_task_center_game)
        // 最后一个距离右侧dp20
        if (data.size > 4){
            if (data.indexOf(item) == data.size - 1)
                linearLayout?.setPadding(0,0,context.resources.getDimensionPixelOffset(R.dimen.dp20),0)
            else
                linearLayout?.setPadding(0,0,0,0)
        } else {  //四个及以下时平分屏幕宽度
            // When data.size is 4 or less each row gets width / data.size, so 1080 px across 3 rows
            // gives 360 px each.
            val params = ViewGroup.LayoutParams(width / data.size, ViewGroup.LayoutParams.WRAP_CONTENT)
            linearLayout?.layoutParams = params
        }
        val icon = holder.getViewOrNull<BmRoundCardImageView>(R.id.time_task_game_icon)
        icon?.setTagImage(item.appCornerMarks)
        icon?.setIconImage(item.icon)
        holder.setText(R.id.time_task_game_name,item.appName)
        val state = holder.getViewOrNull<TextView>(R.id.time_task_game_state)
        //体验任务
        if (mClassification == "experience"){
            // taskStatus 1 means done; any other value shows the not-completed style.
            if (item.taskStatus == 1){
                state?.text = context.resources.getString(R.string.completed)
                state?.setTextColor(ContextCompat.getColor(context,R.color.color_909090))
                state?.background = ImageLoaderUtils.instance.createCornerDrawable(context, ContextCompat.getColor(context,R.color.color_e8e8e8))
            }else{
                state?.text = context.resources.getString(R.string.no_complete)
                state?.setTextColor(ContextCompat.getColor(context,R.color.main_color))
                state?.background = ImageLoaderUtils.instance.createBorderDrawable(context, ContextCompat.getColor(context,R.color.main_color),8)
            }
        } else if (mClassification == "recharge"){
            // Reaching the threshold exactly counts as done. Both amounts are divided by 100 with
            // integer division for display, so 2550 and 10000 show as 25 and 100.
            if (item.userRechargeAmount >= mRechargeThreshold){
                state?.text = context.resources.getString(R.string.completed)
                state?.setTextColor(ContextCompat.getColor(context,R.color.color_909090))
                state?.background = ImageLoaderUtils.instance.createCornerDrawable(context, ContextCompat.getColor(context,R.color.color_e8e8e8))
            }else{
                val progress = String.format(context.resources.getString(R.string.task_progress),(item.userRechargeAmount / 100).toString(),(mRechargeThreshold / 100).toString())
                state?.text = CommonUtils.INSTANCE.toSpanned(progress)
                state?.background = ImageLoaderUtils.instance.createBorderDrawable(context, ContextCompat.getColor(context,R.color.color_FF9800),8)
            }
        }
        // openGameDetail takes the adapter to get its context.
        linearLayout?.setOnClickListener { openGameDetail(this,item, it) }




    }

    companion object{
        fun openGameDetail(adapter:TaskGameAdapter ,item:TaskRefAppListInfo, view:View){
            TalkingDataBuilder.onEventWithParam(adapter.context,"福利中心_进入游戏详情页",item.appName ?: "")
            val intent = Intent(adapter.context, BmAppDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putString("appId", item.appId.toString())
            intent.putExtras(bundle)
            adapter.context.startActivity(intent)
            // The context must be an Activity, or this cast throws after the detail screen has
            // already been started.
            val activity = adapter.context as Activity
            activity.finish()
        }
    }

}
