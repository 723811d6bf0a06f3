/*
 * Backs a paged list of discounted game accounts for sale, a config fetch and a purchase gate.
 * loadRequest copies the filter fields into each page request, so they must be set before a load
 * starts. getSuperValueConfig URL-decodes a config value and parses it as JSON.
 * moduleUserAuthentication asks the server for the user's real-name status, falling back to cached
 * statuses on error, null data or a switch other than "on", then passes the status pair to
 * clickSubmit. clickSubmit either shows a dialog or posts to buyAccount, which an observer uses to
 * continue the purchase.
 */
package accounttransaction.viewmodel

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import accounttransaction.http.AccountTransactionRepo
import app.core.base.config.AppConfig
import app.dialog.CommonDialog
import app.dialog.DialogHelper
import app.download.okhttp.UserInfoCache
import app.download.okhttp.SystemUserCache
import app.util.PackageInfoUtils
import app.util.ArouterUtils
import app.ui.util.RequestParams
import com.google.gson.Gson
import com.torvenix.accounttransaction.bean.SuperValueAccountBean
import com.torvenix.accounttransaction.bean.SuperValueConfigBean
import com.torvenix.pellanix.accounttransaction.R
import app.base.vm.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import app.api.service.UserAuthApi
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import java.net.URLDecoder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class SuperValueViewModel : BasePageLoadViewModel<SuperValueAccountBean>() {

    /**
     * 排序规则
     */
    var order = 0

    /**
     * 游戏ID
     */
    var gameId = 0

    /**
     *  开始金额
     */
    var startAmount = 0

    /**
     * 结束金额
     */
    var endAmount = 999999900

    /**
     * Created once per view model and reused by every authentication check.
     */
    private val apiService = BmUserDomanRetrofit.getInstance().getApiService(UserAuthApi::class.java)

    /**
     * 购买账号
     */
    val buyAccount = MutableLiveData<Unit>()

    /**
     * 获取超值账号配置信息
     */
    fun getSuperValueConfig(): MutableLiveData<SuperValueConfigBean?> {
        // A new LiveData is returned on each call, so every caller observes only its own result;
        // it gets null when the flow throws or the decoded value fails to parse.
        val obs = MutableLiveData<SuperValueConfigBean?>()
        viewModelScope.launch {
            AccountTransactionRepo.getInstance().getCommonSingleConfig("super_value_account")
                .catch {
                    // catch 操作符的作用是用来处理异常，包括在其之上的操作符抛出的异常
                    // 也就是说，catch 只能捕获到上游异常
                    handleError(it)
                    obs.postValue(null)
                }
                .collect {
                    // A null bean posts nothing at all, unlike the error paths, which post null,
                    // so the observer may never receive a value.
                    it?.let { bean ->
                        try {
                            // The config value arrives URL-encoded, so decoding must come first;
                            // for example "%7B" becomes "{", which Gson can then parse.
                            val json = URLDecoder.decode(bean.value, "UTF-8")
                            obs.postValue(Gson().fromJson(json, SuperValueConfigBean::class.java))
                        } catch (e: Exception) {
                            handleError(e)
                            obs.postValue(null)
                        }
                    }
                }
        }
        return obs
    }

    /**
     * 加载超值账号列表
     */
    override suspend fun loadRequest(): Flow<List<SuperValueAccountBean>?> {
        // Page comes from the base class's paging state; pageNum and pageSize are sent as strings
        // while order, gameId and the amount bounds are sent as numbers.
        val rMap = RequestParams.getObjectParams(context).apply {
            put("pageNum", page.toString())
            put("pageSize", "10")
            put("order", order)
            put("gameId", gameId)
            put("startAmount", startAmount)
            put("endAmount", endAmount)
        }
        return AccountTransactionRepo.getInstance().getSuperValueAccountList(rMap)
    }


    /**
     * 购买账号实名认证，和未满十八提示
     */
    fun moduleUserAuthentication(context: Context) {
        // When the cached token is marked failed, the method returns before any request or dialog,
        // so the user sees no response.
        if (SystemUserCache.companion.tokenIsFail()) {
            return
        }
        viewModelScope.launch {
            val params = RequestParams.getObjectParams(context).apply {
                // A missing cached user sends an empty token rather than skipping the request.
                put("token", UserInfoCache.CachedIdentifiers.getUserInfo()?.token ?: "")
                put("packageName", PackageInfoUtils.getProcessTag(context))
                put("moduleCode", "common_real_name_type")    //实名认证
            }
            // Wrapping the call in a flow lets catch send any thrown network error to the same
            // cached-status fallback used for null data.
            flow<ModuleUserAuthenBean?> {
                val responseData = apiService.checkModuleUser(params)
                emit(responseData?.data())
            }.catch { e ->
                e.printStackTrace()
                clickSubmit(context,
                    SystemUserCache.companion.getCommonRealNameStatus(),
                    SystemUserCache.companion.getCommonAdultStatus())
            }.collect {
                if (it != null) {
                    // Only an exact "on" makes the server's status and adultStatus count; any
                    // other value, including null, uses the cached values.
                    if (TextUtils.equals("on", it.realNameSwitch)) {
                        clickSubmit(context, it.status, it.adultStatus)
                    } else {
                        clickSubmit(context,
                            SystemUserCache.companion.getCommonRealNameStatus(),
                            SystemUserCache.companion.getCommonAdultStatus())
                    }
                } else {
                    clickSubmit(context,
                        SystemUserCache.companion.getCommonRealNameStatus(),
                        SystemUserCache.companion.getCommonAdultStatus())
                }
            }
        }
    }

    /**
     * The defaults apply only when an argument is left out; a passed null status falls to the else
     * branch. Traced: status 1 with adultStatus 0 shows the under-age dialog, status 1 with
     * adultStatus 1 posts buyAccount, status 2 shows the in-progress notice, and 0 or null offers
     * real-name verification.
     */
    private fun clickSubmit(context: Context, status: Int? = 0, adultStatus: Int? = 1) {
        when (status) {
            1 -> {
                if (adultStatus != 1) {
                    DialogHelper.instance.showTitled(context,
                        context.getString(R.string.real_name_prompt),
                        context.getString(R.string.under_age_rule),
                        context.getString(R.string.confirm),
                        null).show()
                } else {
                    //满足条件后，购买账号
                    buyAccount.postValue(Unit)
                }
            }
            2 -> {
                DialogHelper.instance.showTitled(context,
                    context.getString(R.string.real_name_prompt),
                    context.getString(R.string.in_real_name_authentication),
                    context.getString(R.string.confirm),
                    null).show()
            }
            else -> {
                DialogHelper.instance.buildTwoLine(context,
                    context.getString(R.string.real_name_prompt),
                    context.getString(R.string.small_purchase_real_content),
                    context.getString(R.string.cancel),
                    context.getString(R.string.go_real_name_authentication),
                    object : CommonDialog.DialogClickListener {
                        override fun onDialogClick(dialog: CommonDialog?, choice: Int) {
                            // Only choice 3 navigates; any other choice does nothing in this
                            // listener.
                            if (choice == 3) {
                                val bundle = Bundle()
                                // Passes the verification screen the same module code used in the
                                // status request, plus the cached real-name type.
                                bundle.putString("moduleCode", "common_real_name_type")  //实名认证
                                bundle.putInt(
                                    "authentication_type",
                                    UserInfoCache.CachedIdentifiers.getCommonRealNameType()
                                )
                                ArouterUtils.navigateWithBundle(bundle, "/userCenter/RealNameActivity")
                            }
                        }
                    }).show()
            }
        }
    }
}
