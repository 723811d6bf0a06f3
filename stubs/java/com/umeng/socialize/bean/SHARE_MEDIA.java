// Stand-in for the Umeng share/social SDK (vendor SDK, not served): the platform enum.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ("qq", "com.tencent.mobileqq"),
    QZONE("qzone", "com.tencent.mobileqq"),
    SINA("sina", "com.sina.weibo"),
    WEIXIN("wxsession", "com.tencent.mm"),
    WEIXIN_CIRCLE("wxtimeline", "com.tencent.mm");

    private final String name;
    private final String clientPackage;

    SHARE_MEDIA(String name, String clientPackage) {
        this.name = name;
        this.clientPackage = clientPackage;
    }

    /** The platform's short name ("qq", "sina", ...). */
    public String getName() {
        return name;
    }

    /** Package of the platform's own app (used by UMShareAPI.isInstall). */
    public String getClientPackage() {
        return clientPackage;
    }

    @Override
    public String toString() {
        return name;
    }
}
