/*
 * Runs the step of changing a bound phone number in which the user proves they own the number
 * currently cached in UserInfoCache. Clicks in the layout reach onClick, which asks the view model
 * either to send a code to that number or to check the typed code, and shows a loading dialog. The
 * view model answers through two LiveData streams. Both dismiss the loading dialog. A success
 * result of 1 starts a 60-second resend countdown driven by the handler and the shared time
 * counter. A result of 2 closes this screen and reopens UpdateUserInfoActivity for the next step.
 */
package app.usercenter.password

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import app.base.vm.BaseApplication
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import app.base.fragment.LazyVmFragment
import app.util.DeviceUtil
import app.util.QqHelper
import app.ui.util.RequestParams
import app.util.TalkingDataBuilder
import app.util.ToastHelper
import com.torvenix.pellanix.basecommons.viewmodel.ClickHandler
import app.download.okhttp.CommonUtils
import app.download.okhttp.UserInfoCache
import app.ui.util.HtmlUtils
import com.torvenix.pellanix.forum.bean.UpdateInfo
import app.usercenter.config.BindingVariables
import com.torvenix.pellanix.usercenter.R
import app.usercenter.binding.FragmentUpdateTelBinding2
import com.torvenix.pellanix.usercenter.ui.activity.UpdateUserInfoActivity
import app.usercenter.identify.IdentifyingCodeVM
import org.greenrobot.eventbus.EventBus

class UpdateTelTwoFragment : LazyVmFragment<FragmentUpdateTelBinding2>(), ClickHandler {

  /**
   * Its successLiveData emits 1 after a code was sent and 2 after the code was accepted, as
   * handled in onUpdateResult.
   */
  private val viewModel: IdentifyingCodeVM by viewModels()

  //验证码数据
  private var identifyingCode: String? = null

  //获取验证码倒计时
  @SuppressLint("HandlerLeak")
  val handler = object : Handler() {
    // Each message lowers time before repainting, so the first tick from 60 shows 59s, and every
    // tick posts the next one a second later. When time reaches 0 the counter goes back to 60 and
    // the button is enabled again, so a new request starts from a full minute.
    override fun handleMessage(msg: Message) {
      time--
      binding?.apply {
        firstButton.text = CommonUtils.INSTANCE.toSpanned("<font color='#ff0000'>${time}s后</font><font color='#000000'>重新获取</font>")
        firstButton.isEnabled = false
        if (time > 0) {
          sendMessageDelayed(obtainMessage(), 1000)
        } else {
          time = 60
          firstButton.setText(R.string.get_identifying_code)
          firstButton.isEnabled = true
        }
      }
    }
  }

  override fun getDataBindingConfig(): DataBindingConfig? {
    val bindingConfig = DataBindingConfig(getLayoutId(), viewModel)
    // Binding this fragment as the layout's handler variable is what routes the buttons' clicks
    // into onClick.
    bindingConfig.addBinding(BindingVariables.handler, this)
    return bindingConfig
  }

  override fun getLayoutId(): Int {
    return R.layout.fragment_updatetwo_tel
  }

  override fun observe() {
    // Failure results only close the loading dialog. The button state and the countdown are left
    // as they are.
    viewModel.failLiveData.observe(this, ::onViewModelLoaded)
    viewModel.successLiveData.observe(this, ::onUpdateResult)
  }

  override fun lazyInit() {
    //更改Action Bar
    if (activity is UpdateUserInfoActivity)
      (activity as UpdateUserInfoActivity).bamenActionBar?.apply {
        setBackBtnResource(R.drawable.back_black)
        setActionBarBackgroundColor("#ffffff")
        setTitle(R.string.update_tel, "#000000")
        backBtn?.apply { setOnClickListener(::onBackClick) }
      }
    //控件逻辑处理
    val identifyingCodeData = UserInfoCache.getUserInfo()
    // With no cached user or phone, the nullable tel is passed to formatPhone as it is.
    binding?.errorText?.text = "当前已绑定手机号：${HtmlUtils.formatPhone(identifyingCodeData?.tel)}"
    //设置原手机号
    binding?.hintText?.text = HtmlUtils.formatPhone(identifyingCodeData?.tel)
  }

  override fun onClick(view: View?) {
    val identifyingCodeData = UserInfoCache.getUserInfo()
    context?.run {
      when (view?.id) {
        R.id.btn_getIdentifyingCode -> {//修改前的手机号
          val params = RequestParams.commonParams(this)
          // The code always goes to the currently cached number, or to an empty string when no
          // user info is cached.
          params.put("mobile", identifyingCodeData?.tel ?: "")
          params.put("identityType", "pellanix")
          params.put("imei", DeviceUtil.getImei(this))
          viewModel.send2Mobile(params)
          showLoading(context!!.resources.getString(R.string.loading))
        }
        //下一步
        R.id.btn_updateTell_next -> {

          //talking data 统计点击事件
          TalkingDataBuilder.onEventWithParam(this, "我的_设置", "绑定手机号_确定")

          identifyingCode = binding?.telInput?.text.toString()
          if (TextUtils.isEmpty(identifyingCode))
          //验证码不能为空
            ToastHelper.showResToast(this, R.string.empty_identifying_code)
          else {
            // The number being checked comes from the cache again at click time, not from what the
            // screen shows.
            viewModel.checkIdentifyingCode(identifyingCodeData?.tel ?: "", identifyingCode ?: "")
            showLoading(context!!.resources.getString(R.string.loading))
          }
        }

        R.id.tv_contact_service -> {//联系客服
          QqHelper.jumpToQq(this)
        }
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Clearing every pending message stops the countdown from touching the binding after the
    // fragment is destroyed.
    handler.removeCallbacksAndMessages(null)
  }

  //修改手机号或获取验证码
  private fun onUpdateResult(integer: Int?) {
    dismissLoading()
    when (integer) {
      1 -> {  //获取验证码成功,开始倒计时
        ToastHelper.showResToast(BaseApplication.getBaseApplication(), R.string.send_identifying_code_to_tel_success)
        // Only the first tick is sent here. The handler schedules the rest itself.
        handler.sendMessage(handler.obtainMessage())
      }
      2 -> {//验证成功,进入修改新手机号界面
        // Results other than 1 and 2 do nothing beyond closing the loading dialog. The UpdateInfo
        // event is posted before the new screen starts, and the extra value 7 selects which
        // fragment that activity shows.
        activity?.finish()
        val intent = Intent(activity, UpdateUserInfoActivity::class.java)
        intent.putExtra("fragment_flag", 7)
        EventBus.getDefault().post(UpdateInfo())
        startActivity(intent)
      }
    }
  }

  companion object {
    fun newInstance(): UpdateTelTwoFragment {
      // The arguments bundle is empty, so the fragment reads no arguments.
      val args = Bundle()
      val fragment = UpdateTelTwoFragment()
      fragment.arguments = args
      return fragment
    }
  }

  //BamenActionBar返回按钮
  private fun onBackClick(v: View) {
    activity?.finish()
  }

  //关闭loading
  private fun onViewModelLoaded(integer: Int?) {
    dismissLoading()
  }

  //计数器的值
  private var time = 60
}
