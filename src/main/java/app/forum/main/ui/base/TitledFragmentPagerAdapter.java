/*
 * FragmentStatePagerAdapter whose page titles come from a string array indexed in parallel with
 * the fragment list.
 */
package app.forum.main.ui.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TitledFragmentPagerAdapter extends FragmentStatePagerAdapter {
    public List<Fragment> fragments;
    public String[] titles;

    public TitledFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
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

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as fragments, or a title lookup throws.
        return titles[position];
    }

    /**
     * True only when the list is null; an empty list gives false.
     */
    public boolean isEmpty() {
        return fragments == null;
    }

    public void addFragment(Fragment fragment) {
        if (isEmpty()) {
            fragments = new ArrayList<>();
        }
        // Adds without notifying, so the pager sees the new page only after notifyDataSetChanged.
        fragments.add(fragment);
    }
}
