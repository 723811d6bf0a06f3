/*
 * Stateless helpers: random "bm" codes and alphanumeric strings, Bitmap to PNG bytes and back,
 * HTML text to Spanned, and lenient string-to-number and string-to-boolean parsers. Each parse*Or
 * method first scans past characters at or below the space character at both ends and returns the
 * caller's default when nothing is left. Otherwise it parses and falls back to the default on
 * failure. No method keeps state between calls, so they can be called in any order.
 */
package app.download.okhttp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.Random;

import kotlin.jvm.JvmName;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CommonUtils {

    /**
     * Shared instance through which the non-static helpers are reached, since the constructor is
     * private.
     */
    @NotNull
    public static final CommonUtils INSTANCE = new CommonUtils();

    private CommonUtils() {
    }

    /**
     * Builds "bm" followed by six digits from java.util.Random, so the result is always eight
     * characters and may hold leading zeros, e.g. "bm042917".
     */
    @NotNull
    public static final String randomBmCode() {
        StringBuffer ss = new StringBuffer("bm");
        Random random = new Random();
        for (int i = 0; i < 6; i++) {
            ss.append(random.nextInt(10));
        }
        String s = ss.toString();
        Intrinsics.checkNotNullExpressionValue(s, "buffer.toString()");
        return s;
    }

    /**
     * PNG is lossless, so the quality argument 100 does not change the output; the whole encoded
     * image is held in memory as one array.
     */
    @NotNull
    public final byte[] toBytes(@NotNull Bitmap bm) {
        Intrinsics.checkNotNullParameter(bm, "bm");
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        Intrinsics.checkNotNullExpressionValue(b, "baos.toByteArray()");
        return b;
    }

    @Nullable
    public final Bitmap toBitmap(@NotNull byte[] b) {
        Intrinsics.checkNotNullParameter(b, "b");
        // An empty array returns null without calling the decoder; a non-empty array that
        // BitmapFactory cannot decode also yields null, so callers must handle null either way.
        if (b.length != 0) {
            return BitmapFactory.decodeByteArray(b, 0, b.length);
        }
        return null;
    }

    @Nullable
    public final Spanned toSpanned(@Nullable String html) {
        Spanned spanned = null;
        // Null and "" both skip parsing and leave the result null rather than an empty Spanned.
        if (!TextUtils.isEmpty(html)) {
            // From API 24 (N) the two-argument form with FROM_HTML_MODE_LEGACY is used; older
            // releases only offer the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
            } else {
                spanned = Html.fromHtml(html);
            }
        }
        return spanned;
    }

    @NotNull
    public final String randomNumberString(int min, int max) {
        // Both bounds are inclusive: for min 3 and max 5, nextInt(3) gives 0 to 2 and adding 3
        // yields 3 to 5; max below min makes the bound non-positive and nextInt throws
        // IllegalArgumentException.
        return String.valueOf((new Random().nextInt(max - min + 1) + min));
    }

    /**
     * Each of the length characters is drawn from 62 letters and digits with SecureRandom; length
     * 0 gives "" and a negative length makes the StringBuilder constructor throw.
     */
    @NotNull
    public final String randomAlphanumeric(int length) {
        String chars =
                "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        char[] rndChars = chars.toCharArray();
        StringBuilder sb = new StringBuilder(length);
        SecureRandom random = new SecureRandom();
        int i = 0;
        for (int end = length; i < end; i++) {
            sb.append(rndChars[random.nextInt(rndChars.length)]);
        }
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "sb.toString()");
        return string;
    }

    @JvmName(
            name = "getRandomPassword1"
    )
    @NotNull
    public final String randomPassword() {
        // Same "bm" plus six digits shape as randomBmCode, but the digits come from SecureRandom.
        StringBuffer ss = new StringBuffer("bm");
        Random random = new SecureRandom();
        for (int i = 0; i < 6; i++) {
            ss.append(random.nextInt(10));
        }
        String password = ss.toString();
        Intrinsics.checkNotNullExpressionValue(password, "buffer.toString()");
        return password;
    }

    /**
     * Null, empty or all-blank text returns defaultValue; otherwise an exact int is tried, then a
     * double truncated toward zero, and defaultValue is kept if both fail.
     */
    @JvmStatic
    public static final int parseIntOr(@Nullable String string, int defaultValue) {
        int vals = defaultValue;
        if (string != null) {
            int startIndex = 0;
            int startFlag = 0;
            int endFlag = string.length() - 1;

            // skip chars <= ' ' at both ends to see whether anything is left
            while (startIndex <= endFlag) {
                // startFlag 0 means the front is still being scanned from startIndex; the first
                // non-blank there sets it to 1, and the scan then moves backward from endFlag and
                // stops at the first non-blank.
                char charAtT = string.charAt(startFlag == 0 ? startIndex : endFlag);
                boolean blank = charAtT <= 32;
                if (startFlag == 0) {
                    if (!blank) {
                        startFlag = 1;
                    } else {
                        ++startIndex;
                    }
                } else {
                    if (!blank) {
                        break;
                    }

                    --endFlag;
                }
            }

            // For "  " startIndex runs past endFlag and the slice is empty; for "" endFlag is -1,
            // the loop never runs and the slice is empty too.
            String trimmed = string.subSequence(startIndex, endFlag + 1).toString();
            if ("".equals(trimmed)) {
                return vals;
            }

            Integer parsed;
            try {
                // The untrimmed string is parsed here, so " 12 " throws; Double.valueOf ignores
                // surrounding whitespace and still yields 12 on the next path.
                parsed = Integer.valueOf(string);
            } catch (NumberFormatException e) {
                try {
                    // The cast truncates toward zero and saturates: "12.9" gives 12, "-3.7" gives
                    // -3, "1e10" gives Integer.MAX_VALUE and "NaN" gives 0; if this parse also
                    // fails, vals keeps defaultValue.
                    vals = (int) Double.valueOf(string).doubleValue();
                } catch (NumberFormatException ignored) {
                }
                parsed = vals;
            }

            Intrinsics.checkNotNullExpressionValue(parsed, "try {\n            Intege\u2026s\n            }\n        }");
            vals = parsed;
        }

        return vals;
    }

    @JvmStatic
    public static final long parseLongOr(@Nullable String string, long defaultValue) {
        long vals = defaultValue;
        if (string != null) {
            int startIndex = 0;
            int startFlag = 0;
            int endFlag = string.length() - 1;

            // skip chars <= ' ' at both ends to see whether anything is left
            while (startIndex <= endFlag) {
                char charAtT = string.charAt(startFlag == 0 ? startIndex : endFlag);
                boolean blank = charAtT <= 32;
                if (startFlag == 0) {
                    if (!blank) {
                        startFlag = 1;
                    } else {
                        ++startIndex;
                    }
                } else {
                    if (!blank) {
                        break;
                    }

                    --endFlag;
                }
            }

            String trimmed = string.subSequence(startIndex, endFlag + 1).toString();
            if ("".equals(trimmed)) {
                return vals;
            }

            Long parsed;
            try {
                parsed = Long.valueOf(string);
            } catch (NumberFormatException e) {
                try {
                    vals = (long) Double.valueOf(string).doubleValue();
                } catch (NumberFormatException ignored) {
                }
                parsed = vals;
            }

            Intrinsics.checkNotNullExpressionValue(parsed, "try {\n            java.l\u2026s\n            }\n        }");
            vals = parsed;
        }

        return vals;
    }

    /**
     * Non-blank text goes to Double.parseDouble, which accepts forms such as "1e3", "NaN" and
     * "Infinity"; any parse failure leaves defaultValue.
     */
    public final double parseDoubleOr(@Nullable String string, double defaultValue) {
        double vals = defaultValue;
        if (string != null) {
            int startIndex = 0;
            int startFlag = 0;
            int endFlag = string.length() - 1;

            // skip chars <= ' ' at both ends to see whether anything is left
            while (startIndex <= endFlag) {
                char charAtT = string.charAt(startFlag == 0 ? startIndex : endFlag);
                boolean blank = charAtT <= 32;
                if (startFlag == 0) {
                    if (!blank) {
                        startFlag = 1;
                    } else {
                        ++startIndex;
                    }
                } else {
                    if (!blank) {
                        break;
                    }

                    --endFlag;
                }
            }

            String trimmed = string.subSequence(startIndex, endFlag + 1).toString();
            if ("".equals(trimmed)) {
                return vals;
            }

            try {
                vals = Double.parseDouble(string);
            } catch (NumberFormatException ignored) {
            }
        }

        return vals;
    }

    /**
     * Float counterpart of parseDoubleOr; values too large for float parse to Infinity instead of
     * failing.
     */
    public final float parseFloatOr(@Nullable String string, float defaultValue) {
        float vals = defaultValue;
        if (string != null) {
            int startIndex = 0;
            int startFlag = 0;
            int endFlag = string.length() - 1;

            // skip chars <= ' ' at both ends to see whether anything is left
            while (startIndex <= endFlag) {
                char charAtT = string.charAt(startFlag == 0 ? startIndex : endFlag);
                boolean blank = charAtT <= ' ';
                if (startFlag == 0) {
                    if (!blank) {
                        startFlag = 1;
                    } else {
                        ++startIndex;
                    }
                } else {
                    if (!blank) {
                        break;
                    }

                    --endFlag;
                }
            }

            String trimmed = string.subSequence(startIndex, endFlag + 1).toString();
            if ("".equals(trimmed)) {
                return vals;
            }

            try {
                vals = Float.parseFloat(string);
            } catch (NumberFormatException ignored) {
            }
        }

        return vals;
    }

    /**
     * Only the trimmed text "true" or "false" in any letter case is recognised, e.g. " TRUE "
     * gives true; anything else, including "1" or "yes", returns defaultValue.
     */
    public final boolean parseBooleanOr(@Nullable String string, boolean defaultValue) {
        boolean vals = defaultValue;
        if (string != null) {
            int startIndex = 0;
            int startFlag = 0;
            int endFlag = string.length() - 1;

            // skip chars <= ' ' at both ends to see whether anything is left
            while (startIndex <= endFlag) {
                char charAtT = string.charAt(startFlag == 0 ? startIndex : endFlag);
                boolean blank = charAtT <= 32;
                if (startFlag == 0) {
                    if (!blank) {
                        startFlag = 1;
                    } else {
                        ++startIndex;
                    }
                } else {
                    if (!blank) {
                        break;
                    }

                    --endFlag;
                }
            }

            String trimmed = string.subSequence(startIndex, endFlag + 1).toString();
            if ("".equals(trimmed)) {
                return vals;
            }

            Boolean parsed;
            try {
                parsed = "true".equalsIgnoreCase(trimmed) ? Boolean.TRUE
                        : "false".equalsIgnoreCase(trimmed) ? Boolean.FALSE : Boolean.valueOf(vals);
            } catch (NumberFormatException e) {
                parsed = vals;
            }

            Intrinsics.checkNotNullExpressionValue(parsed, "try {\n            java.l\u2026  defaultVaules\n        }");
            vals = parsed;
        }

        return vals;
    }

    @JvmStatic
    public static void noop() {
    }

    /** An app id the server hands out is positive; 0 or less means no app. */
    public static boolean isValidId(long id) {
        return id > 0;
    }
}
