/*
 * Lets the user pick game tags from categorised groups, with a live search filter, and returns the
 * chosen tags to the caller. The view model loads the groups into originTags, and renderTags
 * rebuilds the tag area from them or from a filtered copy. Tapping a tag toggles the shared
 * TagListBean's isSelected flag. It also adds a removable chip to tagFlowLayout or removes one,
 * and addedTags holds the chosen tags in the same order as the chips. Leaving through the back
 * button or the back key sends addedTags back under "addedTags", but only when at least one tag is
 * chosen.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appsharedetails

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewGroup.MarginLayoutParams
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat

import com.torvenix.pellanix.appcenter.R
import app.ui.binding.ActivityAddTagsBinding
import com.torvenix.pellanix.appcenter.vm.appsharedetails.AddTagsVM
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.GameTagsInfo
import com.torvenix.pellanix.basecommons.bean.GameTagsInfo.TagListBean
import com.torvenix.pellanix.basecommons.weight.FlowLineNewLinLayout
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

import app.ui.widget.GameSelectTagView
import app.util.ToastHelper
import app.util.NetworkUtils
import app.util.ConfigUtils
import app.download.okhttp.CommonUtils
import app.core.base.config.AppConfig
import com.torvenix.pellanix.basecommons.listener.SimpleTextWatcher
import app.ui.callback.EmptyCallback
import app.ui.callback.LoadingCallback

import net.lucode.hackware.magicindicator.buildins.UIUtil

import java.util.Locale

class AddTagsActivity : BmBaseActivity<ActivityAddTagsBinding>() {
    /**
     * Holds the chosen tags in step with the chips in tagFlowLayout. It stays null until the first
     * addToSelected, and the limit check in generateTags skips its test while it is null.
     */
    private var addedTags: MutableList<TagListBean?>? = null
    val viewModel by viewModels<AddTagsVM>()

    /**
     * Holds the full grouped list from the view model. filterTags reuses its TagListBean objects,
     * so selection flags set while a search is active also show up here.
     */
    private var originTags: List<GameTagsInfo?>? = null
    private var loadService: LoadService<*>? = null

    /**
     * Caps how many tags can be chosen by tapping. initView replaces it with the "biu_tag_num"
     * config value when that value parses to something other than -1.
     */
    private var maxTagNum = 10

    override fun getClassName(): String = getString(R.string.bm_add_tags_page)
    /**
     * Sets RESULT_OK with the list only when it is non-empty. Otherwise no result is set, so the
     * caller gets Android's default RESULT_CANCELED.
     */
    override fun onBackPressed() {
        if (addedTags?.isNotEmpty() == true) {
            val result = Intent()
            result.putParcelableArrayListExtra(
                "addedTags", addedTags as ArrayList<out Parcelable?>
            )
            setResult(RESULT_OK, result)
        }
        finish()
    }

    override fun getLayoutId(): Int? {
        return R.layout.activity_add_tags
    }

    override fun initView() {
        initActionBar()
        binding?.let {
            it.tagFlowLayout.setNoMaxLines(true)
        }

        binding?.let {
            loadService = LoadSir.getDefault().register(it.scrollView)
        }

        // Shows the loading state until observe receives a non-empty list. An empty or null
        // response never replaces it.
        loadService?.showCallback(LoadingCallback::class.java)

        val maxNum = CommonUtils.parseIntOr(ConfigUtils.getConfig("biu_tag_num"), -1)
        // The fallback -1 means a missing or unparsable config keeps the default of 10 and leaves
        // the hint text as it is.
        if (maxNum != -1) {
            this.maxTagNum = maxNum
            binding?.emptyText?.text = String.format(getString(R.string.select_label), maxNum)
        }

        binding?.searchEditText?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Any non-empty text filters against originTags, and clearing the field redraws
                // the full list.
                if (!TextUtils.isEmpty(s.toString())) {
                    val result = filterTags(s.toString())
                    renderTags(result)
                } else {
                    renderTags(originTags)
                }
            }
        })

        // Runs after the listeners are set up, so tags passed in by the caller get chips before
        // the tag list arrives. generateTags later draws those same tags as selected by matching
        // their tagId.
        initAddedData()
    }

    private fun initAddedData() {
        // Each incoming tag goes through addToSelected, so its chip gets the same close behaviour
        // as one added by a tap.
        intent.getParcelableArrayListExtra<TagListBean>("addedTags")?.let {
            if (it.isNotEmpty()) {
                for (i in it.indices) {
                    addToSelected(it[i])
                }
            }
        }
    }

    override fun loadData() {
        viewModel.getGameTags()
    }

    override fun observe() {
        viewModel.gameTagsInfo.observe(this) {
            if (!it.isNullOrEmpty()) {
                this.originTags = it
                renderTags(it)
            }
        }
    }

    /**
     * Clears and refills tagsContainer with a title and a tag row for each group. A null or empty
     * list switches to the empty callback.
     */
    private fun renderTags(tagList: List<GameTagsInfo?>?) {
        binding?.tagsContainer?.removeAllViews()

        // filterTags keeps every group even when it has no matches, so a search with no hits still
        // counts as non-empty here. That path shows titles whose tag rows are skipped, because
        // generateTags returns null for an empty list.
        if (!tagList.isNullOrEmpty()) {
            loadService?.showSuccess()

            for (gt in tagList) {
                val title = generateTitle(this, gt)
                title?.let {
                    binding?.tagsContainer?.addView(it)
                }

                val tags = generateTags(this, gt?.tagList)
                tags?.let {
                    binding?.tagsContainer?.addView(it)
                }
            }
        } else {
            loadService?.showCallback(EmptyCallback::class.java)
        }
    }

    /**
     * Builds new group objects but reuses the original TagListBean instances. For example, keyword
     * "RPG" matches the tag name "Action RPG" because both sides are lowercased with Locale.ROOT.
     * Returns null only when originTags is null or empty.
     */
    private fun filterTags(keyWord: String): List<GameTagsInfo?>? {
        val filterTags = mutableListOf<GameTagsInfo?>()
        if (originTags.isNullOrEmpty()) {
            return null
        }

        originTags?.forEach {
            val tagOut = GameTagsInfo().apply {
                classificationId = it?.classificationId
                classificationName = it?.classificationName
            }

            val tags = it?.tagList
            // A group with no tags keeps the tagList default of GameTagsInfo rather than an empty
            // list.
            if (!tags.isNullOrEmpty()) {
                val tagInfoList = mutableListOf<TagListBean>()
                for (tag in tags) {
                    if (!TextUtils.isEmpty(tag.tagName) && tag.tagName!!.lowercase(Locale.ROOT)
                            .contains(keyWord.lowercase(Locale.ROOT))) {
                        tagInfoList.add(tag)
                    }
                }

                tagOut.tagList = tagInfoList
            }
            filterTags.add(tagOut)
        }

        return filterTags
    }

    private fun generateTitle(context: Context, tagInfo: GameTagsInfo?): TextView? {
        // With no network, titles and tag rows are left out, so renderTags adds nothing for that
        // group.
        if (NetworkUtils.isNetworkUnavailable(context)) return null

        val params = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        params.topMargin = UIUtil.dip2px(context, 20.0)

        val text = TextView(context)
        text.layoutParams = params
        text.textSize = 12F
        text.setTextColor(ContextCompat.getColor(this, R.color.color_323232))
        text.text = tagInfo?.classificationName
        return text
    }

    /**
     * Builds one flow row of tappable tag views for a group and returns null when offline or when
     * the group has no tags. Each view holds its TagListBean in its tag field, which the click
     * handler and setTagUnSelected read back.
     */
    private fun generateTags(context: Context, tagList: List<TagListBean>?): FlowLineNewLinLayout? {
        if (NetworkUtils.isNetworkUnavailable(context)) return null

        if (tagList.isNullOrEmpty()) return null

        val flowLinLayout = FlowLineNewLinLayout(context, true)

        for (tag in tagList) {
            // Tags that are already chosen start out selected
            addedTags?.let { tt->
                if (tt.isNotEmpty()) {
                    tt.forEach { t->
                        if (tag.tagId == t?.tagId) {
                            // Sets the flag on the shared bean, so a tag passed in by the caller
                            // or chosen earlier stays selected in originTags too.
                            tag.isSelected = true
                        }
                    }
                }
            }

            val textVi: TextView = TextView(context)
            val params = MarginLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            params.setMargins(0, 0, 0, 0)
            params.topMargin = UIUtil.dip2px(this, 12.0)
            params.rightMargin = UIUtil.dip2px(this, 12.0)
            textVi.layoutParams = params
            textVi.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
            textVi.gravity = Gravity.CENTER
            if (tag.isSelected) {
                textVi.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r2)
                textVi.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF))
            } else {
                textVi.setBackgroundResource(R.drawable.bm_shape_bg_stroke_c4c4c4_r2)
                textVi.setTextColor(ContextCompat.getColor(this, R.color.color_323232))
            }
            textVi.setPadding(
                UIUtil.dip2px(this, 12.0),
                UIUtil.dip2px(this, 6.0),
                UIUtil.dip2px(this, 12.0),
                UIUtil.dip2px(this, 6.0)
            )
            textVi.setSingleLine()
            textVi.text = tag.tagName
            textVi.tag = tag
            flowLinLayout.addView(textVi)

            textVi.setOnClickListener {
                val tagInfo = it.tag as TagListBean
                // Deselecting is always allowed. Selecting is refused with a toast once the chosen
                // count reaches maxTagNum. For example, with 10 tags already chosen and a limit of
                // 10, tapping an eleventh tag shows the toast and returns before the flag flips.
                if (tagInfo.isSelected) {
                    textVi.setBackgroundResource(R.drawable.bm_shape_bg_stroke_c4c4c4_r2)
                    textVi.setTextColor(ContextCompat.getColor(this, R.color.color_323232))
                    removeFromSelected(tagInfo)
                } else {
                    if (addedTags != null && (addedTags?.size ?: AppConfig.DEFAULT_NUM) >= maxTagNum) {
                        val tipsInfo = String.format(getString(R.string.select_label), maxTagNum)
                        ToastHelper.showHookedToast(this, tipsInfo)
                        return@setOnClickListener
                    } else {
                        textVi.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r2)
                        textVi.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF))
                        addToSelected(tagInfo)
                    }
                }

                // The flag flips last, so the branches above read its state from before the tap.
                tagInfo?.isSelected = !tagInfo.isSelected
            }
        }

        return flowLinLayout
    }

    /**
     * Adds a chip with a close action for the given tag and appends the tag to addedTags. Null
     * input is ignored.
     */
    private fun addToSelected(tagInfo: TagListBean?) {
        if (tagInfo == null) return

        val tagView = GameSelectTagView(this)
        val params = MarginLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        params.setMargins(0, 0, 0, 0)
        params.topMargin = UIUtil.dip2px(this, 7.0)
        params.rightMargin = UIUtil.dip2px(this, 7.0)
        tagView.layoutParams = params
        if (!TextUtils.isEmpty(tagInfo.tagName)) {
            tagView.setText(tagInfo.tagName)
        }
        tagView.tag = tagInfo
        // Closing a chip removes it from the selection, then clears the matching tag's highlight
        // and flags both in the visible rows and in originTags.
        tagView.setOnCloseListener {
            if (tagView.tag != null) {
                val currentTagInfo = tagView.tag as TagListBean
                removeFromSelected(currentTagInfo)
                setTagUnSelected(tagView.tag as TagListBean)
            }
        }
        if (addedTags == null) {
            addedTags = mutableListOf()
        }
        addedTags?.add(tagInfo)
        binding?.tagFlowLayout?.addView(tagView)
    }

    /**
     * Finds the chip whose stored bean has the same tagId, then removes that bean from addedTags
     * and the chip from tagFlowLayout. Matching goes by tagId and not by object identity, because
     * the chip and the tag view may hold different beans for the same tag.
     */
    private fun removeFromSelected(tagInfo: TagListBean?) {
        if (tagInfo == null) return

        binding?.tagFlowLayout?.let {
            if (it.childCount > 0) {
                for (i in 0 until it.childCount) {
                    val tagView = it.getChildAt(i)
                    val currentInfo = tagView?.tag as? TagListBean
                    if (currentInfo != null && tagInfo.tagId == currentInfo.tagId) {
                        addedTags?.remove(currentInfo)
                        it.removeView(tagView)
                    }
                }
            }
        }
    }

    /**
     * Resets the selection of one tag everywhere it is drawn or stored, matching by tagId. This is
     * needed when a chip is closed, because the tag view's own click handler never runs on that
     * path.
     */
    private fun setTagUnSelected(tagInfo: TagListBean?) {
        if (tagInfo == null) return
        binding?.let {
            for (i in 0 until it.tagsContainer.childCount) {
                // Only the FlowLineNewLinLayout rows hold tag views, so the title TextViews
                // between them are skipped.
                if (it.tagsContainer.getChildAt(i) is FlowLineNewLinLayout) {
                    val flowLine = it.tagsContainer.getChildAt(i) as FlowLineNewLinLayout
                    for (j in 0 until flowLine.childCount) {
                        val text = flowLine.getChildAt(j) as TextView
                        if (text.tag != null) {
                            val tempTag = text.tag as TagListBean
                            if (tempTag.tagId == tagInfo.tagId) {
                                tagInfo.isSelected = false
                                tempTag.isSelected = false
                                text.setBackgroundResource(R.drawable.bm_shape_bg_stroke_c4c4c4_r2)
                                text.setTextColor(ContextCompat.getColor(this, R.color.color_323232))
                            }
                        }
                    }
                }
            }

            // Also clears the flag in originTags, so a later search or a cleared search does not
            // redraw the tag as selected.
            if (originTags?.isNotEmpty() == true) {
                for (i in originTags!!.indices) {
                    val tags = originTags!![i]?.tagList
                    if (tags != null) {
                        for (j in tags.indices) {
                            if (tagInfo.tagId == tags[j]?.tagId) {
                                tags[j]?.isSelected = false
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initActionBar() {
        binding?.actionBar?.let {
            it.setMiddleTitle(R.string.bm_add_tags_page, "#000000")
        }
        binding?.actionBar?.let {
            it.setActionBarBackgroundColor("#ffffff")
        }
        binding?.actionBar?.let {
            it.setBackBtnResource(R.drawable.back_black)
        }
        binding?.actionBar?.let {
            // Mirrors onBackPressed, so the on-screen back button and the system back key return
            // the same result.
            it.getBackBtn()?.setOnClickListener {
                if (addedTags?.isNotEmpty() == true) {
                    val result = Intent()
                    result.putParcelableArrayListExtra(
                        "addedTags", addedTags as ArrayList<out Parcelable?>
                    )
                    setResult(RESULT_OK, result)
                }
                finish()
            }
        }
    }
}
