/*
 * Builds the exit confirmation dialog. newInstance stores the optional exit ad in the arguments
 * bundle, and onViewCreated reads it back to show and wire the ad image. Cancel only dismisses the
 * dialog. Confirm dismisses it and finishes the host activity. Tapping the ad dismisses the dialog
 * and then routes to the ad's jump URL.
 */
package com.torvenix.pellanix.weight.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.torvenix.pellanix.R
import com.torvenix.pellanix.basecommons.bean.BmHomePeacockData
import app.util.PageJumpRouter

/**
 * 退出应用确认弹窗，有退出广告时显示广告图（点击打开广告链接）
 */
class ExitAppDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_exit_app, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val exitInfo = arguments?.getSerializable(KEY_EXIT_INFO) as BmHomePeacockData?
        val advView = view.findViewById<ImageView>(R.id.iv_exit_adv)
        // With no ad, or an empty image URL, the image keeps its layout visibility and gets no
        // click handler.
        if (exitInfo != null && !exitInfo.imgUrl.isNullOrEmpty()) {
            advView.visibility = View.VISIBLE
            Glide.with(this).load(exitInfo.imgUrl).into(advView)
            advView.setOnClickListener {
                dismissAllowingStateLoss()
                PageJumpRouter.jumpByUrl(requireContext(), exitInfo.jumpUrl, null)
            }
        }
        view.findViewById<View>(R.id.tv_exit_cancel).setOnClickListener { dismissAllowingStateLoss() }
        view.findViewById<View>(R.id.tv_exit_confirm).setOnClickListener {
            dismissAllowingStateLoss()
            // activity is null once the dialog is detached, and finish is then skipped.
            activity?.finish()
        }
    }

    companion object {
        private const val KEY_EXIT_INFO = "exitInfo"

        @JvmStatic
        fun newInstance(exitInfo: BmHomePeacockData?): ExitAppDialog {
            val dialog = ExitAppDialog()
            // A null exitInfo is stored too, and it reads back as null in onViewCreated.
            dialog.arguments = Bundle().apply { putSerializable(KEY_EXIT_INFO, exitInfo) }
            return dialog
        }
    }
}
