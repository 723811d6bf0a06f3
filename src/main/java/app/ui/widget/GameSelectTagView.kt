/*
 * Wraps the view_game_select_tag layout in a FrameLayout. Each constructor inflates it once
 * through data binding and attaches it to this view. After that, setText fills the label and
 * setOnCloseListener makes the icon the close button.
 */
package app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding.GameSelectTagBinding
import com.torvenix.pellanix.appcenter.R

/**
 * support:
 * 1. close click event
 * 2. show label
 */
class GameSelectTagView: FrameLayout {
    var binding: GameSelectTagBinding? = null

    constructor(context: Context) : super(context) {
        inflate(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context)
    }

    private fun inflate(context: Context?) {
        val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing true for attachToParent adds the inflated layout as this FrameLayout's child.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_game_select_tag, this, true)
    }

    fun setOnCloseListener(listener: View.OnClickListener?) {

        // A null listener is ignored, so any listener set earlier stays attached to the icon.
        listener?.run {
            binding?.iconView?.setOnClickListener(this)
        }

    }

    fun setText(text: String?) {
        binding?.labelView?.setText(text)
    }

}
