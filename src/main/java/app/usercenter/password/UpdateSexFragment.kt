/*
 * Lets the user pick male or female and saves the choice through UserInfoVM. lazyInit preselects a
 * radio button from the cached user's sex, keeps a check-mark drawable on whichever button is
 * checked, and wires the host activity's action bar back and save buttons. save() writes "1" or
 * "0" into the sex field and starts the update. onUpdateResult then reads that same field to
 * update the cache, so save must run before a result arrives.
 */
package app.usercenter.password

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.base.fragment.LazyVmFragment
import app.core.base.config.AppConfig
import app.download.okhttp.SystemUserCache
import com.torvenix.pellanix.usercenter.R
import app.usercenter.binding.UpdateSexBinding
import app.usercenter.repo.UserInfoRepo
import com.torvenix.pellanix.usercenter.ui.activity.UpdateUserInfoActivity
import app.usercenter.task.removeTaskUserInfo
import app.usercenter.vm.UserInfoVM

class UpdateSexFragment : LazyVmFragment<UpdateSexBinding>() {

    private val viewModel by viewModels<UserInfoVM>()
    private var sex: String? = null

    override fun getLayoutId(): Int = R.layout.fragment_update_sex

    override fun observe() {
        viewModel.updateSuccessLiveData.observe(this, ::onUpdateResult)
    }

    override fun lazyInit() {
        context?.let { mContext ->
            val drawable = ContextCompat.getDrawable(mContext, R.drawable.correct)
            // setCompoundDrawables draws using the drawable's own bounds, so without this 50 by 50
            // pixel box the check mark would not appear. The one drawable object is moved between
            // buttons by clearing it on the other one.
            drawable?.setBounds(0, 0, 50, 50)

            val user = SystemUserCache.getSystemUserCache()
            binding?.let { binding ->
                if ("1" == user?.sex) {//男
                    binding.maleRadioButton.setCompoundDrawables(null, null, drawable, null)
                    binding.maleRadioButton.isChecked = true
                    binding.femaleRadioButton.setCompoundDrawables(null, null, null, null)
                } else if ("0" == user?.sex) {//女
                    binding.femaleRadioButton.setCompoundDrawables(null, null, drawable, null)
                    binding.femaleRadioButton.isChecked = true
                    binding.maleRadioButton.setCompoundDrawables(null, null, null, null)
                }

                // This listener only moves the check mark. The value that gets sent is read from
                // the buttons' checked state in save.
                binding.genderRadioGroup.setOnCheckedChangeListener { group, checkedId ->
                    if (checkedId == R.id.id_rb_fragment_updateSex_male) {//男
                        binding.maleRadioButton.setCompoundDrawables(null, null, drawable, null)
                        binding.femaleRadioButton.setCompoundDrawables(null, null, null, null)
                    } else if (checkedId == R.id.id_rb_fragment_updateSex_female) {//女
                        binding.femaleRadioButton.setCompoundDrawables(null, null, drawable, null)
                        binding.maleRadioButton.setCompoundDrawables(null, null, null, null)
                    }
                }
            }

            (activity as? UpdateUserInfoActivity)?.bamenActionBar?.let {
                it.setBackBtnResource(R.drawable.back_black)
                it.setActionBarBackgroundColor("#ffffff")
                it.setMiddleTitle(R.string.update_sex,"#000000")
                it.setRightTitle(R.string.save,"#000000")
                it.backBtn?.setOnClickListener(::onBackClick)
                it.rightTitle?.setOnClickListener(::onSaveClick)
            }
        }
    }

    private fun onBackClick(view: View) {
        activity?.finish()
    }

    private fun onSaveClick(view: View) {
        save()
    }

    private fun save() {
        // If neither button is checked, sex keeps its previous value, which is null on first use,
        // and then no request or loading dialog is started.
        if (binding?.maleRadioButton?.isChecked == true) {
            sex = "1"
        } else if (binding?.femaleRadioButton?.isChecked == true) {
            sex = "0"
        }
        sex?.let {
            viewModel.updateUserInfo(UserInfoRepo.SEX_TYPE, it)
            showLoading(resources.getString(R.string.loading))
        }
    }

    private fun onUpdateResult(t: Int?) {
        dismissLoading()
        // Any non-null result is handled as success. A null result only closes the loading dialog
        // and leaves the screen open.
        t?.run {
            AppConfig.otherInfoFilled = true
            // The profile-completion task is removed only when otherInfoFilled and birthdayFilled
            // are both true.
            if (AppConfig.birthdayFilled) {
                context?.let { removeTaskUserInfo(it, "task_user_perfecting_personal") }
            }
            SystemUserCache.companion.putSex(sex)
            activity?.finish()
        }
    }

    companion object {
        /**
         * Creates the fragment with an empty argument bundle.
         */
        fun newInstance(): UpdateSexFragment {
            val args = Bundle()
            val fragment = UpdateSexFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
