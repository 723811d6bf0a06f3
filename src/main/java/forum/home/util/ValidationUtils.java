package forum.home.util;

import android.text.TextUtils;

/**
 * 对象与字符串的校验
 */
public class ValidationUtils {

    /**
     * Checks that the specified object reference is not {@code null}.
     *
     * @param obj 被检验的实例
     * @return 实例
     * @throws NullPointerException 如果 {@code obj} 是 {@code null}
     */
    /** The same check as requireNonNull, for presenters handed to their views. */
    public static <T> T checkNotNull(T obj) {
        return requireNonNull(obj);
    }

    public static <T> T requireNonNull(T obj) {
        // Throws a bare NullPointerException with no message.
        if (obj == null)
            throw new NullPointerException();
        return obj;
    }

    /**
     * 检验 {@code obj} 是否为 {@code null}, 并在为 {@code null} 时抛出 {@code new NullPointerException(message)}.
     * @param obj 被检验的实例
     * @param message 当 {@code obj} 为 {@code null} 时适用的异常描述
     * @return 实例
     * @throws NullPointerException 如果 {@code obj} 是 {@code null}
     */
    public static <T> T requireNonNull(T obj, Object message) {
        // The message may be any object. A null message gives the text "null".
        if (obj == null)
            throw new NullPointerException(String.valueOf(message));
        return obj;
    }

    /**
     * 判断是不是单纯的数字和英文字母的组合
     * @param s 判断 String
     * @return 布尔值
     */
    public static boolean isAlphanumeric(String s) {
        // Null or empty input returns false.
        if (!TextUtils.isEmpty(s)) {
            for (byte c : s.getBytes()) {
                // Accepts only the ASCII ranges 0-9, A-Z and a-z. Under UTF-8, the Android
                // default, any non-ASCII character encodes to bytes outside these ranges and
                // fails.
                if (!(c >= 48 && c <= 57) && !(c >= 65 && c <= 90) && !(c >= 97 && c <= 122)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
