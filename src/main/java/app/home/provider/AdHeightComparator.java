/*
 * Supplies a descending order on ad height for the banner height lookup; both arguments must be
 * home app entries, since each is cast without a check.
 */
package app.home.provider;

import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders banner items by ad height, largest first
public final class AdHeightComparator<T> implements Comparator {
  @Override
  public final int compare(Object t, Object t2) {
    // The arguments are passed in swapped order, so with heights 300 and 100 the 300 entry sorts
    // first.
    return ComparisonsKt.compareValues(Integer.valueOf(((BmHomeAppInfoEntity) t2).getAdHeight()),
            Integer.valueOf(((BmHomeAppInfoEntity) t).getAdHeight()));
  }
}
