/*
 * Shows choices in a modal ListPopupWindow anchored under a view, marks the current index as
 * checked, and reports the tapped position to the listener after closing the popup.
 */
package accounttransaction.dialog

import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow

/**
 * A list of choices dropped down under a view; the picked index is reported and the list closes.
 */
object ChoiceDialog {

    fun interface OnChoiceListener {
        fun onChoice(index: Int?)
    }

    @JvmStatic
    fun show(anchor: View, context: Context, choices: Array<String>, selectedIndex: Int, listener: OnChoiceListener) {
        val popup = ListPopupWindow(context)
        popup.anchorView = anchor
        popup.setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_single_choice, choices))
        popup.isModal = true
        popup.setOnItemClickListener { _, _, position, _ ->
            popup.dismiss()
            listener.onChoice(position)
        }
        popup.show()
        // listView exists only after show(), so the choice mode and checked item are set
        // afterwards.
        popup.listView?.choiceMode = android.widget.AbsListView.CHOICE_MODE_SINGLE
        popup.listView?.setItemChecked(selectedIndex, true)
    }
}
