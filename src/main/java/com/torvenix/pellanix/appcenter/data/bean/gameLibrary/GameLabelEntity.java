/*
 * Wraps one of four payload types for a multi-type list adapter. Each constructor fixes label to
 * the matching GameLabel and fills only its own payload field, leaving the other three null.
 * getItemType returns that label's code so the adapter can pick a cell layout; for example, new
 * GameLabelEntity(sizeEntity) gives SIZE, item type 4, and getClassify() returns null.
 */
package com.torvenix.pellanix.appcenter.data.bean.gameLibrary;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameCategoryEntity;
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameClassifyEntity;
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameSizeEntity;
import com.torvenix.pellanix.basecommons.bean.GameCharacteristicEntity;

/** One cell of the find-game grids: a tag, a game type, a feature or a size, by its kind. */
public class GameLabelEntity implements MultiItemEntity {
    private final GameLabel label;
    private GameClassifyEntity classify;
    private GameCategoryEntity category;
    private GameCharacteristicEntity characteristic;
    private GameSizeEntity size;

    /**
     * A bare null argument does not compile because all four constructors take a reference, making
     * the call ambiguous; cast it to choose one.
     */
    public GameLabelEntity(GameClassifyEntity classify) {
        this.label = GameLabel.CLASSIFY;
        this.classify = classify;
    }

    public GameLabelEntity(GameCategoryEntity category) {
        this.label = GameLabel.CATEGORY;
        this.category = category;
    }

    public GameLabelEntity(GameCharacteristicEntity characteristic) {
        this.label = GameLabel.CHARACTERISTIC;
        this.characteristic = characteristic;
    }

    public GameLabelEntity(GameSizeEntity size) {
        this.label = GameLabel.SIZE;
        this.size = size;
    }

    public GameClassifyEntity getClassify() {
        return classify;
    }

    public GameCategoryEntity getCategory() {
        return category;
    }

    public GameCharacteristicEntity getCharacteristic() {
        return characteristic;
    }

    public GameSizeEntity getSize() {
        return size;
    }

    @Override
    public int getItemType() {
        return label.getCode();
    }
}
