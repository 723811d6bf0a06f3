/*
 * Immutable pair of a user id and a name that can travel in an Intent or Bundle as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, userId
 * then userName. CREATOR rebuilds each instance through that constructor.
 */
package com.torvenix.pellanix.forum.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user chosen to be named (@) in a reply: their id and nick.
 */
public class AddUserBean implements Parcelable {
    private final String userId;
    private final String userName;

    public AddUserBean(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    /**
     * Either value may come back null, since writeString accepts null.
     */
    protected AddUserBean(Parcel in) {
        userId = in.readString();
        userName = in.readString();
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userName);
    }

    /**
     * 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AddUserBean> CREATOR = new Creator<AddUserBean>() {
        @Override
        public AddUserBean createFromParcel(Parcel in) {
            return new AddUserBean(in);
        }

        @Override
        public AddUserBean[] newArray(int size) {
            return new AddUserBean[size];
        }
    };
}
