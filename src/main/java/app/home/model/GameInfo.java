/*
 * Holds a game's integer id and non-null name, which the constructor sets together and setters can
 * change later.
 */
package app.home.model;

import org.jetbrains.annotations.NotNull;

public final class GameInfo {
    /**
     * The fields are public, so callers can skip the getters and setters, which add no checks.
     */
    public int gameId;
    public @NotNull String gameName;

    public GameInfo(int gameId, @NotNull String gameName) {
        this.gameId = gameId;
        this.gameName = gameName;
    }

    public int getGameId() {
        return gameId;
    }

    @NotNull
    public String getGameName() {
        return gameName;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setGameName(@NotNull String gameName) {
        this.gameName = gameName;
    }
}
