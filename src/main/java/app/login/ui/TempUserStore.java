/*
 * Persists a temporary user's id and username through ConfigUtils under the temp.id and
 * temp.username keys, and reads them back. cachedUserId and cachedToken are static fields that
 * none of these methods read or write.
 */
package app.login.ui;

import app.util.ConfigUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TempUserStore {
    public static long cachedUserId;
    @Nullable
    public static String cachedToken;
    @NotNull
    public static final String ID_KEY = "temp.id";
    @NotNull
    public static final String USERNAME_KEY = "temp.username";
    @NotNull
    public static final TempUserStore instance = new TempUserStore();

    public final void saveId(long id) {
        // The literal key equals ID_KEY, so getId reads back the same entry.
        ConfigUtils.companion.putLong("temp.id", id);
    }

    @NotNull
    public final String getUsername() {
        return ConfigUtils.getString(USERNAME_KEY);
    }

    @Nullable
    public final Long getId() {
        return ConfigUtils.getLong(ID_KEY);
    }

    public final void saveUsername(@Nullable String username) {
        ConfigUtils.companion.putString(USERNAME_KEY, username);
    }
}
