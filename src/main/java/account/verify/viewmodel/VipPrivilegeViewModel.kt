/*
 * Loads the signed-in user's VIP privilege data, works out their VIP level, total growth value and
 * the amount left to the next tier, and shows an upgrade dialog whose buttons open recharge pages.
 * loadAllPrivilege fills the private fields that showUpgradeDialog reads, so the dialog shows "0"
 * values until a load has succeeded. Observers get the bean and the level through two LiveData
 * objects. A missing login or a failed request posts null.
 */
package account.verify.viewmodel

import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.api.service.VipApi
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel
import app.core.base.config.AppConfig
import app.download.okhttp.CommonUtils
import app.download.okhttp.SystemUserCache
import app.util.ArouterUtils
import app.util.PageJumpRouter
import app.ui.util.RequestParams
import app.util.UpgradeVipDialog
import app.util.VipDayHandle
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.bean.VipPricilegeBean
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * 类描述：VIP等级权益viewModel
 */
class VipPrivilegeViewModel : BaseViewModel() {
    private val context: Application = BaseApplication.getInstance()

    /**
     * 用户当前升级需要的成长值
     */
    private var upgradeValue = "0"

    /**
     * 用户总成长值
     */
    private var growthValue = "0"
    /**
     * 用户总充值金额
     */
    private var totalRechargeStr = "0"


    /**
     * Null means either the user is logged out or the request failed, so observers must handle
     * null.
     */
    val vipPricilegeBeanLiveData = MutableLiveData<VipPricilegeBean?>()

    val currentVipLevelLiveData: LiveData<Int> = vipPricilegeBeanLiveData.map {
        currentVipLevel
    }

    private val taurusService: VipApi = TaurusDomainRetrofit.getInstance().getApiService(VipApi::class.java)

    fun loadAllPrivilege() {
        // Logged-out users get null at once and no request is made.
        if (SystemUserCache.getSystemUserCache()?.loginStatus != true) {
            vipPricilegeBeanLiveData.value = null
            return
        }
        viewModelScope.launch {
            SystemUserCache.getSystemUserCache()?.let {
                val params = RequestParams.getCommonParams(context)
                flow {
                    // A null response gives null data. It is posted without touching the cached
                    // fields.
                    emit(taurusService.getVipPrivileges(params)?.data())
                }.catch { error ->
                    error.printStackTrace()
                    handleError(error)

                    vipPricilegeBeanLiveData.value = null
                }.collect { data ->
                    if (data != null) {
                        currentVipLevel = getCurrentVipLevel(data.userExtend?.vipValue ?: 0, data.userVipLevels)
                        updateFromBean(data)
                    }
                    // This is posted only after the fields are updated, so an observer can call
                    // showUpgradeDialog right away.
                    vipPricilegeBeanLiveData.value = data
                }
            }
        }
    }

    /**
     * 当前vip等级
     */
    var currentVipLevel: Int = 0

    /**
     * Server amounts are in hundredths and are truncated to two decimals. DecimalFormat "#.##"
     * then drops trailing zeros, so 12345 becomes "123.45" and 12300 becomes "123".
     */
    private fun updateFromBean(bean: VipPricilegeBean) {
        val formatter = DecimalFormat("#.##")
        var vipValue = 0
        if (bean.userExtend != null) {
            vipValue = bean.userExtend?.vipValue ?: 0
            growthValue = formatter.format(BigDecimal.valueOf(vipValue.toLong()).divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_DOWN)).toString()

            totalRechargeStr = bean.userExtend?.totalRechargeStr ?: "0"
        }

        // If userExtend is null, vipValue stays 0, so the level is the one reached with zero
        // growth.
        currentVipLevel = getCurrentVipLevel(vipValue, bean.userVipLevels)

        val vipListData = bean.userVipLevels

        vipListData?.let {
            // The entry at index currentVipLevel is the target tier. At or past the end of the
            // list, upgradeValue keeps its earlier value. For example, neededAmount 50000 with
            // vipValue 12345 gives 500 - 123.45 = "376.55".
            if (currentVipLevel < vipListData.size) {
                val intUpgradeValue = vipListData[currentVipLevel].neededAmount

                val needRecharge = BigDecimal.valueOf(vipValue.toLong()).divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_DOWN)

                //当前等级与升级所需金额差
                upgradeValue = formatter.format(BigDecimal.valueOf(intUpgradeValue.toLong())
                        .divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_DOWN).subtract(needRecharge))
                        .toString()
            }
        }
    }

    /**
     * 按成长值取可达到的最高vip等级
     */
    private fun getCurrentVipLevel(vipValue: Int, userVipLevels: List<VipPricilegeBean.UserVipLevelsEntity>?): Int {
        // The result is the highest level whose neededAmount is at most vipValue, whatever the
        // list order. It is 0 when the list is null or no threshold is met. For example, with
        // level 1 at 1000, level 2 at 5000 and vipValue 3000, the result is 1.
        var level = 0
        if (userVipLevels != null) {
            for (entity in userVipLevels) {
                if (vipValue >= entity.neededAmount && level < entity.level) {
                    level = entity.level
                }
            }
        }
        return level
    }


    fun showUpgradeDialog(context: Context) {
        // Logged-out users are sent to the login page instead of seeing the dialog.
        if (SystemUserCache.getSystemUserCache()?.loginStatus != true) {
            ArouterUtils.navigate("/userCenter/LoginActivity")
            return
        }

        val builder = UpgradeVipDialog.Builder(context)
        SystemUserCache.getSystemUserCache()?.let {
            builder.setTitle(it.headUrl)
                    .setUserName(it.nikeName)
                    .setCumulativeRecharge(CommonUtils.INSTANCE.toSpanned(context.getString(R.string.cumulative_recharge, totalRechargeStr, growthValue)), growthValue)
                    .setUpgradeInstructions(context.getString(R.string.upgrade_vip), upgradeValue)
                    .setBuyCardListener { dialog, which ->
                        onRechargeClick(context, dialog, which)
                    }
                    .setRechargeListener { dialog, which ->
                        onUpgradeClick(dialog, which)
                    }
                    .setCancelListener { dialog, which ->
                        onDismissClick(dialog, which)
                    }
                    .create().show()
        }
    }

    /**
     * Opens the weekly special page from AppConfig, then closes the dialog.
     */
    private fun onRechargeClick(context: Context, d: DialogInterface, w: Int) {
        PageJumpRouter.jumpByUrl(context, AppConfig.weeklySpecialHomeUrl, null)
        d.dismiss()
    }

    private fun onUpgradeClick(dialog: DialogInterface, i: Int) {
        dialog.dismiss()
        val bundle = Bundle()
        val vipDayHandle = VipDayHandle()
        // On a VIP day, the amount passed on comes from VipDayHandle based on growthValue.
        // Otherwise it is the gap to the next tier.
        if (vipDayHandle.isShowVipDay) {
            bundle.putString("growthValue", vipDayHandle.getNeedRecharge(growthValue));
        } else {
            bundle.putString("growthValue", upgradeValue);
        }
        ArouterUtils.navigateWithBundle(bundle, "/userCenter/BmRechargeActivity")
    }

    /**
     * Only closes the dialog, with no navigation.
     */
    private fun onDismissClick(dialog: DialogInterface, i: Int) {
        dialog.dismiss()
    }


}
