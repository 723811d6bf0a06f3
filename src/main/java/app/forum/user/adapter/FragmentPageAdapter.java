/*
 * Pages through a list of fragments that is supplied after construction. Each page's fragment is
 * shown through the manager, and it is removed from the manager when the pager destroys that page.
 * The count is zero until setFragments is called, and the same fragment objects are reused instead
 * of being created per page.
 */
package app.forum.user.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentPageAdapter extends FragmentStatePagerAdapter {
    public FragmentManager fragmentManager;
    public List<Fragment> fragments;

    public FragmentPageAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        // Notifying makes the pager ask again for the count and pages after the list is replaced.
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        try {
            // Any exception here is swallowed, including one from a position outside the list.
            fragmentManager.beginTransaction().remove(fragments.get(position)).commitAllowingStateLoss();
        } catch (Exception e) {

        }
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment instantiateItem(ViewGroup container, int position) {
        Fragment fragment = fragments.get(position);
        // The base class attaches only a fragment that is not yet added; one already added is just
        // shown again.
        if (!fragment.isAdded()) { // 如果fragment还没有added
            super.instantiateItem(container, position);
        }
        try {
            fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        } catch (Exception e) {

        }
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null for a position past the end or when no list has been set.
        if (fragments != null && position < fragments.size()) {
            return fragments.get(position);
        }
        return null;
    }
}
