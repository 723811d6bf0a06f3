/*
 * Lets the user edit their contact information and saves it through UserInfoVM. When the host is
 * UpdateUserInfoActivity, lazyInit turns its action bar into back and save buttons and hides the
 * hint as soon as the user types. save reads the input into phone, rejects empty text with a
 * visible tip, and otherwise asks the view model to update it. The cache is written and the screen
 * closed only when updateContactSuccess fires, and onSaveSuccess then uses the phone value that
 * save stored.
 */
package app.usercenter.password

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels

import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.ui.activity.UpdateUserInfoActivity

import app.base.fragment.LazyVmFragment
import com.torvenix.pellanix.basecommons.listener.SimpleTextWatcher
import app.download.okhttp.SystemUserCache
import app.usercenter.binding.FragmentContactInfoBinding
import app.usercenter.vm.UserInfoVM

/**
 * Description: 修改联系方式信息
 */
class UpdateContactInfoFragment : LazyVmFragment<FragmentContactInfoBinding>() {
    companion object {
        fun newInstance() = UpdateContactInfoFragment().apply { arguments = Bundle() }
    }

    val viewModel: UserInfoVM by viewModels()
    /**
     * save sets this field and onSaveSuccess reads it, so the cached value is whatever was last
     * submitted.
     */
    private var phone: String? = null

    override fun getLayoutId() = R.layout.fragment_contact_info

    override fun observe() {
        super.observe()

        // The cached contact is updated only after the view model reports success.
        viewModel.updateContactSuccess.observe(this) { onSaveSuccess() }
    }

    override fun lazyInit() {
        val activity = activity
        // If another activity hosts this fragment, no buttons or text watcher are wired, so
        // nothing can be saved.
        if (activity is UpdateUserInfoActivity) {
            val actionBar = activity.bamenActionBar
            actionBar?.apply {
                setBackBtnResource(R.drawable.back_black)
                setActionBarBackgroundColor("#ffffff")
                setTitle(R.string.contact_information, "#000000")
                setRightTitle(R.string.save, "#000000")

                backBtn?.setOnClickListener { onBackClick(it) }
                rightTitle?.setOnClickListener { onSaveClick(it) }
            }
            binding?.inputField?.addTextChangedListener(object : SimpleTextWatcher() {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    super.beforeTextChanged(s, start, count, after)
                    // The hint is hidden on every edit, even one that clears the field. It shows
                    // again only on the next empty save.
                    binding?.hintText?.visibility = View.INVISIBLE
                }
            })
        }
    }

    private fun onBackClick(view: View) = activity?.finish()

    private fun onSaveClick(view: View) = save()

    private fun save() {
        // If the view or activity is already gone, save stops without doing anything.
        val binding = binding ?: return
        val activity = activity ?: return

        phone = binding.inputField.text.toString()
        // isEmpty checks length only, so "" shows the tip and stops here, while " " goes on to the
        // view model.
        if (TextUtils.isEmpty(phone).also { isEmpty ->
                if (isEmpty) {
                    binding.hintText.setText(R.string.contact_information_tips)
                    binding.hintText.visibility = View.VISIBLE
                }
            }) return

        viewModel.modifyContact(phone)
    }

    private fun onSaveSuccess() {
        SystemUserCache.companion.putContactInformation(phone)
        activity?.finish()
    }
}
