/*
 * Holds the home screen's shared state (home-tab flag, unread count, refresh flag, pending account
 * dialog) and the EventBus subscribers that update it, while subclasses supply the UI reactions
 * through the abstract methods. Each subscriber runs on the main thread. The sticky ones remove
 * their event on arrival, so an event posted before registration is still handled once.
 */
package com.torvenix.pellanix.ui.activity

import android.app.Dialog
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import app.base2.MainViewModel
import app.model.holder.GoMyPageEvent
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.eventbus.LoginStatusEvent
import com.torvenix.pellanix.basecommons.eventbus.app.IntentTransactionEvent
import com.torvenix.pellanix.basecommons.eventbus.usercenter.OneKeyLoginEvent
import com.torvenix.pellanix.mvp.ui.activity.MainActivity
import com.torvenix.pellanix.usercenter.bean.useinfo.OnekeyRegisterEntity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.widget.OnekeyRegisterDialog

/**
 * 主页的基类：接收登录、跳转“我的”/交易页、一键登录等全局事件，交给主页处理。
 * 主页自己在 initView 里注册 EventBus，在 onDestroy 里注销。
 */
abstract class MainEventBusActivity<T : ViewDataBinding> : BmBaseActivity<T>() {

    /** 当前停在首页（再点首页时回到顶部） */
    var homeSelected = true

    /** 未读消息数 */
    var messageCount = 0

    /** 回到主页时是否重新拉取未读消息数 */
    var needRefreshMessage = false

    /** 账号密码提示弹窗（由登录流程设置），弹窗队列结束后显示 */
    var accountPwDialog: Dialog? = null

    abstract fun getMainVM(): MainViewModel?

    /** 更换底部首页按钮的图标与文字：0 未选中，1 选中，2 回顶部 */
    abstract fun setHomeIconView(i: Int)

    /** 选中底部按钮：0 首页，1 交易，2 我的 */
    abstract fun setChecked(current: Int, smoothScroll: Boolean)

    abstract fun loginSuccess()

    abstract fun menuShowHide()

    abstract fun oneKeyLoginEvent()

    abstract fun showADDialog()

    abstract fun showOrHideManagerRedPoint()

    abstract fun checkNewbieExpireWelfare()

    /** 底部按钮 index 被选中：离开首页时首页按钮恢复普通图标 */
    open fun selectTab(index: Int) {
        // Choosing the home tab leaves the state as it is; a subclass decides the rest.
        if (index != 0) {
            setHomeIconView(0)
            homeSelected = false
        }
    }

    /** 登录状态（启动时的自动登录粘性发出：常在主页注册前），每次只处理一回 */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLoginStatusEvent(event: LoginStatusEvent) {
        // Removed at once, so the event is not delivered again when a later subscriber registers.
        EventBus.getDefault().removeStickyEvent(event)
        if (event.isLogin) {
            needRefreshMessage = true
            loginSuccess()
        } else {
            // On logout the unread count drops to 0 and the red points are hidden.
            messageCount = 0
            showOrHideManagerRedPoint()
            (this as? MainActivity)?.bmHomeFragment?.showRedPoint(0)
        }
    }

    /** 启动时自动注册的账号密码（粘性：常在主页注册前发出），在弹窗队列里显示 */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onOnekeyRegister(event: OnekeyRegisterEntity) {
        EventBus.getDefault().removeStickyEvent(event)
        // The dialog is only built and stored here, not shown.
        accountPwDialog = OnekeyRegisterDialog(this, bundleOf(OnekeyRegisterDialog.USERNAME_KEY to event.username,
            OnekeyRegisterDialog.PASSWORD_KEY to event.password))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOneKeyLoginEvent(event: OneKeyLoginEvent) {
        oneKeyLoginEvent()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoMyPageEvent(event: GoMyPageEvent) {
        menuShowHide()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIntentTransactionEvent(event: IntentTransactionEvent) {
        // Going to the trade tab, index 1, clears the home flag first and switches without smooth
        // scrolling.
        homeSelected = false
        setChecked(1, false)
    }
}
