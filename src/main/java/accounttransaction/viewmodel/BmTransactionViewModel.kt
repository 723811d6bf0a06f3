/*
 * Backs the account-trading screen. It fetches config, start-up parameters, notices and listing
 * data as flows in viewModelScope and posts each result to its own LiveData, so observers get the
 * values on the main thread. It also handles the screen's clicks by logging an analytics event and
 * then opening a page. refresh and refreshWindow set values directly, so they must be called on
 * the main thread. The map field is shared state: isShowTreasure fills it from the anniversary
 * config, and the two ad-image click handlers read jump URLs from it.
 */
package accounttransaction.viewmodel

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torvenix.accounttransaction.bean.CopyWriteBean
import com.torvenix.accounttransaction.bean.InitParametersBean
import com.torvenix.accounttransaction.bean.NotesBean
import com.torvenix.accounttransaction.ui.activity.BmMyTransactionActivity
import com.torvenix.accounttransaction.ui.activity.SuperValueActivity
import com.torvenix.pellanix.basecommons.bean.AtHomeBean
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import app.api.service.AppConfigApi
import app.base.vm.BaseApplication
import com.melvoto.mvp.view.activity.TrumpetRecoveryActivity
import com.torvenix.accounttransaction.ui.activity.MyTrumpetActivity
import app.core.base.config.AppConfig
import app.dialog.CommonDialog
import app.dialog.DialogHelper
import app.download.okhttp.CacheManager
import app.download.okhttp.CommonUtils
import app.download.okhttp.UserInfoCache
import app.download.okhttp.SystemUserCache
import app.model.holder.GoMyPageEvent
import app.util.ArouterUtils
import app.util.CopywritingPrefs
import app.util.JsonHelper
import app.util.PageJumpRouter
import app.ui.util.RequestParams
import app.util.TalkingDataBuilder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.Type
import java.net.URLDecoder

class BmTransactionViewModel : AtBaseViewModel() {

    /**
     * Holds the page index passed to refresh. It is set with setValue, so updates must come from
     * the main thread.
     */
    val refreshLiveData = MutableLiveData<Int>()
    val initLiveData = MutableLiveData<InitParametersBean>()
    val notesBean = MutableLiveData<NotesBean>()
    /**
     * True when the user is logged in but has no bound phone number. refreshWindow computes it at
     * construction and on each later call.
     */
    val headRedPointVisible = MutableLiveData<Boolean>()
    val treasureReadPoint = MutableLiveData<Int>()
    /**
     * Parsed key/value map from the treasure switch config. null is posted when the decoded JSON
     * cannot be parsed.
     */
    val isShowTreasure = MutableLiveData<Map<String, String>>()
    /**
     * Parsed key/value map from the anniversary config. null is posted when parsing fails.
     */
    val isShowAnniversary = MutableLiveData<Map<String, String>>()
    val officialSelectionBean = MutableLiveData<List<AtHomeBean>>()

    /**
     * Only the anniversary branch of isShowTreasure writes this field. clickGoJumpPage reads the
     * key activity_jump_url and clickGoJumpPageTwo reads activity_jump_url_2. The field stays null
     * until that config has been parsed.
     */
    var map: Map<String, String>? = null

    init {
        refreshWindow(headRedPointVisible)
    }

    fun refresh(currentPage:Int){
        refreshLiveData.value = currentPage
    }

    /**
     * Any error posts null without calling handleError, so observers must treat null as failure.
     * On success the list is posted as returned.
     */
    fun getOfficialSelectionList(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            transactionApi.getOfficialSelectionList(map)
                .catch {
                    officialSelectionBean.postValue(null)
                }
                .collect {
                    officialSelectionBean.postValue(it)
                }
        }
    }

    /**
     * Each call creates and returns a fresh LiveData that only this request writes to, so callers
     * observe the returned object, not officialSelectionBean. Errors go through handleError before
     * null is posted.
     */
    fun getOfficialSelectionListData(map: MutableMap<String, Any>) : MutableLiveData<List<AtHomeBean>>{
        val officialSelectionBeanData = MutableLiveData<List<AtHomeBean>>()
        viewModelScope.launch {
            transactionApi.getOfficialSelectionList(map)
                .catch {
                    handleError(it)
                    officialSelectionBeanData.postValue(null)
                }
                .collect {
                    officialSelectionBeanData.postValue(it)
                }
        }
        return officialSelectionBeanData
    }

    fun getCopyWrite() {
        viewModelScope.launch {
            transactionApi.getCommonSingleConfig("account_buy_notice")
            .catch {
                handleError(it)
            }
            .collect {
                // The config value is URL-encoded JSON. It is decoded, cached under "copyWrite",
                // and then only the first head notice is posted. An empty or missing list leaves
                // notesBean unchanged, and any decode or parse exception is printed and swallowed.
                if (it != null) {
                    try {
                        val decodeResult = java.net.URLDecoder.decode(it.value, "UTF-8")
                        CacheManager.getInstance(getContext()).put("copyWrite", decodeResult)
                        val headNotices = Gson().fromJson(decodeResult, CopyWriteBean::class.java).headNotices
                        if (headNotices != null && headNotices.size > 0){
                            notesBean.postValue(headNotices.first())
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    fun initParameters() {
        // The signed request parameters are built from the application context, so the call does
        // not depend on an activity.
        val map = RequestParams.sign(BaseApplication.getContext())

        viewModelScope.launch {
            transactionApi.initParameters(map)
                .catch {
                    handleError(it)
                    initLiveData.postValue(null)
                }
                .collect {
                    // This is posted before the caches below are written, and it is posted even
                    // when null. Observers therefore see null for both a failed request and an
                    // empty response.
                    initLiveData.postValue(it)
                    if (it != null) {
                        if (!TextUtils.isEmpty(it.chargeMinAmount)) {
                            // The parsed amount is integer-divided by 100 before caching. For
                            // example, "1050" stores 10 and "99" stores 0. A non-numeric string
                            // parses to 0.
                            val chargeMinAmount = CommonUtils.parseIntOr(it.chargeMinAmount, 0)
                            SystemUserCache.companion.putMinimum_sum(chargeMinAmount / 100)
                        }
                        SystemUserCache.companion.putChargeProportion(it.chargeProportion)

                        // Each switch flag defaults to 0 when absent. When switchVo itself is
                        // null, the previously cached flags are left as they were.
                        it.switchVo?.let { vo ->
                            SystemUserCache.companion.putAccountRecycle(vo.accountRecycle ?: 0)
                            SystemUserCache.companion.putInsteadOfUpload(vo.insteadOfUpload ?: 0)

                        }

                    }
                }

        }
    }

    /**
     * Writes with setValue, so it must run on the main thread; with no argument it updates
     * headRedPointVisible. The result is false when logged out or when the cache instance is null.
     * It is true only for a logged-in user whose tel is empty or null.
     */
    fun refreshWindow(mutableLiveData: MutableLiveData<Boolean>? = null) {
        val live = mutableLiveData ?: headRedPointVisible
        live.value = UserInfoCache.getInstance()?.loginStatus == true &&
                TextUtils.isEmpty(UserInfoCache.getInstance()?.tel)
    }

    fun clickGoJumpPage(view: View) {
        TalkingDataBuilder.onEventWithParam(
            view.context,
            "交易页",
            "交易广告图"
            )

        // While the map field is still null, a null URL is passed to the router.
        val productModuleId = map?.get("activity_jump_url")
        PageJumpRouter.jumpByUrl(view.context, productModuleId, null)
    }

    fun clickGoJumpPageTwo(view: View) {
        TalkingDataBuilder.onEventWithParam(
            view.context,
            "交易页",
            "交易广告图二"
        )

        val productModuleId = map?.get("activity_jump_url_2")
        PageJumpRouter.jumpByUrl(view.context, productModuleId, null)
    }

    fun clickGoMyPage(view: View) {
        EventBus.getDefault().post(GoMyPageEvent())
    }

    fun clickGoMyTrumpet(view: View) {

        // Returns without logging or navigating when tokenIsFail reports true.
        if (SystemUserCache.companion.tokenIsFail()) return

        TalkingDataBuilder.onEventWithParam(
            view.context,
            "交易页menu点击",
            "我的小号"
        )
        view.context.startActivity(Intent(view.context, MyTrumpetActivity::class.java))
    }


    fun clickGoSellAccount(view: View) {

        if (SystemUserCache.companion.tokenIsFail()) return

        TalkingDataBuilder.onEventWithParam(
            view.context,
            "交易页menu点击",
            "我要卖号"
        )

        // A user without a bound phone number gets a warning dialog instead of the sell page. Only
        // a click reported with type 3 navigates to the bind-phone route; any other type does
        // nothing here.
        if (TextUtils.isEmpty(UserInfoCache.getInstance()?.tel)) {

            DialogHelper.showWarmDialog(
                view.context,
                "出售小号需要绑定手机号，以便在交易出现问题时核实角色信息。",
                "取消",
                "立即绑定",
                object : CommonDialog.DialogClickListener {
                    override fun onDialogClick(dialog: CommonDialog?, type: Int) {
                        if (type == 3) {
                            ArouterUtils.navigateTo("/userCenter/BindTelActivity")
                        }
                    }
                }
            ).show()

        } else {
            // The activity is started by its class name string, so renaming that class is not
            // caught at compile time.
            view.context.startActivity(Intent().setClassName(view.context, "com.torvenix.accounttransaction.ui.activity.IWantSellActivity"))
        }

    }


    fun clickGoDetectLeakage(view: View) {

        TalkingDataBuilder.onEventWithParam(
            view.context,
            "交易页menu点击",
            "超值捡漏"
        )

       view.context.startActivity(Intent(view.context, SuperValueActivity::class.java))

    }

    fun clickGoTransactionRecord(view: View) {

        if (SystemUserCache.companion.tokenIsFail()) return

        TalkingDataBuilder.onEventWithParam(
            view.context,
            "交易页menu点击",
            "交易记录"
        )

        // A null cache instance counts as logged out.
        val isLogin = UserInfoCache.getInstance()?.loginStatus ?: false

        if (isLogin) {
            view.context.startActivity(Intent(view.context, BmMyTransactionActivity::class.java))
        } else {
            SystemUserCache.companion.tokenIsFail()
        }

    }

    /**
     * Opens the given URL through the web view route without logging an analytics event. A null
     * jumpUrl is put into the bundle as it is.
     */
    fun clickGoTransactionNotice(view: View, jumpUrl: String?) {

        val bundle = Bundle()
        bundle.putString("url", jumpUrl)

        ArouterUtils.navigateWithBundle(bundle, "/webModule/WebViewActivity")
    }

    fun clickGoTransactionNotice(view: View) {

        TalkingDataBuilder.onEventWithParam(
            view.context,
            "交易页",
            "交易须知"
        )

        val bundle = Bundle()
        // The help URL is read from AppConfig at click time, so it reflects whatever value is
        // current.
        bundle.putString("url", AppConfig.helpInstructionsUrl)

        ArouterUtils.navigateWithBundle(bundle, "/webModule/WebViewActivity")

    }


    fun clickGoTrumpetRecovery(view: View) {

        if (SystemUserCache.companion.tokenIsFail()) return

        TalkingDataBuilder.onEventWithParam(
            view.context,
            "交易页menu点击",
            "小号回收"
        )

        view.context.startActivity(Intent(view.context, TrumpetRecoveryActivity::class.java))
    }

    fun clickGoContactCustomer(view: View) {

        TalkingDataBuilder.onEventWithParam(
            view.context,
            "交易页menu点击",
            "联系客服"
        )

        val bundle = Bundle()
        bundle.putString(
            "url",
            AppConfig.kefuTextUrl
        )

        ArouterUtils.navigateWithBundle(bundle, "/webModule/WebViewActivity")

    }

    fun isShowTreasure() {
        viewModelScope.launch {
            // Both configs are fetched in one request using a comma-separated key list. Any
            // exception in the request is swallowed by the empty catch, so neither LiveData
            // receives a value and no pref is changed.
            flow {
                emit(ApiDomainRetrofit.getInstance().getApiService(AppConfigApi::class.java)
                    .getConfigListByKeys("treasure_show_switch,account_transaction_return_bmd_activity")?.data())
            }.catch {

            }.collect { it ->

                it?.treasure_show_switch?.let {
                    try {
                        // The decoded JSON is saved to prefs before parsing, so a malformed value
                        // is still stored while isShowTreasure receives null.
                        val decodeResult: String = URLDecoder.decode(it.value, "UTF-8")

                        CopywritingPrefs.save("bm_activity_config", decodeResult)

                        val type: Type = object : TypeToken<Map<String?, String?>?>() {}.getType()
                        // This local shadows the map field, so the treasure config never reaches
                        // the click handlers.
                        var map: Map<String, String>? = null
                        try {
                            map = JsonHelper.getGson().fromJson(decodeResult, type)

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        isShowTreasure.postValue(map)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // On success this let returns Unit, but when the outer catch runs it returns null.
                // The elvis then clears bm_anniversary_config, which also happens when the key is
                // absent or the response data is null.
                it?.account_transaction_return_bmd_activity?.let {
                    try {
                        val decodeResult: String = URLDecoder.decode(it.value, "UTF-8")

                        CopywritingPrefs.save("bm_anniversary_config", decodeResult)

                        val type: Type = object : TypeToken<Map<String?, String?>?>() {}.getType()
                        try {
                            // There is no local variable here, so this writes the map field that
                            // the ad-image click handlers read. A parse failure sets that field to
                            // null and posts null to isShowAnniversary.
                            map = JsonHelper.getGson().fromJson(decodeResult, type)

                        } catch (e: Exception) {
                            e.printStackTrace()
                            map = null
                        }
                        isShowAnniversary.postValue(map)
                    }catch (e: Exception) {
                        e.printStackTrace()
                        // 返回 null，使下方清空已保存的配置
                        null
                    }
                } ?: CopywritingPrefs.save("bm_anniversary_config", "")

            }
        }
    }

    fun getTreasureUnReadCount() {
    }
}
