package com.torvenix.pellanix.basecommons.bean

import java.io.Serializable

/**
 * A game with what is shown around it. When the server refuses to show the game, status carries
 * its code and appInfo stays null.
 */
class GameInfoEntity(
    appInfoEntity: AppInfoEntity? = null,
    var status: String? = null,
    peripheralInformationBean: PeripheralInformationEntity? = null
) : Serializable {
    var appInfo: AppInfoEntity? = appInfoEntity
    var peripheralInfo: PeripheralInformationEntity? = peripheralInformationBean
}
