/*
 * ViewModel for the platform-coin transaction details screen. Two click handlers open other
 * screens through ArouterUtils routes, and getUserExtendMore loads extended user data from
 * MineRepo inside viewModelScope, so the load is cancelled when the ViewModel is cleared. Results
 * are published to bamenPeasLD, and errors go to handleError.
 */
package app.usercenter.vm

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.vm.BaseViewModel
import app.util.ArouterUtils
import app.core.base.config.AppConfig
import app.download.okhttp.UserInfoCache
import com.torvenix.pellanix.usercenter.bean.BamenPeas
import app.usercenter.repo.MineRepo
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

/**
 * @Description TransactionDetailsVM--平台币交易明细界面
 */
class TransactionDetailsVM : BaseViewModel() {
    /**
     * Created on first access and then reused by every later call.
     */
    val repo by lazy {
        MineRepo()
    }
    val bamenPeasLD = MutableLiveData<BamenPeas>()

    fun buyCard(view: View) {
        val bundle = Bundle()
        // The web route reads the "url" and "title" keys from this bundle.
        bundle.putString("url", AppConfig.mallUrl)
        bundle.putString("title", "平台币商城")
        ArouterUtils.navigate(bundle, "/webModule/WebViewActivity")
    }


    fun goPrivileges(view: View) {
        ArouterUtils.navigate("/userCenter/NewVipUserCenterActivity")
    }

    fun getUserExtendMore() {
        // Only load the extended user data when a logged-in user is cached
        if (UserInfoCache.getInstance()?.getLoginStatus() != true) {
            // A missing cache instance or a null login status also returns here.
            return
        }
        viewModelScope.launch {
            repo.getUserExtendMore()
                .catch {
                    handleError(it)
                }
                .collect {
                    // Runs in viewModelScope's main-thread context, so setting value directly is
                    // allowed.
                    bamenPeasLD.value = it
                }
        }
    }


}
