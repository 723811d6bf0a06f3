package com.torvenix.pellanix.core

/**
 * Positions of the five preset tip amounts of the sharer's reward dialog (first to fifth option);
 * the first doubles as the user id of no signed-in user.
 */
object AppConstant {
    const val codeLowerI = 0
    const val codeLowerJ = 1
    const val codeLowerK = 2
    const val codeLowerL = 3
    const val codeLowerM = 4
}
