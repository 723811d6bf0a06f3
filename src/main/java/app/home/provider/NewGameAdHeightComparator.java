/*
 * Orders BmHomeAppInfoEntity values by ad height, tallest first, for the new-game banner's height
 * lookup.
 */
package app.home.provider;

import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * 按广告高度降序排列
 */
public final class NewGameAdHeightComparator<T> implements Comparator {
    
    @java.lang.Override()
    public final int compare(Object a, Object b) {
        // Swapping the arguments reverses the order: a=300 and b=700 give a positive result, which
        // places a after b.
        return ComparisonsKt.compareValues(Integer.valueOf(((BmHomeAppInfoEntity) b).getAdHeight()),
                Integer.valueOf(((BmHomeAppInfoEntity) a).getAdHeight()));
    }
    
    public NewGameAdHeightComparator() {
        super();
    }
}
