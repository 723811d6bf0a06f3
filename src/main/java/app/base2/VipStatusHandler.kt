/*
 * Sets isShowVip to true when the bean's state equals AppConfig.codeLowerI; any other state, or a
 * null bean, leaves it unchanged.
 */
package app.base2

import app.core.base.config.AppConfig
import com.torvenix.pellanix.bean.VipStatusBean

class VipStatusHandler(private val mainViewModel: MainViewModel) {
    suspend fun handleVipStatus(bean: VipStatusBean?) {
        if (bean?.state == AppConfig.codeLowerI) {
            mainViewModel.isShowVip.value = true
        }
    }
}
