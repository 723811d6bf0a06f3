/*
 * Claims the newbie limited-time welfare through the main ViewModel and stores the welfare's float
 * image, jump URL and timestamps in AppConfig. The request uses the common params plus an activity
 * code. Its observable result is watched with the activity as lifecycle owner, and each value goes
 * to the companion's response handler. The handler acts only when status is 1: it creates a marker
 * file, saves a received flag, logs an event, opens the jump URL and posts the response content,
 * carrying the welfare's jump URL and float image, on EventBus.
 */
package com.torvenix.pellanix.mvp.ui.activity

import android.content.Context
import android.util.Log
import com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfare
import com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfareActiveEntity
import app.model.holder.WelfareHolder
import app.util.PageJumpRouter
import app.ui.util.RequestParams
import app.util.TalkingDataBuilder
import app.core.base.config.AppConfig
import app.download.okhttp.PrefUtils
import app.login.ui.AntiBrushFile
import org.greenrobot.eventbus.EventBus

// 领取新手限时福利，并保存福利的浮标、跳转地址和时间戳
class ExpireWelfareTask(
    private val context: Context,
    private val activity: MainActivity,
    private val welfare: BmNewbieExpireWelfare?
) : Function0<Unit> {
    override fun invoke() {
        val params = RequestParams.getCommonParams(context).apply {
            put("activityCode", "newUser-Welfare")
        }
        // If getMainVM() or the request returns null, no observer is attached, but the AppConfig
        // fields below are still written.
        activity.getMainVM()
            ?.receiveNewbieExpireWelfare(params)
            ?.observe(activity) { given ->
                onExpireWelfareResponse(context, activity, welfare, given)
            }

        // The float image and jump URL are written only when non-null, so earlier values stay. The
        // two timestamps are written even when null.
        welfare?.floatImg?.let { AppConfig.newbieWelfareFloatImg = it }
        welfare?.jumpUrl?.let { AppConfig.newbieWelfareJumpUrl = it }
        AppConfig.newbieWelfareExpireTimestamp = welfare?.expireTimestamp
        AppConfig.newbieWelfareCurrentTimestamp = welfare?.currentTimestamp
    }

    companion object {

        fun onExpireWelfareResponse(
            context: Context,
            activity: MainActivity,
            welfare: BmNewbieExpireWelfare?,
            entity: BmNewbieExpireWelfareActiveEntity?
        ) {
            Log.i("Lumen.Vale", "expireWelfare: onResponse: status=${entity?.status}")
            // A null entity or any status other than 1 does nothing beyond the log line.
            if (entity?.status == 1) {
                AntiBrushFile.markerFile.createMarkerFile()
                PrefUtils.put(
                    context,
                    "flag_receive_new_expire_welfare",
                    true
                )
                TalkingDataBuilder.onEventWithParam(context, "新手限时福利弹框", "领取成功")
                PageJumpRouter.jumpByUrl(activity, welfare?.jumpUrl, null)
                // The welfare's jump URL and float image are copied onto the content. Because also
                // is called without ?., a WelfareHolder is posted even when content is null.
                entity?.content?.apply { jumpUrl = welfare?.jumpUrl }
                    ?.apply { floatImg = welfare?.floatImg }
                    .also { EventBus.getDefault().post(WelfareHolder(it)) }
            }
        }
    }

}
