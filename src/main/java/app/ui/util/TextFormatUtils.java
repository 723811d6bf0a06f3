package app.ui.util;

import android.text.TextUtils;

/**
 * 文本格式化。
 */
public final class TextFormatUtils {

    private TextFormatUtils() {
    }

    /** Masks the middle of a phone number: 13812345678 gives 138****5678. Short or empty input is returned as is. */
    public static String formatPhone(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 7) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
