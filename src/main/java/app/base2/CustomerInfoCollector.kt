/*
 * Stores each emitted VIP customer bean, or null, in the view model's vipCustomerInfo holder,
 * replacing any earlier value.
 */
package app.base2

import com.torvenix.pellanix.bean.VipCustomerBean
import kotlinx.coroutines.flow.FlowCollector

class CustomerInfoCollector(private val viewModel: MainViewModel) : FlowCollector<VipCustomerBean?> {
    override suspend fun emit(customerBean: VipCustomerBean?) {
        viewModel.vipCustomerInfo.value = customerBean
    }
}
