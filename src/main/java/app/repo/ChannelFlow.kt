/*
 * Builds a cold Flow over listPayChannels, using the getInstance1 client of TaurusDomainRetrofit.
 */
package app.repo

import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import app.network.api.AppApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun getChannel(d: Map<String, String>): Flow<JokePayChannelBean?> = flow {
    // Unlike the sibling flows, the response is emitted as returned, without data().
    emit( TaurusDomainRetrofit.getInstance1().getApiService(AppApiService::class.java).listPayChannels(d))
}
