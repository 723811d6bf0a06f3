/*
 * Stores the fetched welfare on MainViewModel, even when it is null, and always appends 5 to its
 * dialogInfoList.
 */
package app.base2

import com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfare

class NewbieExpireWelfareHandler(private val mainViewModel: MainViewModel) {
    suspend fun handleNewbieWelfare(welfare: BmNewbieExpireWelfare?) {
        mainViewModel.expireWelfare = welfare
        mainViewModel.dialogInfoList.add(5)
    }
}
