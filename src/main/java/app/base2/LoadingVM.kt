/*
 * Runs a set of independent start-up tasks: each public method starts its own coroutine in
 * viewModelScope or an Rx chain, calls the network or the local cache, and then posts to LiveData,
 * writes a flag or string into CopywritingPrefs, or only logs the result. Requests go through
 * MainRepo flows or AppConfigApi config lookups, and each catch step logs the failure, writes a
 * false flag or posts null instead of letting it escape. Cached home templates take a separate
 * path: they are read on an IO thread, tagged with their cache key and routed by HomeCacheObserver
 * into static fields on the home fragments. Apart from the lazily built repo, the two LiveData
 * fields and the prefs keys, the methods share no state and need no call order.
 */
package app.base2

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.service.AppConfigApi
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel
import app.download.okhttp.CacheManager
import app.home.recommend.HomeNewTourFragment
import app.home.recommend.HomeTabFragment
import app.repo2.MainRepo
import app.ui.gamelibrary.GameLibraryFragment
import app.ui.util.DeviceTypeHelper
import app.util.PackageInfoUtils
import app.util.BmLog
import app.util.CopywritingPrefs
import app.util.DeviceInfoUtil
import app.ui.util.RequestParams
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.appcenter.data.bean.home.HomeCacheDataWrapper
import com.torvenix.pellanix.basecommons.bean.AdvContentData
import com.torvenix.pellanix.basecommons.bean.CommonSwitchContent
import com.torvenix.pellanix.basecommons.bean.FilingNumberEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.download.bean.ObjectUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.net.URLDecoder

class LoadingVM : BaseViewModel() {

    /**
     * Built on first use, so a caller that never touches the network does not create a MainRepo.
     */
    private val repo: MainRepo by lazy { MainRepo() }

    /**
     * Holds the latest ad result; a failed request posts null here rather than leaving the old
     * value.
     */
    var advContentData = MutableLiveData<AdvContentData?>()

    /**
     * Carries no data, only the event that the filing config was handled and stored.
     */
    var isShow = MutableLiveData<Unit>()

    fun advOpen(context: Context) {
        val params = RequestParams.getCommonParams(context)
        params["packageName"] = PackageInfoUtils.getPackageName(context)
        // A missing signature is sent as an empty string so the map never holds a null value.
        params["packageSign"] = PackageInfoUtils.getSignatureMd5(context) ?: ""
        params["appVersion"] = DeviceInfoUtil.getVersionCode(context).toString()
        
        // The flow runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            repo.advOpen(params)
                .catch { e ->
                    handleException(e)
                    // Observers get null after an error, which lets them tell a failed request
                    // from one still pending.
                    advContentData.setValue(null)
                }
                .collect { data ->
                    advContentData.setValue(data)
                }
        }
    }

    fun checkSandboxEnvironment(context: Context) {
        // Each build property that cannot be read is sent as an empty string instead of being
        // dropped.
        val params = RequestParams.getCommonParams(context).apply {
            put(
                "buildId",
                DeviceTypeHelper.getInstance().getProperty("ro.build.id") ?: ""
            )
            put(
                "buildHost",
                DeviceTypeHelper.getInstance().getProperty("ro.build.host") ?: ""
            )
            put(
                "machineName",
                DeviceTypeHelper.getInstance().getProperty("ro.product.name") ?: ""
            )
            put(
                "deviceName",
                DeviceTypeHelper.getInstance().getProperty("ro.product.device") ?: ""
            )
            put(
                "productName",
                DeviceTypeHelper.getInstance().getProperty("ro.build.product") ?: ""
            )
        }
        
        viewModelScope.launch {
            repo.checkSandboxEnvironment(params)
                .catch { e ->
                    e.printStackTrace()
                    // A failed check writes false, so the stored flag never keeps a true from an
                    // earlier run.
                    CopywritingPrefs.putBoolean("sandbox_environment", false)
                }
                .collect { data ->
                    if (data?.checkBool == true) {
                        CopywritingPrefs.putBoolean("sandbox_environment", true)
                    } else {
                        CopywritingPrefs.putBoolean("sandbox_environment", false)
                    }
                }
        }
    }

    // Hands the locally cached home templates to the home screens
    fun getCacheHomeData(context: Context) {
        // The cache is read on an IO thread and the observer runs on the main thread, because it
        // writes fragment fields the UI reads.
        Observable.create<HomeCacheDataWrapper> { emitter ->
            loadHomeCache(context, emitter)
        }.subscribeOn(Schedulers.io())
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe(HomeCacheObserver())
    }

    /**
     * Must run off the main thread, since it reads the cache six times in a row and each call goes
     * through CacheManager.
     */
    private fun loadHomeCache(
        context: Context,
        emitter: ObservableEmitter<HomeCacheDataWrapper>,
    ) {
        // Get data from local cache
        val homeOneData = CacheManager.getCache(context)["homeOneData"] as? List<*>
        // The safe cast means a missing key or a value that is not a list gives null, and that
        // null is still wrapped and emitted.
        val homeBoutiqueData = CacheManager.getCache(context)["homeBoutiqueData"] as? List<*>
        val homeCollectionData = CacheManager.getCache(context)["homeCollectionData"] as? List<*>
        val gameLibraryData = CacheManager.getCache(context)["gameLibraryData"] as? List<*>
        val newOnlineGameData = CacheManager.getCache(context)["newOnlineGameData"] as? List<*>
        val singleNewProductData = CacheManager.getCache(context)["singleNewProductData"] as? List<*>
        
        // Wrap each list with its cache key
        val homeOneDataWrapper = HomeCacheDataWrapper("homeOneData", homeOneData)
        val homeBoutiqueDataWrapper = HomeCacheDataWrapper("homeBoutiqueData", homeBoutiqueData)
        val homeCollectionDataWrapper =
            HomeCacheDataWrapper("homeCollectionData", homeCollectionData)
        val gameLibraryDataWrapper = HomeCacheDataWrapper("gameLibraryData", gameLibraryData)
        val newOnlineGameDataWrapper = HomeCacheDataWrapper("newOnlineGameData", newOnlineGameData)
        val singleNewProductDataWrapper =
            HomeCacheDataWrapper("singleNewProductData", singleNewProductData)
            
        // Emit the wrappers one by one
        emitter.onNext(homeOneDataWrapper)
        // The six wrappers are always emitted in this fixed order, one per cache key, whether or
        // not their lists are null.
        emitter.onNext(homeBoutiqueDataWrapper)
        emitter.onNext(homeCollectionDataWrapper)
        emitter.onNext(gameLibraryDataWrapper)
        emitter.onNext(newOnlineGameDataWrapper)
        emitter.onNext(singleNewProductDataWrapper)
    }

    // Turns the black-and-white switch on only while the current time lies within the configured start and end time
    fun getVowSwitch(code: String) {
        // The code argument is passed as the config key to look up; any network or parsing error
        // in the flow lands in catch and stores false.
        viewModelScope.launch {
            flow {
                val call = ApiDomainRetrofit.getInstance().getApiService(AppConfigApi::class.java).getConfigListByKeys(code)
                val apiResponse: ApiResponse<CommonSwitchContent>? = call
                emit(apiResponse?.data())
            }
            .catch {
                Log.i("Better.Tan", "APP_BLACK_WHITE_SWITCH set false not config")
                CopywritingPrefs.putBoolean("app_black_white_switch", false)
            }
            .collect { data ->
                val value = data?.app_black_white_switch
                if (value != null && !TextUtils.isEmpty(value.value)) {
                    try {
                        val startAndEndCfg = value.value
                        // The config value arrives URL-encoded and must be decoded before Gson can
                        // read it as a JSON object of strings.
                        val cfgJson = URLDecoder.decode(startAndEndCfg, "UTF-8")
                        val type = object : TypeToken<Map<String?, String?>?>() {}.type
                        val map: Map<String, String> = Gson().fromJson(cfgJson, type)
                        // Both keys must be present; a config with only one bound is treated as
                        // not configured and stores false.
                        if (map.containsKey("startTime") && map.containsKey("endTime")) {
                            val fmt = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                            val startTime = LocalDateTime.parse(map["startTime"], fmt)
                            // Formatting now and parsing it back drops the fractional seconds, so
                            // the comparison works at whole-second precision: with start 10:00:00
                            // and end 12:00:00 on the same day, a clock reading of 12:00:00.700
                            // becomes 12:00:00, equals end, and turns the switch on.
                            val parseTime = LocalDateTime.now().format(fmt)
                            val nowTime = LocalDateTime.parse(parseTime, fmt)
                            val endTime = LocalDateTime.parse(map["endTime"], fmt)
                            Log.i(
                                "Better.Tan",
                                "startTime=$startTime, nowTime=$nowTime, endTime=$endTime"
                            )
                            // Both bounds are inclusive; despite its name, isEqual is true when
                            // start is at or before now.
                            val isEqual = startTime.isBefore(nowTime) || startTime.isEqual(nowTime)
                            val isBeforeEnd = endTime.isAfter(nowTime) || endTime.isEqual(nowTime)
                            if (isEqual && isBeforeEnd) {
                                Log.i("Better.Tan", "APP_BLACK_WHITE_SWITCH set true")
                                CopywritingPrefs.putBoolean("app_black_white_switch", true)
                            } else {
                                Log.i("Better.Tan", "APP_BLACK_WHITE_SWITCH set false")
                                CopywritingPrefs.putBoolean("app_black_white_switch", false)
                            }
                        } else {
                            Log.i("Better.Tan", "APP_BLACK_WHITE_SWITCH set false not config")
                            CopywritingPrefs.putBoolean("app_black_white_switch", false)
                        }
                    } catch (e: Exception) {
                        // A malformed time, bad JSON or a failed decode all end here and store
                        // false.
                        e.printStackTrace()
                        Log.i("Better.Tan", "APP_BLACK_WHITE_SWITCH set false not config")
                        CopywritingPrefs.putBoolean("app_black_white_switch", false)
                    }
                } else {
                    Log.i("Better.Tan", "APP_BLACK_WHITE_SWITCH set false not config")
                    CopywritingPrefs.putBoolean("app_black_white_switch", false)
                }
            }
        }
    }

    // Stores the filing text and link that belong to the current channel
    fun getHomeTabSwitch() {
        viewModelScope.launch {
            flow {
                // Unlike getVowSwitch, a failure here is only printed, so the stored filing values
                // are left as they were.
                val call = ApiDomainRetrofit.getInstance().getApiService(AppConfigApi::class.java).getConfigListByKeys("bamen_app_filings")
                val apiResponse: ApiResponse<CommonSwitchContent>? = call
                emit(apiResponse?.data())
            }
            .catch { throwable ->
                throwable.printStackTrace()
            }
            .collect { data ->
                if (ObjectUtils.isNotEmpty(data?.bamen_app_filings)) {
                    try {
                        // Both values are cleared before the search, so a channel with no matching
                        // entry ends with no stored text or link.
                        CopywritingPrefs.putString("bamen_app_filings", null)
                        CopywritingPrefs.putString("bamen_app_filings_jumpUrl", null)
                        // Like the switch config, the filing list is stored URL-encoded and is
                        // decoded before parsing.
                        val filingsJson = URLDecoder.decode(data?.bamen_app_filings?.value, "UTF-8")
                        val list: List<FilingNumberEntity> =
                            jsonToArrayList(filingsJson, FilingNumberEntity::class.java)
                        if (list.size > 0) {
                            for (bean in list) {
                                // The entry whose app name equals this device's channel is chosen;
                                // only the first match is stored because of the break below.
                                if (TextUtils.equals(
                                        DeviceInfoUtil.getChannel(BaseApplication.getBaseApplication()),
                                        bean.getAppName()
                                    )
                                ) {
                                    CopywritingPrefs.putString(
                                        "bamen_app_filings",
                                        bean.getShowText()
                                    )
                                    CopywritingPrefs.putString(
                                        "bamen_app_filings_jumpUrl",
                                        bean.getJumpUrl()
                                    )
                                    break
                                }
                            }
                        }
                        // Posted after the search whether or not a match was found, but skipped if
                        // decoding or parsing threw.
                        isShow.setValue(Unit)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * The map is sent as given; the response is only logged, and failures never reach the caller.
     */
    fun startReport(map: MutableMap<String, String>) {
        viewModelScope.launch {
            repo.startReport(map)
                .catch { throwable ->
                    throwable.printStackTrace()
                    // Only an ApiException with a non-empty error message produces an extra log
                    // line; other errors are only printed.
                    if (throwable is ApiException) {
                        val e = throwable
                        if (!TextUtils.isEmpty(e.errorMsg)) {
                            Log.i("Better.Tan", "\u4e0a\u62a5\u5931\u8d25:" + e.errorMsg)
                        }
                    }
                }
                .collect { data ->
                    Log.i("Better.Tan", "\u4e0a\u62a5\u6210\u529f")
                }
        }
    }

    // Define a custom Observer class
    private class HomeCacheObserver : Observer<HomeCacheDataWrapper> {

        override fun onSubscribe(d: Disposable) {
            // Called when the observer subscribes to the Observable
        }

        /**
         * Keys not listed below are ignored, and a null templates list is assigned as is,
         * overwriting any earlier value.
         */
        override fun onNext(data: HomeCacheDataWrapper) {
            // Pass the cached templates to the screen matching the key
            when (data.key) {
                "homeOneData" -> HomeTabFragment.recommendTemplates = data.templates
                "homeBoutiqueData" -> HomeTabFragment.newGameTemplates = data.templates
                "homeCollectionData" -> HomeTabFragment.categoryTemplates = data.templates
                "gameLibraryData" -> GameLibraryFragment.templates = data.templates
                "newOnlineGameData" -> HomeNewTourFragment.Companion.setNewOnlineTemplates(data.templates)
                "singleNewProductData" -> HomeNewTourFragment.Companion.setSingleNewTemplates(data.templates)
            }
        }

        /**
         * An exception thrown while reading the cache reaches here through Observable.create and
         * is only logged.
         */
        override fun onError(e: Throwable) {
            // Log any error that occurs during the execution of the Observable
            BmLog.logDebug("error = " + e.message)
        }

        override fun onComplete() {
            // Called when the Observable completes its execution
        }
    }

    // Helper functions
    private fun <T> jsonToArrayList(json: String?, clazz: Class<T>?): List<T> {
        // Parses the JSON as a list of generic objects first, then converts each one separately,
        // because a generic List of T cannot be read in one step once T's type is erased.
        val type = object : TypeToken<ArrayList<JsonObject>>() {}.type
        val jsonObjects = Gson().fromJson<ArrayList<JsonObject>>(json, type)
        val arrayList = arrayListOf<T>()
        // Conversion keeps the input order, so the first matching filing in the JSON is the one
        // chosen by the caller.
        for (jsonObject in jsonObjects) {
            arrayList.add(Gson().fromJson(jsonObject, clazz))
        }
        return arrayList
    }
}
