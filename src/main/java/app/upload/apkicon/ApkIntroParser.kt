/*
 * Turns delimited text into table rows. The text is split into lines and each line into fields.
 * Each line with at least as many fields as the first line becomes one VipIntroductionTextVo, with
 * up to four columns filled.
 */
package app.upload.apkicon

import android.text.TextUtils
import app.common.constant.CommonConstants
import com.torvenix.pellanix.appcenter.data.bean.appdetails.VipIntroductionTextVo
import com.torvenix.pellanix.download.bean.ObjectUtils

object ApkIntroParser {

    /**
     * lineSymbol and separator are regular expressions, so a literal "|" must be passed as "\\|".
     * The first line sets the column count and is also emitted as a row. For example, a line "y"
     * under header "a,b" with separator "," has one field and is skipped.
     */
    fun parseIntroduction(sourceText: String, lineSymbol: String, separator: String): MutableList<VipIntroductionTextVo> {
        // Empty input, or text with fewer lines than CommonConstants.TWO, gives an empty list.
        if (TextUtils.isEmpty(sourceText)) return mutableListOf()
        val introArr = sourceText.split(Regex(lineSymbol)).toTypedArray()
        if (introArr.size < CommonConstants.TWO) return mutableListOf()

        val data = mutableListOf<VipIntroductionTextVo>()
        // 以第一行的列数为准
        val tArr = introArr[0].split(Regex(separator)).toTypedArray()

        for (s in introArr) {
            val arr = s.split(Regex(separator)).toTypedArray()

            val vipData = VipIntroductionTextVo()

            // A trailing line separator leaves a final empty line. It has one field, so it is
            // dropped here when the header has more.
            if (arr.size < tArr.size) continue
            when (tArr.size) {
                CommonConstants.ONE -> {
                    // This case falls back to an empty string, while the other cases use a single
                    // space.
                    if (arr.isNotEmpty()) vipData.columnOne = if (ObjectUtils.isNotEmpty(arr[0])) arr[0] else ""
                }
                CommonConstants.TWO -> {
                    if (arr.size >= CommonConstants.TWO) {
                        vipData.columnOne = if (ObjectUtils.isNotEmpty(arr[0])) arr[0] else " "
                        vipData.columnTwo = if (ObjectUtils.isNotEmpty(arr[1])) arr[1] else " "
                    }
                }
                CommonConstants.THREE -> {
                    if (arr.size >= CommonConstants.THREE) {
                        vipData.columnOne = if (ObjectUtils.isNotEmpty(arr[0])) arr[0] else " "
                        vipData.columnTwo = if (ObjectUtils.isNotEmpty(arr[1])) arr[1] else " "
                        vipData.columnThree = if (ObjectUtils.isNotEmpty(arr[2])) arr[2] else " "
                    }
                }
                CommonConstants.FOUR -> {
                    if (arr.size >= CommonConstants.FOUR) {
                        vipData.columnOne = if (ObjectUtils.isNotEmpty(arr[0])) arr[0] else " "
                        vipData.columnTwo = if (ObjectUtils.isNotEmpty(arr[1])) arr[1] else " "
                        vipData.columnThree = if (ObjectUtils.isNotEmpty(arr[2])) arr[2] else " "
                        vipData.columnFour = if (ObjectUtils.isNotEmpty(arr[3])) arr[3] else " "
                    }
                }
                else -> {
                    if (arr.size > CommonConstants.FOUR) {
                        vipData.columnOne = if (ObjectUtils.isNotEmpty(arr[0])) arr[0] else " "
                        vipData.columnTwo = if (ObjectUtils.isNotEmpty(arr[1])) arr[1] else " "
                        vipData.columnThree = if (ObjectUtils.isNotEmpty(arr[2])) arr[2] else " "
                        vipData.columnFour = if (ObjectUtils.isNotEmpty(arr[3])) arr[3] else " "
                    }
                }
            }

            data.add(vipData)

        }

        return data
    }
}
