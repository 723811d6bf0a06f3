/*
 * Logs the VIP info as JSON and stores it on MainViewModel; for non-null info it appends 4 to
 * dialogInfoList when openImgUrl is non-empty, otherwise 2.
 */
package app.base2

import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.torvenix.pellanix.basecommons.bean.CommonActivityInfo

class VipCustomerInfoHandler(private val mainViewModel: MainViewModel) {
    suspend fun handleVipInfo(info: CommonActivityInfo?) {
        Log.w("getVipCustomerInfo", "1111 " + Gson().toJson(info))

        mainViewModel.newVipCustomerInfo = info
        // Null info is still stored above, but it adds no dialog entry.
        info?.let {
            if (!TextUtils.isEmpty(it.openImgUrl)) {
                mainViewModel.dialogInfoList.add(4)
            } else {
                mainViewModel.dialogInfoList.add(2)
            }
        }
    }
}
