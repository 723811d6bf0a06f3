/*
 * Loads invitation data through WelfareNetRepo flows, each collected in viewModelScope so the
 * request is cancelled with the ViewModel. Invitation info is copied into the invitingFriend
 * holder, and share data is posted to invitingShareLiveData. Errors from any flow go to
 * handleError, and the three calls do not depend on each other.
 */
package app.rebate.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseApplication
import app.base.vm.BaseViewModel
import app.download.okhttp.CommonUtils
import app.download.okhttp.UserInfoCache
import rebate.api.WelfareNetRepo
import page.viewmodel.PointsViewModel
import app.ui.util.RequestParams
import com.torvenix.pellanix.valrito.bean.InvitingBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode

class InvitingFriendsViewModel : BaseViewModel() {

    private val context: Application = BaseApplication.baseApplication
    /**
     * 数据仓库
     */
    private val repo = WelfareNetRepo.instance

    /**
     * 邀请好友
     */
    val invitingFriend: PointsViewModel = PointsViewModel()

    /**
     * 邀请好友分享实体
     */
    val invitingShareLiveData = MutableLiveData<InvitingBean>()

    //拉取邀请好友基本信息
    fun invitingInfo() {
        // Runs only for a logged-in user; otherwise nothing is requested and invitingFriend keeps
        // its earlier values.
        if (UserInfoCache.getCurrentUser()?.loginStatus == true) {
            viewModelScope.launch {
                repo.invitingInfo(RequestParams.commonParams(context))
                    .catch {
                        handleError(it)
                    }
                    .collect {
                        // Null emissions are skipped, leaving the fields unchanged.
                        it?.let {
                            invitingFriend.points = it.invitationUsers.toString()
                            // totalAmount is read as hundredths and cut, not rounded, to two
                            // decimals: 12345 becomes "123.45" and 199 becomes "1.99".
                            invitingFriend.rank =
                                BigDecimal.valueOf(it.totalAmount.toLong()).divide(BigDecimal.valueOf(100), 2, RoundingMode.DOWN).toPlainString()

                            // An empty explain keeps the previous summaryText rather than clearing
                            // it.
                            if (!TextUtils.isEmpty(it.explain)) {
                                invitingFriend.summaryText = CommonUtils.INSTANCE.toSpanned(it.explain)
                            }
                            invitingFriend.accountName = it.headPageImgUrl
                        }

                    }
            }
        }
    }


    fun invitingShare() {
        viewModelScope.launch {
            repo.invitingShare(RequestParams.commonParams(context))
                .catch { handleError(it) }
                .collect { invitingShareLiveData.value = it }
        }
    }

    /**
     * The statistics flow is collected only to run the request, and any emitted value is
     * discarded.
     */
    fun statiStics() {
        viewModelScope.launch {
            repo.statistics()
                .catch { handleError(it) }
                .collect()
        }
    }
}
