package app.base.vm

import com.torvenix.pellanix.basecommons.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Base of the repositories: turns one Retrofit call into a cold flow that runs on Dispatchers.IO.
 * The flow emits the envelope's content once; a failed status (ApiException) or a network error
 * reaches the collector as an exception.
 */
open class BaseHttpFlowRepo {

    fun <T> request(block: suspend () -> ApiResponse<T>): Flow<T?> =
        flow { emit(block().data()) }.flowOn(Dispatchers.IO)

    fun <T> requestFlow(block: suspend () -> ApiResponse<T>): Flow<T?> = request(block)
}
