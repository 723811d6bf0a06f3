/*
 * Serializable user profile with a nickname, avatar URL, signature, location and birthday, all
 * held as strings. Each getter and setter reads or writes its public field directly without
 * checks, so a null or empty value is stored and returned as given.
 */
package forum.model;

import java.io.Serializable;

public class UserProfile implements Serializable {
    public String nickName;
    public String avatarUrl;
    public String signature;
    public String location;
    /**
     * A plain string; no date parsing happens here.
     */
    public String birthday;

    public String getBirthday() {
        return birthday;
    }

    public String getSignature() {
        return signature;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getLocation() {
        return location;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
