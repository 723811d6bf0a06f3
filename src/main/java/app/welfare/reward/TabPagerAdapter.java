package app.welfare.reward;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.common.constant.CommonConstants;

import e.p.a.v_2;

import java.util.List;

import s.d.a.e_2;

public final class TabPagerAdapter extends v_2 {
    @e_2
    public List<? extends Fragment> fragments;

    public TabPagerAdapter(@s.d.a.d_2 FragmentManager fragmentManager) {
        super(fragmentManager, CommonConstants.companion.getPagerBehavior());
    }

    /**
     * Replaces the whole list and notifies, so the pager reads the new count.
     */
    public final void setFragments(@s.d.a.d_2 List<Fragment> list) {
        this.fragments = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // No list set yet means an empty pager.
        List<? extends Fragment> list = this.fragments;
        return list == null || list == null ? 0 : list.size();
    }

    @Override
    @s.d.a.d_2
    public Fragment a(int position) {
        // A missing list or a null entry gives a new blank Fragment, so this never returns null.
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
