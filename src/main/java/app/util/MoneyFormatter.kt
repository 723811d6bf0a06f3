/*
 * Converts between amounts in yuan text, cents as Long, and display strings. The cent-based
 * formatters divide by 100 and pass the double to one of the DecimalFormat helpers; when cents is
 * null, they return the pattern's literal text instead. parseYuanToCents works the other way: it
 * splits on the dot and adds at most two fraction digits. The DecimalFormat helpers build a new
 * formatter on each call and use the default locale's symbols.
 */
package app.util

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.floor

object MoneyFormatter {
    const val DOT_SPLIT_PATTERN = "\\."
    const val TWO_DECIMAL_PATTERN = "0.00"
    const val ONE_DECIMAL_PATTERN = "0.0"

    /**
     * BigDecimal.valueOf uses the double's shortest decimal text, so truncation keeps the written
     * cents: 0.29 gives "0.29".
     */
    fun truncateToTwoDecimals(number: Double): String =
        BigDecimal.valueOf(number).setScale(2, RoundingMode.DOWN).toString()

    fun formatTwoDecimals(number: Double): String =
        DecimalFormat(TWO_DECIMAL_PATTERN).format(number)

    /**
     * Floors before formatting so the "0" pattern never rounds up: 1.99 gives "1", and -1.5 gives
     * "-2".
     */
    fun formatFloorToInteger(number: Double): String =
        DecimalFormat("0").format(floor(number))

    fun formatOneDecimal(number: Double): String =
        DecimalFormat(ONE_DECIMAL_PATTERN).format(number)

    /**
     * For example, 199 cents becomes 1.99 and prints "1", while null returns the literal text
     * "0.00".
     */
    fun formatCentsAsInteger(cents: Long?): String =
        if (cents == null) TWO_DECIMAL_PATTERN else formatFloorToInteger(cents.toDouble() / 100.0)

    fun formatCentsAsTwoDecimals(cents: Long?): String =
        if (cents == null) TWO_DECIMAL_PATTERN else formatTwoDecimals(cents.toDouble() / 100.0)

    fun formatCentsAsOneDecimal(cents: Long?): String =
        if (cents == null) ONE_DECIMAL_PATTERN else formatOneDecimal(cents.toDouble() / 100.0)

    /**
     * Formats a number with a custom pattern.
     * 使用自定义模式格式化数字。
     */
    fun formatWithPattern(number: Double, pattern: String?): String =
        DecimalFormat(pattern).format(number)

    /**
     * 将以元为单位的金额文本转换为以分为单位的数值，小数部分只取前两位，请初步检查客户端输入的金额是否合法
     *
     * @param yuanText 元为单位的金额
     * @return 分为单位的金额
     */
    fun parseYuanToCents(yuanText: String): Long {
        if (!yuanText.isBlankText()) {
            val parts = yuanText.split(DOT_SPLIT_PATTERN.toRegex()).toTypedArray()
            // For example, "12.3" splits into ["12","3"], so cents starts at 1200, the fraction
            // pads to "30", and the result is 1230; "12.345" keeps only "34" and gives 1234.
            var cents = parts[0].toLong() * 100
            if (parts.size == 1) {
                return cents
            }
            val decimalPart = parts[1].let { if (it.length == 1) "${it}0" else it.substring(0, 2) }
            cents += decimalPart.toLong()
            return cents
        }
        return 0L
    }

    private fun CharSequence?.isBlankText(): Boolean =
        !containsNonWhitespaceCharacter()

    private fun CharSequence?.containsNonWhitespaceCharacter(): Boolean {
        if (this.isNullOrEmpty()) return false
        return this.any { !it.isWhitespace() }
    }
}
