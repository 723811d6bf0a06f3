/*
 * Wraps two remote calls as cold flows that run on Dispatchers.IO. One sends a parameter map for
 * exam status and emits the whole response object. The other fetches a layout page by code and
 * emits only its data() result. Each collection issues a fresh request.
 */
package app.usercenter.repo

import app.network.api.AppApi
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorEntity
import com.torvenix.pellanix.basecommons.bean.GVDataObject
import com.torvenix.pellanix.basecommons.network.BmLayoutDomainRetrofit
import com.torvenix.pellanix.basecommons.network.BraroRiaRetrofit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GameClassifyRepo {
    /**查询审核状态，直接发出接口返回的对象*/
    suspend fun isExam(map: Map<String, Any>): Flow<GVDataObject<Any>> = flow {
        emit(BraroRiaRetrofit.getInstance1().getApiService(AppApi::class.java).getExamStatus((map)))
    }.flowOn(Dispatchers.IO)

    suspend fun categoryList(pageCode: String): Flow<BmIndicatorEntity?> = flow {
        emit(BmLayoutDomainRetrofit.getInstance().getApiService(AppApi::class.java).getLayoutPage(pageCode).data())
    }.flowOn(Dispatchers.IO)
}
