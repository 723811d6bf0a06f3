package com.torvenix.pellanix.appcenter.vm.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A grid of labels, [columns] a row. Folded, it shows the first [foldedRows] rows; unfolded, all
 * of them. A click on a label reports its index.
 */
class ExpandView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val columns = 4
    private val foldedRows = 2
    private var labels: List<String> = emptyList()
    private var onItemClick: ((Int) -> Unit)? = null

    var isExpanded = false
        private set

    init {
        orientation = VERTICAL
    }

    /** True when there are more labels than the folded grid shows. */
    fun canExpand(): Boolean = labels.size > columns * foldedRows

    fun setItems(items: List<String>, onClick: (Int) -> Unit) {
        labels = items
        onItemClick = onClick
        build()
    }

    fun setExpanded(expanded: Boolean) {
        isExpanded = expanded
        build()
    }

    private fun build() {
        removeAllViews()
        val shown = if (isExpanded || !canExpand()) labels.size else columns * foldedRows
        val pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt()
        var row: LinearLayout? = null
        for (i in 0 until shown) {
            if (i % columns == 0) {
                row = LinearLayout(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }
            }
            val label = TextView(context)
            label.text = labels[i]
            label.gravity = Gravity.CENTER
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            label.setTextColor(0xFF323232.toInt())
            label.setPadding(0, pad, 0, pad)
            label.setOnClickListener { onItemClick?.invoke(i) }
            row?.addView(label, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        // the last row keeps its cells the width of a full row's
        val rest = shown % columns
        if (rest != 0) {
            for (i in rest until columns) {
                row?.addView(TextView(context), LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
        }
    }
}
