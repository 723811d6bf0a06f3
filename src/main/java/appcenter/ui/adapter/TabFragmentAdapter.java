package appcenter.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import e.p.a.z;

import java.util.List;

/**
 *
 * @Description tab栏fragment的ViewPager适配器
 */
public final class TabFragmentAdapter extends z {
    @s.d.a.d_2
    public final FragmentManager fragmentManager;

    @s.d.a.d_2
    public final List<Fragment> fragments;

    @s.d.a.d_2
    public final List<String> titles;

    /**
     * Titles are read at the same positions as fragments, so titles needs at least as many entries
     * as fragments.
     */
    public TabFragmentAdapter(@s.d.a.d_2 FragmentManager fragmentManager, @s.d.a.d_2 List<? extends Fragment> fragments, @s.d.a.d_2 List<String> titles) {
        // 绑定fragmentManager对象，用来操作从ViewPager中处理各个tab间的fragment（包括替换，增加，移除等）
        super(fragmentManager, 1);
        this.fragmentManager = fragmentManager;
        // The caller's list is stored as is; changing it changes getCount and which fragment each
        // position returns.
        this.fragments = (List<Fragment>) fragments;
        this.titles = titles;
    }

    @s.d.a.d_2
    @Override
    public Fragment a(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    @s.d.a.e_2
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
