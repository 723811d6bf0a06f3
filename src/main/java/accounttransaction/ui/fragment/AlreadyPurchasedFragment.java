package accounttransaction.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.accounttransaction.R;

import accounttransaction.databinding.FragmentAlreadyPurchasedBinding;

import app.base.fragment.LazyBindingFragment;
import app.download.adapter.FragmentListPagerAdapter;
import app.util.TalkingDataBuilder;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AlreadyPurchasedFragment extends LazyBindingFragment<FragmentAlreadyPurchasedBinding> {
    @Nullable
    public String[] strTitles;

    private final void initMagicIndicator() {
        CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                String[] strTitles = AlreadyPurchasedFragment.this.getStrTitles();
                return strTitles != null ? strTitles.length : 0;
            }

            @Override
            @NotNull
            public IPagerIndicator getIndicator(@Nullable Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setRoundRadius(UIUtil.dip2px(context, 15.0d));
                indicator.setFillColor(ContextCompat.getColor(AlreadyPurchasedFragment.this.requireContext(), R.color.color_EAF5FF));
                return indicator;
            }

            @Override
            @NotNull
            public IPagerTitleView getTitleView(@Nullable Context context, final int index) {
                BadgePagerTitleView commonPagerTitleView = new BadgePagerTitleView(context);
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setTextSize(14.0f);
                String[] strTitles = AlreadyPurchasedFragment.this.getStrTitles();
                String title;
                if (strTitles == null || (title = strTitles[index]) == null) {
                    title = "";
                }
                titleView.setText(title);
                titleView.setNormalColor(ContextCompat.getColor(AlreadyPurchasedFragment.this.requireContext(), R.color.color_909090));
                titleView.setSelectedColor(ContextCompat.getColor(AlreadyPurchasedFragment.this.requireContext(), R.color.main_color));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Context requireContext = AlreadyPurchasedFragment.this.requireContext();
                        String tabTitle;
                        String[] strTitles = AlreadyPurchasedFragment.this.getStrTitles();
                        if (strTitles == null || (tabTitle = strTitles[index]) == null) {
                            tabTitle = "";
                        }
                        TalkingDataBuilder.companion.onEventWithParam(requireContext, "交易记录", tabTitle);
                        FragmentAlreadyPurchasedBinding binding = AlreadyPurchasedFragment.this.getBinding();
                        ViewPager viewPager;
                        if (binding != null) {
                            viewPager = binding.viewPager;
                        } else {
                            viewPager = null;
                        }
                        if (viewPager != null) {
                            viewPager.setCurrentItem(index);
                        }
                    }
                });
                commonPagerTitleView.setInnerPagerTitleView(titleView);
                return commonPagerTitleView;
            }
        };
        CommonNavigator commonNavigator = new CommonNavigator(requireContext());
        commonNavigator.setAdapter(navigatorAdapter);
        FragmentAlreadyPurchasedBinding binding = getBinding();

        MagicIndicator magicIndicator;
        if (binding != null) {
            magicIndicator = binding.magicIndicator;
        } else {
            magicIndicator = null;
        }
        if (magicIndicator != null) {
            magicIndicator.setNavigator(commonNavigator);
        }
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // show dividers between the title views
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(requireContext(), 15.0d));
        FragmentAlreadyPurchasedBinding binding2 = getBinding();
        MagicIndicator magicIndicator2 = binding2 != null ? binding2.magicIndicator : null;

        ViewPager viewPager;
        FragmentAlreadyPurchasedBinding binding3 = getBinding();
        if (binding3 != null) {
            viewPager = binding3.viewPager;
        } else {
            viewPager = null;
        }
        ViewPagerHelper.bind(magicIndicator2, viewPager);
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return Integer.valueOf(R.layout.fragment_already_purchased);
    }

    @Nullable
    public final String[] getStrTitles() {
        return this.strTitles;
    }

    @Override
    public void onLazyInit() {
        this.strTitles = getResources().getStringArray(R.array.purchase_fragment_titles);
        List<Fragment> arrayList = new ArrayList<>();
        FragmentListPagerAdapter fragmentListPagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager());
        arrayList.add(PurchasedTrumpetFragment.Companion.newInstance(0));
        arrayList.add(PurchasedTrumpetFragment.Companion.newInstance(1));
        initMagicIndicator();
        fragmentListPagerAdapter.setFragments(arrayList);
        ViewPager viewPager = null;
        FragmentAlreadyPurchasedBinding binding = getBinding();
        if (binding != null) {
            viewPager = binding.viewPager;
        }
        if (viewPager != null) {
            viewPager.setOffscreenPageLimit(2);
            viewPager.setAdapter(fragmentListPagerAdapter);
        }
    }

    public final void setStrTitles(@Nullable String[] strTitles) {
        this.strTitles = strTitles;
    }
}
