/*
 * Publishes each emitted new-user welfare result, null included, by assigning it to the view
 * model's rewardInfo value.
 */
package app.base2

import com.torvenix.pellanix.bean.BmNewUserWelfare
import kotlinx.coroutines.flow.FlowCollector

class RewardInfoCollector(private val viewModel: MainViewModel) : FlowCollector<BmNewUserWelfare?> {
    override suspend fun emit(value: BmNewUserWelfare?) {
        viewModel.rewardInfo.value = value
    }
}
