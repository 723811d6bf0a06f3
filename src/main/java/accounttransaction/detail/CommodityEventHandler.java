/*
 * Holds the state a goods detail page binds to and handles its clicks. setGoodsDetails is the main
 * entry: it stores the bean, recomputes the observable price text and flags, builds a download
 * AppInfo when the bean carries a package, and calls notifyChange so bound getters are read again.
 * Most getters derive text and visibility from the stored bean, treating a missing bean as empty
 * or hidden. Reminder and price-drop clicks reach observers through two LiveData events, while
 * buy, download and game clicks start activities or routes directly.
 */
package accounttransaction.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.core.text.HtmlCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import accounttransaction.util.NumberFormatUtils;
import app.download.util.DownloadTaskHelper;
import app.util.ArouterUtils;
import app.util.QqHelper;
import com.torvenix.accounttransaction.bean.GoodsDetailsBean;
import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.pellanix.download.bean.DownloadInfo;
import com.torvenix.pellanix.download.view.BmProgressButton;
import permission.AllFilesAccessUtils;

import kotlin.Unit;

/**
 * 商品详情页的点击与显示状态：当前商品、推荐、降价提醒设置结果、相关列表是否显示。
 */
public class CommodityEventHandler extends BaseObservable {

    /**
     * Both events carry Unit and fire on each click; since setValue is used, the click methods
     * must run on the main thread.
     */
    private final MutableLiveData<Unit> cancelReminderData = new MutableLiveData<>();
    private final MutableLiveData<Unit> priceDropData = new MutableLiveData<>();
    private final ObservableBoolean clinchFlag = new ObservableBoolean();
    /**
     * Both start true, the same values setGoodsDetails(null) gives them.
     */
    private final ObservableBoolean firstFlag = new ObservableBoolean(true);
    private final ObservableBoolean secondFlag = new ObservableBoolean(true);
    private final ObservableField<Spanned> priceField = new ObservableField<>();
    private GoodsDetailsBean goodsDetails;
    /**
     * Empty until setGoodsId is called; clickBuy sends it as the id extra.
     */
    private String goodsId = "";
    private AppInfo appInfo;
    private boolean settingSuccess;
    private int listVisibility;
    private String recommendDesc = "";
    private int recommendCount;
    private int recommendStatus;

    public GoodsDetailsBean getGoodsDetails() {
        return goodsDetails;
    }

    public void setGoodsDetails(GoodsDetailsBean goodsDetails) {
        this.goodsDetails = goodsDetails;
        // Runs after the assignment above because getPayPrice reads goodsDetails; a null bean
        // clears the field instead of parsing an empty string.
        priceField.set(goodsDetails == null ? null : HtmlCompat.fromHtml(getPayPrice(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        firstFlag.set(goodsDetails == null);
        // True when there is no bean or its appId is not positive, the same condition under which
        // openGame does nothing.
        secondFlag.set(goodsDetails == null || goodsDetails.getAppId() <= 0);
        clinchFlag.set(isSold());
        // AppInfo is built only when the bean has a package; while it is null, handleClick falls
        // back to openGame.
        if (goodsDetails != null && goodsDetails.getAndroidPackage() != null) {
            DownloadInfo downloadInfo = new DownloadInfo();
            downloadInfo.setListInfo(goodsDetails.getAndroidPackage());
            downloadInfo.setAppName(goodsDetails.getMasterName());
            downloadInfo.setIcon(goodsDetails.getIcon());
            appInfo = DownloadTaskHelper.toListAppInfo(downloadInfo);
        }
        // notifyChange refreshes all bound properties, including the plain getters below that are
        // not observable themselves.
        notifyChange();
    }

    public ObservableField<Spanned> getPriceField() {
        return priceField;
    }

    /** 卖家、联系方式两行：没有时隐藏 */
    public ObservableBoolean getFirstFlag() {
        return firstFlag;
    }

    public ObservableBoolean getSecondFlag() {
        return secondFlag;
    }

    public boolean isSold() {
        // A null or empty clinch time counts as not sold.
        return goodsDetails != null && !TextUtils.isEmpty(goodsDetails.getClinchTime());
    }

    public Spanned getTitle() {
        return HtmlCompat.fromHtml(goodsDetails == null || goodsDetails.getMasterName() == null ? "" : goodsDetails.getMasterName(), HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    public Spanned getSubtitle() {
        return HtmlCompat.fromHtml(goodsDetails == null || goodsDetails.getNameSuffix() == null ? "" : goodsDetails.getNameSuffix(), HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    public String getPayPrice() {
        return goodsDetails == null ? "" : "¥" + NumberFormatUtils.formatPrice(goodsDetails.getPrice());
    }

    public String getPriceValueText() {
        return isSold() ? "成交价" : "售价";
    }

    /** 累计充值 */
    public String getPlatformTradePrice() {
        // Zero or negative recharge gives an empty string, matching the GONE from
        // getPriceTextVisibility.
        return getTotalRecharge() > 0 ? "累计充值" + NumberFormatUtils.formatPrice(getTotalRecharge()) + "元" : "";
    }

    public int getPriceTextVisibility() {
        return getTotalRecharge() > 0 ? View.VISIBLE : View.GONE;
    }

    /** 售价相对充值的折扣，如“约2.2折” */
    public Spanned getPatternPrice() {
        // The visibility check guarantees a bean, a positive price and a recharge above the price,
        // so the divisor is positive and the result is under 10. Example: price 27, recharge 80
        // gives 270 / 80 = 3.375, rounded half up to one place is 3.4, shown as 约3.4折; price 50,
        // recharge 100 gives 5.0, stripped to 5.
        if (getOriginalPriceTextVisibility() != View.VISIBLE) {
            return null;
        }
        String discount = java.math.BigDecimal.valueOf(goodsDetails.getPrice() * 10)
                .divide(java.math.BigDecimal.valueOf(getTotalRecharge()), 1, java.math.RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
        return HtmlCompat.fromHtml("约<font color='#FF3B30'>" + discount + "折</font>", HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    public int getOriginalPriceTextVisibility() {
        // Price 0, or recharge not above the price, hides it, and getPatternPrice then returns
        // null.
        return goodsDetails != null && goodsDetails.getPrice() > 0 && getTotalRecharge() > goodsDetails.getPrice() ? View.VISIBLE : View.GONE;
    }

    private long getTotalRecharge() {
        return goodsDetails == null ? 0 : goodsDetails.getTotalRecharge();
    }

    public int getContainerVisibility() {
        return isSold() ? View.GONE : View.VISIBLE;
    }

    public String getLabel() {
        return goodsDetails != null && goodsDetails.getAuditType() == 1 ? "官方验号" : "";
    }

    public String getBuyText() {
        // isSold already requires a bean, so goodsDetails is not null when the clinch time is
        // read.
        return isSold() ? "成交时间：" + goodsDetails.getClinchTime() : "";
    }

    public String getBadge() {
        // A null description from setRecommend shows as an empty badge.
        return TextUtils.isEmpty(recommendDesc) ? "" : recommendDesc;
    }

    /** 商品描述 */
    public String getRemark() {
        return goodsDetails == null ? "" : goodsDetails.getProductDesc();
    }

    /** 原价（累计充值），划线显示 */
    public String getDetailText() {
        return getTotalRecharge() > 0 ? "¥" + NumberFormatUtils.formatPrice(getTotalRecharge()) : "";
    }

    /** 原价（累计充值），划线显示，与 detailText 同 */
    public String getContact() {
        return getDetailText();
    }

    /**
     * No notifyChange: the id is read only when clickBuy runs.
     */
    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public ObservableBoolean getClinchFlag() {
        return clinchFlag;
    }

    public boolean isSettingSuccess() {
        return settingSuccess;
    }

    public void setSettingSuccess(Boolean settingSuccess) {
        // A null Boolean is stored as false.
        this.settingSuccess = settingSuccess != null && settingSuccess;
        notifyChange();
    }

    public int getListVisibility() {
        return listVisibility;
    }

    public void setListVisibility(int listVisibility) {
        this.listVisibility = listVisibility;
        notifyChange();
    }

    public String getRecommendDesc() {
        return recommendDesc;
    }

    public int getRecommendCount() {
        return recommendCount;
    }

    public int getRecommendStatus() {
        return recommendStatus;
    }

    public void setRecommend(String desc, int count, int status) {
        this.recommendDesc = desc;
        this.recommendCount = count;
        this.recommendStatus = status;
        notifyChange();
    }

    /** 不再提醒 */
    public LiveData<Unit> getCancelReminderData() {
        return cancelReminderData;
    }

    /** 降价提醒 */
    public LiveData<Unit> getPriceDropData() {
        return priceDropData;
    }

    public void clickCancelReminder() {
        cancelReminderData.setValue(Unit.INSTANCE);
    }

    public void clickPriceDrop() {
        priceDropData.setValue(Unit.INSTANCE);
    }

    /** 立即购买：已售出的不再购买 */
    public void clickBuy(View view, Object goods) {
        // goods is checked only for null; the extras come from the stored bean and goodsId, not
        // from goods.
        if (goods == null || isSold()) {
            return;
        }
        // The activity is named by a class-name string, so a rename of that class is not caught at
        // compile time; the price goes as the formatted string, not a number.
        view.getContext().startActivity(new Intent().setClassName(view.getContext(), "com.torvenix.accounttransaction.ui.activity.BuyNowActivity")
                .putExtra("id", goodsId).putExtra("icon", goodsDetails.getIcon())
                .putExtra("goodsName", goodsDetails.getMasterName()).putExtra("goodsTitle", goodsDetails.getNameSuffix())
                .putExtra("goodsPrice", NumberFormatUtils.formatPrice(goodsDetails.getPrice())));
    }

    /** 联系客服 */
    public void clickHead(View view) {
        QqHelper.jumpToQq(view.getContext());
    }

    /** 游戏详情 */
    public void clickDetail(View view) {
        // This and handleItemClick both ignore their arguments and open the stored bean's game.
        openGame();
    }

    /** 商品所属游戏的条目：打开游戏详情 */
    public void handleItemClick(View view, String id) {
        openGame();
    }

    /** 游戏条目的按钮：下载、安装、启动商品所属的游戏；没有安装包的打开游戏详情 */
    public void handleClick(View view) {
        // Without AppInfo, meaning no package in the bean, the game page opens instead of a
        // download.
        if (appInfo == null) {
            openGame();
            return;
        }
        // The download starts only inside the callback given to requestAllFilesAccess; view must
        // be the BmProgressButton, since it is cast to that type.
        AllFilesAccessUtils.instance.requestAllFilesAccess(view.getContext(), () -> {
            DownloadTaskHelper.reportAndStartDownload(view.getContext(), appInfo, (BmProgressButton) view, null);
            return Unit.INSTANCE;
        }, null);
    }

    private void openGame() {
        // No bean or a non-positive appId: nothing opens.
        if (goodsDetails == null || goodsDetails.getAppId() <= 0) {
            return;
        }
        Bundle bundle = new Bundle();
        // The id is put as a String, not a number, so the receiving side has to read it with
        // getString.
        bundle.putString("appId", String.valueOf(goodsDetails.getAppId()));
        ArouterUtils.navigateWithBundle(bundle, "/appCenter/BmAppDetailActivity");
    }
}
