/*
 * Mutable pair of two non-null string ids, each readable and replaceable through its getter and
 * setter.
 */
package app.model.holder;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * The constructor and both setters pass each value through Intrinsics.checkNotNullParameter before storing it, so every write
 * takes the same path.
 */
public final class AppIdConfig {
    /**
     * The field is public and not final, so a direct write skips the null checks that the setters
     * apply.
     */
    @NotNull
    public String appId;
    @NotNull
    public String qqAppId;

    @NotNull
    public final String getAppId() {
        return appId;
    }

    @NotNull
    public final String getQqAppId() {
        return qqAppId;
    }

    /**
     * A null argument throws in the check before the field changes, so the old value stays;
     * "<set-?>" is the parameter name given in that exception.
     */
    public final void setAppId(@NotNull String appId) {
        Intrinsics.checkNotNullParameter(appId, "<set-?>");
        this.appId = appId;
    }

    public final void setQqAppId(@NotNull String qqAppId) {
        Intrinsics.checkNotNullParameter(qqAppId, "<set-?>");
        this.qqAppId = qqAppId;
    }

    public AppIdConfig(@NotNull String appId, @NotNull String qqAppId) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(qqAppId, "qqAppId");
        this.appId = appId;
        this.qqAppId = qqAppId;
    }
}
