/*
 * Loads the data for the game short-video channel and exposes it through LiveData fields that the
 * UI observes. Filter options come from two chained requests: first the custom categories, then
 * the game tags for the "single-game" category. The game list and the recommended subject are
 * loaded by launching coroutines in viewModelScope. Download reports are sent without waiting for
 * a result. Every request runs in viewModelScope, so it ends when the model is cleared.
 */
package app.center.vm.homepage

import android.app.Application
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.base.ContextHolder
import app.base.vm.BaseApplication
import com.torvenix.pellanix.appcenter.repo.ThreeClassificationRepo
import app.repo.AppRepo
import app.repo.BmSearchRepo
import app.repo.ClassifyRepo
import app.repo.HomeBaseRepo
import app.util.DeviceUtil
import app.ui.util.RequestParams
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameShortVideoSubjectEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.FilterCriteriaCollectionEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.forum.bean.HotWordsInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * 游戏大厅-游戏短视频频道
 */
class GameShortVideoVM(application: Application): AndroidViewModel(application) {

    /**
     * The factory objects at the bottom act as lazy initializers, so each repository is created on
     * first use and then kept for the model's lifetime.
     */
    private val homeBaseRepo by lazy(NetworkClientFactory)
    private val appRepo by lazy(RepositoryFactory)
    private val bmSearchRepo by lazy(ServiceFactory)
    private val classifyRepo by lazy { ClassifyRepo() }

    /** 游戏短视频-标签与特色筛选项 (null: 请求失败) */
    val filterLiveData: MutableLiveData<FilterCriteriaCollectionEntity?> = MutableLiveData()

    /** 游戏短视频-按标签、特色筛选的游戏 (null: 请求失败) */
    val gameListLiveData: MutableLiveData<List<AppInfoEntity>?> = MutableLiveData()

    /** 搜索热词 (null: 请求失败) */
    val hotWordsLiveData: MutableLiveData<List<HotWordsInfo>?> = MutableLiveData()

    /** 推荐专题所用的配置与栏目 */
    val repository by lazy { AppRepo() }

    /** 游戏短视频-推荐专题（插在列表的 location 处） */
    val subjectLiveData: MutableLiveData<GameShortVideoSubjectEntity> = MutableLiveData()

    fun updateSubject(subject: GameShortVideoSubjectEntity) {
        // This assigns value directly, so LiveData requires the call to come from the main thread.
        subjectLiveData.value = subject
    }

    /** 取推荐专题：配置 app_recommend_strategy 的 topic 中随机一个栏目的前四个游戏 */
    fun loadSubject() {
        LaunchBlock(this)()
    }

    /** 取标签与特色筛选项 */
    fun loadFilter() {
        viewModelScope.launch {
            // This gives null when coCatching caught a throw, and also when either request failed
            // or the tag flow never emitted.
            filterLiveData.value = loadCategories().await()?.first
        }
    }

    /** 按筛选条件取游戏列表 */
    fun loadGameList(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            val games: Flow<List<AppInfoEntity>?> = appRepo.getGameListByRule(map)
            games.catch {
                GameListErrorHandler(this@GameShortVideoVM)(this, it)
            }.collect(GameListCollector(this@GameShortVideoVM))
        }
    }

    /**
     * 游戏大厅-游戏短视频频道-先取自定义分类，再按“single-game”分类查询游戏标签
     */
    private suspend fun loadCategories() =
        coCatching {
            // flag turns true if either flow throws; catch swallows the error, so the pair is
            // still returned with a null result.
            var result: FilterCriteriaCollectionEntity? = null
            var flag = false
            classifyRepo.fetchCustomCategory(RequestParams.getObjectParams(BaseApplication.getContext())).run{
                catch {
                    it.printStackTrace()
                    flag = true
                }.collect{ val gameTagListParams = RequestParams.getObjectParams(BaseApplication.getContext())
                    // When the category list is null or has no entry whose code is "single-game",
                    // the id sent is 0.
                    gameTagListParams["customCategoryId"] = it?.find { category ->
                        category.code == "single-game"
                    }?.id ?: 0
                        gameTagListParams["recentVisitSize"] = 8
                        // The tag request runs inside the category collect, so it runs once for
                        // each emitted category list and result keeps the last tag collection.
                        appRepo.gameTagList(gameTagListParams).run {
                            catch {
                                it.printStackTrace()
                                flag = true
                            }.collect{result = it}
                        }
                }}
            result to flag
        }

    /**
     * 游戏大厅-游戏短视频频道-推荐位
     */
    private suspend fun loadRecommend() = coCatching{
        var result: DataHomeContentBean? = null
        var flag = false
        // pageNum is sent as the string "1", which asks for the first page only.
        homeBaseRepo.getHomeData("gameLibNewer", RequestParams.getCommonParams(BaseApplication.getContext()).also{
            it["pageNum"] = "1"
        }).run{
            catch {
                it.printStackTrace()
                flag = true
            }.collect { result = it }
            // The pair is the value of run and therefore of the coCatching block.
            result to flag
        }
    }

    /** 游戏短视频对应游戏的下载上报 */
    fun reportVideoDownload(appId: Int?) {
        reportBehavior("download", appId)
    }

    /** A failed request is printed; a server message is shown as a toast. */
    fun handleError(e: Throwable) {
        e.printStackTrace()
        // Without an app context nothing is shown; the stack trace has already been printed.
        val context = ContextHolder.getAppContext() ?: return
        // Only an ApiException with a non-empty errorMsg reaches the user; any other throwable is
        // just printed.
        if (e is ApiException && !TextUtils.isEmpty(e.errorMsg)) {
            Toast.makeText(context, e.errorMsg, Toast.LENGTH_SHORT).show()
        }
    }

    /** Runs the block in this model's scope; a failure is printed and gives null. */
    private fun <T> coCatching(block: suspend () -> T): Deferred<T?> = viewModelScope.async {
        // This catches Exception only; an Error still propagates through the Deferred.
        try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** 上报用户行为 */
    private fun reportBehavior(behavior: String, appId: Int?) {
        // The Deferred is never awaited, so the report runs in the background and callers get no
        // result.
        coCatching {
            appRepo.reportBehavior(RequestParams.getObjectParams(BaseApplication.getContext()).also {
                it["behavior"] = behavior
                // A null appId leaves the key out of the map instead of sending null.
                if (appId != null) {
                    it["appId"] = appId
                }
                it["uuId"] = DeviceUtil.getUuid(app.base.vm.BaseApplication.getContext())
            }).catch {
                it.printStackTrace()
            }.collect { }
        }
    }

    private object NetworkClientFactory: () -> HomeBaseRepo {
        override fun invoke(): HomeBaseRepo {
            return HomeBaseRepo()
        }
    }

    private object ServiceFactory: () -> BmSearchRepo {
        override fun invoke(): BmSearchRepo {
            return BmSearchRepo()
        }
    }

    private object RepositoryFactory: () -> ThreeClassificationRepo {
        override fun invoke(): ThreeClassificationRepo {
            return ThreeClassificationRepo()
        }
    }
}
