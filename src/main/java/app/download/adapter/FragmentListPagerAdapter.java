/*
 * Pages a caller-supplied fragment list through FragmentStatePagerAdapter, and setFragments swaps
 * the list and refreshes the pager. instantiateItem returns the list's own fragment and attaches
 * it in a separate transaction, calling the parent only when that fragment is not yet added.
 * destroyItem removes the list fragment through the same manager after the parent's destroy.
 * getCount and getItem fall back to zero pages or a new empty Fragment when the list is absent or
 * too short, and several overrides catch and drop exceptions.
 */
package app.download.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;


import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 适配器
 */
public final class FragmentListPagerAdapter extends FragmentStatePagerAdapter {
    /** viewpager中的fragment的list集合 */
    @Nullable public List<Fragment> fragments;
    /**
     * fragment的manager管理
     */
    @Nullable public FragmentManager fragmentManager;

    public FragmentListPagerAdapter(@NotNull FragmentManager fm) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the current page resumed; the manager
        // is kept for the transactions below.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fm;
    }

    public final void setFragments(@NotNull List<Fragment> fragments) {
        // The list is kept by reference, and notifyDataSetChanged makes the pager query getCount
        // again.
        this.fragments = fragments;
        this.notifyDataSetChanged();
    }

    @Override
    public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object item) {

        // The parent drops the passed item from its cache, then the fragment at position in the
        // list is removed. Any exception, such as an out-of-range position, is
        // swallowed.
        try {
            super.destroyItem(container, position, item);
            if (this.fragments != null) {
                Fragment fragment = this.fragments.get(position);
                if (fragment != null) {
                    if (this.fragmentManager != null) {
                        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
                        if (transaction != null) {
                            FragmentTransaction remove = transaction.remove(fragment);
                            if (remove != null) {
                                remove.commitAllowingStateLoss();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

    }

    @Override
    public int getCount() {
        // No list means zero pages.
        return this.fragments != null && this.fragments != null ? this.fragments.size() : 0;
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        try {
            // Errors thrown by the parent while restoring saved page state are printed and
            // ignored.
            super.restoreState(state, loader);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setPrimaryItem(@NotNull ViewGroup container, int position, @NotNull Object item) {
        try {
            // The parent is told about the primary item only when the fragment has a manager. item
            // is cast to Fragment, so a non-Fragment item ends in the generic catch.
            if (((Fragment)item).getFragmentManager() != null) {
                super.setPrimaryItem(container, position, item);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    @NotNull
    public Fragment instantiateItem(@NotNull ViewGroup container, int position) {

        Fragment fragment = this.fragments != null ? this.fragments.get(position) : null;

        // fragment尚未添加时交由父类实例化
        boolean exist = null != fragment && fragment.isAdded();
        if (!exist) {

            // The parent's return value is discarded; the list's fragment is returned below
            // instead.
            super.instantiateItem(container, position);
        }

        if (null != fragment) {
            try {
                if (this.fragmentManager != null) {

                    // Attach runs for any list fragment, added or not, and commits while allowing
                    // state loss.
                    FragmentTransaction transaction = this.fragmentManager.beginTransaction();
                    if (transaction != null) {
                        FragmentTransaction attach = transaction.attach(fragment);
                        if (attach != null) {
                            attach.commitAllowingStateLoss();
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        if (fragment == null) {
            // With no list, a new empty Fragment is returned that no transaction has added.
            Fragment f = new Fragment();
            return f;
        } else {

            return fragment;
        }
    }

    public FragmentListPagerAdapter(@NotNull FragmentManager fm, int behavior) {
        super(fm, behavior);
        this.fragmentManager = fm;
    }

    @Override
    @NotNull
    public Fragment getItem(int position) {
        Fragment f = null;
        // A position at or past the list size, or a null slot, gets a new empty Fragment; for
        // example, position 3 with a 3-item list.
        if (position < (this.fragments != null ? this.fragments.size() : 0)) {
            f = this.fragments != null ? this.fragments.get(position) : null;
            if (f == null) {
                f = new Fragment();
            }
        } else {
            f = new Fragment();
        }

        return f;
    }


}
