/*
 * FragmentStatePagerAdapter over a swappable fragment list that hands back the list's own fragment
 * instances. instantiateItem lets the base class add a fragment only when it is not yet added, and
 * then shows it. destroyItem also removes the fragment at that position in its own transaction.
 * Errors while destroying, showing and restoring state are swallowed; restore errors are printed.
 */
package h.d.a.h.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 可以刷新的 FragmentAdapter
 */
public class SafeFragmentListPagerAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragments;
    public FragmentManager fragmentManager;

    public SafeFragmentListPagerAdapter(FragmentManager fragmentManager) {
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
            super.destroyItem(container, position, object);
            // Removes whichever fragment now sits at position in the current list. An out-of-range
            // index throws and is ignored by the catch.
            fragmentManager.beginTransaction().remove(fragments.get(position)).commitAllowingStateLoss();
        } catch (Exception ignored) {
        }

    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        try {
            super.restoreState(state, loader);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Fragment instantiateItem(ViewGroup container, int position) {
        // fragments must be non-null here, since unlike getCount this does not handle a null list.
        Fragment fragment = fragments.get(position);
        if (!fragment.isAdded()) { // 只有尚未添加的 Fragment 才交给父类处理
            // The base class's return value is discarded; the list's own fragment is the one
            // returned.
            super.instantiateItem(container, position);
        }
        try {
            fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        } catch (Exception ignored) {
        }

        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments == null || position >= fragments.size()) {
            return null;
        }
        return fragments.get(position);
    }

}
