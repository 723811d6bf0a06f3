/*
 * Click handler that opens the agreement web page by bundling the configured URL with a fixed
 * title and routing to the web view screen.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appsharedetails

import android.os.Bundle
import android.view.View
import app.core.base.config.AppConfig
import app.util.ArouterUtils

/** 协议链接点击处理：打开协议网页 */
internal object AgreementClickHandler : (View) -> Unit {
    override fun invoke(it: View) {
        onAgreementClick(it)
    }

    /**
     * The clicked view is not used, so every click opens the same page.
     */
    private fun onAgreementClick(it: View) {
        val bundle = Bundle().apply {
            putString("url", AppConfig.biuUrl)
            putString("title", "协议")
        }
        ArouterUtils.navigator.navigateWithBundle(bundle, "/webModule/WebViewActivity")
    }
}
