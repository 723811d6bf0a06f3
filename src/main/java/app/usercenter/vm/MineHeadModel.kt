package app.usercenter.vm

import android.graphics.drawable.Drawable

/** What the mine page's head shows besides the user: the VIP label and the red points' padding. */
class MineHeadModel {
    var icon: Drawable? = null
    var leftPadding: Int = 0
    var rightPadding: Int = 0
}
