/*
 * Loads and toggles the account recycle verification switch and a goods config switch through the
 * repository, exposing results as LiveData. atVerifyEnableStatus starts from the flag cached in
 * ConfigUtils, and both getSystemConfig and enableAtVerify write that same key, so the cache and
 * the LiveData stay in step. Requests run in viewModelScope, so they are cancelled when the view
 * model is cleared.
 */
package account.verify.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.AccountTransactionVerifyBean
import app.oss.repo.AtCommonRepo
import app.util.ConfigUtils
import app.ui.util.RequestParams
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/***
 *      Description
 *      账号回收验证功能启动/禁用模型
 */
class AtEnableVerifyViewModel: BaseViewModel() {

    /**
     * 记录账号验证功能状态
     */
    val atVerifyEnableStatus = MutableLiveData(
        ConfigUtils.getBoolean("account_transaction_verify_enable_status")
    )

    /**
     * 商品配置开关是否开启
     */
    val goodsPriceStatus = MutableLiveData<Boolean>()

    /**
     * 商品配置的信息
     */
    val goodsTransactionConfig =
        MutableLiveData<AccountTransactionVerifyBean>()

    /**
     * 数据仓库
     */
    private val repo = AtCommonRepo.getInstance()

    /**
     * 上下文
     */
    private val context = BaseApplication.getApplication()

    /**
     * 获取系统配置信息
     */
    fun getSystemConfig() {
        viewModelScope.launch {
            RequestParams.getObjectParams(context).apply {
                repo.getSystemConfig(this)
                    .catch { _ ->
                        /**请求异常，忽略*/
                    }
                    .collect {
                        // A null config is skipped, so neither the cache nor any LiveData changes.
                        it?.let {
                            ConfigUtils.putBoolean(
                                "account_transaction_verify_enable_status",
                                it.recycleSwitch == 1
                            )
                            // Only recycleSwitch 1 counts as on; 0 or any other value reads as
                            // off.
                            atVerifyEnableStatus.value = it.recycleSwitch == 1
                            goodsTransactionConfig.value = it
                        }
                    }
            }
        }
    }

    /**
     * 开启/关闭账号验证，状态无论结果如何都会更新
     */
    fun enableAtVerify(isEnable: Boolean) {
        viewModelScope.launch {
            RequestParams.getObjectParams(context).apply {
                // Sent as 1 or 0 to match the recycleSwitch == 1 check in getSystemConfig.
                this["recycleSwitch"] = if (isEnable) 1 else 0
                repo.enableAccountTransactionVerify(this)
                    .catch {
                        // a failure keeps the switch as it was, which closes the page's loading
                        handleError(it)
                        atVerifyEnableStatus.value = atVerifyEnableStatus.value
                    }
                    .collect {
                        it?.let {
                            ConfigUtils.putBoolean(
                                "account_transaction_verify_enable_status",
                                isEnable
                            )
                        }
                        // Set even when the response is null, in which case the cached flag is not
                        // written and keeps its earlier value.
                        atVerifyEnableStatus.value = isEnable
                    }
            }
        }
    }

    /**
     * Sends switchType 1 or 0 for the given goods config type and reports the new state through
     * goodsPriceStatus.
     */
    fun switchGoodsConfig(isEnable: Boolean, type: Int) {
        val param = RequestParams.getObjectParams(context).apply {
            this["switchType"] = if (isEnable) 1 else 0
            this["type"] = type
        }
        viewModelScope.launch {
            repo.switchGoodsConfig(param)
                .catch {
                    handleError(it)
                }
                .collect {
                    // Set only on an emission; on error goodsPriceStatus keeps its last value,
                    // which is null before the first success.
                    goodsPriceStatus.value = isEnable
                }
        }
    }
}
