package app.download.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import e.p.a.b0;
import e.p.a.z;

import app.common.constant.CommonConstants;

import java.util.List;

import o.e3.x.l0;

import s.d.a.d_2;
import s.d.a.e_2;

/**
 * 适配器
 */
public final class FragmentListPagerAdapter extends z {
    /** viewpager中的fragment的list集合 */
    @e_2 public List<Fragment> fragments;
    /**
     * fragment的manager管理
     */
    @e_2 public FragmentManager fragmentManager;

    public FragmentListPagerAdapter(@d_2 FragmentManager fm) {
        super(fm, CommonConstants.companion.getConcurrency());
        l0.e(fm, "fm");
        this.fragmentManager = fm;
    }

    public final void setFragments(@d_2 List<Fragment> fragments) {
        l0.e(fragments, "list");
        // The caller's list reference is kept as is, so later changes to that list affect paging.
        this.fragments = fragments;
        this.notifyDataSetChanged();
    }

    @Override
    public void destroyItem(@d_2 ViewGroup container, int position, @d_2 Object item) {
        l0.e(container, "container");
        l0.e(item, "object");

        // The fragment at position in the list is removed, not the passed item, and
        // super.destroyItem is not called. Any exception, such as an out-of-range position, is
        // swallowed.
        try {
            if (this.fragments != null) {
                Fragment fragment = (Fragment)this.fragments.get(position);
                if (fragment != null) {
                    if (this.fragmentManager != null) {
                        b0 transaction = this.fragmentManager.b();
                        if (transaction != null) {
                            b0 remove = transaction.c(fragment);
                            if (remove != null) {
                                remove.f();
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
        // A null list means zero pages.
        return this.fragments != null && this.fragments != null ? this.fragments.size() : 0;
    }

    @Override
    public void restoreState(@e_2 Parcelable state, @e_2 ClassLoader loader) {
        try {
            // If restoring fails, the failure is logged and the pager continues without the saved
            // state.
            super.restoreState(state, loader);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setPrimaryItem(@d_2 ViewGroup container, int position, @d_2 Object item) {
        l0.e(container, "container");
        l0.e(item, "object");
        try {
            // Fragments without a FragmentManager are skipped. A non-Fragment item throws
            // ClassCastException, which the generic catch absorbs.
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
    @d_2
    public Fragment instantiateItem(@d_2 ViewGroup container, int position) {
        l0.e(container, "container");

        // This is outside any try, so a position beyond the list size throws here.
        Fragment fragment = this.fragments != null ? (Fragment) this.fragments.get(position) : null;

        // fragment尚未添加时交由父类实例化
        boolean exist = null != fragment && fragment.isAdded();
        if (!exist) {

            // The parent's return value is discarded. The list's fragment is what gets returned.
            super.instantiateItem(container, position);
        }

        if (null != fragment) {
            try {
                // A separate transaction is committed for the list's fragment whether or not the
                // parent just handled it. Failures are swallowed.
                if (this.fragmentManager != null) {

                    b0 transaction = this.fragmentManager.b();
                    if (transaction != null) {
                        b0 attach = transaction.f(fragment);
                        if (attach != null) {
                            attach.f();
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        if (fragment == null) {
            // A null list or entry returns a fresh, empty Fragment that the list does not track.
            Fragment f = new Fragment();
            return f;
        } else {

            return fragment;
        }
    }

    public FragmentListPagerAdapter(@d_2 FragmentManager fm, int behavior) {
        super(fm, behavior);
        l0.e(fm, "fm");
        this.fragmentManager = fm;
    }

    @Override
    @d_2
    public Fragment a(int position) {
        Fragment f = null;
        // An out-of-range position, a null list or a null entry all yield a new empty Fragment
        // instead of throwing.
        if (position < (this.fragments != null ? this.fragments.size() : 0)) {
            f = this.fragments != null ? (Fragment)this.fragments.get(position) : null;
            if (f == null) {
                f = new Fragment();
            }
        } else {
            f = new Fragment();
        }

        return f;
    }


}
