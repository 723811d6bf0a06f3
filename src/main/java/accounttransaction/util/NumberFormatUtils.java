package accounttransaction.util;

/**
 * Prices come from the server in cents (fen) and are shown in yuan.
 */
public final class NumberFormatUtils {

    private NumberFormatUtils() {
    }

    /** Whole yuan, the cents dropped: 1999 gives "19". */
    public static String formatCentsAsInteger(long cents) {
        return String.valueOf(cents / 100);
    }
}
