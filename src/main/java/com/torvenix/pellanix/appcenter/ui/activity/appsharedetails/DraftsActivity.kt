/*
 * Shows the current user's saved app-share drafts from a greenDAO table in a RecyclerView, and
 * lets the user start, stop or retry each APK upload, delete drafts, and select drafts in an edit
 * mode. loadData reads the rows, resets stale status values and wires DraftsAdapter to the list;
 * the same query runs again after every change. EventBus subscribers, registered in initView and
 * unregistered in onDestroy, pass upload progress, upload completion and share results back into
 * the adapter. editMode and allSelected hold the edit-bar state that the action bar buttons and
 * the select-all button toggle.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appsharedetails

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider
import com.pellanix.greendaolib.bean.AppShareInfo
import com.pellanix.greendaolib.db.AppShareInfoDao
import com.pellanix.greendaolib.db.BamenDBManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.ApkListBean
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.AppShareResult
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.UploadMessage
import com.torvenix.pellanix.appcenter.data.event.UpdateDraftsEvent
import app.ui.binding.ActivityDraftsBinding
import app.center.adapter.DraftsAdapter
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.weight.SwipeMenuLayout

import app.share.upload.UploadManager
import app.util.ToastHelper
import app.util.setOnClick
import app.dialog.DialogHelper
import app.core.base.config.AppConfig
import app.common.constant.CommonConstants
import app.download.okhttp.CommonUtils
import app.download.okhttp.UserInfoCache

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/appCenter/DraftsActivity")
class DraftsActivity : BmBaseActivity<ActivityDraftsBinding>(), OnItemClickListener, OnItemChildClickListener {

    /**
     * DAO for the drafts table, taken from the shared DB manager session when the activity is
     * constructed; every read, update and delete here goes through it.
     */
    var appShareInfoDao: AppShareInfoDao = BamenDBManager.getInstance().daoSession.appShareInfoDao
    /**
     * Holds the latest query result, which is replaced on each reload and handed to the adapter.
     */
    private var appList: MutableList<AppShareInfo> = mutableListOf()
    private var adapter: DraftsAdapter? = null
    /**
     * Upload client that stays null until the first upload request, when initOSS builds it; it is
     * reused after that.
     */
    private var apkOss: OSS? = null

    /**
     * enterEditMode sets this to 1 and cancelEditMode sets it to 0; updateDrafts compares it with
     * CommonConstants.EDIT_MODE to restore the delete checkboxes after a reload.
     */
    private var editMode = 0
    private val mBinding: ActivityDraftsBinding? get() = binding
    /**
     * Records whether the select-all button last selected every row; it is read before each
     * toggle.
     */
    private var allSelected = false

    /**
     * Builds an OSS client whose credentials come from a server endpoint queried with the current
     * user id and the APP_SHARE module. Connection and socket timeouts are 15000 ms each, with at
     * most 5 concurrent requests and 2 retries on error.
     */
    private fun initOSS(): OSSClient {
        val url = AppConfig.getValue("API_DOMAIN") + "api/public/v1/aliyun/oss/get-upload-info?userId=" + UserInfoCache.CachedIdentifiers.getCurrentUser()?.id + "&systemModule=APP_SHARE"

        val credentialProvider = OSSAuthCredentialsProvider(url)

        val conf = ClientConfiguration()
        conf.setConnectionTimeout(15000)
        conf.setSocketTimeout(15000)
        conf.setMaxConcurrentRequest(5)
        conf.setMaxErrorRetry(2)

        return OSSClient(this, app.core.base.config.AppConfig.getValue("OSS_ENDPOINT"), credentialProvider, conf)
    }

    override fun getClassName(): String = getString(R.string.bm_share_game_drafts_page)


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_drafts
    }
    override fun initView() {
        // Events are received only between this registration and the unregistration in onDestroy.
        EventBus.getDefault().register(this)
        initActionBar()
    }
    override fun loadData() {
        // A draft is any row for the current user whose UpdateContent is null; rows are ordered
        // newest first by UploadTimeLong.
        appList = appShareInfoDao.queryBuilder()
            .where(
                AppShareInfoDao.Properties.UpdateContent.isNull(),
                AppShareInfoDao.Properties.UserId.eq(UserInfoCache.CachedIdentifiers.getCurrentUser()?.id))
            .orderDesc(AppShareInfoDao.Properties.UploadTimeLong).list()
        // Any row with status 1 whose package has no entry in UploadManager's upload cache is
        // rewritten to status 2 and saved. In onItemChildClick, status 2 starts an upload while
        // status 1 stops one.
        for (i in appList.indices){
            val appShareInfo = appList[i]
            if (appShareInfo.status == 1 && UploadManager.getInstance()?.getUploadCache()?.get(appShareInfo.packageName) == null){
                appShareInfo.status = 2
                appShareInfoDao.update(appShareInfo)
            }
        }
        // The query runs again so the list reflects the status updates just written.
        appList = appShareInfoDao.queryBuilder()
            .where(
                AppShareInfoDao.Properties.UpdateContent.isNull(),
                AppShareInfoDao.Properties.UserId.eq(UserInfoCache.CachedIdentifiers.getCurrentUser()?.id))
            .orderDesc(AppShareInfoDao.Properties.UploadTimeLong).list()
        // Taps on the share button and the swipe delete text go to onItemChildClick; taps
        // elsewhere on a row go to onItemClick.
        adapter = DraftsAdapter(null)
        adapter?.setList(appList)
        adapter?.addChildClickViewIds(R.id.tv_share_button, R.id.txt_delete)
        adapter?.setOnItemClickListener(this)
        adapter?.setOnItemChildClickListener(this)

        mBinding?.draftsListview?.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        // When there are rows, the right action bar button shows the edit icon; when there are
        // none, the empty layout replaces the list.
        if (appList.size > 0) {
            mBinding?.actionbar?.setRightBtnResource(R.drawable.drafts_bianji)
        } else {
            addEmptyView()
        }
        setupButtonClicks()
    }
    /**
     * Delivered on the main thread. On success, the row for the result's package and the current
     * user is deleted, the list is reloaded and a prompt dialog is shown. Otherwise, each of three
     * status codes shows its own toast, and any other failure is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun shareAppResult(result: AppShareResult) {
        if (result.isRequestSuccess) {
            // unique() expects at most one draft per package and user; when none matches, only the
            // dialog is shown.
            val appShareInfo = appShareInfoDao.queryBuilder()
                    .where(
                        AppShareInfoDao.Properties.PackageName.eq(result.packageName),
                    AppShareInfoDao.Properties.UserId.eq(UserInfoCache.CachedIdentifiers.getCurrentUser()?.id)
                    ).unique()
            appShareInfo?.let {
                appShareInfoDao.delete(it)
                appList = appShareInfoDao.queryBuilder().where(AppShareInfoDao.Properties.UpdateContent.isNull(), AppShareInfoDao.Properties.UserId.eq(UserInfoCache.CachedIdentifiers.getCurrentUser()?.id))
                    .orderDesc(AppShareInfoDao.Properties.UploadTimeLong).list()
                adapter?.setList(appList)
            }

            DialogHelper.instance.showTitled(
                this, getString(R.string.warm_prompt),
                getString(R.string.share_examine),
                getString(R.string.fine), null).show()

        } else if (result.status.toString() == "20503002") {//用户已分享过此应用

            ToastHelper.showToast(this, "用户已分享过此应用")

        } else if (result.status.toString() == "20503003") {//八门已收录此应用，不能再进行分享

            ToastHelper.showToast(this, "八门已收录此应用，不能再进行分享")

        } else if (result.status.toString() == "20503004") {//超出当日分享次数

            ToastHelper.showToast(this, "超出当日分享次数")


        }
    }

    /**
     * Reloads the drafts, turns the delete checkboxes back on in edit mode, then reattaches the
     * adapter so the RecyclerView rebinds every row.
     */
    @Subscribe
    fun updateDrafts(event: UpdateDraftsEvent?) {
        appList = appShareInfoDao.queryBuilder()
                .where(
                    AppShareInfoDao.Properties.UpdateContent.isNull(),
                AppShareInfoDao.Properties.UserId.eq(UserInfoCache.CachedIdentifiers.getCurrentUser()?.id)
                )
                .orderDesc(AppShareInfoDao.Properties.UploadTimeLong).list()
        adapter?.setList(appList)
        if (editMode == CommonConstants.EDIT_MODE) {
            adapter?.setDeleteVisible(true)
        }
        mBinding?.draftsListview?.let{
            it.adapter = adapter
        }
        if (appList.size > 0) {
            mBinding?.actionbar?.setRightBtnResource(R.drawable.drafts_bianji)
        } else {
            addEmptyView()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun uploadOver(appShareInfo: AppShareInfo) {
        // Only statuses 2 and 3 update the row; any other status on the posted AppShareInfo is
        // ignored.
        when (appShareInfo.status) {
            2 -> {
                adapter?.refreshStatus(appShareInfo)
            }
            3 -> {
                adapter?.refreshFaile(appShareInfo)
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun uploadProgress(uploadMessage: UploadMessage?) {
        // Progress is dropped when the list size equals CommonConstants.NO_DATA_SIZE.
        if (appList.size == CommonConstants.NO_DATA_SIZE) {
            return
        }
        uploadMessage?.let {
            adapter?.uploadProgress(it)
        }
    }


    /**
     * 显示没有数据的View
     */
    fun showNoDataView() {

        // Hides the edit controls and the bottom bar before showing the empty layout, so no edit
        // action remains over an empty list.
        mBinding?.actionbar?.rightTitle?.visibility = View.GONE
        mBinding?.actionbar?.rightBtn?.visibility = View.GONE
        mBinding?.llBottomBar?.visibility = View.GONE
        addEmptyView()
    }

    /**
     * Select-all switches between selecting and clearing every row. For example, with allSelected
     * false, a tap calls selectAll and then updateSelectedAll(true), which sets the label to 取消.
     */
    private fun setupButtonClicks() {
        mBinding?.btnSelectAll?.let {
            it.setOnClick {
                if (allSelected) {
                    unSelectAll()
                } else {
                    selectAll()
                }
                // This runs after the branch, so the if reads the old flag and the stored value
                // becomes its negation.
                updateSelectedAll(!allSelected)
            }
        }
        mBinding?.btnDelete?.let {
            it.setOnClick {
                deleteSelectedItem()
            }
        }

    }
    /**
     * 全选
     */
    private fun selectAll() {
       adapter?.selectAll()
    }

    /**
     * 取消选择全部
     */
    private fun unSelectAll() {
        adapter?.unSelectAll()
    }

    /**
     * 删除草稿箱
     */
    private fun deleteSelectedItem() {
        // The adapter decides which rows are selected and removes them.
        adapter?.deleteItem()
    }

    fun addEmptyView() {
        // Inflated against the list's parent for layout params without attaching; the cast
        // requires that parent to be a ViewGroup.
        val emptyView = LayoutInflater.from(this).inflate(R.layout.drafts_no_data, mBinding?.draftsListview?.parent as ViewGroup, false)
        setEmptyView(emptyView)
    }
    private fun setEmptyView(emptyView: View) {
        // The adapter's data is cleared and refreshed before the empty view is set, so the empty
        // layout appears even if rows were still held.
        adapter?.data?.clear()
        adapter?.notifyDataSetChanged()
        adapter?.setEmptyView(emptyView)
    }

    /**
     * A row tap toggles that row's checkbox only while the adapter reports the checkboxes visible.
     * The view holder is found by the clicked adapter position.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 如果全选选项显示出来了，表示需要全选/不选
        if (this.adapter?.isVisible() == true) {
            val viewHolder = mBinding?.draftsListview?.findViewHolderForAdapterPosition(position) as BaseViewHolder
            val checkBox = viewHolder.getView<CheckBox>(R.id.id_item_check_box)
            checkBox.isChecked = !checkBox.isChecked
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // The row's data is read from the adapter's list at the same index used to find its view
        // holder.
        val appShareInfo = adapter.data[i] as AppShareInfo
        when (view.id) {
            // Status 1 labels the row as stopping and stops the upload for its package. Status 2
            // fills an ApkListBean from the draft and starts an upload with the draft's bucket,
            // object key, texts and tags. Status 3 opens SharingApplicationActivity with the draft
            // as a serializable extra.
            R.id.tv_share_button -> when (appShareInfo.status) {
                1 -> {
                    val viewHolder = mBinding?.draftsListview?.findViewHolderForAdapterPosition(i) as BaseViewHolder
                    viewHolder.setText(R.id.drafts_status, R.string.stoping)
                    UploadManager.getInstance()?.stopUploadApk(appShareInfo.packageName)
                }
                2 -> {
                    val viewHolder = mBinding?.draftsListview?.findViewHolderForAdapterPosition(i) as BaseViewHolder
                    viewHolder.setText(R.id.drafts_status, R.string.uploading)
                    val apkListBean = ApkListBean()
                    apkListBean.packageName = appShareInfo.packageName
                    apkListBean.path = appShareInfo.apkLocalFile
                    // A versionCode that does not parse falls back to 0.
                    apkListBean.appVersionCode = CommonUtils.parseIntOr(appShareInfo.versionCode, 0)
                    apkListBean.appSize = appShareInfo.size

                    if(apkOss == null) {
                        apkOss = initOSS()
                    }
                    apkOss?.let {
                        UploadManager.getInstance()?.uploadApk(this,appShareInfo.apkBucket, appShareInfo.apkObjectKey,it, apkListBean, appShareInfo.introduction, appShareInfo.features, appShareInfo.addedTagList)
                    }
                }
                3 -> {
                    val intent = Intent(this, SharingApplicationActivity::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable("shareInfo", appShareInfo)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
            // Removes the draft from both the adapter list and the database, closes its swipe menu
            // and resets the select-all label. When this leaves the list empty, the empty view is
            // shown.
            R.id.txt_delete -> {
                (adapter.data as MutableList<AppShareInfo>).remove(appShareInfo)
                appShareInfoDao.delete(appShareInfo)
                val viewHolder = mBinding?.draftsListview?.findViewHolderForAdapterPosition(i) as BaseViewHolder
                val swipeMenuLayout = viewHolder.getView<SwipeMenuLayout>(R.id.swipe_layout)
                swipeMenuLayout.closeMenu()
                adapter.notifyDataSetChanged()
                updateSelectedAll(false)
                if (adapter.data.size == 0) {
                    showNoDataView()
                }
            }
        }
    }

    /**
     * The right button enters edit mode, the right title (set to cancel) leaves it, and back
     * finishes the activity.
     */
    private fun initActionBar() {
        mBinding?.actionbar?.setTitle(R.string.drafts, "#000000")
        mBinding?.actionbar?.setActionBarBackgroundColor("#ffffff")
        mBinding?.actionbar?.setBackBtnResource(R.drawable.back_black)

        mBinding?.actionbar?.rightBtn?.setOnClickListener { v -> enterEditMode(v) }
        mBinding?.actionbar?.rightTitle?.setOnClickListener { v -> cancelEditMode(v) }
        mBinding?.actionbar?.backBtn?.setOnClickListener { v -> onBackClick(v) }
    }

    /**
     * Restores the edit icon and hides the bottom bar, the status bar and the delete checkboxes.
     */
    private fun cancelEditMode(v: View) {
        mBinding?.actionbar?.rightTitle?.visibility = View.GONE
        mBinding?.actionbar?.setRightBtnResource(R.drawable.drafts_bianji)
        mBinding?.llBottomBar?.visibility = View.GONE
        mBinding?.rlStatusBar?.visibility = View.GONE
        adapter?.setDeleteVisible(false)
        editMode = 0
    }

    /**
     * Swaps the edit icon for a cancel title, shows the bars and checkboxes, and starts with no
     * row selected.
     */
    private fun enterEditMode(v: View) {
        mBinding?.actionbar?.rightBtn?.visibility = View.GONE
        mBinding?.actionbar?.setRightTitle(R.string.cancel, "#000000")
        mBinding?.actionbar?.rightTitle?.visibility = View.VISIBLE
        mBinding?.llBottomBar?.visibility = View.VISIBLE
        mBinding?.rlStatusBar?.visibility = View.VISIBLE
        adapter?.setDeleteVisible(true)
        unSelectAll()
        updateSelectedAll(false)
        editMode = 1
    }

    /**
     * Stores the flag that the select-all click reads next, and sets the button label to match it.
     */
    fun updateSelectedAll(allSelected: Boolean) {
        this.allSelected = allSelected
        if (allSelected) {
            mBinding?.btnSelectAll?.text = "取消"
        } else {
            mBinding?.btnSelectAll?.text = "全选"
        }
    }

    private fun onBackClick(v: View) {
        finish()
    }
}
