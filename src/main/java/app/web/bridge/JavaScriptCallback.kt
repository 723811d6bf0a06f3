/*
 * Lets web page scripts drive the native app: each method marked JavascriptInterface is called
 * from the WebView's bridge thread, not the UI thread, and works through the IJavaScriptContext
 * given to the constructor. Calls either route to native screens by ArouterUtils path or explicit
 * Intent, post view changes (action bar, WebView stack, refresh layout) back onto the UI thread
 * with runOnUiThread, read and write key-value stores, or return device identifiers and signed
 * request headers as strings. State is shared through the context (openWebViewPool, container,
 * actionBar, loadService), through AppConfig.h5StorageMap and through ConfigUtils keys prefixed
 * with "h5_". Most methods that need an Activity return without effect when context.activity is
 * null.
 */
package app.web.bridge

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.JavascriptInterface
import android.widget.ImageView
import com.torvenix.pellanix.basecommons.eventbus.app.IntentTransactionEvent
import com.torvenix.pellanix.basecommons.eventbus.braroria.VideoFragmentBus
import com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.pellanix.webmodule.R
import com.torvenix.pellanix.webmodule.bean.ActivityShareInfo
import com.torvenix.downframework.data.entity.AppInfo
import app.util.PackageInfoUtils as AppInfo2
import app.util.ArouterUtils
import app.util.ConfigUtils
import app.util.DeviceInfoUtil
import app.util.DeviceUtil
import app.util.ImageViewerLoader
import app.util.PageJumpRouter
import app.util.QqHelper
import app.util.ShortcutCreator
import app.util.SignUtils
import app.util.ToastHelper
import app.util.UpgradeVipDialog
import app.util.VipDayHandle
import app.download.okhttp.CacheManager
import app.download.okhttp.CommonUtils
import app.download.okhttp.ShareDialogHelper
import app.download.okhttp.UserInfoCache
import app.download.okhttp.SystemUserCache
import app.core.base.config.AppConfig
import meta.MetaValues as SecretConfig
import app.ui.util.AndroidIdUtils
import app.ui.util.ScreenUtils
import app.dialog.DialogHelper
import app.base.vm.BaseApplication
import app.download.util.AppInstallChecker
import app.download.util.DownloadPaths
import app.download.util.DownloadTaskHelper
import com.torvenix.downframework.cache.AppInfoCache as AppIdValidator
import app.ui.callback.ErrorCallback
import app.ui.callback.LoadingCallback
import app.ui.callback.NoNetworkCallback
import noop.NoOpHelper
import permission.AllFilesAccessUtils
import org.greenrobot.eventbus.EventBus
import braroria.api.BraroRiaApi
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

/**
 * Holds no page state of its own apart from currentTime; every exposed method is a thin adapter
 * onto context, routes, caches or utility singletons.
 */
class JavaScriptCallback(private val context: IJavaScriptContext) {

    /**
     * Unix time in seconds, overwritten on each h5Parameter call so that the signed map,
     * AccessSign and the returned JSON all use one value; it keeps the last value afterwards.
     */
    var currentTime: Long = 0

    @JavascriptInterface
    fun getIMEI(): String {
        // Passes the current activity, which may be null, straight to DeviceUtil.helper.
        return DeviceUtil.helper.getImei(context.activity)
    }

    @JavascriptInterface
    fun appDownload(downloadUrl: String?, appName: String?, icon: String?, appId: Long, packageName: String?, versionCode: String?) {
        // versionCode arrives as a string from the page; it stays 0 when null, and parseIntOr gets
        // 0 as its fallback, so "12" gives 12.
        var version = 0
        if (versionCode != null) {
            version = CommonUtils.parseIntOr(versionCode, 0)
        }
        var mAppInfo: AppInfo
        // A cached AppInfo for this appId takes precedence and the page's arguments are then
        // ignored; the !! relies on contains and getAppInfo agreeing for the same id.
        if (AppIdValidator.contains(appId)) {
            mAppInfo = AppIdValidator.getAppInfo(appId)!!
        } else {
            mAppInfo = AppInfo()
            mAppInfo.downloadUrl = downloadUrl
            mAppInfo.appname = appName
            // The saved file name comes from buildSafeFileName(appName, appId) under
            // DownloadPaths.SAVE_PATH, with ".apk" appended.
            mAppInfo.apksavedpath = DownloadPaths.SAVE_PATH + DownloadTaskHelper.buildSafeFileName(appName, appId) + ".apk"
            mAppInfo.icon = icon
            mAppInfo.appid = appId
            mAppInfo.apppackagename = packageName
            mAppInfo.versioncode = version
        }
        val activity = context.activity
        if (activity != null) {
            // The download starts only inside the granted callback of requestAllFilesAccess; null
            // is passed as the other callback, and nothing happens when there is no activity.
            AllFilesAccessUtils.instance.requestAllFilesAccess(activity, {
                DownloadTaskHelper.startDownloadWithTrack(activity, mAppInfo, false)
            }, null)
        }
    }

    @JavascriptInterface
    fun goGiftDetailsActivity(appId: String, giftBagId: String, mH5WebFlag: Boolean) {
        // Bundle keys must match what the routed screen reads; the route is a plain string, so a
        // mismatch only shows at run time.
        val bundle = Bundle()
        bundle.putString("appId", appId)
        bundle.putString("giftBagId", giftBagId)
        bundle.putBoolean("mH5WebFlag", mH5WebFlag)
        ArouterUtils.navigator.navigateWithBundle(bundle, "/appCenter/GiftDetailsActivity")
    }

    @JavascriptInterface
    fun goThreeLevelClassificationActivity(title: String?, code: String?, id: String?) {
        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putString("code", code)
        bundle.putString("id", id)
        ArouterUtils.navigator.navigateWithBundle(bundle, "/appCenter/ThreeLevelClassificationActivity")
    }

    @JavascriptInterface
    fun goPostCommentActivity(appId: Int) {
        val bundle = Bundle()
        // isWebView is always true so the comment screen can tell it was opened from a page.
        bundle.putInt("appId", appId)
        bundle.putBoolean("isWebView", true)
        ArouterUtils.navigator.navigateWithBundle(bundle, "/appCenter/PostCommentActivity")
    }

    @JavascriptInterface
    fun goBmMoreActivity(title: String?, manageDataId: Int) {
        val bundle = Bundle()
        bundle.putString("title", title)
        // The page's manageDataId is stored under the key "manage_dataid".
        bundle.putInt("manage_dataid", manageDataId)
        ArouterUtils.navigator.navigateWithBundle(bundle, "/appCenter/BmMoreActivity")
    }

    @JavascriptInterface
    fun goLeadingTheWayActivity() {
        ArouterUtils.navigator.navigateTo("/userCenter/LeadingTheWayActivity")
    }

    @JavascriptInterface
    fun goDownloadManagerDownloadApp(downloadUrl: String?, appName: String?, icon: String?, appId: Long, packageName: String?, versionCode: String?, isCheckNetwork: Boolean) {
        // The Intent is built even with a null activity, and startActivity is then skipped by the
        // safe call; isWebViewDownload is always true for this entry point.
        val intent = Intent(context.activity, DownloadManagerActivity::class.java)
        intent.putExtra("downloadUrl", downloadUrl)
        intent.putExtra("appName", appName)
        intent.putExtra("icon", icon)
        intent.putExtra("appId", appId)
        intent.putExtra("packageName", packageName)
        intent.putExtra("versionCode", versionCode)
        intent.putExtra("isCheckNetwork", isCheckNetwork)
        intent.putExtra("isWebViewDownload", true)
        context.activity?.startActivity(intent)
    }

    @JavascriptInterface
    fun goAppDetailCurrentItem(appId: Int, code: String?) {
        val bundle = Bundle()
        // appId is stored as a String, as in goToDetailActivity, which routes to the same detail
        // screen.
        bundle.putString("appId", appId.toString())
        bundle.putString("code", code)
        ArouterUtils.navigator.navigateWithBundle(bundle, "/appCenter/BmAppDetailActivity")
    }

    @JavascriptInterface
    fun correctAnswer() {
        // A context type of "vow" opens the vow screen; any other type posts VideoFragmentBus(2)
        // before opening video release. context.refresh runs after either branch.
        if (context.type.equals("vow")) {
            val bundle = Bundle()
            ArouterUtils.navigator.navigateWithBundle(bundle, "/forum/BmVowActivity")
        } else {
            EventBus.getDefault().post(VideoFragmentBus(2))
            ArouterUtils.navigator.navigateTo("/braroRia/VideoReleaseActivity")
        }
        context.refresh()
    }

    @JavascriptInterface
    fun createesktopApp(gameName: String?, gameIcon: String?, appId: String?) {
        val activity = context.activity ?: return
        // Each null argument becomes "" before it reaches ShortcutCreator, and the current page
        // URL from getWebUrl is passed along with them.
        ShortcutCreator.instance.createShortcut(activity, appId ?: "", gameIcon ?: "", gameName ?: "", context.getWebUrl() ?: "")
    }

    @JavascriptInterface
    fun examPass() {
        val activity = context.activity ?: return
        // The "vow" branch only records a local flag keyed by the current user id, e.g.
        // "vow_is_exam42" for user 42; the other branch records "is_exam" plus the id only after
        // the server call succeeds.
        if (context.type == "vow") {
            CacheManager.getInstance(activity).put("vow_is_exam" + UserInfoCache.CachedIdentifiers.getCurrentUser()?.id, "1")
        } else {
            // the pass is the server's too (video/is_exam)
            BraroRiaApi.getInstance().passTheExam(HashMap<String, Any>(braroria.player.RequestParams.authParams(activity)))
                .subscribeOn(Schedulers.io()).subscribe({
                    // The call runs on the io scheduler; the flag is cached only when state is
                    // "1", and the empty error consumer leaves the cache unchanged on failure.
                    if (it.state == "1") {
                        CacheManager.getInstance(activity).put("is_exam" + UserInfoCache.CachedIdentifiers.getCurrentUser()?.id, "1")
                    }
                }, {})
        }
    }

    @JavascriptInterface
    fun closeBmWebViewActivity() {
        // Same as giveUp: the page only asks the context to refresh.
        context.refresh()
    }

    @JavascriptInterface
    fun giveUp() {
        context.refresh()
    }

    @JavascriptInterface
    fun closeCurrentWindow() {
        val activity = context.activity ?: return
        // Closing the window changes views, so it is moved onto the UI thread.
        activity.runOnUiThread {
            context.closeCurrentWindow()
        }
    }

    @JavascriptInterface
    fun checkBigImage(index: Int = 0, imageUrlList: String?) {
        // imageUrlList is comma-separated, so "a.jpg,b.jpg" gives two images; a null list returns
        // here. The default index only applies to Kotlin callers.
        val dataLIst = imageUrlList?.split(",")
        if (dataLIst.isNullOrEmpty()) return
        val activity = context.activity ?: return
        val baseImageView = ImageView(activity)
        // A new, unattached ImageView serves as the viewer's source view, and the page-change
        // callback points the viewer back at that same view.
        DialogHelper.instance.showImageViewer(activity, baseImageView, index, dataLIst,
                { view, page -> view.updateSrcView(baseImageView) }, ImageViewerLoader()
        ).show()
    }

    @JavascriptInterface
    fun goToRealNameActivity(moduleCode: String?, authenticationType: Int) {
        val bundle = Bundle()
        bundle.putString("moduleCode", moduleCode)
        bundle.putInt("authentication_type", authenticationType)
        context.activity?.let {
            // Started for a result with REQUEST_CODE_REAL_NAME so the hosting activity can
            // recognise the result; no activity means no navigation.
            ArouterUtils.navigator.navigateActivityForResult(it, bundle, REQUEST_CODE_REAL_NAME, "/userCenter/RealNameActivity")
        }
    }

    @JavascriptInterface
    fun goToRealNameActivity() {
        val bundle = Bundle()
        // This no-argument overload fixes moduleCode to "exchange_real_name_type" and
        // authentication_type to 1.
        bundle.putString("moduleCode", "exchange_real_name_type")
        bundle.putInt("authentication_type", 1)
        context.activity?.let {
            ArouterUtils.navigator.navigateActivityForResult(it, bundle, REQUEST_CODE_REAL_NAME, "/userCenter/RealNameActivity")
        }
    }

    @JavascriptInterface
    fun goCommodityDetailsActivity(goodsId: String?) {
        val bundle = Bundle()
        bundle.putString("id", goodsId)
        ArouterUtils.navigator.navigateWithBundle(bundle, "/transaction/CommodityDetailsActivity")
    }

    @JavascriptInterface
    fun goTransactionDetailsActivity(id: String?, status: String?, orderNo: String?) {
        val bundle = Bundle()
        bundle.putString("id", id)
        bundle.putString("status", status)
        bundle.putString("orderNo", orderNo)
        // transactionIn is always true for calls from the page.
        bundle.putBoolean("transactionIn", true)
        ArouterUtils.navigator.navigateWithBundle(bundle, "/transaction/TransactionDetailsActivity")
    }

    @JavascriptInterface
    fun goBmTransactionFragment() {
        // refresh runs before the activity check, so it happens even when there is no activity;
        // the event is then posted from the UI thread, so subscribers that run on the posting
        // thread run there.
        context.refresh()
        val activity = context.activity ?: return
        activity.runOnUiThread {
            EventBus.getDefault().post(IntentTransactionEvent())
        }
    }

    @JavascriptInterface
    fun goToDetailActivity(appId: Int, packageName: String?, name: String?, downloadUrl: String?) {
        val bundle = Bundle()
        // Only appId is forwarded; the other arguments do not reach the detail screen.
        bundle.putString("appId", appId.toString())
        ArouterUtils.navigator.navigateWithBundle(bundle, "/appCenter/BmAppDetailActivity")
    }

    @JavascriptInterface
    fun goToRebateActivity() {
        ArouterUtils.navigator.navigateTo("/userCenter/RebateActivity")
    }

    @JavascriptInterface
    fun goToRebateActivity(index: Int, currentItem: Int) {
        val bundle = Bundle()
        // index is stored as a String under "indicatorIndex"; currentItem is not put into the
        // bundle.
        bundle.putString("indicatorIndex", index.toString())
        ArouterUtils.navigator.navigateWithBundle(bundle, "/userCenter/RebateActivity")
    }

    @JavascriptInterface
    fun goToBmVoucherAcquisitionActivity(appId: String?, taurusGameId: String?) {
        val bundle = Bundle()
        bundle.putString("appId", appId)
        bundle.putString("taurusGameId", taurusGameId)
        ArouterUtils.navigator.navigateWithBundle(bundle, "/appCenter/VoucherAcquisitionActivity")
    }

    @JavascriptInterface
    fun goToTopicActivity(topicId: String?) {
        val bundle = Bundle()
        bundle.putString("topicId", topicId)
        ArouterUtils.navigator.navigateWithBundle(bundle, "/forum/TopicActivity")
    }

    @JavascriptInterface
    fun showHead() {
        val activity = context.activity ?: return
        activity.runOnUiThread {
            // When the context has no action bar of its own, the controller's action bar is shown
            // instead.
            if (context.actionBar == null) {
                context.controller?.actionBar?.visibility = View.VISIBLE
            } else {
                context.actionBar?.visibility = View.VISIBLE
            }
        }

    }

    @JavascriptInterface
    fun hideHead() {
        val activity = context.activity ?: return
        activity.runOnUiThread {
            if (context.actionBar == null) {
                // Mirrors showHead, using GONE so the bar takes no layout space.
                context.controller?.actionBar?.visibility = View.GONE
            } else {
                context.actionBar?.visibility = View.GONE
            }
        }
    }

    @JavascriptInterface
    fun setActionBarRightTitle(rightTitle: String?) {
        val activity = context.activity ?: return
        activity.runOnUiThread {
            // A non-empty title is shown and the right button hidden; an empty or null title
            // clears the text but leaves the button's visibility as it was.
            if (!TextUtils.isEmpty(rightTitle)) {
                context.actionBar?.setRightTitle(rightTitle)
                context.actionBar?.rightBtn?.visibility = View.GONE
            } else {
                context.actionBar?.setRightTitle("")
            }
        }
    }

    @JavascriptInterface
    fun setActionBarRightTitleAndUrl(rightTitle: String?, url: String) {
        val activity = context.activity ?: return
        activity.runOnUiThread {
            if (!TextUtils.isEmpty(rightTitle)) {
                context.actionBar?.setRightTitle(rightTitle)
                // The share URL is stored only when the title is non-empty, so an empty title
                // keeps any earlier share URL.
                context.setShareUrl(url)
                context.actionBar?.rightBtn?.visibility = View.GONE
            } else {
                context.actionBar?.setRightTitle("")
            }
        }
    }

    @JavascriptInterface
    fun setActionBarRightGone() {
        val activity = context.activity ?: return
        activity.runOnUiThread {
            context.actionBar?.setRightTitle("")
        }
    }

    @JavascriptInterface
    fun getActivityCode(activityCode: String?) {
        // Returns nothing: the page's code is stored as the share title.
        context.setShareTitle(activityCode)
    }

    @JavascriptInterface
    fun goToBmTaskCenterActivity() {
        ArouterUtils.navigator.navigateTo("/userCenter/EarnBeansCenterActivity")
    }

    @JavascriptInterface
    fun showError() {
        if (context.loadService != null) {
            // These four loading-state methods call loadService directly on the bridge thread,
            // with no runOnUiThread.
            context.loadService?.showCallback(ErrorCallback::class.java);
        }
    }

    @JavascriptInterface
    fun showTimeout() {
        if (context.loadService != null) {
            context.loadService?.showCallback(NoNetworkCallback::class.java);
        }
    }

    @JavascriptInterface
    fun closeLoading() {
        if (context.loadService != null) {
            context.loadService?.showSuccess();
        }
    }

    @JavascriptInterface
    fun showLoading() {
        if (context.loadService != null) {
            context.loadService?.showCallback(LoadingCallback::class.java);
        }
    }

    @JavascriptInterface
    fun addCalendarAlarm(currAppointId: String?, currAppName: String?, currAppDate: String?) {
        // Only hands the appointment id, name and date to the context; no calendar access happens
        // in this class.
        context.setParams(currAppointId, currAppName, currAppDate)
    }

    @JavascriptInterface
    fun cancelCalendarAlarm(currAppointId: String?, currAppName: String?) {
        // Passes the id and name to context.setParam, with no date, to cancel the alarm.
        context.setParam(currAppointId, currAppName)
    }

    @JavascriptInterface
    fun checkApkInstall(packageName: String?): Boolean {
        // False for a null or empty name; otherwise true if the package is installed or NoOpHelper
        // reports it enabled.
        return !TextUtils.isEmpty(packageName) && (AppInstallChecker.isInstalled(context.activity as Context?, packageName) || NoOpHelper.instance.isEnabled(packageName))
    }

    @JavascriptInterface
    fun goBoradDetailActivity(forumId: String?, forumName: String?) {
        val bundle = Bundle()
        bundle.putString("forumId", forumId)
        bundle.putString("forumName", forumName)
        ArouterUtils.navigator.navigateWithBundle(bundle, "/forum/BoradDetailActivity")
    }

    @JavascriptInterface
    fun goBoradDetailActivity(forumId: String?, forumName: String?, currentItem: String?) {
        val bundle = Bundle()
        bundle.putString("forumId", forumId)
        bundle.putString("forumName", forumName)
        bundle.putString("currentItem", currentItem)
        ArouterUtils.navigator.navigateWithBundle(bundle, "/forum/BoradDetailActivity")
    }

    @JavascriptInterface
    fun goToAddDiscussActivity(forumId: String, forumName: String) {
        val bundle = Bundle()
        // isLoadDraft is always false, so the editor starts without a saved draft.
        bundle.putBoolean("isLoadDraft", false)
        bundle.putString("forumId", forumId)
        bundle.putString("forumName", forumName)
        ArouterUtils.navigator.navigateWithBundle(bundle, "/forum/AddDiscussActivity")
    }

    @JavascriptInterface
    fun addQQFriend(qqNum: String?) {
        val activity = context.activity ?: return
        // A null number or a missing activity returns before QqHelper is called.
        if (qqNum == null) return
        QqHelper.addQq(activity, qqNum)
    }

    @JavascriptInterface
    fun goToActivity(clzName: String?) {
        if (clzName == null) return
        val activity = context.activity ?: return
        try {
            // The page names the class to launch. Only ClassNotFoundException is caught;
            // exceptions thrown by startActivity are not handled here.
            val `class` = Class.forName(clzName)
            val intent = Intent()
            intent.setClass(activity, `class`)
            activity.startActivity(intent)

        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun joinQQGroup(key: String?) {
        val activity = context.activity ?: return
        // A null group key returns without calling QqHelper.
        if (key == null) return
        QqHelper.joinGroup(activity, key)
    }

    @JavascriptInterface
    fun cloudFileDown(strCloudArchiveUrl: String?, strLocalArchivePath: String?) {
        val activity = context.activity ?: return
        activity.runOnUiThread {
            // Both paths are passed through unchecked, including null.
            ShareDialogHelper.instance.downloadCloudFile(activity, strCloudArchiveUrl, strLocalArchivePath)
        }
    }

    @JavascriptInterface
    fun getSandBoxEnvironment(): Boolean {
        // Read from the "sandbox_environment" config flag on each call.
        return ConfigUtils.getBoolean("sandbox_environment")

    }

    @JavascriptInterface
    fun getOpenWebViewCount(): Int {
        // Number of WebViews currently held in the context's pool.
        return context.openWebViewPool.size
    }

    @JavascriptInterface
    fun getVAID(): String {
        return DeviceUtil.helper.getVaid()
    }

    @JavascriptInterface
    fun getMacAddress(): String {
        // Uses the application instance as the Context, so no activity is needed.
        return DeviceUtil.helper.getMacAddress(BaseApplication.getInstance())
    }

    @JavascriptInterface
    fun getAAID(): String {
        return DeviceUtil.helper.getAaid()
    }


    @JavascriptInterface
    fun getUUID(): String {
        return DeviceUtil.helper.getUuid(BaseApplication.getInstance())
    }


    @JavascriptInterface
    fun goToBmRechargeActivity() {
        ArouterUtils.navigator.navigateTo("/userCenter/BmRechargeActivity")
    }

    @JavascriptInterface
    fun goToAtEnableVerifyActivity() {
        ArouterUtils.navigator.navigateTo("/userCenter/AtEnableVerifyActivity")
    }

    @JavascriptInterface
    fun goToBmInvitingFriendsActivity() {
        ArouterUtils.navigator.navigateTo("/userCenter/InvitingFriendsActivity")
    }

    @JavascriptInterface
    fun goToMyAssetsActivity() {
        ArouterUtils.navigator.navigateTo("/userCenter/MyAssetsActivity")
    }

    @JavascriptInterface
    fun goToBmShoppingActivity() {
        // Opens the in-app web activity on AppConfig.mallUrl with a fixed title; startActivity is
        // skipped when there is no activity.
        val intent = Intent(context.activity, BmWebViewActivity::class.java)
        intent.putExtra("webUrl", AppConfig.mallUrl)
        intent.putExtra("title", "平台币商城")
        context.activity?.startActivity(intent)
    }


    @JavascriptInterface
    fun launchApp(packageName: String?) {
        if (!TextUtils.isEmpty(packageName)) {
            // A null or empty package name is ignored.
            AppInstallChecker.launchApp(context.activity, packageName)
        }
    }

    /**
     * h5调原生打开沙盒应用或原生
     */
    @JavascriptInterface
    fun launchAppOrSandBox(packageName: String?, boolean: Boolean) {
        // Launches through AppInstallChecker exactly as launchApp does; the second argument is not
        // read.
        if (!TextUtils.isEmpty(packageName)) {
            AppInstallChecker.launchApp(context.activity, packageName)
        }
    }

    @JavascriptInterface
    fun onKeyDown(backShowOrHideImage: Boolean, backPhysic: Boolean, backImage: Boolean) {
        // backImage controls whether the page may go back and backShowOrHideImage sets the loading
        // state; context.isLoading is read after setLoading has run and decides whether
        // pull-to-refresh is enabled.
        context.setCanGoBack(backImage)
        context.setLoading(backShowOrHideImage)
        val activity = context.activity ?: return
        activity.runOnUiThread {
            context.setRefreshEnabled(context.isLoading)
        }
    }

    /**
     * h5跳原生
     */
    @JavascriptInterface
    fun jumpToPage(jumpUrl: String?) {
        // Routing is left to PageJumpRouter; the URL may be null and the activity may be null.
        PageJumpRouter.jumpByUrl(context.activity, jumpUrl, null)
    }


    /**
     * h5调原生打开外部浏览器链接
     */
    @JavascriptInterface
    fun openExternalViewer(url: String?) {
        val activity = context.activity ?: return
        //启动系统默认浏览器
        val openBrowser = Intent()
        openBrowser.action = Intent.ACTION_VIEW
        val content_url = Uri.parse(url)
        openBrowser.data = content_url
        // The chooser opens only if some activity handles ACTION_VIEW for this Uri; otherwise a
        // toast reports a bad link or no browser.
        if (openBrowser.resolveActivity(activity.packageManager) != null) {
            val chooser: Intent = Intent.createChooser(openBrowser, "请选择浏览器")
            openBrowser.resolveActivity(activity.packageManager)
            activity.startActivity(chooser)
        } else {
            ToastHelper.showToast("链接错误或无浏览器")
        }
    }

    /**
     * h5返回或主动调用关闭
     */
    @JavascriptInterface
    fun finishWebView(finishWebView: Boolean) {
        // The flag is passed to context.setFullScreen and nothing else happens here.
        context.setFullScreen(finishWebView)
    }

    /**
     * h5退回到N个页面
     */
    @JavascriptInterface
    fun goBackCount(count: Int) {
        context.activity?.runOnUiThread {
            // childCount is read once, before any view is removed. Example: 3 pages and count 2
            // removes two pages and leaves one; 2 pages and count 2 removes the top page and then
            // finishes the activity; a count larger than the page count finishes it at once; a
            // count of 0 or less does nothing.
            val childCount = context.container?.childCount ?: 0
            if (childCount >= count && childCount > 0) {
                for (index in 0 until count) {
                    // The activity is finished only on the last step and only when the count
                    // equals the starting page count, so the bottom page is closed with the
                    // activity instead of being removed.
                    if (index == count - 1 && childCount == count) {
                        context.activity?.finish()
                    } else {
                        val curWebViewCount = context.container?.childCount ?: 0
                        // The top page is told "appWebViewDestroy" before removal; the pool index
                        // is the live child count minus AppConfig.WEBVIEW_INDEX_OFFSET, so pool
                        // and container sizes must stay in step.
                        JsBridge.instance.callJs(context.openWebViewPool[curWebViewCount - AppConfig.WEBVIEW_INDEX_OFFSET], "appWebViewDestroy")
                        if (context.openWebViewPool.size > AppConfig.WEBVIEW_INDEX_OFFSET) {
                            // The pool entry is removed only while the pool is larger than the
                            // offset.
                            context.openWebViewPool.removeAt(context.openWebViewPool.size - AppConfig.WEBVIEW_INDEX_OFFSET)
                        }
                        val outView = context.container?.getChildAt(curWebViewCount - 1)
                        val mOutAnimation: Animation? = AnimationUtils.loadAnimation(context.activity, R.anim.translate_out_back)
                        mOutAnimation?.fillAfter = true
                        outView?.startAnimation(mOutAnimation)
                        context.container?.removeView(outView)
                    }
                }
            } else if (count > childCount) {
                context.activity?.finish()
            }
        }
    }

    /**
     * h5结束刷新
     */
    @JavascriptInterface
    fun finishRefresh(success: Boolean) {
        // Ends the current pull-to-refresh with the page's success flag; it does nothing without a
        // refresh layout.
        context.refreshLayout?.finishRefresh(success)
    }


    /**
     * h5新开webview
     */
    @JavascriptInterface
    fun isAddWebView(url: String?) {
        if (TextUtils.isEmpty(url)) return
        val activity = context.activity ?: return
        activity.runOnUiThread {
            // url cannot be null here because TextUtils.isEmpty treats null as empty; the flag is
            // false here and true in closeAllWebAndOpenNewWeb.
            context.setUrl(url!!, false)
        }
    }


    /**
     * 新开webview--并关闭当前所有已经打开的h5
     *
     * @param url 打开地址
     */
    @JavascriptInterface
    fun closeAllWebAndOpenNewWeb(url: String?) {
        // Only null is rejected; unlike isAddWebView, an empty string is passed on to setUrl.
        if (url != null) {
            val activity = context.activity ?: return
            activity.runOnUiThread {
                context.setUrl(url, true)
            }
        }
    }

    /**
     * 设置actionBar
     */
    @JavascriptInterface
    fun setActionBarRightTitleAndColor(rightTitle: String?) {
        val activity = context.activity ?: return
        activity.runOnUiThread {
            if (!TextUtils.isEmpty(rightTitle)) {
                // Same visibility rules as setActionBarRightTitle, with the title drawn in
                // R.color.main_color.
                context.actionBar?.setRightTitleWithColor(rightTitle, R.color.main_color)
                context.actionBar?.rightBtn?.visibility = View.GONE
            } else {
                context.actionBar?.setRightTitle("")
            }
        }
    }

    /**
     * h5设置中间标题
     */
    @JavascriptInterface
    fun setActionBarMiddleTitle(title: String?) {
        val activity = context.activity ?: return
        activity.runOnUiThread {
            // The title colour is always R.color.black_000000; a null title is passed through.
            context.actionBar?.setMiddleTitle(title, R.color.black_000000)
        }
    }


    @JavascriptInterface
    fun setActionBarBackgroundColor(color: String?) {
        val activity = context.activity ?: return
        activity.runOnUiThread {
            // The colour string reaches the action bar unparsed, so its format is checked there.
            context.actionBar?.setActionBarBackgroundColor(color)
        }
    }

    /**
     * h5设置渐变的actionBar背景颜色(两个颜色)
     *
     * @param startColor 渐变颜色开始
     * @param endColor 渐变颜色结束
     */
    @JavascriptInterface
    fun setActionBarBackgroundDrawable(startColor: String, endColor: String, type: Int) {
        //设置渐变效果
        val colors = intArrayOf(Color.parseColor(startColor), Color.parseColor(endColor))
        // Color.parseColor throws IllegalArgumentException for an unparseable string, so a bad
        // colour fails before any view changes.
        val gd = GradientDrawable()
        // type 1 gives a top-to-bottom gradient and any other value gives left-to-right.
        if (type == 1) {
            gd.orientation =
                    GradientDrawable.Orientation.TOP_BOTTOM //创建渐变效果  TOP_BOTTOM:上下方向的渐变  LEFT_RIGHT左右
        } else {
            //默认是从左到右的颜色渐变效果
            gd.orientation =
                    GradientDrawable.Orientation.LEFT_RIGHT //创建渐变效果  TOP_BOTTOM:上下方向的渐变  LEFT_RIGHT左右
        }
        gd.colors = colors //设置颜色数组
        // The drawable is built on the bridge thread and only handed to the action bar on the UI
        // thread.
        context.activity?.runOnUiThread {
            context.actionBar?.setParentViewDrawable(gd)
        }
    }


    /**
     * h5设置分享信息
     *
     * @param title   分享标题
     * @param content 分享内容
     * @param url     分享链接
     * @param imgUrl  分享图片
     */
    @JavascriptInterface
    fun setShareInfo(title: String?, content: String?, url: String?, imgUrl: String?) {
        // Share info is dropped unless both title and url are non-empty; content and imgUrl may be
        // null.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(url)) {
            return
        }
        context.setShareInfo(ActivityShareInfo(title, content, url, imgUrl))
    }

    /**
     * h5存储 key value
     */
    @JavascriptInterface
    fun setH5Storage(key: String?, value: String?) {
        if (!TextUtils.isEmpty(key)) {
            // Stored in AppConfig.h5StorageMap rather than in this instance, so the value is
            // visible to every callback in the process but is not written to ConfigUtils.
            AppConfig.h5StorageMap.put(key, value)
        }
    }

    @JavascriptInterface
    fun setH5SpData(key: String?, value: String?) {
        if (!TextUtils.isEmpty(key)) {
            // Persisted through ConfigUtils under the key prefixed with "h5_", e.g. "token"
            // becomes "h5_token"; empty keys are skipped.
            ConfigUtils.putString("h5_$key", value)
        }
    }

    /**
     * H5获取缓存
     */
    @JavascriptInterface
    fun getH5Storage(key: String?): String {
        // A missing key returns "" rather than null.
        return AppConfig.h5StorageMap.get(key) ?: ""
    }

    /**
     * H5获取缓存
     */
    @JavascriptInterface
    fun getH5SpData(key: String?): String {
        // Uses the same "h5_" prefix as setH5SpData; a null key becomes "h5_null" through string
        // templating.
        return ConfigUtils.getString("h5_$key")
    }

    /**
     * h5 清除缓存
     */
    @JavascriptInterface
    fun removeH5StorageByKey(key: String?) {
        AppConfig.h5StorageMap.remove(key)
    }

    /**
     * h5 清除缓存
     */
    @JavascriptInterface
    fun byKeyRemoveH5SpData(key: String?) {
        ConfigUtils.remove("h5_$key")
    }

    /**
     * h5清空所有缓存
     */
    @JavascriptInterface
    fun removeAllStorage() {
        // Clears only the in-memory map; entries stored with setH5SpData stay in ConfigUtils.
        AppConfig.h5StorageMap.clear()
    }

    /**
     *设置状态栏颜色
     */
    @JavascriptInterface
    fun setStatusBarBackgroundColor(color: String) {
        // The colour is parsed before the activity check, so a bad string throws even without an
        // activity; the status bar font is always set to dark.
        val parsedColor = Color.parseColor(color)
        val activity = context.activity ?: return
        activity.runOnUiThread {
            ScreenUtils.setColor(activity, parsedColor, 0)
            ScreenUtils.setStatusBarDarkFont(activity, true)
        }
    }

    /**
     * h5设置旋转屏幕
     */
    @JavascriptInterface
    fun setOrientation(boolean: Boolean) {
        val activity = context.activity ?: return
        // true lets the sensor rotate the screen; false locks it to portrait.
        if (boolean) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        } else {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * h5显示toast
     */
    @JavascriptInterface
    fun showToast(content: String?) {
        ToastHelper.showToast(context.activity, content)
    }

    /**
     *h5显示dialog
     */
    @JavascriptInterface
    fun showTipsDialog(title: String?, content: String?, btnTxt: String?) {
        // The dialog uses the current activity and its only button just dismisses it.
        val builder = AlertDialog.Builder(context.activity)
        builder.setTitle(title)
        builder.setMessage(content)
        builder.setPositiveButton(
            btnTxt
        ) { dialog, id -> dialog.dismiss() }
        val customDialog = builder.create()
        customDialog.show()
    }

    /**
     *h5控制是否可下拉刷新
     */
    @JavascriptInterface
    fun setEnableRefresh(enabled: Boolean) {
        context.refreshLayout?.setEnableRefresh(enabled)
    }

    /**
     * 获取应用名称
     */
    @JavascriptInterface
    fun getAppName(): String {
        // Falls back to the application instance when there is no activity.
        return app.util.AppInfo.getAppName(context.activity ?: BaseApplication.getInstance())
    }


    /**
     * 复制游戏名到剪切板
     */
    @JavascriptInterface
    fun copyGameName(remarkname: String?) {
        if (!TextUtils.isEmpty(remarkname)) {
            // Skipped when the text is empty or when no clipboard can be obtained from the
            // activity; the clip has a null label.
            val cm = context.activity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
            val mClipData = ClipData.newPlainText(null, remarkname)
            cm.setPrimaryClip(mClipData)
        }
    }

    /**
     * 设置联系方式
     */
    @JavascriptInterface
    fun setContactInformation(contact: String?) {
        // Written through SystemUserCache, while getContactInformation reads the current user from
        // UserInfoCache.
        SystemUserCache.companion.putContactInformation(contact)
    }

    /**
     * 获取联系方式
     */
    @JavascriptInterface
    fun getContactInformation(): String? {
        // Null when no user is cached.
        return UserInfoCache.CachedIdentifiers.getCurrentUser()?.contactInformation
    }

    @JavascriptInterface
    fun checkVersionUpdate() {
        val activity = context.activity ?: return
        activity.runOnUiThread {
            // Despite its name, this only asks the context to finish the page, on the UI thread.
            context.finishPage()
        }

    }

    @JavascriptInterface
    fun persisted(): Boolean {
        return context.isPersisted()
    }

    @JavascriptInterface
    fun h5Parameter(uri: String, params: String): String? {
        // params is parsed as a query string: "a=1&b=2" gives {a=1, b=2}; pairs without "=" are
        // skipped, and "k=v=w" keeps only "v".
        val hashMap = HashMap<String, String>()
        if (!TextUtils.isEmpty(params)) {
            val ret = params.split("&")
            for (string in ret) {
                val r = string.split("=")
                if (r.size > 1) {
                    hashMap[r[0]] = r[1]
                }
            }
        }
        currentTime = System.currentTimeMillis() / 1000
        val userInfo = UserInfoCache.CachedIdentifiers.getCurrentUser()
        // userId and time are added after parsing, so they replace any page values with the same
        // names before the map is signed.
        hashMap["userId"] = userInfo?.id.toString()
        hashMap["time"] = currentTime.toString()
        return try {
            // Returning null here leaves the whole method with null when there is no activity.
            val activity = context.activity ?: return null
            // AccessSign is MD5 of (MD5 of a fixed prefix, the access id, uri and time joined by
            // ":") followed by the access secret, so the server needs the same uri and time to
            // check it.
            val content = SignUtils.MD5("bamen" + SecretConfig.getValue("ACCESS_ID") + ":" + uri + ":" + currentTime)
            val sign = SignUtils.MD5(content + SecretConfig.getValue("ACCESS_SECRET"))
            val jsonObject = JSONObject()
            jsonObject.put("AccessId", SecretConfig.getValue("ACCESS_ID"))
            // AppConfig.ACCESS_TOKEN wins when non-empty; otherwise the current user's token is
            // used, or "" when there is none.
            jsonObject.put("AccessToken", if (TextUtils.isEmpty(AppConfig.ACCESS_TOKEN)) UserInfoCache.CachedIdentifiers.getCurrentUser()?.token ?: "" else AppConfig.ACCESS_TOKEN)
            jsonObject.put("AccessSign", sign)
            jsonObject.put("appId", "0")
            jsonObject.put("taurusAppId", SecretConfig.getValue("TAURUS_APP_ID"))
            jsonObject.put("userId", userInfo?.id)
            jsonObject.put("sign", SignUtils.getSign(hashMap))
            jsonObject.put("time", currentTime.toString())
            jsonObject.put("platformId", 1)
            jsonObject.put("platformSource", "2")
            jsonObject.put("productId", 42)
            jsonObject.put("terminal", "android")
            jsonObject.put("statisticsNo", DeviceInfoUtil.getStatisticsNo(context.activity))
            // source is a fixed prefix followed by version name and version code, joined by
            // underscores.
            jsonObject.put("source", "PELLANIX_" + AppInfo2.getVersionName(activity) + "_" + AppInfo2.getVersionCode(activity))
            jsonObject.put("packageName", AppInfo2.getCurrentProcessName(activity))
            jsonObject.put("childUserId", "0")
            jsonObject.toString()
        } catch (e: JSONException) {
            // A JSONException is logged and null is returned to the page.
            e.printStackTrace()
            null
        }
    }


    /***
     * @params uri api地址
     */
    @JavascriptInterface
    fun getUserInfo(uri: String): String? {
        // Uses a local timestamp rather than currentTime, with the same AccessSign scheme as
        // h5Parameter.
        val time = System.currentTimeMillis() / 1000
        val userInfo = UserInfoCache.CachedIdentifiers.getCurrentUser()
        return try {
            val jsonObject = JSONObject()
            jsonObject.put("userId", userInfo?.id)
            jsonObject.put("AccessId", SecretConfig.getValue("ACCESS_ID"))
            // Unlike h5Parameter there is no "" fallback, and org.json drops a key whose value is
            // null, so AccessToken and userId are left out when absent.
            jsonObject.put("AccessToken", if (TextUtils.isEmpty(AppConfig.ACCESS_TOKEN)) UserInfoCache.CachedIdentifiers.getCurrentUser()?.token else AppConfig.ACCESS_TOKEN)
            jsonObject.put("AccessSign", SignUtils.MD5(SignUtils.MD5("bamen" + SecretConfig.getValue("ACCESS_ID") + ":" + uri + ":" + time) + SecretConfig.getValue("ACCESS_SECRET")))
            jsonObject.put("time", time.toString())
            jsonObject.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }

    @JavascriptInterface
    fun getOAID(): String? {
        return DeviceUtil.helper.getOaid()
    }


    @JavascriptInterface
    fun getAndroidID(): String? {
        return AndroidIdUtils.getAndroidId(BaseApplication.getInstance())
    }


    /**
     * H5-获取用户请求头UA
     */
    @JavascriptInterface
    fun getUserAgent(): String {
        return DeviceUtil.helper.getUserAgent()
    }

    @JavascriptInterface
    fun getNoticeId(): Int {
        // Returns context.progress unchanged.
        return context.progress
    }

    @JavascriptInterface
    fun showUpgradeVip(totalRechargeStr: String?, userGrowthValue: String?, growthValue: String?, welfareType: String?) {
        val activity = context.activity ?: return
        activity.runOnUiThread {
            val userInfo = UserInfoCache.CachedIdentifiers.getCurrentUser()
            // Without a logged-in user the dialog is not shown and needLogin is called instead.
            if (userInfo != null && userInfo.loginStatus) {
                val currentUser = UserInfoCache.CachedIdentifiers.getCurrentUser()
                UpgradeVipDialog.Builder(activity)
                        .setTitle(currentUser?.headUrl)
                        .setUserName(currentUser?.nikeName)
                        .setCumulativeRecharge(CommonUtils.INSTANCE.toSpanned(String.format(activity.getString(R.string.cumulative_recharge), totalRechargeStr, userGrowthValue)), userGrowthValue)
                        .setUpgradeInstructions(welfareType, growthValue)
                        .setBuyCardListener { dialog, which ->
                            PageJumpRouter.jumpByUrl(activity, AppConfig.vipIntroUrl, null)
                            // The buy-card button opens AppConfig.vipIntroUrl through
                            // PageJumpRouter, then closes the dialog.
                            dialog?.dismiss()
                        }
                        .setRechargeListener { dialog, which ->
                            dialog?.dismiss()
                            val bundle = Bundle()
                            val vipDayHandle = VipDayHandle()
                            // On an active VIP day the amount sent to recharge is computed by
                            // VipDayHandle from userGrowthValue; otherwise the page's growthValue
                            // is sent unchanged.
                            if (vipDayHandle.isShowVipDay()) {
                                bundle.putString("growthValue", vipDayHandle.getNeedRecharge(userGrowthValue))
                            } else {
                                bundle.putString("growthValue", growthValue)
                            }
                            ArouterUtils.navigator.navigateWithBundle(bundle, "/userCenter/BmRechargeActivity")
                        }
                        .setCancelListener { dialog, which -> dialog.dismiss() }
                        .create().show()
            } else {
                UserInfoCache.CachedIdentifiers.needLogin()
            }
        }
    }

    companion object {
        /**
         * Shared by both goToRealNameActivity overloads; the activity's result handling receives
         * this code.
         */
        const val REQUEST_CODE_REAL_NAME = 1006
    }
}
