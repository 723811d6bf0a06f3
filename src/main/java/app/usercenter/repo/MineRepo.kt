/*
 * Wraps user-center network calls for the "mine" screen, wallet, vouchers, cards, withdrawal and
 * payment as cold Kotlin Flows, one method per endpoint. Each method builds its Flow around a
 * single call on one of three UserCenterService instances. Each instance comes from a different
 * domain Retrofit singleton, so the field a method uses decides which server domain gets the
 * request. Most methods unwrap the response with data() inside flow and move the work to
 * Dispatchers.IO with flowOn. The withdrawal, payment-account, ad, income-expense and
 * qualification methods instead pass the call to the inherited requestFlow. Nothing is sent until
 * a caller collects the Flow, and each new collection sends the request again.
 */
package app.usercenter.repo

import android.content.Context
import app.ui.util.RequestParams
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
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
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
 * Holds no mutable state: its only fields are the three service instances created at construction.
 * Building a MineRepo therefore calls getInstance on all three Retrofit singletons right away.
 */
class MineRepo : BaseHttpFlowRepo() {
    /**
     * Service on the Taurus domain, used for the wallet, card, voucher, VIP, withdrawal and
     * payment-order endpoints.
     */
    private val apiService = TaurusDomainRetrofit.getInstance().getApiService(UserCenterService::class.java)

    /** The platform-domain service (menus, red points, tasks, beans) and the user-domain one. */
    private val platformService = ApiDomainRetrofit.getInstance().getApiService(UserCenterService::class.java)
    /**
     * Service on the user domain; in this class only getModuleUserAuthentication goes through it.
     */
    private val userService = BmUserDomanRetrofit.getInstance().getApiService(UserCenterService::class.java)

    /**
     *积测成就
     */
    suspend fun achievementLevelList(params: Map<String, String>):
            Flow<MutableList<AchievementWayBean>?> {
        // Emits whatever data() returns, including null. An exception thrown by the call reaches
        // the collector, not the code that called this method, since the call runs only inside the
        // flow block.
        return flow { emit(platformService.listAccumulatedLevels(params).data()) }.flowOn(Dispatchers.IO)
    }

    /**
     *获取红点数量
     */
    suspend fun redNumberList(params: Map<String, String>): Flow<List<RedNumberInfo?>?> {
        // Both the list and its items may be null, matching the declared type, so callers must
        // handle null entries as well as a null list.
        return flow { emit(platformService.listFunctionNumbers(params).data()) }.flowOn(Dispatchers.IO)
    }

    /**
     *我的界面菜单
     */
    suspend fun requestMyMenu(params: Map<String, String>): Flow<MutableList<ContentBean>?> {
        // Menu items come from the platform domain and are emitted as a mutable list, or null when
        // data() is null.
        return flow { emit(platformService.listUserItems(params).data()) }.flowOn(Dispatchers.IO)
    }

    /**
     *任务信息
     */
    suspend fun taskInfo(params: Map<String, String>): Flow<TaskCenterInfo?> {
        return flow { emit(platformService.listTaskInfo(params).data()) }.flowOn(Dispatchers.IO)
    }

    /**
     *使用记录
     */
    suspend fun userRecord(params: Map<String, Any>): Flow<MutableList<UseRecordsBean>?> {
        // The endpoint returns a paged wrapper and only its content list is emitted. A null data()
        // gives a null emission through the safe call instead of throwing.
        return flow { emit(apiService.listBmbCardFlows(params).data()?.content) }.flowOn(Dispatchers.IO)
    }

    /**
     *特权
     */
    suspend fun vipPrivilege(map: MutableMap<String, Any>): Flow<Map<String, MutableList<VipPrivilegeContentBean>>?> {
        // The result maps a String key to a list of privilege entries, and the emitted map may
        // itself be null.
        return flow { emit(apiService.listVipPrivileges(map).data()) }
    }

    /**
     *用户优惠券数量
     */
    suspend fun voucherCount(params: Map<String, Any>): Flow<VouchersCountBean?> {
        // Counts come back as a single bean and are emitted as is, or null.
        return flow { emit(apiService.getVoucherCount(params).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     *代金券详情
     */
    suspend fun voucherDetails(params: Map<String, Any>): Flow<CashCouponDetailsBean?> {
        return flow { emit(apiService.getVoucherDetails(params).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     *代金券列表
     */
    suspend fun voucherList(params: Map<String, Any>): Flow<MutableList<CashCouponBean>?> {
        // Same paged unwrapping as userRecord: the content list is emitted, or null when data() is
        // null.
        return flow { emit(apiService.listVouchers(params).data()?.content) }.flowOn(Dispatchers.IO)
    }

    /**
     *按来源列出的代金券（游戏专属券）
     */
    suspend fun vouchersBySource(params: Map<String, Any>): Flow<MutableList<CashCouponBean>?> {
        // Unlike voucherList, this endpoint's data() is already the list, so there is no content
        // unwrapping.
        return flow { emit(apiService.listVouchersBySource(params).data()) }.flowOn(Dispatchers.IO)
    }

    /** （提现）申请提现 */
    suspend fun withdrawalApply(map: MutableMap<String, Any>): Flow<String?> {
        // The lambda returns the raw service call and the inherited requestFlow builds the Flow
        // from it. The map goes through as given, so all request parameters must already be in it.
        return requestFlow { apiService.applyWithdrawal(map) }
    }

    /** （提现）撤销申请提现 */
    suspend fun withdrawalCancel(map: MutableMap<String, Any>): Flow<String?> {
        return requestFlow { apiService.cancelWithdrawal(map) }
    }

    /** （提现）获取审核结果版本号 */
    suspend fun withdrawalGetUnReadNum(map: MutableMap<String, Any>): Flow<String?> {
        // Despite the method name, the result type is a String, not a number; parsing is left to
        // the caller.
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
        // Returns the record list typed directly as the emitted value, with no content unwrapping
        // in this class.
        return requestFlow { apiService.listWithdrawalRecords(map) }
    }

    /** （提现）获取用户提现总额信息 */
    suspend fun withdrawalRecordSummary(map: MutableMap<String, Any>): Flow<TotalWithdrawalAmountEntity?> {
        return requestFlow { apiService.getWithdrawalSummary(map) }
    }

    /** 广告管理列表 */
    suspend fun adManageList(map: MutableMap<String, Any>): Flow<MutableList<BmActivityEntity>?> {
        // Uses requestFlow like the withdrawal methods but goes to the platform domain rather than
        // the Taurus one.
        return requestFlow { platformService.listUserAdManage(map) }
    }

    /**
     *批量归集
     */
    suspend fun batchCollect(params: Map<String, String>): Flow<String?> {
        // A write action on the platform domain; only the String from data() is emitted back.
        return flow { emit(platformService.batchCollectFavorites(params).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     *卡券列表
     */
    suspend fun bmbCardList(params: Map<String, Any>): Flow<MutableList<BmCardBean>?> {
        // Paged like userRecord and voucherList: only the content list is emitted.
        return flow { emit(apiService.listBmbCards(params).data()?.content) }.flowOn(Dispatchers.IO)
    }
    /**
     *平台币充值，获取订单号
     */
    suspend fun bmbpayV2(params: Map<String, String?>): Flow<SdkPayOrderBean?> {
        // Because generics are erased, this cast checks nothing at runtime, so a null value in
        // params still reaches createPayOrder. The whole response is emitted, not its data().
        return flow {
            // Retrofit refuses a null field value, as it did when the map went through unchanged.
            @Suppress("UNCHECKED_CAST")
            emit(apiService.createPayOrder(params as Map<String, String>))
        }.flowOn(Dispatchers.IO)
    }
    /**
     *卡券余额详情
     */
    suspend fun cardDetails(params: Map<String, Any>): Flow<BmCardBean?> {
        return flow { emit(apiService.getBmbCardDetails(params).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     *卡券
     */
    suspend fun cardVoucher(params: Map<String, Any>): Flow<CardWrapBean?> {
        // Emits one wrapper bean that groups the card and voucher data from a single request.
        return flow { emit(apiService.getAllCardVouchers(params).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     *渠道和开关
     */
    suspend fun channelSwitch(params: Map<String, Any>): Flow<MutableList<ChannelBean>?> {
        return flow { emit(apiService.getChannelSwitchInfo(params).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     *查询分发开关和余额
     */
    suspend fun checkApplyQualification(map: MutableMap<String, Any>): Flow<String?> {
        // Result is a String from requestFlow; interpreting the switch and balance in it is left
        // to the caller.
        return requestFlow { apiService.checkApplyQualification(map) }
    }

    /**
     * 查询可合并卡券
     */
    suspend fun checkMergeCard(params: Map<String, Any>): Flow<CheckMergeCardBean?> {
        // Nothing here links this check to mergeCard; the caller decides whether to call mergeCard
        // based on the emitted bean.
        return flow { emit(apiService.checkMergeCard(params).data()) }.flowOn(Dispatchers.IO)
    }

    /** 平台币收支列表 */
    suspend fun flowingList(params: Map<String, Any>): Flow<MutableList<FlowingInfo>?> {
        // Takes a read-only Map, unlike the other requestFlow methods, which take a MutableMap.
        return requestFlow { apiService.listBmbIncomeExpend(params) }
    }

    /**
     *获取平台币数量
     */
    suspend fun getBamenPeas(params: Map<String, String>): Flow<BamenPeasBean?> {
        return flow { emit(platformService.getUserBmd(params).data()) }.flowOn(Dispatchers.IO)
    }

    suspend fun getChannel(params: Map<String, String>): Flow<JokePayChannelBean?> {
        // Emits the whole pay-channel response without calling data(), so the collector gets the
        // bean just as the service returns it.
        return flow { emit(apiService.listPayChannels(params)) }.flowOn(Dispatchers.IO)
    }
    /**
     *获取用户的模块权限信息
     */
    suspend fun getModuleUserAuthentication(params: Map<String, String>):
            Flow<ModuleUserAuthenBean?> {
        // The only call on userService; the emitted bean is null when data() is null.
        return flow { emit(userService.checkModuleUser(params).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     *获取支付渠道和支付开关
     */
    suspend fun getPayChannelSwitch(params: Map<String, String>): Flow<PayAisleInfoBean?> {
        // Like getChannel, the full response is emitted instead of being unwrapped with data().
        return flow { emit(apiService.getChannelConfiguration(params)) }.flowOn(Dispatchers.IO)
    }
    /**
     *获取红点配置
     */
    suspend fun getRedPointList(params: Map<String, String>): Flow<List<RedPointInfo?>?> {
        // Badge configuration, as opposed to the counts from redNumberList; both lists and their
        // items may be null.
        return flow { emit(platformService.listFunctionBadges(params).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     *分享获取平台币
     */
    suspend fun getShareInfo(params: Map<String, String>): Flow<BmShareInfo?> {
        return flow { emit(platformService.getShareContent(params).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     *获取未读私信数量
     */
    suspend fun getUnReadMessageCount(params: Map<String, String>): Flow<Int?> {
        // Emits the unread total as Int?, which is null when data() is null.
        return flow { emit(platformService.getUnreadMessageTotal(params).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     *我的界面 给用户的升级提示
     */
    suspend fun getUpgradeTips(map: MutableMap<String, String>): Flow<UpgradeTipsBean?> {
        // Takes a MutableMap<String, String>, while the other Taurus-domain calls nearby take
        // Map<String, Any>.
        return flow { emit(apiService.getVipUpgradeTips(map).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     *获取用户扩展信息
     */
    suspend fun getUserExtend(params: Map<String, Any>): Flow<BamenPeas?> {
        return flow { emit(apiService.getUserExtend(params).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     *获取用户扩展信息 More
     */
    suspend fun getUserExtendMore(): Flow<BamenPeas?> {
        // Takes no parameters from the caller, unlike getUserExtend, yet emits the same BamenPeas
        // type.
        return flow { emit(apiService.getUserExtendMore().data()) }.flowOn(Dispatchers.IO)
    }
    /**
     *获取用户禁言状态
     */
    suspend fun getUserSpeechState(params: Map<String, String>): Flow<MsgInfo> {
        // The Flow element type is non-null because the raw response is emitted without data().
        return flow { emit(platformService.getUserSpeechState(params)) }.flowOn(Dispatchers.IO)
    }


    /**
     *合并卡券
     */
    suspend fun mergeCard(params: Map<String, Any>): Flow<String?> {
        // Emits the String from data(), which may be null even though the merge request was sent.
        return flow { emit(apiService.mergeCard(params).data()) }.flowOn(Dispatchers.IO)
    }
    /**
     *我的界面 特权详情
     */
    suspend fun openDetails(params: Map<String, Any>): Flow<OpenDetails?> {
        // Emits the privilege detail bean, or null when data() is null.
        return flow { emit(apiService.getVipOpenDetails(params).data()) }.flowOn(Dispatchers.IO)
    }

    /**
     * 钱包-绑定账户
     */
    suspend fun paymentAccountAdd(map: Map<String, Any>): Flow<String?> {
        // Takes a read-only Map, while paymentAccountList takes a MutableMap; the caller must
        // build the map either way.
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
    suspend fun paymentAccountRemove(map: Map<String, Any>): Flow<String?> {
        // Like paymentAccountAdd, the result is only a String and any account list must be fetched
        // again with paymentAccountList.
        return requestFlow { apiService.removePaymentAccount(map) }
    }

    /**
     * 查询订单
     */
    suspend fun queryOrder(order: String): Flow<PayResultBean?> {
        // The order string goes to the service as its only argument instead of in a parameter map.
        return flow { emit(apiService.queryPayOrder(order).data()) }.flowOn(Dispatchers.IO)
    }

    /**
     * 防沉迷数据获取
     */
    suspend fun antiAddictionSwitch(map: MutableMap<String, String>, appVersion: Int): Flow<AntiAddictionBean?> {
        // appVersion is passed as its own argument next to the map, not as a map entry.
        return flow { emit(platformService.getGameDownloadSwitch(map, appVersion).data()) }.flowOn(Dispatchers.IO)
    }

    /**
     * 我的界面 取消红点显示
     */
    suspend fun redPointCancel(context: Context, code: String): Flow<String?> {
        // The map is built eagerly when redPointCancel is called, on the caller's thread, not when
        // the Flow is collected. Putting "code" replaces any entry with that key already in the
        // common params.
        val map = RequestParams.getCommonParams(context).apply {
            put("code", code)
        }
        // The request runs on IO only when collected. Collecting twice sends the cancel twice with
        // the same map, since the map is captured once.
        return flow { emit(platformService.cancelFunctionBadge(map).data()) }.flowOn(Dispatchers.IO)
    }

}
