/*
 * Binds each AppInfoEntity of a load-more list of upcoming games to one row: name and icon,
 * reservation time, subscriber count, reservation button look, either keyword chips with a ranking
 * badge or an introduction block, package size, and a click handler. convert does the work for
 * every row. It hands keyword chips to setKeyWords and the ranking badge to setTagTop, and wires
 * the row click to gotoDetailActivity. Paired branches set the same views visible or gone, so a
 * reused row takes on the new item's state. As rows bind, each app id's adapter position is
 * recorded in downloadMap.
 */
package app.center.adapter

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.download.okhttp.CommonUtils
import app.home.callback.SafeClickListener
import app.util.ImageLoaderUtils
import app.util.PageJumpRouter
import app.util.TalkingDataBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.TagAppTop
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import java.util.concurrent.ConcurrentHashMap

class NewGameAppointmentAdapter : BaseQuickAdapter<AppInfoEntity?, BaseViewHolder>(R.layout.item_new_game_appointment), LoadMoreModule {

    /** 应用ID与列表位置的映射 */
    private val downloadMap = ConcurrentHashMap<Long, Int>()

    /**
     * Prefix of the analytics event name sent from gotoDetailActivity.
     */
    private val tdTitle = "新游预约"

    override fun convert(holder: BaseViewHolder, item: AppInfoEntity?) {
        if (item == null) return
        // indexOf compares with equals, so of two equal entries both rows resolve to the first
        // one's index.
        var index: Int = data.indexOf(item)
        if (index < data.size) {
            data[index]?.app?.let {
                // Shifts the data index to an adapter position. For example, data index 3 with one
                // header layout is stored as 4.
                index += headerLayoutCount
                downloadMap[it.id.toLong()] = index
            }
        }
        val ivAppIcon = holder.getViewOrNull<BmRoundCardImageView>(R.id.iv_item_app_icon)
        ivAppIcon?.setTagImage(item.appCornerMarks)
        if (item.app != null) {
            holder.setText(R.id.tv_item_app_name, item.app?.masterName)
            holder.setGone(R.id.tv_item_app_label, TextUtils.isEmpty(item.app?.nameSuffix))
            holder.setText(R.id.tv_item_app_label, item.app?.nameSuffix)
            ivAppIcon?.setIconImage(item.app?.icon)
        } else {
            // Cleared explicitly so a reused row does not keep the previous app's name and icon.
            holder.setText(R.id.tv_item_app_name, "")
            ivAppIcon?.setIconImage("")
        }
        if (item.newAppSubscription != null) {
            // The time label is shown only when hotSubscription equals 2, and hidden for every
            // other value.
            if (item.hotSubscription == 2) {
                val subscriptionDate = item.subscriptionDate
                // This one fixed date string shows placeholder text instead of a date. Any other
                // non-empty value is displayed as a date.
                if ("2099-01-01" == subscriptionDate) {
                    holder.setText(R.id.tv_item_app_time, "敬请期待")
                } else if (!TextUtils.isEmpty(subscriptionDate)) {
                    // Keeps only the last five characters. A ten-character value yields its
                    // characters 5 through 9. Shorter values are shown whole.
                    if ((subscriptionDate?.length ?: 0) >= 5) {
                        holder.setText(
                            R.id.tv_item_app_time,
                            subscriptionDate?.substring(subscriptionDate.length - 5)
                        )
                    } else {
                        holder.setText(R.id.tv_item_app_time, item.subscriptionDate)
                    }
                }
                holder.setGone(R.id.tv_item_app_time, false)
            } else {
                holder.setGone(R.id.tv_item_app_time, true)
            }
            // The Elvis operator binds tighter than the comparison, so a missing subscription or
            // user count counts as 0 and hides the count and its separator.
            if (item.newAppSubscription?.subscriptionUsers ?: 0 > 0) {
                holder.setGone(R.id.tv_item_app_tags_left, false)
                holder.setGone(R.id.tv_item_app_appointment_num, false)
                holder.setText(
                    R.id.tv_item_app_appointment_num,
                    "${item.newAppSubscription?.subscriptionUsers}人预约"
                )
            } else {
                holder.setGone(R.id.tv_item_app_appointment_num, true)
                holder.setGone(R.id.tv_item_app_tags_left, true)
            }
            // State 1 shows the grey "reserved" style. Any other state shows the orange "reserve"
            // style.
            if ((item.newAppSubscription != null) && item.newAppSubscription?.state == 1) {
                holder.setText(R.id.tv_appointment, "已预约")
                holder.setBackgroundResource(R.id.tv_appointment, R.drawable.bm_shape_bg_c4c4c4_r14)
            } else {
                holder.setText(R.id.tv_appointment, "预约")
                holder.setBackgroundResource(R.id.tv_appointment, R.drawable.bm_gradient_ff7f2c_r14)
            }
        } else {
            holder.setGone(R.id.tv_item_app_appointment_num, true)
            holder.setGone(R.id.tv_item_app_tags_left, true)
            holder.setText(R.id.tv_appointment, "预约")
            holder.setBackgroundResource(R.id.tv_appointment, R.drawable.bm_gradient_ff7f2c_r14)
        }
        // Non-empty keywords select the keyword layout, with chips, ranking badge and joined tags,
        // and hide the introduction. Otherwise the introduction layout is used and the keyword
        // views are hidden.
        if (ObjectUtils.isNotEmpty(item.appKeywords)) {
            holder.setGone(R.id.ll_item_app_keywords, false)
            holder.setGone(R.id.ll_item_app_introduce_container, true)
            setKeyWords(holder.getViewOrNull(R.id.ll_item_app_keywords), item.appKeywords, item.tagAppTop)
            setTagTop(holder, item)
            if (ObjectUtils.isNotEmpty(item.tags)) {
                // Tag names are joined with a middle dot. For example, tags A, B and C become "A ·
                // B · C".
                val sbMaker = StringBuilder()
                item.tags?.let {
                    for (i in it.indices) {
                        if (i == 0) {
                            sbMaker.append(item.tags?.get(0)?.name)
                        } else {
                            sbMaker.append(" · ")
                            sbMaker.append(item.tags?.get(i)?.name)
                        }
                    }
                }
                holder.setGone(R.id.tv_item_app_tags, false)
                holder.setText(R.id.tv_item_app_tags, sbMaker.toString())
            } else {
                holder.setGone(R.id.tv_item_app_tags, true)
            }
        } else {
            holder.setGone(R.id.ll_item_app_keywords, true)
            holder.setGone(R.id.ll_item_app_tag_top, true)
            holder.setGone(R.id.ll_item_app_introduce_container, false)
            holder.setGone(R.id.tv_item_app_tags, true)
            // In the introduction layout only the first tag's name is shown, as the game type.
            if (ObjectUtils.isNotEmpty(item.tags)) {
                holder.setGone(R.id.tv_item_app_game_type, false)
                holder.setText(R.id.tv_item_app_game_type, item.tags?.get(0)?.name)
            } else {
                holder.setGone(R.id.tv_item_app_game_type, true)
            }
            // Non-empty features are rendered as HTML, with the author avatar only when userDetail
            // exists. Otherwise the app summary is converted by CommonUtils, or the text is
            // cleared when there is no app.
            if (item.appDetail != null && !TextUtils.isEmpty(item.appDetail?.features)) {
                if (item.userDetail != null) {
                    holder.setGone(R.id.civ_item_app_user_icon, false)
                    ImageLoaderUtils.loadUrlRounded(
                        context, item.userDetail?.avatar,
                        holder.getViewOrNull(R.id.civ_item_app_user_icon)
                    )
                } else {
                    holder.setGone(R.id.civ_item_app_user_icon, true)
                }
                holder.setText(R.id.tv_item_app_content, Html.fromHtml(item.appDetail?.features))
            } else {
                holder.setGone(R.id.civ_item_app_user_icon, true)
                if (item.app != null) {
                    holder.setText(
                        R.id.tv_item_app_content,
                        CommonUtils.INSTANCE.toSpanned(item.app?.summary)
                    )
                } else {
                    holder.setText(R.id.tv_item_app_content, "")
                }
            }
        }

        // Size is shown only when the package size is above 0. A null package or size counts as 0.
        if (item.androidPackage != null && item.androidPackage?.size ?: 0L > 0L) {
            holder.setGone(R.id.tv_item_app_size, false)
            holder.setText(
                R.id.tv_item_app_size, item.androidPackage?.sizeStr.toString() + ""
            )
        } else {
            holder.setGone(R.id.tv_item_app_size, true)
        }
        // The listener is replaced on every bind so it captures this row's item rather than one
        // from an earlier bind.
        holder.itemView.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View) {
                gotoDetailActivity(item)
            }
        })
    }

    /**
     * Fills the container's existing child views in order. Child i shows keyword i when that
     * keyword has a non-empty word, and is hidden otherwise. No views are added, so keywords
     * beyond the child count are not shown.
     */
    private fun setKeyWords(
        container: LinearLayout?,
        keyWordList: List<AppKeywordsEntity?>?,
        tagTop: TagAppTop?
    ) {
        val keyWordListSize = keyWordList?.size ?: 0
        container?.run {
            for (i in 0 until childCount) {
                // Every child of the container is cast to TextView, so the layout may only hold
                // TextViews here.
                val tvKeyWord = getChildAt(i) as TextView

                if (i < keyWordListSize) {
                    tvKeyWord.visibility = View.VISIBLE
                    val word = keyWordList?.get(i)?.word
                    if (!TextUtils.isEmpty(word)) {
                        tvKeyWord.text = word
                    } else {
                        tvKeyWord.visibility = View.GONE
                    }
                } else {
                    tvKeyWord.visibility = View.GONE
                }

                // When a ranking badge exists, only children 0 and 1 can stay visible. For
                // example, with four children and three keywords, children 2 and 3 are hidden.
                if (ObjectUtils.isNotEmpty(tagTop)) {
                    if (i > 1) {
                        tvKeyWord.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * 榜单信息
     */
    private fun setTagTop(holder: BaseViewHolder, entity: AppInfoEntity?) {
        // The badge reads "tagName No.order", for example "Hot No.3". The category label is hidden
        // when the category name is empty.
        entity?.let {
            if (ObjectUtils.isNotEmpty(entity.tagAppTop)) {
                holder.setGone(R.id.ll_item_app_tag_top, false)
                val categoryName = entity.category?.name
                if (!TextUtils.isEmpty(categoryName)) {
                    holder.setGone(R.id.tv_item_app_tag_top_category, false)
                    holder.setText(R.id.tv_item_app_tag_top_category, categoryName)
                } else {
                    holder.setGone(R.id.tv_item_app_tag_top_category, true)
                }
                holder.setText(
                    R.id.tv_item_app_tag_top_name,
                    "${entity.tagAppTop?.tagName} No.${entity.tagAppTop?.order}"
                )
            } else {
                holder.setGone(R.id.ll_item_app_tag_top, true)
            }
        }
    }

    /**
     * 跳转到应用详情页
     */
    private fun gotoDetailActivity(entity: AppInfoEntity?) {
        // The event is logged only when the app has a non-null name, which is sent as the event
        // parameter.
        entity?.app?.name?.let { TalkingDataBuilder.onEventWithParam(context, "${tdTitle}进应用详情", it) }
        // With no jumpUrl the built-in detail activity is opened. Otherwise the router resolves
        // the URL, with the same appId passed in a Bundle.
        if (TextUtils.isEmpty(entity?.app?.jumpUrl)){
            val intent = Intent(context, BmAppDetailActivity::class.java)
            // The id is passed as a string. A null app makes the template produce the text "null".
            intent.putExtra("appId", "${entity?.app?.id}")
            context.startActivity(intent)
        }else{
            val bundle = Bundle()
            bundle.putString("appId", "${entity?.app?.id}")
            PageJumpRouter.jumpByUrl(context, entity?.app?.jumpUrl, bundle)
        }
    }

}
