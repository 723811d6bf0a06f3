/*
 * Hosts two paged lists, reward income first and reward expenses second, under a tab strip.
 * initView looks up the ViewPager and MagicIndicator, then runs initFragments before
 * initIndicator, so the pager already has its adapter when ViewPagerHelper binds the indicator to
 * it. The order of tabTitles has to match the order of the fragments, because a tab's index is
 * passed straight to setCurrentItem.
 */
package app.forum.earnings.video;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.util.TalkingDataBuilder;
import app.main.base.ui.fragment.BaseFragment;
import app.forum.user.adapter.FragmentPageAdapter;

import com.torvenix.pellanix.forum.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.core.content.ContextCompat;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

/**
 * @describe 打赏收益界面
 */

public class RewardEarningsFragment extends BaseFragment {


    /**
     * Titles kept in the same order as the pager's pages; filled in initIndicator and read both by
     * the navigator adapter and by the tap logger.
     */
    public List<String> tabTitles; //tab标题
    public MagicIndicator magicIndicator;
    public ViewPager viewPager;

    /**
     * 初始化fragment实例
     */
    public static RewardEarningsFragment newInstance() {
        Bundle bundle = new Bundle();
        RewardEarningsFragment fragment = new RewardEarningsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_reward_earnings;
    }

    /**
     * 填充基本视图、组件等
     *
     * @param view 根视图
     */
    @Override
    public void initView(View view) {

        viewPager = view.findViewById(R.id.reward_viewpager);
        magicIndicator = view.findViewById(R.id.mi_reward_indicator);

        initFragments();
        initIndicator();

    }

    /**
     * 初始化 fragments
     */
    private void initFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // The child fragment manager ties the two pages to this fragment's lifecycle rather than
        // to the activity's.
        FragmentPageAdapter fragmentPageAdapter = new FragmentPageAdapter(getChildFragmentManager());

        RewardIncomeFragment incomeFragment = RewardIncomeFragment.newInstance();
        RewardExpensesFragment expensesFragment = RewardExpensesFragment.newInstance();
        fragments.add(incomeFragment);
        fragments.add(expensesFragment);
        fragmentPageAdapter.setFragments(fragments);
        // With two pages, a limit of 1 keeps the hidden page alive, so switching tabs does not
        // tear down the other list.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(fragmentPageAdapter);
    }

    public void initIndicator() {
        tabTitles = new ArrayList<>();
        tabTitles.add("收入明细");
        tabTitles.add("支出明细");
        // CommonNavigator builds one title view per adapter entry, using getCount, getTitleView
        // and getIndicator below.
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Null guard; tabTitles is assigned just above, so this returns 2 here.
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Badge wrapper around the colour-changing title; no badge is set, so it only
                // hosts the inner view.
                BadgePagerTitleView commonPagerTitleView = new BadgePagerTitleView(context);
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabTitles.get(index));
                simplePagerTitleView.setTextSize(13);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getActivity(),R.color.gray_c4c4c4));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getActivity(),R.color.black_323232));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Logs the tap with the tapped tab's title as its parameter, then moves
                        // the pager; index is captured per title view, so 0 shows income and 1
                        // shows expenses.
                        TalkingDataBuilder.onEventWithParam(getActivity(), "打赏收益", tabTitles.get(index));
                        viewPager.setCurrentItem(index);
                    }
                });
                commonPagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setRoundRadius(10);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // MODE_EXACTLY draws the line at this fixed 20dp width whatever the title width
                // is; both width and height go through dip2px to become pixels.
                indicator.setLineWidth(UIUtil.dip2px(context, 20D));
                indicator.setLineHeight(UIUtil.dip2px(context, 3D));
                // The line uses the same grey as the unselected titles.
                indicator.setColors(ContextCompat.getColor(getActivity(),R.color.gray_c4c4c4));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards pager scrolls and page changes to the indicator, so swiping moves the
        // line and recolours the titles just as tapping does.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

}
