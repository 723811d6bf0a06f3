/*
 * Feeds a ViewPager a fixed list of fragments and their tab titles, both indexed by page position.
 * The page count comes from the fragment list alone.
 */
package app.forum.user.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ForumPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;

    public List<String> titles;

    public FragmentManager mFragmentManager;

    public ForumPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments, List<String> titles) {
        super(fragmentManager);
        mFragmentManager = fragmentManager;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // titles must have at least as many entries as fragments, or the title lookup for a later
        // page throws IndexOutOfBoundsException.
        return titles.get(position);
    }


}
