/*
 * Feeds a ViewPager from a fixed list of pre-built fragments and their tab titles, indexing both
 * lists by page position.
 */
package appcenter.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentStatePagerAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 *
 * @Description tab栏fragment的ViewPager适配器
 */
public final class TabFragmentAdapter extends FragmentStatePagerAdapter {
    @NotNull
    public final FragmentManager fragmentManager;

    @NotNull
    public final List<Fragment> fragments;

    @NotNull
    public final List<String> titles;

    /**
     * Fragments and titles must be parallel lists, because getPageTitle indexes titles by the same
     * position, so a shorter titles list throws IndexOutOfBoundsException for the extra pages.
     */
    public TabFragmentAdapter(@NotNull FragmentManager fragmentManager, @NotNull List<? extends Fragment> fragments, @NotNull List<String> titles) {
        // 绑定fragmentManager对象，用来操作从ViewPager中处理各个tab间的fragment（包括替换，增加，移除等）
        super(fragmentManager, 1);
        this.fragmentManager = fragmentManager;
        this.fragments = (List<Fragment>) fragments;
        this.titles = titles;
    }

    @NotNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the fragment list only, not the titles.
        return fragments.size();
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
