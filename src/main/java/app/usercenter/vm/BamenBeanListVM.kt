/*
 * Loads one page of bean records for userId, ten per page, adding transFlag only when it is set.
 */
package app.usercenter.vm

import app.base.vm.BaseApplication
import app.base.vm.PageLoadViewModel
import app.ui.util.RequestParams
import app.usercenter.repo.UserInfoRepo
import com.torvenix.pellanix.usercenter.bean.useinfo.BamenBeanRecordInfo
import kotlinx.coroutines.flow.Flow

/**
 * 豆子收支明细的分页列表：transFlag 为空时列出全部，"income" 为收入，"expenditure" 为支出。
 */
class BamenBeanListVM : PageLoadViewModel<BamenBeanRecordInfo>() {
    private val repo = UserInfoRepo.instance

    var transFlag: String = ""
    var userId: Long = 0L

    override suspend fun loadRequest(): Flow<List<BamenBeanRecordInfo>?> {
        val params = RequestParams.getObjectParams(BaseApplication.getContext())
        params["userId"] = userId
        // An empty transFlag leaves the key out, so the request is unfiltered. userId is always
        // sent, and it is 0 until a caller sets it.
        if (transFlag.isNotEmpty()) {
            params["transFlag"] = transFlag
        }
        params["pageNum"] = page
        params["pageSize"] = 10
        return repo.queryBamenBeanRecord(params)
    }
}
