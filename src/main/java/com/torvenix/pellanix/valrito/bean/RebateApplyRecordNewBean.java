/*
 * Holds one application record (activity, state, time, failure reason, display strings) and also
 * serves as a game entry in pickers and Intents, since it implements both IPickerViewData and
 * Parcelable. The parcel path writes appId then appName and reads them back in that same order.
 * Every other field comes back at its default (0 or null) after unparcelling, including
 * appCornerMarks and the display strings. Any field added to the parcel must be written and read
 * at the same position on both sides.
 */
package com.torvenix.pellanix.valrito.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.contrarywind.interfaces.IPickerViewData;
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity;

import java.util.List;

/** One record of a game-activity application. */
public class RebateApplyRecordNewBean implements Parcelable, IPickerViewData {
    /** 游戏 id 和名称（返利申请页的游戏列表按 "rebate_games" 传入，游戏选择器显示名称） */
    public int appId;
    /**
     * appName is also the picker label through getPickerViewText, so a null name gives a null
     * label.
     */
    public String appName;
    public int applicationId;
    public int activityId;
    public String activityName;
    public int activityScope;
    public int type;
    public int applicationState;
    public String applicationTime;
    public String failReason;
    public int existCdkStatus;
    public String icon;
    public String masterName;
    public String nameSuffix;
    public List<AppCornerMarkEntity> appCornerMarks;
    /**
     * statusStr is ready-made text kept beside the applicationState code. Nothing here derives one
     * from the other, so the two can disagree if only one is set.
     */
    public String statusStr;
    public String rebateApplicationStr;

    public int getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(int applicationId) {
        this.applicationId = applicationId;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public int getActivityScope() {
        return activityScope;
    }

    public void setActivityScope(int activityScope) {
        this.activityScope = activityScope;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getApplicationState() {
        return applicationState;
    }

    public void setApplicationState(int applicationState) {
        this.applicationState = applicationState;
    }

    public String getApplicationTime() {
        return applicationTime;
    }

    public void setApplicationTime(String applicationTime) {
        this.applicationTime = applicationTime;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public int getExistCdkStatus() {
        return existCdkStatus;
    }

    public void setExistCdkStatus(int existCdkStatus) {
        this.existCdkStatus = existCdkStatus;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMasterName() {
        return masterName;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    public String getNameSuffix() {
        return nameSuffix;
    }

    public void setNameSuffix(String nameSuffix) {
        this.nameSuffix = nameSuffix;
    }

    public List<AppCornerMarkEntity> getAppCornerMarks() {
        return appCornerMarks;
    }

    public void setAppCornerMarks(List<AppCornerMarkEntity> appCornerMarks) {
        this.appCornerMarks = appCornerMarks;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getRebateApplicationStr() {
        return rebateApplicationStr;
    }

    public void setRebateApplicationStr(String rebateApplicationStr) {
        this.rebateApplicationStr = rebateApplicationStr;
    }

    /**
     * Leaves every field at its default, for code that fills the public fields or calls the
     * setters afterwards.
     */
    public RebateApplyRecordNewBean() {
    }

    /**
     * Reads appId and then appName, the exact order writeToParcel uses. Adding or swapping a read
     * without the matching write shifts every later value.
     */
    protected RebateApplyRecordNewBean(Parcel in) {
        appId = in.readInt();
        appName = in.readString();
    }

    /**
     * Android's Parcelable mechanism looks up this static field by name to rebuild instances, and
     * it hands each parcel to the protected constructor.
     */
    public static final Creator<RebateApplyRecordNewBean> CREATOR = new Creator<RebateApplyRecordNewBean>() {
        @Override
        public RebateApplyRecordNewBean createFromParcel(Parcel in) {
            return new RebateApplyRecordNewBean(in);
        }

        @Override
        public RebateApplyRecordNewBean[] newArray(int size) {
            // Only allocates an array of the given size with every slot null, as the Parcelable
            // contract requires for typed arrays.
            return new RebateApplyRecordNewBean[size];
        }
    };

    public int getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    @Override
    public String getPickerViewText() {
        return appName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only an int and a string, with no file descriptors.
        return 0;
    }

    /** Only the game (appId, appName) travels in an Intent. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, appId 42 with appName "Demo" goes out as the int 42 followed by the string,
        // and the Parcel constructor reads them back in that order.
        dest.writeInt(appId);
        dest.writeString(appName);
    }
}
