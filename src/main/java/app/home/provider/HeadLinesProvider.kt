/*
 * Binds the home-page headline block: each TextView child of a ViewFlipper shows one entry of the
 * model's app info list, as spanned text built from the entry's content, and children with no
 * entry are made invisible. Each bound headline gets a click listener that logs an analytics event
 * and then navigates through PageJumpRouter. A recycled view can arrive still holding an earlier
 * binding, so each TextView is reset before it is bound again.
 */
package app.home.provider

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel

import com.chad.library.adapter.base.provider.BaseItemProvider
import app.util.PageJumpRouter
import app.util.TalkingDataBuilder
import app.download.okhttp.CommonUtils

class HeadLinesProvider : BaseItemProvider<HomeMultipleTypeModel?>() {

    /**
     * The adapter picks this provider for items whose type is 1800.
     */
    override val itemViewType: Int
        get() = 1800

    override val layoutId: Int
        get() = R.layout.bm_item_head_lines_container

    override fun convert(helper: BaseViewHolder, model: HomeMultipleTypeModel?) {
        if (null == model) return
        helper.let { helper ->
            val ivHeadLines = helper.getView<ImageView>(R.id.iv_headlines)
            val vf = helper.getView<ViewFlipper>(R.id.vf_headlines)
            model.homeAppInfoDatas?.let {
                val count = it?.size ?: 0
                // The loop runs over the flipper's children, not over the data, so entries beyond
                // the child count are never shown. With 4 children and 2 entries, children 0 and 1
                // are bound, and 2 and 3 become INVISIBLE, which keeps their space in the flipper.
                for (i in 0 until vf.childCount) {
                    val child = vf.getChildAt(i)
                    // Requires every flipper child in the layout to be a TextView. Any other view
                    // type makes this cast throw.
                    val tv = child as TextView
                    if (i < count) {
                        tv.visibility = View.VISIBLE
                        bindHeadLine(tv, model.homeAppInfoDatas?.get(i))
                    } else {
                        tv.visibility = View.INVISIBLE
                    }
                }

            }

        }

    }

    private fun bindHeadLine(tv: TextView, model: BmHomeAppInfoEntity?) {
        // Clears the text and the listener first, so a null entry or empty content leaves a blank,
        // unclickable line instead of a previous headline.
        tv.text = ""
        tv.setOnClickListener(null)
        model?.let {
            if (!TextUtils.isEmpty(it.content)) {
                tv.text = CommonUtils.INSTANCE.toSpanned(it.content)
                tv.setOnClickListener { view ->
                    onHeadLineClick(it,this,view)
                }
            }
        }

    }

    /**
     * The event is logged only when content is non-null. The jump always runs, with a title from
     * resources and the entity id turned into a string.
     */
    private fun onHeadLineClick(model: BmHomeAppInfoEntity,provider: HeadLinesProvider,view: View) {
        model.content?.run {
            TalkingDataBuilder.onEventWithParam(provider.context, "headLines模板", this)
        }
        Bundle().apply {
            putString("title", provider.context.getString(R.string.user_share))
            putString("appId", "${model.id}")
            PageJumpRouter.jumpByUrl(provider.context, model.jumpUrl, this)
        }
    }


}
