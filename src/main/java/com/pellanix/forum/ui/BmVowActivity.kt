/*
 * Lets a logged-in user submit the name of a game they wish for, plus an optional note. A tap
 * checks the trimmed name, then login, then builds the request map and sends it through
 * AppApi.submitVow on the IO dispatcher inside lifecycleScope. A state beginning with "1" shows
 * the success toast and closes the screen. Any other state, a null result or a thrown exception
 * shows the server msg or the generic failure text and keeps the screen open for another try.
 */
package com.pellanix.forum.ui

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.download.okhttp.UserInfoCache
import app.network.api.AppApi
import app.util.DeviceInfoUtil
import app.util.ToastHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.torvenix.pellanix.basecommons.network.BraroRiaRetrofit
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar
import com.torvenix.pellanix.forum.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 许愿: opened once the wish exam is passed (vow_is_exam cached for the user) from the search page,
 * the game classification page and the exam web page. The user names the game wished for (and a
 * note), which is sent with the same token and platform fields as the exam check.
 */
@Route(path = "/forum/BmVowActivity")
class BmVowActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bm_vow)

        val actionBar = findViewById<BamenActionBar>(R.id.action_bar)
        actionBar.setBackBtnResource(R.drawable.back_black)
        actionBar.setMiddleTitle(getString(R.string.vow))
        actionBar.backBtn?.setOnClickListener { finish() }

        val gameName = findViewById<EditText>(R.id.et_vow_game)
        val content = findViewById<EditText>(R.id.et_vow_content)
        findViewById<TextView>(R.id.tv_vow_submit).setOnClickListener {
            // The name is trimmed first, so a name of only spaces counts as empty and is rejected
            // before login is checked.
            val name = gameName.text.toString().trim()
            if (name.isEmpty()) {
                ToastHelper.showToast(this, getString(R.string.vow_game_empty))
                return@setOnClickListener
            }
            // When needLogin() is true, nothing is sent and the typed text stays.
            if (UserInfoCache.needLogin()) return@setOnClickListener
            submit(name, content.text.toString().trim())
        }
    }

    private fun submit(name: String, content: String) {
        // The token falls back to an empty string when no user is cached, and the note may be
        // empty.
        val params = hashMapOf<String, Any>(
            "token" to (UserInfoCache.getCurrentUser()?.token ?: ""),
            "platform_id" to 1,
            "statistics_no" to DeviceInfoUtil.getStatisticsNo(this),
            "game_name" to name,
            "content" to content
        )
        lifecycleScope.launch {
            val result = try {
                withContext(Dispatchers.IO) {
                    BraroRiaRetrofit.getInstance1().getApiService(AppApi::class.java).submitVow(params)
                }
            } catch (e: Exception) {
                // A failed call becomes a null result, which the check below treats as a failure.
                e.printStackTrace()
                null
            }
            // For example, state "1" or "100" succeeds, while "0", a null state or a null result
            // fails.
            if (result?.state?.startsWith("1") == true) {
                ToastHelper.showToast(this@BmVowActivity, getString(R.string.vow_success))
                finish()
            } else {
                ToastHelper.showToast(this@BmVowActivity, result?.msg ?: getString(R.string.vow_failed))
            }
        }
    }
}
