/*
 * Two menu actions on a fragment with no view of its own. goForum routes to the board detail page
 * with parameters parsed from the forum link. shareApp opens the system chooser with the app's
 * label as the text.
 */
package usercenter.coins.details

import android.content.Intent
import androidx.fragment.app.Fragment
import app.login.ui.UrlConstants
import app.util.ArouterUtils
import app.util.PageJumpRouter

/**
 * “我的”页菜单里跳转论坛、分享应用的入口（由 IntentPageJumpUtil.openFragmentPage 调用）
 */
class RefreshableFragment : Fragment() {

    /** 打开官方论坛版块（UrlConstants.BBS_FORUM 中的 forumId） */
    fun goForum() {
        ArouterUtils.navigateWithBundle(PageJumpRouter.parseJumpParams(UrlConstants.BBS_FORUM, null), "/forum/BoradDetailActivity")
    }

    /** 用系统分享面板分享本应用 */
    fun shareApp() {
        // A detached fragment has no context, so nothing is shared.
        val context = context ?: return
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, context.applicationInfo.loadLabel(context.packageManager).toString())
        startActivity(Intent.createChooser(intent, "分享到"))
    }
}
