/*
 * Supplies a list of fragments to a ViewPager, one page per entry, in list order.
 */
package app.braroria.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.braroria.ui.base.BaseFragment;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter2 extends FragmentPagerAdapter {
    public List<BaseFragment> fragments;

    public TabPagerAdapter2(FragmentManager manager, List<BaseFragment> fragments) {
        super(manager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A null list gives zero pages through getCount, and getItem then returns null.
        return fragments == null ? null : fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
