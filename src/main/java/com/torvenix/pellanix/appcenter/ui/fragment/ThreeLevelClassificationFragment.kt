/*
 * Shows a category browser for one parent category. It requests the child categories by the parent
 * id. Multi-level data appears as a vertical list plus a row of sub-category chips; when the first
 * child is level 3, only the chip row is shown. Below them it hosts a result fragment that it
 * rebuilds whenever the selection or the package-size filter changes. The selection is kept in
 * shared fields (selectPageIndex, selectGameOrderIndex, filter, dataId, mTabName, the size range)
 * and in the isFlag marks on the entities, which the adapter and chips read for styling. Each
 * click handler updates these fields and ends in loadMore.
 */
package com.torvenix.pellanix.appcenter.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorChildEntity
import app.ui.binding.FragmentThreeLevelClassificationBinding
import app.center.adapter.GameThreeClassifyAdapter
import com.torvenix.pellanix.appcenter.ui.dialog.PlayOnlineClassifyPop
import appcenter.vm.ThreeClassificationVM
import app.base.fragment.LazyVmFragment
import app.util.ActivityUtils
import app.ui.util.RequestParams
import com.torvenix.pellanix.download.bean.ObjectUtils
import app.download.okhttp.NetworkUtils.NetworkStatus
import app.ui.callback.EmptyCallback
import app.ui.callback.ErrorCallback
import app.ui.callback.LoadingCallback
import app.ui.callback.NoNetworkCallback
import com.torvenix.pellanix.forum.event.DialogDismissEvent
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import me.jessyan.autosize.utils.AutoSizeUtils
import net.lucode.hackware.magicindicator.buildins.UIUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ThreeLevelClassificationFragment : LazyVmFragment<FragmentThreeLevelClassificationBinding>(), OnItemClickListener {

    /**
     * 依赖的viewModel
     */
    private var commentVM: ThreeClassificationVM? = null

    /**
     * 二级分类的名称
     */
    private var mTitle: String? = null

    /**
     * 上级分类的trim
     */
    private var filter: String? = null

    /**
     * 标签ID
     */
    private var dataId: String? = null

    /**
     * 子分类的名称
     */
    private var mTabName: String? = null

    /**
     * 包大小
     */
    private var packageSizeStart: Long = 0
    /**
     * Together with packageSizeStart this forms the byte range sent to the result fragment; 0 to
     * Long.MAX_VALUE is the "all sizes" choice (popup position 0), so the default shows every
     * size.
     */
    private var packageSizeEnd = Long.MAX_VALUE

    /**
     * 尺寸弹出
     */
    private var mGameSizePop: PlayOnlineClassifyPop? = null


    /**
     * 上一级分类的id
     */
    private var mId: Int = 0

    /**
     * 根据code默认选中一级分类
     */
    private var mTagCode : String? = null

    /**
     * 网络加载
     */
    private var loadService: LoadService<*>? = null

    /**
     * 三级分类的Adapter
     */
    private var mAdapter: GameThreeClassifyAdapter? = null

    /**
     * mGameClassifyList ：三级分类的Adapter数据源；
     * mGameOrderList ： 二级数据源
     */

    private var mGameClassifyList : MutableList<BmIndicatorChildEntity>? =  null
    private var mGameOrderList : MutableList<BmIndicatorChildEntity>? = null


    companion object {
        /**
         * Packs the arguments under the keys "title", "id" and "tagCode", which lazyInit reads
         * back; a fragment built without this factory gets mId = -1.
         */
        fun newInstance(
            title : String?,
            id : Int,
            tagCode: String?
        ):ThreeLevelClassificationFragment{
            // Arguments go through a Bundle rather than fields so the values are restored if the
            // system recreates the fragment.
            val fragment = ThreeLevelClassificationFragment()
            val bundle = Bundle()
            bundle.putString("title",title)
            bundle.putInt("id",id)
            bundle.putString("tagCode",tagCode)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * 一级分类的名称
     */
    private var mCurrentSubTypeName: String? = null

    /**
     * 选中子分类的 索引
     */
    private var selectGameOrderIndex : Int = 0

    /**
     * 选中上级分类的 索引
     */
    private var selectPageIndex : Int = 0

    /**
     * 保存现在显示的fragment
     */
    var mTempFragment: Fragment? = null

    override fun getLayoutId(): Int = R.layout.fragment_three_level_classification

    /**
     * Runs the setup in a fixed order: LoadSir wraps the content before the loading screen is
     * shown, and the lists and adapter exist before request() can deliver data to
     * onClassifyLoaded.
     */
    override fun lazyInit() {
        /*
        *  如果事件总线没有注册就进行注册
        * */
        if (!EventBus.getDefault().isRegistered(this))  EventBus.getDefault().register(this)
        // The registration check keeps a second lazyInit from registering twice, which EventBus
        // would reject.
        commentVM = getViewModel(ThreeClassificationVM::class.java)
        // Falls back to -1 when the "id" argument is missing or there are no arguments at all;
        // that value is then sent as the request's "id".
        mId = arguments?.getInt("id" , -1) ?: -1
        mTagCode = arguments?.getString("tagCode")
        mTitle = arguments?.getString("title")

        /*
        *   二级分类的listView适配器
        * */
        binding?.rvClassify?.layoutManager = LinearLayoutManager(context)
        //初始化网络
        initLoadService()
        // 子分类是使用index匹配的， 在构造时就提前生成，防止匹配时list对象为null
        initLists()
        //初始化Adapter
        initAdapter()
        //显示加载中
        loadService?.showCallback(LoadingCallback::class.java)
        // The answer arrives asynchronously in onClassifyLoaded; the loading screen stays up until
        // then.
        request()
    }

    /**
     * Does nothing if the fragment is detached or the host activity is invalid, since committing
     * on a dead FragmentManager would throw.
     */
    private fun switchFragment(fragment: Fragment) {
        if (isAdded &&  !ActivityUtils.isInvalid(hostActivity)) {
            val transaction = childFragmentManager.beginTransaction()
            // The first result fragment is added to the container; every later call replaces
            // whatever is there, so at most one result fragment is shown at a time.
            if (!fragment.isAdded&& mTempFragment==null) {
                transaction
                    .add(R.id.fragment_container, fragment)
                    .commit()
            } else {
                transaction.replace(R.id.fragment_container, fragment).commit()
            }
            // Records the shown fragment so that later calls take the replace branch.
            mTempFragment = fragment
        }
    }

    /**
     * 初始化三级分类的Adapter
     */
    private fun initAdapter(){
        // Starts empty; onClassifyLoaded supplies the data through setList.
        mAdapter = GameThreeClassifyAdapter(null)
        mAdapter?.setOnItemClickListener(this)
        binding?.rvClassify?.adapter = mAdapter
    }

    /**
     * Builds the size popup whose titles are in the same order as the positions handled in
     * onPackageSizeSelected (0 = all sizes … 5 = above 500M); changing this list means changing
     * that switch too.
     */
    private fun initGameSizePop() {
        val titles = listOf(
            getString(R.string.all_size),
            getString(R.string.below_20m),
            getString(R.string.between20_50m),
            getString(R.string.between50_100m),
            getString(R.string.between100_500m),
            getString(R.string.above_500m)
        )
        mGameSizePop = PlayOnlineClassifyPop(
            context,
            { pos, title ->
                onPackageSizeSelected(
                    pos,
                    title
                )
            },
            titles
        )

        mGameSizePop?.apply {
            //设置半透明背景
            setBackgroundDrawable(ColorDrawable(-0x69000000))
            //设置弹出动画
            animationStyle = R.style.pop_animation
            //popup点击外区域和按返回键消失
            setOnDismissListener { onSizePopDismiss() }

            // The label starts on "all sizes", which matches the default range of 0 to
            // Long.MAX_VALUE.
            binding?.tvPackageSize?.text = titles[0]
            //过渡动画，箭头向上
            binding?.tvPackageSize?.setOnClickListener { view -> toggleSizePop(this, view) }
        }

    }


    private fun initLists() {
        mGameClassifyList = mutableListOf()
        mGameOrderList = mutableListOf()

    }

    /**
     * Registers the content area with LoadSir; tapping a reload callback view calls onRetryClick.
     */
    private fun initLoadService() {
        val loadSir = LoadSir.getDefault()
        loadService=
            loadSir.register(binding?.classifyContent, Callback.OnReloadListener { view -> this.onRetryClick(view) })
    }

    /**
     * 重新加载
     */
    private fun onRetryClick(view: View) {
        // Shows the loading state again and repeats the same request by mId.
        loadService?.showCallback(LoadingCallback::class.java)
        request()
    }

    /**
     * 根据当前选中的分类、子分类和包大小刷新展示的数据
     */
    private fun loadMore() {
        // Every filter field is read at call time, so callers must update selection, filter,
        // dataId, mTabName and the size range before calling this. A new result fragment is built
        // on each call.
        val fragmentParam = Bundle()
        fragmentParam.putString("title", mTitle)
        fragmentParam.putString("filter", filter)
        fragmentParam.putString("dataId", dataId)
        fragmentParam.putString("tabName", mTabName)
        fragmentParam.putLong("packageSizeStart", packageSizeStart)
        fragmentParam.putLong("packageSizeEnd", packageSizeEnd)
        switchFragment(ClassificationCommentFragment.newInstance(fragmentParam))
    }

    /**
     * Sends the common parameters plus the parent id, and routes the observed result, which may be
     * null, to onClassifyLoaded while this fragment's lifecycle is active.
     */
    fun request(){
        val param = RequestParams.commonParams(context)
        param["id"] = mId
        commentVM?.getClassifyByParentId(param)?.observe(this, Observer{
            onClassifyLoaded(it)
        })
    }


    /**
     * Rebuilds the chip row from scratch. dataId and mTabName start from the first entry and are
     * overwritten by each flagged entry, so the last flagged chip wins. For example, with list [A,
     * B*, C] the chips are A, B, C, B is highlighted, and dataId is B's.
     */
    @SuppressLint("InflateParams")
    fun addLinearType(list: List<BmIndicatorChildEntity?>?) {
        val context = context
        if (context == null) {
            return
        }
        if (list != null) {
            // Clears the old chips, so child index i below is always the chip just added for
            // list[i].
            binding?.llSubType?.removeAllViews()

            //设置数据，
            dataId = list[0]?.dataId.toString()
            mTabName = list[0]?.name
            for (i in list.indices) {
                val itemParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                itemParams.setMargins(
                    0,
                    0,
                    UIUtil.dip2px(getContext(), 4.0),
                    0
                )
                // Inflated with a null parent; the layout params are set explicitly on the next
                // lines instead.
                val itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_classify_type, null) as TextView
                itemView.text = list[i]?.name
                itemView.layoutParams = itemParams

                if (list[i]?.isFlag == true) {
                  itemView.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                    itemView.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.bm_shape_bg_color_e0f0ff_r10
                    )
                    dataId = list[i]?.dataId.toString()
                    mTabName = list[i]?.name
                } else {
                   itemView.setTextColor(ContextCompat.getColor(context, R.color.color_909090))
                    itemView.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.bm_shape_bg_color_f8f9fb_r10
                        )
                }

                binding?.llSubType?.addView(itemView)
                val child = binding?.llSubType?.getChildAt(i)
                // The index is stored as the view tag, and onChildTabClick reads it back into
                // selectGameOrderIndex.
                child?.tag = i
                val finalList = list[i]
                itemView.setOnClickListener { v ->
                    onChildTabClick(finalList, itemView, context, v)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)

    }

    /**
     * Closes the size popup when another part of the app posts a DialogDismissEvent.
     */
    @Subscribe
    fun onEvent(event: DialogDismissEvent?) {
        mGameSizePop?.dismiss()
    }

    //----------------------------------------------------------------- listener start

    /**
     * 获取到分类信息
     */
    private fun onClassifyLoaded(list: List<BmIndicatorChildEntity>?) {
        // Takes the success path only for a non-empty list. Null and empty lists fall to the else
        // branch, which picks between the empty, error and no-network screens.
        if(list != null && list.isNotEmpty()){
            loadService?.showSuccess()
            // 初始化尺寸筛选弹窗
            initGameSizePop()
            // Kept as the top-level list, which onItemClick and onChildTabClick index by
            // selectPageIndex.
            mGameClassifyList = list as MutableList<BmIndicatorChildEntity>
            // Level-3 data has no parent tier: the list itself becomes the chips, filter comes
            // from the first item, and selectPageIndex stays 0.
            if (list[0].level == 3) {
                //只有三级则隐藏父TAB
                binding?.rvClassify?.visibility = View.GONE
                //主要用于刷新结果的分类
                filter = list[0].filter
                // 更新焦点条目
                if (list.size > selectGameOrderIndex) {
                    // The bounds check keeps a stale index from throwing; if it fails, nothing is
                    // flagged and addLinearType falls back to the first entry.
                    list[selectGameOrderIndex].isFlag = true
                }

                //加一级分类
                addLinearType(list)
            }else{
                binding?.rvClassify?.visibility = View.VISIBLE
                // Preselects the parent whose code equals the tagCode argument. If none matches,
                // selectPageIndex keeps its value, which starts at 0.
                if (!TextUtils.isEmpty(mTagCode)){
                    for (i in 0 until list.size) {
                        if (TextUtils.equals(mTagCode, list[i].code)) {
                            selectPageIndex = i
                            break
                        }
                    }
                }
                // The adapter draws the selected row from this flag, so it is set before setList.
                list[selectPageIndex].isFlag = true
                list.let {
                    mAdapter?.setList(it)
                }
                filter = list[selectPageIndex].filter
                // Sub-categories come from the selected parent's subTab. Without them no chips are
                // built and dataId and mTabName keep their earlier values.
                if (ObjectUtils.isNotEmpty(list[selectPageIndex].subTab)) {
                    mGameOrderList = list[selectPageIndex].subTab
                    if ((mGameOrderList?.size ?: 0) > selectGameOrderIndex) {
                        mGameOrderList?.get(selectGameOrderIndex)?.isFlag = true
                    }
                    //加一级分类
                    addLinearType(mGameOrderList)
                }
            }
            // 刷新结果
            loadMore()
        }else{
            // Here the list is null or empty. With a connection, an empty list means no data and a
            // null means a failed request; without a connection the no-network screen wins in both
            // cases.
            if (NetworkStatus.isConnected()) {
                /*
                 * 判断list是否为空，空为无数据，否则进入错误页面
                 */
                if (list != null && list.isEmpty()) {
                    loadService?.showCallback(EmptyCallback::class.java)
                } else {
                    loadService?.showCallback(ErrorCallback::class.java)
                }
            } else {
                loadService?.showCallback(NoNetworkCallback::class.java)
            }
        }
    }

    /**
     * Maps a popup position to a byte range. For example, position 2 gives 20 × 1024 × 1024 =
     * 20,971,520 to 52,428,800. An unlisted position keeps the previous range but still refreshes.
     */
    private fun onPackageSizeSelected(pos: Int, title: String?) {
        binding?.tvPackageSize?.text = title
        when (pos) {
            0 //全部
            -> {
                packageSizeStart = 0
                packageSizeEnd = Long.MAX_VALUE
            }

            1 //20M
            -> {
                packageSizeStart = 0
                packageSizeEnd = 20 * 1024 * 1024L
            }

            2 //20M-50M
            -> {
                packageSizeStart = 20 * 1024 * 1024L
                packageSizeEnd = 50 * 1024 * 1024L
            }

            3 //50M-100M
            -> {
                packageSizeStart = 50 * 1024 * 1024L
                packageSizeEnd = 100 * 1024 * 1024L
            }

            4 //100M-500M
            -> {
                packageSizeStart = 100 * 1024 * 1024L
                packageSizeEnd = 500 * 1024 * 1024L
            }

            5 //500M以上
            -> {
                packageSizeStart = 500 * 1024 * 1024L
                packageSizeEnd = Long.MAX_VALUE
            }
        }
        // 刷新结果
        loadMore()
    }

    /**
     * Runs on any dismissal (outside tap, back key, option pick or event) and turns the arrow back
     * down.
     */
    private fun onSizePopDismiss() {
        setRightDrawable(binding?.tvPackageSize, false)
    }

    private fun toggleSizePop(sizePop: PlayOnlineClassifyPop, view: View) {
        // The popup field stays null until a non-empty result has been loaded.
        if (this.mGameSizePop == null) {
            return
        }
        if (sizePop.isShowing) {
            sizePop.dismiss()
        } else {
            // Shows the popup anchored at the filter bar, sized with the current filter frame
            // height (0 if the binding is gone), and flips the arrow up.
            sizePop.showWithHeight(binding?.llFilter, binding?.flFilter?.height ?: 0)
            setRightDrawable(binding?.tvPackageSize, true)
        }
    }

    private fun setRightDrawable(view: TextView?, isTop: Boolean) {
        val context = context
        if (context == null) {
            return
        }

        // Only the arrow direction changes: up while the popup is open, down after it closes.
        val rightDrawable = if (isTop) {
            ContextCompat.getDrawable(context, R.drawable.task_date_top_arrow)
        } else {
            ContextCompat.getDrawable(context, R.drawable.task_date_bottom_arrow)
        }
        // setCompoundDrawables draws the drawable with its own bounds, so the bounds are set here
        // to a fixed 12×6 dp.
        rightDrawable?.setBounds(
            0, 0,
            AutoSizeUtils.dp2px(hostActivity, 12f), AutoSizeUtils.dp2px(hostActivity, 6f)
        )
        view?.setCompoundDrawables(null, null, rightDrawable, null)
    }

    /**
     * 注意！！！ 二级分类的数据源是通过 一级分类获取到的
     * 一级分类选中后需要更新二级分类
     * 并且 如果二级分类的选中条目>二级分类的数量，则默认选中第一个
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        //切换列表的分类
        this.selectPageIndex = position
        //切换列表的图标
        mGameClassifyList?.let { list ->
            list.forEach {
                // Clears every parent's flag before marking the tapped one, so exactly one row is
                // highlighted.
                it.isFlag = false
            }
            list[position].isFlag = true
        }
        /*
        * 刷新二级分类（数据更新）
        * */
        mAdapter?.notifyDataSetChanged()
        // The entity is read from the adapter's data at the tapped position, which
        // onClassifyLoaded filled with the same parent list.
        val entity = mAdapter?.data?.get(position) as BmIndicatorChildEntity?
        filter = entity?.filter
        val subTab = entity?.subTab
        /*
        * 刷新isFlag
        * */
        if (subTab != null && subTab.isNotEmpty()) {
           subTab.forEach {
            it.apply {
                isFlag = false
            }
           }
            // The chip index is kept across parents when it still fits; otherwise it resets to 0.
            // For example, index 3 with a new subTab of size 2 becomes 0.
            if (subTab.size > selectGameOrderIndex) {
                subTab[selectGameOrderIndex].isFlag = true
            }else{
                selectGameOrderIndex = 0
                subTab[selectGameOrderIndex].isFlag = true
            }
            /**
             * 加载二级分类
             */
            addLinearType(subTab)
        }else{
            // With no sub-categories, dataId and mTabName are cleared and the chip row emptied, so
            // the result fragment gets no sub-category.
            dataId=""
            mTabName = ""
            binding?.llSubType?.removeAllViews()
        }
        // 刷新结果
        loadMore()
    }

    /**
     * Moves the highlight to the tapped chip and takes dataId, mTabName and, from the current
     * parent, filter. Only the views are restyled; the entities' isFlag marks are left as they
     * were.
     */
    private fun onChildTabClick(entity : BmIndicatorChildEntity? , textView: TextView, context: Context, v: View) {

        /*
        *  设置选中子分类的索引
        * */
        this.selectGameOrderIndex = v.tag as Int
        dataId = entity?.dataId.toString()
        mTabName = entity?.name
        filter = mGameClassifyList?.get(selectPageIndex)?.filter
        for (i in 0 until (binding?.llSubType?.childCount ?: 0)) {
            // Chips are matched by identity, so styling works even when two chips share a name.
            val view = binding?.llSubType?.getChildAt(i) as TextView
            if (textView === view) {
                view.setTextColor(ContextCompat.getColor(context, R.color.main_color))

                view.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.bm_shape_bg_color_e0f0ff_r10
                )
            }else{
                view.setTextColor(ContextCompat.getColor(context, R.color.color_909090))
                view.background =
                    ContextCompat.getDrawable(context, R.drawable.bm_shape_bg_color_f8f9fb_r10)
            }
        }
        // 刷新结果
        loadMore()
    }


//----------------------------------------------------------------- listener end
}
