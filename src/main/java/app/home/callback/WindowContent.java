/*
 * Content a window shows, with flags for whether it can be dismissed and whether it can show for a
 * given context.
 */
package app.home.callback;

import android.content.Context;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WindowContent {

    @Nullable
    View getContentView();

    boolean isDismissable();

    boolean canShow(@NotNull Context context);
}
