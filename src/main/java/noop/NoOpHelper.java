/*
 * Stub helper whose shared instance reports code 0 and answers false to both the support and the
 * enabled check for any argument, including null. errorCode is fixed at -1005.
 */
package noop;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 空实现
 */
public final class NoOpHelper {

    @NotNull
    public static final NoOpHelper instance = new NoOpHelper();

    public static final int errorCode = -1005;

    public final int getCode() {
        return 0;
    }

    public final boolean isSupported(@Nullable String context) {
        return false;
    }

    public final boolean isEnabled(@Nullable String context) {
        return false;
    }
}
