/*
 * Top-level UI helpers that Java sees as the ViewClickUtils class. They set up pagers over fixed
 * fragment lists and attach throttled click listeners that all check one global timestamp. They
 * also handle dp conversion, clipboard copy, theme colours, the keyboard search action, heat-based
 * icon styling, adapter paging, a red-count badge and fragment arguments. Several click helpers
 * differ only in name and all route to clickNoRepeat.
 */
@file:JvmName("ViewClickUtils")

package app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.R
import androidx.fragment.app.FragmentStatePagerAdapter
import app.base.vm.BaseApplication

/**
 * One timestamp for every throttled listener in the process. After an accepted click on one view,
 * a click on any other view inside the interval is dropped. 0 means no click has been accepted
 * yet.
 */
var lastTime: Long = 0

/**
 * 初始化Fragment
 */
fun ViewPager2.initFragment(
        activity: FragmentActivity,
        fragments: MutableList<Fragment>
): ViewPager2 {
    // Each page returns the list element itself rather than a new fragment, so the list must hold
    // every page up front.
    this.adapter = object : FragmentStateAdapter(activity) {
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }
    return this
}

/**
 * Same adapter, but its lifecycle is tied to a parent fragment instead of an activity.
 */
fun ViewPager2.initFragment(
        fragment: Fragment,
        fragments: MutableList<Fragment>
): ViewPager2 {
    this.adapter = object : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }
    return this
}

fun ViewPager.initFragment(
        manager: FragmentManager,
        fragments: MutableList<Fragment>
): ViewPager {
    // With this behaviour only the page on screen is moved to RESUMED; the other pages stop at
    // STARTED.
    this.adapter = object : FragmentStatePagerAdapter(manager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        /**
         * 为了避免崩溃，故捕获此异常
         */
        override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
            try {
                super.setPrimaryItem(container, position, obj)
            } catch (ex: IllegalArgumentException) {
                ex.printStackTrace()
            }
        }

        /**
         * 不保存状态
         */
        override fun saveState(): Parcelable? {
            // Returning null means no fragment state is written. Pages come back from the list,
            // not from saved state.
            return null
        }
    }
    return this
}

/**
 * View点击 防重复
 */
fun setNoRepeatClick(
        vararg views: View,
        interval: Long = 400,
        onClick: (View) -> Unit
) {
    // Each view gets its own listener, but all of them gate on the shared lastTime.
    views.forEach { view ->
        view.clickNoRepeat(interval) { onClick(it) }
    }
}

@JvmOverloads
fun View.clickNoRepeat(interval: Long = 400, onClick: (view: View) -> Unit) {
    setOnClickListener {
        throttleClick(interval, onClick, it)
    }
}

private fun throttleClick(
        interval: Long,
        onClick: (View) -> Unit,
        it: View
) {
    val currentTime = System.currentTimeMillis()
    // Example with interval 400: a click at 1000 runs, 1300 is dropped and 1600 runs. Dropped
    // clicks do not update lastTime.
    if (lastTime != 0L && currentTime - lastTime < interval) return
    else {
        lastTime = currentTime
        onClick(it)
    }
}

/**
 * dp转px
 */
fun dp2px(dp: Int): Int = DensityUtils.dp2px(dp.toFloat())

/**
 * 复制内容到剪切板
 * @param msg
 */
fun copy(context: Context, msg: String) {
    //获取剪贴板管理器：
    val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // 创建普通字符型ClipData
    val mClipData: ClipData = ClipData.newPlainText(null, msg)
    // 将ClipData内容放到系统剪贴板里。
    cm.setPrimaryClip(mClipData)
    // Shown through the application context after the clip is set.
    ToastHelper.showToast(BaseApplication.getContext(), "已复制")
}

fun getThemeColor(context: Context, @AttrRes attr: Int): Int {
    val ta = context.theme.obtainStyledAttributes(intArrayOf(attr))
    // Falls back to 0xFFFAFAFA when the attribute does not resolve to a colour. recycle must
    // follow the read.
    val colorAccent = ta.getColor(0, 0xFFFAFAFA.toInt())
    ta.recycle()
    return colorAccent
}


fun EditText.keyBoardSearch(onClick: () -> Unit) {
    //设置搜索快捷键
    this.setOnEditorActionListener { _, actionId, _ ->
        return@setOnEditorActionListener onEditorSearch(onClick, actionId)
    }
}

/**
 * Returning true consumes the search action. Any other action id shows a toast and returns false,
 * which lets the system handle it.
 */
private fun onEditorSearch(onClick: () -> Unit, actionId: Int): Boolean {
    return if (actionId == EditorInfo.IME_ACTION_SEARCH) { // 点击搜索
        onClick()
        true
    } else {
        ToastHelper.showToast(BaseApplication.getContext(), "请输入关键字")
        false
    }
}

fun TextView.setIconAndColorByHeatValue(heatValue: Int) {
    val drawable: Drawable?
    val colorResId: Int
    // Example: 95 takes the 90+ branch, 75 the 70–89 branch, and 69 or any negative value the last
    // branch.
    when {
        heatValue >= 90 -> {
            drawable =
                    ContextCompat.getDrawable(context, R.drawable.icon_file_temperature)
            colorResId =
                    ContextCompat.getColor(context, R.color.color_ff3b30)
        }
        heatValue >= 70 -> {
            drawable = ContextCompat.getDrawable(
                            context,
                            R.drawable.icon_temperature_70_90
                    )
            colorResId =
                    ContextCompat.getColor(context, R.color.color_F67B29)
        }
        else -> {
            drawable = ContextCompat.getDrawable(
                            context,
                            R.drawable.icon_temperature_0_70
                    )
            colorResId =
                    ContextCompat.getColor(context, R.color.color_FFC700)
        }
    }
    // setCompoundDrawables draws using the drawable's bounds, so without this the icon would have
    // zero size.
    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    setCompoundDrawables(drawable, null, null, null)
    setTextColor(colorResId)
}

/**
 * Uses the application context, so it can run without a view or activity.
 */
val Int.dp: Int
    get() = ResourceUtils.dpToPx(BaseApplication.getApplication(), this)

val Float.dp: Int
    get() = ResourceUtils.dpToPx(BaseApplication.getApplication(), this)

val Double.dp: Int
    get() = ResourceUtils.dpToPx(BaseApplication.getApplication(), this.toFloat())

fun <T, VH : BaseViewHolder> BaseQuickAdapter<T, VH>.loadSuccess(
        isRefresh: Boolean,
        data: List<T>?,
        pageSize: Int = 10,
        loadMoreNeedGone: Boolean = false
) {
    // A refresh replaces the list (null is passed through). A later page is appended only when it
    // is non-empty.
    if (isRefresh) {
        setNewData(data as MutableList<T>?)
    } else {
        if (!data.isNullOrEmpty()) {
            addData(data)
        }
    }
    val loadmoreEnable = true
    // loadmoreEnable is always true. For example, with pageSize 10, a refresh or append returning
    // 4 items calls loadMoreEnd. A refresh or append returning 10 items turns load-more on.
    if ((data?.size ?: 0) < pageSize) {
        // Null data counts as size 0, so it also ends load-more.
        loadMoreModule.loadMoreEnd()
    } else {
        // 设置是否可以加载更多
        loadMoreModule.isEnableLoadMore = loadmoreEnable || loadMoreNeedGone
        loadMoreModule.loadMoreComplete()
    }
}

/**
 *  //红点
 * @param point 红点数（例如：点赞数、消息数）
 */
fun View.setRedPoint(point: Int) {
    //大于99的数字显示99
    val point = if (point > 99) 99 else point
    // Example: 150 shows "99" and stays visible, while 0 or a negative count hides the view. Text
    // is set only when the view is a TextView.
    val size = point.toString()
    if (this is TextView) {
        this.text = size
    }
    this.visibility = if (point > 0) View.VISIBLE else View.GONE
}

/**
 *  给TextView设置背景
 * @param color
 * @param dimen
 */
fun TextView.setBackground(@ColorRes color: Int, dimen: Int) {
    // The colour resource is resolved first and passed with dimen to createRoundedDrawable.
    background = ImageLoaderUtils.instance.createRoundedDrawable(
                    context,
                    ContextCompat.getColor(context, color),
                    dimen
    )
}

inline fun <T : Fragment> T.withArgs(argsBuilder: Bundle.() -> Unit): T =
        this.apply {
            // Replaces any earlier arguments with a fresh Bundle filled by the builder, then
            // returns the same fragment.
            arguments = Bundle().apply(argsBuilder)
        }

/**
 * View点击 防重复（与 clickNoRepeat 共用同一时间戳）
 */
@JvmOverloads
fun View.setSafeClick(interval: Long = 400, onClick: (view: View) -> Unit) {
    // This and the three aliases below only delegate, so they share clickNoRepeat's timestamp and
    // its default of 400 ms.
    clickNoRepeat(interval, onClick)
}

@JvmOverloads
fun View.onClick(interval: Long = 400, onClick: (view: View) -> Unit) {
    clickNoRepeat(interval, onClick)
}

@JvmOverloads
fun View.setOnClick(interval: Long = 400, onClick: (view: View) -> Unit) {
    clickNoRepeat(interval, onClick)
}

@JvmOverloads
fun View.setClickListener(interval: Long = 400, onClick: (view: View) -> Unit) {
    clickNoRepeat(interval, onClick)
}

/**
 * 按热度值设置图标和文字颜色
 */
fun applyHeatStyle(textView: TextView, heatValue: Int) {
    // Non-extension form of setIconAndColorByHeatValue, with the same thresholds.
    textView.setIconAndColorByHeatValue(heatValue)
}
