package app.home.callback;

import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;

@Metadata(
    mv = {1, 6, 0},
    k = 1,
    xi = 48,
    d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\bf\u0018\0 \u00022\u00020\u0001:\u0001\u0002\u00f8\u0001\0\u0082\u0002\u0006\n\u0004\b!0\u0001\u00a8\u0006\u0003\u00c0\u0006\u0001"},
    d2 = {"Lcom/torvenix/pellanix/basecommons/base/interfaces/ICommonAppListType;", "", "Companion", "baseCommons_release"}
)
public interface AppListType {
    @NotNull
    String ADV = "adv";
    @NotNull
    String TOP_SELLING = "topSelling";
    @NotNull
    String TAB_CATEGORY = "tabCategory";
    @NotNull
    String CATEGORY = "category";
    @NotNull
    String SPECIAL_TOPIC = "specialTopic";
    @NotNull
    String TAG_NAME = "tagname";
    @NotNull
    String H5_GAME = "h5Game";
    @NotNull
    String SEARCH_H5_GAME = "searchH5Game";
    int TYPE_1 = 1;
    int TYPE_2 = 2;
    int TYPE_3 = 3;
    int TYPE_4 = 4;
    int TYPE_5 = 5;
    int TYPE_6 = 6;
    @NotNull
    String KAIFU = "kaifu";
    @NotNull
    String TAB_GAME_TYPE = "tabGameType";
    @NotNull
    String LIST_APP = "listApp";
    @NotNull
    String TOOL = "tool";
    @NotNull
    String TAB_TOP = "tabTop";
    @NotNull
    String TAB_GM = "tabGm";
    @NotNull
    String TAB_SHARE = "tabShare";
    @NotNull
    String DETAILS = "details";
    @NotNull
    String SHARE_DETAILS = "shareDetails";
    @NotNull
    String GM_DETAILS = "gmDetails";
    @NotNull
    String TAB_SEARCH = "tabSearch";
    @NotNull
    String CHOSEN = "chosen";
    @NotNull
    String CATEGORY_ORDER = "categoryOrder";
    @NotNull
    String TAB = "tab";
    @NotNull
    String MULTI_TAB_GAME_TYPE = "multiTabGameType";
    @NotNull
    String BANNER = "banner";
    @NotNull
    String MENU = "menu";
    @NotNull
    String TITLE = "title";
    @NotNull
    String SHARE = "share";
    @NotNull
    AppListType.Keys KEYS = AppListType.Keys.INSTANCE;

    final class Keys {
        @NotNull
        public static final String ADV = "adv";
        @NotNull
        public static final String TOP_SELLING = "topSelling";
        @NotNull
        public static final String TAB_CATEGORY = "tabCategory";
        @NotNull
        public static final String CATEGORY = "category";
        @NotNull
        public static final String SPECIAL_TOPIC = "specialTopic";
        @NotNull
        public static final String TAG_NAME = "tagname";
        @NotNull
        public static final String H5_GAME = "h5Game";
        @NotNull
        public static final String SEARCH_H5_GAME = "searchH5Game";
        public static final int TYPE_1 = 1;
        public static final int TYPE_2 = 2;
        public static final int TYPE_3 = 3;
        public static final int TYPE_4 = 4;
        public static final int TYPE_5 = 5;
        public static final int TYPE_6 = 6;
        @NotNull
        public static final String KAIFU = "kaifu";
        @NotNull
        public static final String TAB_GAME_TYPE = "tabGameType";
        @NotNull
        public static final String LIST_APP = "listApp";
        @NotNull
        public static final String TOOL = "tool";
        @NotNull
        public static final String TAB_TOP = "tabTop";
        @NotNull
        public static final String TAB_GM = "tabGm";
        @NotNull
        public static final String TAB_SHARE = "tabShare";
        @NotNull
        public static final String DETAILS = "details";
        @NotNull
        public static final String SHARE_DETAILS = "shareDetails";
        @NotNull
        public static final String GM_DETAILS = "gmDetails";
        @NotNull
        public static final String TAB_SEARCH = "tabSearch";
        @NotNull
        public static final String CHOSEN = "chosen";
        @NotNull
        public static final String CATEGORY_ORDER = "categoryOrder";
        @NotNull
        public static final String TAB = "tab";
        @NotNull
        public static final String MULTI_TAB_GAME_TYPE = "multiTabGameType";
        @NotNull
        public static final String BANNER = "banner";
        @NotNull
        public static final String MENU = "menu";
        @NotNull
        public static final String TITLE = "title";
        @NotNull
        public static final String SHARE = "share";
        public static final Keys INSTANCE = new Keys();
    }
}
