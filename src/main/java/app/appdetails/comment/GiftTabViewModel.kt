package app.appdetails.comment

import androidx.lifecycle.ViewModel

/**
 * The gift tab's data-binding variable (giftInfo of AppDetailsGiftTabBinding). The tab's fragment
 * fills its views itself, so nothing sets it and its layout reads nothing from it.
 */
class GiftTabViewModel : ViewModel()
