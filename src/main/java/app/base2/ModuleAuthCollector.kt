/*
 * Singleton collector that copies real-name authentication results into SystemUserCache: status,
 * type, adult status and age. Status and adult status are also written into the saved
 * anti-addiction info. That info is read, updated and then saved back, so other saved fields keep
 * their values. A null bean changes nothing.
 */
package app.base2

import app.download.okhttp.SystemUserCache
import app.util.AntiAddictionUtils
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import kotlinx.coroutines.flow.FlowCollector

object ModuleAuthCollector : FlowCollector<ModuleUserAuthenBean?> {
    override suspend fun emit(moduleAuthen: ModuleUserAuthenBean?) {
        moduleAuthen?.run {
            SystemUserCache.companion.putCommonRealNameStatus(this.status)
            SystemUserCache.companion.putCommonRealNameType(this.type)
            SystemUserCache.companion.putCommonAdultStatus(this.adultStatus)
            SystemUserCache.companion.putAge(this.age)
            val antiAddictionInfoEntity = AntiAddictionUtils.getAntiAddictionInfo()
            antiAddictionInfoEntity?.commonRealNameStatus = this.status
            antiAddictionInfoEntity?.commonAdultStatus = this.adultStatus
            AntiAddictionUtils.saveAntiAddictionInfo(antiAddictionInfoEntity)
        }
    }
}
