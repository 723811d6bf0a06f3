package com.torvenix.pellanix.usercenter.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.download.okhttp.SystemUserCache
import app.download.okhttp.UserInfoCache
import app.usercenter.vm.MineHeadVM
import app.usercenter.vm.MineVM
import app.util.ImageLoaderUtils
import app.util.PageJumpRouter
import com.torvenix.pellanix.R
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.eventbus.LoginStatusEvent
import com.torvenix.pellanix.usercenter.bean.ContentBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 主页“我的”标签：头部（头像、昵称、用户名复制、会员中心、平台币、成就、卡包、绑定手机、实名认证、消息、设置，
 * 点击交给 MineHeadVM）与服务端下发的菜单（MineVM，各项按其链接经 PageJumpRouter 打开）。
 */
class MineFragment : Fragment() {

    private var headVM: MineHeadVM? = null
    private var mineVM: MineVM? = null
    private val menuAdapter = MenuAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_mine_frame, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val provider = ViewModelProvider(this)
        val head = provider.get(MineHeadVM::class.java)
        val mine = provider.get(MineVM::class.java)
        headVM = head
        mineVM = mine
        head.setContext(viewLifecycleOwner)
        head.initView()

        view.findViewById<View>(R.id.iv_avatar).setOnClickListener(head::clickHeadIcon)
        view.findViewById<View>(R.id.tv_nickname).setOnClickListener(head::clickHeadIcon)
        view.findViewById<View>(R.id.tv_copy).setOnClickListener(head::copyUserName)
        view.findViewById<View>(R.id.tv_setting).setOnClickListener(head::clickSetting)
        view.findViewById<View>(R.id.tv_message).setOnClickListener(head::clickMessage)
        view.findViewById<View>(R.id.tv_vip_center).setOnClickListener(head::clickVipCenter)
        view.findViewById<View>(R.id.ll_bmb).setOnClickListener(head::clickBmb)
        view.findViewById<View>(R.id.ll_points).setOnClickListener(head::clickLeadingTheWay)
        view.findViewById<View>(R.id.ll_card_pack).setOnClickListener(head::clickCardPack)
        view.findViewById<View>(R.id.tv_bind_phone).setOnClickListener(head::clickBindPhone)
        view.findViewById<View>(R.id.tv_real_name).setOnClickListener(head::clickRealName)

        val menu = view.findViewById<RecyclerView>(R.id.rv_menu)
        menu.layoutManager = LinearLayoutManager(view.context)
        menu.adapter = menuAdapter

        mine.userInfoLiveData.observe(viewLifecycleOwner) { showUser(it) }
        mine.userPeasLiveData.observe(viewLifecycleOwner) { peas ->
            view.findViewById<TextView>(R.id.tv_bmb_amount).text = peas?.bmbAmountStr ?: "0"
            view.findViewById<TextView>(R.id.tv_points).text = (peas?.points ?: 0).toString()
        }
        mine.menuLiveData.observe(viewLifecycleOwner) { menuAdapter.setGroups(it) }
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusEvent(event: LoginStatusEvent) {
        refresh()
    }

    /** 切到本标签、回到本页或登录状态变化时刷新 */
    fun refresh() {
        val context = context ?: return
        if (view == null) return
        showUser(null)
        mineVM?.getUserInfo(context)
        mineVM?.getUserPeas(context)
        mineVM?.requestMenu(context)
    }

    /** 登录用户（info：服务端刚返回的详情，没有时读缓存） */
    private fun showUser(info: BmNewUserInfo?) {
        val root = view ?: return
        val user: SystemUserCache? = UserInfoCache.getUserInfo()
        val signedIn = user?.loginStatus == true
        val name = info?.username ?: user?.userName
        val nickname = root.findViewById<TextView>(R.id.tv_nickname)
        nickname.text = if (signedIn) (info?.nickname ?: user?.nikeName ?: name) else "登录/注册"
        root.findViewById<View>(R.id.ll_username).visibility = if (signedIn) View.VISIBLE else View.GONE
        root.findViewById<TextView>(R.id.tv_username).text = "用户名：" + (name ?: "")
        root.findViewById<View>(R.id.tv_bind_phone).visibility =
            if (signedIn && (info?.phone ?: user?.tel).isNullOrEmpty()) View.VISIBLE else View.GONE
        if (signedIn) {
            ImageLoaderUtils.loadUrlCircle(context, info?.avatar ?: user?.headUrl, root.findViewById<ImageView>(R.id.iv_avatar))
        } else {
            root.findViewById<TextView>(R.id.tv_bmb_amount).text = "0"
            root.findViewById<TextView>(R.id.tv_points).text = "0"
        }
    }

    /** 菜单：分组标题与各项，点击项按其链接打开 */
    private class MenuAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val rows = ArrayList<Any>()

        fun setGroups(groups: List<ContentBean>?) {
            rows.clear()
            groups?.forEach { group ->
                if (!group.name.isNullOrEmpty()) rows.add(group.name)
                group.list?.let { rows.addAll(it) }
            }
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = rows.size

        override fun getItemViewType(position: Int): Int = if (rows[position] is String) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val text = TextView(parent.context)
            val density = parent.resources.displayMetrics.density
            text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            text.setPadding((16 * density).toInt(), (12 * density).toInt(), (16 * density).toInt(), (12 * density).toInt())
            text.textSize = if (viewType == 0) 15f else 14f
            if (viewType == 0) text.setTypeface(text.typeface, Typeface.BOLD)
            text.setTextColor(0xFF323232.toInt())
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val text = holder.itemView as TextView
            val row = rows[position]
            if (row is String) {
                text.text = row
                text.setOnClickListener(null)
            } else if (row is com.torvenix.pellanix.usercenter.bean.mine.MyMenuItem) {
                text.text = row.name
                text.setOnClickListener { PageJumpRouter.jumpByUrl(it.context, row.jumpUrl, null) }
            }
        }
    }
}
