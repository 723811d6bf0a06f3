package com.torvenix.pellanix.valrito.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.contrarywind.interfaces.IPickerViewData;

/** One record of a game-activity application. */
public class RebateApplyRecordNewBean implements Parcelable, IPickerViewData {
    /** 游戏 id 和名称（返利申请页的游戏列表按 "rebate_games" 传入，游戏选择器显示名称） */
    public int appId;
    public String appName;

    public RebateApplyRecordNewBean() {
    }

    protected RebateApplyRecordNewBean(Parcel in) {
        appId = in.readInt();
        appName = in.readString();
    }

    public static final Creator<RebateApplyRecordNewBean> CREATOR = new Creator<RebateApplyRecordNewBean>() {
        @Override
        public RebateApplyRecordNewBean createFromParcel(Parcel in) {
            return new RebateApplyRecordNewBean(in);
        }

        @Override
        public RebateApplyRecordNewBean[] newArray(int size) {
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(appId);
        dest.writeString(appName);
    }
}
