/*
 * Keeps home page lists in static fields, reached through the singleton INSTANCE's getters and
 * setters, along with four string key constants. Setters replace the stored reference without
 * copying, so a caller that later changes its list also changes the cached one. Passing null
 * clears an entry.
 */
package appcenter.cache;

import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @Description  页面缓存
 */
public final class HomeDataCache {

    @NotNull
    public static final HomeDataCache INSTANCE = new HomeDataCache();

    @NotNull
    public static final String COLLECT_COUPONS = "collectCoupons";

    @NotNull
    public static final String COUNTING_COUPONS = "countingCoupons";

    @NotNull
    public static final String ONE_YUAN = "dalviVel";

    @NotNull
    public static final String MOD_CHOOSE_GAME = "modChooseGame";

    /**
     * All four lists start null and stay null until a setter runs, so readers must handle null.
     */
    @Nullable
    public static List<AppInfoEntity> countingCouponList;

    @Nullable
    public static List<AppInfoEntity> collectCouponList;

    @Nullable
    public static List<HomeMultipleTypeModel> modChooseList ;

    @Nullable
    public static List<AppInfoEntity> dalviVelList;

    /**
     * These are instance methods over static state, so every caller of INSTANCE sees the same
     * lists.
     */
    @Nullable
    public final List<AppInfoEntity> getCountingCouponList() {
        return countingCouponList;
    }

    @Nullable
    public final List<AppInfoEntity> getCollectCouponList() {
        return collectCouponList;
    }

    @Nullable
    public final List<HomeMultipleTypeModel> getModChooseList() {
        return modChooseList;
    }

    @Nullable
    public final List<AppInfoEntity> getDalviVelList() {
        return dalviVelList;
    }

    /**
     * Writes the static field through the class name because the parameter shadows it.
     */
    public final void setCountingCouponList(@Nullable List<AppInfoEntity> countingCouponList) {
        HomeDataCache.countingCouponList = countingCouponList;
    }

    public final void setCollectCouponList(@Nullable List<AppInfoEntity> collectCouponList) {
        HomeDataCache.collectCouponList = collectCouponList;
    }

    public final void setModChooseList(@Nullable List<HomeMultipleTypeModel> modChooseList) {
        HomeDataCache.modChooseList = modChooseList;
    }

    public final void setDalviVelList(@Nullable List<AppInfoEntity> dalviVelList) {
        HomeDataCache.dalviVelList = dalviVelList;
    }
}
