/*
 * Forwards every list the flow emits straight into the view model's adManageListLiveData, so
 * observers see only the latest list.
 */
package app.usercenter.vm

import com.torvenix.pellanix.basecommons.bean.BmActivityEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * 广告列表专用 Collector
 */
class AdManageListCollector(private val viewModel: MineVM) : FlowCollector<List<BmActivityEntity>> {
    override suspend fun emit(value: List<BmActivityEntity>) {
        onAdListReceived(value)
    }

    /**
     * The parameter is nullable, but emit always passes a non-null list.
     */
    private suspend fun onAdListReceived(list: List<BmActivityEntity>?) {
        viewModel.adManageListLiveData.value = list
    }
}
