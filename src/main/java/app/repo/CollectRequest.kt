/*
 * Sends an add-favorite call only when its Flow is collected and emits the unwrapped string result
 * once, so collecting twice sends two requests.
 */
package app.repo

import app.network.api.AppApiService
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class CollectRequest(private val params: Map<String, String>) {
    fun fetch(): Flow<String> = flow {
        val api = ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
        emit(api.addFavorite(params).data())
    }
}
