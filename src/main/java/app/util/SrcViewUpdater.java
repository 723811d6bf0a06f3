/*
 * Stateless two-argument callback, shared through INSTANCE, that BindingAdaptersKt passes to the
 * image viewer as its source-view updater. invoke unboxes the position, calls onSrcViewUpdate,
 * which does nothing, then returns Unit.
 */
package app.util;

import com.lxj.xpopup.core.ImageViewerPopupView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class SrcViewUpdater extends Lambda implements Function2 {
    public static final SrcViewUpdater INSTANCE;

    public final void onSrcViewUpdate(@NotNull ImageViewerPopupView srcView, int position) {
    }

    static {
        SrcViewUpdater updater = new SrcViewUpdater();
        INSTANCE = updater;
    }

    public SrcViewUpdater() {
        super(2);
    }

    @Override
    public Object invoke(Object popupView, Object position) {
        this.onSrcViewUpdate((ImageViewerPopupView)popupView, ((Number)position).intValue());
        return Unit.INSTANCE;
    }
}
