package appcenter.ui.adapter;

import android.util.SparseIntArray;

import app.home.provider.Adv18Provider;
import appcenter.ui.adapter.provider.Adv19Provider;
import app.home.provider.Adv20Provider;
import appcenter.ui.adapter.provider.Adv21Provider;
import appcenter.ui.adapter.provider.Adv26Provider;
import app.home.provider.AdvSelectionProvider;
import app.home.provider.AppInfoProvider;
import appcenter.ui.adapter.provider.Banner10Provider;
import appcenter.ui.adapter.provider.Banner11Provider;
import appcenter.ui.adapter.provider.Banner31Provider;
import appcenter.ui.adapter.provider.Banner34Provider;
import appcenter.ui.adapter.provider.Banner61Provider;
import appcenter.ui.adapter.provider.Category12Provider;
import appcenter.ui.adapter.provider.Category23Provider;
import appcenter.ui.adapter.provider.Category24Provider;
import appcenter.ui.adapter.provider.Category27Provider;
import app.home.provider.Category39Provider;
import app.home.provider.Category3Provider;
import appcenter.ui.adapter.provider.Category40Provider;
import appcenter.ui.adapter.provider.Category4Provider;
import appcenter.ui.adapter.provider.Category59Provider;
import appcenter.ui.adapter.provider.Category5Provider;
import appcenter.ui.adapter.provider.Category63Provider;
import appcenter.ui.adapter.provider.Category65Provider;
import appcenter.ui.adapter.provider.Category66Provider;
import appcenter.ui.adapter.provider.Category6Provider;
import appcenter.ui.adapter.provider.Category9Provider;
import appcenter.ui.adapter.provider.CategoryImageProvider;
import appcenter.ui.adapter.provider.CategoryTitle29Provider;
import app.home.provider.CategoryTitleProvider;
import appcenter.ui.adapter.provider.ChosenProvider;
import appcenter.ui.adapter.provider.DefaultEmptyProvider;
import appcenter.ui.adapter.provider.H5AppInfoProvider;
import appcenter.ui.adapter.provider.HeadlinesProvider;
import appcenter.ui.adapter.provider.Menu1Provider;
import appcenter.ui.adapter.provider.Menu2Provider;
import appcenter.ui.adapter.provider.Menu32Provider;
import appcenter.ui.adapter.provider.Menu37Provider;
import appcenter.ui.adapter.provider.Menu38Provider;
import appcenter.ui.adapter.provider.Menu41Provider;
import appcenter.ui.adapter.provider.Menu62Provider;
import appcenter.ui.adapter.provider.Menu7Provider;
import appcenter.ui.adapter.provider.Menu8Provider;
import appcenter.ui.adapter.provider.NewGameListProvider;
import appcenter.ui.adapter.provider.PlayerArchiveProvider;
import app.home.provider.ShareProvider;
import appcenter.ui.adapter.provider.SpecialTopic14Provider;
import appcenter.ui.adapter.provider.SpecialTopic15Provider;
import appcenter.ui.adapter.provider.SpecialTopic16Provider;
import appcenter.ui.adapter.provider.SpecialTopic17Provider;
import appcenter.ui.adapter.provider.SpecialTopic25Provider;
import app.home.provider.TabCategoryProvider;
import appcenter.ui.adapter.provider.Title13Provider;
import appcenter.ui.adapter.provider.Title1Provider;
import appcenter.ui.adapter.provider.TopSelling58Provider;
import appcenter.ui.adapter.provider.TopSelling64Provider;
import appcenter.ui.adapter.provider.TopSellingProvider;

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

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
        mv = {1, 6, 0},
        k = 1,
        xi = 48,
        d1 = {"\0Z\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010!\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0010\t\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 \u001f2\n\u0012\u0006\u0012\u0004\u0018\u00010\u00020\u00012\u00020\u0003:\u0001\u001fB\u001f\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0010\u0010\u0006\u001a\f\u0012\u0006\u0012\u0004\u0018\u00010\u0002\u0018\u00010\u0007\u00a2\u0006\u0002\u0010\bJ\u001a\u0010\u0011\u001a\f\u0012\u0006\u0012\u0004\u0018\u00010\u0002\u0018\u00010\u00122\u0006\u0010\u0013\u001a\u00020\u0005H\u0016J \u0010\u0014\u001a\u00020\u00052\u000e\u0010\u0006\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u00020\u00152\u0006\u0010\u0016\u001a\u00020\u0005H\u0014J \u0010\u0017\u001a\u00020\u00182\u0006\u0010\u0016\u001a\u00020\u00052\u0010\u0010\u0019\u001a\f\u0012\u0006\u0012\u0004\u0018\u00010\u001a\u0018\u00010\u0007J\u0010\u0010\u001b\u001a\u00020\u00182\b\u0010\u001c\u001a\u0004\u0018\u00010\u001dJ\u000e\u0010\u001e\u001a\u00020\u00182\u0006\u0010\u001c\u001a\u00020\u001dR\u0011\u0010\t\u001a\u00020\n\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\fR\u001a\u0010\r\u001a\u000e\u0012\u0004\u0012\u00020\u000f\u0012\u0004\u0012\u00020\u00050\u000eX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006 "},
        d2 = {"Lcom/torvenix/pellanix/appcenter/ui/adapter/homepage/HomeMultipleItemRvAdapter;", "Lcom/chad/library/adapter/base/BaseProviderMultiAdapter;", "Lcom/torvenix/pellanix/appcenter/data/bean/homepage/HomeMultipleTypeModel;", "Lcom/chad/library/adapter/base/module/LoadMoreModule;", "pageTag", "", "data", "", "(ILjava/util/List;)V", "anotherDataPageMap", "Landroid/util/SparseIntArray;", "getAnotherDataPageMap", "()Landroid/util/SparseIntArray;", "downloadPositionMap", "Ljava/util/concurrent/ConcurrentHashMap;", "", "mPageTag", "getItemProvider", "Lcom/chad/library/adapter/base/provider/BaseItemProvider;", "viewType", "getItemType", "", "position", "notifyAnotherDataChanged", "", "appInfoEntitiy", "Lcom/torvenix/pellanix/basecommons/bean/AppInfoEntity;", "showException", "appInfo", "Lcom/torvenix/downframework/data/entity/AppInfo;", "updateProgress", "Companion", "appCenter_release"}
)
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
            Integer storedPosition = this.appIdPositionMap.get(appInfo.getAppid());
            int position = (storedPosition == null ? Integer.valueOf(0) : storedPosition).intValue();
            if (appInfo.getState() == -1 || appInfo.getAppstatus() == 2) {
                this.notifyDataSetChanged();
            } else {
                this.notifyItemChanged(position, appInfo);
            }
        }

    }

    // Maps the model's type key to its view type; a missing or unknown type falls back to 1200.
    @Override
    public int getItemType(@NotNull List data, int position) {
        HomeMultipleTypeModel model = (HomeMultipleTypeModel) data.get(position);
        String type = model != null ? model.getType() : null;
        if (type == null) {
            return 1200;
        }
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
        return LoadMoreModule.DefaultImpls.addLoadMoreModule(this, adapter);
    }

    public HomeMultipleItemAdapter(int pageTag, @Nullable List data) {
        super(data);
        this.mPageTag = -1;
        this.mPageTag = pageTag;
        this.addItemProvider(new DefaultEmptyProvider());
        this.addItemProvider(new Banner10Provider());
        this.addItemProvider(new Banner11Provider());
        this.addItemProvider(new Banner31Provider());
        this.addItemProvider(new Banner34Provider());
        this.addItemProvider(new Banner61Provider());
        this.addItemProvider(new Menu1Provider());
        this.addItemProvider(new Menu2Provider());
        this.addItemProvider(new Menu7Provider());
        this.addItemProvider(new Menu8Provider());
        this.addItemProvider(new Menu32Provider());
        this.addItemProvider(new Menu37Provider());
        this.addItemProvider(new Menu38Provider());
        this.addItemProvider(new Menu41Provider(this.appIdPositionMap));
        this.addItemProvider(new Menu62Provider());
        this.addItemProvider(new Category3Provider());
        this.addItemProvider(new Category4Provider(this.mPageTag));
        this.addItemProvider(new Category5Provider(this.mPageTag, this.anotherDataPageMap));
        this.addItemProvider(new Category6Provider(this.mPageTag, this.anotherDataPageMap));
        this.addItemProvider(new Category9Provider(this.appIdPositionMap));
        this.addItemProvider(new Category12Provider());
        this.addItemProvider(new Category23Provider());
        this.addItemProvider(new Category24Provider());
        this.addItemProvider(new Category27Provider());
        this.addItemProvider(new Category39Provider());
        this.addItemProvider(new Category40Provider(this.appIdPositionMap));
        this.addItemProvider(new Category59Provider());
        this.addItemProvider(new Category63Provider(this.appIdPositionMap));
        this.addItemProvider(new Category65Provider(this.appIdPositionMap));
        this.addItemProvider(new Category66Provider(this.appIdPositionMap));
        this.addItemProvider(new TabCategoryProvider());
        this.addItemProvider(new Title1Provider());
        this.addItemProvider(new Title13Provider(this.mPageTag));
        this.addItemProvider(new SpecialTopic14Provider());
        this.addItemProvider(new SpecialTopic15Provider());
        this.addItemProvider(new SpecialTopic16Provider());
        this.addItemProvider(new SpecialTopic17Provider());
        this.addItemProvider(new SpecialTopic25Provider());
        this.addItemProvider(new Adv18Provider());
        this.addItemProvider(new Adv19Provider());
        this.addItemProvider(new Adv20Provider());
        this.addItemProvider(new Adv21Provider());
        this.addItemProvider(new Adv26Provider());
        this.addItemProvider(new ShareProvider());
        this.addItemProvider(new TopSellingProvider(this.appIdPositionMap));
        this.addItemProvider(new TopSelling58Provider());
        this.addItemProvider(new TopSelling64Provider());
        this.addItemProvider(new ChosenProvider());
        this.addItemProvider(new AppInfoProvider(this.appIdPositionMap));
        this.addItemProvider(new H5AppInfoProvider(this.appIdPositionMap));
        this.addItemProvider(new NewGameListProvider(this.appIdPositionMap));
        this.addItemProvider(new CategoryImageProvider());
        this.addItemProvider(new CategoryTitleProvider());
        this.addItemProvider(new CategoryTitle29Provider());
        this.addItemProvider(new AdvSelectionProvider());
        this.addItemProvider(new HeadlinesProvider());
        this.addItemProvider(new PlayerArchiveProvider());
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
