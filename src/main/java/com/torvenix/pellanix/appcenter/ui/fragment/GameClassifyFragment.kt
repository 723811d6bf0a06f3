package com.torvenix.pellanix.appcenter.ui.fragment

import android.os.Bundle
import android.view.View
import app.ui.binding.GameClassifyBinding
import app.util.ArouterUtils
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorChildEntity
import com.torvenix.pellanix.basecommons.base.fragment.BaseVmFragment

/**
 * One section of the game classification page: its name and its sub-categories as a grid that
 * folds to two rows. A sub-category opens its game list.
 */
class GameClassifyFragment : BaseVmFragment<GameClassifyBinding>() {

    companion object {
        private const val KEY_CLASSIFY = "classify"

        fun newInstance(entity: BmIndicatorChildEntity?): GameClassifyFragment {
            val fragment = GameClassifyFragment()
            fragment.arguments = Bundle().apply { putParcelable(KEY_CLASSIFY, entity) }
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_game_classify

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val entity = arguments?.getParcelable<BmIndicatorChildEntity>(KEY_CLASSIFY)
        val tabs = entity?.subTab ?: emptyList()
        binding?.title?.text = entity?.name
        binding?.expandView?.setItems(tabs.map { it.name ?: "" }) { position ->
            val tab = tabs[position]
            val bundle = Bundle()
            bundle.putString("title", tab.name)
            bundle.putInt("manage_dataid", tab.dataId)
            bundle.putString("jump_common_list_filter", tab.filter)
            bundle.putString("code", tab.code)
            ArouterUtils.navigateWithBundle(bundle, "/appCenter/BmMoreActivity")
        }
        // the arrow folds and unfolds the grid; it shows only when the grid has more than it folds to
        binding?.image?.visibility = if (binding?.expandView?.canExpand() == true) View.VISIBLE else View.GONE
        binding?.image?.setOnClickListener {
            val expandView = binding?.expandView ?: return@setOnClickListener
            expandView.setExpanded(!expandView.isExpanded)
            it.rotation = if (expandView.isExpanded) 180f else 0f
        }
    }
}
