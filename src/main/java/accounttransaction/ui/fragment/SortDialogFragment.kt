/*
 * Shows the three sort modes in a dialog docked at the bottom at full width. The current mode
 * comes from the arguments that newInstance writes, and the matching choice is coloured. A tap on
 * any choice passes its mode code to the listener and then dismisses the dialog. The listener
 * lives only in a field, so it must be set on this instance; if it is null, a tap just dismisses.
 */
package accounttransaction.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import accounttransaction.databinding.DialogSortTransactionBinding
import com.torvenix.pellanix.accounttransaction.R

/**
 * The sort choices of the accounts on sale, shown at the bottom: 1 default, 3 price ascending,
 * 4 price descending. The current mode is highlighted; a choice is reported and closes the dialog.
 */
class SortDialogFragment : DialogFragment() {

    companion object {
        private const val KEY_SORT_TYPE = "sortType"

        /**
         * Arguments are restored by the fragment framework when the fragment is recreated, unlike
         * the listener field.
         */
        fun newInstance(type: Int): SortDialogFragment = SortDialogFragment().apply {
            arguments = Bundle().apply { putInt(KEY_SORT_TYPE, type) }
        }
    }

    private var onSortSelected: ((Int) -> Unit)? = null

    fun setOnSortSelectedListener(listener: (Int) -> Unit) {
        onSortSelected = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogSortTransactionBinding.inflate(inflater, container, false)
        // A missing arguments bundle or key both fall back to mode 1. For example, newInstance(4)
        // colours the third text view.
        val current = arguments?.getInt(KEY_SORT_TYPE, 1) ?: 1
        bindChoice(binding.firstTextView, 1, current)
        bindChoice(binding.secondTextView, 3, current)
        bindChoice(binding.thirdTextView, 4, current)
        return binding.root
    }

    /**
     * The dialog's window exists only once the dialog is built, so gravity and size are set here
     * rather than in onCreateView.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Only the choice whose mode equals current gets main_color. The others keep the layout's
     * colour, and since views are inflated fresh each time, there is nothing to reset.
     */
    private fun bindChoice(view: TextView, mode: Int, current: Int) {
        if (mode == current) {
            view.setTextColor(ContextCompat.getColor(view.context, R.color.main_color))
        }
        // The listener is invoked before dismiss, so it runs while the dialog is still attached.
        view.setOnClickListener {
            onSortSelected?.invoke(mode)
            dismiss()
        }
    }
}
