package accounttransaction.detail;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torvenix.accounttransaction.bean.GoodsDetailsBean;
import com.torvenix.downframework.data.entity.AppInfo;

import kotlin.Unit;

/**
 * 商品详情页的点击与显示状态：当前商品、推荐、降价提醒设置结果、相关列表是否显示。
 */
public class CommodityEventHandler extends BaseObservable {

    private final MutableLiveData<Unit> cancelReminderData = new MutableLiveData<>();
    private final MutableLiveData<Unit> priceDropData = new MutableLiveData<>();
    private final ObservableBoolean clinchFlag = new ObservableBoolean();
    private GoodsDetailsBean goodsDetails;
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
        notifyChange();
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
}
