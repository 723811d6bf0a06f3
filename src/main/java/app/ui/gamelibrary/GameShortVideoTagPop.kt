/*
 * Shows a dropdown popup for picking at most one game tag and one feature, from grids built out of
 * the data given to setData or from a recent row kept in key-value storage. show rebuilds every
 * list from the ids passed in and records the current picks. The click handlers then move the
 * single selection of each type and mirror it between a grid and the recent row by targetId.
 * Confirm saves the picks into the stored history and reports them. Reset hands back the data from
 * setData. setData must come before show, or both grids are empty.
 */
package app.ui.gamelibrary

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.view.widget.GridSpacingItemDecoration
import app.ui.ext.setGridLayout
import app.util.JsonHelper
import app.util.KvStore
import app.util.clickNoRepeat
import app.util.dp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameShortTagEntity
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.TagType
import com.torvenix.pellanix.appcenter.data.bean.search.screen.FilterCriteriaCollectionEntity
import app.center.adapter.label.GameShortTagAdapter as GameShortVideoTagPopAdapter

/**
 * The Activity is only used to inflate the layout in init and is not kept as a field.
 */
class GameShortVideoTagPop(activity: Activity) {
    private var popupWindow: PopupWindow? = null

    init {
        val contentView = View.inflate(activity, R.layout.pop_game_short_video_tag, null)
        // Full screen width, height follows the content.
        popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Focusable, so the popup receives key events such as back while it is shown.
        popupWindow?.isFocusable = true
        popupWindow?.animationStyle = R.style.pop_animation
        initView(contentView)
        // Only taps on the content view's own background reach this listener; clicks that children
        // such as grid items or the buttons handle themselves do not close the popup here.
        contentView.setOnClickListener {
            dismissPopupOnClick(it)
        }
    }

    /**
     * pop弹出时点击dismiss
     */
    private fun dismissPopupOnClick(view: View){
        popupWindow?.dismiss()
    }

    

    private lateinit var recentLayout:LinearLayoutCompat
    private lateinit var tagRecyclerview:RecyclerView
    private lateinit var featureRecyclerview:RecyclerView
    private lateinit var recentRecyclerview:RecyclerView
    private lateinit var tagAdapter: GameShortVideoTagPopAdapter
    private lateinit var featureAdapter: GameShortVideoTagPopAdapter
    private lateinit var recentAdapter: GameShortVideoTagPopAdapter
    private lateinit var confirmTv:TextView
    private lateinit var resetTv:TextView
    /**
     * Current tag pick. It may be a tag-grid item, a recent-row item or the object passed to show,
     * so the handlers find old marks in other lists by targetId rather than by identity.
     */
    private var lastTag:GameShortTagEntity?= null
    private var lastFeature:GameShortTagEntity?= null
    /**
     * Source for the tag and feature grids, also passed back unchanged on reset.
     */
    private var filterCircleEntity:FilterCriteriaCollectionEntity? = null

    // 定义回调函数类型
    var onChangeListener: ((tag: GameShortTagEntity?, feature: GameShortTagEntity?) -> Unit)? = null
    // 定义回调函数类型
    var onResetListener: ((dataList: FilterCriteriaCollectionEntity?) -> Unit)? = null

    private fun tagItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int){
        val item = tagAdapter.getItem(position)
        // Tapping the tag that is already chosen does nothing, so a pick cannot be cleared from
        // this grid.
        if(lastTag != item){
            item.isSelected = true
            // The recent row holds separate objects from the grid, so the old and new entries are
            // matched by type and targetId.
            recentAdapter.data.firstOrNull { it.tagType == TagType.TAG && lastTag != null && it.targetId == lastTag?.targetId }?.isSelected = false //最近访问中上一个标签取消选中
            recentAdapter.data.firstOrNull { it.tagType == TagType.TAG && it.targetId == item.targetId }?.isSelected = true //最近访问标签要选中自己
            recentAdapter.notifyDataSetChanged()
            tagAdapter.data.firstOrNull { lastTag != null && it.targetId == lastTag?.targetId }?.isSelected = false   //标签设置为上一个标签不选中
            lastTag = item
            tagAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Same steps as tagItemClick, applied to features and the FEATURE entries of the recent row.
     */
    private fun featureItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int){
        val item = featureAdapter.getItem(position)
        if(lastFeature != item){
            item.isSelected = true
            recentAdapter.data.firstOrNull { it.tagType == TagType.FEATURE && lastFeature != null && it.targetId == lastFeature?.targetId }?.isSelected = false
            recentAdapter.data.firstOrNull { it.tagType == TagType.FEATURE && it.targetId == item.targetId }?.isSelected = true
            recentAdapter.notifyDataSetChanged()

            featureAdapter.data.firstOrNull { lastFeature != null && it.targetId == lastFeature?.targetId }?.isSelected = false
            lastFeature = item
            featureAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Any item whose type is not TAG is handled as a feature. If the grid has no entry with the
     * item's targetId, for example when the filter data no longer holds it, only the recent row
     * shows it as selected.
     */
    private fun recentItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int){
        val item = recentAdapter.getItem(position)
        if(item.tagType == TagType.TAG){
            if(lastTag != item){
                tagAdapter.data.firstOrNull { lastTag != null && it.targetId == lastTag?.targetId }?.isSelected = false
                tagAdapter.data.firstOrNull { it.targetId == item.targetId }?.isSelected = true
                tagAdapter.notifyDataSetChanged()
                item.isSelected = true
                recentAdapter.data.firstOrNull { it.tagType == TagType.TAG && lastTag != null && it.targetId == lastTag?.targetId }?.isSelected = false
                lastTag = item
                recentAdapter.notifyDataSetChanged()
            }
        }else{
            if(lastFeature != item){
                featureAdapter.data.firstOrNull { lastFeature != null && it.targetId == lastFeature?.targetId }?.isSelected = false
                featureAdapter.data.firstOrNull { it.targetId == item.targetId }?.isSelected = true
                featureAdapter.notifyDataSetChanged()
                item.isSelected = true
                recentAdapter.data.firstOrNull { it.tagType == TagType.FEATURE && lastFeature != null && it.targetId == lastFeature?.targetId }?.isSelected = false
                lastFeature = item
                recentAdapter.notifyDataSetChanged()
            }
        }
    }
    /**
     * Runs once from init, so every lateinit field is set before show or any click handler can use
     * it.
     */
    private fun initView(it: View){
        recentLayout = it.findViewById(R.id.recent_layout)
        tagRecyclerview = it.findViewById(R.id.tag_recycler)
        featureRecyclerview = it.findViewById(R.id.feature_recycler)
        recentRecyclerview = it.findViewById(R.id.classify_recycler)
        tagRecyclerview.setGridLayout(4)
        tagRecyclerview.addItemDecoration(GridSpacingItemDecoration(4, 6.dp, 8.dp,false))
        tagAdapter = GameShortVideoTagPopAdapter()
        tagRecyclerview.adapter = tagAdapter

        featureRecyclerview.setGridLayout(4)
        featureRecyclerview.addItemDecoration(GridSpacingItemDecoration(4, 6.dp, 8.dp,false))
        featureAdapter = GameShortVideoTagPopAdapter()
        featureRecyclerview.adapter = featureAdapter

        recentRecyclerview.setGridLayout(4)
        recentRecyclerview.addItemDecoration(GridSpacingItemDecoration(4, 6.dp, 8.dp,false))
        recentAdapter = GameShortVideoTagPopAdapter()
        recentRecyclerview.adapter = recentAdapter
        confirmTv = it.findViewById(R.id.tv_confirm)
        resetTv = it.findViewById(R.id.tv_reset)
        tagAdapter.setOnItemClickListener { adapter, view, position ->
            tagItemClick(adapter, view, position)
        }

        featureAdapter.setOnItemClickListener { adapter, view, position ->
            featureItemClick(adapter, view, position)
        }

        recentAdapter.setOnItemClickListener { adapter, view, position ->
            recentItemClick(adapter, view, position)
        }

        confirmTv.clickNoRepeat {
            // Missing or unreadable stored JSON becomes an empty history, so confirm still
            // completes.
            val list = try {
                JsonHelper.gson.fromJson<List<GameShortTagEntity?>?>(KvStore.getString("game_short_video_recent_visits"), object :
                    TypeToken<List<GameShortTagEntity?>?>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }?.toMutableList() ?: mutableListOf()
            lastTag?.let{
                if(it.targetId != 0){
                    // New picks go at the front of the stored list, replacing an earlier entry for
                    // the same item. Only the first 8 entries, the ones updateList shows, are kept.
                    list.removeAll { e -> e != null && e.tagType == it.tagType && e.targetId == it.targetId }
                    list.add(0, it)
                }
            }
            // The feature is handled after the tag, so it ends up first. With stored [T3, F5] and
            // picks tag 7 and feature 5, the list becomes [T7, T3, F5] and then [F5, T7, T3]. A
            // targetId of 0, which show uses for no pick, is never stored.
            lastFeature?.let{
                if(it.targetId != 0){
                    list.removeAll { e -> e != null && e.tagType == it.tagType && e.targetId == it.targetId }
                    list.add(0, it)
                }
            }
            KvStore.putValue("game_short_video_recent_visits", JsonHelper.toJson2(list.take(8)))
            // Called after the history is written, with the picks as they are, including null
            // ones.
            onChangeListener?.invoke(lastTag,lastFeature)
            popupWindow?.dismiss()
        }
        
        resetTv.clickNoRepeat {
            // Reset leaves lastTag, lastFeature and the stored history untouched and only returns
            // the data from setData.
            onResetListener?.invoke(filterCircleEntity)
            popupWindow?.dismiss()
        }
    }

    /**
     * Only stores the data; the grids are rebuilt from it on the next show.
     */
    fun setData(filterCircleEntity: FilterCriteriaCollectionEntity){
        this.filterCircleEntity = filterCircleEntity
    }

    /**
     * An id of 0 means nothing of that type is marked.
     */
    private fun updateList(
        tagId:Int = 0,
        featureId:Int = 0
    ){
        //最近访问
        val  list = try {
            JsonHelper.gson.fromJson<List<GameShortTagEntity?>?>(KvStore.getString("game_short_video_recent_visits"), object :
                TypeToken<List<GameShortTagEntity?>?>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // Null entries are dropped. Whether the section is shown depends on this list, before it
        // is cut to 8.
        val recentList = list?.filterNotNull()
            ?.toList()
        val result = recentList
            ?.map {
                // Stored flags are discarded, so only the ids passed in decide what is marked, and
                // only the first match of each type.
                it.copy(isSelected = false)
            }
            ?.take(8)
            ?.toMutableList()
        // If nothing was stored or parsing failed, result is null and the recent adapter keeps its
        // old items, but the section is hidden below.
        result?.apply {
            firstOrNull {
                it.tagType == TagType.TAG && it.targetId == tagId
            }?.isSelected = true
            firstOrNull {
                it.tagType == TagType.FEATURE && it.targetId == featureId
            }?.isSelected = true
            recentAdapter.setNewData(this)
        }
        if(!recentList.isNullOrEmpty()){
            recentLayout.visibility = View.VISIBLE
        }else{
            recentLayout.visibility = View.GONE
        }

        // 标签和特色筛选项
        val tagList = ArrayList<GameShortTagEntity>()
        filterCircleEntity?.gameTags?.forEach{
            // A tag is marked selected when its id equals tagId, so with tagId 0 none is marked
            // unless a tag has id 0.
            tagList.add(GameShortTagEntity(TagType.TAG, it!!.id,it.name?: "",it.id == tagId))
        }
        tagAdapter.setNewData(tagList)
        val featureList = ArrayList<GameShortTagEntity>()
        filterCircleEntity?.featureProperties?.forEach{
            featureList.add(GameShortTagEntity(TagType.FEATURE, it!!.id,it.name?: "",it.id == featureId))
        }
        featureAdapter.setNewData(featureList)
    }

    /**
     * A null pick shows nothing of that type as selected.
     */
    fun show(anchor: View?, tag: GameShortTagEntity?, feature:GameShortTagEntity?){
        updateList(
            tag?.targetId?:0,
            feature?.targetId?:0
        )
        // Set after updateList, so lastTag is the caller's object rather than a grid item. Old
        // marks are then cleared by targetId.
        lastTag = tag
        lastFeature = feature
        // Drops down under the anchor with no offset.
        popupWindow?.showAsDropDown(anchor,0, 0)
    }
}
