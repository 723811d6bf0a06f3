/*
 * Binds each AppInfoEntity row of a paged list of upcoming or newly launched games, and opens the
 * game's page when a row is tapped. convert fills the name, icon, corner marks and launch-status
 * badge. It then picks one of two layouts: a keyword layout (keywords, ranking tag, joined tags)
 * when appKeywords is not empty, or an intro layout (download count, first tag, review or summary)
 * otherwise. The helpers setKeyWords and setTagTop serve only the keyword layout, and
 * gotoDetailActivity handles the row click. Every visibility is set again on each bind, so a
 * recycled row never keeps the state of its last item.
 */
package app.center.adapter

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import app.download.okhttp.CommonUtils
import app.home.callback.SafeClickListener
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
import java.text.DecimalFormat

/**
 * tdTitle is used only as a prefix for the event name recorded when a row is tapped;
 * LoadMoreModule enables paging from the base adapter.
 */
class NewTourLaunchAdapter(data: MutableList<AppInfoEntity?>?, private var tdTitle: String) : BaseQuickAdapter<AppInfoEntity?, BaseViewHolder>(R.layout.item_new_tour_launch, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: AppInfoEntity?) {
        // A null item returns before any view is touched, so that row keeps whatever a recycled
        // holder last showed.
        item ?: return

        // 应用icon
        val mAppIcon = holder.getViewOrNull<BmRoundCardImageView>(R.id.iv_item_app_icon)
        val appCornerMarks = item.appCornerMarks
        // Corner marks are set before the null check on app, so they show even when the app block
        // is blanked.
        mAppIcon?.setTagImage(appCornerMarks)
              if (item.app != null) {
                  // 应用名称
                  holder.setText(R.id.tv_item_app_name, item.app?.masterName)
                  //应用icon
                  mAppIcon?.setIconImage(item.app?.icon)
                  //应用标签
                  holder.setGone(R.id.tv_item_app_label, TextUtils.isEmpty(item.app?.nameSuffix))
                  // The label text is set even when the gone flag above has hidden it; only
                  // visibility depends on nameSuffix.
                  holder.setText(R.id.tv_item_app_label, item.app?.nameSuffix)
              } else {
                  // 应用名称
                  holder.setText(R.id.tv_item_app_name, "")
                  //应用icon
                  mAppIcon?.setIconImage("")
                  //应用标签
                  holder.setGone(R.id.tv_item_app_label, true)
              }

              // This is shown again on every bind because the else branch of the when below hides
              // it, and a recycled view would otherwise stay hidden.
              holder.setVisible(R.id.linear_starting_info, true)
              val newGameState = holder.getViewOrNull<TextView>(R.id.tv_new_game_status)
              val newGameTime = holder.getViewOrNull<TextView>(R.id.tv_new_game_time)
              newGameTime?.text = item.showTime
              // functionType selects the badge and time colours; an unknown or null type hides the
              // whole status block instead of styling it.
              when (item.functionType) {
                  "subscription_game", "kaifu" -> {
                      newGameState?.text = item.functionTypeStr
                      newGameState?.background = ContextCompat.getDrawable(context, R.drawable.bm_new_game_appointment_state_appointment_shape_bg_color)
                      newGameTime?.setTextColor(ContextCompat.getColor(context, R.color.color_FF6831))
                      newGameTime?.background = ContextCompat.getDrawable(context, R.drawable.bm_new_game_appointment_time_appointment_shape_bg_color)
                  }
                  //新游预约
                  "subscription" -> {
                      newGameState?.text = item.functionTypeStr
                      newGameState?.background = ContextCompat.getDrawable(context, R.drawable.game_starting_bg)
                      newGameTime?.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                      newGameTime?.background = ContextCompat.getDrawable(context, R.drawable.bm_shape_bg_color_b2c9df_r2)
                  }
                  "beta" -> {
                      newGameState?.text = item.functionTypeStr
                      newGameState?.background = ContextCompat.getDrawable(context, R.drawable.bm_new_game_appointment_state_internal_testing_shape_bg_color)
                      newGameTime?.setTextColor(ContextCompat.getColor(context, R.color.color_AB65FE))
                      newGameTime?.background = ContextCompat.getDrawable(context, R.drawable.bm_new_game_appointment_time_internal_testing_shape_bg_color)
                  }
                  else -> holder.setGone(R.id.linear_starting_info, true)
              }

              // appKeywords不为空，展示appKeywords和appTop
              if (ObjectUtils.isNotEmpty(item.appKeywords)) {
                  // 应用关键字
                  holder.setGone(R.id.ll_item_app_keywords, false)
                  // The keyword layout and the intro container are exclusive: each branch shows
                  // one and hides the other.
                  holder.setGone(R.id.ll_item_app_introduce_container, true)
                  holder.setGone(R.id.tv_item_app_tags_or_downloads, false)
                  // tagAppTop is passed along because a non-empty ranking tag limits the keywords
                  // to the first two slots.
                  setKeyWords(holder.getViewOrNull<LinearLayoutCompat>(R.id.ll_item_app_keywords), item.appKeywords, item.tagAppTop)
                  setTagTop(holder, item)

                  if (ObjectUtils.isNotEmpty(item.tags)) {
                      val builder = StringBuilder()
                      // Tag names are joined with " · ", so tags named RPG and Card give "RPG ·
                      // Card".
                      for (i in 0 until (item.tags?.size ?: 0)) {
                          if (i == 0) {
                              builder.append(item.tags?.get(0)?.name)
                          } else {
                              builder.append(" · ").append(item.tags?.get(i)?.name)
                          }
                      }
                      holder.setText(R.id.tv_item_app_tags_or_downloads, builder.toString())
                  } else {
                      holder.setText(R.id.tv_item_app_tags_or_downloads, "")
                  }

              } else { // appKeywords为空，展示appCount,tags和userDetail信息
                  //应用关键字和appTop信息不显示
                  holder.setGone(R.id.ll_item_app_keywords, true)
                  // The ranking tag belongs only to the keyword layout, and setTagTop is not
                  // called here, so it must be hidden explicitly.
                  holder.setGone(R.id.ll_item_app_tag_top, true)
                  holder.setGone(R.id.ll_item_app_introduce_container, false)

                  // A missing count or a count of zero hides the download text entirely.
                  if (item.appCount != null && item.appCount?.downloadNum != 0) {
                      //显示应用下载信息
                      holder.setGone(R.id.tv_item_app_tags_or_downloads, false)
                      var downloadNum = item.appCount?.downloadNum ?: 0
                      // From 10000 up the count is shown in units of ten thousand with one
                      // decimal: 123456 becomes 12.3456, formatted as "12.3万下载". Below that, 9999
                      // shows as "9999次下载".
                      if (downloadNum >= 10000) {
                          val df = DecimalFormat("0.0")
                          val formatDownLoadNum = df.format((downloadNum).toDouble() * 1.0 / 10000.0) + "万下载"
                          holder.setText(R.id.tv_item_app_tags_or_downloads, formatDownLoadNum)
                      } else {
                          holder.setText(R.id.tv_item_app_tags_or_downloads, "${downloadNum}次下载")
                      }

                  } else {
                      holder.setGone(R.id.tv_item_app_tags_or_downloads, true)
                  }

                  //应用类别
                  if (ObjectUtils.isNotEmpty(item.tags)) {
                      holder.setGone(R.id.tv_item_app_game_type, false)
                      // Only the first tag is shown as the game type in this layout.
                      holder.setText(R.id.tv_item_app_game_type, item.tags?.get(0)?.name)
                  } else {
                      holder.setGone(R.id.tv_item_app_game_type, true)
                  }


                  // The presence of userDetail decides both the user icon's visibility and whether
                  // the text is the review features or the app summary.
                  if (item.userDetail != null) { // 显示应用点评
                      holder.setGone(R.id.civ_item_app_user_icon, false)

                      if (item.appDetail != null) {
                          // Empty features give an empty text rather than passing them to
                          // toSpanned.
                          holder.setText(R.id.tv_item_app_content, if (TextUtils.isEmpty(item.appDetail?.features)) "" else CommonUtils.INSTANCE.toSpanned(item.appDetail?.features))
                      } else {
                          holder.setText(R.id.tv_item_app_content, "")
                      }
                  } else { // 显示应用简介
                      holder.setGone(R.id.civ_item_app_user_icon, true)

                      if (item.app != null) {
                          holder.setText(R.id.tv_item_app_content, CommonUtils.INSTANCE.toSpanned(item.app?.summary))
                      } else {
                          holder.setText(R.id.tv_item_app_content, "")
                      }

                  }

              }

              //应用大小
              if (item.androidPackage != null) {
                  holder.setGone(R.id.tv_item_app_size, false)
                  // sizeStr is shown as given; the size view is hidden only when androidPackage
                  // itself is null.
                  holder.setText(R.id.tv_item_app_size, item.androidPackage?.sizeStr)
              } else {
                  holder.setGone(R.id.tv_item_app_size, true)
              }

              // The tap goes through onSafeClick rather than a plain click listener, and it
              // captures this bind's item.
              holder.itemView.setOnClickListener(object :SafeClickListener(){
                  override fun onSafeClick(v: View) {
                      gotoDetailActivity(item)
                  }
              })
    }

    /**
     * 设置应用推荐关键字
     * @param container：里面定义好了关键字个数；
     * @param keyWordList:应用推荐关键字
     * @param tagTop：应用置顶信息

     */
    private fun setKeyWords(container: LinearLayoutCompat?, keyWordList: List<AppKeywordsEntity>?, tagTop: TagAppTop?) {
        // The loop runs over the container's existing child slots, not over the list. Keywords
        // beyond the child count are dropped, and a null container gives zero iterations.
        val keywordsSize = keyWordList?.size ?: 0
        val childCount = container?.childCount ?: 0
        for (i in 0 until childCount) {
            // Every child of the keyword container must be a TextView for this cast.
            val word = container?.getChildAt(i) as TextView
            if (i < keywordsSize) {
                word.visibility = View.VISIBLE
                val currWord = keyWordList?.get(i)?.word
                // A blank keyword hides its slot instead of showing empty text; with three slots
                // and two keywords, the third slot is hidden.
                if (!TextUtils.isEmpty(currWord)) {
                    word.text = currWord
                } else {
                    word.visibility = View.GONE
                }
            } else {
                word.visibility = View.GONE
            }

            // This check runs after the visibility set above and overrides it, so with a ranking
            // tag at most slots 0 and 1 can remain visible.
            if (ObjectUtils.isNotEmpty(tagTop)) {
                if (i > 1) {
                    word.visibility = View.GONE
                }
            }
        }
    }


    /**
     * Shows the ranking strip with an optional category name. The label reads tagName plus " No."
     * plus order, so "Hot" with order 3 gives "Hot No.3".
     */
    private fun setTagTop(helper: BaseViewHolder, item: AppInfoEntity?) {
        item ?: return
        if (ObjectUtils.isNotEmpty(item.tagAppTop)) {
            helper.setGone(R.id.ll_item_app_tag_top, false)
            val categoryName = item.category?.name
            if (!TextUtils.isEmpty(categoryName)) {
                helper.setGone(R.id.tv_item_app_tag_top_category, false)
                helper.setText(R.id.tv_item_app_tag_top_category, categoryName)

            } else {
                helper.setGone(R.id.tv_item_app_tag_top_category, true)
            }
            helper.setText(R.id.tv_item_app_tag_top_name, item.tagAppTop?.tagName + " No." + item.tagAppTop?.order)
        } else {
            helper.setGone(R.id.ll_item_app_tag_top, true)
        }
    }

    /**
     * Records a tap event named tdTitle plus "进应用详情" when the app has a name. An empty jumpUrl
     * opens BmAppDetailActivity directly; otherwise PageJumpRouter routes the URL. Both paths pass
     * the app id as a string under "appId".
     */
    private fun gotoDetailActivity(item: AppInfoEntity) {
        item.app?.name?.let {
            TalkingDataBuilder.onEventWithParam(context, tdTitle + "进应用详情", it)
        }
        if (TextUtils.isEmpty(item.app?.jumpUrl)) {
            val intent = Intent(this@NewTourLaunchAdapter.context, BmAppDetailActivity::class.java)
            intent.putExtra("appId", item.app?.id.toString())
            this@NewTourLaunchAdapter.context.startActivity(intent)
        } else {
            val averageJumpBundle = Bundle()
            averageJumpBundle.putString("appId", item.app?.id.toString())
            PageJumpRouter.jumpByUrl(context, item.app?.jumpUrl, averageJumpBundle)
        }
    }


}
