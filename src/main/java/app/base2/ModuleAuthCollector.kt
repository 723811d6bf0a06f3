package app.base2

import app.download.okhttp.UserInfoCache
import app.util.AntiAddictionUtils
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import kotlinx.coroutines.flow.FlowCollector

object ModuleAuthCollector : FlowCollector<ModuleUserAuthenBean?> {
    /**
     * A null bean is ignored, leaving cached identifiers and anti-addiction info unchanged.
     */
    override suspend fun emit(moduleAuthen: ModuleUserAuthenBean?) {
        moduleAuthen?.run {
            UserInfoCache.CachedIdentifiers.setStatus(this.status)
            UserInfoCache.CachedIdentifiers.setType(this.type)
            UserInfoCache.CachedIdentifiers.setAdultStatus(this.adultStatus)
            UserInfoCache.CachedIdentifiers.setAge(this.age)
            // Stored info may be null; the assignments are then skipped, but saving still runs
            // with null.
            val antiAddictionInfoEntity = AntiAddictionUtils.getAntiAddictionInfo()
            antiAddictionInfoEntity?.commonRealNameStatus = this.status
            antiAddictionInfoEntity?.commonAdultStatus = this.adultStatus
            AntiAddictionUtils.saveAntiAddictionInfo(antiAddictionInfoEntity)
        }
    }
}
