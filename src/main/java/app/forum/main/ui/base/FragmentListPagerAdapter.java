/*
 * FragmentStatePagerAdapter over a list that can be swapped whole with setFragments, which
 * notifies the pager. A null list gives zero pages. Each instantiated fragment is also shown in a
 * separate transaction committed with state loss allowed. Errors there or in destroyItem are
 * ignored.
 */
package app.forum.main.ui.base;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 可以刷新的 FragmentAdapter
 */
public class FragmentListPagerAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragments;
    public FragmentManager fragmentManager;

    public FragmentListPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            // Any exception is swallowed.
            super.destroyItem(container, position, object);
        } catch (Exception ignored) {
        }

    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        try {
            fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        } catch (Exception ignored) {
        }

        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions at or past the end yield null rather than throwing. Negative positions are not
        // checked.
        if (fragments == null || position >= fragments.size()) {
            return null;
        }
        return fragments.get(position);
    }

}
