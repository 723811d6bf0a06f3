/*
 * Holds the current user's AppListProvider in a static field for the whole process, so access
 * through INSTANCE and direct field access share one value, which stays null until setCurrentUser
 * stores one.
 */
package app.util;

import app.home.callback.AppListProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserSession   {
    @NotNull
    public static final UserSession INSTANCE;
        @Nullable
        public static AppListProvider currentUser;

    @Nullable
    public final   AppListProvider getCurrentUser() {
        return currentUser;
     }

    public final void setCurrentUser(@Nullable AppListProvider user) {
        currentUser = user;
    }

    static {
        UserSession instance = new UserSession();
        INSTANCE = instance;

    }
}
