package com.torvenix.pellanix.basecommons.bean;

import java.util.List;

/** The activities of a game (kept for the detail page). */
public class GameActivityVosEntity {
    public List<GameActivityEntity> gameActivityVos;

    public List<GameActivityEntity> getGameActivityVos() {
        return gameActivityVos;
    }

    public void setGameActivityVos(List<GameActivityEntity> gameActivityVos) {
        this.gameActivityVos = gameActivityVos;
    }
}
