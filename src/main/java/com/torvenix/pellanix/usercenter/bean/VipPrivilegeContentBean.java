/*
 * Plain data for one entry of a privilege group: id and code, name, text and bubble title, two
 * icons, a mark and a flag, the level needed, the user's level and a link. Public fields and
 * accessors act on the same values.
 */
package com.torvenix.pellanix.usercenter.bean;

/** One VIP privilege: its look, the level it needs and where it leads; currentLevel is the level the user holds. */
public class VipPrivilegeContentBean {
    public int id;
    public String code;
    public String privilegeName;
    public String desc;
    public String bubbleTitle;
    /**
     * Two icon addresses are kept, named for the privileged and the unprivileged look. This class
     * never picks between them.
     */
    public String sparePrivilegeIcon;
    public String spareUnPrivilegeIcon;
    /**
     * permissionMark and functionFlag are raw ints with no named values here, and they default to
     * 0 when unset.
     */
    public int permissionMark;
    public int level;
    /**
     * level and currentLevel are not compared here. For example, level 3 with currentLevel 2 is
     * stored as is, and any locked state must be worked out by the caller.
     */
    public int currentLevel;
    public int functionFlag;
    public String newJumpUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPrivilegeName() {
        return privilegeName;
    }

    public void setPrivilegeName(String privilegeName) {
        this.privilegeName = privilegeName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getBubbleTitle() {
        return bubbleTitle;
    }

    public void setBubbleTitle(String bubbleTitle) {
        this.bubbleTitle = bubbleTitle;
    }

    public String getSparePrivilegeIcon() {
        return sparePrivilegeIcon;
    }

    public void setSparePrivilegeIcon(String sparePrivilegeIcon) {
        this.sparePrivilegeIcon = sparePrivilegeIcon;
    }

    public String getSpareUnPrivilegeIcon() {
        return spareUnPrivilegeIcon;
    }

    public void setSpareUnPrivilegeIcon(String spareUnPrivilegeIcon) {
        this.spareUnPrivilegeIcon = spareUnPrivilegeIcon;
    }

    public int getPermissionMark() {
        return permissionMark;
    }

    public void setPermissionMark(int permissionMark) {
        this.permissionMark = permissionMark;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getCurrentLevel() {
        return currentLevel;
    }

    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
    }

    public int getFunctionFlag() {
        return functionFlag;
    }

    public void setFunctionFlag(int functionFlag) {
        this.functionFlag = functionFlag;
    }

    public String getNewJumpUrl() {
        return newJumpUrl;
    }

    public void setNewJumpUrl(String newJumpUrl) {
        this.newJumpUrl = newJumpUrl;
    }
}
