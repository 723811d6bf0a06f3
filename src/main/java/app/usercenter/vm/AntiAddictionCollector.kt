/*
 * Persists the anti-addiction settings from each emitted bean. It updates the stored info object's
 * download switch, then writes the location switch, the copy text, the task state and the count
 * into ConfigUtils keys. A null bean instead turns the switch off, blanks the task state and
 * clears the stored info.
 */
package app.usercenter.vm

import android.text.TextUtils
import com.torvenix.pellanix.basecommons.bean.AntiAddictionBean
import app.util.AntiAddictionUtils
import app.util.ConfigUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * 防沉迷专用 Collector
 */
class AntiAddictionCollector(private val scope: CoroutineScope) : FlowCollector<AntiAddictionBean> {
	override suspend fun emit(value: AntiAddictionBean) {
		onAntiAddictionReceived(value)
	}

	private suspend fun onAntiAddictionReceived(bean: AntiAddictionBean?) {
		if (bean != null) {
			// Reads the stored info and copies modStartSwitch into it; if nothing is stored, null
			// is saved back.
			val antiAddictionBean = AntiAddictionUtils.getAntiAddictionInfo()
			antiAddictionBean?.gameDownloadSwitch = bean.modStartSwitch
			AntiAddictionUtils.saveAntiAddictionInfo(antiAddictionBean)

			// Only the exact string "on" enables the switch; null, empty or any other value stores
			// false.
			if (!TextUtils.isEmpty(bean.downloadLocationSwitch)
				&& "on" == bean.downloadLocationSwitch
			) {
				ConfigUtils.putBoolean("stand_alone_game_anti_addiction_switch", true)
			} else {
				ConfigUtils.putBoolean("stand_alone_game_anti_addiction_switch", false)
			}
			// Empty or null content is stored as an empty string, so earlier copy text is cleared.
			if (!TextUtils.isEmpty(bean.content)) {
				ConfigUtils.putString("anti_addiction_copywriting", bean.content)
			} else {
				ConfigUtils.putString("anti_addiction_copywriting", "")
			}

			ConfigUtils.putString(
				"stand_alone_game_anti_addiction_switch_task_state",
				bean.taskState.toString()
			)
			ConfigUtils.putString(
				"stand_alone_game_anti_addiction_switch_bmd_count",
				bean.bmdCount.toString()
			)
		} else {
			ConfigUtils.putBoolean("stand_alone_game_anti_addiction_switch", false)
			ConfigUtils.putString("stand_alone_game_anti_addiction_switch_task_state", "")
			AntiAddictionUtils.saveAntiAddictionInfo(null)
		}
	}
}
