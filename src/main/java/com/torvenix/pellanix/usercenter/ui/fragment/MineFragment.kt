package com.torvenix.pellanix.usercenter.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.torvenix.pellanix.R

/**
 * 主页“我的”标签。这里只有页面框架（标题），用户中心的内容由用户中心部分提供。
 */
class MineFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_mine_frame, container, false)
    }

    /** 切到本标签时刷新；框架本身没有需要重新加载的数据 */
    fun refresh() {
        view?.requestLayout()
    }
}
