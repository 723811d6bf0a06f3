/*
 * Applies the game download and install switches. The download switch string is saved under
 * game_download_switch, and an empty string is saved when no bean arrives. The install switch can
 * only set AppConfig.gameInstallSwitchOff to false, and only when it reads "on" in any letter
 * case. For example, "ON" becomes "on" and matches. Any other value, or an empty one, leaves the
 * flag unchanged.
 */
package app.base2

import android.text.TextUtils
import app.core.base.config.AppConfig
import app.util.ConfigUtils
import com.torvenix.pellanix.bean.GameDownloadSwitchBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

class GameSwitchCollector(private val scope: CoroutineScope) : FlowCollector<GameDownloadSwitchBean?> {

    override suspend fun emit(gameSwitch: GameDownloadSwitchBean?) {
        if (gameSwitch != null) {
            gameSwitch.run {
                ConfigUtils.putString("game_download_switch", this.gameDownloadSwitch)
                gameInstallSwitch?.let {
                    if (!TextUtils.isEmpty(it)) {
                        val gameInstallSwitch = it.lowercase(Locale.ROOT)
                        if (TextUtils.equals("on", gameInstallSwitch)) {
                            AppConfig.gameInstallSwitchOff = false
                        }
                    }
                }
            }
        } else {
            ConfigUtils.putString("game_download_switch", "")
        }
    }

}
