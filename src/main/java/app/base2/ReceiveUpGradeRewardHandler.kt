/*
 * Success callback for the upgrade reward claim that ignores the result and only logs a fixed
 * debug message.
 */
package app.base2

import app.util.BmLog

object ReceiveUpGradeRewardHandler {
    suspend operator fun invoke(result: String?) {
        BmLog.logDebug("领取成功~")
    }
}
