/*
 * Takes the 8 characters at positions 7 to 14 of the given string and splits them into year, month
 * and day joined by dashes. For example, a value whose characters 7 to 14 are "12345678" gives
 * "1234-56-78".
 */
package app.util;

import android.content.Context;

import app.core.base.config.AppConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BirthdayParser {
    @NotNull
    public static final BirthdayParser instance = new BirthdayParser();

    public final void parseBirthday(@NotNull Context ctx, int type, @Nullable String cardId, boolean isLbuzhidao) {
        // When cardId is null the length comes from AppConfig, but the cardId null check on the
        // next test still stops the substring.
        int length = cardId != null ? cardId.length() : AppConfig.DEFAULT_LENGTH;
        String birthday = null;
        // 取第7到14位作为出生日期
        if (length >= 14 && cardId != null) {
            // substring(6, 14) is 0-based and end-exclusive, so it always yields exactly 8
            // characters when the string has at least 14.
            birthday = cardId.substring(6, 14);
        }
        if (birthday != null && birthday.length() == 8) {
            String year = birthday.substring(0, 4);
            String month = birthday.substring(4, 6);
            String day = birthday.substring(6, 8);
            String date = year + "-" + month + "-" + day;
        }
    }
}
