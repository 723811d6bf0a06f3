/*
 * Orders SearchEntity objects by ascending search time for sorting history; any other element type
 * fails the cast.
 */
package com.torvenix.pellanix.appcenter.ui.fragment;

import com.pellanix.greendaolib.bean.SearchEntity;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SearchTimeComparator<T> implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((SearchEntity) a).getSearchTime(), ((SearchEntity) b).getSearchTime());
    }
}
