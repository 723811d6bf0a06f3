/*
 * Runs a search screen that swaps one fragment container between keyword lists and a result list
 * as the user types, submits or receives a keyword event. Text changes pick a SearchKeyFragment
 * type. Submitting through search(), or a ReplaceFragment event, builds a Bundle and opens
 * AppSearchListFragment, and the search_h5_game extra chooses which codes that Bundle carries.
 * autoFillIn lets text set by an event pass the watcher without replacing the result list.
 * onDestroy unregisters the EventBus subscription made in initView and reports a typed but
 * unsubmitted keyword through the view model.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteException
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.facade.annotation.Route
import com.pellanix.greendaolib.bean.SearchEntity
import com.pellanix.greendaolib.db.BamenDBManager
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.search.ReplaceFragment
import app.ui.binding.ActivityBmSearchBinding
import com.torvenix.pellanix.appcenter.ui.fragment.AppSearchListFragment
import com.torvenix.pellanix.appcenter.ui.fragment.SearchKeyFragment
import com.torvenix.pellanix.appcenter.vm.search.BmSearchVM
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.eventbus.app.GotoMainEvent
import app.util.ArouterUtils
import app.util.CommonDataRefreshUtil
import app.util.DeviceInfoUtil
import app.ui.util.RequestParams
import com.torvenix.pellanix.basecommons.utils.TalkingDataUtils
import app.util.ToastHelper
import app.util.clickNoRepeat
import app.core.base.config.AppConfig
import app.download.okhttp.CacheManager
import app.download.okhttp.UserInfoCache
import app.ui.util.KeyboardUtils

import java.util.regex.Pattern

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

// 参数 search_h5_game：是否搜索H5游戏；word：输入框提示词
@Route(path = "/appCenter/BmSearchActivity")
class BmSearchActivity : BmBaseActivity<ActivityBmSearchBinding>() {

    /**
     * True while a keyboard-triggered search runs, so afterTextChanged skips its handling; it is
     * cleared when search() returns, also when it refuses the input.
     */
    private var isChanges = false//由键盘搜索触发时为 true，跳过输入变化处理
    /**
     * Set by onResponse just before it writes the event keyword into the box. This makes the text
     * watcher keep the result list instead of opening suggestions. The watcher resets it after the
     * next non-empty text.
     */
    private var autoFillIn = false//是否自动填入搜索框
    /**
     * Sent to the result list as "source": search() sets 1 for typed text and 3 when it falls back
     * to the hint, and onResponse copies it from the event.
     */
    private var mSource: Int = 0//搜索词来源
    /**
     * Only filled from the "word" extra outside H5 mode, so in H5 mode a blank search has no
     * fallback and shows the empty-content toast.
     */
    private var hintString: String? = null
    private var isSearchH5Game = false
    //最近一次搜索的关键词
    private var searchContent: String? = null
    /**
     * Null until initViewModel runs; onDestroy skips its report while it is null.
     */
    private var searchVM: BmSearchVM? = null

    override fun getClassName(): String {
        return getString(R.string.bm_search_page)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 5001 with RESULT_OK acts. It reads a cached string keyed by "vow_is_exam"
        // plus the current user's id, which becomes the text "null" when there is no user. An
        // empty value opens the web view with type "vow", and any other value opens the vow
        // activity.
        if (requestCode == 5001 && resultCode == Activity.RESULT_OK) {
            val userInfoData = CacheManager.getInstance(this).getString("vow_is_exam${UserInfoCache.getCurrentUser()?.id}")
            if(TextUtils.isEmpty(userInfoData)) {
                val bundle = Bundle().apply {
                    putString("type", "vow")
                }
                ArouterUtils.navigate( bundle,"/webModule/WebViewActivity")
            }else{
                ArouterUtils.navigate( "/forum/BmVowActivity")
            }
        }
    }

    /**
     * search() refuses typed input containing any character this pattern matches; the hint
     * fallback is never checked against it.
     */
    private val emoji: Pattern =
        Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]", Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE)

    override fun onDestroy() {
        // Both texts are compared with spaces removed, so typing "ab c" after searching "abc"
        // sends no report; only a non-empty keyword that differs from the last search is reported.
        val realContent = binding?.viewSearch?.etSearch?.text.toString().replace(" ", "")
        if (!TextUtils.isEmpty(realContent) && realContent != searchContent?.replace(" ", "")) {
            val map = RequestParams.getObjectParams(this)
            map["keyword"] = realContent
            map["version"] = DeviceInfoUtil.getVersionName(this)
                ?: "3.9.5"
            map["versionNo"] = DeviceInfoUtil.getVersionCode(this)
            searchVM?.reportUnSearch(map)
        }
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    @Subscribe
    fun onResponse(replace: ReplaceFragment) {
        // Events whose replace flag is false are ignored entirely.
        if (replace.replace) {
            val searchKey = replace.searchKey
            mSource = replace.source
            searchContent = searchKey
            // setText fires the text watcher at once. With autoFillIn true, the watcher only shows
            // the clear button and swaps in no suggestion list. The cursor is then moved to the
            // end of the key.
            binding?.viewSearch?.etSearch?.let {
                autoFillIn = true
                it.setText(searchKey)
                it.setSelection(searchKey.length)
            }
            //填充热词
            val b = Bundle()
            b.putString("jump_common_list_keyword", searchKey)
            b.putInt("source", mSource)
            // Same keys and values as search() builds, except that source comes from the event;
            // searchContent is also set, so onDestroy will not report this key.
            if (!isSearchH5Game) {
                b.putString("code", "tabSearch")
                b.putString("tdCodeName", "首页_搜索")
                b.putString("jump_common_ohter_list_http", "search")
            } else {
                b.putString("code", "searchH5Game")
                b.putString("tdCodeName", "在线玩_搜索")
                b.putString("jump_common_ohter_list_http", "search_h5_game")
            }
            //跳转搜索列表
            putFragment(R.id.fl_layout, AppSearchListFragment.newInstance(b), false)
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_bm_search
    }

    override fun initView() {
        // Subscribes onResponse and menuShow; the matching unregister call is in onDestroy.
        EventBus.getDefault().register(this)
        intent?.let {
            isSearchH5Game = it.getBooleanExtra("search_h5_game", false)
        }

        if (isSearchH5Game) {
            binding?.viewSearch?.etSearch?.hint = getString(R.string.search_h5_game)
            putFragment(
                R.id.fl_layout,
                SearchKeyFragment.companion.newInstance(SearchKeyFragment.typeH5Game, null),
                true
            )

        } else {
            //加载搜索记录
            putFragment(
                R.id.fl_layout,
                SearchKeyFragment.companion.newInstance(SearchKeyFragment.typeHistory, null),
                true
            )
            hintString = intent.getStringExtra("word")
            binding?.viewSearch?.etSearch?.hint = hintString
        }

        //输入框变化
        binding?.viewSearch?.etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Emptiness is judged on the raw text. A box holding only "  " therefore counts as
            // non-empty and opens suggestions for the keyword "", because spaces are stripped
            // before it is passed on.
            override fun afterTextChanged(s: Editable?) {
                if (!isChanges) {
                    if (!TextUtils.isEmpty(s.toString())) {
                        binding?.viewSearch?.ibSearch?.visibility = View.VISIBLE
                        if (!autoFillIn) {
                            // In H5 mode typed text opens the hot list for that keyword instead of
                            // the normal suggestion list.
                            var type: Int = SearchKeyFragment.typeSearch//搜索
                            if (isSearchH5Game) {
                                type = SearchKeyFragment.typeHot
                            }
                            putFragment(
                                R.id.fl_layout,
                                SearchKeyFragment.companion.newInstance(
                                    type,
                                    s.toString().replace(" ", "")
                                ), false
                            )
                        }
                        autoFillIn = false

                    } else {
                        // Emptying the box hides the clear button and returns to the starting list
                        // for the current mode.
                        binding?.viewSearch?.ibSearch?.visibility = View.GONE
                        if (isSearchH5Game) {
                            putFragment(
                                R.id.fl_layout,
                                SearchKeyFragment.companion.newInstance(SearchKeyFragment.typeH5Game, null),
                                false
                            )
                        } else {
                            //加载搜索记录
                            putFragment(
                                R.id.fl_layout,
                                SearchKeyFragment.companion.newInstance(SearchKeyFragment.typeHistory, null),
                                false
                            )
                        }
                    }

                }

            }
        })


        binding?.viewSearch?.etSearch?.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // IME_NULL covers Enter from a hardware keyboard; returning true consumes the
                // action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    isChanges = true
                    search()
                    isChanges = false
                    return true
                }
                return false
            }

        })
        // setText("") already fires the watcher, which hides this button and replaces the list, so
        // the replacement below installs the same list a second time.
        binding?.viewSearch?.ibSearch?.setOnClickListener {
            binding?.viewSearch?.etSearch?.let { editText ->
                editText.setText("")
                KeyboardUtils.showKeyboard(editText)
                if (isSearchH5Game) {
                    putFragment(
                        R.id.fl_layout,
                        SearchKeyFragment.companion.newInstance(SearchKeyFragment.typeH5Game, null),
                        false
                    )
                } else {
                    //加载搜索记录
                    putFragment(
                        R.id.fl_layout,
                        SearchKeyFragment.companion.newInstance(SearchKeyFragment.typeHistory, null),
                        false
                    )
                }
            }

        }
        // Closes the page without searching; onDestroy may still report the typed text.
        binding?.viewSearch?.ibClear?.setOnClickListener {
            finish()
        }
        // Each URL is refreshed only when its cached value is empty.
        if (TextUtils.isEmpty(AppConfig.miniGameUrl)) {//缓存为空就刷新
            CommonDataRefreshUtil.refreshMiniGameUrl()
        }
        if (TextUtils.isEmpty(AppConfig.onlinePlayUrl)) {//缓存为空就刷新
            CommonDataRefreshUtil.refreshOnlinePlayUrl()
        }

    }

    override fun initViewModel() {
        searchVM = getActivityViewModel(BmSearchVM::class.java)
    }

    override fun loadData() {
        lifecycleScope.launch {
            // The keyboard opens after a 1000 ms wait. The coroutine belongs to lifecycleScope, so
            // it is cancelled if the activity is destroyed first.
            delay(1000)
            KeyboardUtils.showKeyboard(binding?.viewSearch?.etSearch)
        }
    }

    override fun observe() {
        super.observe()
        binding?.viewSearch?.tvCancel?.let {
            // This view also submits the search, with 2000L passed to clickNoRepeat as its
            // interval.
            it.clickNoRepeat(2000L) {
                search()
            }
        }
    }

    fun search() {
        var key = binding?.viewSearch?.etSearch?.text.toString()
        // Blank means empty once spaces are removed, and the hint is searched instead. For
        // example, "  " with hint "abc" searches "abc" with source 3.
        if (TextUtils.isEmpty(key.replace(" ", ""))) {
            key = hintString ?: ""
            mSource = 3
        } else {
            // Typed keys keep their spaces, so " a b" is checked, stored and sent as " a b".
            val matcher = emoji.matcher(key)
            if (matcher.find()) {
                ToastHelper.showResToast(this, R.string.emoji_is_search)
                return
            }
            mSource = 1
        }
        // Reached with an empty key only when blank input finds no hint.
        if (TextUtils.isEmpty(key)) {
            ToastHelper.showToast(this@BmSearchActivity, getString(R.string.search_content_cannot_empty))
            return
        }
        // Recorded before the list opens so onDestroy does not report a key that was already
        // searched.
        searchContent = key
        TalkingDataUtils.onEvent(
            this,
            getString(R.string.search_content), key
        ) //统计事件上报
        val b = Bundle()
        b.putString("jump_common_list_keyword", key)
        b.putInt("source", mSource)

        if (!isSearchH5Game) {
            b.putString("jump_common_ohter_list_http", "search")
            b.putString("code", "tabSearch")
            b.putString("tdCodeName", "首页_搜索")
        } else {
            b.putString("jump_common_ohter_list_http", "search_h5_game")
            b.putString("code", "searchH5Game")
            b.putString("tdCodeName", "在线玩_搜索")
        }
        //将关键字插入数据库
        if (!TextUtils.isEmpty(key)) {
            // A failed insert throws SQLiteException, which is dropped so that the result list
            // still opens.
            try {
                val searchData = SearchEntity()
                searchData.key = key
                BamenDBManager.getInstance().daoSession.searchEntityDao.insertOrReplace(searchData)
            } catch (error: SQLiteException) {
            }
        }
        putFragment(R.id.fl_layout, AppSearchListFragment.newInstance(b), false)
        isChanges = false
    }

    @Subscribe
    fun menuShow(event: GotoMainEvent?) {
        // Any posted GotoMainEvent closes this page.
        finish()
    }

    /**
     * Replaces whatever fragment is in the container. commitAllowingStateLoss lets the commit run
     * even after state is saved, though the change may then be lost on restore. Any exception from
     * the transaction is swallowed.
     */
    private fun putFragment(containerViewId: Int, fragment: Fragment, paramBoolean: Boolean) {
        try {
            val ft = supportFragmentManager.beginTransaction()
            ft.replace(containerViewId, fragment)
            ft.commitAllowingStateLoss()

        } catch (e: Exception) {
        }
    }


}
