/*
 * Shows a screen of tag chips built from a tag list passed in the launching intent, titled with
 * the intent's title followed by a hot tags suffix. loadData turns each tag into a bordered
 * TextView in the flow layout. Each chip's click opens one of two list screens, depending on
 * whether the tag has a parent.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appdetails

import android.content.Intent
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.binding.ActivityGameLabelBinding
import app.util.ImageLoaderUtils
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.ui.activity.AppCommonIndicatorActivity
import com.torvenix.pellanix.appcenter.ui.activity.homepage.CommonGameCategoryActivity
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.TagsEntity
import net.lucode.hackware.magicindicator.buildins.UIUtil

class GameLabelActivity : BmBaseActivity<ActivityGameLabelBinding>() {

    /**
     * Holds the tags read from the "tagList" extra; it is set in loadData and only read there.
     */
    var tagsEntities: MutableList<TagsEntity>? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_game_label
    }

    override fun initView() {
        initActionBar()
    }

    override fun loadData() {

        tagsEntities = intent.getSerializableExtra("tagList") as MutableList<TagsEntity>

        // Added in reverse, each at index 0, so the tags end up in list order
        tagsEntities?.let { list ->
            for (i in list.indices.reversed()) {
                // A tag with no name still gets a chip, only with empty text; every tag,
                // duplicates included, yields one chip.
                val name = list[i].name ?: ""
                addTextView(name, list[i].id, list[i].parentId)
            }
        }
    }

    override fun getClassName(): String {
        return getString(R.string.game_label_page)
    }

    private fun initActionBar() {
        var title = intent.getStringExtra("title")
        // If no title extra was passed, a fixed default label is used before the hot tags suffix
        // is appended.
        title ?: let { title = "游戏" }
        binding?.run {
            actionBar?.setTitleText("$title${getString(R.string.hot_tags)}", "#000000")
            actionBar?.setActionBarBackgroundColor("#ffffff")
            actionBar?.setBackBtnResource(R.drawable.back_black)
            actionBar?.apply {
                backBtn?.setOnClickListener { finish() }
            }
            flowLayout?.setNoMaxLines(true)
        }
    }

    /**
     * Builds one fixed-height chip and inserts it at the front of the flow layout; its click
     * listener captures text, id and parentId.
     */
    private fun addTextView(text: String,  id: Int,  parentId : Int) {
        val tv = TextView(this)
        tv.background = ImageLoaderUtils.instance.createBorderDrawable(this, ContextCompat.getColor(this, R.color.color_C4C4C4), 14)
        // Chips are 28dp tall and as wide as their text plus 15dp of padding on each side; the
        // 20dp top and 15dp right margins space them apart in rows.
        val chipParams = ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, UIUtil.dip2px(this, 28.0))
        chipParams.leftMargin = 0
        chipParams.bottomMargin = UIUtil.dip2px(this, 0.0)
        chipParams.topMargin = UIUtil.dip2px(this, 20.0)
        chipParams.rightMargin = UIUtil.dip2px(this, 15.0)
        tv.layoutParams =chipParams
        tv.setSingleLine()
        tv.setPadding(UIUtil.dip2px(this, 15.0), 0, UIUtil.dip2px(this, 15.0), 0)
        tv.text = text
        tv.gravity = Gravity.CENTER
        tv.setTextColor(ContextCompat.getColor(this, R.color.color_323232))
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        tv.setOnClickListener {
            // A positive parentId opens the common indicator list with the id as an Int and the
            // page code "tagname". Zero or a negative value opens the category screen with the id
            // as a String, so tag id 12 with parentId 0 sends tagId "12".
            if (parentId > 0) {
                val intent = Intent(this, AppCommonIndicatorActivity::class.java)
                intent.putExtra("title", text)
                intent.putExtra("manage_dataid", id)
                intent.putExtra("pageCode", "tagname")
                startActivity(intent)
            } else {
                val categoryIntent = Intent(this, CommonGameCategoryActivity::class.java)
                categoryIntent.putExtra("tagId", "$id")
                categoryIntent.putExtra("title", text)
                startActivity(categoryIntent)
            }
        }
        // Inserting at index 0 places the chip before those already added: for tags A, B and C,
        // the loop adds C, then B, then A, leaving A, B, C.
        binding?.flowLayout?.addView(tv, 0)
    }
}
