/*
 * Orders BmHomeAppInfoEntity values by ad height, tallest first, for the online-game banner's
 * height lookup.
 */
package app.home.provider;

import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * 按广告高度降序排列
 */
public final class OnlineGameAdHeightComparator<T> implements Comparator {
    
    @java.lang.Override()
    public final int compare(Object a, Object b) {
        // Swapping the arguments reverses the order: a=150 and b=320 give a positive result, which
        // places a after b.
        return ComparisonsKt.compareValues(Integer.valueOf(((BmHomeAppInfoEntity) b).getAdHeight()),
                Integer.valueOf(((BmHomeAppInfoEntity) a).getAdHeight()));
    }
    
    public OnlineGameAdHeightComparator() {
        super();
    }
}
