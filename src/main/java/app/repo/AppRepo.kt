package app.repo

import app.network.api.AppApiService
import com.torvenix.pellanix.appcenter.data.bean.BillBean
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentListInfo
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.ModelPageInfo
import com.torvenix.pellanix.basecommons.bean.PeripheralInformationEntity
import com.torvenix.pellanix.basecommons.bean.SdkPayOrderBean
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import kotlinx.coroutines.flow.FlowCollector

/**
 * 各接口请求结果的数据源，请求后把结果发送给收集者
 */
class AppRepo{

    /**
     * 获取客户消费账单
     */
    class BillListCollector(private val params :Map<String,@JvmSuppressWildcards Any>){
        /**
         * Each collect makes one request and emits exactly once; nothing here catches a failed
         * request, so the error reaches whoever collects the flow.
         */
        suspend fun collect(collector: FlowCollector<ModelPageInfo<BillBean>?>){
            val result = TaurusDomainRetrofit.getInstance().getApiService(AppApiService::class.java).getConsumeBills(params)
            // The flow type is nullable, so a null page is emitted as null instead of being
            // skipped.
            collector.emit(result.data())
        }
    }



    /**
     * 获取我玩过的游戏列表
     */
    class MyPlayListCollector(private val params :Map<String,@JvmSuppressWildcards Any>) {
        suspend fun collect(collector: FlowCollector<List<AppInfoEntity>?>) {
            val result = ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java).getPlayAppList(params)
            collector.emit(result.data())
        }
    }

    /**
     * 获取我的评论列表
     */
    class MyCommentCollector(private val params :Map<String,@JvmSuppressWildcards Any>){
        /**
         * Both the list and its entries may be null.
         */
        suspend fun collect(collector: FlowCollector<List<CommentListInfo?>?>) {
            val result = ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java).getMyComments(params)
            collector.emit(result.data())
        }
    }

    /**
     *   获取赠送礼包订单
     */
    class GiftOrderNoCollector(private val params :Map<String,@JvmSuppressWildcards Any>){
        suspend fun collect(collector: FlowCollector<SdkPayOrderBean>) {
            val result = ApiDomainRetrofit.getInstance1().getApiService(AppApiService::class.java).createGiftBagOrder(params)
            // The whole response is emitted here rather than its data(), so collectors receive the
            // full order bean, and the flow type is non-null.
            collector.emit(result)
        }
    }

    /**
     * 更新已读标记
     */
    class UpdateReadMarkCollector(private val params: Map<String, @JvmSuppressWildcards Any>) {
        suspend fun collect(collector: FlowCollector<String>) {
            val result =
                ApiDomainRetrofit.getInstance().getApiService(AppApiService::class.java)
                    .updateReadMark(params)
            collector.emit(result.data())
        }
    }


    /**
     * 修改联系方式
     */
    class ModifyContactCollector(private val params: Map<String, @JvmSuppressWildcards Any>) {
        suspend fun collect(collector: FlowCollector<String>) {
            val result =
                BmUserDomanRetrofit.getInstance1().getApiService(AppApiService::class.java)
                    .modifyContact(params)
            collector.emit(result.data())
        }
    }


    /**
     * 批量上报访问次数
     */
    class BatchVisitReportCollector(private val params: Map<String, @JvmSuppressWildcards Any>) {
        suspend fun collect(collector: FlowCollector<String>) {
            val result = TaurusDomainRetrofit.getInstance().getApiService(AppApiService::class.java).reportBatchVisits(params)
            collector.emit(result.data())
        }
    }

    /**
     * 周边
     */
    class SurroundInfoCollector(private val params :Map<String,@JvmSuppressWildcards String>) {
        /**
         * Unlike the other requests, this one takes only String values in its parameters.
         */
        suspend fun collect(collector: FlowCollector<PeripheralInformationEntity?>) {
            val result = ApiDomainRetrofit.getInstance()
                .getApiService(AppApiService::class.java)
                .getPeripheralAppInfo(params)
            // The cast is to a nullable type, so a null data() passes through as null, while a
            // value of any other type throws ClassCastException.
            collector.emit(result.data() as PeripheralInformationEntity?)
        }
    }
}
