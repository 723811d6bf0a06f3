// Stand-in for TinyPinyin (com.github.promeg, not served): Pinyin, Chinese characters to upper-case
// pinyin without tones, here through the platform's ICU transliterator (Han-Latin).
package com.github.promeg.pinyinhelper;

import android.icu.text.Transliterator;

import java.util.Locale;

public final class Pinyin {
    private static Transliterator sHanToLatin;

    private Pinyin() {
    }

    public static boolean isChinese(char c) {
        return (c >= 0x4E00 && c <= 0x9FA5) || c == 0x3007;
    }

    /** Each character of str in turn (pinyin for a Chinese one, itself otherwise), joined by separator. */
    public static String toPinyin(String str, String separator) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            if (i > 0) {
                result.append(separator);
            }
            result.append(toPinyin(str.charAt(i)));
        }
        return result.toString();
    }

    public static String toPinyin(char c) {
        if (!isChinese(c)) {
            return String.valueOf(c);
        }
        return hanToLatin().transliterate(String.valueOf(c)).toUpperCase(Locale.ROOT);
    }

    private static synchronized Transliterator hanToLatin() {
        if (sHanToLatin == null) {
            sHanToLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return sHanToLatin;
    }
}
