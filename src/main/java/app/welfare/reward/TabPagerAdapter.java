/*
 * Serves a caller-supplied list of fragments to a ViewPager. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the current page's fragment is resumed.
 */
package app.welfare.reward;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TabPagerAdapter extends FragmentPagerAdapter {
    @Nullable
    public List<? extends Fragment> fragments;

    public TabPagerAdapter(@NotNull FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * Keeps the given list by reference and notifies the pager. Later changes to that list need
     * another notify to take effect.
     */
    public final void setFragments(@NotNull List<Fragment> list) {
        this.fragments = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        List<? extends Fragment> list = this.fragments;
        return list == null || list == null ? 0 : list.size();
    }

    @Override
    @NotNull
    public Fragment getItem(int position) {
        // A null list or a null entry yields a new blank Fragment instead of failing, so this
        // never returns null.
        List<? extends Fragment> list = this.fragments;
        if (list != null) {
            Fragment fragment = list.get(position);
            if (fragment != null) {
                return fragment;
            }
        }
        return new Fragment();
    }
}
