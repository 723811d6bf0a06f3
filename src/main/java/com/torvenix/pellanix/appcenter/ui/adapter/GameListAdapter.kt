/*
 * Binds web game rows: the row's button is put into the play state and opens the game's web
 * address, while a tap elsewhere on the row routes to the game's page through its jump address
 * with the app id in a bundle.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import android.os.Bundle
import android.widget.ImageView
import app.util.ImageLoaderUtils
import app.util.PageJumpRouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.download.view.BmProgressButton

/**
 * A web game row: icon, name and summary; its 开始玩 (app status 4) plays the game's web address,
 * and the row opens the game's page.
 */
class GameListAdapter(data: MutableList<AppInfoEntity>?) :
    BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_game_list, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
        ImageLoaderUtils.loadUrlPlaceHolder(context, item.app?.icon, holder.getViewOrNull<ImageView>(R.id.iv_app_icon), 8)
        holder.setText(R.id.tv_app_name, item.app?.masterName ?: item.app?.name ?: "")
        holder.setText(R.id.tv_app_summary, item.app?.summary ?: "")
        // A missing app or id gives 0, which is still passed to both the button and the web page
        // call.
        val appId = item.app?.id?.toLong() ?: 0L
        val play = holder.getView<BmProgressButton>(R.id.bt_play)
        // The status is set by hand on a fresh AppInfo, so the button shows the play state
        // whatever the game's download state is.
        play.updateStatus(AppInfo().apply { appid = appId; appstatus = 4 })
        play.setOnButtonListener { PageJumpRouter.openWebViewAndNotify(context, item.appPackageH5?.playSwitchDownloadUrl, appId, "") }
        holder.itemView.setOnClickListener {
            val bundle = Bundle()
            // If app or its id is null, toString on the null puts the text "null" here.
            bundle.putString("appId", item.app?.id.toString())
            bundle.putString("h5_game_page", "h5_game_page")
            PageJumpRouter.jumpByUrl(context, item.app?.jumpUrl, bundle)
        }
    }
}
