/*
 * Recovers from a failed module-user check by printing the error and then running handleModuleAuth
 * for the given view anyway, so the auth decision still happens.
 */
package accounttransaction.viewmodel

import android.view.View
import app.download.okhttp.CachedUser
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 用户身份检验错误处理
 */
internal class ModuleUserAuthenticationErrorHandler(
    private val viewModel: CommodityDetailsViewModel,
    private val view: View
) {
    suspend operator fun invoke(collector: FlowCollector<ModuleUserAuthenBean?>, e: Throwable) = with(viewModel) {
        // Unlike most handlers here, the error does not go to handleError; it is only printed
        // before the fallback.
        e.printStackTrace()
        // On any failed check, the cached real-name and adult status decide.
        handleModuleAuth(view, CachedUser.getRealNameStatus(), CachedUser.getAdultStatus())
    }
}
