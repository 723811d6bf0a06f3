/*
 * Submits an update for an app the user has already shared. It reads the existing share record
 * from the intent and lets the user pick a newer APK. It then uploads the APK, icon and
 * screenshots to OSS through AppShareUploader and posts the update request through
 * UpdateShareAppVM. Upload state lives both in fields and in the local AppShareInfo table, keyed
 * by package name plus current user id, and each step re-reads that row. Upload info from the view
 * model must arrive before any upload, because it supplies buckets and paths and triggers creation
 * of the OSS client. Progress and completion arrive as EventBus events, and a successful result
 * deletes the local row and opens the app detail page.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appsharedetails

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider
import com.pellanix.greendaolib.bean.AppShareInfo
import com.pellanix.greendaolib.db.AppShareInfoDao
import com.pellanix.greendaolib.db.BamenDBManager
import app.core.modules.appcenter.BR
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.ApkListBean
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.AppShareResult
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.FileUpload
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.UploadMessage
import com.torvenix.pellanix.appcenter.data.event.AppIconUpdateEvent
import app.ui.binding.UpdateSharingAppBinding
import app.share.upload.AppShareUploader
import app.appcenter.sharedetails.vm.UpdateShareAppVM
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.UploadInfo
import app.util.AppInfo
import app.util.ArouterUtils
import app.util.ImageLoaderUtils
import app.util.SignUtils
import app.util.ToastHelper
import app.util.clickThrottle
import app.core.base.config.AppConfig
import app.download.okhttp.CommonUtils
import app.download.okhttp.NetworkUtils
import app.download.okhttp.UserInfoCache
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.regex.Pattern

/**
 * 更新分享游戏
 */
@Route(path = "/appCenter/UpdateShareAppActivity")
class UpdateShareAppActivity : BmBaseActivity<UpdateSharingAppBinding>() {

    /**
     * The APK chosen for the update. getApkInfo sets it only after the package matches
     * mPackageName and the version code is higher than versionCode. While it is empty, several
     * lookups fall back to shareInfo's package name.
     */
    private var mApkInfo: ApkListBean? = null
    /**
     * Upload configuration delivered by viewModel.updateInfo, holding the buckets and upload paths
     * for APKs and images. Each upload path checks it for null and does nothing without it.
     */
    private var mContentBean: UploadInfo? = null
    /**
     * Rebuilt by initOSS every time new upload info arrives.
     */
    private var oss: OSSClient? = null
    /**
     * Taken from shareInfo in loadData and forwarded to the APK upload.
     */
    private var appId = 0L
    /**
     * Package name of the existing share; getApkInfo rejects any APK whose package differs.
     */
    private var mPackageName: String? = null
    /**
     * Version code of the existing share, parsed in loadData with 0 as the fallback. A new APK
     * must have a strictly higher code.
     */
    private var versionCode = 0
    private var shareInfo: AppShareInfo? = null
    /**
     * Set when release is pressed before any local row exists for the chosen APK. The updateInfo
     * observer then calls uploadApk once config arrives.
     */
    private var isAppUpload = false
    /**
     * Becomes true when uploadProgress reaches 100 or uploadOver receives status 3. Outside state
     * 4, release refuses to submit while it is false.
     */
    private var isUploadApk = false
    /**
     * Text captured when release is pressed. It is later copied into the row's updateContent
     * before the request is sent.
     */
    private var updateContent: String? = null
    /**
     * Read from the "state" intent extra, -1 when absent. When it is 4, no new APK is required,
     * the edit field is prefilled and requests go to updateUpgradeApp instead of upgradeApp.
     */
    private var mState = 0
    val viewModel: UpdateShareAppVM by viewModels()
    /**
     * Matches characters in the listed surrogate-pair ranges or U+2600–U+27FF. find() is used, so
     * a single such character anywhere rejects the update text.
     */
    var emoJi: Pattern = Pattern.compile(
        "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
        Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE
    )

    /**
     * Local share table. Every query here filters by package name and current user id and calls
     * unique(), so at most one row per pair is expected.
     */
    private val appShareInfoDao: AppShareInfoDao =
        BamenDBManager.getInstance().daoSession.appShareInfoDao


    /**
     * Wires throttled click handlers, each ignoring repeat taps within 1000 ms. loadData calls it
     * after the fields are filled.
     */
    private fun onClick() {
        binding?.textView3?.let {
            // 防抖
            it.clickThrottle(1000L) {
                // Passes the current package, features, introduction and image paths to the edit
                // screen. On return, onActivityResult only relabels the button.
                val intent = Intent(this, EditSharingInfoActivity::class.java)
                if (!ObjectUtils.isEmpty(mApkInfo)) {
                    intent.putExtra("packageName", mApkInfo?.packageName)
                } else {
                    intent.putExtra("packageName", shareInfo?.packageName)
                }
                intent.putExtra("features", shareInfo?.features)
                intent.putExtra("introduction", shareInfo?.introduction)
                // The paths list is cast from shareInfo; it becomes a null extra when shareInfo is
                // null.
                intent.putStringArrayListExtra(
                    "localImgPaths",
                    shareInfo?.localImgPaths as java.util.ArrayList<String?>?
                )
                startActivityForResult(intent, EDIT_REQUEST_CODE)
            }
        }

        // 上传 APK 文件
        binding?.textView5?.let {
            it.clickThrottle(1000L) {
                // getApkInfo handles the ApkListBean events posted on EventBus.
                startActivity(Intent(this, AppListActivity::class.java))
            }
        }

        binding?.frameLayout1?.let {
            it.clickThrottle(1000L) {
                // With no APK chosen this yields the string "null", so the query finds no row and
                // the tap falls through to uploadApk.
                val packageName = mApkInfo?.packageName.toString()
                val appShareInfo = appShareInfoDao.queryBuilder()
                    .where(
                        AppShareInfoDao.Properties.PackageName.eq(packageName),
                        AppShareInfoDao.Properties.UserId.eq(UserInfoCache.getUser()?.id)
                    ).unique()
                // Acts as a toggle. A row with status 1 stops the running upload, and a row with
                // status 3 reopens the list to choose another APK. Otherwise the tap starts the
                // upload, provided config has loaded.
                if (appShareInfo != null && appShareInfo.status == 1) {
                    // 正在上传
                    AppShareUploader.getInstance()?.stopUploadApk(packageName)
                } else if (appShareInfo != null && appShareInfo.status == 3) {
                    startActivity(Intent(this, AppListActivity::class.java))
                } else if (mContentBean != null) {
                    uploadApk()
                }
            }
        }

        binding?.textView6?.let {
            it.clickThrottle(1000L) {
                val bundle = Bundle()
                // Opens the agreement page through ARouter with a url and a title.
                bundle.putString("url", AppConfig.agreementBaseUrl)
                bundle.putString("title", "协议")
                ArouterUtils.navigateWithBundle(bundle, "/webModule/WebViewActivity")
            }
        }

        binding?.actionBar?.rightTitle?.let {
            it.clickThrottle(1000L) action@{
                // Checks run in order: network, emoji, empty text, length, agreement checkbox. The
                // first failure shows a toast and stops.
                if (!NetworkUtils.isNetworkConnected()) {
                    ToastHelper.showToast(this, "网断了，请检查网络")
                    return@action
                }
                updateContent = binding?.editText?.text.toString()
                if (emoJi.matcher(updateContent).find()) {
                    ToastHelper.showResToast(this, R.string.emoji_is_unsupport)
                    return@action
                }
                if (TextUtils.isEmpty(updateContent)) {
                    ToastHelper.showToast(this, "请输入更新内容")
                    return@action
                }
                val length = updateContent?.replace(" ", "")?.length ?: AppConfig.defaultNumber
                // Spaces are stripped before counting, so "abc def gh" counts as 8 characters and
                // is rejected.
                if (length < 10) {
                    ToastHelper.showToast(this, "更新内容不能少于10字")
                    return@action
                }
                if (binding?.checkBox?.isChecked != true) {
                    ToastHelper.showToast(this, "请勾选并同意分享协议")
                    return@action
                }
                var appShareInfo: AppShareInfo?
                if (mState != 4) {
                    if (mApkInfo != null) {
                        appShareInfo = appShareInfoDao.queryBuilder()
                            .where(
                                AppShareInfoDao.Properties.PackageName.eq(mApkInfo?.packageName),
                                AppShareInfoDao.Properties.UserId.eq(UserInfoCache.getUser()?.id)
                            ).unique()
                        if (appShareInfo == null) {
                            // Marks the pending upload so the updateInfo observer can start it.
                            isAppUpload = true
                            ToastHelper.showToast(this, "请添加应用更新包")
                            return@action
                        } else if (!isUploadApk) {
                            ToastHelper.showToast(this, "应用还在上传中，暂时不能发布，请耐心等待")
                            return@action
                        }
                    } else {
                        ToastHelper.showToast(this, "请添加应用更新包")
                        return@action
                    }
                } else {
                    appShareInfo = appShareInfoDao.queryBuilder()
                        .where(
                            AppShareInfoDao.Properties.PackageName.eq(shareInfo?.packageName),
                            AppShareInfoDao.Properties.UserId.eq(UserInfoCache.getUser()?.id)
                        ).unique()
                }
                // Shows the busy overlay; the appShareResult observer hides it again.
                binding?.linearLayout?.visibility = View.VISIBLE
                val customIcon = appShareInfo?.customIcon
                // A custom icon is uploaded first, and getAppIcon, which handles
                // AppIconUpdateEvent, continues with uploadApkScreenshot. Without a custom icon,
                // the screenshot stage starts at once.
                if (!TextUtils.isEmpty(customIcon)) {
                    if (mContentBean != null && oss != null) {
                        AppShareUploader.getInstance()?.uploadImgOss(
                            mContentBean!!.imagesBucket,
                            mContentBean!!.imagesUploadPath,
                            oss!!,
                            customIcon,
                            (if (!ObjectUtils.isEmpty(mApkInfo)) mApkInfo?.packageName else shareInfo?.packageName),
                            this
                        )
                    }
                } else {
                    uploadApkScreenshot()
                }
            }
        }
    }

    /**
     * Builds the object key as apkUploadPath + "/" + MD5(userId + APK name) + ".apk". For path
     * "p", user 42 and name "Game", the key is "p/<md5 of 42Game>.apk", so the same user and name
     * always map to the same key.
     */
    private fun uploadApk() {
        if (mContentBean != null) {
            val apkKey = "${mContentBean?.apkUploadPath}/${
                SignUtils.MD5(
                    StringBuilder().apply {
                        append(UserInfoCache.getUser()?.id)
                        append(mApkInfo?.name)
                    }.toString()
                )
            }.apk"
            // Forwards shareInfo's features, introduction and image paths along with the APK, its
            // key and appId.
            if (oss != null && mApkInfo != null) {
                AppShareUploader.getInstance()?.uploadApk(
                    mContentBean!!.apkBucket,
                    apkKey,
                    oss!!,
                    mApkInfo!!,
                    appId,
                    shareInfo?.features,
                    shareInfo?.introduction,
                    shareInfo?.localImgPaths
                )
            }
            // Re-reads the row after starting the upload. If the row has no uploaded icon yet, the
            // APK's own icon is uploaded as well.
            val appShareInfo = appShareInfoDao.queryBuilder()
                .where(
                    AppShareInfoDao.Properties.PackageName.eq(mApkInfo?.packageName),
                    AppShareInfoDao.Properties.UserId.eq(UserInfoCache.getUser()?.id)
                )
                .unique()
            // 没上传图标，上传图标
            if (appShareInfo != null && TextUtils.isEmpty(appShareInfo.uploadImgIcon)) {
                if (oss != null) {
                    AppShareUploader.getInstance()?.uploadApkIcon(
                        mContentBean!!.imagesBucket,
                        mContentBean!!.imagesUploadPath,
                        oss!!, mApkInfo?.icon, mApkInfo?.packageName
                    )
                }
            }
        }
    }

    // 应用截图
    private fun uploadApkScreenshot() {
        // Splits the row's image paths into ones already uploaded and local files still to upload,
        // then either starts image uploads or submits the request.
        val appShareInfo = appShareInfoDao.queryBuilder()
            .where(
                AppShareInfoDao.Properties.PackageName.eq(if (!ObjectUtils.isEmpty(mApkInfo)) mApkInfo?.packageName else shareInfo?.packageName),
                AppShareInfoDao.Properties.UserId.eq(UserInfoCache.getUser()?.id)
            ).unique()
        val imgPaths = appShareInfo.localImgPaths
        val imgKeys: MutableList<String?> = ArrayList()
        val unUploadImgPaths: MutableList<String>
        if (imgPaths != null && imgPaths.size > 0) {
            unUploadImgPaths = ArrayList()
            unUploadImgPaths.addAll(imgPaths)
            // Works on a copy so the row's own list is untouched. A path containing "share-app"
            // counts as uploaded. For ["share-app/a.jpg", "/sdcard/b.jpg"], imgKeys becomes
            // ["share-app/a.jpg"] and "/sdcard/b.jpg" remains to upload.
            val it = unUploadImgPaths.iterator()
            while (it.hasNext()) {
                val path = it.next()
                if (path.contains("share-app")) {
                    imgKeys.add(path)
                    it.remove()
                }
            }
            if (unUploadImgPaths.size > 0) { //有本地图片需要上传
                AppShareUploader.getInstance()?.clearImgCache()
                if (mContentBean != null && oss != null) {
                    // Clears the uploader's image cache, then starts at index 0 with the first
                    // local path and a fresh FileUpload. The already-uploaded keys are passed
                    // along.
                    AppShareUploader.getInstance()?.uploadOldImgPaths(this, mContentBean!!.imagesBucket, mContentBean!!.imagesUploadPath,
                        oss!!, unUploadImgPaths, unUploadImgPaths[0],
                        imgKeys, 0, FileUpload(), (if (!ObjectUtils.isEmpty(mApkInfo)) mApkInfo?.packageName else shareInfo?.packageName).toString()
                    )
                }
            } else { // 没有可上传的图片，提交更新申请
                // Every image is already remote, so the keys and text are stored on the row and
                // the request is sent. upgradeApp is used unless the state is 4.
                appShareInfo.updateContent = updateContent
                appShareInfo.uploadImgKeys = imgKeys
                if (mState != 4) {
                    viewModel.upgradeApp(appShareInfo)
                } else {
                    viewModel.updateUpgradeApp(appShareInfo)
                }
            }
        } else { // shareInfo中没有应用截图 提交更新申请
            // With no screenshots, only the update text is set before sending the request.
            appShareInfo.updateContent = updateContent
            if (mState != 4) {
                viewModel.upgradeApp(appShareInfo)
            } else {
                viewModel.updateUpgradeApp(appShareInfo)
            }
        }
    }

    /**
     * Back finishes the screen. The right title is the release button handled in onClick.
     */
    private fun initActionBar() {
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        binding?.actionBar?.setMiddleTitle("分享游戏", "#000000")
        binding?.actionBar?.setRightTitle(resources.getString(R.string.release))
    }

    /**
     * Credentials come from the API_DOMAIN upload-info endpoint, queried with the user id and
     * systemModule APP_SHARE. The client uses 15 s connection and socket timeouts, at most 5
     * concurrent requests and 2 retries.
     */
    private fun initOSS() {
        val credentialProvider = OSSAuthCredentialsProvider(
            StringBuilder().apply {
                append(AppConfig.getValue("API_DOMAIN"))
                append("api/public/v1/aliyun/oss/get-upload-info?userId=")
                append(UserInfoCache.getUser()?.id)
                append("&systemModule=APP_SHARE")
            }.toString()
        )
        val conf = ClientConfiguration()
        conf.setConnectionTimeout(15 * 1000)
        conf.setSocketTimeout(15 * 1000)
        conf.setMaxConcurrentRequest(5)
        conf.setMaxErrorRetry(2)
        oss = OSSClient(
            applicationContext,
            app.core.base.config.AppConfig.getValue("OSS_ENDPOINT"),
            credentialProvider,
            conf
        )
    }

    /**
     * Main-thread handler for a chosen APK. With existing versionCode 12, an APK with code 12 is
     * rejected and one with 13 is accepted. An accepted APK replaces the upload prompt with the
     * progress card.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun getApkInfo(apkInfo: ApkListBean?) {
        if (binding != null && apkInfo != null) {
            if (!TextUtils.equals(mPackageName, apkInfo.packageName)) {
                ToastHelper.showToast(this, "包名不一致，请重新上传~")
                return
            } else if (apkInfo.appVersionCode <= versionCode) {
                ToastHelper.showToast(this, "版本号过低，请重新上传~")
                return
            }
            mApkInfo = apkInfo
            binding?.textView5?.visibility = View.GONE
            binding?.frameLayout1?.visibility = View.VISIBLE
            binding?.textView3?.visibility = View.VISIBLE
            binding?.imageView?.setImageDrawable(apkInfo.icon)
            binding?.textView7?.text = apkInfo.name
            binding?.textView11?.text =
                "更新版本：" + apkInfo.appVersion
            // Integer division by 1,048,576: 15,728,640 bytes shows "15M", and anything under 1
            // MiB shows "0M".
            binding?.textView10?.text =
                "更新大小：" + apkInfo.appSize / (1024 * 1024) + "M"
            binding?.textView9?.text =
                "0M" + "/" + apkInfo.appSize / (1024 * 1024) + "M"
            // Uploads at once if config is loaded; otherwise the config is requested again.
            if (mContentBean != null) {
                uploadApk()
            } else {
                viewModel.getUploadInfo("APP_SHARE")
            }
        }
    }

    /**
     * Handles AppIconUpdateEvent after the icon upload by moving on to the screenshot stage. It
     * uses the default thread mode, so it runs on the posting thread.
     */
    @Subscribe
    fun getAppIcon(event: AppIconUpdateEvent?) {
        uploadApkScreenshot()
    }

    override fun getClassName(): String {
        return getString(R.string.bm_app_update_page)
    }

    override fun getDataBindingConfig(): DataBindingConfig? {
        // Binds the view model both as the layout's view model and as the handlerId variable.
        val config = DataBindingConfig(getLayoutId(), viewModel)
        config.addBinding(BR.handlerId, viewModel)
        return config
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only relabels the edit button; any returned data is not read here.
        if (requestCode == EDIT_REQUEST_CODE && data != null) {
            binding?.textView3?.text = "已修改"
        }
    }

    /**
     * Unregisters from EventBus and deletes the local row for the chosen APK's package, or the
     * existing share's package. A later visit therefore starts without stored upload state.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        var appShareInfo: AppShareInfo? = null
        if (!ObjectUtils.isEmpty(mApkInfo)) {
            appShareInfo = appShareInfoDao.queryBuilder()
                .where(
                    AppShareInfoDao.Properties.PackageName.eq(mApkInfo?.packageName),
                    AppShareInfoDao.Properties.UserId.eq(UserInfoCache.getUser()?.id)
                ).unique()
        } else {
            appShareInfo = appShareInfoDao.queryBuilder()
                .where(
                    AppShareInfoDao.Properties.PackageName.eq(shareInfo?.packageName),
                    AppShareInfoDao.Properties.UserId.eq(UserInfoCache.getUser()?.id)
                ).unique()
        }
        if (!ObjectUtils.isEmpty(appShareInfo)) {
            appShareInfoDao.delete(appShareInfo)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_update_sharing_app
    }

    /**
     * Registers for EventBus before anything else and requests upload info right away, so
     * mContentBean is usually set by the time an APK is picked.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        initActionBar()
        viewModel.getUploadInfo("APP_SHARE")
    }

    @SuppressLint("SetTextI18n")
    override fun loadData() {
        // Reads the "shareInfo" serializable extra and fills the fields and header from it.
        // onClick is still wired when the extra is missing.
        binding?.let { binding ->
            intent.extras?.let { bundle ->
                bundle.getSerializable("shareInfo")?.let { serializable ->
                    shareInfo = serializable as AppShareInfo?

                    shareInfo?.let { appShareInfo ->
                        appId = appShareInfo.appId
                        mPackageName = appShareInfo.packageName
                        versionCode = CommonUtils.parseIntOr(appShareInfo.versionCode, 0)

                        val name = appShareInfo.name
                        if (!TextUtils.isEmpty(name)) {
                            binding.textView7.text = name
                        }

                        val uploadImgIcon = appShareInfo.uploadImgIcon
                        if (!TextUtils.isEmpty(uploadImgIcon)) {
                            ImageLoaderUtils
                                .loadUrlDimens(this, uploadImgIcon, binding.imageView, 10, 0)
                        }
                        val version = appShareInfo.version
                        if (!TextUtils.isEmpty(version)) {
                            binding.textView2.text = "当前版本：$version"
                        }
                        val sizeStr = intent.extras?.getString("sizeStr")
                        if (!TextUtils.isEmpty(sizeStr)) {
                            binding.textView1.text = "游戏大小：$sizeStr"
                        }

                        mState = intent.getIntExtra("state", -1)
                        // State 4 shows the edit button, hides frameLayout2 and prefills the
                        // previous update text. It inserts shareInfo into the table when no row
                        // exists for this package and user, so release and uploadApkScreenshot can
                        // find a row.
                        if (mState == 4) {
                            binding.textView3.visibility = View.VISIBLE
                            binding.frameLayout2.visibility = View.GONE
                            binding.editText.setText(appShareInfo.updateContent)
                            val localShareInfo = appShareInfoDao.queryBuilder()
                                .where(
                                    AppShareInfoDao.Properties.PackageName.eq(appShareInfo.packageName),
                                    AppShareInfoDao.Properties.UserId.eq(UserInfoCache.getUser()?.id)
                                ).unique()
                            if (ObjectUtils.isEmpty(localShareInfo)) {
                                appShareInfoDao.insert(shareInfo)
                            }
                        }
                    }
                }
            }
            // Agreement label formatted with the app's name.
            binding.textView6.text = getString(R.string.bm_xieyi, AppInfo.getAppName(this))
        }

        onClick()
    }

    override fun observe() {
        // On success, the local row is deleted and the detail page opens with appId as a string
        // and isShareApp set, then this screen finishes. On failure, the server message is
        // toasted; a null result only hides the overlay.
        viewModel.appShareResult.observe(
            this, Observer { result: AppShareResult? ->
                binding?.linearLayout?.visibility = View.GONE
                if (result != null) {
                    if (result.isRequestSuccess) {
                        val shareInfo = appShareInfoDao.queryBuilder()
                            .where(
                                AppShareInfoDao.Properties.PackageName.eq(result.packageName),
                                AppShareInfoDao.Properties.UserId.eq(UserInfoCache.getUser()?.id)
                            ).unique()
                        if (shareInfo != null) {
                            appShareInfoDao.delete(shareInfo)
                        }
                        val intent = Intent(this, BmAppDetailActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString("appId", result.appId.toString())
                        bundle.putBoolean("isShareApp", true)
                        intent.putExtras(bundle)
                        startActivity(intent)
                        finish()
                    } else {
                        ToastHelper.showToast(this, result.msg)
                    }
                }
            }
        )
        viewModel.updateInfo.observe(
            this, Observer { info: UploadInfo? ->
                if (info != null) {
                    // Each emission replaces the config and rebuilds the client. It resumes a
                    // pending uploadApk if release asked for one earlier.
                    mContentBean = info
                    initOSS()
                    if (isAppUpload) {
                        uploadApk()
                    }
                }
            }
        )
    }

    /**
     * Main-thread completion handler. Status 2 shows the continue label. Status 3 marks the APK as
     * uploaded and submits the request once the row's imgUploadOver is true. Whatever the status,
     * being offline afterwards shows the retry label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun uploadOver(shareInfo: AppShareInfo) {
        when (shareInfo.status) {
            2 -> {
                binding?.textView9?.setText(getString(R.string.uploadcontinue))
            }

            3 -> {
                isUploadApk = true
                binding?.textView9?.setText(R.string.update_app_uploadsuccess)
                binding?.progressBar?.progress = 100
                // Looks up the row by the chosen APK's package, or by the event's package when no
                // APK is chosen.
                val appShareInfo = appShareInfoDao.queryBuilder()
                    .where(
                        AppShareInfoDao.Properties.PackageName.eq(if (!ObjectUtils.isEmpty(mApkInfo)) mApkInfo?.packageName else shareInfo.packageName),
                        AppShareInfoDao.Properties.UserId.eq(UserInfoCache.getUser()?.id)
                    ).unique()

                if (appShareInfo != null && appShareInfo.imgUploadOver) {
                    appShareInfo.updateContent = updateContent
                    if (mState != 4) {
                        viewModel.upgradeApp(appShareInfo)
                    } else {
                        viewModel.updateUpgradeApp(appShareInfo)
                    }
                }
            }

            else -> {}
        }

        if (!NetworkUtils.isNetworkConnected()) {
            binding?.textView9?.setText(getString(R.string.retry))
            ToastHelper.showToast(this, "网断了，请检查网络")
        }
    }

    /**
     * Only accepts progress for this APK: the identification must equal the MD5 of package +
     * version code + size + user id. For "com.a", 13, 52428800 and 42, that is the MD5 of
     * "com.a135242880042".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun uploadProgress(uploadMessage: UploadMessage) {
        val dbMsg = mApkInfo?.packageName.toString() + mApkInfo?.appVersionCode.toString() +
                (mApkInfo?.appSize ?: AppConfig.defaultNumber) + UserInfoCache.getUser()?.id
        val md5 = SignUtils.MD5(dbMsg)
        if (md5 == uploadMessage.identification) {
            binding?.progressBar?.progress = uploadMessage.progress
            // Below 100 the upload is marked unfinished and the percentage is shown. At 100 the
            // bar is filled and the success label appears.
            if (uploadMessage.progress < 100) {
                isUploadApk = false
                binding?.textView9?.text = "${uploadMessage.progress}%"
            } else {
                if (md5 == uploadMessage.identification) {
                    isUploadApk = true
                    binding?.progressBar?.progress = 100
                    binding?.textView9?.setText(R.string.update_app_uploadsuccess)
                }
            }
        }
    }

    companion object {
        /**
         * Request code for EditSharingInfoActivity, checked in onActivityResult.
         */
        const val EDIT_REQUEST_CODE = 1001
    }
}
