/*
 * Binds each activity entry to one row of the activity-center list, and LoadMoreModule adds paged
 * loading. For each row, convert loads the icon, sets the title and the date range, colors the
 * status text by its code, and shows the red point only while the shared SDK config reports that
 * entry as unread.
 */
package app.center.adapter

import android.text.TextUtils

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.ActivityEntity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

import app.common.constant.CommonConstants
import app.util.ImageLoaderUtils
import app.util.RedPointStore

import androidx.core.content.ContextCompat

class ActivityCenterAdapter(data: MutableList<ActivityEntity>?) :
    BaseQuickAdapter<ActivityEntity, BaseViewHolder>(R.layout.item_activity_center, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ActivityEntity) {
        // The icon falls back to R.drawable.default_show, and 10 is passed through to
        // ImageLoaderUtils unchanged.
        ImageLoaderUtils.loadUrlDimens(
            context,
            item.icon,
            holder.getViewOrNull(R.id.activity_center_icon),
            10,
            R.drawable.default_show
        )
        holder.setText(R.id.activity_center_title, item.title)

        // The time line is written only when both ends are present, and each end keeps only the
        // text before its first space: "A B" and "C D" become "活动时间:  A  至  C".
        if (!TextUtils.isEmpty(item.startTime) && !TextUtils.isEmpty(item.endTime)) {
            holder.setText(
                R.id.activity_center_time,
                "活动时间:  ".plus(item.startTime?.split(" ".toRegex())
                    ?.toTypedArray()?.get(0))
                    .plus("  至  ").plus(item.endTime?.split(" ".toRegex())
                        ?.toTypedArray()?.get(0))
            )
        }

        holder.setText(R.id.activity_center_status, item.statusStr)

        // Only the status codes 0, 1 and 2 pick a color; any other code leaves the status color
        // untouched.
        when (item.status) {
            0 -> holder.setTextColor(R.id.activity_center_status, ContextCompat.getColor(context, R.color.color_C4C4C4))
            1 -> holder.setTextColor(R.id.activity_center_status, ContextCompat.getColor(context, R.color.color_FF3B30))
            2 -> holder.setTextColor(R.id.activity_center_status, ContextCompat.getColor(context, R.color.main_color))
        }

        // The red point shows only when the config exists and isChildUnread returns true for
        // RedPointStore.activityCode and this entry's name; otherwise it is hidden.
        if(CommonConstants.sdkConfig != null && CommonConstants.sdkConfig!!.isChildUnread(
                RedPointStore.activityCode,
                item.name)){
            holder.setGone(R.id.iv_activity_redpoint,false)
        }else{
            holder.setGone(R.id.iv_activity_redpoint,true)
        }
    }
}
