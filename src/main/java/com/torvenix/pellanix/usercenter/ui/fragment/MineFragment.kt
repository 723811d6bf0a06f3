/*
 * Builds the mine tab: a header view of account details added above a grid of server-defined menu
 * sections. onViewCreated inflates the header, takes both view models from the fragment's
 * ViewModelProvider, wires header clicks to MineHeadVM and connects MineVM's LiveData to the
 * header and the adapter. onDestroyView drops the view references and the EventBus registration
 * made there. refresh starts all seven MineVM requests and runs on resume, on pull and on each of
 * the three login events. Red-point and unread-number results are merged into
 * CommonConstants.sdkConfig, which item clicks check before clearing a point.
 */
package com.torvenix.pellanix.usercenter.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.common.constant.CommonConstants
import app.download.okhttp.SettingsPrefs
import app.download.okhttp.SystemUserCache
import app.download.okhttp.UserInfoCache
import app.usercenter.adapter.MyMenuSectionAdapter
import app.usercenter.binding.FragmentMineBinding
import app.usercenter.vm.MineHeadVM
import app.usercenter.vm.MineVM
import app.util.ImageLoaderUtils
import app.util.PageJumpRouter
import app.util.RedPointStore
import com.torvenix.pellanix.R
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.eventbus.LoginStatusEvent
import com.torvenix.pellanix.forum.bean.LoginComplete
import com.torvenix.pellanix.usercenter.bean.ContentBean
import com.torvenix.pellanix.usercenter.bean.mine.MyMenuSection
import com.torvenix.pellanix.usercenter.event.LoginOrRegisterFailEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 主页“我的”标签：头部（头像、昵称、用户名复制、会员中心、平台币、成就、卡包、绑定手机、实名认证、消息、设置，
 * 点击交给 MineHeadVM）与服务端下发的菜单（MineVM；MyMenuSectionAdapter 按组列出，首组上方是广告 banner，
 * 各项带红点或未读数，点击按其链接经 PageJumpRouter 打开）。下拉刷新。
 */
class MineFragment : Fragment() {

    private var headVM: MineHeadVM? = null
    private var mineVM: MineVM? = null
    /**
     * binding, head and menuAdapter exist only until onDestroyView, which clears them; the view
     * models come from the fragment's own scope and outlive a recreated view.
     */
    private var binding: FragmentMineBinding? = null
    private var head: View? = null
    private var menuAdapter: MyMenuSectionAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentMineBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // Four columns. The header is inflated against the RecyclerView without being attached, so
        // its layout params suit the list before the adapter adds it.
        binding.recyclerView.layoutManager = GridLayoutManager(view.context, 4)
        val head = layoutInflater.inflate(R.layout.fragment_mine_frame, binding.recyclerView, false)
        this.head = head
        val provider = ViewModelProvider(this)
        val headModel = provider.get(MineHeadVM::class.java)
        val mine = provider.get(MineVM::class.java)
        headVM = headModel
        mineVM = mine
        binding.setViewModel(mine)
        headModel.setContext(viewLifecycleOwner)
        headModel.initView()

        // The settings and message entries are in the fragment's own layout and are found through
        // view; the rest are in the header view.
        view.findViewById<View>(R.id.tv_setting).setOnClickListener(headModel::clickSetting)
        view.findViewById<View>(R.id.tv_message).setOnClickListener(headModel::clickMessage)
        head.findViewById<View>(R.id.iv_avatar).setOnClickListener(headModel::clickHeadIcon)
        head.findViewById<View>(R.id.tv_nickname).setOnClickListener(headModel::clickHeadIcon)
        head.findViewById<View>(R.id.tv_copy).setOnClickListener(headModel::copyUserName)
        head.findViewById<View>(R.id.tv_vip_center).setOnClickListener(headModel::clickVipCenter)
        head.findViewById<View>(R.id.ll_bmb).setOnClickListener(headModel::clickBmb)
        head.findViewById<View>(R.id.ll_points).setOnClickListener(headModel::clickLeadingTheWay)
        head.findViewById<View>(R.id.ll_card_pack).setOnClickListener(headModel::clickCardPack)
        head.findViewById<View>(R.id.tv_bind_phone).setOnClickListener(headModel::clickBindPhone)
        head.findViewById<View>(R.id.tv_real_name).setOnClickListener(headModel::clickRealName)

        val adapter = MyMenuSectionAdapter(context, R.layout.item_my_menu, R.layout.item_my_menu_section_head, null)
        menuAdapter = adapter
        adapter.addHeaderView(head)
        adapter.setOnItemClickListener { _, itemView, position ->
            val item = adapter.getItem(position).myMenuItem ?: return@setOnItemClickListener
            // 打开带红点的功能即取消其红点
            if (CommonConstants.sdkConfig?.isUnread(item.code) == true) {
                headModel.redPointCancel(itemView.context, item.code)
            }
            PageJumpRouter.jumpByUrl(itemView.context, item.jumpUrl, null)
        }
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener {
            refresh()
            // The indicator stops right after the requests start, not when their results arrive.
            it.finishRefresh()
        }

        // The observers use viewLifecycleOwner so they end with the view; a null peas or
        // achievement result shows 0.
        mine.userInfoLiveData.observe(viewLifecycleOwner) { showUser(it) }
        mine.userPeasLiveData.observe(viewLifecycleOwner) { peas ->
            head.findViewById<TextView>(R.id.tv_bmb_amount).text = peas?.bmbAmountStr ?: "0"
        }
        mine.achievementLiveData.observe(viewLifecycleOwner) { achievement ->
            head.findViewById<TextView>(R.id.tv_points).text = (achievement?.amount ?: 0).toString()
        }
        mine.menuLiveData.observe(viewLifecycleOwner) { adapter.setList(sections(it)) }
        mine.adManageListLiveData.observe(viewLifecycleOwner) { adapter.setBannerList(it) }
        // Both observers rebuild from the current value of both LiveData, so the badges come out
        // the same in whatever order the two results arrive.
        mine.redPointLiveData.observe(viewLifecycleOwner) { showRedPoints() }
        mine.redNumberLiveData.observe(viewLifecycleOwner) { showRedPoints() }
        // Registered here and unregistered in onDestroyView, so each view registers once; EventBus
        // rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        binding = null
        head = null
        menuAdapter = null
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusEvent(event: LoginStatusEvent) {
        refresh()
    }

    /** 一键登录、微信等各种登录完成时发出 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginComplete(event: LoginComplete) {
        refresh()
    }

    /** 启动时自动登录或一键注册最终失败、已清掉用户时发出 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginOrRegisterFail(event: LoginOrRegisterFailEvent) {
        refresh()
    }

    /** 切到本标签、回到本页、下拉或登录状态变化时刷新 */
    fun refresh() {
        val context = context ?: return
        // Without a view the header can't be drawn, so nothing is requested. showUser(null) first
        // draws the header from the cached user, and userInfoLiveData's result redraws it later.
        if (view == null) return
        showUser(null)
        mineVM?.getUserInfo(context)
        mineVM?.getUserPeas(context)
        mineVM?.getMyAchievement(context)
        mineVM?.requestMenu(context)
        mineVM?.getAdManageList(context)
        mineVM?.getRedPointList(context)
        mineVM?.getRedNumberList(context)
    }

    /** 菜单各组：组头（标题）与其各项 */
    private fun sections(groups: List<ContentBean>?): MutableList<MyMenuSection> {
        // For example, group A with two items and group B with a null list give A's head row, its
        // two item rows, then B's head row.
        val rows = ArrayList<MyMenuSection>()
        groups?.forEach { group ->
            rows.add(MyMenuSection(true, group.name, false))
            group.list?.forEach { rows.add(MyMenuSection(it)) }
        }
        return rows
    }

    /** 服务端给的红点与未读数（按消息设置的数字提醒开关）记为各功能的红点配置，菜单按它重绘 */
    private fun showRedPoints() {
        val mine = mineVM ?: return
        val unread = HashMap<String, MutableSet<String>>()
        mine.redPointLiveData.value?.forEach { point ->
            point.code?.let { unread[it] = HashSet(point.childCodes ?: emptyList()) }
        }
        val numbers = HashMap<String, Int>()
        // 消息设置里关了数字提醒时，有未读数的功能只显示红点
        val showNumbers = SettingsPrefs.isMessageDisplay(context ?: return)
        // Example: a count of 3 for code x with number display on gives numbers[x] = 3, and every
        // count is recorded, 0 included. With display off, it gives unread[x], keeping any child
        // codes the point list already gave x, while a count of 0 adds nothing.
        mine.redNumberLiveData.value?.forEach { number ->
            val code = number.code ?: return@forEach
            if (showNumbers) numbers[code] = number.number
            else if (number.number > 0) unread.getOrPut(code) { HashSet() }
        }
        // Each call replaces the whole global store, then the adapter is told to reset its
        // red-point state.
        CommonConstants.sdkConfig = RedPointStore(unread, numbers)
        menuAdapter?.resetRedPointShown()
    }

    /** 登录用户（info：服务端刚返回的详情，没有时读缓存） */
    private fun showUser(info: BmNewUserInfo?) {
        val root = head ?: return
        val user: SystemUserCache? = UserInfoCache.getUserInfo()
        // The signed-in state comes only from the cache. Fields in info win over cached ones, and
        // the nickname falls back to the cached nickname, then to the username.
        val signedIn = user?.loginStatus == true
        val name = info?.username ?: user?.userName
        val nickname = root.findViewById<TextView>(R.id.tv_nickname)
        nickname.text = if (signedIn) (info?.nickname ?: user?.nikeName ?: name) else "登录/注册"
        root.findViewById<View>(R.id.ll_username).visibility = if (signedIn) View.VISIBLE else View.GONE
        root.findViewById<TextView>(R.id.tv_username).text = "用户名：" + (name ?: "")
        root.findViewById<View>(R.id.tv_bind_phone).visibility =
            if (signedIn && (info?.phone ?: user?.tel).isNullOrEmpty()) View.VISIBLE else View.GONE
        // The avatar is loaded only when signed in; when signed out, both amounts are reset to 0.
        if (signedIn) {
            ImageLoaderUtils.loadUrlCircle(context, info?.avatar ?: user?.headUrl, root.findViewById<ImageView>(R.id.iv_avatar))
        } else {
            root.findViewById<TextView>(R.id.tv_bmb_amount).text = "0"
            root.findViewById<TextView>(R.id.tv_points).text = "0"
        }
    }
}
