/*
 * Click handler that switches the name row into edit mode. It hides both label views, shows the
 * editor filled with the current name, focuses it and opens the keyboard. ConfirmNameClickHandler
 * switches the row back.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appsharedetails

import android.view.View
import app.ui.binding.ActivitySharingApplicationBinding

/** 编辑名称点击处理 */
internal class EditNameClickHandler(
    private val binding: ActivitySharingApplicationBinding,
    private val activity: SharingApplicationActivity,
) : (View) -> Unit {
    override fun invoke(it: View) {
        onEditNameClick(it)
    }

    private fun onEditNameClick(it: View) {
        binding.sixthTextView.visibility = View.GONE
        binding.secondTextView.visibility = View.GONE
        binding.thirdLayout.visibility = View.VISIBLE
        // Hiding the label does not clear its text, so the current name is still copied into the
        // editor here.
        binding.contentEditText.setText(binding.secondTextView.text.toString())
        // The caret is moved to the end only for names shorter than 15 characters. For longer
        // names no selection is set here.
        if (binding.secondTextView.text.toString().length < 15) {
            binding.contentEditText.setSelection(binding.secondTextView.text.toString().length)
        }
        binding.contentEditText.isFocusableInTouchMode = true
        binding.contentEditText.requestFocus()
        SharingApplicationActivity.getInputMethodManager(activity)?.showSoftInput(
            binding.contentEditText,
            0
        )
    }
}
