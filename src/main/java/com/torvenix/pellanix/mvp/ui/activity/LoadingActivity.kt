/*
 * Runs the splash screen: on first launch it shows a privacy consent dialog, and otherwise it goes
 * straight into startup, optionally shows a splash ad with a countdown, and then opens
 * MainActivity. initView reads the cached ad JSON under "advObject" and the network state.
 * loadData observes ad content from LoadingVM and picks the next ad in rotation through
 * getADVType. Several paths call startNext, but only the first call has any effect. goMain
 * navigates only while the activity is resumed, so a jump requested while paused is retried in
 * onResume once isClick or isCountDownFinish is set.
 */
package com.torvenix.pellanix.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.drawee.backends.pipeline.Fresco
import com.jakewharton.rxbinding2.view.RxView
import com.torvenix.pellanix.R
import appcenter.cache.CacheManagerVM
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.AdvContentData
import com.torvenix.pellanix.basecommons.bean.AdvTemplatesData
import com.torvenix.pellanix.basecommons.bean.BmHomePeacockData
import app.ui.ext.countDownCoroutines
import oaid.OaidHelper
import app.util.AppInfo
import app.util.ConfigUtils
import app.util.DeviceInfoUtil
import app.util.DeviceUtil
import app.util.PageJumpRouter
import com.torvenix.pellanix.basecommons.utils.ParamsUtils
import app.util.TalkingDataBuilder
import app.util.ToastHelper
import com.torvenix.pellanix.common.utils.clickThrottleFirst
import app.ui.util.JsonUtils
import app.ui.util.LoginReporter
import app.ui.util.ScreenUtils
import app.game.binding.ActivityLoadingBinding
import app.core.base.config.AppConfig
import com.torvenix.pellanix.download.bean.ObjectUtils
import app.download.okhttp.CacheManager
import com.torvenix.pellanix.download.utils.ListDataSaveUtils
import app.download.okhttp.NetworkUtils
import app.download.okhttp.UserInfoCache
import com.torvenix.pellanix.usercenter.service.LoginService
import app.view.widget.AgreementSpan
import app.dialog2.PrivacyPolicyDialog
import app.base2.LoadingVM
import app.download.util.AppLauncher
import com.torvenix.downframework.service.BMDownloadService
import com.umeng.analytics.MobclickAgent
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

@Route(path = "/app/LoadingActivity")
class LoadingActivity : BmBaseActivity<ActivityLoadingBinding>() {
    /**
     * Set by the first startNext call. Later calls from the cached ad, the ad observer, the
     * offline timer or getADVType then do nothing.
     */
    private var isLoading = false
    /**
     * Set in initView when there is no network. showAdv then skips the ad, and countDown jumps
     * straight to main.
     */
    private var isNoNetWorkShowADv = false
    /**
     * Set when the countdown ends or when no ad is shown. It disables the skip handler on tvTip
     * and makes onResume retry goMain.
     */
    private var isCountDownFinish = false
    /**
     * True after the user skips, or taps an ad that has a jump URL. It stops the countdown end
     * from navigating, so onResume navigates on return instead.
     */
    private var isClick = false
    private var loadingVM: LoadingVM? = null
    private var listSave: ListDataSaveUtils? = null
    /**
     * The ad being shown. It comes from the cached "advObject" in initView, or is chosen by
     * getADVType.
     */
    private var peacockData: BmHomePeacockData? = null
    private var peacockList: List<BmHomePeacockData>? = null

    private val cacheVM by viewModels<CacheManagerVM>()
    /**
     * True only between onResume and onPause. While it is false, goMain does nothing.
     */
    private var canJumpImmediately = false
    /**
     * The ConfigUtils key name, not the flag itself. The stored value stays false until
     * initUserAgree writes true.
     */
    private var isNotFirstStart = "isNotFirstStart"

    private fun startNext() {
        // Only the first call acts. Without consent stored it shows the dialog; with consent it
        // continues directly.
        if (!isLoading) {
            if (!ConfigUtils.getBoolean(isNotFirstStart)) {
                showDialog()
            } else {
                initUserAgree()
            }
        }
        isLoading = true
    }

    /**
     * Runs after consent, either from the dialog confirm or on later launches. The consent flag is
     * written last, after showAdv has started.
     */
    private fun initUserAgree() {
        if (TextUtils.isEmpty(UserInfoCache.CachedIdentifiers.getDeviceId())) {
            DeviceUtil.helper.requestSaveDeviceId(applicationContext)
        } else {
            // A stored device id longer than 20 characters is requested again, the same as an
            // empty one.
            if (UserInfoCache.CachedIdentifiers.getDeviceId()?.length?:0 > 20) {
                DeviceUtil.helper.requestSaveDeviceId(applicationContext)
            }
        }
        startService(Intent(this, LoginService::class.java))
        LoginReporter.report()
        showAdv()
        ConfigUtils.putBoolean(isNotFirstStart, true)
    }

    /**
     * Offline, this goes to main at once unless the user already clicked. Otherwise it counts down
     * and navigates when the count finishes.
     */
    private fun countDown(time: Int) {
        if (isNoNetWorkShowADv) {
            if (!isClick) {
                goMain()
            }
        } else {
            var overTime: Int = time
            // A positive overTime on the ad replaces the default. For example, time 3 with an
            // overTime of 5 counts 5.
            if (peacockData != null && (peacockData?.overTime ?: 0) > 0) {
                overTime = peacockData?.overTime ?: 0
            }
            countDownCoroutines(overTime, lifecycleScope, {
                binding?.tvTip?.text = getString(R.string.splash_time, it + 1)
            }) {
                // Skipped if the user already clicked, so the skip handler and the countdown end
                // never both navigate.
                if (!isClick) {
                    isCountDownFinish = true
                    goMain()
                }
            }
        }

        // Skip button. It is ignored once the countdown has finished, and it sets isClick so the
        // countdown end will not navigate a second time.
        binding?.tvTip?.clickThrottleFirst {
            if (!isCountDownFinish) {
                isClick = true
                goMain()
            }
        }
    }
    private fun goMain() {
        // While paused this does nothing. onResume calls it again if isClick or isCountDownFinish
        // is set.
        if (canJumpImmediately) {
            // The startup report and the switch query are sent just before leaving, using the
            // public params plus version, user type and uuid.
            val map = ParamsUtils.getPublicParams(this)
            map["versionNo"] = DeviceInfoUtil.getVersionCode(this).toString()
            map["userType"] = "1"
            map["uuid"] = DeviceUtil.helper.getDeviceUniqueId(this)
            loadingVM?.startReport(map)
            loadingVM?.getVowSwitch("app_black_white_switch")

            startActivity(Intent(this@LoadingActivity, MainActivity::class.java))
            finish()
        }
    }

    /**
     * Builds the first-run consent text. Two ranges are colored and made clickable as
     * AgreementSpan 0 and 1.
     */
    private fun showDialog() {
        val appName = getString(R.string.app_name)
        val agreeTerms = String.format(getString(R.string.agree_terms), appName, appName, appName, appName)
        val ss = SpannableStringBuilder(agreeTerms)
        val purpleSpan = ForegroundColorSpan(Color.parseColor("#0089FF"))
        val redSpan = ForegroundColorSpan(Color.parseColor("#0089FF"))
        val mAgreementSpanA = AgreementSpan(0, this)
        val mAgreementSpanB = AgreementSpan( 1, this)
        // The offsets assume the layout of the agree_terms text with appName inserted. For a
        // 4-character name the first range is 43 to 49, and the second is 50 to 60 (42+8 to
        // 48+8+4).
        ss.setSpan(purpleSpan, 35 + (appName.length * 2), 41 + (appName.length * 2), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        ss.setSpan(redSpan, 42 + (appName.length * 2), 48 + (appName.length * 2) + appName.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        ss.setSpan(mAgreementSpanA, 35 + (appName.length * 2), 41 + (appName.length * 2), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        ss.setSpan(mAgreementSpanB, 42 + (appName.length * 2), 48 + (appName.length * 2) + appName.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        val negativeSpan = SpannableStringBuilder(getString(R.string.disagree_and_out))
        val negativeColorSpan = ForegroundColorSpan(Color.parseColor("#909090"))
        negativeSpan.setSpan(negativeColorSpan, 0, negativeSpan.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        val positiveSpan = SpannableStringBuilder(getString(R.string.agree_continue))
        val dialog = PrivacyPolicyDialog.FACTORY.create(this)
            .setTitleText(String.format(getString(R.string.privacy_policy_hint), appName))
            .setContent(ss)
            .setConfirm(positiveSpan)
            .setCancel(negativeSpan)
            .setOnDialogClickListener(object : PrivacyPolicyDialog.OnDialogClickListener {
                override fun onClick(dialog: PrivacyPolicyDialog?, which: Int) {
                    when (which) {
                        // Declining closes the splash. Confirming continues through initUserAgree.
                        PrivacyPolicyDialog.CLICK_CANCEL -> finish()
                        PrivacyPolicyDialog.CLICK_CONFIRM ->  //用户同意隐私协议，正常请求数据
                            initUserAgree()
                    }
                }
            })
        // The dialog cannot be dismissed by touching outside it or by back, so one of the two
        // buttons must be chosen.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun showAdv() {
        // With no ad, or offline, the center layout is shown and main is opened without a
        // countdown.
        if (isNoNetWorkShowADv || peacockData == null) {
            binding?.layoutTop?.visibility = View.GONE
            binding?.layoutCenter?.visibility = View.VISIBLE
            isCountDownFinish = true
            goMain()
        } else {
            var advImg = peacockData?.imgUrl
            if (advImg == null) {
                advImg = ""
            }
            if (!TextUtils.isEmpty(advImg)) {
                val mController = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).setUri(advImg).build()
                binding?.ivLogo?.controller = mController
            }

            // Waits 800 ms before swapping to the ad layout and starting the countdown, so the
            // logo layout stays visible briefly first.
            lifecycleScope.launch {
                delay(800)
                binding?.layoutCenter?.visibility = View.GONE
                binding?.tvLoadingText?.visibility=View.GONE
                binding?.layoutTop?.visibility = View.VISIBLE
                countDown(AppConfig.splashCountDownTime)
            }
        }
    }

    override fun getClassName(): String {
       return getString(R.string.bm_loading_page)
    }

    override fun onDestroy() {
        super.onDestroy()
        System.gc()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed, so the splash cannot be left with the back key.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else super.onKeyDown(keyCode, event)
    }


    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
        canJumpImmediately = false
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        canJumpImmediately = true
        if (isClick || isCountDownFinish) {
            goMain()
        }
    }

    override fun getLayoutId() = R.layout.activity_loading

    @SuppressLint("CheckResult")
    override fun initView() {
        TalkingDataBuilder.onEvent(this, "八门启动页")
        binding?.ivLoadingRight?.setImageResource(AppInfo.getDefaultPageIcon(this))
        binding?.ivLoadingLeft?.setImageResource(AppInfo.getLoadingLogoIcon(this))
        binding?.tvLoadingText?.text = AppInfo.getFilingNumber(this)

        // If an existing instance was brought to the front, this one finishes at once, so a second
        // splash flow never starts.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }


        // OAID identifiers are fetched only when the config flag is set and the API level is above
        // P.
        if (ConfigUtils.getBoolean("sdk_in_main_activity") && Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            val oaidHelper = OaidHelper { _, oaid, vaid, aaid ->
                UserInfoCache.CachedIdentifiers.setOaid(oaid)
                UserInfoCache.CachedIdentifiers.setVaid(vaid)
                UserInfoCache.CachedIdentifiers.setAaid(aaid)
            }
            oaidHelper.start(this)
        }

        // The user agent is read once from a throwaway WebView and cached for later launches.
        if (TextUtils.isEmpty(UserInfoCache.CachedIdentifiers.getUserAgent())) {
            val webSettings = WebView(this).settings
            val userAgent = webSettings.userAgentString
            UserInfoCache.CachedIdentifiers.setUserAgent(userAgent)
        }
        AppLauncher.cachedItems.clear()
        listSave = ListDataSaveUtils(this, "advId") //记录广告id
        // Read before the network check, and also used later by the logo click handler.
        val advObject: String? = CacheManager.getInstance(this).getAsString("advObject")
        //未联网的情况下，展示起始页。
        if (!NetworkUtils.NetworkStatus.isNetworkAvailable()) { //无网的情况
            isNoNetWorkShowADv = true
        } else {
            //有网的情况
            if (!TextUtils.isEmpty(advObject) && TextUtils.isEmpty(CacheManager.getInstance(this).getAsString(
                    "register_user"))) {
                peacockData = JsonUtils.fromJson(
                    advObject,
                    BmHomePeacockData::class.java
                )
                startNext()
            } else {
                listSave?.clearAll()
                CacheManager.getInstance(this).remove("advObject")
            }
            // Asks for fresh ad content whenever online. The result arrives in the observer set up
            // in loadData.
            loadingVM?.advOpen(this)
        }
        // Ad click, throttled to one tap every 3 seconds. If the ad has no jump URL, isClick is
        // reset so the countdown still navigates normally.
        binding?.ivLogo?.let { logo ->
            RxView.clicks(logo).throttleFirst(3, TimeUnit.SECONDS).subscribe {
                if (advObject != null && ObjectUtils.isNotEmpty(JsonUtils.fromJson(
                        advObject,
                        BmHomePeacockData::class.java
                    ))
                ) {
                    peacockData =JsonUtils.fromJson(
                        advObject,
                        BmHomePeacockData::class.java
                    )
                }
                if (peacockData == null) {
                    return@subscribe
                }
                isClick = true
                var jumpUrl = peacockData?.jumpUrl
                if (TextUtils.isEmpty(jumpUrl)) {
                    isClick = false
                }
                if (!TextUtils.isEmpty(jumpUrl)) {
                    val bundle = Bundle()
                    peacockData?.let { data ->
                        bundle.putInt("jumpType", data.jumpType)
                        bundle.putString("name", data.name)
                        bundle.putString("title", data.name)
                        // After this jump isClick stays true, so the countdown end does nothing,
                        // and returning to this activity triggers goMain from onResume.
                        PageJumpRouter.jumpByUrl(this, jumpUrl, bundle)
                        TalkingDataBuilder.onEventWithParam(
                            this, "开屏广告点击", data.name ?: "")
                    }
                }
            }
        }

        // Offline there is no ad observer to call startNext, so a 2-second timer starts the flow
        // instead.
        if (!NetworkUtils.NetworkStatus.isNetworkAvailable()) {
            Flowable.timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { startNext() }
        }

        try {
            // A failure to start the download service is only logged, and startup continues.
            BMDownloadService.start(applicationContext)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        loadingVM?.getCacheHomeData(this)
        loadingVM?.checkSandboxEnvironment(this)
        loadingVM?.getHomeTabSwitch()
    }

    override fun initViewModel() {
        // loadingVM is nullable and every use is a safe call, so any call made while it is still
        // null is skipped.
        loadingVM = getActivityViewModel(LoadingVM::class.java)
        cacheVM.getAllCacheData(this)

    }

    override fun loadData() {
        // Each emission removes "register_user". Ad content with templates goes through the
        // rotation; empty or null content goes straight to startNext.
        loadingVM?.advContentData?.observe(this, Observer<AdvContentData?>{
            CacheManager.getInstance(this).remove("register_user")
            if (it != null && (it.templates?.size ?: 0) > 0) {
                getADVType(it)
            } else {
                startNext()
            }
        })

        // Tapping the filing text opens the configured filing URL, or a default one. It uses a
        // browser chooser, or shows a toast if nothing can handle the link.
        binding?.tvLoadingText?.clickThrottleFirst {
            var googleUrl=   if (TextUtils.isEmpty(ConfigUtils.getString("bamen_app_filings_jumpUrl")))"https://beian.miit.gov.cn/#/Integrated/index" else ConfigUtils.getString("bamen_app_filings_jumpUrl")
            val google = googleUrl
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(google)
            if (intent.resolveActivity(packageManager) != null) {
                Log.d("Robin.Park", "className = " + intent.resolveActivity(packageManager)
                    .className)
                startActivity(Intent.createChooser(intent, "请选择浏览器"))
            } else {
                ToastHelper.showToast("链接错误或无浏览器")
            }
        }

    }
    override fun observe() {
        // When isShow emits, a non-empty filing text from config replaces the one set in initView.
        loadingVM?.isShow?.observe(
            this,
             Observer<Unit> {
                var filing = ConfigUtils.getString("bamen_app_filings")
                if (!TextUtils.isEmpty(filing)) {
                    binding?.tvLoadingText?.text = filing
                }
            })
    }

    override fun setStatusColor() {
        // Above API 22 the status bar is made transparent with light-mode icons. Older versions
        // fall back to the translucent status flag.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            ScreenUtils.setStatusBarColor(this, Color.TRANSPARENT, 0)
            ScreenUtils.setLightStatusBar(this, true)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    /**
     * Picks the ad to show from each template's list. A record that contains "-1" for an id means
     * that ad has not been shown yet. The first such ad is taken and recorded, and the next ad may
     * be cached as "advObject" for the following launch.
     */
    private fun getADVType(advOpen: AdvContentData) {
        val templates = advOpen.templates
        if (templates != null) {
            Flowable.just(templates)
                .flatMap { source: List<AdvTemplatesData> -> Flowable.fromIterable(source) }
                .subscribe { temp: AdvTemplatesData ->
                    peacockList = temp.data
                    // peacockList is overwritten for each template, so with several templates the
                    // last one read is the one left in the field.
                    if (peacockList != null && peacockList!!.size > 0) {
                        for (i in peacockList!!.indices) {
                            val listSaveString =
                                listSave?.getStringByIndex(peacockList!![i].id)
                            //对比查询不到则显示
                            if (listSaveString!!.contains("-1")) {
                                peacockData = peacockList!![i]
                                listSave?.saveString(
                                        peacockData?.id.toString(),
                                        peacockData?.openBamenSource.toString()
                                    )
                                // On a repeat start with no "register_user" and an existing cached
                                // ad, the chosen ad replaces the cache and the scan stops.
                                if (ConfigUtils.getBoolean(isNotFirstStart) && TextUtils.isEmpty(CacheManager.getInstance(this).getAsString(
                                        "register_user"))&&!TextUtils.isEmpty(CacheManager.getInstance(this).getAsString(
                                        "advObject"))) {
                                    CacheManager.getInstance(this).put("advObject",JsonUtils.toJson(peacockData), 259200)
                                    break
                                }
                                // With more ads than advListMinSize, the one after the choice is
                                // recorded and cached. For example, with ids A, B, C where A is
                                // seen and B is not, B is shown and C is cached.
                                if (peacockList!!.size > AppConfig.advListMinSize && i + 1 < peacockList!!.size) {
                                    listSave?.saveString(
                                            peacockList!![i + 1].id.toString(),
                                            peacockList!![i + 1].openBamenSource
                                                .toString()
                                        )
                                    CacheManager.getInstance(this).put("advObject",JsonUtils.toJson(peacockList!![i + 1]), 259200)
                                }
                                break
                            } else if (i == peacockList!!.size - 1) {
                                listSave?.clearAll()
                                peacockData = peacockList!![0]
                                listSave?.saveString(
                                        peacockData?.id.toString(),
                                        peacockData?.openBamenSource.toString()
                                    )
                                CacheManager.getInstance(this).put("advObject",JsonUtils.toJson(peacockData), 259200)
                            }
                        }
                    }

                    // Called once per template. Only the first effective call starts the flow.
                    startNext()
                }
        }
    }

}
