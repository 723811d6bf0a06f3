// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served): FragmentContainerHelper, which moves MagicIndicators to a page when the app switches pages
// itself (fragments swapped without a ViewPager).
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {
    private final List<MagicIndicator> mMagicIndicators = new ArrayList<>();
    private int mLastSelectedIndex = -1;

    public FragmentContainerHelper() {
    }

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        mMagicIndicators.add(magicIndicator);
    }

    public void handlePageSelected(int selectedIndex) {
        handlePageSelected(selectedIndex, true);
    }

    /** Selects the page in every attached indicator (smooth or not, the move is shown at once). */
    public void handlePageSelected(int selectedIndex, boolean smooth) {
        if (mLastSelectedIndex == selectedIndex) {
            return;
        }
        mLastSelectedIndex = selectedIndex;
        for (MagicIndicator magicIndicator : mMagicIndicators) {
            if (magicIndicator == null) {
                continue;
            }
            magicIndicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_SETTLING);
            magicIndicator.onPageSelected(selectedIndex);
            magicIndicator.onPageScrolled(selectedIndex, 0f, 0);
            magicIndicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
        }
    }
}
