/*
 * Fills item_game_free rows from AppInfoEntity entries, with load-more support from
 * LoadMoreModule; convert runs for each bound row and reads the entry afresh, so a changed isFlag
 * shows once the row is rebound.
 */
package com.torvenix.pellanix.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity

/**
 * 新人免费领的游戏列表：每行游戏图标、名称，选中的一行（isFlag）打勾
 */
class GameFreeAdapter(data: MutableList<AppInfoEntity?>?) :
    BaseQuickAdapter<AppInfoEntity?, BaseViewHolder>(R.layout.item_game_free, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: AppInfoEntity?) {
        holder.setText(R.id.tv_game_name, item?.app?.name)
        holder.setImageResource(
            R.id.iv_check,
            if (item?.isFlag == true) R.drawable.game_free_checked else R.drawable.game_free_unchecked
        )
        // Glide loads the icon address into the row's image, tied to the adapter's context.
        Glide.with(context).load(item?.app?.icon).into(holder.getView<ImageView>(R.id.iv_game_icon))
    }
}
