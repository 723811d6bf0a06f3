/*
 * Posts GameIntentMainBus(1) to the default EventBus only when the dialog reports index 3; every
 * other click is ignored.
 */
package app.util

import app.dialog.CommonDialog
import com.torvenix.pellanix.basecommons.bean.GameIntentMainBus
import org.greenrobot.eventbus.EventBus

class BindPhoneCallback : CommonDialog.DialogClickListener {
    override fun onDialogClick(dialog: CommonDialog?, index: Int) {
        if (index == 3) {
            EventBus.getDefault().post(GameIntentMainBus(1))
        }
    }
}
