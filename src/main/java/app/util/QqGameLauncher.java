/*
 * Exposes a shared instance whose launch method accepts a context and two game entities, all
 * nullable, but has no effect and throws nothing for any input.
 */
package app.util;

import android.content.Context;

import com.torvenix.pellanix.basecommons.bean.AppEntity;
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class QqGameLauncher {

    @NotNull
    public static final QqGameLauncher instance = new QqGameLauncher();

    // 空实现
    public final void launch(@Nullable Context context,
                             @Nullable AppEntity appEntity,
                             @Nullable AppQqGameEntity qqGameEntity) {
    }
}
