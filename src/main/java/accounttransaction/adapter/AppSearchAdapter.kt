/*
 * Lists search results with an alphabetical section header and optional keyword highlighting.
 * During convert the item's position is looked up, getFirstLetterCode gives its first-letter code,
 * and findFirstIndexOfLetter decides whether this row opens its letter group. searchKeyword is set
 * from outside and read on every bind.
 */
package accounttransaction.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.AtSearchEntity
import com.torvenix.pellanix.accounttransaction.R
import app.util.ImageLoaderUtils
import java.util.Locale

/**
 * @desc 搜索列表展示
 *
 */
class AppSearchAdapter : BaseQuickAdapter<AtSearchEntity,BaseViewHolder>(R.layout.adapter_item_search), LoadMoreModule {

    var searchKeyword: String? = null

    /**
     * Scans data from the start and returns the first index whose letters begins, after
     * uppercasing, with the given character code, or -1; for example, letters a, A, b give 0 for
     * code 65 and 2 for code 66.
     */
    fun findFirstIndexOfLetter(targetLetter: Int): Int {
        for (i in data.indices) {
            val currentCompanyLetter = data[i].letters?.uppercase(Locale.getDefault())?.firstOrNull()
            if (currentCompanyLetter?.toInt() == targetLetter) {
                return i
            }
        }
        return -1 // not found
    }

    /**
     * position must be a valid index into data.
     */
    fun getFirstLetterCode(position: Int): Int {
        // Returns -1 when letters is null or empty.
        return data[position].letters?.uppercase(Locale.getDefault())?.firstOrNull()?.code ?: -1
    }


    override fun convert(holder: BaseViewHolder, item: AtSearchEntity) {

        // indexOf compares with equals, so an equal item earlier in data yields that earlier
        // index.
        var position = data.indexOf(item) // 获取当前位置

        val curDataPre = findFirstIndexOfLetter(getFirstLetterCode(position))
        // The header shows only on the first row of a letter group; when letters is null or empty
        // the code is -1, no index matches, and the header stays hidden.
        if (position == curDataPre) {
            holder.setGone(R.id.item_app_tag_llt, false)
                .setText(R.id.item_app_tag, item.letters)
        } else {
            holder.setGone(R.id.item_app_tag_llt, true)
        }

        val mContent = holder.getView<TextView>(R.id.item_app_name)
        if (!TextUtils.isEmpty(searchKeyword)) {
            val span = ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.main_color)
            )
            val ss = SpannableStringBuilder(item.appName)
            // Matching is case-sensitive and only the first occurrence is highlighted; a null
            // appName gives -1.
            val startPos = item.appName?.indexOf(searchKeyword ?: "", 0, false) ?: -1
            if (startPos != -1) {
                ss.setSpan(span, startPos, startPos + (searchKeyword ?: "").length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                mContent.text = ss
            }else{
                mContent.text = item.appName
            }
        } else {
            mContent.text = item.appName
        }

        // The non-null assertion requires item_app_icon to exist in the layout.
        ImageLoaderUtils.loadUrlDimens(context, item.icon, holder.getViewOrNull<ImageView>(R.id.item_app_icon)!!,10,R.drawable.default_icon)
    }
}
