/*
 * On failure, prints the stack trace, sets the switch to false and empties the task state, leaving
 * the stored info, copy text and count untouched.
 */
package app.usercenter.vm

import com.torvenix.pellanix.basecommons.bean.AntiAddictionBean
import app.util.ConfigUtils
import kotlinx.coroutines.flow.FlowCollector

class AntiAddictionErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<AntiAddictionBean>, error: Throwable) {
        error.printStackTrace()
        ConfigUtils.putBoolean("stand_alone_game_anti_addiction_switch", false)
        ConfigUtils.putString("stand_alone_game_anti_addiction_switch_task_state", "")
    }
}
