package accounttransaction.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import accounttransaction.databinding.FragmentWebViewBinding

/**
 * The trading tab's activity page: the web page of the configured activity url.
 */
class ActivityH5Fragment : Fragment() {

    /** The page to show; set before the view exists, it is loaded when the view is made. */
    var url: String? = null

    private var binding: FragmentWebViewBinding? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentWebViewBinding.inflate(inflater, container, false)
        binding = b
        b.tbsWebview.settings.javaScriptEnabled = true
        b.tbsWebview.settings.domStorageEnabled = true
        b.tbsWebview.webViewClient = WebViewClient()
        url?.let { loadUrl(it) }
        return b.root
    }

    /** Shows the page of this url (kept for when the view is made, if it is not yet). */
    fun loadUrl(url: String?) {
        this.url = url
        if (!TextUtils.isEmpty(url)) {
            binding?.tbsWebview?.loadUrl(url!!)
        }
    }

    override fun onDestroyView() {
        binding?.tbsWebview?.destroy()
        binding = null
        super.onDestroyView()
    }
}
