/*
 * Lets the user submit a new nickname from a screen that UpdateUserInfoActivity can host. lazyInit
 * shows the rename-limit notice, attaches the space-stripping watcher and connects the action
 * bar's Save button to save(). save validates the input, stores the encoded name in nickname and
 * asks the view model whether the user may change it. The checkModifyUser observer then either
 * shows the limit message or calls modifyNickname with the stored value. The modifyNickname
 * observer records the nickname as auditing, posts UpdateInfo and closes the activity, while
 * status code 20903050 opens a dialog that leads to real-name authentication.
 */
package app.usercenter.password

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.common.util.encodeToUTF8
import app.dialog.CommonDialog
import app.dialog.DialogHelper
import app.download.okhttp.SystemUserCache
import app.download.okhttp.UserInfoCache
import app.usercenter.task.removeTaskUserInfo
import app.util.AppInfo
import app.util.ArouterUtils
import app.ui.util.RequestParams
import app.util.ToastHelper
import app.util.clickNoRepeat
import app.base.fragment.LazyVmFragment
import com.torvenix.pellanix.forum.bean.UpdateInfo
import com.torvenix.pellanix.usercenter.R
import app.usercenter.binding.FragmentUpdateNicknameBinding
import com.torvenix.pellanix.usercenter.ui.activity.UpdateUserInfoActivity
import app.usercenter.vm.UserInfoVM
import org.greenrobot.eventbus.EventBus
import java.util.regex.Pattern

class UpdateNicknameFragment : LazyVmFragment<FragmentUpdateNicknameBinding>() {


    /**
     * save sets this to the encoded, space-free input, and both observers read it later, so it
     * must be set before checkModifyUser emits.
     */
    private var nickname: String? = null
    var emoji = Pattern.compile(
        "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
        Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE
    )

    /**获取输入框的名称*/
    private var name: String? = null

    private val viewModel: UserInfoVM by viewModels()

    companion object {
        // Attaches an empty arguments Bundle.
        fun newInstance(): UpdateNicknameFragment {
            val args = Bundle()
            val fragment = UpdateNicknameFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_update_nickname
    }

    override fun observe() {

        viewModel.modifyNickname.observe(this) {
            dismissLoading()
            context?.let { context ->
                if (it != null) {
                    //完成用户设置昵称任务
                    removeTaskUserInfo(context, "task_user_setting_nickname")
                    // Stores the submitted nickname with audit state 0, then posts UpdateInfo so
                    // subscribers can refresh before the activity finishes.
                    SystemUserCache.companion.putAuditingNickname(nickname)

                    SystemUserCache.companion.putNickNameAuditState(0)
                    EventBus.getDefault().post(UpdateInfo())
                    Toast.makeText(context, it.msg, Toast.LENGTH_LONG).show()
                    activity?.finish()
                }
            }
        }

        viewModel.checkModifyUser.observe(this) {
            // result means loading is already handled: the limit branch dismissed it, or
            // modifyNickname was requested and its observer or statusCode will dismiss it. A null
            // value or a null nickname leaves result false, so loading is dismissed here.
            var result = false
            it?.let {
                // With limitState 1 the change is not submitted, and a fixed retry text is shown
                // if limitContent is null.
                if (it.limitState == 1) {
                    dismissLoading()
                    ToastHelper.showToast(it.limitContent ?: "请稍后重试")
                    result = true
                    return@let
                }
                if (nickname != null) {
                    viewModel.modifyNickname(nickname!!)
                    result = true
                }
            }
            if (result.not()) {
                dismissLoading()
            }
        }

        viewModel.statusCode.observe(this) {
            dismissLoading()
            it?.run {
                context?.let { context ->
                    if (it == 20903050) {
                        DialogHelper.instance.buildTwoLine(context,
                            getString(R.string.real_name_tips),
                            getString(R.string.real_name_introduction),
                            getString(R.string.__picker_cancel),
                            getString(R.string.real_name_authentication),
                            object : CommonDialog.DialogClickListener {
                                override fun onDialogClick(dialog: CommonDialog?, which: Int) {
                                    // Only which == 3 navigates to RealNameActivity, passing the
                                    // cached authentication type or 0 when none is cached.
                                    if (which == 3) {
                                        val bundle = Bundle()
                                        bundle.putString(
                                            "moduleCode",
                                            "common_real_name_type"
                                        )
                                        bundle.putInt(
                                            "authentication_type",
                                            UserInfoCache.getAuthenticationType() ?: 0
                                        )
                                        ArouterUtils.navigateWithBundle(bundle, "/userCenter/RealNameActivity")
                                    }
                                }
                            }).show()
                    }
                }

            }

        }

    }


    override fun lazyInit() {
        val viewBinding = binding ?: return
        context?.let {
            // A limit of 0, or no cached user, hides the notice; a value such as 30 is formatted
            // into auditing_nick_name_limit_days.
            val limitDay = UserInfoCache.getInstance()?.limitDays ?: 0
            if (limitDay == 0) {
                viewBinding.textSecond.visibility = View.INVISIBLE
            } else {
                viewBinding.textSecond.visibility = View.VISIBLE
                viewBinding.textSecond.text = String.format(
                    it.getString(R.string.auditing_nick_name_limit_days),
                    limitDay
                )
            }

        }

        viewBinding.inputNickname.addTextChangedListener(NicknameTextWatcher(viewBinding))
        // The Save button is wired only inside this branch, so save runs only when the host is
        // UpdateUserInfoActivity.
        if (activity is UpdateUserInfoActivity) {

            (activity as UpdateUserInfoActivity).bamenActionBar?.run {
                this.setBackBtnResource(R.drawable.back_black)

                this.setActionBarBackgroundColor("#ffffff")
                this.setMiddleTitle(R.string.update_nickname, "#000000")


                this.setRightTitle(R.string.save, "#000000")


                this.backBtn?.setOnClickListener {
                    activity?.finish()
                }

                this.rightTitle?.setOnClickListener {
                    save()
                }

            }

        }


        viewBinding.textThird.clickNoRepeat {

            val bundle = Bundle()
            // Opens the user agreement URL with "#3" appended, in the web view route.
            bundle.putString(
                "url",
                AppInfo.getUserAgreementUrl(requireContext()) + "#3"
            )
            bundle.putString("title", context?.getString(R.string.about_user))
            ArouterUtils.navigateWithBundle(bundle, "/webModule/WebViewActivity")

        }


    }

    /**
     * The checks run in a fixed order. Empty input shows textFirst and stops; emoji and "&" are
     * each rejected with a toast. Only a name that passes every check is stripped, encoded and
     * sent to the permission check.
     */
    private fun save() {
        val viewBinding = binding ?: return
        if (activity == null) {
            return
        }
        name = viewBinding.inputNickname.text.toString()
        if (TextUtils.isEmpty(name)) {
            viewBinding.textFirst.setText(R.string.empty_nickname)
            viewBinding.textFirst.visibility = View.VISIBLE
            return
        }
        //不支持特殊字符
        if (emoji.matcher(name).find()) {
            activity?.let {
                ToastHelper.showResToast(it, R.string.not_support_emoji)
            }
            return
        }

        if (name?.contains("&") == true) {
            ToastHelper.showToast(activity, "昵称暂不支持&符号，请重新输入~")
            return
        }

        // Strips spaces again in the same way as the watcher, so "a b" is sent as "ab".
        val splitArray = name?.split(" ".toRegex())?.toTypedArray()

        var joinedName = ""

        splitArray?.forEach {
            joinedName += it
        }

        // Both observers use this encoded value; if it is null, no request is made and no loading
        // is shown.
        nickname = joinedName.encodeToUTF8()
        if (nickname != null) {
            showLoading(resources.getString(R.string.loading))
            val params = RequestParams.commonParams(context)
            // Sends an empty token when no user is cached; type is fixed to "1".
            params["token"] = UserInfoCache.getInstance()?.token ?: ""
            params["type"] = "1"
            viewModel.checkModifyUserInfo(params)
        }

    }


}
