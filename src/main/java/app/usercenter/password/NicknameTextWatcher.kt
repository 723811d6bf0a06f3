/*
 * Keeps the nickname field free of spaces while the user types, and hides the first hint line
 * whenever the text is about to change.
 */
package app.usercenter.password

import android.view.View
import com.torvenix.pellanix.basecommons.listener.SimpleTextWatcher
import app.usercenter.binding.FragmentUpdateNicknameBinding

class NicknameTextWatcher(private val binding: FragmentUpdateNicknameBinding) : SimpleTextWatcher() {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        super.beforeTextChanged(s, start, count, after)
        // Clears any message shown in textFirst, such as the empty-name error that save sets, as
        // soon as editing starts.
        binding.textFirst.visibility = View.INVISIBLE

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        super.onTextChanged(s, start, before, count)
        if (s.toString().contains(" ")) {
            // Splitting on single spaces and joining the pieces drops every space, so "ab c"
            // becomes "abc".
            val splitArray = s.toString().split(" ".toRegex()).toTypedArray()

            var editStr = ""

            splitArray.forEach {
                editStr += it
            }

            // 更新edittext的显示内容
            binding.inputNickname.setText(editStr)
            // setText fires this watcher again, but the new text has no spaces, so this branch
            // does not run a second time; the cursor goes back to start.
            binding.inputNickname.setSelection(start)
        }

    }
}
