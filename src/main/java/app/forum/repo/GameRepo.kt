/*
 * Loads home page layout content through a shared layout-domain Retrofit instance, passing the API
 * call to the inherited request helper to get a Flow.
 */
package app.forum.repo

import app.base.vm.BaseHttpFlowRepo
import com.torvenix.pellanix.basecommons.network.BmLayoutDomainRetrofit
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import app.home.api.HomePageApi
import kotlinx.coroutines.flow.Flow

class GameRepo : BaseHttpFlowRepo() {

    private val retrofit = BmLayoutDomainRetrofit.getInstance()
    private val apiService = retrofit.getApiService(HomePageApi::class.java)

    suspend fun getHotClassifyList(pageCode : String?, params: MutableMap<String, String>): Flow<DataHomeContentBean?> {
        return request {
            // A null pageCode is passed on unchanged, together with the params.
            apiService.getPageLayout(pageCode ,params)
        }
    }
}
