/*
 * Turns a TransactionDetailsBean and a status code string into the texts, colours, drawables and
 * View visibility flags that a data-bound transaction detail layout reads. The caller sets the
 * bean with setDetailsBean and then calls applyStatus. applyStatus picks a branch by status, hands
 * audit styling to updateAuditState and recommendation text to updateRecommend, fills the fields
 * that every status shares, and ends with notifyChange so the layout rereads every property. The
 * setters only assign and notify nothing, so their changes show only after refresh or a later
 * applyStatus. Most fields are set but not reset, so a value written for one status stays when
 * another status is applied, unless the new branch overwrites it.
 */
package accounttransaction.detail;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.torvenix.accounttransaction.bean.TransactionDetailsBean;
import com.torvenix.pellanix.accounttransaction.R;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import accounttransaction.util.NumberFormatUtils;
import app.util.ImageLoaderUtils;
import app.download.okhttp.CommonUtils;
import app.base.vm.BaseApplication;
import app.core.base.config.AppConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 交易详情页的展示状态
 */
public final class TransactionDetailViewModel extends BaseObservable {

    /**
     * Resolved once when the object is built. mainColor and textColor read it in their
     * initialisers, which works because Java runs field initialisers in declaration order and this
     * field comes first. updateAuditState and updateRecommend take their resources from it, not
     * from the Context passed to applyStatus.
     */
    @NotNull
    public final Application application = BaseApplication.getApplication();

    /**
     * Only updateRecommend makes it visible, and only statuses 1, 2 and the shared 4/7/8 branch
     * call that method.
     */
    public int recommendVisibility = View.GONE; // 推荐理由可见性 默认不展示
    @Nullable
    public Spanned recommendText;// 推荐理由

    /**
     * Has no initialiser, so it starts at 0, which is the value of View.VISIBLE. applyStatus sets
     * it to GONE only for statuses 5 and 6.
     */
    public int detailVisibility;// 详情可见性
    /**
     * Also starts at 0, that is View.VISIBLE. applyStatus hides it when the bean's server info is
     * null or empty, but never sets it back to VISIBLE.
     */
    public int serverVisibility;// 服务器区服可见性
    /**
     * applyStatus never writes this field; only setStatusLabel changes it.
     */
    @NotNull
    public String statusLabel = "";
    /**
     * Only status 1 in applyStatus makes the action area visible.
     */
    public int actionVisibility = View.GONE;// 动作可见性
    /**
     * 状态名称
     */
    @NotNull
    public String statusText = "";

    /**
     * 创建时间
     */
    @NotNull
    public String createTime = "";
    /**
     * 状态时间
     */
    @NotNull
    public String timeText = "";

    /**
     * 订单号
     */
    @NotNull
    public String orderNo = "";
    /**
     * 金额
     */
    @NotNull
    public String amount = "";
    /**
     * 状态提示
     */
    @NotNull
    public String statusHint = "";


    /**
     * A border drawable from ImageLoaderUtils in the colour of the current state. Statuses 1 and
     * 4/7/8 set it with main_color, and updateAuditState replaces it for audit codes 0 to 3.
     */
    @Nullable
    public Drawable statusBackground;
    /**
     * 详情文本
     */
    @Nullable
    public Spanned detailText;
    /**
     * Starts as main_color and is replaced by updateAuditState for audit codes 0 to 3. The status
     * 1 border does not read this field; it looks up main_color itself.
     */
    public int mainColor = ContextCompat.getColor(application, R.color.main_color);
    /**
     * 按钮可见性
     */
    public int buttonVisibility = View.GONE;
    /**
     * 上架可见性
     */
    public int shelfVisibility = View.GONE;
    /**
     * 审核可见性
     */
    public int auditVisibility = View.GONE;
    /**
     * 已创建天数文本内容
     */
    @Nullable
    public String createdDaysText;
    /**
     * 累计充值文本内容
     */
    @Nullable
    public String totalRechargeText;

    /**
     * 创建时间
     */
    @NotNull
    public String createTimeText = "";
    /**
     * 订单号文本内容
     */
    @NotNull
    public String orderNoText = "";
    /**
     * 手续费文本内容
     */
    @NotNull
    public String serviceChargeText = "";
    /**
     * 卖货金额文本内容
     */
    @NotNull
    public String realAmountText = "";


    /**
     * 下架可见性
     */
    public int pullOffVisibility = View.GONE;
    /**
     * The reason label string followed by the pull-off reason for status 5, or by the cancel
     * reason for status 6.
     */
    @NotNull
    public String reasonText = "";
    /**
     * 人数文本内容
     */
    @NotNull
    public String playersCountText = "";
    /**
     * 价格文本内容
     */
    @NotNull
    public String priceText = "";
    /**
     * 标题文本内容
     */
    @NotNull
    public String tradeTitle = "";

    /**
     * 交易标题可见性 默认不显示
     */
    public int tradeTitleVisibility = View.GONE;
    /**
     * Source of every derived value; applyStatus reads it but never assigns it. Many reads fall
     * back to empty text or zero when it is null.
     */
    @Nullable
    public TransactionDetailsBean detailsBean;

    /**
     * 描述可见性 默认不显示
     */
    public int descVisibility = View.GONE;
    /**
     * Written only when the bean carries a non-empty description.
     */
    @NotNull
    public String productDesc = "";
    /**
     * 图标可见性
     */
    public int iconVisibility = View.GONE;
    /**
     * Made visible by audit code 2 in updateAuditState.
     */
    public int successVisibility = View.GONE;

    /**
     * Starts as color_323232 and switches to color_E63946 when audit code 3 marks the item as
     * rejected.
     */
    public int textColor = ContextCompat.getColor(application, R.color.color_323232);
    /**
     * 状态图标
     */
    @Nullable
    public Drawable statusIcon;
    /**
     * Set to true only by audit code 3. Nothing in this class sets it back to false except
     * setRejected.
     */
    public boolean rejected;


    /**
     * Built at the top of applyStatus, so every status code writes it.
     */
    @Nullable
    public String recycleAmountText;

    /**
     * Only status 2 writes this field.
     */
    @Nullable
    public Spanned recycleText;

    /**
     * 降价提醒
     */
    @NotNull
    public String priceReductionText = "";

    /**
     * 折后金额
     */
    public int discountVisibility;

    /**
     * An ObservableField, so set() notifies its own observers at once, independent of
     * notifyChange. It holds no value until applyStatus runs.
     */
    @NotNull
    public ObservableField<String> bargainLabel = new ObservableField<>();


    /**
     * 降价提醒可见性
     */
    public int priceReductionVisibility = View.GONE;

    /**
     * 查看审核
     */
    public int reviewVisibility = View.GONE;

    /**
     * 查看回收详情
     */
    public int recoveryVisibility = View.GONE;


    /**
     * A pixel size read from the dp_56 dimension. It is set wherever the status icon is made
     * visible.
     */
    public int iconSize;

    /**
     * 小号信息
     */
    @Nullable
    public Spanned accountInfo;


    /**
     * 区服信息
     */
    @Nullable
    public Spanned serverInfo;


    /**
     * Fills the display fields from detailsBean for one status code, then calls notifyChange; set
     * the bean first. Status 1 is the on-shelf view, 2 and 3 go through updateAuditState, 4/7/8
     * share the sold-style view and differ only in icon, and 5 and 6 show a time and a reason. Any
     * other code skips the switch but still runs the shared tail.
     */
    @SuppressLint("StringFormatMatches")
    public final void applyStatus(@NotNull Context context,@NotNull  String status) {
        // Runs for every status, before the switch. The day count is taken straight from the bean.
        createdDaysText = "已创建" + (detailsBean != null ? detailsBean.getChildUserCreateDays() : null) + '天';
        // When the bean's discount flag equals 1, the total gets the discounted-amount suffix; any
        // other flag, or a null bean, gives the plain form. Both forms pass the total through
        // centToYuanRemoveDecimal.
        totalRechargeText = (detailsBean != null && detailsBean.getDiscountAfterFlag() == 1) ? ("累计充值" + NumberFormatUtils.centToYuanRemoveDecimal(detailsBean != null ? Long.valueOf(detailsBean.getTotalRecharge()) : null) + "元(折后金额)") : ("累计充值" + NumberFormatUtils.centToYuanRemoveDecimal(detailsBean != null ? Long.valueOf(detailsBean.getTotalRecharge()) : null) + '元');

        // This text uses the raw standard recycle amount. recycleText in status 2 instead formats
        // it through centToYuanRemoveDecimal.
        recycleAmountText = "回收金额" + ((detailsBean != null ? Long.valueOf(detailsBean.getStandardRecycleAmount()) : null)) + "八门币";

        // Logs every status code received under the setBtnStateBg tag.
        Log.w("setBtnStateBg", "status: " + status);
        // An unlisted code falls to the empty default, which leaves all status-specific fields as
        // they were.
        switch(status) {
            case "1"://上架中
                actionVisibility = View.VISIBLE;

                statusText = context.getString(R.string.upper_shelf);
                // The shelves time, or empty text when the bean or its time is null.
                timeText = ((detailsBean != null) && (detailsBean != null ? detailsBean.getShelvesTime() : null) != null) ? (detailsBean != null ? detailsBean.getShelvesTime() : null) : "";//上架时间
                orderNo = ((detailsBean != null) && (detailsBean != null ? detailsBean.getOrderNo() : null) != null) ? (detailsBean != null ? detailsBean.getOrderNo() : null) : "";//订单号
                // A null bean passes 0 to the formatter.
                amount = NumberFormatUtils.centToYuanRemoveDecimal(Long.valueOf(detailsBean != null ? detailsBean.getAmount() : 0L));//价格
                statusHint = context.getString(R.string.information_audited);//审核状态
                // Uses the main_color resource looked up through the passed context.
                statusBackground = ImageLoaderUtils.instance.createBorderDrawable(context, ContextCompat.getColor(context, R.color.main_color),8);
                // Fills details_color_main_color with the create-day count as a string and the
                // formatted total recharge.
                detailText = CommonUtils.INSTANCE.toSpanned(context.getString(R.string.details_color_main_color, String.valueOf(detailsBean != null ? detailsBean.getChildUserCreateDays() : 0), (NumberFormatUtils.centToYuanRemoveDecimal(Long.valueOf(detailsBean != null ? detailsBean.getTotalRecharge() : 0L)))));
                // A null bean counts as 0 recommendations, which selects the not-recommended text.
                updateRecommend(detailsBean != null ? detailsBean.getRecommendCount() : 0);
                createTime = ((detailsBean != null) && (detailsBean != null ? detailsBean.getCreateTime() : null) != null) ? (detailsBean != null ? detailsBean.getCreateTime() : null) : "";
                break;
            case "2":
                recoveryVisibility = View.VISIBLE;//查看回收详情

                this.reviewVisibility = View.VISIBLE;// 查看审核按钮
                this.buttonVisibility = View.VISIBLE;
                // Fills the recovery_amount format with the formatted standard recycle amount.
                recycleText = CommonUtils.INSTANCE.toSpanned(String.format(context.getString(R.string.recovery_amount), NumberFormatUtils.centToYuanRemoveDecimal(detailsBean != null ? Long.valueOf(detailsBean.getStandardRecycleAmount()) : null)));

                statusText = context.getString(R.string.at_submit);
                timeText = (detailsBean == null || (detailsBean.getCreateTime() == null)) ? "" : detailsBean.getCreateTime();

                // This is written before updateAuditState. Audit code 2 never touches detailText,
                // so this text is what shows, while the hint, colour, border, icon size and
                // success flag come from that call.
                detailText = CommonUtils.INSTANCE.toSpanned(String.format(context.getString(R.string.details_color_main_color),
                        (detailsBean != null ? detailsBean.getChildUserCreateDays() : null),
                        (NumberFormatUtils.centToYuanRemoveDecimal(detailsBean != null ? Long.valueOf(detailsBean.getTotalRecharge()) : null))));
                // Always passes audit code 2, whatever audit status the bean itself holds.
                updateAuditState(2, context.getString(R.string.information_audited), "");// 审核通过
                updateRecommend(detailsBean != null ? detailsBean.getRecommendCount() : 0);
                //预计降价人数icon 展示（有降价人数再展示）

                if (detailsBean != null && detailsBean.getPriceReductionUserNum() > 0) {
                    priceReductionVisibility = View.VISIBLE;
                    // Fills expect_price_reduction_num with the expected price-reduction count.
                    this.priceReductionText = context.getString(R.string.expect_price_reduction_num,
                            detailsBean != null ? detailsBean.getPriceReductionUserNum() : null);
                } else {
                    // A zero or negative count, or a null bean, hides the hint explicitly, so a
                    // value set earlier cannot leave it showing.
                    priceReductionVisibility = View.GONE;
                }
                break;
            case "3":
                statusText = context.getString(R.string.at_submit);
                timeText = (detailsBean == null || detailsBean.getCreateTime() == null) ? "" : detailsBean.getCreateTime();
                // Status 3 shows the audit area, and the bean's own audit state drives its styling
                // below.
                auditVisibility = View.VISIBLE;
                if (detailsBean != null) {
                    // Null audit name and reason become empty text. For example, audit status 3
                    // with a reason makes that reason the detail text and sets rejected. With a
                    // null bean, no audit styling is applied at all.
                    updateAuditState(detailsBean.getAuditStatus(), detailsBean.getAuditStatusName() != null ? detailsBean.getAuditStatusName() : "",
                            detailsBean.getAuditReason() != null ? detailsBean.getAuditReason() : "");
                }
                break;
            // These three codes share all setup; the inner switch below chooses only the status
            // icon.
            case "4"://已出售
            case "7"://已收货
            case "8"://交易终止
                // Hides the audit area, which status 3 may have shown earlier.
                auditVisibility = View.GONE;
                statusText = context.getString(R.string.upper_shelf);
                timeText = ((detailsBean != null) &&(detailsBean != null ? detailsBean.getShelvesTime() : null) != null) ? (detailsBean != null ? detailsBean.getShelvesTime() : null) : "";
                statusHint = context.getString(R.string.information_audited);
                statusBackground = ImageLoaderUtils.instance.createBorderDrawable(context, ContextCompat.getColor(context, R.color.main_color),8);
                shelfVisibility = View.VISIBLE;
                createTimeText = ((detailsBean != null) && (detailsBean != null ? detailsBean.getCreateTime() : null) != null) ? (detailsBean != null ? detailsBean.getCreateTime() : null) : "";
                orderNoText = ((detailsBean != null) &&(detailsBean != null ? detailsBean.getOrderNo() : null) != null) ? (detailsBean != null ? detailsBean.getOrderNo() : null) : "";
                // A charge of zero or less, or a null bean, shows the no_service_charge text. A
                // positive charge gives "(手续费" plus the formatted charge plus ")：".
                serviceChargeText = ((detailsBean != null ? detailsBean.getServiceCharge() : 0L) <= 0L) ? context.getString(R.string.no_service_charge) : "(手续费" + NumberFormatUtils.centToYuanRemoveDecimal(detailsBean != null ? Long.valueOf(detailsBean.getServiceCharge()) : null) + ")：";
                // The seller's real amount, passed through the same formatter.
                realAmountText = NumberFormatUtils.centToYuanRemoveDecimal(detailsBean != null ? Long.valueOf(detailsBean.getRealAmount()) : null);
                detailText = CommonUtils.INSTANCE.toSpanned(String.format(context.getString(R.string.details_color_main_color),
                        (detailsBean != null ? detailsBean.getChildUserCreateDays() : null),
                        (NumberFormatUtils.centToYuanRemoveDecimal(detailsBean != null ? Long.valueOf(detailsBean.getTotalRecharge()) : null))));
                updateRecommend(detailsBean != null ? detailsBean.getRecommendCount() : 0);
                iconVisibility = View.VISIBLE;
                // Makes the icon visible at the dp_56 size before the inner switch picks the
                // drawable.
                iconSize = context.getResources().getDimensionPixelSize(R.dimen.dp_56);
                // Checks the same status again to choose the icon drawable.
                switch(status) {
                    case "4"://已出售
                        statusIcon = ContextCompat.getDrawable(context, R.drawable.sold_bg);// 已出售
                        break;
                    case "7"://已收货
                        // Shows the arbitration icon only when the bean's arbitrate state equals
                        // AppConfig.ARBITRATE_STATE_IN_PROGRESS; any other state gets the
                        // goods-received icon.
                        statusIcon = (detailsBean != null && detailsBean.getArbitrateState() == AppConfig.ARBITRATE_STATE_IN_PROGRESS) ? ContextCompat.getDrawable(context, R.drawable.ic_in_arbitration) : ContextCompat.getDrawable(context, R.drawable.goods_received_bg);//已收货
                        break;

                    case "8"://交易终止
                        statusIcon = ContextCompat.getDrawable(context, R.drawable.transaction_fail);//交易终止
                        break;

                    default:
                }
                break;
            case "5"://下架中
                statusText = context.getString(R.string.at_submit);
                timeText = ((detailsBean != null) && ( detailsBean != null ? detailsBean.getPullOffShelvesTime() : null) != null) ? ( detailsBean != null ? detailsBean.getPullOffShelvesTime() : null) : "";// 下架时间
                pullOffVisibility = View.VISIBLE;//下架原因
                // Hides the details block for status 5.
                detailVisibility = View.GONE;
                // The reason label string followed by the bean's pull-off reason.
                reasonText = context.getString(R.string.reason) + (detailsBean != null ? detailsBean.getPullOffShelvesReason() : null);//下架原因
                break;
            case "6"://已关闭
                // Status 6 uses the user-cancel time and reason instead of the pull-off ones, and
                // it also hides the details block.
                statusText = context.getString(R.string.at_close);
                detailVisibility = View.GONE;
                pullOffVisibility = View.VISIBLE;
                timeText = ((detailsBean != null) && (detailsBean != null ? detailsBean.getUserCancelCreateTime() : null) != null) ? (detailsBean != null ? detailsBean.getUserCancelCreateTime() : null) : "";
                reasonText = context.getString(R.string.reason) + ((detailsBean != null) ? detailsBean.getUserCancelReason() : null);//取消原因
                break;
            default:
        }
        // Everything from here runs for every status, unknown ones included. Counts of 10000 and
        // up are shown in units of 万 by integer division: 25000 gives "2万人在玩", or "2万人在玩 | " plus
        // the size name when one exists. 9999 gives "9999人在玩".
        int downloadCount = detailsBean != null ? detailsBean.getDownloadCount() : 0;
        String playersText;
        if (downloadCount >= 10000) {
            playersText = TextUtils.isEmpty(detailsBean != null ? detailsBean.getSizeName() : null)
                    ? downloadCount / 10000 + "万人在玩"
                    : downloadCount / 10000 + "万人在玩 | "
                    + ((detailsBean != null) && (detailsBean != null ? detailsBean.getSizeName() : null) != null ?
                    (detailsBean != null ? detailsBean.getSizeName() : null ): "");
        } else {
            playersText = TextUtils.isEmpty(detailsBean != null ? detailsBean.getSizeName() : null)
                    ? downloadCount + "人在玩"
                    : downloadCount + "人在玩 | " +  ( detailsBean != null ? detailsBean.getSizeName() : null);
        }
        playersCountText = playersText;
        // Fills common_detail with the xiaohao label and the child account name, or with the "小号*"
        // fallback when the bean or name is null.
        accountInfo = CommonUtils.INSTANCE.toSpanned(context.getString(R.string.common_detail,
                context.getString(R.string.xiaohao) + "  :  ", (detailsBean != null) && (detailsBean != null ? detailsBean.getChildName() : null) != null ? (detailsBean != null ? detailsBean.getChildName() : null) : "小号*"));
        // 区服信息为空或为空串时隐藏，否则填充区服文本
        if (TextUtils.isEmpty(detailsBean != null ? detailsBean.getGameServiceInfo() : null)) {
            serverVisibility = View.GONE;
        } else {
            // serverVisibility is not set here, so it keeps its earlier value, which starts as 0,
            // that is VISIBLE.
            serverInfo = CommonUtils.INSTANCE.toSpanned(context.getString(R.string.common_detail,
                    context.getString(R.string.qufu) + "  :  ", detailsBean != null ? detailsBean.getGameServiceInfo() : null));
        }
        // The listing price, formatted the same way as the other amounts.
        priceText = NumberFormatUtils.centToYuanRemoveDecimal(detailsBean != null ? detailsBean.getPrice() : null);
        // A bargain status above 0 shows the close_bargaining label; 0, a negative value or a null
        // bean shows open_bargaining.
        bargainLabel.set(context.getString((detailsBean != null ? detailsBean.getBargainStatus() : 0) > 0 ? R.string.close_bargaining : R.string.open_bargaining));
        // The title and the description are written only when non-empty. An empty value leaves the
        // earlier visibility and text unchanged.
        if (!TextUtils.isEmpty(detailsBean != null ? detailsBean.getTradeTitle() : null)) {
            tradeTitleVisibility = View.VISIBLE;
            tradeTitle = detailsBean == null || (detailsBean.getTradeTitle() == null) ? "" : detailsBean.getTradeTitle();
        }
        if (!TextUtils.isEmpty(detailsBean != null ? detailsBean.getProductDesc() : null)) {
            descVisibility = View.VISIBLE;
            if ((detailsBean != null) && (detailsBean.getProductDesc() != null))
                productDesc = detailsBean.getProductDesc();
        }
        // Tells every binding on this object that all properties changed; the plain field writes
        // above notify nothing on their own.
        notifyChange();
    }

    /**
     * 更新审核状态
     */
    public static void updateAuditState$default(TransactionDetailViewModel transactionDetailViewModel, int status, String txt, String reason, int i, Object obj) {
        // Bit 2 of the mask resets txt to empty text and bit 4 resets reason. For example, a mask
        // of 6 resets both and a mask of 0 passes both through, and then the call goes on to
        // updateAuditState.
        if ((i & 2) != 0) {
            txt = "";
        }
        if ((i & 4) != 0) {
            reason = "";
        }
        transactionDetailViewModel.updateAuditState(status, txt, reason);
    }

    /**
     * 更新审核状态
     */
    private final void updateAuditState(int auditStatus, String txt, String reason) {
        // Shared by statuses 2 and 3 of applyStatus. Every audit code gets the hint, a visible
        // icon and the icon size, and after that only codes 0 to 3 get further styling.
        statusHint = txt;
        iconVisibility = View.VISIBLE;
        // Reads the size through the application, not through the context passed to applyStatus.
        iconSize = application.getResources().getDimensionPixelSize(R.dimen.dp_56);
        Log.w("setBtnStateBg", "auditStatus: " + auditStatus);
        // Codes 0 and 1 set colour, border, icon and a waiting text. Any code other than 0 to 3
        // leaves those as they were.
        switch(auditStatus) {
            case 0://待审核
                mainColor =  ContextCompat.getColor(application, R.color.color_AB47BC);
                statusBackground = ImageLoaderUtils.instance.createBorderDrawable(application, ContextCompat.getColor(application, R.color.color_AB47BC),8);

                statusIcon = ContextCompat.getDrawable(application, R.drawable.awaiting_audit);//待审核
                detailText = CommonUtils.INSTANCE.toSpanned(application.getString(R.string.please_wait_for_review));
                break;
            case 1://审核中
                mainColor = ContextCompat.getColor(application, R.color.color_FF9800);
                statusBackground = ImageLoaderUtils.instance.createBorderDrawable(application,ContextCompat.getColor(application, R.color.color_FF9800),8);
                statusIcon = ContextCompat.getDrawable(application, R.drawable.in_review_bg);//审核中
                detailText =  CommonUtils.INSTANCE.toSpanned(application.getString(R.string.reviewing_please_wait));
                break;
            case 2://审核通过
                // Code 2 sets no detailText and no statusIcon, so the values written by the
                // caller, or by an earlier call, stay in place.
                mainColor = ContextCompat.getColor(application, R.color.color_22A658);
                statusBackground = ImageLoaderUtils.instance.createBorderDrawable(application,ContextCompat.getColor(application, R.color.color_22A658),8);
                discountVisibility = View.GONE;// 折后金额
                successVisibility = View.VISIBLE;
                break;
            case 3://审核不通过
                // This is the only place in the class that sets rejected to true.
                rejected = true;
                mainColor = ContextCompat.getColor(application, R.color.color_E63946);
                statusBackground = ImageLoaderUtils.instance.createBorderDrawable(application, ContextCompat.getColor(application, R.color.color_E63946),8);
                // The caller's reason becomes the detail text, replacing any details text set
                // before.
                detailText = CommonUtils.INSTANCE.toSpanned(reason);
                textColor = ContextCompat.getColor(application, R.color.color_E63946);
                statusIcon = ContextCompat.getDrawable(application, R.drawable.re_edit_bg);//需修改
                break;
            default:
        }
    }

    /**
     * Always makes the recommendation row visible. Any nonzero count, negative ones included,
     * fills recommend_num_hint with the count as text, so a count of 3 puts "3" in the hint; zero
     * shows goods_not_recommended.
     */
    private final void updateRecommend(int recommendCount) {
        recommendVisibility = View.VISIBLE;
        if (recommendCount != 0) {
            recommendText = CommonUtils.INSTANCE.toSpanned(application.getString(R.string.recommend_num_hint, String.valueOf(recommendCount)));
        } else
            recommendText = CommonUtils.INSTANCE.toSpanned(application.getString(R.string.goods_not_recommended));
    }


    /**
     * Stays null until applyStatus finds non-empty server info or setServerInfo assigns it.
     */
    @Nullable
    public final Spanned getServerInfo() {
        return this.serverInfo;
    }

    public final int getReviewVisibility() {
        return this.reviewVisibility;
    }

    @NotNull
    public final String getPriceReductionText() {
        return this.priceReductionText;
    }

    public final int getPriceReductionVisibility() {
        return this.priceReductionVisibility;
    }

    @NotNull
    public final String getPlayersCountText() {
        return this.playersCountText;
    }

    @Nullable
    public final Drawable getStatusBackground() {
        return this.statusBackground;
    }

    @NotNull
    public final String getStatusHint() {
        return this.statusHint;
    }

    public final int getMainColor() {
        return this.mainColor;
    }

    @NotNull
    public final String getProductDesc() {
        return this.productDesc;
    }

    public final int getDescVisibility() {
        return this.descVisibility;
    }

    @NotNull
    public final String getOrderNoText() {
        return this.orderNoText;
    }

    @NotNull
    public final String getPriceText() {
        return this.priceText;
    }

    @NotNull
    public final String getReasonText() {
        return this.reasonText;
    }

    public final int getRecommendVisibility() {
        return this.recommendVisibility;
    }

    @Nullable
    public final Spanned getRecommendText() {
        return this.recommendText;
    }

    /**
     * Null until applyStatus runs or the setter assigns it.
     */
    @Nullable
    public final String getRecycleAmountText() {
        return this.recycleAmountText;
    }

    @Nullable
    public final Spanned getRecycleText() {
        return this.recycleText;
    }

    public final int getButtonVisibility() {
        return this.buttonVisibility;
    }

    @NotNull
    public final String getCreateTimeText() {
        return this.createTimeText;
    }

    @NotNull
    public final String getServiceChargeText() {
        return this.serviceChargeText;
    }

    @NotNull
    public final String getTimeText() {
        return this.timeText;
    }

    public final int getTradeTitleVisibility() {
        return this.tradeTitleVisibility;
    }

    @NotNull
    public final String getTradeTitle() {
        return this.tradeTitle;
    }

    @Nullable
    public final Spanned getAccountInfo() {
        return this.accountInfo;
    }

    /**
     * Like every setter in this class it only assigns; call refresh afterwards so the layout
     * rereads the value.
     */
    public final void setStatusLabel(@NotNull String statusLabel) {
        this.statusLabel = statusLabel;
    }

    @NotNull
    public final String getStatusLabel() {
        return this.statusLabel;
    }

    public final void setRecommendText(@Nullable Spanned recommendText) {
        this.recommendText = recommendText;
    }

    public final void setOrderNo(@NotNull String orderNo) {
        this.orderNo = orderNo;
    }

    @Nullable
    public final TransactionDetailsBean getDetailsBean() {
        return this.detailsBean;
    }

    @NotNull
    public final String getStatusText() {
        return this.statusText;
    }

    public final void setActionVisibility(int actionVisibility) {
        this.actionVisibility = actionVisibility;
    }

    /**
     * Returns the application instance captured at construction, not the context passed to
     * applyStatus.
     */
    @NotNull
    public final Application getContext() {
        return this.application;
    }

    public final void setTotalRechargeText(@Nullable String totalRechargeText) {
        this.totalRechargeText = totalRechargeText;
    }

    public final void setShelfVisibility(int shelfVisibility) {
        this.shelfVisibility = shelfVisibility;
    }

    public final void setAuditVisibility(int auditVisibility) {
        this.auditVisibility = auditVisibility;
    }

    public final void setStatusHint(@NotNull String statusHint) {
        this.statusHint = statusHint;
    }

    @NotNull
    public final String getAmount() {
        return this.amount;
    }

    @NotNull
    public final String getOrderNo() {
        return this.orderNo;
    }

    public final int getActionVisibility() {
        return this.actionVisibility;
    }

    @NotNull
    public final String getCreateTime() {
        return this.createTime;
    }

    public final void setMainColor(int mainColor) {
        this.mainColor = mainColor;
    }

    public final int getShelfVisibility() {
        return this.shelfVisibility;
    }

    public final void setRecommendVisibility(int recommendVisibility) {
        this.recommendVisibility = recommendVisibility;
    }

    public final void setTimeText(@NotNull String timeText) {
        this.timeText = timeText;
    }

    @NotNull
    public final String getRealAmountText() {
        return this.realAmountText;
    }

    public final int getRecoveryVisibility() {
        return this.recoveryVisibility;
    }

    /**
     * The same instance that applyStatus updates through set().
     */
    @NotNull
    public final ObservableField<String> getBargainLabel() {
        return this.bargainLabel;
    }

    @Nullable
    public final String getCreatedDaysText() {
        return this.createdDaysText;
    }

    /**
     * The last writer wins: either the status branch or updateAuditState, whichever ran later.
     */
    @Nullable
    public final Spanned getDetailText() {
        return this.detailText;
    }

    public final int getTextColor() {
        return this.textColor;
    }

    @Nullable
    public final String getTotalRechargeText() {
        return this.totalRechargeText;
    }

    /**
     * Call this before applyStatus, which reads every value from this bean. Assigning it alone
     * changes nothing on screen.
     */
    public final void setDetailsBean(@Nullable TransactionDetailsBean detailsBean) {
        this.detailsBean = detailsBean;
    }

    public final void setStatusText(@NotNull String statusText) {
        this.statusText = statusText;
    }

    public final void setAmount(@NotNull String amount) {
        this.amount = amount;
    }

    public final void setRecycleText(@Nullable Spanned recycleText) {
        this.recycleText = recycleText;
    }

    public final void setCreateTime(@NotNull String createTime) {
        this.createTime = createTime;
    }

    public final void setRealAmountText(@NotNull String realAmountText) {
        this.realAmountText = realAmountText;
    }

    public final void setCreatedDaysText(@Nullable String createdDaysText) {
        this.createdDaysText = createdDaysText;
    }

    public final int getServerVisibility() {
        return this.serverVisibility;
    }

    public final int getIconVisibility() {
        return this.iconVisibility;
    }

    public final int getDetailVisibility() {
        return this.detailVisibility;
    }

    public final void setPullOffVisibility(int pullOffVisibility) {
        this.pullOffVisibility = pullOffVisibility;
    }

    public final void setProductDesc(@NotNull String productDesc) {
        this.productDesc = productDesc;
    }

    public final void setOrderNoText(@NotNull String orderNoText) {
        this.orderNoText = orderNoText;
    }

    public final void setPriceText(@NotNull String priceText) {
        this.priceText = priceText;
    }

    public final void setReasonText(@NotNull String reasonText) {
        this.reasonText = reasonText;
    }

    public final void setRecycleAmountText(@Nullable String recycleAmountText) {
        this.recycleAmountText = recycleAmountText;
    }

    public final void setCreateTimeText(@NotNull String createTimeText) {
        this.createTimeText = createTimeText;
    }

    public final int getAuditVisibility() {
        return this.auditVisibility;
    }

    public final void setButtonVisibility(int buttonVisibility) {
        this.buttonVisibility = buttonVisibility;
    }

    public final void setTradeTitle(@NotNull String tradeTitle) {
        this.tradeTitle = tradeTitle;
    }

    public final void setDetailText(@Nullable Spanned detailText) {
        this.detailText = detailText;
    }

    public final void setStatusBackground(@Nullable Drawable statusBackground) {
        this.statusBackground = statusBackground;
    }

    public final void setServerVisibility(int serverVisibility) {
        this.serverVisibility = serverVisibility;
    }

    public final void setIconVisibility(int iconVisibility) {
        this.iconVisibility = iconVisibility;
    }

    public final void setDetailVisibility(int detailVisibility) {
        this.detailVisibility = detailVisibility;
    }

    public final void setSuccessVisibility(int successVisibility) {
        this.successVisibility = successVisibility;
    }

    /** Tells the bound layout that the shown values were changed. */
    public final void refresh() {
        // Needed after using the setters, which assign without notifying.
        notifyChange();
    }

    /**
     * True only after audit code 3, unless setRejected changed it.
     */
    public final boolean isRejected() {
        return this.rejected;
    }

    public final void setIconSize(int iconSize) {
        this.iconSize = iconSize;
    }

    public final void setPriceReductionText(@NotNull String priceReductionText) {
        this.priceReductionText = priceReductionText;
    }

    public final void setPlayersCountText(@NotNull String playersCountText) {
        this.playersCountText = playersCountText;
    }

    public final int getSuccessVisibility() {
        return this.successVisibility;
    }

    public final void setRecoveryVisibility(int recoveryVisibility) {
        this.recoveryVisibility = recoveryVisibility;
    }

    public final void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public final void setReviewVisibility(int reviewVisibility) {
        this.reviewVisibility = reviewVisibility;
    }

    public final void setPriceReductionVisibility(int priceReductionVisibility) {
        this.priceReductionVisibility = priceReductionVisibility;
    }

    /**
     * A pixel value from getDimensionPixelSize, not a dp count.
     */
    public final int getIconSize() {
        return this.iconSize;
    }

    public final void setDescVisibility(int descVisibility) {
        this.descVisibility = descVisibility;
    }

    public final void setServiceChargeText(@NotNull String serviceChargeText) {
        this.serviceChargeText = serviceChargeText;
    }

    public final int getPullOffVisibility() {
        return this.pullOffVisibility;
    }

    public final void setTradeTitleVisibility(int tradeTitleVisibility) {
        this.tradeTitleVisibility = tradeTitleVisibility;
    }

    public final void setStatusIcon(@Nullable Drawable statusIcon) {
        this.statusIcon = statusIcon;
    }

    public final void setServerInfo(@Nullable Spanned serverInfo) {
        this.serverInfo = serverInfo;
    }

    @Nullable
    public final Drawable getStatusIcon() {
        return this.statusIcon;
    }

    /**
     * Starts at 0, that is View.VISIBLE, and only audit code 2 sets it to GONE.
     */
    public final int getDiscountVisibility() {
        return this.discountVisibility;
    }

    public final void setAccountInfo(@Nullable Spanned accountInfo) {
        this.accountInfo = accountInfo;
    }

    /**
     * Later applyStatus calls set the new instance; observers registered on the previous instance
     * get no further updates.
     */
    public final void setBargainLabel(@NotNull ObservableField<String> bargainLabel) {
        this.bargainLabel = bargainLabel;
    }

    public final void setDiscountVisibility(int discountVisibility) {
        this.discountVisibility = discountVisibility;
    }

    /**
     * The only way in this class to clear the flag that audit code 3 sets.
     */
    public final void setRejected(boolean rejected) {
        this.rejected = rejected;
    }
}
