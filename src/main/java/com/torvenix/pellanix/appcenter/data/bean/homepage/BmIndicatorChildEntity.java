/*
 * Models one tab node that can hold sub-tabs of its own type, and implements Parcelable so a whole
 * tab tree can be passed between Android components. The parcel constructor reads the fields in
 * exactly the order writeToParcel writes them. CREATOR rebuilds both the top node and every nested
 * subTab entry.
 */
package com.torvenix.pellanix.appcenter.data.bean.homepage;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** A tab: its name, the list it shows (dataId, filter, code) and its sub-tabs; flag marks the chosen one. */
public class BmIndicatorChildEntity implements Parcelable {
    public int dataId;
    public String name;
    public String code;
    public String filter;
    public boolean flag;
    /**
     * Recursive: each sub-tab is itself this type, written with writeTypedList and read back
     * through CREATOR.
     */
    public List<BmIndicatorChildEntity> subTab;
    public String targetId;
    /** The depth of this category (3 = its entries are the last level). */
    public int level;

    public BmIndicatorChildEntity() {
    }

    /**
     * Must read the same types in the same order as writeToParcel; moving or adding a field on
     * only one side shifts every later read.
     */
    protected BmIndicatorChildEntity(Parcel in) {
        dataId = in.readInt();
        name = in.readString();
        code = in.readString();
        filter = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        flag = in.readByte() != 0;
        // createTypedArrayList gives null when writeTypedList was handed null, so a tab without
        // sub-tabs keeps subTab null after the round trip.
        subTab = in.createTypedArrayList(CREATOR);
        targetId = in.readString();
        level = in.readInt();
    }

    public static final Creator<BmIndicatorChildEntity> CREATOR = new Creator<BmIndicatorChildEntity>() {
        @Override
        public BmIndicatorChildEntity createFromParcel(Parcel in) {
            return new BmIndicatorChildEntity(in);
        }

        @Override
        public BmIndicatorChildEntity[] newArray(int size) {
            return new BmIndicatorChildEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(dataId);
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(filter);
        dest.writeByte((byte) (flag ? 1 : 0));
        dest.writeTypedList(subTab);
        dest.writeString(targetId);
        dest.writeInt(level);
    }

    public int getLevel() {
        return level;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public int getDataId() {
        return dataId;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public List<BmIndicatorChildEntity> getSubTab() {
        return subTab;
    }

    public void setSubTab(List<BmIndicatorChildEntity> subTab) {
        this.subTab = subTab;
    }
}
