/*
 * Shows the gift bag bought under one order. The order number is read from the intent, the gift
 * bag is requested through the view model, and the result is shown as gift details, a fail panel,
 * or a LoadSir empty or error state. The view model's receiveLD feeds getDalviVelGiftBag and
 * failLD feeds onStatusChanged, and both first reset contentLayout and the fail panel to their
 * default visibility. When the gift bag carries app info, a download button is bound to a list app
 * info built from it. The base observer activity's progress, exception and delete callbacks then
 * refresh that button, and EventBus events refresh the action bar's download status.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.DalviVelGiftBagEntity
import app.ui.binding.ActivityDalviVelBoughtBinding
import app.dalvivel.DalviVelBoughtVM
import com.torvenix.pellanix.basecommons.base.interfaces.NoDoubleClickListener
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import noop.NoOpHelper
import permission.AllFilesAccessUtils
import app.util.ArouterUtils
import app.ui.util.RequestParams
import app.util.ToastHelper
import app.dialog.DialogHelper
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import app.ui.callback.EmptyCallback
import app.ui.callback.ErrorCallback
import app.ui.callback.LoadingCallback
import app.event.DownloadStatusEvent
import com.torvenix.pellanix.forum.event.NotifyAppDeleteEvent
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import app.download.okhttp.NetworkUtils
import com.torvenix.downframework.android.interfaces.NotifyAppStartDownEvent
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import app.download.util.AppInstallChecker
import app.download.util.AppLauncher
import app.download.util.AppStatusHelper
import app.download.util.DownloadTaskHelper
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DalviVelBoughtActivity : BaseObserverFragmentActivity<ActivityDalviVelBoughtBinding>() {
    
    /**
     * Filled from the "bmbOrderNo" extra in initView. While it is null or empty, request sends
     * only the common params.
     */
    private var mBmbOrderNo: String ? = null
    
    /**
     * Registered on contentLayout in initView, so it exists before any LiveData result can switch
     * it to success, empty or error.
     */
    private var loadService: LoadService<*>? = null
    
    private var dalviVelBoughtVM: DalviVelBoughtVM? = null
    
    
    override fun initViewModel() {
        super.initViewModel()
        dalviVelBoughtVM = getActivityViewModel(DalviVelBoughtVM::class.java)
    }
    
    override fun getLayoutId(): Int? {
        return R.layout.activity_one_yuan_bought
    }
    
    override fun initView() {
        getBinding()?.actionBar?.setTitle(getString(R.string.page_one_bought),R.color.black_000000)
        getBinding()?.actionBar?.setBackBtnResource(R.drawable.back_black)
        getBinding()?.actionBar?.backBtn?.setOnClickListener { onBackClick(it) }
        getBinding()?.actionBar?.setRightBtnResource(R.drawable.ic_download_black, true)
        getBinding()?.actionBar?.rightBtn?.setOnClickListener { onDownloadClick(it) }
        // Sets the action bar's download icon state once at start; later delete and start-download
        // events repeat this.
        initDownStatus()
        // The gift panel is shown with no tip and no background, padded by 2 pixels top and
        // bottom.
        getBinding()?.giftBinding?.giftTip?.visibility=View.GONE
        getBinding()?.giftBinding?.container?.visibility= View.VISIBLE
        getBinding()?.giftBinding?.container?.background=null
        getBinding()?.giftBinding?.container?.setPadding(0, 2, 0, 2)
        if (intent!=null){
            mBmbOrderNo=intent?.getStringExtra("bmbOrderNo")
        }
        // The retry handler runs from the empty or error state: it shows loading again and repeats
        // the same request.
        loadService = LoadSir.getDefault().register(
            getBinding()?.contentLayout
        ) { v -> onRetryClick(v) }
        // Loading stays visible until one of the two observers in observe reacts.
        loadService?.showCallback(LoadingCallback::class.java)
    }
    
    override fun observe() {
        super.observe()
        dalviVelBoughtVM?.receiveLD?.observe(this) {
            getDalviVelGiftBag(it)
        }
        dalviVelBoughtVM?.failLD?.observe(this) {
            onStatusChanged(it)
        }
    }
    
    override fun loadData() {
        request()
    }
    
    private fun request() {
        val params = RequestParams.commonParams(this)
        // TextUtils.isEmpty is true for both null and "", so the key is added only for a non-empty
        // order number; the ?: "" exists only to satisfy the non-null map type.
        if (!TextUtils.isEmpty(mBmbOrderNo)) {
            params["bmbOrderNo"] = mBmbOrderNo ?: ""
        }
        dalviVelBoughtVM?.getDalviVelGiftBag(params)
    }
    
    fun onBackClick(view: View) {
        finish()
    }
    
    private fun onDownloadClick(view: View) {
        startActivity(Intent(this, DownloadManagerActivity::class.java))
    }
    
    private fun onRetryClick(v: View) {
        loadService?.showCallback(LoadingCallback::class.java)
        request()
    }
    
    private fun initDownStatus() {
        AppStatusHelper.updateDownloadStatus(getBinding()?.actionBar)
    }
    
    /**
     * Non-AppInfo objects skip the button and go straight to the base result, which is returned
     * unchanged.
     */
    override fun updateProgress(obj: Any?): Int {
        if (obj is AppInfo) {
            val appInfo = obj
            getBinding()?.downloadBtn?.let {
                it.updateProgress(appInfo.progress)
                it.updateStatus(appInfo)
            }
        }
        return super.updateProgress(obj)
    }
    /**
     * Runs after the base handling and repaints the button with the progress and status it now
     * holds.
     */
    override fun handleExcption(obj: Any?) {
        super.handleExcption(obj)
        if (obj is AppInfo) {
            val appInfo = obj
            getBinding()?.downloadBtn?.let {
                it.updateProgress(appInfo.progress)
                it.updateStatus(appInfo)
            }
        }
    }
    
    /**
     * A deleted app's status is pushed to the button, and the action bar icon is recomputed.
     */
    override fun handleAppDelete(obj: Any?) {
        super.handleAppDelete(obj)
        if (obj is AppInfo) {
            getBinding()?.downloadBtn?.updateStatus(obj)
        }
        initDownStatus()
    }
    
    /**
     * Get the page title
     */
    override fun getClassName(): String? {
        return getString(R.string.page_one_bought)
    }
    
    /**
     * With no threadMode, EventBus delivers this on the posting thread, unlike the main-thread
     * handler below.
     */
    @Subscribe
    override fun onEvent(event: NotifyAppDeleteEvent?) {
        initDownStatus()
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NotifyAppStartDownEvent?) {
        initDownStatus()
    }
    
    /**
     * Example: for 22501040, showSuccess clears the LoadSir overlay, content is hidden, and the
     * fail panel's text opens the coin center. Any other value, null included, shows the empty
     * state when connected and the error state when offline; both offer retry.
     */
    private fun onStatusChanged(integer: Int?) {
        getBinding()?.contentLayout?.visibility=View.VISIBLE
        getBinding()?.failBinding?.root?.visibility=View.GONE
        when (integer) {
            22501040 -> {
                loadService?.showSuccess()
                getBinding()?.contentLayout?.visibility=View.GONE
                getBinding()?.failBinding?.root?.visibility=View.VISIBLE
                getBinding()?.failBinding?.failText?.setOnClickListener { openCoinCenter(it) }
            }
            else -> if (NetworkUtils.isConnected()) {
                loadService?.showCallback(EmptyCallback::class.java)
            } else {
                loadService?.showCallback(ErrorCallback::class.java)
            }
        }
    }
    
    private fun openCoinCenter(view: View) {
        ArouterUtils.navigateTo("/userCenter/MyEightGateCoinActivity")
    }
    
    /**
     * For a null entity only the visibility reset happens, so the LoadSir state already showing,
     * loading at first, stays.
     */
    private fun getDalviVelGiftBag(entity: DalviVelGiftBagEntity?) {
        getBinding()?.contentLayout?.visibility=View.VISIBLE
        getBinding()?.failBinding?.root?.visibility=View.GONE
        if (entity != null) {
            loadService?.showSuccess()
            val appInfo = entity.appInfo
            // Without app info the gift texts are still filled in, but the app view and download
            // button stay unbound.
            if (appInfo != null) {
                getBinding()?.appInfoView?.setAppInfo(appInfo)
                getBinding()?.downloadBtn?.let { initDownloadButton(it, appInfo) }
            }
            getBinding()?.giftBinding?.giftCode?.text = entity.name
            getBinding()?.giftBinding?.giftStatus?.text = entity.introduction
            // The end time follows a fixed label; String.format prints a null value as "null".
            getBinding()?.giftBinding?.giftValue?.text =java.lang.String.format("截止：%s", entity.validEndTimeStr)
            getBinding()?.remarkText?.text = entity.remark
            getBinding()?.giftBinding?.giftDesc?.text = java.lang.String.format("礼包码：%s", entity.cdk)
            // Each bind replaces this listener, so a click copies the cdk of the latest entity.
            getBinding()?.giftBinding?.giftTime?.setOnClickListener {
                copyGiftCode(entity, it)
            }
        }
    }
    
    /**
     * Puts the cdk on the clipboard as plain text labelled "text", then shows a titled dialog with
     * the remark, or an empty message if it is null, and a single confirm button.
     */
    private fun copyGiftCode(entity: DalviVelGiftBagEntity, view: View) {
        val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("text", entity.cdk)
        cm.setPrimaryClip(clipData)
        DialogHelper.instance.showTitled(
            this,
            getString(R.string.gift_code_copy_success),
            entity.remark ?: "",
            "确定", null
        ).show()
    }
    
    /**
     * Returns early when app or androidPackage is null, leaving the button unbound. Otherwise the
     * app and detail fields are copied into a DownloadInfo, with null numbers becoming 0. It is
     * then converted to the list app info that the button and the click handler share.
     */
    private fun initDownloadButton(downloadBtn: BmDetailProgressNewButton, appInfo: AppInfoEntity) {
        if (appInfo.app == null || appInfo.androidPackage == null) return
        val downloadInfo = DownloadInfo()
        downloadInfo.listInfo = appInfo.androidPackage
        downloadInfo.appName = appInfo.app?.name
        downloadInfo.masterName = appInfo.app?.masterName
        downloadInfo.nameSuffix = appInfo.app?.nameSuffix
        downloadInfo.icon = appInfo.app?.icon
        downloadInfo.startMode = appInfo.app?.startMode ?: 0
        downloadInfo.categoryId = appInfo.app?.categoryId ?: 0
        downloadInfo.antiAddictionGameFlag = appInfo.app?.antiAddictionGameFlag ?: 0
        downloadInfo.secondPlay = appInfo.app?.supportSecondPlay ?: 0
        downloadInfo.needNetwork = appInfo.appDetail?.needNetwork ?: 0
        downloadInfo.overseasGame = appInfo.appDetail?.needGoogleFramework ?: 0
        downloadInfo.frameworkSign = appInfo.appDetail?.frameworkSign ?: 0
        downloadInfo.gameAgeAppropriate = appInfo.app?.ageRating ?: 0
        val listAppInfo = DownloadTaskHelper.toListAppInfo(downloadInfo)
        // The NoOpHelper flag for this package is passed along with the list app info.
        AppLauncher.launch(this, listAppInfo, NoOpHelper.instance.isEnabled(listAppInfo.apppackagename))
        // Paints the current progress and status once; later changes arrive through updateProgress
        // and the other callbacks.
        downloadBtn.updateProgress(listAppInfo.progress)
        downloadBtn.updateStatus(listAppInfo)
        downloadBtn.setOnButtonListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Only for appstatus 2: if the package is neither installed nor NoOp-enabled, the
                // user is told, appstatus is reset to 0 and a DownloadStatusEvent is posted so
                // listeners refresh. The click then ends without downloading.
                if (listAppInfo.appstatus == 2) {
                    val installed = AppInstallChecker.isInstalled(this@DalviVelBoughtActivity, listAppInfo.apppackagename)
                    val noOpEnabled = NoOpHelper.instance.isEnabled(listAppInfo.apppackagename)
                    // The app was removed: reset its status and notify listeners
                    if (!installed && !noOpEnabled) {
                        ToastHelper.showToast(this@DalviVelBoughtActivity, "发现您已经卸载该应用，请重新安装")
                        listAppInfo.appstatus = 0
                        EventBus.getDefault().post(DownloadStatusEvent(listAppInfo))
                        return
                    }
                }
                // Reporting and starting the download happen only inside the first callback, with
                // the app's jumpUrl; null is passed as the other callback.
                AllFilesAccessUtils.instance.requestAllFilesAccess(this@DalviVelBoughtActivity, {
                    DownloadTaskHelper.reportAndStartDownload(this@DalviVelBoughtActivity, listAppInfo, downloadBtn, appInfo.jumpUrl)
                }, null)
            }
        })
    }
    
}
