package app.base

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.torvenix.pellanix.R

/**
 * Base of the pop-ups with a data-binding layout: no title bar, a transparent window, and the
 * binding of getLayoutId() inflated up front for the subclass to set as its content.
 */
abstract class BamenAbsKtDialog<VB : ViewDataBinding>(context: Context) : Dialog(context, R.style.BamenAbsDialog) {

    var binding: VB? = null

    abstract fun getLayoutId(): Int?

    init {
        getLayoutId()?.let { binding = DataBindingUtil.inflate(LayoutInflater.from(context), it, null, false) }
    }
}
