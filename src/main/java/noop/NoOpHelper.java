package noop;

import s.d.a.d_2;
import s.d.a.e_2;

/**
 * 空实现
 */
public final class NoOpHelper {

    @d_2
    public static final NoOpHelper instance = new NoOpHelper();

    public static final int errorCode = -1005;

    /**
     * Always 0, never errorCode. Both checks below return false for any input, null included.
     */
    public final int getCode() {
        return 0;
    }

    public final boolean isSupported(@e_2 String context) {
        return false;
    }

    public final boolean isEnabled(@e_2 String context) {
        return false;
    }
}
