/*
 * Writes the gift tab's screen arguments into a Bundle under fixed keys. As a one-argument Kotlin
 * function, it is handed to ViewClickUtils.withArgs by
 * AppDetailsGiftTabFragment.Companion.getInstance to fill the new fragment's arguments.
 */
package app.appdetails.tabs;

import android.os.Bundle;

import com.torvenix.pellanix.basecommons.bean.AppEntity;
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity;
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class AppArgsBundler extends Lambda implements Function1 {
    public final AppEntity app;
    public final AppPackageEntity appPackage;
    public final AppPackageHEntity appPackageH5;
    public final boolean h5GameFlag;
    public final boolean newGame;

    /**
     * These keys must match the ones lazyInit in AppDetailsGiftTabFragment reads back. If only one
     * side is renamed, that field comes back null or false.
     */
    public final void putArguments(@NotNull Bundle b) {
        b.putSerializable("app", app);
        b.putSerializable("appPackage", appPackage);
        b.putSerializable("appPackageH5", appPackageH5);
        b.putBoolean("mH5GameFlag", h5GameFlag);
        b.putBoolean("newGame", newGame);
    }

    public AppArgsBundler(AppEntity app, AppPackageEntity appPackage, AppPackageHEntity appPackageH5, boolean h5GameFlag, boolean newGame) {
        // Arity 1 tells Kotlin's Lambda base class that invoke takes one argument.
        super(1);
        this.app = app;
        this.appPackage = appPackage;
        this.appPackageH5 = appPackageH5;
        this.h5GameFlag = h5GameFlag;
        this.newGame = newGame;
    }

    @Override
    public Object invoke(Object p1) {
        // The argument must be a Bundle, or the cast throws ClassCastException. Unit is returned
        // because the function produces no value.
        putArguments((Bundle) p1);
        return Unit.INSTANCE;
    }
}
