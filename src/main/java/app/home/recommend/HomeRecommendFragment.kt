package app.home.recommend

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.config.AppConfig
import app.dialog.CommonDialog
import app.dialog.DialogHelper
import app.util.BmLog
import app.util.NetworkUtils
import app.util.RequestParams
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.ui.view.homepage.item.BmRecommendAppItemV
import com.torvenix.pellanix.basecommons.bean.NewAppSubscription
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import h.t.a.OnPermissionCallback

class HomeRecommendFragment {

    /**
     * 悬浮球计时
     */
    class SuspensionBallTimer(time: Long, val fragment:HomeRecommendFragment) : CountDownTimer(time, 1000) {
        override fun onFinish() {
            // The fragment's timer reference is cleared before the ball icon is restored and the
            // countdown text is hidden.
            fragment.setTimer(null)
            if (ObjectUtils.isNotEmpty(fragment.mBallInfo)) {
                fragment.setBallIcon(fragment.mBallInfo?.icon)
            }
            fragment.getBinding()?.run {
                titleText.visibility = View.GONE
            }

        }

        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Hours are not wrapped at 24 and not zero-padded, while minutes and seconds are.
            // Example: 3,725,000 ms gives hour 1, minute 2, second 5, shown as "1:02:05".
            val hour = millisUntilFinished / (60 * 60 * 1000)
            val minute = (millisUntilFinished - hour * (60 * 60 * 1000)) / (60 * 1000)
            val minutes: String = if (minute >= 10) minute.toString() else "0$minute"
            val second =
                (millisUntilFinished - hour * (60 * 60 * 1000) - minute * (60 * 1000)) / 1000
            val seconds: String = if (second >= 10) second.toString() else "0$second"
            fragment.getBinding()?.run {
                titleText.text = "$hour:$minutes:$seconds"
            }

        }
    }

    /**
     * 应用订阅权限校验回调
     */
    class RecommendPermissionCallback(
        val fragment: HomeRecommendFragment,
    ) : OnPermissionCallback {

        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
            BmLog.logWarnText("dev","onPermissionsGranted")
            val info = fragment.getAppInfo()
            val subscription = fragment.getSubscription()
            val v = fragment.getRecommendItem()
            // The appointment request is sent only with a usable network and non-null app info,
            // subscription and item. Otherwise the grant does nothing.
            if (!NetworkUtils.isInvalid(fragment.context) && info != null && subscription != null && v != null) {
                val params = RequestParams.buildParams(fragment.context)
                params["appId"] = info.appid.toString()
                params["subscriptionTypes"] = AppConfig.subscriptionType.toString()
                // Observing with the view lifecycle stops delivery once the fragment's view is
                // destroyed.
                fragment.getNewGameAppointmentVM().requestAppointment(params).observe(fragment.viewLifecycleOwner) {
                    launchRecommendApp(fragment, info, subscription, v, it)
                }
            }
        }

        override fun onDenied(
            permissions: MutableList<String>,
            doNotAskAgain: Boolean,
        ) {
            // The refusal dialog appears only with a usable network and an attached context.
            if (!NetworkUtils.isInvalid(fragment.context)) {
                fragment.context?.let { context ->
                    DialogHelper.instance.buildTwoLine(context =context,
                        title = fragment.getString(R.string.permission_refusal_reminder),
                        content = fragment.getString(R.string.permission_tips_content),
                        left = fragment.getString(R.string.cancel),
                        right = fragment.getString(R.string.go_to_authorize),
                        listener = AppSettingsCallback(fragment)
                    ).show()
                }
            }
        }

        /**
         * 设置页回调
         */
        class AppSettingsCallback(
            val fragment: HomeRecommendFragment,
        ) : CommonDialog.DialogClickListener {
            override fun onDialogClick(dialog: CommonDialog, which: Int) {
                // Only a which value of 3 opens the settings page. Any other value just returns.
                if (which == 3) {
                    with(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)) {
                        // The app details settings screen takes a "package:<name>" URI naming this
                        // app.
                        data = Uri.parse("package:" + fragment.context?.packageName)
                        fragment.startActivity(this)
                    }
                }
            }
        }

        companion object {
            fun launchRecommendApp(
                fragment: HomeRecommendFragment,
                info: AppInfo,
                subscription: NewAppSubscription,
                v: BmRecommendAppItemV,
                result: String,
            ) {
                // The request result is not passed on. The fragment toggles the appointment for
                // the same info, subscription and item.
                fragment.toggleAppointment(info, subscription, v)
            }
        }

    }

    class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
        override fun invoke(): Fragment = fragment
    }

    class ViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
        /**
         * The owner is resolved on each call, not when the producer is built.
         */
        override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
    }

    class ViewModelFactoryProducer(
        private val ownerProducer: () -> ViewModelStoreOwner,
        private val fragment: Fragment,
    ) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            val owner = ownerProducer()
            // Falls back to the fragment's own default factory when the owner does not supply one.
            return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
    }

}
