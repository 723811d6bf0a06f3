/*
 * Requests an app's details and its peripheral information one after the other through the shared
 * Retrofit API service, then emits a single GameInfoEntity built from both results.
 */
package app.repo

import android.text.TextUtils
import app.network.api.AppApiService
import com.torvenix.pellanix.basecommons.bean.GameInfoEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

/****
 * 获取应用信息，依赖外设信息
 * 状态为 22401010 时只带状态和外设信息，否则带应用信息和外设信息
 *****/
class AppInfoFlow constructor(private val infoParams: Map<String, String>, private val peripheralParams: Map<String, String>) {
    suspend operator fun invoke(collector:FlowCollector<GameInfoEntity>) {
        val apiService = ApiDomainRetrofit.getInstance()
            .getApiService(AppApiService::class.java)
        val response = apiService.getAppById(infoParams)
        // Runs only after getAppById returns, so both responses are in hand before the status
        // check.
        val ac = ApiDomainRetrofit.getInstance()
            .getApiService(AppApiService::class.java)
            .getPeripheralAppInfo(peripheralParams).data()
        if (!TextUtils.isEmpty(response.status.toString()) && TextUtils.equals("22401010", response.status.toString())) {
                 // On the matching code, the entity carries the status text in place of
                 // response.data().
                 collector.emit(GameInfoEntity(status = response.status.toString(), peripheralInformationBean = ac))
               } else {
                 collector.emit(GameInfoEntity(appInfoEntity = response.data(), peripheralInformationBean = ac))

               }
    }
}
