/*
 * Links a MagicIndicator to a ViewPager2 by registering an IndicatorPageListener on the pager. A
 * null pager does nothing, and with a null indicator the listener is registered but ignores
 * events. Each call adds another listener.
 */
package app.util;

import androidx.viewpager2.widget.ViewPager2;


import net.lucode.hackware.magicindicator.MagicIndicator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PagerIndicatorBinder {
    @NotNull
    public static final PagerIndicatorBinder INSTANCE = new PagerIndicatorBinder();

    public final void bind(@Nullable MagicIndicator magicIndicator, @Nullable ViewPager2 viewPager) {
        if (viewPager != null) {
            viewPager.registerOnPageChangeCallback(new IndicatorPageListener(magicIndicator));
        }
    }
}
