/*
 * Feeds the mine page. Each public function builds request parameters from the context and the
 * cached user, launches a coroutine in viewModelScope, and collects one repository flow into a
 * LiveData field, either directly or through a collector or error handler given this view model.
 * Repository errors go to catch, which sits upstream of collect and so does not cover exceptions
 * thrown while collecting. The user's details, balances and achievement are requested only while
 * UserInfoCache says the user is logged in. The menu, red points and red numbers are still
 * requested, with an empty token, when there is none.
 */
package app.usercenter.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseViewModel
import app.download.okhttp.UserInfoCache
import app.ui.util.RequestParams
import app.usercenter.repo.LoginRepo
import app.usercenter.repo.MineRepo
import app.usercenter.repo.UserInfoRepo
import com.torvenix.pellanix.basecommons.bean.BmActivityEntity
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.bean.BmShareInfo
import com.torvenix.pellanix.basecommons.bean.MsgInfo
import com.torvenix.pellanix.basecommons.bean.RedNumberInfo
import com.torvenix.pellanix.basecommons.bean.RedPointInfo
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import com.torvenix.pellanix.usercenter.bean.BamenPeas
import com.torvenix.pellanix.usercenter.bean.ContentBean
import com.torvenix.pellanix.usercenter.bean.MyAchievementEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** The mine page's data: the signed-in user's details and balances, the server's menu, its red points and adverts. */
class MineVM : BaseViewModel() {

    val repo: MineRepo by lazy { MineRepo() }
    private val loginRepo: LoginRepo by lazy { LoginRepo() }

    val userInfoLiveData = MutableLiveData<BmNewUserInfo?>()
    val userPeasLiveData = MutableLiveData<BamenPeas?>()
    val achievementLiveData = MutableLiveData<MyAchievementEntity?>()
    val menuLiveData = MutableLiveData<MutableList<ContentBean>?>()
    val redPointLiveData = MutableLiveData<List<RedPointInfo>?>()
    val redNumberLiveData = MutableLiveData<List<RedNumberInfo>?>()
    val adManageListLiveData = MutableLiveData<List<BmActivityEntity>?>()
    val shareInfoLiveData = MutableLiveData<BmShareInfo?>()
    val speechStateLiveData = MutableLiveData<MsgInfo?>()
    val moduleAuthLiveData = MutableLiveData<ModuleUserAuthenBean?>()
    val batchCollectLiveData = MutableLiveData<String?>()

    /** The user's details by the saved token (nothing while signed out). */
    fun getUserInfo(context: Context) {
        val token = UserInfoCache.getUserInfo()?.token
        // Both the login flag and a non-empty token are required. A cached user whose loginStatus
        // is null or false returns before any request.
        if (UserInfoCache.getUserInfo()?.loginStatus != true || token.isNullOrEmpty()) return
        val params = RequestParams.getCommonParams(context)
        params["token"] = token
        viewModelScope.launch {
            loginRepo.byTokenGetUserInfo(params)
                .catch { UserInfoErrorHandler(this@MineVM).invoke(this, it) }
                .collect { it?.let { info -> UserInfoCollector(this@MineVM).emit(info) } }
        }
    }

    /** The user's points and platform coins (nothing while signed out). */
    fun getUserPeas(context: Context) {
        val token = UserInfoCache.getUserInfo()?.token
        if (UserInfoCache.getUserInfo()?.loginStatus != true || token.isNullOrEmpty()) return
        val params: MutableMap<String, Any> = RequestParams.getObjectParams(context)
        params["token"] = token
        viewModelScope.launch {
            repo.getUserExtend(params)
                .catch { UserPeasErrorHandler(this@MineVM).invoke(this, it) }
                .collect { it?.let { peas -> UserPeasCollector(this@MineVM).emit(peas) } }
        }
    }

    /** The user's achievement value (nothing while signed out). */
    fun getMyAchievement(context: Context) {
        // Only the login flag is checked here, and this function puts no token into the
        // parameters.
        if (UserInfoCache.getUserInfo()?.loginStatus != true) return
        viewModelScope.launch {
            // Collection runs on viewModelScope's main dispatcher, so setting value directly is
            // allowed. A null result is stored as null.
            UserInfoRepo.instance.getMyAchievement(RequestParams.getObjectParams(context))
                .catch { handleError(it) }
                .collect { achievementLiveData.value = it }
        }
    }

    /** The menu groups the server gives this user. */
    fun requestMenu(context: Context) {
        val params = RequestParams.getCommonParams(context)
        // When signed out, the token is sent as an empty string rather than left out.
        params["token"] = UserInfoCache.getUserInfo()?.token ?: ""
        viewModelScope.launch {
            repo.requestMyMenu(params)
                .catch { handleError(it) }
                .collect { menuLiveData.value = it }
        }
    }

    /** The functions with a red point for this user. */
    fun getRedPointList(context: Context) {
        val params = RequestParams.getCommonParams(context)
        params["token"] = UserInfoCache.getUserInfo()?.token ?: ""
        viewModelScope.launch {
            // The map step turns a null list into an empty one and drops null entries, so the
            // collector always gets a list without nulls.
            repo.getRedPointList(params)
                .map { it?.filterNotNull() ?: emptyList() }
                .catch { RedPointErrorHandler(this@MineVM).invoke(this, it) }
                .collect(RedPointCollector(this@MineVM))
        }
    }

    /** The unread numbers shown on the functions. */
    fun getRedNumberList(context: Context) {
        val params = RequestParams.getCommonParams(context)
        params["token"] = UserInfoCache.getUserInfo()?.token ?: ""
        viewModelScope.launch {
            // Unlike the red points, a null list stays null here; only null entries are dropped.
            repo.redNumberList(params)
                .catch { handleError(it) }
                .collect { redNumberLiveData.value = it?.filterNotNull() }
        }
    }

    /** The adverts over the menu. */
    fun getAdManageList(context: Context) {
        val params: MutableMap<String, Any> = RequestParams.getObjectParams(context)
        viewModelScope.launch {
            // A null advert list becomes an empty one, but null entries inside it are kept.
            repo.adManageList(params)
                .map { it ?: emptyList() }
                .catch { AdManageListErrorHandler(this@MineVM).invoke(this, it) }
                .collect(AdManageListCollector(this@MineVM))
        }
    }
}
