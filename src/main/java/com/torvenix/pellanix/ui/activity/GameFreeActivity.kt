/*
 * Shows a paged list of apps, lets the user mark one of them, and claims a gift bag for that app
 * when the confirm button is tapped. On startup, initView wires the adapter, registers LoadSir on
 * frameLayout and calls refresh, which sets pageNum to 1 and calls request. The view model's
 * result then picks among the list, empty, error and load-more states. Selection lives both in
 * each item's isFlag and in selectedAppInfo. Claiming depends on the cached real-name status, and
 * a successful verification result updates that cache so the next confirm tap can claim.
 */
package com.torvenix.pellanix.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jakewharton.rxbinding2.view.RxView
import com.torvenix.pellanix.R
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.bean.GiftInfoEntity
import app.game.binding.ActivityGameFreeBinding
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.ui.adapter.GameFreeAdapter
import com.torvenix.pellanix.vm.GameFreeVM
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.util.ArouterUtils
import app.util.PageJumpRouter
import app.ui.util.RequestParams
import app.util.ToastHelper
import app.dialog.CommonDialog
import app.dialog.DialogHelper
import app.download.okhttp.CacheManager
import app.download.okhttp.NetworkUtils
import app.download.okhttp.UserInfoCache
import app.model.holder.GameFreeExitEvent
import app.ui.util.LoadViewHelper
import app.ui.widget2.CustomLoadMoreView
import app.ui.callback.ErrorCallback
import app.ui.callback.LoadingCallback
import app.ui.callback.NoNetworkCallback
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

@Route(path = "/app/GameFreeActivity")
class GameFreeActivity : BmBaseActivity<ActivityGameFreeBinding>(),
    OnItemChildClickListener, OnItemClickListener {

    /**
     * Starts at 0, but refresh sets it to 1 before any request, and request treats the string "1"
     * as the first page.
     */
    private var pageNum = 0
    private var loadService: LoadService<*>? = null
    /**
     * Set by onItemClick. Sent as the appId of the claim request and passed to
     * GameExchangeCodeActivity as "appInfo".
     */
    private var selectedAppInfo: AppInfoEntity? = null

    private var gameFreeVM: GameFreeVM? = null
    override fun getLayoutId(): Int? {
        return R.layout.activity_game_free
    }

    override fun getClassName(): String {
        return getString(R.string.bm_free_activity_page)
    }

    override fun initView() {
        initActionBar()

        mAdapter = GameFreeAdapter(null)
        mAdapter?.loadMoreModule?.loadMoreView = CustomLoadMoreView()
        mAdapter?.loadMoreModule?.preLoadNumber = 6
        // Only taps on img_parent_layout arrive as child clicks and open the app's jump URL; taps
        // elsewhere on a row reach onItemClick and select it.
        mAdapter?.addChildClickViewIds(R.id.img_parent_layout)
        mAdapter?.setOnItemChildClickListener(this)
        mAdapter?.setOnItemClickListener(this)
        binding?.recyclerView?.layoutManager =
            LinearLayoutManager(this)
        binding?.recyclerView?.adapter = mAdapter
        // LoadSir must be registered first: loadService is null until then, and showLoadingView's
        // showCallback would silently do nothing. showLoadingView also starts the first request.
        initLoadSir()
        showLoadingView()
        bindViewClicks()
    }

    override fun initViewModel() {
        gameFreeVM = getActivityViewModel(GameFreeVM::class.java)
    }

    /**
     * Left empty because the first load is started from initView through showLoadingView.
     */
    override fun loadData() {
    }

    /**
     * Every call adds a new observer bound to this activity's lifecycle. A null list means failure
     * and an empty list means no more data; each is handled differently for page 1 and for later
     * pages.
     */
    fun request() {
        val params = RequestParams.getCommonParams(this)
        params["dataId"] = "3194"
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = "100"
        gameFreeVM?.getAppColumnList(params)
            ?.observe(this) { list: List<AppInfoEntity?>? ->
                if (list == null) {
                    // Reads pageNum from the params map, so the branch follows the page this
                    // request was built with, not the field's current value.
                    if (TextUtils.equals("1", params["pageNum"].toString())) {
                        showErrorView()
                    } else {
                        loadMoreFail()
                    }
                } else {
                    if (TextUtils.equals("1", params["pageNum"].toString())) {
                        if (list.isNotEmpty()) {
                            updateAppList(true, list)
                        } else {
                            showNoDataView()
                        }
                    } else {
                        if (list.isNotEmpty()) {
                            updateAppList(false, list)
                        } else {
                            loadMoreEnd()
                        }
                    }
                }
            }
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.img_parent_layout -> {
                val bundle = Bundle()
                // Assumes every adapter item is an AppInfoEntity. If app is null, Kotlin's
                // toString on the null id puts the string "null" into the bundle.
                val appInfoEntity = adapter.data[position] as AppInfoEntity
                bundle.putString("appId", appInfoEntity.app?.id.toString())
                PageJumpRouter.jumpByUrl(this, appInfoEntity.app?.jumpUrl, bundle)
            }
            else -> {}
        }
    }

    //复选框选中状态
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Keeps the selection single: every non-null item is cleared, then only the tapped one is
        // flagged, and notifyDataSetChanged redraws all rows so the old mark disappears.
        val dataList = mAdapter?.data
        if (dataList != null) {
            for (appInfoEntity in dataList) {
                appInfoEntity ?: continue
                appInfoEntity.isFlag = false
            }
        }
        // If the item at position is null, no row is flagged and selectedAppInfo becomes null, so
        // confirm will show the choose-game toast.
        mAdapter?.data?.get(position)?.isFlag = true
        mAdapter?.notifyDataSetChanged()
        selectedAppInfo = mAdapter?.data?.get(position)
    }

    private var mAdapter: GameFreeAdapter? = null
    /**
     * Used for both the first load and retries; it always restarts from page 1.
     */
    private fun refresh() {
        pageNum = 1
        request()
    }

    private fun loadMoreFail() {
        mAdapter?.loadMoreModule?.loadMoreFail()
    }

    private fun showLoadingView() {
        loadService?.showCallback(LoadingCallback::class.java)
        refresh()
    }

    /**
     * Decides between the no-network and generic error views from connectivity at the moment the
     * failure arrives.
     */
    private fun showErrorView() {
        if (!NetworkUtils.isConnected()) {
            loadService?.showCallback(NoNetworkCallback::class.java)
        } else {
            loadService?.showCallback(ErrorCallback::class.java)
        }
    }

    private fun showNoDataView() {
        LoadViewHelper.INSTANCE.showEmptyMessage(
            loadService,
            "暂无数据",
            R.drawable.no_data_page
        )
    }

    //加载数据成功
    private fun updateAppList(refresh: Boolean, list: List<AppInfoEntity?>?) {
        loadService?.showSuccess()
        mAdapter?.run {
            if (refresh) {
                setList(list)
            } else {
                if (list?.isNotEmpty() == true) {
                    addData(list)
                }
            }
            val size = list?.size ?: 0
            val loadMoreModule = loadMoreModule
            if (refresh && size < 10) {
                loadMoreModule?.loadMoreEnd(true)
            } else {
                loadMoreModule?.loadMoreComplete()
            }
        }
    }

    private fun loadMoreEnd() {
        mAdapter?.loadMoreModule?.loadMoreEnd()
    }

    private fun initLoadSir() {
        val loadSir = LoadSir.getDefault()
        loadService =
            loadSir.register(binding?.frameLayout, Callback.OnReloadListener {
                onRetryClick(it)
            })
    }

    private fun onRetryClick(view: View?) {
        //重新加载数据
        loadService?.showCallback(
            LoadingCallback::class.java
        )
        refresh()
    }

    private fun initActionBar() {
        binding?.actionBar?.setTitle(R.string.bm_free_activity_page, "#000000")
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
    }

    /**
     * Finishing here means that backing out of the exchange-code screen does not return to this
     * list.
     */
    private fun receiveGiftBag(data: GiftInfoEntity) {
        val intent = Intent(this, GameExchangeCodeActivity::class.java)
        intent.putExtra("appInfo", selectedAppInfo)
        intent.putExtra("giftInfo", data)
        startActivity(intent)
        finish()
    }

    //检查是否有实名认证,领取礼包
    @SuppressLint("CheckResult")
    private fun bindViewClicks() {
        // If binding or the button is missing, no click handling is bound at all.
        val tvDetermine = binding?.tvDetermine ?: return
        // throttleFirst lets through only the first tap in each 2-second window, so a quick double
        // tap sends one claim.
        RxView.clicks(tvDetermine).throttleFirst(2, TimeUnit.SECONDS).subscribe {
            // Status 1 claims the gift, status 2 offers re-verification, and any other value,
            // including null, offers first-time verification.
            if (UserInfoCache.realNameStatus != null && 1 == UserInfoCache.realNameStatus
            ) {
                // Stops with a toast when no app has been selected yet.
                if (ObjectUtils.isEmpty(selectedAppInfo)) {
                    ToastHelper.showToast(this@GameFreeActivity, getString(R.string.choose_game))
                    return@subscribe
                }
                val params = RequestParams.getCommonParams(this@GameFreeActivity)
                params["activityCode"] = "newUser-Welfare"
                params["appId"] = selectedAppInfo?.app?.id.toString()
                gameFreeVM?.receiveGiftBag(params)
                    ?.observe(this@GameFreeActivity) {
                        // A null result is ignored; a gift result opens the exchange-code screen.
                        it?.let { it1 -> receiveGiftBag(it1) }
                    }
            } else if (UserInfoCache.realNameStatus != null && 2 == UserInfoCache.realNameStatus
            ) {
                //重新认证
                val dialogHelper = DialogHelper.buildAltButtons(
                    this@GameFreeActivity,
                    getString(R.string.real_name_tips),
                    getString(R.string.real_name_obtain_card_in),
                    getString(R.string.recertification),
                    getString(R.string.fine),
                    object : CommonDialog.OnDialogClickListener {
                        override fun onViewClick(dialog: CommonDialog?, which: Int) {
                            // Only the click value 2 opens the real-name screen; any other value
                            // does nothing here.
                            if (which == 2) {
                                val bundle = Bundle()
                                bundle.putString(
                                    "moduleCode",
                                    "common_real_name_type"
                                )
                                // authentication_type is added only when a value is cached, so the
                                // real-name screen may receive just moduleCode.
                                if (UserInfoCache.authenticationType != null
                                ) {
                                    bundle.putInt(
                                        "authentication_type",
                                        UserInfoCache.authenticationType!!
                                    )
                                }
                                // Started for a result with REAL_NAME_REQUEST_CODE so that
                                // onActivityResult can recognise the return.
                                ArouterUtils.navigateActivityForResult(
                                    this@GameFreeActivity,
                                    bundle,
                                    REAL_NAME_REQUEST_CODE,
                                    "/userCenter/RealNameActivity"
                                )
                            }
                        }
                    }
                )
                dialogHelper.show()
            } else {
                val dialogHelper = DialogHelper.buildTwoLine(
                    this@GameFreeActivity,
                    getString(R.string.real_name_title),
                    getString(R.string.complete_real_name_obtain_card),
                    getString(R.string.i_think_about_again),
                    getString(R.string.de_authentication),
                    object : CommonDialog.OnDialogClickListener {
                        override fun onViewClick(dialog: CommonDialog?, which: Int) {
                            // This dialog uses click value 3 for the button that leads to
                            // verification; other values do nothing here.
                            if (which == 3) {
                                val bundle = Bundle()
                                bundle.putString(
                                    "moduleCode",
                                    "common_real_name_type"
                                )
                                // As in the other dialog, the type is passed only when it is
                                // known.
                                if (UserInfoCache.authenticationType != null
                                ) {
                                    bundle.putInt(
                                        "authentication_type",
                                        UserInfoCache.authenticationType!!
                                    )
                                }
                                ArouterUtils.navigateActivityForResult(
                                    this@GameFreeActivity,
                                    bundle,
                                    REAL_NAME_REQUEST_CODE,
                                    "/userCenter/RealNameActivity"
                                )
                            }
                        }
                    }
                )
                dialogHelper.show()
            }
        }
    }

    public override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for this request counts. Both cache flags and the in-memory status are
        // set to verified, but no claim is sent automatically; the user must tap confirm again,
        // which then takes the status-1 branch.
        if (resultCode == RESULT_OK && requestCode == REAL_NAME_REQUEST_CODE) {
            CacheManager.getInstance(this).addCache("isAuthentication", "1")
            CacheManager.getInstance(this).addCache("isIdAuthentication", "1")
            UserInfoCache.realNameStatus = 1
            UserInfoCache.authenticationType = 1
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posted on every destroy, whether the user backs out or leaves after claiming a gift.
        EventBus.getDefault().post(GameFreeExitEvent())
    }

    companion object {
        /**
         * Shared by both dialogs' navigation and by onActivityResult, so these must stay the same
         * value.
         */
        const val REAL_NAME_REQUEST_CODE = 1006
    }
}
