package com.torvenix.pellanix.appcenter.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.torvenix.btgame.R;
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorChildEntity;
import app.util.TalkingDataBuilder;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 二级指示器页：参数 "jump_tab_commoninsicator" 中的子栏目各对应一个 AppCommonListFragment，
 * 点击子栏目时切换显示的列表。
 */
public final class AppCommonIndicatorTwoFragment extends Fragment {
    @NotNull
    public static final Factory Factory = new Factory();
    @NotNull
    public static final Factory Companion = Factory;

    @Nullable
    private ArrayList<BmIndicatorChildEntity> titles;
    @NotNull
    private final List<Fragment> listFragment = new ArrayList<>();
    @Nullable
    private Fragment mTempFragment;
    @Nullable
    private FragmentContainerHelper mFragmentContainerHelper;

    public static final class Factory {
        @NotNull
        public final AppCommonIndicatorTwoFragment newInstance(@Nullable Bundle bundle) {
            AppCommonIndicatorTwoFragment fragment = new AppCommonIndicatorTwoFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            this.titles = getArguments().getParcelableArrayList("jump_tab_commoninsicator");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        return inflater.inflate(R.layout.fragment_common_indicator_two, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        initMagicIndicator(view);
        if (!listFragment.isEmpty()) {
            switchFragment(listFragment.get(0));
        }
    }

    private void initMagicIndicator(View view) {
        listFragment.clear();
        Bundle arguments = getArguments();
        String tabName = arguments != null ? arguments.getString("tab_name") : null;
        if (titles != null) {
            for (BmIndicatorChildEntity entity : titles) {
                Bundle bundle = new Bundle();
                bundle.putString("tdCodeName", arguments != null ? arguments.getString("tdCodeName") : null);
                bundle.putString("tab_name", tabName + '_' + (entity != null ? entity.getName() : null));
                bundle.putString("code", arguments != null ? arguments.getString("code") : null);
                if (entity != null) {
                    bundle.putInt("manage_dataid", entity.getDataId());
                }
                bundle.putString("jump_common_list_filter", entity != null ? entity.getFilter() : null);
                if (arguments != null) {
                    bundle.putBoolean("jump_ismode_page", arguments.getBoolean("jump_ismode_page"));
                }
                listFragment.add(AppCommonListFragment.Factory.newInstance(bundle));
            }
        }
        MagicIndicator magicIndicator = view.findViewById(R.id.magic_indicator);
        if (titles != null) {
            magicIndicator.setVisibility(View.VISIBLE);
        }
        CommonNavigator navigator = new CommonNavigator(getActivity());
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles != null ? titles.size() : 0;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                BmIndicatorChildEntity entity = titles != null ? titles.get(index) : null;
                String name = entity != null ? entity.getName() : null;
                titleView.setText(name);
                titleView.setTextSize(14.0F);
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.color_909090));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.main_color));
                titleView.setOnClickListener(v -> {
                    switchFragment(listFragment.get(index));
                    if (mFragmentContainerHelper != null) {
                        mFragmentContainerHelper.handlePageSelected(index);
                    }
                    TalkingDataBuilder.onEventWithParam(context, "新版Tab栏目点击", tabName + '-' + name);
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setRoundRadius(10.0F);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(0.0F);
                indicator.setColors(ContextCompat.getColor(context, R.color.color_dfdfdf));
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        mFragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
    }

    private void switchFragment(Fragment fragment) {
        if (fragment == mTempFragment) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (mTempFragment != null) {
            transaction.hide(mTempFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.framelayout, fragment);
        }
        transaction.commit();
        mTempFragment = fragment;
    }
}
