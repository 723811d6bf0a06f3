/*
 * Pager adapter backed by its own list of fragments, one per page. setFragments refills the list,
 * and getItem and getCount read it.
 */
package com.torvenix.downframework.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** The pages of a tabbed screen, one fragment a tab; setFragments replaces them all. */
public class SectionsPagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();

    public SectionsPagerAdapter(@NonNull FragmentManager fm) {
        // With this behavior only the visible page reaches the resumed state. The other pages stop
        // at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments.clear();
        if (fragments != null) {
            // A null list leaves the adapter empty, with zero pages.
            this.fragments.addAll(fragments);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // position must be below getCount, or get throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE for every item makes notifyDataSetChanged rebuild all pages, so
        // a replaced list never shows stale fragments.
        return POSITION_NONE;
    }
}
