/*
 * Stores per-app launch data as plain fields: ids, name and icon text, two long time values and
 * three flags. Values pass through the getters and setters with no checks. The class does not
 * compute playerTime from startTime, and it does not enforce unique package names; callers must
 * keep both of these right.
 */
package com.pellanix.greendaolib.bean;

/** 每个包名一条: 启动时间, 游玩时长与提示状态 */
public class MagicStartEntity {
    private Long id;
    private String packageName;
    /**
     * appId is a String here, while AppShareInfo stores its app id as a long, so matching records
     * across the two needs a conversion.
     */
    private String appId;
    private String name;
    private String icon;
    private long startTime;
    private long playerTime;
    /**
     * The three flags start false with the no-arg constructor. Their getters use the get prefix,
     * which gives names such as getIsFeedBack and getIsNoHint.
     */
    private boolean loading;
    private boolean isFeedBack;
    private boolean isNoHint;

    public MagicStartEntity() {
    }

    /**
     * Sets all ten fields in declaration order, storing each argument as given.
     */
    public MagicStartEntity(Long id, String packageName, String appId, String name, String icon, long startTime, long playerTime, boolean loading, boolean isFeedBack, boolean isNoHint) {
        this.id = id;
        this.packageName = packageName;
        this.appId = appId;
        this.name = name;
        this.icon = icon;
        this.startTime = startTime;
        this.playerTime = playerTime;
        this.loading = loading;
        this.isFeedBack = isFeedBack;
        this.isNoHint = isNoHint;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppId() {
        return this.appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getPlayerTime() {
        return this.playerTime;
    }

    public void setPlayerTime(long playerTime) {
        this.playerTime = playerTime;
    }

    public boolean getLoading() {
        return this.loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean getIsFeedBack() {
        return this.isFeedBack;
    }

    public void setIsFeedBack(boolean isFeedBack) {
        this.isFeedBack = isFeedBack;
    }

    public boolean getIsNoHint() {
        return this.isNoHint;
    }

    public void setIsNoHint(boolean isNoHint) {
        this.isNoHint = isNoHint;
    }
}
