package appcenter.ui.adapter;

import android.util.SparseIntArray;

import app.home.provider.RecommendAdvProvider;
import app.home.provider.SelectionGameBelowImgProvider;
import app.home.provider.SingleSelectionGameBelowImgProvider;
import app.home.provider.AppInfoProvider;
import app.home.provider.BannerImgProvider;
import app.home.provider.BannerImgGameProvider;
import app.home.provider.BannerAdvProvider;
import app.home.provider.BannerNewGameImgProvider;
import app.home.provider.BannerOnlineGameImgProvider;
import app.home.provider.CategoryVerticalVideoProvider;
import app.home.provider.CategoryHoriDownloadProvider;
import app.home.provider.CategoryVerticalOneVideoProvider;
import app.home.provider.CategoryVerticalProvider;
import app.home.provider.ColumnTemplateProvider;
import app.home.provider.CategoryPageFourColumnProvider;
import app.home.provider.CategoryHoriCardVideoProvider;
import app.home.provider.CategoryHoriPageThreeColumnProvider;
import app.home.provider.CategoryHoriInImgProvider;
import app.home.provider.CategoryNewGameProvider;
import app.home.provider.CategoryHoriImgProvider;
import app.home.provider.ChoiceItemProvider;
import app.home.provider.EmptyProvider;
import app.home.provider.H5HomeAppInfoProvider;
import app.home.provider.HeadLinesProvider;
import app.home.provider.MenuHoriProvider;
import app.home.provider.MenuDoubleHoriProvider;
import app.home.provider.MenuHotClassificationProvider;
import app.home.provider.MenuNewGameHoriProvider;
import app.home.provider.MenuOnlineGameHoriProvider;
import app.home.provider.MenuHoriImgProvider;
import app.home.provider.MenuHoriDoubleImgProvider;
import com.torvenix.pellanix.appcenter.ui.adapter.homepage.provider.NewGameProvider;
import app.home.provider.AmwayWallHoriProvider;
import app.home.provider.ArchiveCardProvider;
import app.home.provider.ShareCardProvider;
import app.home.provider.SpecialTopicMultipleImgProvider;
import app.home.provider.SpecialTopicMultipleGameProvider;
import app.home.provider.SpecialItemProvider;
import app.home.provider.TabCategoryProvider;
import app.home.provider.TitleWithJumpTypeProvider;
import app.home.provider.HomepageTitleProvider;
import app.home.provider.CategoryHoriSlideProvider;
import app.home.provider.CategoryHotSearchSlideProvider;
import app.home.provider.GameRankProvider;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;
import com.torvenix.downframework.data.entity.AppInfo;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HomeMultipleItemAdapter extends BaseProviderMultiAdapter<HomeMultipleTypeModel> implements LoadMoreModule {
    @NotNull
    public final ConcurrentHashMap<Long, Integer> appIdPositionMap = new ConcurrentHashMap<>();
    @NotNull
    public final SparseIntArray anotherDataPageMap = new SparseIntArray();
    public int mPageTag;
    public static final int TYPE_GROUP_100 = 100;
    public static final int TYPE_GROUP_200 = 200;
    public static final int TYPE_GROUP_300 = 300;
    public static final int TYPE_GROUP_400 = 400;
    public static final int TYPE_GROUP_500 = 500;
    public static final int TYPE_GROUP_600 = 600;
    public static final int TYPE_GROUP_700 = 700;
    public static final int TYPE_GROUP_800 = 800;
    public static final int TYPE_GROUP_900 = 900;
    public static final int TYPE_GROUP_1000 = 1000;
    public static final int TYPE_GROUP_1100 = 1100;
    public static final int TYPE_GROUP_1200 = 1200;
    @NotNull
    public static final HomeMultipleItemAdapter.Companion COMPANION_INSTANCE = new HomeMultipleItemAdapter.Companion(null);

    @NotNull
    public final SparseIntArray getAnotherDataPageMap() {
        return this.anotherDataPageMap;
    }

    public final void updateProgress(@NotNull AppInfo appInfo) {
        if (this.appIdPositionMap.containsKey(appInfo.getAppid())) {
            if (appInfo.getState() == -1 || appInfo.getAppstatus() == 2) {
                this.notifyDataSetChanged();
            } else {
                // the map keeps only the row bound last, and a game may stand in several rows: every
                // row hears of it, and each row's provider updates its card of that game, if any
                this.notifyItemRangeChanged(this.getHeaderLayoutCount(), this.getData().size(), appInfo);
            }
        }

    }

    // Maps the model's type key to its view type; a missing or unknown type falls back to 1200,
    // and so does a type with no registered provider (menu37, menu38, specialTopic14/25,
    // adv19/21/26, h5ExperienceCategory, category5/6/12/23/24/27/65).
    @Override
    public int getItemType(@NotNull List data, int position) {
        HomeMultipleTypeModel model = (HomeMultipleTypeModel) data.get(position);
        String type = model != null ? model.getType() : null;
        if (type == null) {
            return 1200;
        }
        int viewType = viewTypeOf(type);
        return getItemProvider(viewType) != null ? viewType : 1200;
    }

    private static int viewTypeOf(@NotNull String type) {
        switch (type) {
            case "banner10":
                return 110;
            case "banner11":
                return 111;
            case "banner31":
                return 131;
            case "banner34":
                return 134;
            case "banner61":
                return 161;
            case "amwayWall":
                return 2000;
            case "chosen":
                return 1000;
            case "title13":
                return 513;
            case "advSelection":
                return 1500;
            case "menu32":
                return 232;
            case "menu37":
                return 237;
            case "menu38":
                return 238;
            case "menu41":
                return 241;
            case "menu62":
                return 262;
            case "specialTopic14":
                return 614;
            case "specialTopic15":
                return 615;
            case "specialTopic16":
                return 616;
            case "specialTopic17":
                return 617;
            case "specialTopic25":
                return 625;
            case "title1":
                return 501;
            case "tabCategory":
                return 400;
            case "appInfo":
                return 1100;
            case "newGameList":
                return 2100;
            case "h5AppInfo":
                return 1700;
            case "headlines":
                return 1800;
            case "adv18":
                return 718;
            case "adv19":
                return 719;
            case "adv20":
                return 720;
            case "adv21":
                return 721;
            case "adv26":
                return 726;
            case "menu1":
                return 201;
            case "menu2":
                return 202;
            case "menu7":
                return 207;
            case "menu8":
                return 208;
            case "h5ExperienceCategory":
                return 1600;
            case "share":
                return 800;
            case "topSelling58":
                return 958;
            case "topSelling64":
                return 964;
            case "categoryImage":
                return 1300;
            case "categoryTitle":
                return 1400;
            case "topSelling":
                return 900;
            case "category12":
                return 312;
            case "category23":
                return 323;
            case "category24":
                return 324;
            case "category27":
                return 327;
            case "category39":
                return 339;
            case "category40":
                return 340;
            case "category59":
            case "category60":
                return 359;
            case "category63":
                return 363;
            case "category65":
                return 365;
            case "category66":
                return 366;
            case "category3":
                return 303;
            case "category4":
                return 304;
            case "category5":
                return 305;
            case "category6":
                return 306;
            case "category9":
                return 309;
            case "playerArchive":
                return 1900;
            case "categoryTitle29":
                return 1429;
            case "defaultEmpty":
            default:
                return 1200;
        }
    }

    @Override
    @Nullable
    public BaseItemProvider<HomeMultipleTypeModel> getItemProvider(int viewType) {
        return super.getItemProvider(viewType);
    }

    public final void notifyAppInfoChanged(@Nullable AppInfo appInfo) {
        if (appInfo != null && this.appIdPositionMap.containsKey(appInfo.getAppid())) {
            Integer storedPosition = this.appIdPositionMap.get(appInfo.getAppid());
            this.notifyItemChanged((storedPosition == null ? Integer.valueOf(0) : storedPosition).intValue(), appInfo);
        }

    }

    public final void notifyAnotherDataChanged(int position, @Nullable List<AppInfoEntity> appInfoEntitiy) {
        if (position >= 0) {
            this.notifyItemChanged(position, appInfoEntitiy);
        }

    }

    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> adapter) {
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }

    public HomeMultipleItemAdapter(int pageTag, @Nullable List data) {
        super(data);
        this.mPageTag = -1;
        this.mPageTag = pageTag;
        this.addItemProvider(new EmptyProvider());
        this.addItemProvider(new BannerImgProvider());
        this.addItemProvider(new BannerImgGameProvider());
        this.addItemProvider(new BannerAdvProvider());
        this.addItemProvider(new BannerNewGameImgProvider());
        this.addItemProvider(new BannerOnlineGameImgProvider());
        this.addItemProvider(new MenuHoriProvider());
        this.addItemProvider(new MenuDoubleHoriProvider());
        this.addItemProvider(new MenuHoriImgProvider(this.mPageTag));
        this.addItemProvider(new MenuHoriDoubleImgProvider());
        this.addItemProvider(new MenuHotClassificationProvider());
        this.addItemProvider(new MenuNewGameHoriProvider());
        this.addItemProvider(new MenuOnlineGameHoriProvider());
        this.addItemProvider(new CategoryHoriDownloadProvider(this.appIdPositionMap));
        this.addItemProvider(new CategoryVerticalProvider(this.appIdPositionMap));
        this.addItemProvider(new CategoryHoriPageThreeColumnProvider(this.appIdPositionMap));
        this.addItemProvider(new CategoryVerticalVideoProvider());
        this.addItemProvider(new CategoryVerticalOneVideoProvider(this.appIdPositionMap));
        this.addItemProvider(new ColumnTemplateProvider());
        this.addItemProvider(new CategoryPageFourColumnProvider(this.appIdPositionMap));
        this.addItemProvider(new CategoryHoriCardVideoProvider(this.appIdPositionMap));
        this.addItemProvider(new TabCategoryProvider(this.appIdPositionMap));
        this.addItemProvider(new HomepageTitleProvider());
        this.addItemProvider(new TitleWithJumpTypeProvider());
        this.addItemProvider(new SpecialTopicMultipleImgProvider());
        this.addItemProvider(new SpecialTopicMultipleGameProvider());
        this.addItemProvider(new SpecialItemProvider());
        this.addItemProvider(new RecommendAdvProvider());
        this.addItemProvider(new SelectionGameBelowImgProvider());
        this.addItemProvider(new ShareCardProvider());
        this.addItemProvider(new GameRankProvider());
        this.addItemProvider(new CategoryHoriSlideProvider(this.appIdPositionMap));
        this.addItemProvider(new CategoryHotSearchSlideProvider(this.appIdPositionMap));
        this.addItemProvider(new ChoiceItemProvider());
        this.addItemProvider(new AppInfoProvider(this.appIdPositionMap));
        this.addItemProvider(new H5HomeAppInfoProvider());
        this.addItemProvider(new NewGameProvider());
        this.addItemProvider(new CategoryHoriInImgProvider());
        this.addItemProvider(new CategoryHoriImgProvider(this.mPageTag, this.anotherDataPageMap));
        this.addItemProvider(new CategoryNewGameProvider());
        this.addItemProvider(new SingleSelectionGameBelowImgProvider());
        this.addItemProvider(new HeadLinesProvider());
        this.addItemProvider(new ArchiveCardProvider());
        this.addItemProvider(new AmwayWallHoriProvider());
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
