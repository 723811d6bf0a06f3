package app.util;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.Metadata;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\u0000\u001e\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u001a\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\b\u00a8\u0006\t", d2 = {"Lcom/torvenix/pellanix/basecommons/utils/ViewPager2Helper;", "", "()V", "bind", "", "magicIndicator", "Lnet/lucode/hackware/magicindicator/MagicIndicator;", "viewPager", "Landroidx/viewpager2/widget/ViewPager2;", "baseCommons_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class PagerIndicatorBinder {
    @NotNull
    public static final PagerIndicatorBinder INSTANCE = new PagerIndicatorBinder();

    public final void bind(@Nullable MagicIndicator magicIndicator, @Nullable ViewPager2 viewPager) {
        if (viewPager != null) {
            viewPager.registerOnPageChangeCallback(new IndicatorPageListener(magicIndicator));
        }
    }
}
