/*
 * Changes the user's phone number in two steps driven by BindTelVM: requesting a verification
 * code, then confirming the binding. The data-binding config exposes the view model and this
 * fragment as click handler, so layout buttons reach onClick. onClick copies the two text inputs
 * into the view model's telPhone and code before calling it. Results come back as integer codes on
 * showProgress and are dispatched in handleTelUpdateResult. That method can start a
 * once-per-second countdown on handler, which disables the code button until the countdown ends,
 * and onDestroy drops any pending countdown messages.
 */
package app.usercenter.password

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.fragment.app.viewModels
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import app.base.fragment.LazyVmFragment
import app.util.DeviceUtil
import app.ui.util.RequestParams
import app.util.ToastHelper
import com.torvenix.pellanix.basecommons.viewmodel.ClickHandler
import app.ui.util.HtmlUtils
import app.download.okhttp.SystemUserCache
import app.usercenter.config.BindingVariables
import com.torvenix.pellanix.usercenter.R
import app.usercenter.binding.UpdateTelFragmentBinding
import com.torvenix.pellanix.usercenter.ui.activity.UpdateUserInfoActivity
import app.usercenter.vm.BindTelVM

class UpdateTelFragment : LazyVmFragment<UpdateTelFragmentBinding>(), ClickHandler {

    private val bindTelVM by viewModels<BindTelVM>()

    override fun getDataBindingConfig(): DataBindingConfig? {
        // The view model serves both as the config's main model and as a named binding variable.
        // The fragment is bound as handler so that layout clicks call onClick.
        val bindingConfig = DataBindingConfig(getLayoutId(), bindTelVM)
        bindingConfig.addBinding(BindingVariables.viewModel, bindTelVM)
        bindingConfig.addBinding(BindingVariables.handler, this)
        return bindingConfig
    }

    override fun getLayoutId(): Int = R.layout.fragment_update_tel

    override fun observe() {
        // Failure messages close the loading dialog and are shown as a toast.
        bindTelVM.fail.observe(this, ::showToast)
        bindTelVM.showProgress.observe(this, ::handleTelUpdateResult)
        bindTelVM.success.observe(this) {
            showLoading(getString(R.string.loading))
        }
    }

    override fun lazyInit() {
        (activity as? UpdateUserInfoActivity)?.bamenActionBar?.let {
            it.setBackBtnResource(R.drawable.back_black)
            it.setActionBarBackgroundColor("#ffffff")
            it.setMiddleTitle(R.string.update_tel,"#000000")
            it.backBtn?.setOnClickListener(::onBackClick)
        }
    }


    private fun onBackClick(view: View) {
        activity?.finish()
    }

    /**
     * Seconds left in the resend countdown. It is reset to 60 when it reaches zero, so the next
     * countdown starts full.
     */
    private var time: Int = 60

    @SuppressLint("HandlerLeak")
    val handler = object : Handler() {
        // Each tick decrements first, so the first message shows 59s. A tick with time above zero
        // schedules the next one a second later. The tick that reaches 0, about 59 seconds after
        // the first, restores the label and re-enables the button. If binding is null, time still
        // drops but nothing is rescheduled, so the countdown stops without resetting.
        override fun handleMessage(msg: Message) {
            time--
            binding?.let {
                it.backButton.text =
                    HtmlUtils.formatHtml("<font color='#ff0000'>" + time + "s" + "后" + "</font>" + "<font color='#000000'>" + "重新获取" + "</font>")
                it.backButton.isEnabled = false
                if (time > 0) {
                    val message = obtainMessage()
                    sendMessageDelayed(message, 1000)
                } else {
                    time = 60
                    it.backButton.setText(R.string.get_identifying_code)
                    it.backButton.isEnabled = true
                }
            }
        }
    }

    private fun showToast(s: String) {
        dismissLoading()
        ToastHelper.showToast(s)
    }

    /**
     * Only codes 1, 4 and 12 are acted on. Any other value, including null, just closes the
     * loading dialog.
     */
    private fun handleTelUpdateResult(it: Int?) {
        dismissLoading()
        when (it) {
            1 -> ToastHelper.showResToast(R.string.send_identifying_code_to_tel_success)
            4 -> {
                // Starts the countdown at once, then sends a request made of the common parameters
                // plus the telPhone value, an identity type and the device IMEI. A missing
                // telPhone is sent as an empty string.
                handler.sendMessage(handler.obtainMessage())
                val map = RequestParams.commonParams(activity)
                map["mobile"] = bindTelVM.telPhone.value ?: ""
                map["identityType"] = "pellanix" //身份类型
                map["imei"] = DeviceUtil.getImei(activity)
                bindTelVM.send2Mobile(map)
            }
            12 -> {
                ToastHelper.showResToast(R.string.update_tel_success)
                // The number stored in the cache is the view model's telPhone value, or empty if
                // unset.
                val telPhone = bindTelVM.telPhone.value ?: ""
                SystemUserCache.companion.putTel(telPhone)
                activity?.finish()
            }
        }
    }

    override fun onClick(view: View?) {
        // Clicks are ignored while the fragment has no context or no binding.
        context?.let { context ->
            binding?.let { binding ->
                when (view?.id) {
                    R.id.id_btn_fragment_updateTel_getIdentifyingCode -> {
                        val telCode = binding.codeInput.text?.toString() ?: ""
                        bindTelVM.telPhone.value = telCode
                        bindTelVM.getCode(view)
                        showLoading(resources.getString(R.string.loading))
                    }
                    R.id.id_btn_fragment_updateTell_confirm -> {
                        val telCaptcha = binding.codeInput.text?.toString() ?: ""
                        bindTelVM.telPhone.value = telCaptcha
                        val telPhone = binding.telInput.text?.toString() ?: ""
                        bindTelVM.code.value = telPhone
                        bindTelVM.moreBinding(view)
                    }
                }
            }
        }
    }

    companion object {
        fun newInstance(): UpdateTelFragment {
            val args = Bundle()
            val fragment = UpdateTelFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes queued ticks so handleMessage does not keep running after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
    }
}
