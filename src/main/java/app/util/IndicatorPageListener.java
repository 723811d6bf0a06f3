/*
 * Forwards ViewPager2 page-change callbacks to a MagicIndicator so the indicator follows swipes
 * and page selection. Each of the three callbacks passes its arguments on unchanged and does
 * nothing when the indicator is null.
 */
package app.util;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class IndicatorPageListener extends ViewPager2.OnPageChangeCallback {

    /**
     * May be null. Each callback reads it into a local and checks it before forwarding.
     */
    public final MagicIndicator magicIndicator;

    public IndicatorPageListener(MagicIndicator magicIndicator) {
        this.magicIndicator = magicIndicator;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        MagicIndicator magicIndicator = this.magicIndicator;
        if (magicIndicator != null) {
            magicIndicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        MagicIndicator magicIndicator = this.magicIndicator;
        if (magicIndicator != null) {
            magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        MagicIndicator magicIndicator = this.magicIndicator;
        if (magicIndicator != null) {
            magicIndicator.onPageSelected(position);
        }
    }
}
