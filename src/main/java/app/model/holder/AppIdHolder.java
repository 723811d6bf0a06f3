package app.model.holder;

import o.e3.x.l0;

/**
 * appId is final and is set once after l0.e.
 */
public final class AppIdHolder {
    @s.d.a.d_2
    public final String appId;

    @s.d.a.d_2
    public final String getAppId() {
        return appId;
    }

    public AppIdHolder(@s.d.a.d_2 String appId) {
        l0.e(appId, "appId");
        this.appId = appId;
    }
}
