/*
 * Builds its rows in code, one TextView per title in a vertical list, with an empty view under the
 * list. selected holds the chosen index and updateSelection recolors every row from it, so the
 * highlight stays while the same popup is shown again.
 */
package com.torvenix.pellanix.appcenter.ui.dialog

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.torvenix.pellanix.appcenter.R

/**
 * A drop-down list of choices (e.g. package sizes) below a filter row. A tap reports the choice's
 * position and title, marks it chosen and closes the list.
 */
class PlayOnlineClassifyPop(
    private val context: Context?,
    private val onSelect: (Int, String?) -> Unit,
    private val titles: List<String>
) : PopupWindow(context) {

    /**
     * Same order as titles, so an index into items is the title's index.
     */
    private val items = ArrayList<TextView>()
    /**
     * Starts at 0, so the first title is highlighted before any tap.
     */
    private var selected = 0

    init {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        // With a null context no rows are built and the content is an empty layout.
        if (context != null) {
            val list = LinearLayout(context)
            list.orientation = LinearLayout.VERTICAL
            list.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
            // 12 dp in pixels for the current screen, e.g. 36 px at a density of 3.
            val pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics).toInt()
            titles.forEachIndexed { index, title ->
                val item = TextView(context)
                item.text = title
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                item.setPadding(pad, pad, pad, pad)
                // The highlight moves before onSelect runs, and the popup closes last.
                item.setOnClickListener {
                    selected = index
                    updateSelection()
                    onSelect(index, title)
                    dismiss()
                }
                items.add(item)
                list.addView(item, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
            root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // the rest below the list closes it when tapped
            val empty = View(context)
            empty.setOnClickListener { dismiss() }
            // Height 0 with weight 1 lets this view take whatever height the list leaves, which
            // only exists once showWithHeight sets a fixed height.
            root.addView(empty, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            updateSelection()
        }
        contentView = root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = false
    }

    private fun updateSelection() {
        val context = context ?: return
        items.forEachIndexed { index, item ->
            item.setTextColor(ContextCompat.getColor(context, if (index == selected) R.color.main_color else R.color.color_909090))
        }
    }

    /** Shows the list below anchor, height tall. */
    fun showWithHeight(anchor: View?, height: Int) {
        // A zero or negative height keeps the height already set, WRAP_CONTENT at first.
        if (height > 0) {
            this.height = height
        }
        showAsDropDown(anchor)
    }
}
