/*
 * Holds the price-drop reminder and sends read receipts for buyer expected messages.
 * getPriceDropInfo requests only when cached login status is true, then publishes the cheaper-list
 * result, or null on failure, into one LiveData exposed as mDropGoodsReminderLiveData.
 * buyerReadExpectMsg posts "buyer-read" for given ids and discards the reply.
 */
package accounttransaction.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import accounttransaction.http.AccountTransactionRepo
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel
import app.download.okhttp.UserInfoCache
import app.util.BmLog
import app.ui.util.RequestParams
import com.torvenix.accounttransaction.bean.DropGoodsWrapBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class TransactionMessageViewModel : BaseViewModel() {


    private val dropGoodsReminderLazy = lazy(mode = LazyThreadSafetyMode.NONE) {
        MutableLiveData<DropGoodsWrapBean>()
    }

    val mDropGoodsReminderLiveData: LiveData<DropGoodsWrapBean> = getDropGoodsReminder()

    private fun getDropGoodsReminder(): MutableLiveData<DropGoodsWrapBean> = dropGoodsReminderLazy.value

    fun getPriceDropInfo() {
        if(UserInfoCache.CachedIdentifiers.getInstance()?.loginStatus == true){
            viewModelScope.launch(){


                val map=RequestParams.commonParams(BaseApplication.getApplication())
                AccountTransactionRepo.getInstance().cheaperList(map)
                    .catch {
                        it.printStackTrace()
                        BmLog.logWarnText("kpw","获取降价消息失败")
                        // Failure replaces any earlier reminder with null, so observers must
                        // handle null.
                        getDropGoodsReminder().value=null
                    }
                    .collect{
                        BmLog.logWarnText("kpw","获取降价消息成功,降价消息："+it?.totalCheaper)
                        getDropGoodsReminder().value=it
                    }
            }
        }

    }

    fun buyerReadExpectMsg(ids:List<Long>){
        viewModelScope.launch(){
            val map=RequestParams.commonParams(BaseApplication.getApplication())
            // For example, ids [3, 7] become "3,7".
            map["ids"]=ids.joinToString(separator = ",")
            BmLog.logWarnText("kpw","buyerReadExpectMsg:$map")
            // The empty collect still runs the flow, and flowOn keeps upstream work on IO.
            AccountTransactionRepo.getInstance().expectMsgRead(map,"buyer-read")
                .flowOn(Dispatchers.IO)
                .catch { it.printStackTrace() }
                .collect{}
        }
    }
}
