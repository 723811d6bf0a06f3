package app.widget.game.decoration

import android.content.Context
import androidx.annotation.ColorInt

/**
 * The dividers of a three-column picture grid: a strip left of every item but the first column's
 * and above every item but the first row's.
 */
class GridLayoutDivider(context: Context, spacingDp: Int, @ColorInt color: Int) :
    SideDividerDecoration(context, spacingDp, color) {

    override fun getSides(position: Int): BooleanArray =
        booleanArrayOf(position % COLUMNS != 0, position >= COLUMNS, false, false)

    private companion object {
        const val COLUMNS = 3
    }
}
