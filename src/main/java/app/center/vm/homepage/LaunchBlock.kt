/*
 * Launches a coroutine in the view model's scope that reads the app_recommend_strategy config,
 * URL-decodes its JSON, picks a random topic entry, fetches a four-item page of games for it and
 * passes the result to updateSubject. Null results end a stage quietly; flow errors are printed
 * and end that flow.
 */
package app.center.vm.homepage

import androidx.lifecycle.viewModelScope
import app.util.JsonHelper
import com.google.gson.Gson
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameShortVideoSubjectEntity
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameShortVideoTopicEntity
import java.net.URLDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class LaunchBlock(private val vm:GameShortVideoVM) {
    operator fun invoke(): Job {
        return vm.viewModelScope.launch {
            // Each config emission is handled separately; a null bean skips only that emission.
            vm.repository.getCommonSingleConfig("app_recommend_strategy").catch {
                it.printStackTrace()
            }.collect { commonSingleConfigBean ->
                val decode =
                    URLDecoder.decode(
                        (commonSingleConfigBean ?: return@collect).value,
                        "UTF-8"
                    )
                val map = JsonHelper.toBean(decode)
                // Re-serializes only the topic entry so Gson can bind it to the topic entity.
                val json = JsonHelper.toJson2(map?.get("topic"))
                val topic = Gson().fromJson(json, GameShortVideoTopicEntity::class.java) ?: return@collect
                // Missing or empty datas ends here; otherwise one entry is picked at random.
                val dataBean =
                    topic.datas?.randomOrNull() ?: return@collect
                val params =
                    com.torvenix.pellanix.basecommons.utils.ParamsUtils.getPublicParams(app.base.vm.BaseApplication.getContext())
                params["dataId"] = "${dataBean.dataId}"
                params["pageNum"] = "1"
                params["pageSize"] = "4"
                vm.repository.getSpecialGame(params).catch {
                    it.printStackTrace()
                }.collect { subjectAppInfo ->
                    vm.updateSubject(
                        GameShortVideoSubjectEntity(topic.location ?: 9, dataBean, subjectAppInfo)
                    )
                }
            }
        }
    }
}
