package accounttransaction.util;

/**
 * Prices come from the server in cents (fen) and are shown in yuan.
 */
public final class NumberFormatUtils {

    private NumberFormatUtils() {
    }

    /** Yuan without needless decimals: 1999 gives "19.99", 2000 gives "20", null gives "0". */
    public static String formatPrice(Long cents) {
        if (cents == null) {
            return "0";
        }
        return java.math.BigDecimal.valueOf(cents).movePointLeft(2).stripTrailingZeros().toPlainString();
    }

    /** The same as formatPrice: yuan without needless decimals. */
    public static String centToYuanRemoveDecimal(Long cents) {
        return formatPrice(cents);
    }

    /** Whole yuan, the cents dropped: 1999 gives "19". */
    public static String formatCentsAsInteger(long cents) {
        return String.valueOf(cents / 100);
    }

    /** An amount in cents in yuan, the same as formatPrice (the recharge totals). */
    public static String formatAmount(long cents) {
        return formatPrice(cents);
    }

    /** A value in cents in yuan, the same as formatPrice (the recycle valuation). */
    public static String formatNumber(long cents) {
        return formatPrice(cents);
    }
}
