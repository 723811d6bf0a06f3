package app.model.holder;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * appId is final and is set once after Intrinsics.checkNotNullParameter.
 */
public final class AppIdHolder {
    @NotNull
    public final String appId;

    @NotNull
    public final String getAppId() {
        return appId;
    }

    public AppIdHolder(@NotNull String appId) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        this.appId = appId;
    }
}
