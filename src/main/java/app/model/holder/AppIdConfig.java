package app.model.holder;

import o.e3.x.l0;

/**
 * The constructor and both setters pass each value through l0.e before storing it, so every write
 * takes the same path.
 */
public final class AppIdConfig {
    @s.d.a.d_2
    public String appId;
    @s.d.a.d_2
    public String qqAppId;

    @s.d.a.d_2
    public final String getAppId() {
        return appId;
    }

    @s.d.a.d_2
    public final String getQqAppId() {
        return qqAppId;
    }

    public final void setAppId(@s.d.a.d_2 String appId) {
        l0.e(appId, "<set-?>");
        this.appId = appId;
    }

    public final void setQqAppId(@s.d.a.d_2 String qqAppId) {
        l0.e(qqAppId, "<set-?>");
        this.qqAppId = qqAppId;
    }

    public AppIdConfig(@s.d.a.d_2 String appId, @s.d.a.d_2 String qqAppId) {
        l0.e(appId, "appId");
        l0.e(qqAppId, "qqAppId");
        this.appId = appId;
        this.qqAppId = qqAppId;
    }
}
