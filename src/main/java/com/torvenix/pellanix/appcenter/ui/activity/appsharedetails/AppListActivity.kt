/*
 * Lists the user-installed apps on the device so that one can be picked for sharing. It then hands
 * the chosen app to the rest of the program once the server accepts it. loadData reads and
 * converts the package list on an io thread, gives each bean a pinyin initial, sorts the list and
 * binds it to the RecyclerView on the main thread. The search box swaps the adapter between the
 * full list and a filtered copy, and `flag` records which one is shown so that item clicks can
 * resolve positions. A click checks login and network, then sends a share request through the view
 * model. The view model's two LiveData results either show a toast or post the chosen bean on
 * EventBus and close the screen.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appsharedetails

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.github.promeg.pinyinhelper.Pinyin
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.ApkListBean
import app.ui.binding.ActivityAppListBinding
import com.torvenix.pellanix.appcenter.ui.adapter.ApkListAdapter
import com.torvenix.pellanix.appcenter.vm.appsharedetails.AppListVM
import com.torvenix.pellanix.appcenter.widget.PinyinComparator
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.utils.ParamsUtils
import app.util.SignUtils
import app.util.ToastHelper
import app.dialog.CommonDialog
import app.dialog.DialogHelper
import com.torvenix.pellanix.common.CommonConstants
import app.download.okhttp.NetworkUtils
import app.download.okhttp.UserInfoCache
import app.util.FileUtils
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * 类描述：分享游戏
 */
@Route(path = "/appCenter/AppListActivity")
class AppListActivity : BmBaseActivity<ActivityAppListBinding>(),
    OnItemClickListener {

    /** 分享游戏搜索适配器 */
    private var adapter: ApkListAdapter? = null

    /**
     * Raw package list from PackageManager; it is written on the io thread in loadData and used
     * only as input to convertPackageInfoToAppData.
     */
    private var infoList: MutableList<PackageInfo>? = null

    /** 已安装应用列表 */
    private var apkList: MutableList<ApkListBean>? = null

    /** 搜索过滤用 */
    private var filterDateList: MutableList<ApkListBean>? = null

    /** 为 true 时列表展示全部数据，否则展示过滤结果 */
    private var flag = false

    /** 英文字母比较器 */
    private var pinyinComparator: PinyinComparator? = null

    /**
     * The bean chosen by the last item click. isShare reads it to build the request and the
     * isShareYes observer reads it again, so it must not change while a request is in flight.
     */
    var apk = ApkListBean()

    val viewModel: AppListVM by viewModels()

    override fun getClassName(): String {
        return getString(R.string.bm_game_list_page)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_app_list
    }

    override fun initView() {
        initActionBar()
        binding?.progressBar?.show()
    }

    @SuppressLint("CheckResult")
    override fun loadData() {
        // Emits exactly one converted list and never calls onComplete. Querying packages, loading
        // icons and labels, and reading file sizes all happen off the main thread.
        Flowable.create<MutableList<ApkListBean>>({ emitter ->
            //填数据
            infoList = packageManager.getInstalledPackages(0)
            emitter.onNext(convertPackageInfoToAppData(this, infoList as MutableList<PackageInfo>))
        }, BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { list ->
                binding?.progressBar?.hide()
                binding?.subtitleView?.visibility = View.GONE
                if (list != null) {
                    // filledData sets `letters` on the same bean objects, and the list is then
                    // sorted by PinyinComparator before the adapter is built from it.
                    apkList = filledData(list)
                    pinyinComparator = PinyinComparator()
                    Collections.sort(apkList, pinyinComparator)
                    adapter = ApkListAdapter(apkList)
                    adapter?.setOnItemClickListener(this@AppListActivity)
                    binding?.recyclerView?.apply {
                        layoutManager = LinearLayoutManager(this@AppListActivity)
                        adapter = this@AppListActivity.adapter
                    }
                }
            }
        // The title row is hidden while the search box has focus and comes back when focus leaves.
        binding?.searchInput?.setOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding?.titleView?.visibility = View.GONE
            } else {
                binding?.titleView?.visibility = View.VISIBLE
            }
        })
        // RxBinding emits the current text as soon as it subscribes. An empty box therefore sets
        // `flag` to true at once, even before apkList has loaded.
        binding?.searchInput?.let {  //输入搜索框过滤数据
            RxTextView.textChanges(it)
                    .debounce(0, TimeUnit.MILLISECONDS) // 防抖
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // 为空时展示全部数据 否则过滤数据
                        if (it != null && !TextUtils.isEmpty(it.toString())) {
                            filterData(it.toString())
                            flag = false
                        } else {
                            adapter?.setList(apkList)
                            flag = true
                        }
                    }
        }

        binding?.searchInput?.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The search key only filters; `flag` is left as the text watcher set it, which
                // for non-empty text is already false.
                val search = binding?.searchInput?.text.toString()
                if (TextUtils.isEmpty(search)) {
                    // Returning false for empty input leaves the IME action unconsumed.
                    ToastHelper.show(this, getString(R.string.search_content_null))
                    return@OnEditorActionListener false
                }
                filterData(search)
                return@OnEditorActionListener true
            }
            false
        })
    }

    override fun observe() {
        // Failure path: the loading UI is hidden and the server message, if any, is shown.
        viewModel.isShareNo.observe(this) {
            binding?.progressBar?.hide()
            binding?.subtitleView?.visibility = View.GONE
            if (!TextUtils.isEmpty(it)) {
                ToastHelper.show(this, it)
            }
        }

        viewModel.isShareYes.observe(this) {
            binding?.progressBar?.hide()
            binding?.subtitleView?.visibility = View.GONE
            // Success path: the MD5 of the APK file at `apk.path` is computed on the main thread
            // before the bean is posted to EventBus subscribers.
            apk.md5 = FileUtils.getFileMD5(
                this,
                apk.path,
                "MD5"
            )
            EventBus.getDefault().post(apk)
            finish()
        }
    }

    /**
     * 过滤
     *
     */
    private fun filterData(filterStr: String) {
        // Filtering is ignored until loadData has delivered the list.
        if (apkList == null) return
        filterDateList = ArrayList<ApkListBean>()
        if (TextUtils.isEmpty(filterStr)) {
            // An empty filter makes filterDateList the very same list object as apkList, so the
            // sort below reorders apkList in place.
            filterDateList = apkList
        } else {
            filterDateList?.clear()
            for (game in apkList!!) {
                val name = game.name.toString()
                // A label matches if it contains the text case-sensitively, or if its pinyin
                // (syllables joined by "/") starts with the text in original, lower or upper case.
                // For pinyin WEI/XIN, the inputs "wei", "WEI" and "WEI/X" match, but "wx" does
                // not.
                if (name.contains(filterStr)
                    || Pinyin.toPinyin(name, "/").startsWith(filterStr)
                    || Pinyin.toPinyin(name, "/").lowercase(Locale.ROOT)
                        .startsWith(filterStr)
                    || Pinyin.toPinyin(name, "/").uppercase(Locale.ROOT).startsWith(filterStr)
                ) {
                    filterDateList?.add(game)
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator)
        adapter?.setList(filterDateList)
    }

    private fun isGmsFamilyPackage(packageName: String): Boolean {
        // These two packages stay in the list even when they carry FLAG_SYSTEM; see
        // isSystemApplication.
        return packageName == "com.android.vending" ||
                packageName == "com.google.android.gms"
    }

    /**
     * Sets the group letter on each bean in place and returns a new list in the same order. A
     * label whose pinyin begins with W gets "W". A label starting with a digit gets "#". An empty
     * label makes substring throw, which is caught and also gives "#".
     */
    private fun filledData(list: MutableList<ApkListBean>): MutableList<ApkListBean> {
        val mSortList: MutableList<ApkListBean> = ArrayList<ApkListBean>()
        for (i in list.indices) { //遍历已安装应用名称
            val sortToken = list[i]
            try {
                // 取名称拼音的首字母作为分组字母
                val pinyin = Pinyin.toPinyin(list[i].name, "/")
                // The trim drops any leading or trailing characters at or below a space before the
                // first letter is taken.
                val first = pinyin.trim { it <= ' ' }.substring(0, 1).uppercase()
                sortToken.letters = if (first.matches(Regex("[A-Z]"))) {
                    first.uppercase()
                } else {
                    "#"
                }
            } catch (ignored: Exception) {
                sortToken.letters = "#"
            }
            mSortList.add(sortToken)
        }
        return mSortList
    }


    private fun initActionBar() {
        binding?.actionBar?.setTitle(getString(R.string.share_game), "#000000")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.getBackBtn()
            ?.setOnClickListener(View.OnClickListener { v -> onBackClicked(v) })
    }


    private fun onBackClicked(v: View) {
        finish()
    }


    /**
     * 点击事件转发
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val userInfo = UserInfoCache.getUser()
        // A null user is rejected as well: the id check yields null rather than -1, but
        // TextUtils.isEmpty(null) is true.
        if (userInfo?.id?.toInt() == -1 || TextUtils.isEmpty(userInfo?.token)) {
            ToastHelper.show(this@AppListActivity, getString(R.string.please_login_first))
            return
        }
        // The position refers to whichever list the adapter currently shows, and `flag` selects
        // the matching list.
        if (!flag) { //过滤状态
            filterDateList?.get(position)?.let { apk = it }
        } else {
            apkList?.get(position)?.let { apk = it }
        }
        // Without a network the share is not attempted, but `apk` has already been replaced by the
        // clicked item.
        if (!NetworkUtils.isNetworkAvailable()) { //没网络
            ToastHelper.show(this@AppListActivity, getString(R.string.network_down_error))
            return
        }
        // On mobile data, the share only goes ahead if the user confirms in the dialog; any other
        // button does nothing.
        if (NetworkUtils.isMobileNetwork()) { //使用移动网络
            DialogHelper.showWarmDialog(
                this,
                getString(R.string.share_net_work_check),
                getString(R.string.wait_for_wlan),
                getString(R.string.uploadcontinue),
                object : CommonDialog.DialogClickListener {
                    override fun onDialogClick(
                        dialog: CommonDialog?,
                        which: Int
                    ) {
                        if (which == CommonConstants.BUTTON_CONFIRM) { //确定是用流量分享
                            isShare()
                        }
                    }
                }).show()
            return
        }
        //符合条件 启动上传
        isShare()
    }

    private fun isShare() {
        binding?.progressBar?.show()
        binding?.subtitleView?.visibility = View.VISIBLE
        val params = ParamsUtils.getPublicParams(this)
        // The identification is the MD5 of packageName, versionCode, size and user id joined as
        // text. For example, "com.a.b" with 12, 3456 and 7 hashes "com.a.b1234567". A missing user
        // adds the text "null".
        params["packageName"] = apk.packageName.toString()
        params["identification"] = SignUtils.MD5(
            apk.packageName + apk.appVersionCode + apk.appSize + UserInfoCache.getUser()?.id
        )
        // The result arrives later through isShareYes or isShareNo in observe().
        viewModel.shareableApp(params)
    }

    private fun convertPackageInfoToAppData(
        context: Context,
        packageInfoList: MutableList<PackageInfo>
    ): MutableList<ApkListBean> {
        val packageManager = context.packageManager
        val appDataList =
            ArrayList<ApkListBean>()

        for (packageInfo in packageInfoList) {
            // This app itself is never offered for sharing.
            if (context.applicationInfo.packageName == packageInfo.packageName) {
                continue
            }
            if (isSystemApplication(packageInfo)) {
                continue
            }
            val applicationInfo = packageInfo.applicationInfo
            // publicSourceDir is preferred and sourceDir is the fallback; an app with neither is
            // skipped.
            var sourceDir: String? = applicationInfo.publicSourceDir
            if (sourceDir == null) {
                sourceDir = applicationInfo.sourceDir

            }
            //这种是获取不到的  要过滤的
            if (sourceDir == null) continue
            val appData = ApkListBean()
            appData.packageName = packageInfo.packageName
            appData.appVersion = packageInfo.versionName
            // Uses the int versionCode field, which is also part of the share identification.
            appData.appVersionCode = packageInfo.versionCode
            appData.fastOpen = true
            // 添加其它属性的设置
            appData.path = sourceDir
            appData.icon = applicationInfo.loadIcon(packageManager)
            appData.name = applicationInfo.loadLabel(packageManager).toString()
            val f = File(sourceDir)
            // File.length returns 0 if the APK cannot be read, so appSize may be 0.
            val appSize = f.length()
            appData.appSize = appSize
            appDataList.add(appData)
        }
        return appDataList
    }

    private fun isSystemApplication(packageInfo: PackageInfo): Boolean {
        // An app counts as system when FLAG_SYSTEM is set, unless it is one of the two packages
        // kept by isGmsFamilyPackage.
        return (packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0 && !isGmsFamilyPackage(packageInfo.packageName)
    }

}
