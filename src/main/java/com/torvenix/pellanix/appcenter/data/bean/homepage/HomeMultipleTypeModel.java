/*
 * Turns home page data from the server into a flat list of typed models, one per list row, each
 * tagged with a view type string. A model holds one of three payloads: a single AppInfoEntity, a
 * list of BmHomeAppInfoEntity, or a single BmHomeAppInfoEntity, plus template fields such as
 * title, data id and order style. transformTemplatesDatas does most of the work:
 * formatTemplatesCode turns each template's code and order style into a type, the data may be
 * shuffled, and one random entry is picked. For some types, each app entry gets download info
 * built from its fields. That info passes through DownloadTaskHelper.toListAppInfo and
 * AppLauncher.launch, and is then written back onto the input entity, so the caller's objects
 * change. The only state kept between calls is a per-key timestamp in ConfigUtils preferences,
 * which isSameDate reads and writes.
 */
package com.torvenix.pellanix.appcenter.data.bean.homepage;

import android.content.Context;
import android.text.TextUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.torvenix.pellanix.appcenter.data.bean.home.BmAppSubInfoEntity;
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity;
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates;
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeTitleInfoEntity;
import com.torvenix.pellanix.basecommons.bean.AppDetailEntity;
import com.torvenix.pellanix.basecommons.bean.AppEntity;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;
import com.torvenix.pellanix.download.bean.DownloadInfo;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import com.torvenix.downframework.data.entity.AppInfo;

import app.core.base.config.AppConfig;
import noop.NoOpHelper;
import app.util.ConfigUtils;
import com.torvenix.pellanix.basecommons.utils.DateUtils;
import app.download.util.AppLauncher;
import app.download.util.DownloadTaskHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Only type is set by the constructor; every other field starts as null or 0 and is filled through
 * setters. Which payload field is filled depends on the builder: appInfo, h5AppInfo and
 * newGameList models use appInfoData, advSelection models use homeAppInfoEntity, and template and
 * specialTopic25 models use homeAppInfoDatas.
 */
public final class HomeMultipleTypeModel {
    /**
     * Stateless holder of the builders; the static methods on the outer class only forward to it.
     */
    @NotNull
    public final static Companion Companion = new Companion((DefaultConstructorMarker)null);
    /**
     * View type string fixed at construction. Models built by the companion get one of the string
     * constants below, and formatTemplatesCode falls back to defaultEmpty for codes it does not
     * know.
     */
    @NotNull
    public final String type;
    /**
     * Filled by transformAppInfoDatas, transformH5AppInfoDatas and transformNewGameDatas. Only the
     * first of these builds download info on the entity before storing it.
     */
    @Nullable
    public AppInfoEntity appInfoData;
    /**
     * For template models this is the template's own list object, not a copy, possibly shuffled in
     * place. For transformSpecialTopicDatas it is a new list with exactly one entry.
     */
    @Nullable
    public List<BmHomeAppInfoEntity> homeAppInfoDatas;
    /**
     * Set only by transformAdvDatas, one entity per model.
     */
    @Nullable
    public BmHomeAppInfoEntity homeAppInfoEntity;
    @Nullable
    public BmHomeTitleInfoEntity title;
    public int dataSetId;
    @Nullable
    public String statisticsType;
    /**
     * Raw order style from the template, kept even though formatTemplatesCode has already folded
     * it into type. The same number means different layouts under different codes; for example 1
     * is both the title and the menu default.
     */
    public int orderStyle;
    /**
     * One entry picked at random from homeAppInfoDatas when the model is built. It stays null when
     * that list is null or empty.
     */
    @Nullable
    public BmHomeAppInfoEntity randomHomeAppInfo;
    public int dataId;
    /**
     * Every list builder except the template one sets this to 1; template models copy the
     * template's value.
     */
    public int hasEndModule;

    /**
     * View type strings. A styled variant is its family code followed by the order style digits,
     * for example adv plus 18 gives adv18, and formatTemplatesCode produces exactly these strings.
     */
    @NotNull
    public static final String ADV_IMG = "adv18";
    @NotNull
    public static final String ADV_GAME_ABOVE_IMG = "adv19";
    @NotNull
    public static final String ADV_GAME_BELOW_IMG = "adv20";
    @NotNull
    public static final String ADV_END_MOUDLE = "adv21";
    @NotNull
    public static final String ADV_GAME_ABOVE_IMG_H5 = "adv26";
    @NotNull
    public static final String TAB_CATEGORY = "tabCategory";
    @NotNull
    public static final String TITLE = "title";
    @NotNull
    public static final String TITLE_BG_ENLARGE = "title1";
    @NotNull
    public static final String TITLE_SIMPLE = "title13";
    @NotNull
    public static final String MENU = "menu";
    @NotNull
    public static final String TOP_SELLING = "topSelling";
    @NotNull
    public static final String TOP_SELLING_SLIDE = "topSelling58";
    @NotNull
    public static final String TOP_SELLING_SEARCH_SLIDE = "topSelling64";
    @NotNull
    public static final String PLAYER_ARCHIVE = "playerArchive";
    @NotNull
    public static final String HEAD_LINES = "headlines";
    @NotNull
    public static final String H5_APP_INFO = "h5AppInfo";
    @NotNull
    public static final String ADV = "adv";
    @NotNull
    public static final String APP_INFO = "appInfo";
    @NotNull
    public static final String NEW_GAME_LIST = "newGameList";
    @NotNull
    public static final String SPECIAL_TOPIC = "specialTopic";
    @NotNull
    public static final String ADV_SELECTION = "advSelection";
    @NotNull
    public static final String AMWAY_WALL = "amwayWall";
    @NotNull
    public static final String H5_EXPERIENCE = "h5ExperienceCategory";
    @NotNull
    public static final String DEFAULT_EMPTY = "defaultEmpty";
    @NotNull
    public static final String CATEGORY_TITLE = "categoryTitle";
    @NotNull
    public static final String CATEGORY_IMAGE = "categoryImage";
    @NotNull
    public static final String MENU_HORI = "menu1";
    @NotNull
    public static final String MENU_DOUBLE_HORI = "menu2";
    @NotNull
    public static final String MENU_HORI_WITHIN_IMG = "menu7";
    @NotNull
    public static final String MENU_HORI_DOUBLE_WITHIN_IMG = "menu8";
    @NotNull
    public static final String CATEGORY = "category";
    @NotNull
    public static final String BANNER = "banner";
    @NotNull
    public static final String BANNER_IMG = "banner10";
    @NotNull
    public static final String BANNER_IMG_GAME = "banner11";
    @NotNull
    public static final String CHOSEN = "chosen";
    @NotNull
    public static final String SHARE = "share";
    @NotNull
    public static final String BANNER_ADV = "banner31";
    @NotNull
    public static final String MENU_HOT_CLASSIFICATION = "menu32";
    @NotNull
    public static final String MENU_POPULAR_CATEGORIES_HORIZONTAL = "menu37";
    @NotNull
    public static final String MENU_POPULAR_CATEGORIES_VERTICAL = "menu38";
    @NotNull
    public static final String CATEGORY_VERTICAL_VIDEO = "category39";
    @NotNull
    public static final String CATEGORY_VERTICAL_FIRST_VIDEO = "category40";
    @NotNull
    public static final String MENU_HORI_NEW_GAME = "menu41";
    @NotNull
    public static final String BANNER_NEW_GAME_IMG = "banner34";
    @NotNull
    public static final String CATEGORY_TITLE_NEW_GAME = "categoryTitle29";
    @NotNull
    public static final String BANNER_ONLINE_GAME_IMG = "banner61";
    @NotNull
    public static final String MENU_HORI_ONLINE_GAME = "menu62";
    @NotNull
    public static final String CATEGORY_VERTICAL = "category4";
    @NotNull
    public static final String CATEGORY_HORI_DOWNLOAD = "category3";
    @NotNull
    public static final String CATEGORY_HORI_KEYWORD = "category5";
    @NotNull
    public static final String CATEGORY_HORI_ROCKER = "category12";
    @NotNull
    public static final String CATEGORY_HORI = "category6";
    @NotNull
    public static final String CATEGORY_HORI_H5_KEYWORD = "category23";
    @NotNull
    public static final String CATEGORY_VERTICAL_H5 = "category24";
    @NotNull
    public static final String SPECIAL_TOPIC_SINGLE = "specialTopic25";
    @NotNull
    public static final String CATEGORY_HORI_H5 = "category27";
    @NotNull
    public static final String CATEGORY_HORI_PAGE_THREE_COLUMN = "category9";
    @NotNull
    public static final String CATEGORY_HORI_PAGE_FOUR_COLUMN = "category63";
    @NotNull
    public static final String SPECIAL_TOPIC_SINGLE_BANNER = "specialTopic14";
    @NotNull
    public static final String SPECIAL_TOPIC_MULTIPLE_IMG_GAME = "specialTopic15";
    @NotNull
    public static final String SPECIAL_TOPIC_MULTIPLE_GAME = "specialTopic16";
    @NotNull
    public static final String SPECIAL_TOPIC_MULTIPLE_IMG = "specialTopic17";
    @NotNull
    public static final String CATEGORY_HORI_COLUMN = "category59";
    @NotNull
    public static final String CATEGORY_HORI_DAILY_RECOMMEND = "category60";
    @NotNull
    public static final String CATEGORY_HORI_VIDEO = "category65";
    @NotNull
    public static final String CATEGORY_HORI_CARD_VIDEO = "category66";
    /**
     * Order styles are matched only inside the switch for their own code, so equal values under
     * different codes do not clash. TITLE_BG_ENLARGE and MENU_HORI are both 1. Several defaults,
     * such as BANNER_IMG 10, ADV_IMG 18, MENU_HORI 1 and CATEGORY_HORI 6, are not case labels;
     * they are reached through the default branch.
     */
    public static final int ORDER_STYLE_TITLE_BG_ENLARGE = 1;
    public static final int ORDER_STYLE_TITLE_SIMPLE = 13;
    public static final int ORDER_STYLE_MENU_HORI = 1;
    public static final int ORDER_STYLE_MENU_DOUBLE_HORI = 2;
    public static final int ORDER_STYLE_MENU_HORI_WITHIN_IMG = 7;
    public static final int ORDER_STYLE_MENU_HORI_DOUBLE_WITHIN_IMG = 8;
    public static final int ORDER_STYLE_CATEGORY_HORI_DOWNLOAD = 3;
    public static final int ORDER_STYLE_CATEGORY_VERTICAL = 4;
    public static final int ORDER_STYLE_CATEGORY_HORI_KEYWORD = 5;
    public static final int ORDER_STYLE_CATEGORY_HORI = 6;
    public static final int ORDER_STYLE_CATEGORY_HORI_ROCKER = 12;
    public static final int ORDER_STYLE_BANNER_IMG = 10;
    public static final int ORDER_STYLE_BANNER_IMG_GAME = 11;
    public static final int ORDER_STYLE_BANNER_ADV = 31;
    public static final int ORDER_STYLE_MENU_HOT_CLASSIFICATION = 32;
    public static final int ORDER_STYLE_MENU_POPULAR_CATEGORIES_HORIZONTAL = 37;
    public static final int ORDER_STYLE_MENU_POPULAR_CATEGORIES_VERTICAL = 38;
    public static final int ORDER_STYLE_CATEGORY_VERTICAL_VIDEO = 39;
    public static final int ORDER_STYLE_CATEGORY_VERTICAL_FIRST_VIDEO = 40;
    public static final int ORDER_STYLE_MENU_HORI_NEW_GAME = 41;
    public static final int ORDER_STYLE_BANNER_NEW_GAME_IMG = 34;
    public static final int ORDER_STYLE_CATEGORY_TITLE_NEW_GAME = 29;
    public static final int ORDER_STYLE_BANNER_ONLINE_GAME_IMG = 61;
    public static final int ORDER_STYLE_MENU_HORI_ONLINE_GAME = 62;
    public static final int ORDER_STYLE_ADV_IMG = 18;
    public static final int ORDER_STYLE_ADV_GAME_ABOVE_IMG = 19;
    public static final int ORDER_STYLE_ADV_GAME_BELOW_IMG = 20;
    public static final int ORDER_STYLE_ADV_END_MOUDLE = 21;
    public static final int ORDER_STYLE_CATEGORY_HORI_H5_KEYWORD = 23;
    public static final int ORDER_STYLE_CATEGORY_VERTICAL_H5 = 24;
    public static final int ORDER_STYLE_SPECIAL_TOPIC_SINGLE = 25;
    public static final int ORDER_STYLE_ADV_GAME_ABOVE_IMG_H5 = 26;
    public static final int ORDER_STYLE_CATEGORY_HORI_H5 = 27;
    public static final int ORDER_STYLE_SPECIAL_TOPIC_SINGLE_BANNER = 14;
    public static final int ORDER_STYLE_SPECIAL_TOPIC_MULTIPLE_IMG_GAME = 15;
    public static final int ORDER_STYLE_SPECIAL_TOPIC_MULTIPLE_GAME = 16;
    public static final int ORDER_STYLE_SPECIAL_TOPIC_MULTIPLE_IMG = 17;
    public static final int ORDER_STYLE_CATEGORY_HORI_PAGE_THREE_COLUMN = 9;
    public static final int ORDER_STYLE_CATEGORY_HORI_PAGE_FOUR_COLUMN = 63;
    public static final int ORDER_STYLE_CATEGORY_HORI_COLUMN = 59;
    public static final int ORDER_STYLE_CATEGORY_HORI_DAILY_RECOMMEND = 60;
    public static final int ORDER_STYLE_CATEGORY_HORI_CARD_VIDEO = 66;
    public static final int ORDER_STYLE_CATEGORY_HORI_VIDEO = 65;
    public static final int ORDER_STYLE_TOP_SELLING_SLIDE = 58;
    public static final int ORDER_STYLE_TOP_SELLING_SEARCH_SLIDE = 64;
    /**
     * Integer view types follow a visible pattern: a family base plus the order style. Menu is
     * 200, so MENU_HORI_NEW_GAME is 200 + 41 = 241. Category is 300, so CATEGORY_HORI_CARD_VIDEO
     * is 300 + 66 = 366. Title is 500, so TITLE_SIMPLE is 500 + 13 = 513. Unstyled types such as
     * TYPE_CHOSEN 1000 or TYPE_TOP_SELLING 900 have no style part.
     */
    public static final int TYPE_TITLE_BG_ENLARGE = 501;
    public static final int TYPE_TITLE_SIMPLE = 513;
    public static final int TYPE_MENU_HORI = 201;
    public static final int TYPE_MENU_DOUBLE_HORI = 202;
    public static final int TYPE_MENU_HORI_WITHIN_IMG = 207;
    public static final int TYPE_MENU_HORI_DOUBLE_WITHIN_IMG = 208;
    public static final int TYPE_CATEGORY_IMAGE = 1300;
    public static final int TYPE_CATEGORY_VERTICAL_VIDEO = 339;
    public static final int TYPE_CATEGORY_VERTICAL_FIRST_VIDEO = 340;
    public static final int TYPE_MENU_HORI_NEW_GAME = 241;
    /**
     * Banner family base is 100, so 100 + 34 = 134 and, below, 100 + 61 = 161 and 100 + 31 = 131.
     */
    public static final int TYPE_BANNER_NEW_GAME_IMG = 134;
    /**
     * CategoryTitle family base is 1400, so the new game title style 29 gives 1429.
     */
    public static final int TYPE_CATEGORY_TITLE_NEW_GAME = 1429;
    public static final int TYPE_BANNER_ONLINE_GAME_IMG = 161;
    public static final int TYPE_MENU_HORI_ONLINE_GAME = 262;
    public static final int TYPE_CHOSEN = 1000;
    public static final int TYPE_SHARE = 800;
    public static final int TYPE_BANNER_ADV = 131;
    public static final int TYPE_MENU_HOT_CLASSIFICATION = 232;
    public static final int TYPE_MENU_POPULAR_CATEGORIES_HORIZONTAL = 237;
    public static final int TYPE_MENU_POPULAR_CATEGORIES_VERTICAL = 238;
    public static final int TYPE_CATEGORY_TITLE = 1400;
    /**
     * Adv family base is 700, giving 718 to 721 and 726 for styles 18 to 21 and 26.
     */
    public static final int TYPE_ADV_IMG = 718;
    public static final int TYPE_ADV_GAME_ABOVE_IMG = 719;
    public static final int TYPE_ADV_GAME_BELOW_IMG = 720;
    public static final int TYPE_ADV_END_MOUDLE = 721;
    public static final int TYPE_ADV_GAME_ABOVE_IMG_H5 = 726;
    public static final int TYPE_CATEGORY_HORI = 306;
    public static final int TYPE_CATEGORY_HORI_CARD_VIDEO = 366;
    public static final int TYPE_CATEGORY_HORI_KEYWORD = 305;
    public static final int TYPE_CATEGORY_HORI_ROCKER = 312;
    public static final int TYPE_CATEGORY_HORI_DOWNLOAD = 303;
    public static final int TYPE_CATEGORY_VERTICAL = 304;
    public static final int TYPE_CATEGORY_VERTICAL_H5 = 324;
    public static final int TYPE_CATEGORY_HORI_H5 = 327;
    public static final int TYPE_SPECIAL_TOPIC_SINGLE = 625;
    public static final int TYPE_CATEGORY_HORI_H5_KEYWORD = 323;
    /**
     * TopSelling family base is 900, so slide style 58 gives 958 and search slide style 64 gives
     * 964.
     */
    public static final int TYPE_TOP_SELLING_SLIDE = 958;
    public static final int TYPE_TOP_SELLING_SEARCH_SLIDE = 964;
    public static final int TYPE_H5_APP_INFO = 1700;
    /**
     * SpecialTopic family base is 600, giving 614 to 617 and 625 for styles 14 to 17 and 25.
     */
    public static final int TYPE_SPECIAL_TOPIC_SINGLE_BANNER = 614;
    public static final int TYPE_SPECIAL_TOPIC_MULTIPLE_IMG_GAME = 615;
    public static final int TYPE_SPECIAL_TOPIC_MULTIPLE_GAME = 616;
    public static final int TYPE_SPECIAL_TOPIC_MULTIPLE_IMG = 617;
    public static final int TYPE_CATEGORY_HORI_PAGE_THREE_COLUMN = 309;
    public static final int TYPE_CATEGORY_HORI_PAGE_FOUR_COLUMN = 363;
    public static final int TYPE_CATEGORY_HORI_COLUMN = 359;
    public static final int TYPE_CATEGORY_HORI_VIDEO = 365;
    public static final int TYPE_ADV_SELECTION = 1500;
    public static final int TYPE_AMWAY_WALL = 2000;
    public static final int TYPE_APP_INFO = 1100;
    public static final int TYPE_BANNER_IMG = 110;
    public static final int TYPE_BANNER_IMG_GAME = 111;
    public static final int TYPE_DEFAULT_EMPTY = 1200;
    public static final int TYPE_H5_EXPERIENCE = 1600;
    public static final int TYPE_HEAD_LINES = 1800;
    public static final int TYPE_NEW_GAME_LIST = 2100;
    public static final int TYPE_PLAYER_ARCHIVE = 1900;
    public static final int TYPE_TAB_CATEGORY = 400;
    public static final int TYPE_TOP_SELLING = 900;

    @Nullable
    public final AppInfoEntity getAppInfoData() {
        return this.appInfoData;
    }

    public final void setAppInfoData(@Nullable AppInfoEntity appInfoData) {
        this.appInfoData = appInfoData;
    }

    @Nullable
    public final List<BmHomeAppInfoEntity> getHomeAppInfoDatas() {
        return this.homeAppInfoDatas;
    }

    public final void setHomeAppInfoDatas(@Nullable List<BmHomeAppInfoEntity> homeAppInfoDatas) {
        this.homeAppInfoDatas = homeAppInfoDatas;
    }

    @Nullable
    public final BmHomeAppInfoEntity getHomeAppInfoEntity() {
        return this.homeAppInfoEntity;
    }

    public final void setHomeAppInfoEntity(@Nullable BmHomeAppInfoEntity homeAppInfoEntity) {
        this.homeAppInfoEntity = homeAppInfoEntity;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    @Nullable
    public final BmHomeTitleInfoEntity getTitle() {
        return this.title;
    }

    public final void setTitle(@Nullable BmHomeTitleInfoEntity title) {
        this.title = title;
    }

    public final int getDataSetId() {
        return this.dataSetId;
    }

    public final void setDataSetId(int dataSetId) {
        this.dataSetId = dataSetId;
    }

    @Nullable
    public final String getStatisticsType() {
        return this.statisticsType;
    }

    public final void setStatisticsType(@Nullable String statisticsType) {
        this.statisticsType = statisticsType;
    }

    public final int getOrderStyle() {
        return this.orderStyle;
    }

    public final void setOrderStyle(int orderStyle) {
        this.orderStyle = orderStyle;
    }

    @Nullable
    public final BmHomeAppInfoEntity getRandomHomeAppInfo() {
        return this.randomHomeAppInfo;
    }

    public final void setRandomHomeAppInfo(@Nullable BmHomeAppInfoEntity randomHomeAppInfo) {
        this.randomHomeAppInfo = randomHomeAppInfo;
    }

    public final int getDataId() {
        return this.dataId;
    }

    public final void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public final int getHasEndModule() {
        return this.hasEndModule;
    }

    public final void setHasEndModule(int hasEndModule) {
        this.hasEndModule = hasEndModule;
    }

    /**
     * Stores only the view type. The string is not checked here, so callers passing an arbitrary
     * string get a model of that type.
     */
    public HomeMultipleTypeModel(String type) {
        this.type = type;
    }

    /**
     * The marker is ignored; this only forwards to the one-argument constructor.
     */
    public HomeMultipleTypeModel(String type, DefaultConstructorMarker marker) {
        this(type);
    }

    // Static forms of the list transforms, for callers that name them on the class itself.
    @NotNull
    public static List<HomeMultipleTypeModel> transformAppInfoDatas(@NotNull Context context, @NotNull List<AppInfoEntity> datas) {
        return Companion.transformAppInfoDatas(context, datas);
    }

    @NotNull
    public static List<HomeMultipleTypeModel> transformH5AppInfoDatas(@Nullable Context context, @NotNull List<AppInfoEntity> datas) {
        // Context may be null here because the companion method it forwards to never reads it.
        return Companion.transformH5AppInfoDatas(context, datas);
    }

    @NotNull
    public static List<HomeMultipleTypeModel> transformSpecialTopicDatas(@NotNull List<BmHomeNewTemplates> templates) {
        return Companion.transformSpecialTopicDatas(templates);
    }

    @NotNull
    public static List<HomeMultipleTypeModel> transformAdvDatas(@NotNull List<BmHomeAppInfoEntity> datas) {
        return Companion.transformAdvDatas(datas);
    }

    @NotNull
    public static List<HomeMultipleTypeModel> transformNewGameDatas(@NotNull List<AppInfoEntity> datas) {
        return Companion.transformNewGameDatas(datas);
    }

    @NotNull
    public static List<HomeMultipleTypeModel> transformTemplatesDatas(@NotNull Context context, @Nullable List<BmHomeNewTemplates> templates) {
        // Templates may be null; the companion returns an empty list for that case.
        return Companion.transformTemplatesDatas(context, templates);
    }


    /**
     * Keeps no fields of its own. Everything it changes lives in the entities passed in or in
     * ConfigUtils preferences.
     */
    public static final class Companion {

        public Companion() {
        }

        // Builds the download info for every entry of the list and for each of its sub entries
        private final void generateDownloadAppInfo(Context context, List<BmHomeAppInfoEntity> infoEntities) {
            // A null list does nothing, and null entries are skipped by the check below.
            if (infoEntities != null) {
                // The size is read once before the loop, so the loop assumes the list is not
                // resized while it runs.
                int size = infoEntities.size();
                for (int index = 0; index < size; index++) {
                    if (infoEntities.get(index) != null) {
                        BmHomeAppInfoEntity infoEntity = infoEntities.get(index);
                        // For the parent entry, the icon stays null when its app has none. Sub
                        // entries fall back to an empty string instead.
                        String icon = null;
                        List<BmAppSubInfoEntity> subList;
                        if (infoEntity != null) {
                            subList = infoEntity.getSubList();
                        } else {
                            subList = null;
                        }
                        // Reset to "0" for each outer entry. Only the parent entry uses it; each
                        // sub entry computes its own subSign.
                        String sign = "0";
                        // Sub entries are handled before their parent. Each one needs both an app
                        // and a package, or it is skipped and gets no download info.
                        if (subList != null) {
                            int subSize = subList.size();
                            for (int subIndex = 0; subIndex < subSize; subIndex++) {
                                BmAppSubInfoEntity subEntity = subList.get(subIndex);
                                if (subEntity.getApp() != null && subEntity.getAndroidPackage() != null) {
                                    DownloadInfo downloadInfo = new DownloadInfo();
                                    // The package object is passed as the list info, and
                                    // toListAppInfo later reads it to build the AppInfo.
                                    downloadInfo.setListInfo(subEntity.getAndroidPackage());
                                    AppEntity app = subEntity.getApp();
                                    String subIcon = "";
                                    String appName;
                                    // A missing app or a missing name both give an empty app name.
                                    if (app == null || (appName = app.getName()) == null) {
                                        appName = "";
                                    }
                                    downloadInfo.setAppName(appName);
                                    app = subEntity.getApp();
                                    downloadInfo.setMasterName(app != null ? app.getMasterName() : null);
                                    app = subEntity.getApp();
                                    downloadInfo.setNameSuffix(app != null ? app.getNameSuffix() : null);
                                    app = subEntity.getApp();
                                    if (app != null) {
                                        String appIcon = app.getIcon();
                                        if (appIcon != null) {
                                            subIcon = appIcon;
                                        }
                                    }
                                    downloadInfo.setIcon(subIcon);
                                    int startMode;
                                    // Sub entries take the app's start mode only while one of
                                    // these two config flags is on; otherwise it is 0. The parent
                                    // entry below takes it without this check.
                                    if ((AppConfig.gameListSourceEnabled || AppConfig.startModeEnabled)
                                            && (app = subEntity.getApp()) != null) {
                                        startMode = app.getStartMode();
                                    } else {
                                        startMode = 0;
                                    }
                                    downloadInfo.setStartMode(startMode);
                                    app = subEntity.getApp();
                                    downloadInfo.setCategoryId(app != null ? app.getCategoryId() : 0);
                                    app = subEntity.getApp();
                                    downloadInfo.setAntiAddictionGameFlag(app != null ? app.getAntiAddictionGameFlag() : 0);
                                    app = subEntity.getApp();
                                    String subSign;
                                    // The sign is "4" when the speed mode equals
                                    // AppConfig.acceleratedMode, or failing that when the start
                                    // mode does. For example, a speed mode that differs but a
                                    // start mode that matches still gives "4". Otherwise it is
                                    // "0".
                                    if (app != null && app.getSpeedMode() == AppConfig.acceleratedMode) {
                                        subSign = "4";
                                    } else {
                                        app = subEntity.getApp();
                                        if (app != null && app.getStartMode() == AppConfig.acceleratedMode) {
                                            subSign = "4";
                                        } else {
                                            subSign = "0";
                                        }
                                    }
                                    downloadInfo.setSign(subSign);
                                    app = subEntity.getApp();
                                    downloadInfo.setSecondPlay(app != null ? app.getSupportSecondPlay() : 0);
                                    // Need-network comes from the detail entity and is 0 without
                                    // one. Sub entries never set the overseas or framework flags,
                                    // unlike the parent entry.
                                    AppDetailEntity appDetail = subEntity.getAppDetail();
                                    downloadInfo.setNeedNetwork(appDetail != null ? appDetail.getNeedNetwork() : 0);
                                    app = subEntity.getApp();
                                    downloadInfo.setGameAgeAppropriate(app != null ? app.getAgeRating() : 0);
                                    AppInfo appInfo = DownloadTaskHelper.toListAppInfo(downloadInfo);
                                    // Only sub entries get this source flag, and only while
                                    // gameListSourceEnabled is on.
                                    if (AppConfig.gameListSourceEnabled) {
                                        appInfo.setDownLoadSourceFlag("gameListPage");
                                    }
                                    // The AppInfo is passed to AppLauncher.launch together with
                                    // the flag NoOpHelper gives for its package name, before it is
                                    // stored on the entity.
                                    AppLauncher.launch(context, appInfo, NoOpHelper.instance.isEnabled(appInfo.getApppackagename()));
                                    // Written back onto the caller's sub entity, so the input list
                                    // is changed in place and any model holding it sees the info.
                                    subEntity.setDownloadAppInfo(appInfo);
                                }
                            }
                        }

                        // The entry is read again from the list. The parent needs both an app and
                        // a package to get download info.
                        BmHomeAppInfoEntity currentEntity = infoEntities.get(index);
                        if ((currentEntity != null ? currentEntity.getApp() : null) != null && currentEntity.getAndroidPackage() != null) {
                            DownloadInfo downloadInfo = new DownloadInfo();
                            downloadInfo.setListInfo(currentEntity.getAndroidPackage());
                            AppEntity app = currentEntity.getApp();
                            // Unlike sub entries, the parent passes a null name through when the
                            // app has none.
                            downloadInfo.setAppName(app != null ? app.getName() : null);
                            app = currentEntity.getApp();
                            downloadInfo.setMasterName(app != null ? app.getMasterName() : null);
                            app = currentEntity.getApp();
                            downloadInfo.setNameSuffix(app != null ? app.getNameSuffix() : null);
                            app = currentEntity.getApp();
                            if (app != null) {
                                icon = app.getIcon();
                            }
                            downloadInfo.setIcon(icon);
                            app = currentEntity.getApp();
                            // Start mode is copied whatever the config flags say.
                            downloadInfo.setStartMode(app != null ? app.getStartMode() : 0);
                            app = currentEntity.getApp();
                            downloadInfo.setCategoryId(app != null ? app.getCategoryId() : 0);
                            app = currentEntity.getApp();
                            downloadInfo.setAntiAddictionGameFlag(app != null ? app.getAntiAddictionGameFlag() : 0);
                            app = currentEntity.getApp();
                            // If neither mode matches acceleratedMode, sign keeps the "0" set at
                            // the start of this entry.
                            if (app != null && app.getSpeedMode() == AppConfig.acceleratedMode) {
                                sign = "4";
                            } else {
                                app = currentEntity.getApp();
                                if (app != null && app.getStartMode() == AppConfig.acceleratedMode) {
                                    sign = "4";
                                }
                            }
                            downloadInfo.setSign(sign);
                            app = currentEntity.getApp();
                            downloadInfo.setSecondPlay(app != null ? app.getSupportSecondPlay() : 0);
                            AppDetailEntity appDetail = currentEntity.getAppDetail();
                            downloadInfo.setNeedNetwork(appDetail != null ? appDetail.getNeedNetwork() : 0);
                            appDetail = currentEntity.getAppDetail();
                            // Overseas and framework flags are set only here and in
                            // generateInfiniteDownloadAppInfo, each 0 when there is no detail
                            // entity.
                            downloadInfo.setOverseasGame(appDetail != null ? appDetail.getNeedGoogleFramework() : 0);
                            appDetail = currentEntity.getAppDetail();
                            downloadInfo.setFrameworkSign(appDetail != null ? appDetail.getFrameworkSign() : 0);
                            app = currentEntity.getApp();
                            downloadInfo.setGameAgeAppropriate(app != null ? app.getAgeRating() : 0);
                            AppInfo appInfo = DownloadTaskHelper.toListAppInfo(downloadInfo);
                            AppLauncher.launch(context, appInfo, NoOpHelper.instance.isEnabled(appInfo.getApppackagename()));
                            // Stored on the parent entity, which transformTemplatesDatas then
                            // places in the model's list.
                            currentEntity.setDownloadAppInfo(appInfo);
                        }
                    }
                }
            }
        }

        /**
         * Mirrors the parent-entry branch above for one AppInfoEntity, with empty-string fallbacks
         * for name and icon. A null entity, or one without app or package, is left unchanged.
         */
        private final void generateInfiniteDownloadAppInfo(Context context, AppInfoEntity appInfoData) {
            if ((appInfoData != null ? appInfoData.getApp() : null) != null && appInfoData.getAndroidPackage() != null) {
                DownloadInfo downloadInfo = new DownloadInfo();
                downloadInfo.setListInfo(appInfoData.getAndroidPackage());
                AppEntity app = appInfoData.getApp();
                // Empty string rather than null when the app has no icon.
                String icon = "";
                String appName;
                if (app == null || (appName = app.getName()) == null) {
                    appName = "";
                }
                downloadInfo.setAppName(appName);
                app = appInfoData.getApp();
                downloadInfo.setMasterName(app != null ? app.getMasterName() : null);
                app = appInfoData.getApp();
                downloadInfo.setNameSuffix(app != null ? app.getNameSuffix() : null);
                app = appInfoData.getApp();
                if (app != null) {
                    String appIcon = app.getIcon();
                    if (appIcon != null) {
                        icon = appIcon;
                    }
                }
                downloadInfo.setIcon(icon);
                app = appInfoData.getApp();
                // No config flag gates the start mode here, and no source flag is set later.
                downloadInfo.setStartMode(app != null ? app.getStartMode() : 0);
                app = appInfoData.getApp();
                downloadInfo.setCategoryId(app != null ? app.getCategoryId() : 0);
                app = appInfoData.getApp();
                downloadInfo.setAntiAddictionGameFlag(app != null ? app.getAntiAddictionGameFlag() : 0);
                app = appInfoData.getApp();
                String sign;
                // Same rule as above: "4" when the speed mode or else the start mode equals
                // acceleratedMode, otherwise "0".
                if (app != null && app.getSpeedMode() == AppConfig.acceleratedMode) {
                    sign = "4";
                } else {
                    app = appInfoData.getApp();
                    if (app != null && app.getStartMode() == AppConfig.acceleratedMode) {
                        sign = "4";
                    } else {
                        sign = "0";
                    }
                }
                downloadInfo.setSign(sign);
                app = appInfoData.getApp();
                downloadInfo.setSecondPlay(app != null ? app.getSupportSecondPlay() : 0);
                AppDetailEntity appDetail = appInfoData.getAppDetail();
                downloadInfo.setNeedNetwork(appDetail != null ? appDetail.getNeedNetwork() : 0);
                appDetail = appInfoData.getAppDetail();
                // The overseas and framework flags are read from the detail entity, 0 when it is
                // missing.
                downloadInfo.setOverseasGame(appDetail != null ? appDetail.getNeedGoogleFramework() : 0);
                appDetail = appInfoData.getAppDetail();
                downloadInfo.setFrameworkSign(appDetail != null ? appDetail.getFrameworkSign() : 0);
                app = appInfoData.getApp();
                downloadInfo.setGameAgeAppropriate(app != null ? app.getAgeRating() : 0);
                // Same conversion and launch call as the list entries, then the result is stored
                // back on the input entity.
                AppInfo appInfo = DownloadTaskHelper.toListAppInfo(downloadInfo);
                AppLauncher.launch(context, appInfo, NoOpHelper.instance.isEnabled(appInfo.getApppackagename()));
                appInfoData.setDownloadAppInfo(appInfo);
            }
        }

        // Returns true when the stored time is on the current day; otherwise stores the current time
        private final boolean isSameDate(String statisticsType) {
            Long storedTime;
            long time;
            // With no key, or nothing stored under it, the time is 0, and that is what gets
            // compared with now.
            if (statisticsType != null && (storedTime = ConfigUtils.getLong(statisticsType)) != null) {
                time = storedTime;
            } else {
                time = 0L;
            }

            long currentTime = System.currentTimeMillis();
            boolean sameDate;
            // Whether two times fall on the same day is left to DateUtils.isSameDay. For example,
            // a value stored this morning and a call this evening give true and nothing is
            // written. A value from an earlier day writes the current time and gives false.
            if (DateUtils.isSameDay(time, currentTime)) {
                sameDate = true;
            } else {
                // getLong reads back what putLong stores, so every later call on the same day
                // returns true. A key then reports false at most once per day.
                ConfigUtils.prefs.putLong(statisticsType, currentTime);
                sameDate = false;
            }

            return sameDate;
        }

        @NotNull
        public final List<HomeMultipleTypeModel> transformAppInfoDatas(@NotNull Context context, @NotNull List<AppInfoEntity> datas) {
            // Both arguments are checked up front, so a null context or list fails here before any
            // entity is changed.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(datas, "datas");
            List<HomeMultipleTypeModel> result = new ArrayList<>();
            // An empty list, as ObjectUtils reports it, gives an empty result; otherwise there is
            // one model per entry, in input order.
            if (!ObjectUtils.Companion.isEmpty(datas)) {
                for (AppInfoEntity data : datas) {
                    HomeMultipleTypeModel model = new HomeMultipleTypeModel("appInfo");
                    // Download info is built on the entity before the model holds it. A null entry
                    // is skipped by that method and gives a model with null appInfoData.
                    generateInfiniteDownloadAppInfo(context, data);
                    model.setAppInfoData(data);
                    model.setHasEndModule(1);
                    result.add(model);
                }
            }

            return result;
        }

        @NotNull
        public final List<HomeMultipleTypeModel> transformH5AppInfoDatas(@Nullable Context context, @NotNull List<AppInfoEntity> datas) {
            // Only the list is checked. The context is never used, and no download info is built
            // for these entries.
            Intrinsics.checkNotNullParameter(datas, "datas");
            List<HomeMultipleTypeModel> result = new ArrayList<>();
            if (!ObjectUtils.Companion.isEmpty(datas)) {
                for (AppInfoEntity data : datas) {
                    HomeMultipleTypeModel model = new HomeMultipleTypeModel("h5AppInfo");
                    model.setAppInfoData(data);
                    model.setHasEndModule(1);
                    result.add(model);
                }
            }

            return result;
        }

        @NotNull
        public final List<HomeMultipleTypeModel> transformSpecialTopicDatas(@NotNull List<BmHomeNewTemplates> templates) {
            // Flattens the templates: every entry of every template becomes its own specialTopic25
            // model. For example, templates with 3 and 2 entries give 5 models.
            Intrinsics.checkNotNullParameter(templates, "templates");
            List<HomeMultipleTypeModel> homeNewTemplates = new ArrayList<>();
            if (!ObjectUtils.Companion.isEmpty(templates)) {
                for (BmHomeNewTemplates template : templates) {
                    List<BmHomeAppInfoEntity> data;
                    // Null templates, and templates with null or empty data, add nothing.
                    if (template != null) {
                        data = template.getData();
                    } else {
                        data = null;
                    }

                    if (data != null && !data.isEmpty()) {
                        for (BmHomeAppInfoEntity homeAppInfoEntity : data) {
                            HomeMultipleTypeModel model = new HomeMultipleTypeModel("specialTopic25");
                            // Each model gets a new one-element list rather than the template's
                            // list, so shuffling or changing one model's list does not affect the
                            // others.
                            List<BmHomeAppInfoEntity> singleData = new ArrayList<>();
                            singleData.add(homeAppInfoEntity);
                            model.setHomeAppInfoDatas(singleData);
                            // The data id comes from the entry, not the template. Template fields
                            // such as title, statisticsType and orderStyle are not copied onto
                            // these models.
                            model.setDataId(homeAppInfoEntity.getDataId());
                            model.setHasEndModule(1);
                            homeNewTemplates.add(model);
                        }
                    }
                }
            }

            return homeNewTemplates;
        }

        @NotNull
        public final List<HomeMultipleTypeModel> transformAdvDatas(@NotNull List<BmHomeAppInfoEntity> datas) {
            Intrinsics.checkNotNullParameter(datas, "datas");
            List<HomeMultipleTypeModel> result = new ArrayList<>();
            if (!ObjectUtils.Companion.isEmpty(datas)) {
                for (BmHomeAppInfoEntity data : datas) {
                    // Each entity is stored directly on its own advSelection model, without
                    // download info.
                    HomeMultipleTypeModel model = new HomeMultipleTypeModel("advSelection");
                    model.setHomeAppInfoEntity(data);
                    model.setHasEndModule(1);
                    result.add(model);
                }
            }

            return result;
        }

        @NotNull
        public final List<HomeMultipleTypeModel> transformNewGameDatas(@NotNull List<AppInfoEntity> datas) {
            Intrinsics.checkNotNullParameter(datas, "datas");
            List<HomeMultipleTypeModel> result = new ArrayList<>();
            if (!ObjectUtils.Companion.isEmpty(datas)) {
                for (AppInfoEntity data : datas) {
                    // Same shape as the h5 builder but typed newGameList; no download info is
                    // built.
                    HomeMultipleTypeModel model = new HomeMultipleTypeModel("newGameList");
                    model.setAppInfoData(data);
                    model.setHasEndModule(1);
                    result.add(model);
                }
            }

            return result;
        }

        // Maps a template code and its order style to the view type string
        private final String formatTemplatesCode(String code, int orderStyle) {
            // Any code not matched by the switch keeps this default.
            String result = "defaultEmpty";
            // A null or empty code returns early, so the switch only sees non-empty codes.
            if (TextUtils.isEmpty(code)) {
                return "defaultEmpty";
            }
            if (code != null) {
                // A styled code maps to the code followed by its order style: menu with 41 gives
                // menu41. An unlisted style takes that code's default: banner10, specialTopic17,
                // adv18, menu1, category6, title1, plain categoryTitle or plain topSelling.
                switch (code) {
                    case "amwayWall":
                        result = "amwayWall";
                        break;
                    case "banner":
                        // Style 10 has no case of its own and reaches the default, which gives
                        // banner10 as well.
                        switch (orderStyle) {
                            case ORDER_STYLE_BANNER_IMG_GAME:
                                result = "banner11";
                                break;
                            case ORDER_STYLE_BANNER_ADV:
                                result = "banner31";
                                break;
                            case ORDER_STYLE_BANNER_NEW_GAME_IMG:
                                result = "banner34";
                                break;
                            case ORDER_STYLE_BANNER_ONLINE_GAME_IMG:
                                result = "banner61";
                                break;
                            default:
                                result = "banner10";
                                break;
                        }
                        break;
                    case "chosen":
                        result = "chosen";
                        break;
                    case "specialTopic":
                        // Style 17 is reached through the default; for example, style 25 gives
                        // specialTopic25 and style 99 gives specialTopic17.
                        switch (orderStyle) {
                            case ORDER_STYLE_SPECIAL_TOPIC_SINGLE:
                                result = "specialTopic25";
                                break;
                            case ORDER_STYLE_SPECIAL_TOPIC_SINGLE_BANNER:
                                result = "specialTopic14";
                                break;
                            case ORDER_STYLE_SPECIAL_TOPIC_MULTIPLE_IMG_GAME:
                                result = "specialTopic15";
                                break;
                            case ORDER_STYLE_SPECIAL_TOPIC_MULTIPLE_GAME:
                                result = "specialTopic16";
                                break;
                            default:
                                result = "specialTopic17";
                                break;
                        }
                        break;
                    case "tabCategory":
                        result = "tabCategory";
                        break;
                    case "appInfo":
                        result = "appInfo";
                        break;
                    case "newGameList":
                        result = "newGameList";
                        break;
                    case "h5AppInfo":
                        result = "h5AppInfo";
                        break;
                    case "headlines":
                        result = "headlines";
                        break;
                    case "adv":
                        // Style 18 comes through the default, as does any unknown style.
                        switch (orderStyle) {
                            case ORDER_STYLE_ADV_GAME_ABOVE_IMG_H5:
                                result = "adv26";
                                break;
                            case ORDER_STYLE_ADV_GAME_ABOVE_IMG:
                                result = "adv19";
                                break;
                            case ORDER_STYLE_ADV_GAME_BELOW_IMG:
                                result = "adv20";
                                break;
                            case ORDER_STYLE_ADV_END_MOUDLE:
                                result = "adv21";
                                break;
                            default:
                                result = "adv18";
                                break;
                        }
                        break;
                    case "menu":
                        // Style 1 and any unlisted style give menu1; for example, style 7 gives
                        // menu7, while style 3 also gives menu1.
                        switch (orderStyle) {
                            case ORDER_STYLE_MENU_DOUBLE_HORI:
                                result = "menu2";
                                break;
                            case ORDER_STYLE_MENU_HOT_CLASSIFICATION:
                                result = "menu32";
                                break;
                            case ORDER_STYLE_MENU_HORI_NEW_GAME:
                                result = "menu41";
                                break;
                            case ORDER_STYLE_MENU_HORI_ONLINE_GAME:
                                result = "menu62";
                                break;
                            case ORDER_STYLE_MENU_HORI_WITHIN_IMG:
                                result = "menu7";
                                break;
                            case ORDER_STYLE_MENU_HORI_DOUBLE_WITHIN_IMG:
                                result = "menu8";
                                break;
                            case ORDER_STYLE_MENU_POPULAR_CATEGORIES_HORIZONTAL:
                                result = "menu37";
                                break;
                            case ORDER_STYLE_MENU_POPULAR_CATEGORIES_VERTICAL:
                                result = "menu38";
                                break;
                            default:
                                result = "menu1";
                                break;
                        }
                        break;
                    case "category":
                        // Fifteen styles have their own case; style 6 and any other value give
                        // category6. For example, style 3 gives category3, which
                        // transformTemplatesDatas later treats as needing download info.
                        switch (orderStyle) {
                            case ORDER_STYLE_CATEGORY_HORI_DOWNLOAD:
                                result = "category3";
                                break;
                            case ORDER_STYLE_CATEGORY_VERTICAL:
                                result = "category4";
                                break;
                            case ORDER_STYLE_CATEGORY_HORI_KEYWORD:
                                result = "category5";
                                break;
                            case ORDER_STYLE_CATEGORY_HORI_PAGE_THREE_COLUMN:
                                result = "category9";
                                break;
                            case ORDER_STYLE_CATEGORY_HORI_ROCKER:
                                result = "category12";
                                break;
                            case ORDER_STYLE_CATEGORY_HORI_H5:
                                result = "category27";
                                break;
                            case ORDER_STYLE_CATEGORY_HORI_PAGE_FOUR_COLUMN:
                                result = "category63";
                                break;
                            case ORDER_STYLE_CATEGORY_HORI_H5_KEYWORD:
                                result = "category23";
                                break;
                            case ORDER_STYLE_CATEGORY_VERTICAL_H5:
                                result = "category24";
                                break;
                            case ORDER_STYLE_CATEGORY_VERTICAL_VIDEO:
                                result = "category39";
                                break;
                            case ORDER_STYLE_CATEGORY_VERTICAL_FIRST_VIDEO:
                                result = "category40";
                                break;
                            case ORDER_STYLE_CATEGORY_HORI_COLUMN:
                                result = "category59";
                                break;
                            case ORDER_STYLE_CATEGORY_HORI_DAILY_RECOMMEND:
                                result = "category60";
                                break;
                            case ORDER_STYLE_CATEGORY_HORI_VIDEO:
                                result = "category65";
                                break;
                            case ORDER_STYLE_CATEGORY_HORI_CARD_VIDEO:
                                result = "category66";
                                break;
                            default:
                                result = "category6";
                                break;
                        }
                        break;
                    case "h5ExperienceCategory":
                        result = "h5ExperienceCategory";
                        break;
                    case "share":
                        result = "share";
                        break;
                    case "title":
                        // Only style 13 gives title13; every other style, including 1, gives
                        // title1.
                        result = orderStyle == ORDER_STYLE_TITLE_SIMPLE ? "title13" : "title1";
                        break;
                    case "categoryImage":
                        result = "categoryImage";
                        break;
                    case "categoryTitle":
                        // Only style 29 gives categoryTitle29; any other style gives plain
                        // categoryTitle.
                        result = orderStyle == ORDER_STYLE_CATEGORY_TITLE_NEW_GAME ? "categoryTitle29" : "categoryTitle";
                        break;
                    case "topSelling":
                        // Styles 58 and 64 get their own types; all others keep plain topSelling.
                        switch (orderStyle) {
                            case ORDER_STYLE_TOP_SELLING_SLIDE:
                                result = "topSelling58";
                                break;
                            case ORDER_STYLE_TOP_SELLING_SEARCH_SLIDE:
                                result = "topSelling64";
                                break;
                            default:
                                result = "topSelling";
                                break;
                        }
                        break;
                    case "playerArchive":
                        result = "playerArchive";
                        break;
                    // Any other non-empty code leaves the result at defaultEmpty.
                    default:
                        break;
                }
            }
            return result;
        }

        @NotNull
        public final List<HomeMultipleTypeModel> transformTemplatesDatas(@NotNull Context context, @Nullable List<BmHomeNewTemplates> templates) {
            // Only the context is checked. A null template list gives an empty result.
            Intrinsics.checkNotNullParameter(context, "context");
            List<HomeMultipleTypeModel> result = new ArrayList<>();
            if (templates != null) {
                for (BmHomeNewTemplates template : templates) {
                    // Null templates are skipped, so the output can be shorter than the input
                    // while keeping input order for the rest.
                    if (template != null) {
                        String code = template.getCode();
                        int orderStyle = template.getOrderStyle();
                        // The type is fixed before any data handling, and the later download step
                        // depends on it.
                        String type = HomeMultipleTypeModel.Companion.formatTemplatesCode(code, orderStyle);
                        BmHomeAppInfoEntity randomEntity = null;
                        HomeMultipleTypeModel model = new HomeMultipleTypeModel(type);
                        // The conditions are checked in this order on purpose. isSameDate writes
                        // the current time when it returns false, so it must run only for
                        // templates that have randSort 1 and data. Putting it first would write
                        // timestamps for templates that never shuffle.
                        if (template.getRandSort() == 1 && template.getData() != null
                                && HomeMultipleTypeModel.Companion.isSameDate(template.getStatisticsType())) {
                            List<BmHomeAppInfoEntity> shuffledData = template.getData();
                            if (shuffledData != null) {
                                // Shuffles the template's own list in place, so the model stored
                                // below and anyone else holding that list see the new order.
                                Collections.shuffle(shuffledData);
                            }
                        }
                        // Download info is built only for category3, category4 and tabCategory
                        // models. It works on the same, possibly shuffled, list object and changes
                        // its entities in place.
                        if (Intrinsics.areEqual("category3", type) || Intrinsics.areEqual("category4", type)
                                || Intrinsics.areEqual("tabCategory", type)) {
                            HomeMultipleTypeModel.Companion.generateDownloadAppInfo(context, template.getData());
                        }
                        // The model keeps the template's list by reference, not a copy.
                        model.setHomeAppInfoDatas(template.getData());
                        List<BmHomeAppInfoEntity> data = template.getData();
                        int size;
                        // With null data the size falls back to AppConfig.defaultDataSize. No
                        // entry can be picked then, because randomSource below is also null, so
                        // the model ends up with null.
                        if (data != null) {
                            size = data.size();
                        } else {
                            size = AppConfig.defaultDataSize;
                        }
                        // nextInt(size) gives an index from 0 to size - 1; for example, size 5
                        // gives 0 to 4. A size of 0 skips the pick and stores null.
                        if (size > 0) {
                            List<BmHomeAppInfoEntity> randomSource = template.getData();
                            if (randomSource != null) {
                                randomEntity = randomSource.get(new Random().nextInt(size));
                            }
                            model.setRandomHomeAppInfo(randomEntity);
                        } else {
                            model.setRandomHomeAppInfo(null);
                        }
                        // The remaining template fields are copied unchanged, including the raw
                        // orderStyle already folded into type.
                        model.setStatisticsType(template.getStatisticsType());
                        model.setDataId(template.getDataId());
                        model.setHasEndModule(template.getHasEndModule());
                        model.setDataSetId(template.getDataSetId());
                        model.setTitle(template.getTitle());
                        model.setOrderStyle(template.getOrderStyle());
                        result.add(model);
                    }
                }
            }
            return result;
        }

        /**
         * Ignores the marker and forwards to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
