/*
 * Fades the title bar from transparent to opaque white as the list scrolls. The scroll offset is
 * estimated from the first visible row: its position times its height, minus its top. At zero or
 * less the bar is transparent with no title. Up to the activity's image height, opacity rises
 * linearly. Past it, the bar is fully white with black title text.
 */
package com.torvenix.pellanix.appcenter.ui.activity.newGame

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvenix.pellanix.appcenter.R

class ScrollListener(private val manager: LinearLayoutManager, private val activity: NewGameStartingActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val firstPos = manager.findFirstVisibleItemPosition()
        val view = manager.findViewByPosition(firstPos)
        // This estimate assumes every row above is as tall as the first visible one; if no view is
        // found, both terms fall back to 0.
        val left = firstPos * (view?.height ?: 0)
        val top = view?.top ?: 0
        val heightPixel = left - top
        activity.binding?.let {
            when {
                heightPixel <= 0 -> {
                    it.firstLayout.setBackgroundColor(Color.argb(0, 255, 255, 255))
                    it.titleText.setTextColor(Color.argb(255, 255, 255, 255))
                    it.imageView.setBackgroundResource(R.drawable.ic_back)
                    it.titleText.text = ""
                }
                heightPixel <= activity.getImageHeight() -> {
                    // For example, with firstPos 0 and top -150, the offset is 150, so scale is
                    // 150/300 = 0.5 and alpha is 127.
                    val scale = heightPixel.toFloat() / activity.getImageHeight()
                    val alpha = (255 * scale).toInt()
                    it.firstLayout.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
                    it.titleText.setTextColor(Color.argb(alpha, 0, 0, 0))
                    it.imageView.setBackgroundResource(R.drawable.back_black_shadow)
                    it.titleText.text = activity.getString(R.string.new_game_start)
                }
                else -> {
                    it.firstLayout.setBackgroundColor(Color.argb(255, 255, 255, 255))
                    it.titleText.setTextColor(Color.argb(255, 0, 0, 0))
                    it.imageView.setBackgroundResource(R.drawable.back_black_shadow)
                    it.titleText.text = activity.getString(R.string.new_game_start)
                }
            }
        }
    }
}
