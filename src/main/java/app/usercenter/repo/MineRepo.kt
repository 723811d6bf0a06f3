package app.usercenter.repo

import android.content.Context
import app.base.util.RequestParams
import app.base.vm.BaseHttpFlowRepo
import app.usercenter.api.UserCenterService
import com.torvenix.pellanix.basecommons.bean.AntiAddictionBean
import com.torvenix.pellanix.basecommons.bean.BamenPeasBean
import com.torvenix.pellanix.basecommons.bean.BmActivityEntity
import com.torvenix.pellanix.basecommons.bean.BmShareInfo
import com.torvenix.pellanix.basecommons.bean.MsgInfo
import com.torvenix.pellanix.basecommons.bean.PayResultBean
import com.torvenix.pellanix.basecommons.bean.RedNumberInfo
import com.torvenix.pellanix.basecommons.bean.RedPointInfo
import com.torvenix.pellanix.basecommons.bean.SdkPayOrderBean
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import com.torvenix.pellanix.usercenter.bean.AchievementWayBean
import com.torvenix.pellanix.usercenter.bean.BamenPeas
import com.torvenix.pellanix.usercenter.bean.ContentBean
import com.torvenix.pellanix.usercenter.bean.OpenDetails
import com.torvenix.pellanix.usercenter.bean.TaskCenterInfo
import com.torvenix.pellanix.usercenter.bean.UpgradeTipsBean
import com.torvenix.pellanix.usercenter.bean.VipPrivilegeContentBean
import com.torvenix.pellanix.usercenter.bean.cashflow.BmCardBean
import com.torvenix.pellanix.usercenter.bean.cashflow.CardWrapBean
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponBean
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponDetailsBean
import com.torvenix.pellanix.usercenter.bean.cashflow.ChannelBean
import com.torvenix.pellanix.usercenter.bean.cashflow.CheckMergeCardBean
import com.torvenix.pellanix.usercenter.bean.cashflow.FlowingInfo
import com.torvenix.pellanix.usercenter.bean.cashflow.PayAisleInfoBean
import com.torvenix.pellanix.usercenter.bean.cashflow.UseRecordsBean
import com.torvenix.pellanix.usercenter.bean.cashflow.VouchersCountBean
import com.torvenix.pellanix.usercenter.bean.withdrawal.PaymentAccountEntity
import com.torvenix.pellanix.usercenter.bean.withdrawal.TotalWithdrawalAmountEntity
import com.torvenix.pellanix.usercenter.bean.withdrawal.WithdrawalInfoEntity
import com.torvenix.pellanix.usercenter.bean.withdrawal.WithdrawalRecordEntity
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Each method only builds a cold Flow. No request is sent until the flow is collected, and
 * collecting the same flow twice sends the request twice.
 */
class MineRepo : BaseHttpFlowRepo() {
    /**
     * Resolved once per repo instance from the shared Retrofit singleton, so every requestFlow
     * call below reuses the same service proxy.
     */
    private val apiService = TaurusDomainRetrofit.getInstance().getApiService(UserCenterService::class.java)

    /**
     *积测成就
     */
    suspend fun achievementLevelList(params: Map<String, String>):
            Flow<MutableList<AchievementWayBean>?> {
        // flowOn moves only the upstream fetch onto the IO dispatcher. Values still reach the
        // collector in its own context, so UI code may collect on Main.
        return flow(AchievementLevelListFetcher(params)).flowOn(Dispatchers.IO)
    }

    /**
     *获取红点数量
     */
    suspend fun redNumberList(params: Map<String, String>): Flow<List<RedNumberInfo?>?> {
        return flow(RedNumberListFetcher(params)).flowOn(Dispatchers.IO)
    }

    /**
     *我的界面菜单
     */
    suspend fun requestMyMenu(params: Map<String, String>): Flow<MutableList<ContentBean>?> {
        return flow(RequestMyMenuLambda(params)).flowOn(Dispatchers.IO)
    }

    /**
     *任务信息
     */
    suspend fun taskInfo(params: Map<String, String>): Flow<TaskCenterInfo?> {
        return flow(TaskInfoLambda(params)).flowOn(Dispatchers.IO)
    }

    /**
     *使用记录
     */
    suspend fun userRecord(params: Map<String, Any>): Flow<MutableList<UseRecordsBean>?> {
        return flow(UserRecordLambda(params)).flowOn(Dispatchers.IO)
    }

    /**
     *特权
     */
    suspend fun vipPrivilege(map: MutableMap<String, Any>): Flow<Map<String, MutableList<VipPrivilegeContentBean>>?> {
        return flow(VipPrivilegeLambda(map))
    }

    /**
     *用户优惠券数量
     */
    suspend fun voucherCount(params: Map<String, Any>): Flow<VouchersCountBean?> {
        return flow(VoucherCountCoroutine(params)).flowOn(Dispatchers.IO)
    }
    /**
     *代金券详情
     */
    suspend fun voucherDetails(params: Map<String, Any>): Flow<CashCouponDetailsBean?> {
        return flow(VoucherDetailsCoroutine(params)).flowOn(Dispatchers.IO)
    }
    /**
     *代金券列表
     */
    suspend fun voucherList(params: Map<String, Any>): Flow<MutableList<CashCouponBean>?> {
        return flow(VoucherListCoroutine(params)).flowOn(Dispatchers.IO)
    }

    /** （提现）申请提现 */
    suspend fun withdrawalApply(map: MutableMap<String, Any>): Flow<String?> {
        // Withdrawal, payment-account and qualification calls go through requestFlow from the base
        // class instead of flow(...).flowOn(IO), so their threading and result handling are
        // whatever requestFlow applies.
        return requestFlow { apiService.applyWithdrawal(map) }
    }

    /** （提现）撤销申请提现 */
    suspend fun withdrawalCancel(map: MutableMap<String, Any>): Flow<String?> {
        return requestFlow { apiService.cancelWithdrawal(map) }
    }

    /** （提现）获取审核结果版本号 */
    suspend fun withdrawalGetUnReadNum(map: MutableMap<String, Any>): Flow<String?> {
        return requestFlow { apiService.getUnreadWithdrawalNum(map) }
    }

    /** （提现）获取提现页面信息 */
    suspend fun withdrawalInfo(map: MutableMap<String, Any>): Flow<WithdrawalInfoEntity?> {
        return requestFlow { apiService.getWithdrawalPageInfo(map) }
    }

    /** （提现）已读提现信息 */
    suspend fun withdrawalRead(map: MutableMap<String, Any>): Flow<String?> {
        return requestFlow { apiService.markWithdrawalRead(map) }
    }

    /** （提现）获取提现记录列表 */
    suspend fun withdrawalRecordList(map: MutableMap<String, Any>): Flow<MutableList<WithdrawalRecordEntity>?> {
        return requestFlow { apiService.listWithdrawalRecords(map) }
    }

    /** （提现）获取用户提现总额信息 */
    suspend fun withdrawalRecordSummary(map: MutableMap<String, Any>): Flow<TotalWithdrawalAmountEntity?> {
        return requestFlow { apiService.getWithdrawalSummary(map) }
    }

    /** 广告管理列表 */
    suspend fun adManageList(map: MutableMap<String, Any>): Flow<MutableList<BmActivityEntity>?> {
        // Unlike its neighbours, this passes a fetcher object to requestFlow rather than a lambda
        // that calls apiService directly.
        return requestFlow(AdManageListFetcher(map))
    }

    /**
     *批量归集
     */
    suspend fun batchCollect(params: Map<String, String>): Flow<String?> {
        return flow(BatchCollectFetcher(params)).flowOn(Dispatchers.IO)
    }
    /**
     *卡券列表
     */
    suspend fun bmbCardList(params: Map<String, Any>): Flow<MutableList<BmCardBean>?> {
        return flow(BmbCardListFetcher(params)).flowOn(Dispatchers.IO)
    }
    /**
     *平台币充值，获取订单号
     */
    suspend fun bmbpayV2(params: Map<String, String?>): Flow<SdkPayOrderBean?> {
        return flow(BmbPayV2Lambda(params)).flowOn(Dispatchers.IO)
    }
    /**
     *卡券余额详情
     */
    suspend fun cardDetails(params: Map<String, Any>): Flow<BmCardBean?> {
        return flow(CardDetailsLambda(params)).flowOn(Dispatchers.IO)
    }
    /**
     *卡券
     */
    suspend fun cardVoucher(params: Map<String, Any>): Flow<CardWrapBean?> {
        return flow(CardVoucherLambda(params)).flowOn(Dispatchers.IO)
    }
    /**
     *渠道和开关
     */
    suspend fun channelSwitch(params: Map<String, Any>): Flow<MutableList<ChannelBean>?> {
        return flow(ChannelSwitchLambda(params)).flowOn(Dispatchers.IO)
    }
    /**
     *查询分发开关和余额
     */
    suspend fun checkApplyQualification(map: MutableMap<String, Any>): Flow<String?> {
        return requestFlow { apiService.checkApplyQualification(map) }
    }

    /**
     * 查询可合并卡券
     */
    suspend fun checkMergeCard(params: Map<String, Any>): Flow<CheckMergeCardBean?> {
        return flow(CheckMergeCardCoroutine(params)).flowOn(Dispatchers.IO)
    }

    /** 平台币收支列表 */
    suspend fun flowingList(params: Map<String, Any>): Flow<MutableList<FlowingInfo>?> {
        return requestFlow { apiService.listBmbIncomeExpend(params) }
    }

    /**
     *获取平台币数量
     */
    suspend fun getBamenPeas(params: Map<String, String>): Flow<BamenPeasBean?> {
        return flow(BamenPeasCoroutine(params)).flowOn(Dispatchers.IO)
    }

    suspend fun getChannel(params: Map<String, String>): Flow<JokePayChannelBean?> {
        return flow(ChannelCoroutine(params)).flowOn(Dispatchers.IO)
    }
    /**
     *获取用户的模块权限信息
     */
    suspend fun getModuleUserAuthentication(params: Map<String, String>):
            Flow<ModuleUserAuthenBean?> {
        return flow(ModuleUserAuthenCoroutine(params)).flowOn(Dispatchers.IO)
    }
    /**
     *获取支付渠道和支付开关
     */
    suspend fun getPayChannelSwitch(params: Map<String, String>): Flow<PayAisleInfoBean?> {
        return flow(PayChannelSwitchCoroutine(params)).flowOn(Dispatchers.IO)
    }
    /**
     *获取红点配置
     */
    suspend fun getRedPointList(params: Map<String, String>): Flow<List<RedPointInfo?>?> {
        return flow(RedPointListContinuation(params)).flowOn(Dispatchers.IO)
    }
    /**
     *分享获取平台币
     */
    suspend fun getShareInfo(params: Map<String, String>): Flow<BmShareInfo?> {
        return flow(ShareInfoContinuation(params)).flowOn(Dispatchers.IO)
    }
    /**
     *获取未读私信数量
     */
    suspend fun getUnReadMessageCount(params: Map<String, String>): Flow<Int?> {
        return flow(UnReadMessageCountContinuation(params)).flowOn(Dispatchers.IO)
    }
    /**
     *我的界面 给用户的升级提示
     */
    suspend fun getUpgradeTips(map: MutableMap<String, String>): Flow<UpgradeTipsBean?> {
        return flow(UpgradeTipsContinuation(map)).flowOn(Dispatchers.IO)
    }
    /**
     *获取用户扩展信息
     */
    suspend fun getUserExtend(params: Map<String, Any>): Flow<BamenPeas?> {
        return flow(UserExtendContinuation(params)).flowOn(Dispatchers.IO)
    }
    /**
     *获取用户扩展信息 More
     */
    suspend fun getUserExtendMore(): Flow<BamenPeas?> {
        return flow(UserExtendMoreContinuation()).flowOn(Dispatchers.IO)
    }
    /**
     *获取用户禁言状态
     */
    suspend fun getUserSpeechState(params: Map<String, String>): Flow<MsgInfo> {
        return flow(UserSpeechStateContinuation(params)).flowOn(Dispatchers.IO)
    }


    /**
     *合并卡券
     */
    suspend fun mergeCard(params: Map<String, Any>): Flow<String?> {
        return flow(MergeCardContinuation(params)).flowOn(Dispatchers.IO)
    }
    /**
     *我的界面 特权详情
     */
    suspend fun openDetails(params: Map<String, Any>): Flow<OpenDetails?> {
        return flow(OpenDetailsFlow(params)).flowOn(Dispatchers.IO)
    }

    /**
     * 钱包-绑定账户
     */
    suspend fun paymentAccountAdd(map: MutableMap<String, Any>): Flow<String?> {
        return requestFlow { apiService.addPaymentAccount(map) }
    }
    /**
     * 钱包-获取绑定账户
     */
    suspend fun paymentAccountList(map: MutableMap<String, Any>): Flow<MutableList<PaymentAccountEntity>?> {
        return requestFlow { apiService.listPaymentAccounts(map) }
    }
    /**
     * 钱包-解绑账户
     */
    suspend fun paymentAccountRemove(map: MutableMap<String, Any>): Flow<String?> {
        return requestFlow { apiService.removePaymentAccount(map) }
    }

    /**
     * 查询订单
     */
    suspend fun queryOrder(order: String): Flow<PayResultBean?> {
        // Only the order string is handed on; no common params are added at this level.
        return flow(QueryOrderFetcher(order)).flowOn(Dispatchers.IO)
    }

    /**
     * 防沉迷数据获取
     */
    suspend fun antiAddictionSwitch(map: MutableMap<String, String>, appVersion: Int): Flow<AntiAddictionBean?> {
        // appVersion travels beside the map rather than inside it, so it is not one of the string
        // request params.
        return flow(AntiAddictionSwitchFetcher(map, appVersion)).flowOn(Dispatchers.IO)
    }

    /**
     * 我的界面 取消红点显示
     */
    suspend fun redPointCancel(context: Context, code: String): Flow<String?> {
        // The common params are built first and "code" is put afterwards, so the given code
        // replaces any "code" entry the common params already hold.
        val map = RequestParams.commonParams(context).apply {
            put("code", code)
        }
        // This map is built here from the context, so callers supply only the code and cannot add
        // other fields.
        return flow(RedPointCancelFetcher(map)).flowOn(Dispatchers.IO)
    }

}
