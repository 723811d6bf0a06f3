/*
 * initView reads the extras, wires the form and registers with EventBus. onApkChosen receives the
 * picked game and calls startUpload, which either uploads at once or first asks the view model for
 * upload info. The updateInfo observer stores that info and calls uploadApk, which creates one OSS
 * client and hands the APK and its icon to UploadManager. Progress and status events then update
 * the bar, matched by identification or package name. submit validates the form and calls shareApp
 * or updateShareApp; the appShareResult observer posts the result on and, on success, deletes the
 * stored record and closes.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appsharedetails

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import app.appcenter.sharedetails.vm.SharingApplicationVM
import app.core.base.config.AppConfig
import app.dialog.CommonDialog
import app.download.okhttp.UserInfoCache
import app.share.upload.UploadManager
import app.ui.binding.ActivitySharingApplicationBinding
import app.util.ArouterUtils
import app.util.ImageLoaderUtils
import app.util.SignUtils
import app.util.ToastHelper
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider
import com.pellanix.greendaolib.bean.AppShareInfo
import com.pellanix.greendaolib.db.AppShareInfoDao
import com.pellanix.greendaolib.db.BamenDBManager
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.ApkListBean
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.FileUpload
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.UploadMessage
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.UploadInfo
import com.torvenix.pellanix.forum.widget.photoSelector.widget.MultiPickResultView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 分享游戏: a game picked from the device (the app list posts it as an ApkListBean) is uploaded,
 * described and shared. Opened with a "shareInfo" (a draft, or with "status" shareDetail and the
 * screenshot ids to remove in "idList" from a shared game's details) the form starts from it, and
 * for shareDetail the shared game is updated instead.
 */
@Route(path = "/appCenter/SharingApplicationActivity")
class SharingApplicationActivity : BmBaseActivity<ActivitySharingApplicationBinding>() {

    /**
     * Only read back through the companion's getSign.
     */
    private var sign: String? = null
    /**
     * "shareDetail" switches submit to updating the shared game; any non-empty value also makes
     * showShareInfo show the upload as complete.
     */
    private var status: String? = null
    /**
     * Set by onApkChosen; stays null when the form started from a shareInfo, and then package
     * names are taken from appShareInfo instead.
     */
    private var apkInfo: ApkListBean? = null
    private var appShareInfo: AppShareInfo? = null
    private var fileUpload: FileUpload? = null
    /**
     * Passed to updateShareApp as received.
     */
    private var idList: ArrayList<String>? = null
    /**
     * Kept after the first successful getUploadInfo, so startUpload goes straight to uploadApk for
     * later games.
     */
    private var uploadInfo: UploadInfo? = null
    /**
     * Created by createOss on the first upload and reused afterwards.
     */
    private var oss: OSSClient? = null
    private val viewModel: SharingApplicationVM by viewModels()
    /**
     * Opened on first use; the queries here look records up by package name together with the
     * current user's id.
     */
    private val shareInfoDao: AppShareInfoDao by lazy { BamenDBManager.getInstance().daoSession.appShareInfoDao }

    fun getAppShareInfoDao3(): AppShareInfoDao = shareInfoDao

    override fun getLayoutId(): Int = R.layout.activity_sharing_application

    override fun getClassName(): String = getString(R.string.details_share_game)

    override fun initView() {
        sign = intent.getStringExtra("sign")
        status = intent.getStringExtra("status")
        // as? yields null when the extra is missing or of another type, and then the form starts
        // empty.
        appShareInfo = intent.getSerializableExtra("shareInfo") as? AppShareInfo
        idList = intent.getStringArrayListExtra("idList")
        val binding = binding ?: return
        binding.actionBar.setBackBtnResource(R.drawable.back_black)
        binding.actionBar.backBtn?.setOnClickListener { finish() }
        binding.actionBar.setMiddleTitle(getString(R.string.details_share_game), R.color.black_000000)
        binding.actionBar.setRightTitle(getString(R.string.details_share_publish), R.color.main_color)
        binding.actionBar.rightTitle?.setOnClickListener { submit() }
        binding.sixthTextView.setOnClickListener(EditNameClickHandler(binding, this))
        binding.fifthTextView.setOnClickListener(ConfirmNameClickHandler(binding, this))
        binding.eighthTextView.setOnClickListener(UploadClickHandler(binding, this))
        binding.firstTextView.setOnClickListener(AgreementClickHandler)
        binding.fourthLayout.setOnClickListener { ArouterUtils.navigate("/appCenter/AppListActivity") }
        binding.thirdDivider.setOnClickListener {
            CommonDialog.create(this, CommonDialog.TYPE_1)
                .setContent(getString(R.string.details_remove_shared_game) as CharSequence?)
                .setCancel(getString(R.string.cancel))
                .setConfirm(getString(R.string.details_confirm))
                .setListener(ApkSharePublishCallback(this, binding))
                .show()
        }
        // The picker starts with the draft's local image paths, copied into an ArrayList, and
        // allows at most MAX_SCREENSHOTS images.
        binding.pickResultView.init(
            this, MultiPickResultView.ACTION_SELECT,
            appShareInfo?.localImgPaths?.let { ArrayList(it) }, MAX_SCREENSHOTS
        )
        appShareInfo?.let { showShareInfo(it) }
        // Registered after the form is filled and unregistered in onDestroy, so the subscribers
        // below run only while the activity lives.
        EventBus.getDefault().register(this)
    }

    override fun loadData() {}

    override fun observe() {
        viewModel.updateInfo.observe(this) {
            // Null means the upload place could not be fetched, so nothing is uploaded.
            if (it == null) {
                ToastHelper.showToast(this, getString(R.string.share_fail))
                return@observe
            }
            uploadInfo = it
            uploadApk()
        }
        viewModel.appShareResult.observe(this) {
            // handed on first: the drafts page (DraftsActivity) drops the published draft by its record
            EventBus.getDefault().post(it)
            if (it.isRequestSuccess) {
                // the shared game's upload record is no draft any more
                shareInfoDao.queryBuilder().where(
                    AppShareInfoDao.Properties.PackageName.eq(it.packageName),
                    AppShareInfoDao.Properties.UserId.eq(UserInfoCache.getUser()?.id)
                ).unique()?.let { record -> shareInfoDao.delete(record) }
                ToastHelper.showToast(this, getString(R.string.details_share_success))
                finish()
            } else {
                ToastHelper.showToast(this, it.msg)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun showShareInfo(info: AppShareInfo) {
        val binding = binding ?: return
        binding.fourthLayout.visibility = View.GONE
        binding.firstLayout.visibility = View.VISIBLE
        binding.secondTextView.text = info.name
        binding.thirdTextView.text = formatSize(info.size)
        binding.titleEditText.setText(info.features)
        binding.remarkEditText.setText(info.introduction)
        ImageLoaderUtils.loadUrl(this, info.uploadImgIcon, binding.removePictureImage)
        // A record whose status is UPLOAD_OVER, or any record opened with a status, shows the bar
        // full and the completion text.
        if (info.status == UPLOAD_OVER || !TextUtils.isEmpty(status)) {
            binding.progressBar.progress = 100
            binding.eighthTextView.setText(R.string.upload_complete)
        }
    }

    /** The game the app list chose: shown, then its APK upload starts. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApkChosen(apk: ApkListBean) {
        val binding = binding ?: return
        apkInfo = apk
        // Each chosen game gets a fresh FileUpload.
        fileUpload = FileUpload()
        binding.fourthLayout.visibility = View.GONE
        binding.firstLayout.visibility = View.VISIBLE
        binding.removePictureImage.setImageDrawable(apk.icon)
        binding.secondTextView.text = apk.name
        binding.thirdTextView.text = formatSize(apk.appSize)
        // The bar is reset before the new file starts uploading.
        binding.progressBar.progress = 0
        startUpload(this)
    }

    /** Progress of the chosen APK's upload (events of other uploads carry another identification). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadProgress(message: UploadMessage) {
        val apk = apkInfo ?: return
        // Built from the package name, version code, size and user id of the chosen APK, then
        // compared with the event's identification.
        val identification = SignUtils.getSign(
            apk.packageName + apk.appVersionCode + apk.appSize + UserInfoCache.getUser()?.id
        )
        if (identification != message.identification) return
        binding?.progressBar?.progress = message.progress
        // For example, progress 42 shows "42%", while 100 or more shows the completion text.
        binding?.eighthTextView?.text = if (message.progress < 100) "${message.progress}%" else getString(R.string.upload_complete)
    }

    /** The stored upload record changed: status 3 means the APK is on the server. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadStatus(info: AppShareInfo) {
        // The package comes from the APK chosen in this session, or else from the shareInfo the
        // form was opened with.
        if (info.packageName != (apkInfo?.packageName ?: appShareInfo?.packageName)) return
        if (info.status == UPLOAD_OVER) {
            binding?.progressBar?.progress = 100
            binding?.eighthTextView?.setText(R.string.upload_complete)
        } else {
            // Any other status puts the button back to its upload text.
            binding?.eighthTextView?.setText(R.string.details_upload)
        }
    }

    private fun uploadApk() {
        val apk = apkInfo ?: return
        val info = uploadInfo ?: return
        // The first upload creates the client and stores it; later uploads reuse it.
        val client = oss ?: createOss().also { oss = it }
        // The object key is the upload path, "/", the sign of package name, version code and size,
        // and then ".apk"; unlike the progress identification, it leaves out the user id.
        val objectKey = info.apkUploadPath + "/" + SignUtils.getSign(apk.packageName + apk.appVersionCode + apk.appSize) + ".apk"
        binding?.eighthTextView?.setText(R.string.details_pause)
        // The companion's getter makes the shared manager (and its record store) on first use.
        val manager = UploadManager.instance ?: UploadManager.Companion().instance ?: return
        manager.uploadApk(
            this, info.apkBucket, objectKey, client, apk,
            binding?.remarkEditText?.text?.toString(), binding?.titleEditText?.text?.toString(), null
        )
        // the game's icon goes up beside it: IconUploadCallback keeps its key on the upload record, which shareApp sends
        manager.uploadApkIcon(info.imagesBucket, info.imagesUploadPath, client, apk.icon, apk.packageName)
    }

    private fun createOss(): OSSClient {
        // OSSAuthCredentialsProvider fetches upload credentials from this address, which names the
        // current user and the APP_SHARE module.
        val url = AppConfig.getValue("API_DOMAIN") + "api/public/v1/aliyun/oss/get-upload-info?userId=" +
                UserInfoCache.getUser()?.id + "&systemModule=APP_SHARE"
        val conf = ClientConfiguration()
        // Allows 15 seconds for connecting and for socket reads, at most 5 concurrent requests,
        // and 2 retries on error.
        conf.setConnectionTimeout(15000)
        conf.setSocketTimeout(15000)
        conf.setMaxConcurrentRequest(5)
        conf.setMaxErrorRetry(2)
        return OSSClient(this, AppConfig.getValue("OSS_ENDPOINT"), OSSAuthCredentialsProvider(url), conf)
    }

    private fun submit() {
        val binding = binding ?: return
        // The agreement box must be ticked before any other check runs.
        if (!binding.checkBox.isChecked) {
            ToastHelper.showToast(this, getString(R.string.details_agree_first))
            return
        }
        val packageName = apkInfo?.packageName ?: appShareInfo?.packageName
        // For shareDetail, the record passed in is used; otherwise it is the stored upload record
        // for this package and user, or null if none exists.
        val info = if ("shareDetail" == status) appShareInfo else packageName?.let { shareInfoDao.queryBuilder().where(
            AppShareInfoDao.Properties.PackageName.eq(it),
            AppShareInfoDao.Properties.UserId.eq(UserInfoCache.getUser()?.id)
        ).unique() }
        if (info == null) {
            ToastHelper.showToast(this, getString(R.string.details_choose_game_first))
            return
        }
        val name = binding.secondTextView.text.toString()
        if (TextUtils.isEmpty(name)) {
            ToastHelper.showToast(this, getString(R.string.details_input_game_name))
            return
        }
        // The trimmed form texts are written onto the record before it is sent.
        info.name = name
        info.features = binding.titleEditText.text.toString().trim()
        info.introduction = binding.remarkEditText.text.toString().trim()
        if ("shareDetail" == status) {
            viewModel.updateShareApp(info, idList)
        } else {
            // A new share must wait until the APK upload reached UPLOAD_OVER; updates skip this
            // check.
            if (info.status != UPLOAD_OVER) {
                ToastHelper.showToast(this, getString(R.string.details_wait_upload))
                return
            }
            viewModel.shareApp(info)
        }
    }

    /**
     * Divides by 1,048,576; for example, 5,242,880 bytes gives "5.0M", with the default locale's
     * decimal separator.
     */
    private fun formatSize(size: Long): String = String.format("%.1fM", size / (1024.0 * 1024.0))

    companion object {
        /** The status of an upload record whose APK is on the server. */
        const val UPLOAD_OVER = 3
        // Most screenshots the picker accepts.
        const val MAX_SCREENSHOTS = 9

        // Null when the system service is not an InputMethodManager.
        fun getInputMethodManager(activity: SharingApplicationActivity): InputMethodManager? =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

        // These accessors expose the activity's private fields to code that is handed the
        // activity.
        fun getSign(activity: SharingApplicationActivity): String? = activity.sign

        fun getApkInfo(activity: SharingApplicationActivity): ApkListBean? = activity.apkInfo

        fun setApkInfo(activity: SharingApplicationActivity, apkInfo: ApkListBean?) {
            activity.apkInfo = apkInfo
        }

        fun getAppShareInfo(activity: SharingApplicationActivity): AppShareInfo? = activity.appShareInfo

        fun setAppShareInfo(activity: SharingApplicationActivity, info: AppShareInfo?) {
            activity.appShareInfo = info
        }

        fun getFileUpload(activity: SharingApplicationActivity): FileUpload? = activity.fileUpload

        /** Uploads the chosen APK, asking for the upload place first when it is not known yet. */
        fun startUpload(activity: SharingApplicationActivity) {
            // A stored uploadInfo means an earlier request succeeded; otherwise the updateInfo
            // observer continues with uploadApk once the info arrives.
            if (activity.uploadInfo != null) {
                activity.uploadApk()
            } else {
                activity.viewModel.getUploadInfo("APP_SHARE")
            }
        }
    }
}
