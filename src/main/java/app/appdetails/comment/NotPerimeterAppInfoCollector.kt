/*
 * Fills the GameInfoEntity it was built with from an app-details response, changing that entity in
 * place.
 */
package app.appdetails.comment

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.GameInfoEntity
import com.torvenix.pellanix.basecommons.network.ApiResponse
import app.common.constant.CommonConstants
import kotlinx.coroutines.flow.FlowCollector

internal class NotPerimeterAppInfoCollector(
    private val entity: GameInfoEntity
) : FlowCollector<ApiResponse<AppInfoEntity>> {
    override suspend fun emit(value: ApiResponse<AppInfoEntity>) {
        // On a success code the payload goes to appInfo and status is left alone; otherwise
        // appInfo is untouched and the numeric status is stored as text, e.g. 500 becomes "500".
        if (value.status == CommonConstants.successCode) {
            entity.appInfo = value.data()
        } else {
            entity.status = value.status.toString()
        }
        return
    }
}
