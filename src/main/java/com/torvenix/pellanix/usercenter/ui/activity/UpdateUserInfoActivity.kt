/*
 * Chooses one editing form from the fragment_flag extra and places it in the content container.
 * The page itself only supplies the action bar, which the form reaches through bamenActionBar.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import androidx.fragment.app.Fragment
import app.usercenter.binding.ActivityUpdateUserInfoBinding
import app.usercenter.password.EmailFragment
import app.usercenter.password.UpdateContactInfoFragment
import app.usercenter.password.UpdateNicknameFragment
import app.usercenter.password.UpdatePasswordFragment
import app.usercenter.password.UpdateSexFragment
import app.usercenter.password.UpdateTelFragment
import app.usercenter.password.UpdateTelTwoFragment
import app.usercenter.password.UsernameFragment
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar
import com.torvenix.pellanix.usercenter.R

/**
 * 修改个人信息: hosts the form that fragment_flag names (1 verify the bound phone, 2 email,
 * 3 password, 4 username, 5 nickname, 6 sex, 7 the new phone, 8 contact); the form sets up the
 * action bar itself.
 */
class UpdateUserInfoActivity : BmBaseActivity<ActivityUpdateUserInfoBinding>() {

    /**
     * Null until the binding exists, so callers have to handle a missing bar.
     */
    val bamenActionBar: BamenActionBar?
        get() = binding?.actionBar

    override fun getClassName(): String = getString(R.string.user_info)

    override fun getLayoutId() = R.layout.activity_update_user_info

    override fun initView() {
        // A missing extra reads as 0 and, like any value outside 1 to 8, closes the page.
        val fragment: Fragment = when (intent.getIntExtra("fragment_flag", 0)) {
            1 -> UpdateTelTwoFragment.newInstance()
            2 -> EmailFragment.companion.newInstance()
            3 -> UpdatePasswordFragment.newInstance()
            4 -> UsernameFragment.companion.newInstance()
            5 -> UpdateNicknameFragment.newInstance()
            6 -> UpdateSexFragment.newInstance()
            7 -> UpdateTelFragment.newInstance()
            8 -> UpdateContactInfoFragment.newInstance()
            else -> {
                finish()
                // Returning here skips the transaction, since no form was chosen.
                return
            }
        }
        // replace removes any form already in the container, so only the chosen one is shown.
        supportFragmentManager.beginTransaction().replace(R.id.fl_update_user_info_content, fragment).commit()
    }

    override fun loadData() {
    }
}
