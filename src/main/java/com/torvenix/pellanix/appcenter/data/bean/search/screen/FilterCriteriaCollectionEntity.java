/*
 * Groups three kinds of filter options into one object: tags, feature properties and size ranges,
 * each a list that starts null. Each tag carries its own nested list of sort rules. The accessors
 * return and replace the lists directly, without copying, so callers share the same list objects.
 */
package com.torvenix.pellanix.appcenter.data.bean.search.screen;

import java.util.List;

/** What games can be filtered by: tags (with their sort rules), features and sizes. */
public class FilterCriteriaCollectionEntity {
    public List<GameClassifyEntity> gameTags;
    public List<com.torvenix.pellanix.basecommons.bean.GameCharacteristicEntity> featureProperties;
    public List<GameSizeEntity> filterSizes;

    public List<GameClassifyEntity> getGameTags() {
        return gameTags;
    }

    public void setGameTags(List<GameClassifyEntity> gameTags) {
        this.gameTags = gameTags;
    }

    public List<com.torvenix.pellanix.basecommons.bean.GameCharacteristicEntity> getFeatureProperties() {
        return featureProperties;
    }

    public void setFeatureProperties(List<com.torvenix.pellanix.basecommons.bean.GameCharacteristicEntity> featureProperties) {
        this.featureProperties = featureProperties;
    }

    public List<GameSizeEntity> getFilterSizes() {
        return filterSizes;
    }

    public void setFilterSizes(List<GameSizeEntity> filterSizes) {
        this.filterSizes = filterSizes;
    }
}
