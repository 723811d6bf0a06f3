/*
 * Writes a game info entity and the isShareApp flag into a given Bundle, under the keys gameInfo
 * and isShareApp.
 */
package app.appdetails.tabs

import android.os.Bundle
import com.torvenix.pellanix.basecommons.bean.GameInfoEntity

class GameInfoArgsBuilder(
    private val gameInfo: GameInfoEntity,
    private val isShareApp: Boolean,
) : (Bundle) -> Unit {
    override fun invoke(args: Bundle) {
        args.putSerializable("gameInfo", gameInfo)
        args.putBoolean("isShareApp", isShareApp)
    }
}
