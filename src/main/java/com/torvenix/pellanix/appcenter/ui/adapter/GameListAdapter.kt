package com.torvenix.pellanix.appcenter.ui.adapter

import android.widget.ImageView
import app.util.ImageLoaderUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity

/** A game list row: icon, name and summary of the game. */
class GameListAdapter(data: MutableList<AppInfoEntity>?) :
    BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_game_list, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
        ImageLoaderUtils.loadUrlPlaceHolder(context, item.app?.icon, holder.getViewOrNull<ImageView>(R.id.iv_app_icon), 8)
        holder.setText(R.id.tv_app_name, item.app?.masterName ?: item.app?.name ?: "")
        holder.setText(R.id.tv_app_summary, item.app?.summary ?: "")
    }
}
