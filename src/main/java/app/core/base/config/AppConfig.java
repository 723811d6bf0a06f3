/*
 * Holds the app-wide constants, the mutable flags and the web addresses that other classes read
 * and write directly as statics, so every value here is shared by the whole process.
 * setEnvironment is the one routine with logic: it records the chosen environment, has
 * EnvironmentManager switch to the matching settings, and then builds the H5 address fields by
 * joining path suffixes onto the domain values it reads back. Those address fields stay null until
 * setEnvironment has run, so it must be called before any of them is read. getValue and
 * chooseByEnvironment let callers read a single environment setting, or pick between a test value
 * and a production value.
 */
package app.core.base.config;

import android.app.Application;

import app.core.base.utils.EnvironmentHolder;
import app.core.env.EnvironmentManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 该类用来存放一些常量以及一些URL地址
 */
public class AppConfig {

    /**
     * Not assigned anywhere in this class, so it stays null until some caller stores the running
     * Application here.
     */
    public static Application application;
    public static boolean stateFlag;
    /**
     * Not final, so code elsewhere can replace the id at run time, and every later reader then
     * sees the new value.
     */
    public static String wechatAppId = "YOUR_WECHAT_APP_ID";
    public static boolean defaultEnabled = true;
    public static final String logTagName = "Sample.Tag";
    public static final String primaryColorHex = "#0089FF";
    /**
     * The two request codes differ by one, so a result callback can tell the two launches apart.
     * Keep them distinct from every other request code that the same screen uses.
     */
    public static final int requestCodeFirst = 20000;
    public static final int requestCodeSecond = 20001;
    /**
     * A static int starts at 0 under Java rules and only changes when another class writes it.
     */
    public static int currentCount;
    /** Seconds the splash advert counts down when the advert sets no time of its own. */
    public static int splashCountDownTime = 3;
    /** The splash caches the next advert for the following start only when a list has more. */
    public static int advListMinSize = 1;
    /**
     * indexOne to indexEight are not final. An assignment anywhere changes the value for every
     * reader in the process, not just for the screen that made it.
     */
    public static int indexOne = 1;
    public static int indexTwo = 2;
    public static int indexThree = 3;
    public static int indexFour = 4;
    public static int indexFive = 5;
    public static int indexSix = 6;
    public static int indexSeven = 7;
    public static int indexEight = 8;
    /**
     * Also not final, so it is a shared default that callers can overwrite rather than a fixed
     * limit.
     */
    public static int defaultLimit = 5;
    /**
     * antiAddictionGameFlag of a game that is under anti-addiction (the server sends 0 for the
     * others); such games pass the real-name check before they download.
     */
    public static final int antiAddictionFlag = 1;

    /** A platform-coin statement entry's transFlag when it is income (recharged or returned coins). */
    public static final int incomeFlag = 1;

    /** The other income transFlag of a statement entry (coins given back, e.g. a withdrawal cancelled). */
    public static final int secondIncomeFlag = 3;
    /**
     * The user id stored with local records made while no user is signed in.
     */
    public static final long defaultUserId = 0L;
    /**
     * Not final, unlike the other codes in this class, so comparisons against it follow whatever
     * value was last stored.
     */
    public static int successCode = 200;
    /** payStatus of an order that is paid (PayResultBean). */
    public static final int PAY_STATUS_SUCCESS = 1;
    public static String wechatOfficialPackage = "com.wechat.official";
    /**
     * Defaults to 0, which equals none of modeOne to modeThree, so no mode matches until some code
     * assigns one.
     */
    public static int currentType;
    public static int modeOne = 1;
    public static int modeTwo = 2;
    public static int modeThree = 3;
    /** 列表页下载来源标记与子游戏启动方式的开关 (HomeMultipleTypeModel) */
    public static boolean gameListSourceEnabled;
    /**
     * Both flags start false under Java rules until the listing model sets them.
     */
    public static boolean startModeEnabled;

    /** The first three places of a ranking list (also the value of an app's speed/start mode that is on). */
    public static final int FIRST_RANK = 1;
    /**
     * These take the values 2 and 3 and, with FIRST_RANK, cover the three top places.
     */
    public static final int SECOND_RANK = 2;
    public static final int THIRD_RANK = 3;

    /** A shared APK whose lib folders hold more ABIs than this also sends their list (appLibFolder). */
    public static final int abiCountLimit = 1;
    /** 加速版的启动方式/加速方式取值: 等于它时下载标记为 "4" */
    public static int acceleratedMode = 2;
    /** 模板无数据时的条数 */
    public static int defaultDataSize = 0;
    /**
     * Both version strings are plain mutable statics set in source. This class does not read them
     * from the package manifest.
     */
    public static String appVersion = "3.8.9";
    public static String sdkVersion = "1.1.0";

    /*****************************************************************************
     * H5 链接（由 setEnvironment 初始化）
     */
    public static String h5BaseUrl;    // H5基础路径
    /**
     * This field and every address field down to agreementBaseUrl are null until setEnvironment
     * fills them, each built from h5BaseUrl or h5Domain.
     */
    public static String snatchTreasureRuleUrl;
    public static String mallUrl;
    public static String dMallUrl;
    public static String customerServiceUrl;
    public static String mallDetailUrl;
    public static String cardIntroUrl;
    public static String vipIntroUrl;
    public static String inviteRuleUrl;
    public static String beanHelpUrl;
    public static String contactUrl;
    public static String disclaimerUrl;//免责声明
    public static String shareAgreementUrl;
    public static String userAgreementUrl;//用户协议
    /**
     * Built from h5Domain rather than h5BaseUrl, so this address lies outside the H5 base path
     * that most other pages share.
     */
    public static String yundiannaoUrl;
    /**
     * Ends with a slash, so callers can append a document name directly without adding a
     * separator.
     */
    public static String agreementBaseUrl;
    /** 渠道号取法 (DeviceInfoUtil.getChannelForMode): 1、4 取渠道代码, 2、3 与其它取渠道 id */
    public static int channelMode;
    /** 身份证号为空时按此长度处理 (BirthdayParser) */
    public static final int DEFAULT_LENGTH = 0;
    /** 空列表的长度: 评论图片数与之比较判断有无图片 (PostCommentActivity) */
    public static final int DEFAULT_INT_VALUE = 0;
    /** 评论附件 commentFileList[i].type 中图片的类型值 */
    public static final int imageFileType = 1;
    /** 缺省的数值 (未传入的 intent 数值与之比较; 举报页据此隐藏人数) */
    public static final int NO_VALUE = -1;
    /** 举报对象为平台游戏 (非用户分享) 时的 targetUserId: 举报按 "APP" 模块提交 */
    public static final long APP_TARGET_USER_ID = 0L;
    /** 没有缓存用户时的积分余额 (领取礼包后扣减积分时用) */
    public static final int defaultPoints = 0;
    /** 礼包库存不超过此数时视为售罄 (VIP 礼包详情) */
    public static final int STOCK_THRESHOLD = 0;
    /**
     * A plain zero with no other meaning attached in this class.
     */
    public static final int DEFAULT_VALUE = 0;
    /** 空列表的长度 (返利档位、评论回复数与之比较) */
    public static final int EMPTY_COUNT = 0;
    /** 礼包申请记录中已发放礼包码的类型 (可查看礼包码) */
    public static final int GIFT_CODE_TYPE = 2;
    /** 开关类字段的开启值 (返利含周末、节日返利) */
    public static final int FLAG_ENABLED = 1;
    /** H5 页面的访问令牌; 为空时用当前用户的 token (PageJumpRouter) */
    public static String ACCESS_TOKEN;
    /** 当前登录用户的 token (登录服务登录或刷新 token 后写入) */
    public static String currentToken;

    /** 当前登录用户的 token (小号绑定、删除时带上; 为空时用缓存用户的 token) */
    public static String accessToken() {
        // Returns the stored token as it is, with no fallback of its own. It is null until the
        // login service writes currentToken, so the cached-user fallback has to happen in the
        // caller.
        return currentToken;
    }
    /** 第三方登录的类型, 即登录接口 v1/api/user/login/{path} 的 path */
    public static final String TYPE_QQ = "qq";
    /**
     * The three login types are sent as a path segment, so their exact lowercase text must match
     * what the login endpoint accepts.
     */
    public static final String TYPE_WEIBO = "weibo";
    public static final String TYPE_WECHAT = "wechat";
    /** 微信授权是为登录发起的 (微信回调据此走登录): 登录页 isWechatAuthLogin, 一键登录页 isWxAuthLogin */
    public static boolean isWechatAuthLogin;
    /**
     * Starts false. The callback can only route to login correctly if the page sets its own flag
     * before it starts authorisation.
     */
    public static boolean isWxAuthLogin;
    /** 礼包(返利)申请页 */
    public static String REBATE_APPLY_URL;
    /** 返利指南页 (返利打折页右上角) */
    public static String GUIDE_REBATES_URL;
    /** 小游戏与在线玩入口的跳转地址 (服务端配置, CommonDataRefreshUtil 写入) */
    public static String miniGameUrl;
    /**
     * Null until the common-data refresh writes it, so entry points that read it before that
     * refresh get no address.
     */
    public static String onlinePlayUrl;
    /** 搜索历史 (SearchKeyFragment): 收起与展开时的最多行数; 删到只剩这一条时整个历史区隐藏 */
    public static final int historyCollapsedMaxRows = 2;
    /**
     * The history list is capped at 2 rows while collapsed and 6 rows while expanded. Removing
     * entries until the count equals lastHistoryRecordCount hides the whole section.
     */
    public static final int historyExpandedMaxRows = 6;
    public static final int lastHistoryRecordCount = 1;
    /** 搜索结果 (SearchAppAdapter): 只有第一条结果显示圈子与代金券标签; 开关值 1 为开启 */
    public static final int DEFAULT_INT = 0;
    /**
     * DEFAULT_INT is 0, the first result's index, and SWITCH_ON is 1, the value of a switch that
     * is on.
     */
    public static final int SWITCH_ON = 1;
    /** 新手限时福利的浮标图、跳转地址、到期时间戳与领取时的服务器时间戳 (ExpireWelfareTask 写入) */
    public static String newbieWelfareFloatImg;
    public static String newbieWelfareJumpUrl;
    /**
     * These two are boxed Longs, so they stay null until the welfare task writes them. Unboxing
     * one to a long while it is null throws NullPointerException, so readers must check for null
     * first.
     */
    public static Long newbieWelfareExpireTimestamp;
    public static Long newbieWelfareCurrentTimestamp;
    /**
     * wxBindUrl and the address fields just below it are filled by setEnvironment and stay null
     * before that call.
     */
    public static String wxBindUrl;  //微信绑定
    public static String oemApplyUrl;
    public static String kefuTextUrl;
    public static String oemGuideUrl;
    public static String transferGuideUrl;
    /**
     * Points at a fragment of the same help page as kefuTextUrl, because h5Domain followed by the
     * H5 folder equals h5BaseUrl.
     */
    public static String realNameHelpUrl;
    public static final int enabledValue = 1;
    /**
     * An integer build code kept in source. This class does not read it from the installed
     * package.
     */
    public static final int appVersionCode = 21401003;
    public static final int defaultValue = 1;
    /** 返利打折列表的 remindState：可申请（提醒中）的活动 */
    public static final int remindStateValue = 1;
    /** 返利打折列表的 remindState：已忽略提醒的活动 */
    public static final int ignoredRemindState = 0;
    /** 列表为空、没有 id 时用的 0 */
    public static final int defaultNumber = 0;
    /**
     * Minus one, used where zero could be a real index or id.
     */
    public static final int invalidValue = -1;

    /**
     * Zero and two as list positions: the first item and the third item.
     */
    public static final int positionZero = 0;
    public static final int positionTwo = 2;

    /** Rank tabs: the radio group's three rows of four buttons (row index, first page past the row). */
    public static final int FIRST_ROW = 0;
    /**
     * Rows hold four buttons each, so page p sits in row 0 when p < 4, row 1 when 4 ≤ p < 8, and
     * row 2 otherwise. For example, page 5 is at least FIRST_ROW_END but below SECOND_ROW_END, so
     * it falls in SECOND_ROW.
     */
    public static final int SECOND_ROW = 1;
    public static final int THIRD_ROW = 2;
    public static final int FIRST_ROW_END = 4;
    public static final int SECOND_ROW_END = 8;
    /**
     * Bundle and extra keys. The writer and the reader must use the same text, so renaming a value
     * breaks both ends at once.
     */
    public static final String h5GamePageKey = "h5_game_page";
    public static final String jumpTypeKey = "jumpType";
    public static final String nameKey = "name";
    public static final String appIdKey = "appId";
    /**
     * These two are built from API_DOMAIN, not the H5 domain, so they follow the API host of the
     * selected environment.
     */
    public static String apiBeanUrl;
    public static String apiMianzeUrl;
    /**
     * Keys under which home and library data are stored. Changing the text orphans whatever data
     * was already stored under the old key.
     */
    public static final String homeOneDataKey = "homeOneData";
    public static final String homeBoutiqueDataKey = "homeBoutiqueData";
    public static final String homeCollectionDataKey = "homeCollectionData";
    public static final String gameLibraryDataKey = "gameLibraryData";
    public static final String newOnlineGameDataKey = "newOnlineGameData";
    public static final String singleNewProductDataKey = "singleNewProductData";
    public static final String modMainIconShowKey = "modMainIconShow";
    /**
     * Ends with an open id query, so the message id is appended straight onto this prefix.
     */
    public static String messageDetailUrlPrefix;
    /**
     * Starts as an empty string rather than null, so string methods can be called on it before any
     * selection is made.
     */
    public static String lastSelectedValue = "";
    public static final int errorCode40100 = 40100;
    public static final int serverCode20902002 = 20902002;
    /**
     * String forms of 0 to 6, for comparing fields that carry numbers as text. equals("1") does
     * not match an int 1.
     */
    public static final String valueZero = "0";
    public static final String valueOne = "1";
    public static final String valueTwo = "2";
    public static final String valueThree = "3";
    public static final String valueFour = "4";
    public static final String valueFive = "5";
    public static final String valueSix = "6";
    /**
     * modKey and modSecondKey are storage keys, modTypeOne is the numeric type, and modSwitch
     * starts false.
     */
    public static final String modKey = "mod";
    public static final int modTypeOne = 1;
    public static final String modSecondKey = "mod_second";
    public static boolean modSwitch;
    /**
     * A text prefix placed before a numeric user id to form a string key.
     */
    public static final String userIdPrefix = "u_";
    /**
     * These hold the same text as TYPE_WECHAT, TYPE_WEIBO and TYPE_QQ, but they are not final, so
     * they can drift apart if one of them is reassigned.
     */
    public static String wechatPlatformName = "wechat";
    public static String weiboPlatformName = "weibo";
    public static String qqPlatformName = "qq";
    /** Page code (PageJumpRouter.jumpToPage) of the VIP centre, where the VIP card is bought. */
    public static final String BUY_CARD_PAGE = "page.vip.center";
    /** Page code (PageJumpRouter.jumpToPage) of recharging, which raises the VIP level. */
    public static final String UPGRADE_VIP_PAGE = "page.recharge";
    /**
     * platformType starts at 0, and switchState starts at 1. Both are shared and writable.
     */
    public static int platformType;
    public static int switchState = 1;
    public static final int optionOne = 1;
    public static final int optionFour = 4;
    public static final int optionTwo = 2;
    /**
     * These share their values with replyCode3001 to replyCode3003. Java rejects two case labels
     * with equal values, so constants from the two groups cannot sit in one switch.
     */
    public static final int resultCode3001 = 3001;
    public static final int resultCode3002 = 3002;
    public static final int resultCode3003 = 3003;
    /**
     * Task types 1 to 3, the string keys naming individual tasks, and task states 1 to 4 follow.
     */
    public static final int taskTypeOne = 1;
    public static final int taskTypeTwo = 2;
    public static final int taskTypeThree = 3;
    public static final String taskShareAppKey = "task_share_app";
    public static final String taskWatchVideoKey = "task_watch_video";
    public static final String taskDailyLoginGameKey = "task_daily_login_game";
    public static final String taskExperienceAppKey = "task_experience_app";
    public static final int taskStateOne = 1;
    public static final int taskStateTwo = 2;
    public static final int taskStateThree = 3;
    public static final int taskStateFour = 4;
    public static final int sortTypeOne = 1;
    public static final int sortTypeTwo = 2;
    /** The order of a game's accounts on sale (1 newest first, 3 cheapest first, 4 dearest first). */
    public static int sortType = sortTypeOne;
    /** The game id a detail tab reads when its arguments name none. */
    public static int introductionL = 0;
    /** Whether a list asks for its next page even when the first does not fill the screen. */
    public static boolean loadMoreFlag = false;
    /**
     * filterTypeOne and filterTypeTwo are ints, while typeValueOne/Two and stateValueOne/Two carry
     * the same numbers as text for string-typed fields.
     */
    public static final int filterTypeOne = 1;
    public static final int filterTypeTwo = 2;
    public static final String typeKey = "type";
    public static final String targetIdKey = "targetId";
    public static final String typeValueOne = "1";
    public static final String typeValueTwo = "2";
    public static final String stateValueOne = "1";
    public static final String stateValueTwo = "2";
    /**
     * Level and rank values both count 1 to 3. They are separate constants, so changing one group
     * does not change the other.
     */
    public static final int levelOne = 1;
    public static final int levelTwo = 2;
    public static final int levelThree = 3;
    public static final int rankOne = 1;
    public static final int rankTwo = 2;
    public static final int rankThree = 3;

    /*****************************************************************************
     * 路由
     */
    public static final String appCommentsDetailsRoute = "app.comments.details";
    /**
     * Route and page codes are dispatched by exact string match, so their text must equal the
     * codes the server or the router sends.
     */
    public static final String postDetailsRoute = "post.details";
    public static final String postReplyDetailsRoute = "post.reply.details";
    public static final String userPointsRoute = "user.points";
    public static final String vipPrivilegeRoute = "vip.privilege";
    public static final String giftDetailRoute = "gift.detail";
    public static final String cardVoucherRoute = "card.voucher";
    public static final String invitationFriendsRoute = "invitation.friends";
    public static final String myShareAppDetailsRoute = "myShare.app.details";
    public static final String rewardAppRoute = "reward.app";
    public static final String videoPlayRoute = "video.play";
    public static final String videoPlayCommentRoute = "video.play.comment";
    public static final String videoMyFansRoute = "video.my.fans";
    public static final String videoHomeAuditRoute = "video.home.audit";
    public static final String platformKey = "platform";
    public static final String appDetailsRoute = "app.details";
    public static final String rebateApplicationListRoute = "rebate.application.list";
    public static final String accountOrderDetailRoute = "account.order.detail";
    public static final String newGamePublishRoute = "page.new.game.publish";
    /**
     * Extra keys for common list pages. The spelling of each value must match the receiving page
     * exactly, even where the words look misspelt.
     */
    public static final String jumpTabIndicatorKey = "jump_tab_commoninsicator";
    public static final String manageDataIdKey = "manage_dataid";
    public static final String jumpListFilterKey = "jump_common_list_filter";
    public static final String jumpOtherListHttpKey = "jump_common_ohter_list_http";
    public static final String jumpNoRefreshKey = "jump_common_no_refresh";
    public static final String jumpListKeywordKey = "jump_common_list_keyword";
    public static final String tdCodeNameKey = "tdCodeName";
    public static final String codeKey = "code";
    public static final String playOnlineRoute = "playOnline";
    public static final String pageCodeKey = "pageCode";
    public static final String listArrayKey = "listarry";
    public static final String titleKey = "title";
    public static final String noticeIdKey = "noticeId";
    public static final String jumpIsModePageKey = "jump_ismode_page";
    public static final String tabNameKey = "tab_name";
    public static final String selectSellingRoute = "selectSelling";
    public static final String imageUrlKey = "imageurl";
    public static final String specialIdKey = "specialId";
    public static final String sourceKey = "source";
    /**
     * The key under which the category page passes its sandbox-install option; sandboxMode below
     * records that option for the current list.
     */
    public static final String installToSandboxKey = "installToSandbox";
    /** 当前列表页的游戏装入沙盒（分类页 installToSandbox 打开时置位） */
    public static boolean sandboxMode;
    /**
     * Query and extra keys for filtering game lists. Values such as customCategoryId and
     * featurePropertyId are repeated further down as non-final fields with the same text.
     */
    public static final String filterRuleKey = "filterRule";
    public static final String currentIndexKey = "currentIndex";
    public static final String customCategoryIdKey = "customCategoryId";
    public static final String tagIdKey = "tagId";
    public static final String noRouteGameLibRoute = "no_route_gamelib";
    public static final String featurePropertyIdKey = "featurePropertyId";
    public static final String orderStyleKey = "orderStyle";
    public static final String idKey = "id";
    public static final String tagCodeKey = "tagCode";
    public static final String commonKey = "common";
    public static final String shareAppKey = "shareapp";
    public static final String searchKey = "search";
    public static final String kaifuRoute = "kaifu";
    public static final String rankDateIdKey = "rankDateId";
    public static final String subscriptionDataIdKey = "subscriptionDataId";
    public static final String searchH5GameKey = "search_h5_game";
    public static final String h5GameKey = "h5_game";
    public static final String messageSubListRoute = "message.sub.list";
    public static final String jumpPageRequestCodeKey = "jump_page_request_code";
    public static final String tabKey = "tab";
    public static final String iosKey = "ios";
    /**
     * Category values run 1 to 8 and 10, with no 9. categorySeven is declared after categoryEight,
     * but only the values matter, not the order of declaration.
     */
    public static final int categoryOne = 1;
    public static final int categoryTwo = 2;
    public static final int categoryThree = 3;
    public static final int categoryFour = 4;
    public static final int categoryFive = 5;
    public static final int categorySix = 6;
    public static final int categoryEight = 8;
    public static final int categorySeven = 7;
    public static final int categoryTen = 10;
    /**
     * Channel and platform keys compared as exact strings. Their lowercase spelling is part of the
     * match.
     */
    public static final String myAppKey = "myapp";
    public static final String bmMyAppKey = "bmmyapp";
    public static final String baiduPlatformName = "baidu";
    public static final String baidu2PlatformName = "baidu2";
    public static final String dx73Key = "dx73";
    public static final String daolianKey = "daolian";
    public static final String ghMyAppKey = "ghmyapp";
    /**
     * reviewTypeOne and reviewCode125 are ints, while playReviewKey is a string key.
     */
    public static final int reviewTypeOne = 1;
    public static final String playReviewKey = "playReview";
    public static final int reviewCode125 = 125;
    /**
     * incomeKey and expenditureKey name the two sides of a record list. recordTypeOne is the text
     * "1".
     */
    public static final String incomeKey = "income";
    public static final String expenditureKey = "expenditure";
    public static final String recordTypeOne = "1";
    /**
     * Paging counts from 1, so the first request asks for page 1 rather than page 0.
     */
    public static final int firstPageIndex = 1;
    /**
     * Two page sizes, 10 and 20 items per request.
     */
    public static final int pageSizeTen = 10;
    public static final int pageSizeTwenty = 20;
    /**
     * Voucher states are held as text, while receive states are held as ints. Compare each group
     * with the matching type.
     */
    public static final String voucherStateOne = "1";
    public static final String voucherStateTwo = "2";
    public static final String voucherStateThree = "3";
    public static final String voucherReceiveStatusKey = "voucher_receive_status";
    public static final int receiveStateOne = 1;
    public static final int receiveStateTwo = 2;
    public static final int receiveStateThree = 3;
    /**
     * Both start at 1 and are shared statics, so a page that reads them gets whatever value was
     * last written, not a fresh default.
     */
    public static int currentPage = 1;
    public static int currentTab = 1;
    /**
     * Both flags start false under Java rules.
     */
    public static boolean firstLoadFlag;
    public static boolean searchFlag;
    /**
     * Score values 1 to 5, one for each star.
     */
    public static final int scoreOne = 1;
    public static final int scoreTwo = 2;
    public static final int scoreThree = 3;
    public static final int scoreFour = 4;
    public static final int scoreFive = 5;
    /**
     * setEnvironment writes this field. It stays 0 before the first call, and 0 matches none of
     * that method's cases.
     */
    public static int currentEnvironment;
    /**
     * shareTypeDefault equals shareTypeOne, so the default share path is type 1.
     */
    public static final int shareTypeOne = 1;
    public static final int shareTypeTwo = 2;
    public static final int shareTypeThree = 3;
    public static final int shareTypeFour = 4;
    public static final int shareTypeDefault = 1;
    /**
     * Upper-case message and module keys are matched as exact text.
     */
    public static final String appShareKey = "APP_SHARE";
    public static final String auditUnPassKey = "AUDIT_UN_PASS";
    public static final String commentAccusationKey = "COMMENT_ACCUSATION";
    public static final String messageAccusationKey = "MESSAGE_ACCUSATION";
    public static final String appModKey = "APP_MOD";
    /**
     * The value's spelling is part of the key and must stay as it is.
     */
    public static final String hanhuaCenterKey = "hanhua_canter";
    public static final String birthdayKey = "birthday";
    /**
     * The action and key strings are compared as exact text.
     */
    public static final String closeServiceAction = "closeService";
    public static final String serviceKey = "service";
    public static final String h5Key = "h5";
    public static final int h5TypeOne = 1;
    /**
     * An int code kept apart from the string keys around it.
     */
    public static final int channelCode42 = 42;
    public static final String androidKey = "android";
    public static final String experienceKey = "experience";
    public static final String rechargeKey = "recharge";
    /**
     * An activity code matched as fixed text.
     */
    public static final String activityCode2018 = "2018-CSUST";
    public static final String pointKey = "point";
    public static final String cardKey = "card";
    public static final String voucherKey = "voucher";
    /**
     * Set only inside setEnvironment's switch, so an environment value outside 1 to 5 leaves it at
     * its previous value.
     */
    public static String staticFileBaseUrl;  // 静态文件基础路径
    /**
     * Only environments 1 and 2 assign this field. After environment 3, 4 or 5 it keeps either the
     * empty start value or the value left by an earlier call.
     */
    public static String productStaticBaseUrl = "";
    /**
     * Task keys for recharge and profile tasks, alongside the task keys declared above.
     */
    public static final String taskDailyRechargeEnoughAmountKey = "task_daily_recharge_enough_amount";
    public static final String taskCustomUserAvatarKey = "task_custom_user_avatar";
    public static final String taskUserSettingNicknameKey = "task_user_setting_nickname";
    public static final String taskUserPerfectingPersonalKey = "task_user_perfecting_personal";
    /**
     * setEnvironment sets h5Domain. The three extra fields below are never assigned in this class
     * and stay null until written elsewhere.
     */
    public static String h5Domain;   // 域名
    public static String h5ExtraUrl;
    public static String h5ExtraPath;
    public static String h5ExtraParam;
    /**
     * Written as Unicode escapes, which Java turns into the characters they encode at compile
     * time. They are not final, so a caller can change the text shown.
     */
    public static String earnBeanLabel = "\u8d5a\u8c46";
    public static String rebateGuideLabel = "\u8fd4\u5229\u6307\u5357";
    public static String applyGuideLabel = "\u7533\u8bf7\u6307\u5357";
    public static String transferGuideLabel = "\u8f6c\u6e38\u6307\u5357";
    public static String recordLabel = "\u8bb0\u5f55";
    public static String reportLabel = "\u4e3e\u62a5";
    /**
     * bmdMallUrl through exchangeListUrl are all built in setEnvironment from h5BaseUrl or
     * h5Domain, and are null before that call.
     */
    public static String bmdMallUrl;
    public static String videoEtiquetteUrl;
    public static String vowAnswerUrl;
    public static String lianxiTransactionUrl;
    public static String commentRemarkUrl;
    public static String commentSpecificationUrl;
    public static String discountGameUrl;
    public static String reservesUrl;
    /**
     * Both fields get identical text, ending with an open inAppId query so that the game id can be
     * appended.
     */
    public static String transferNewschemeUrl;
    public static String transferNewschemeAltUrl;
    public static String weeklySpecialHomeUrl;
    public static String exchangeListUrl;
    /** 用户的 discountPlan 为此值时走平台币商城买卡，否则去兑卡 */
    public static final int buyCardPlan = 0;
    /** 卡券页的常用数值：0、1，选中卡数的缺省值与合卡的最少张数 */
    public static final int ZERO = 0;
    /**
     * ONE, TWO and THREE are the small counts used by the card page, alongside ZERO.
     */
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    /**
     * The starting count, before anything is selected.
     */
    public static final int DEFAULT_COUNT = 0;
    /** 添加标签页：已选标签为空时的个数 */
    public static final int DEFAULT_NUM = 0;
    /** 分享游戏的标签按此 id 取（share/list-by-category-id 的 id；未设置时为 0） */
    public static int appId;
    /**
     * At least two cards are needed before a merge is offered.
     */
    public static final int MIN_MERGE_COUNT = 2;
    /** 评论页的常用数值：星级 1 到 5、列表预加载的条数 6，以及 0 */
    public static final int COMMON_ZERO = 0;
    /**
     * COMMON_ONE is one star and, with COMMON_ZERO, is part of the shared comment-page counts.
     */
    public static final int COMMON_ONE = 1;
    /** A reply's praise count changes by this much on a praise or its cancel. */
    public static final int COUNT_STEP = 1;
    /** The tag of a reply chosen as a selected reply (the lighting dialog's type 3). */
    public static final int TAG_SELECTED = 3;
    /**
     * COMMON_TWO to COMMON_FIVE complete the star values. COMMON_SIX is the preload count, so the
     * next page loads when about six items remain.
     */
    public static final int COMMON_TWO = 2;
    public static final int COMMON_THREE = 3;
    public static final int COMMON_FOUR = 4;
    public static final int COMMON_FIVE = 5;
    public static final int COMMON_SIX = 6;
    /** 代金券的 combinationPay 为此值时可与卡组合支付 */
    public static final int combinationPayEnabled = 1;
    /** 代金券的 useCondition 为此值时无使用门槛 */
    public static final int NO_USE_CONDITION = 0;
    /** 专属代金券的 receiveCondition 为此值时（会员专享）行上显示会员标 */
    public static final int conditionCode = 1;
    /** 专属代金券的可领次数多于此值时行上显示“可领取：剩余/总数” */
    public static final int receiveNumThreshold = 1;
    /** The tabs of my games that take a batch delete: played (0) and collected (1). */
    public static final int PLAYED_PAGE_INDEX = 0;
    /**
     * Only these two tab indexes allow batch delete. Any other tab index skips it.
     */
    public static final int COLLECT_PAGE_INDEX = 1;
    /** 专属券与平台券叠加活动的起止时间（无配置时为空） */
    public static String voucherActivityStartTime;
    /**
     * Null when no activity is configured, so readers must handle a missing start or end time.
     */
    public static String voucherActivityEndTime;
    /**
     * achievementRuleUrl through helpInstructionsUrl are filled by setEnvironment.
     * agreementBaseUrlAlt gets the same text as agreementBaseUrl.
     */
    public static String achievementRuleUrl;
    public static String transactionWenanImagesUrl;
    public static String selfRebateGuideUrl;
    public static String agreementBaseUrlAlt;                       // 协议的路径
    public static String helpInstructionsUrl;
    /** arbitrateState of a sold account whose buyer has appealed and the appeal is being handled */
    public static final int ARBITRATE_STATE_IN_PROGRESS = 1;
    /**
     * These address fields are built in setEnvironment. kefuSmrzHfcmUrl is another fragment of the
     * help text page.
     */
    public static String accountTransactionTextUrl;
    public static String biuUrl;
    public static String festivalHomeUrl;
    public static String kefuSmrzHfcmUrl;
    public static String sandboxHelpUrl;
    public static String ageRequireUrl;
    /**
     * Payment extra keys are plain writable strings, and payTypeOne is 1.
     */
    public static String payFormStatusKey = "payformstatus";
    public static String payAppIdKey = "pay_appid";
    public static final int payTypeOne = 1;

    /*****************************************************************************
     * 应用包名
     */
    public static final String helpAppPackage = "com.torvenix.pellanix.help";
    /**
     * Android package names are matched exactly and are case-sensitive, so this text must equal
     * the installed package id.
     */
    public static final String forumAppPackage = "com.torvenix.pellanix.forum";
    public static final String xdGamePackage = "com.aderbao.xdgame";
    public static final String cnMcSqPackage = "cn.mc.sq";
    public static final String legacyAppPackage = "com.zhangkongapp.joke.pellanix";
    public static final String baiduAppSearchPackage = "com.baidu.appsearch";
    public static final String yingyonghuiPackage = "com.yingyonghui.market";
    public static final String tencentDownloaderPackage = "com.tencent.android.qqdownloader";
    public static final String sogouToolPackage = "com.sogou.androidtool";
    public static final String qihooStorePackage = "com.qihoo.appstore";
    public static final String huaweiAppMarketPackage = "com.huawei.appmarket";
    public static final String xiaomiMarketPackage = "com.xiaomi.market";
    public static final String bbkAppStorePackage = "com.bbk.appstore";
    /**
     * A full scheme-and-host route, unlike the bare dotted route codes above.
     */
    public static final String vipPrivilegeOpenRoute = "bm://vip.privilege.open";
    public static final String specialTopicRoute = "special-topic";
    public static final String newUserWelfareRoute = "newUser-Welfare";
    public static final String lostUserFeedbackCode = "2020-LostUserFeedback";
    public static final String accountReturnBmdRoute = "account-transaction-return-bmd";
    /**
     * The constant's name is kept exactly as declared, and its value repeats the same text.
     */
    public static final String exclusiv_for_new_users = "exclusiv_for_new_users";
    public static final String appNameKey = "pellanix";
    /**
     * A storage flag key recording whether the expiring newbie welfare has been claimed.
     */
    public static final String receiveExpireWelfareFlagKey = "flag_receive_new_expire_welfare";
    public static final String moduleCodeKey = "moduleCode";
    public static final String authenticationTypeKey = "authentication_type";

    /*****************************************************************************
     * 实名认证
     */
    public static final String commonRealNameTypeKey = "common_real_name_type";
    /**
     * Real-name type keys for each feature, followed by the two type values 1 and 2.
     */
    public static final String rewardRealNameTypeKey = "reward_real_name_type";
    public static final String exchangeRealNameTypeKey = "exchange_real_name_type";
    public static final String communityRealNameTypeKey = "community_real_name_type";
    public static final String treasureRealNameTypeKey = "treasure_real_name_type";
    public static final int realNameTypeOne = 1;
    public static final int realNameTypeTwo = 2;
    /**
     * A key compared as exact lowercase text.
     */
    public static final String letoKey = "leto";
    public static final String standAloneGameRealNameKey = "stand_alone_game_real_name";
    /**
     * Reply codes 3001 to 3007 are spread among the extra keys. Several of them share values with
     * resultCode3001 to resultCode3003.
     */
    public static final int replyCode3001 = 3001;
    /**
     * These key values keep their prefixes and spellings exactly, because the receiving screen
     * looks them up by the same text.
     */
    public static final String foreignIdKey = "b_foreign_id";
    public static final String rewardTypeKey = "reward_type";
    public static final String userStateKey = "user_state";
    public static final int replyCode3002 = 3002;
    public static final int replyCode3003 = 3003;
    public static final int replyCode3004 = 3004;
    public static final String replyCommentKey = "reply_comment";
    public static final int replyCode3005 = 3005;
    public static final String videoIdKey = "video_id";
    public static final String headFrameUrlKey = "head_fragme_url";
    public static final String userNickKey = "user_nick";
    public static final String headUrlParamKey = "head_url";
    public static final String videoUserIdKey = "video_user_id";
    public static final String shangTypeKey = "shangType";
    public static final int replyCode3006 = 3006;
    public static final String positionKey = "position";
    public static final int replyCode3007 = 3007;
    public static final String headUrlKey = "headUrl";
    /**
     * The key text is used as it stands. Correcting its spelling on one side would break lookups
     * on the other side.
     */
    public static final String nickNameKey = "nikeName";
    /**
     * Holds the same text as targetIdKey, so both constants read the same extra.
     */
    public static final String messageTargetIdKey = "targetId";
    public static final String targetUserIdKey = "targetUserId";
    /**
     * Forum codes 4001 to 4008 (with gaps) and 5001 to 5002 are ints kept separate from the string
     * keys beside them.
     */
    public static final int forumCode4001 = 4001;
    public static final int forumCode4002 = 4002;
    public static final int forumCode4003 = 4003;
    public static final int forumCode4004 = 4004;
    public static final String topicKey = "topic";
    public static final String forumIdKey = "forumId";
    public static final String forumNameKey = "forumName";
    public static final int forumCode5001 = 5001;
    public static final int forumCode5002 = 5002;
    public static final int forumCode4006 = 4006;
    public static final int forumCode4007 = 4007;
    public static final int forumCode4008 = 4008;
    /**
     * Comment and reply ids, with the names of the user being addressed, passed as extras.
     */
    public static final String replyCommentIdKey = "b_reply_comments_id";
    public static final String commentIdKey = "b_comment_id";
    public static final String stateKey = "state";
    public static final String byUserIdKey = "by_user_id";
    public static final String byUserNickKey = "by_user_nick";
    /**
     * Identity values 0 to 7, one constant for each value.
     */
    public static final int identityZero = 0;
    public static final int identityOne = 1;
    public static final int identityTwo = 2;
    public static final int identityThree = 3;
    public static final int identityFour = 4;
    public static final int identityFive = 5;
    public static final int identitySix = 6;
    public static final int identitySeven = 7;
    /**
     * A shared timestamp that starts at 0 until written.
     */
    public static long lastTimestamp;
    /**
     * Option values held as text. idAuthenticatedValue is "1", for comparison with an
     * authentication flag stored as a string.
     */
    public static final String optionValueOne = "1";
    public static final String optionValueTwo = "2";
    public static final String optionValueZero = "0";
    public static final String idAuthenticatedValue = "1";
    /**
     * The three auth cache fields start empty rather than null.
     */
    public static String authCacheName = "";
    public static String authCacheId = "";
    public static String authCacheExtra = "";
    public static final String idAuthenticationKey = "isIdAuthentication";

    /*****************************************************************************
     * Google 服务
     */
    public static final String googleIgnoreVersionKey = "google_ignore_version";
    /**
     * Ignore flags are stored as the text "1" or "0", so reads must compare strings, not ints.
     */
    public static final String googleStartAppIgnoreKey = "google_startApp_ignore";
    public static final String googleIgnoreOn = "1";
    public static final String googleIgnoreOff = "0";
    /**
     * Google service states, install states 0 to 2 and GMS types 1 and 2 follow.
     */
    public static final int googleStateOne = 1;
    public static final int googleStateTwo = 2;
    public static final int googleStateThree = 3;
    public static final int installStateZero = 0;
    public static final int installStateOne = 1;
    public static final int installStateTwo = 2;
    public static final int gmsTypeOne = 1;
    public static final int gmsTypeTwo = 2;
    /**
     * Package names used when checking for Google components and a related cloud package. They
     * must match exactly.
     */
    public static final String googlePlayServicesPackage = "com.google.android.gms";
    public static final String googlePlayPackage = "com.android.vending";
    public static final String googleServicesFrameworkPackage = "com.google.android.gsf";
    public static final String boxCloudPackage = "com.pkfun.boxcloud";
    /**
     * cloudTypeOne and cloudTypeTwo are the two cloud types, 1 and 2.
     */
    public static final int cloudTypeOne = 1;
    public static final int cloudTypeTwo = 2;
    /**
     * An app id kept as a final string in source.
     */
    public static final String sdkAppId = "YOUR_SDK_APP_ID";
    public static final int sdkTypeOne = 1;
    public static final int sdkTypeTwo = 2;
    /**
     * Archive states run 0 to 3, with archiveModeOne as the only mode.
     */
    public static final int archiveStateOne = 1;
    public static final int archiveStateTwo = 2;
    public static final int archiveStateThree = 3;
    public static final int archiveStateZero = 0;
    public static final int archiveModeOne = 1;
    /**
     * The first prefix is also the start of the second. A startsWith check on
     * cloudFileSaveFlagPrefix therefore also matches keys built with cloudFileSaveIdFlagPrefix, so
     * test the longer prefix first.
     */
    public static final String cloudFileSaveFlagPrefix = "flag_cloud_file_save_";
    public static final String cloudFileSaveIdFlagPrefix = "flag_cloud_file_save_id_";
    /**
     * Save types and save modes are both 1 and 2, and saveFlagValue is the text "1".
     */
    public static final int saveTypeOne = 1;
    public static final int saveTypeTwo = 2;
    public static final int saveModeOne = 1;
    public static final int saveModeTwo = 2;
    public static final String saveFlagValue = "1";
    /**
     * An int state and a storage key for the SDK being in the main activity.
     */
    public static final int sdkStateOne = 1;
    public static final String sdkInMainActivityKey = "sdk_in_main_activity";
    /**
     * Keys of three task kinds, followed by their sign and recharge states 0 to 2.
     */
    public static final String totalSignKey = "total_sign";
    public static final String totalRechargeKey = "total_recharge";
    public static final String dailyGameOneHourKey = "daily_game_one_hour";
    public static final int signStateZero = 0;
    public static final int signStateOne = 1;
    public static final int signStateTwo = 2;
    public static final int rechargeStateZero = 0;
    public static final int rechargeStateOne = 1;
    public static final int rechargeStateTwo = 2;
    /**
     * Two more package names, matched exactly.
     */
    public static final String virtualAppPackage = "com.pellanix.virtual";
    public static final String aiboxPackage = "com.virtual.aibox";
    /**
     * Keys for a shared archive and for forum extras.
     */
    public static final String shareArchiveIdKey = "shareArchiveId";
    public static final String forumKey = "forum";
    /**
     * Game types are text: 0 to 3 and 6 to 8, with no 4 or 5.
     */
    public static final String gameTypeZero = "0";
    public static final String newGameKey = "new_game";
    public static final String firstKey = "First";
    public static final String gameTypeOne = "1";
    public static final String gameTypeTwo = "2";
    public static final String gameTypeThree = "3";
    public static final String gameTypeSix = "6";
    public static final String gameTypeSeven = "7";
    public static final String gameTypeEight = "8";
    /**
     * Scene numbers skip 11, 16, 17, 20 and 21. Only the listed values exist as constants.
     */
    public static final int sceneOne = 1;
    public static final int sceneTwo = 2;
    public static final int sceneThree = 3;
    public static final int sceneFour = 4;
    public static final int sceneFive = 5;
    public static final int sceneSix = 6;
    public static final int sceneSeven = 7;
    public static final int sceneEight = 8;
    public static final int sceneNine = 9;
    public static final int sceneTen = 10;
    public static final int sceneTwelve = 12;
    public static final int sceneThirteen = 13;
    public static final int sceneFourteen = 14;
    public static final int sceneFifteen = 15;
    public static final int sceneEighteen = 18;
    public static final int sceneNineteen = 19;
    public static final int sceneTwentyTwo = 22;
    /**
     * Style values are 1, 2 and 4, with no 3.
     */
    public static final int styleOne = 1;
    public static final int styleTwo = 2;
    public static final int styleFour = 4;
    public static final int layoutTwo = 2;
    public static final int columnTwo = 2;
    /**
     * Seven, the number of days in a week.
     */
    public static final int weekLength = 7;
    /**
     * All four flags equal 1, so any of them matches a field whose value 1 means on.
     */
    public static final int enabledFlag = 1;
    public static final int visibleFlag = 1;
    public static final int checkedFlag = 1;
    public static final int selectedFlag = 1;
    /**
     * Stage values 2 to 5, with firstStage and firstStep both 1.
     */
    public static final int stageTwo = 2;
    public static final int stageThree = 3;
    public static final int stageFour = 4;
    public static final int stageFive = 5;
    public static final int firstStage = 1;
    public static final int firstStep = 1;
    public static final int phaseOne = 1;
    public static final int phaseTwo = 2;
    public static final int slotOne = 1;
    /**
     * Tiers start at 0, while grades, sides and the other groups start at 1.
     */
    public static final int tierZero = 0;
    public static final int tierOne = 1;
    public static final int tierTwo = 2;
    public static final int gradeOne = 1;
    public static final int gradeTwo = 2;
    public static final int gradeThree = 3;
    public static final int kindOne = 1;
    public static final int sideOne = 1;
    public static final int sideTwo = 2;
    public static final String resultOne = "1";
    public static final String resultTwo = "2";
    /**
     * One gigabyte as 1024 × 1024 × 1024 = 1,073,741,824 bytes. It is a long, so size comparisons
     * need no int overflow handling.
     */
    public static final long byteLimitOneGb = 1073741824L; // 1GB
    /**
     * 400 × 1024 × 1024 = 419,430,400 bytes, which is smaller than byteLimitOneGb.
     */
    public static final long byteLimit400Mb = 419430400L; // 400MB
    /**
     * Status values 0 to 3, step values 2 to 5 and 8, and entry values 1 and 3.
     */
    public static final int statusZero = 0;
    public static final int statusOne = 1;
    public static final int statusTwo = 2;
    public static final int statusThree = 3;
    public static final int stepTwo = 2;
    public static final int stepThree = 3;
    public static final int stepFour = 4;
    public static final int stepFive = 5;
    public static final int stepEight = 8;
    public static final int entryOne = 1;
    public static final int entryThree = 3;
    /**
     * Channel and source values. Sources skip 4 to 7 and jump to 8.
     */
    public static final int channelOne = 1;
    public static final int channelTwo = 2;
    public static final int channelThree = 3;
    public static final int sourceOne = 1;
    public static final int sourceTwo = 2;
    public static final int sourceThree = 3;
    public static final int sourceEight = 8;
    public static final int unitOne = 1;
    /**
     * Shared and writable. They start at 0, false and 0 until code elsewhere sets them.
     */
    public static int selectedIndex;
    public static boolean replaceFlag;
    public static long recordedTime;
    /**
     * switchOff and switchOn are 0 and 1, the two states of an on/off field.
     */
    public static final int switchOff = 0;
    public static final int switchOn = 1;
    /**
     * Page types 1 to 3, and tab and item types 1 to 2.
     */
    public static final int pageTypeOne = 1;
    public static final int pageTypeTwo = 2;
    public static final int pageTypeThree = 3;
    public static final int tabTypeOne = 1;
    public static final int tabTypeTwo = 2;
    public static final int itemTypeOne = 1;
    public static final int itemTypeTwo = 2;

    // 下载阶段
    public static final String pendingInstallLabel = "\u5f85\u5b89\u88c5";
    /**
     * Stage labels written as Unicode escapes, which Java resolves at compile time.
     */
    public static final String inProgressLabel = "\u8fdb\u884c\u4e2d";
    public static final String installedLabel = "\u5df2\u5b89\u88c5";
    /**
     * downloadFlag starts false, while defaultShowFlag starts true. Both are shared across the
     * process.
     */
    public static boolean downloadFlag;
    public static boolean defaultShowFlag = true;
    /**
     * A running total that starts at 0 and is only changed by code that writes it.
     */
    public static long accumulatedTime;
    /**
     * Page keys and extra keys. The capitalisation in each value must be kept exactly.
     */
    public static final String gameListPageKey = "gameListPage";
    public static final String gameDetailsPageKey = "gameDetailsPage";
    public static final String extraCyviRioTargetIdKey = "extraCyviRioTargetId";
    public static final String extraCyviRioNickNameKey = "extraCyviRioNickName";
    public static final String extraCyviRioUserAvatarKey = "extraCyviRioUserAvatar";
    public static final String extraCyviRioSourceKey = "extraCyviRioSource";
    /**
     * Keys telling whether a page was opened from a notice or from somewhere else.
     */
    public static final String sourceNoticeKey = "source_notice";
    public static final String sourceOtherKey = "source_other";
    /**
     * These start empty. The two Longs below are boxed and stay null until assigned, so unboxing
     * them earlier throws NullPointerException.
     */
    public static String cachedValue = "";
    public static String cachedText = "";
    public static Long pendingId;
    public static Long pendingTime;
    /**
     * Switch key, followed by its value fields, which start empty.
     */
    public static final String appBlackWhiteSwitchKey = "app_black_white_switch";
    public static String switchValue = "";
    public static String switchExtra = "";
    /**
     * These are not final. Two of them hold the same text as customCategoryIdKey and
     * featurePropertyIdKey.
     */
    public static String gameTagIdKey = "gameTagId";
    public static String customCategoryQueryKey = "customCategoryId";
    public static String featurePropertyIdQueryKey = "featurePropertyId";
    public static String ruleKey = "rule";
    public static String packageSizeStartKey = "packageSizeStart";
    public static String packageSizeEndKey = "packageSizeEnd";
    public static String gameSizeIndexKey = "gameSizeIndex";
    /**
     * The reference is final, but the map's contents are not. HashMap has no locking of its own,
     * so use from more than one thread needs outside synchronisation.
     */
    public static final Map<String, String> paramMap = new HashMap<>();

    /** 网页存下的键值 (网页桥 setH5Storage/getH5Storage)，只在进程内 */
    public static final Map<String, String> h5StorageMap = new HashMap<>();

    /** 网页窗口栈中最上层窗口与个数之差 (网页桥逐个关闭窗口时用) */
    public static final int WEBVIEW_INDEX_OFFSET = 1;
    /**
     * Boxed Booleans that start true and false. Assigning null to one would make unboxing it
     * throw.
     */
    public static Boolean primarySwitch = true;
    public static Boolean secondarySwitch = false;

    /*****************************************************************************
     * 支付与广告
     */
    public static final String alipayKey = "alipay";
    /**
     * Holds the same text as TYPE_WECHAT, but for the payment channel.
     */
    public static final String wechatKey = "wechat";
    public static final String withdrawalUnreadNumKey = "withdrawal_unread_num";
    /**
     * Keys for the two advert app ids. The matching value fields below start empty.
     */
    public static final String csjAdAppIdKey = "csj_ad_appid";
    public static final String gdtAdAppIdKey = "gdt_ad_appid";
    public static String csjAdAppId = "";
    public static String gdtAdAppId = "";
    /**
     * Advert context fields start empty rather than null.
     */
    public static String adChannel = "";
    public static String adSource = "";
    public static String adPosition = "";
    public static String adScene = "";
    public static String adExtra = "";
    /**
     * A pop-up key stored as a non-final string.
     */
    public static String appPopUpKey = "app_pop_up";
    /** 首页弹窗（最新未读公告）查询的弹窗类型 */
    public static final int POP_UP_TYPE = 1;
    /** 会员状态接口里“是会员”的状态值 */
    public static final int codeLowerI = 1;
    /** VIP 特权的 functionFlag：等级不足时提示“vip等级不足”的特权 */
    public static final int codeSmallF3 = 3;
    /** VIP 特权的 permissionMark：未解锁 */
    public static final int permissionLocked = 0;
    /** VIP 特权内容的 permissionMark：无权限（未解锁） */
    public static final int NO_PERMISSION = 0;
    /** 商城与卡片说明链接（公共配置 bamen_mall_config） */
    public static String COIN_MALL_URL;
    /**
     * BEAN_MALL_URL and CARD_INTRODUCTION_URL join COIN_MALL_URL. All three stay null until the
     * common config is read.
     */
    public static String BEAN_MALL_URL;
    public static String CARD_INTRODUCTION_URL;
    /** 叠加券活动时间（公共配置 superposition_voucher_switch） */
    public static String SUPERPOSITION_VOUCHER_START_TIME;
    /**
     * Null until the config supplies the end time of the stacked-voucher activity.
     */
    public static String SUPERPOSITION_VOUCHER_END_TIME;
    /** 试玩反馈时长（分钟）与广告包大小（公共配置 speed_sandbox_function） */
    public static int FEEDBACK_DURATION = 5;
    /**
     * Starts at 5 and is overwritten when the config supplies its own size.
     */
    public static int AD_PACKAGE_SIZE = 5;
    /** 实名拦截上报的认证状态：未实名、未成年 */
    public static final int REAL_NAME_UNVERIFIED = 0;
    /**
     * The minor state is 2. Both values are reported with real-name interception.
     */
    public static final int REAL_NAME_MINOR = 2;
    /** 实名认证页未收到认证类型时的默认类型 */
    public static final int DEFAULT_AUTHENTICATION_TYPE = 2;
    /** 实名认证提交的 appId：公共配置未下发 real_game_appId 时用 0（不针对某个游戏） */
    public static final int DEFAULT_APP_ID = 0;
    /** 完善资料任务：生日、其他资料是否已填（都填后移除任务） */
    public static boolean birthdayFilled = false;
    /**
     * Both flags start false, and the task is removed only once both are true.
     */
    public static boolean otherInfoFilled = false;
    /** 游戏安装开关：公共配置 game_install_switch 为 on 时打开 */
    public static boolean gameInstallSwitchOff = true;
    /**
     * Keys for the detail page. detailDisplayMode starts at 1.
     */
    public static String appDetailPopUpKey = "app_detail_pop_up";
    public static String appDetailBehaviorKey = "app_detail_behavior";
    public static String isGameShortVideoKey = "is_game_short_video";
    public static int detailDisplayMode = 1;
    public static final String shortVideoRecentVisitsKey = "game_short_video_recent_visits";
    /**
     * Detail-page display switches, starting true, false and false.
     */
    public static boolean showDetailGuide = true;
    public static boolean showServerReminder = false;
    public static boolean useUpgradeCopy = false;
    /**
     * Keys naming video and game sources. Their capitalisation is part of each key.
     */
    public static final String sandboxHeadVideoKey = "sandBoxHeadVideo";
    public static final String gameDetailsKey = "gameDetails";
    public static final String braroRiaLibraryKey = "braroRiaLibrary";
    public static final String shortVideoLibraryKey = "shortVideoLibrary";
    public static final String videoCategoryListKey = "videoCategoryList";
    public static final String videoCategoryKey = "videoCategory";
    public static final String newGameAppointmentKey = "newGameAppointment";

    /**
     * The value of a domain or setting key (API_DOMAIN, BAMEN_USER_DOMAIN, ...) in the current
     * environment, as EnvironmentManager reads it from the settings that ship with the app.
     */
    public static String getValue(String key) {
        // Delegates directly to EnvironmentManager, so the answer depends on which environment
        // setEnvironment last selected there.
        return EnvironmentManager.getValue(key);
    }

    // 环境为 2 或 3 时返回测试值，否则返回正式值
    public static String chooseByEnvironment(String testValue, String productValue) {
        // Reads EnvironmentHolder, which setEnvironment writes, so the choice follows the last
        // call to that method. For example, 2 or 3 gives testValue, 4 gives productValue, and 0
        // (before any call) also gives productValue.
        int env = EnvironmentHolder.environment;
        return (env == 2 || env == 3) ? testValue : productValue;
    }

    /**
     * Recognised values are 1 to 5. Call it before reading any of the address fields, because they
     * are only built here.
     */
    public static void setEnvironment(int environment) {
        // The value is stored in two places: this class's field and EnvironmentHolder, which
        // chooseByEnvironment reads.
        currentEnvironment = environment;
        EnvironmentHolder.environment = environment;
        // A value outside 1 to 5 matches no case. EnvironmentManager then keeps its earlier
        // selection and staticFileBaseUrl stays as it was, yet the address fields below are still
        // rebuilt from the old selection.
        switch (currentEnvironment) {
            case 1:
                // Each case first switches EnvironmentManager and only then reads
                // STATIC_FILE_DOMAIN, so the value comes from the newly selected settings.
                EnvironmentManager.setEnvironment("PRODUCT");
                staticFileBaseUrl = EnvironmentManager.getValue("STATIC_FILE_DOMAIN");
                // Only environments 1 and 2 set productStaticBaseUrl. Cases 3 to 5 leave it
                // unchanged.
                productStaticBaseUrl = "https://public4.static-host.example/";
                break;
            case 2:
                EnvironmentManager.setEnvironment("TEST");
                staticFileBaseUrl = EnvironmentManager.getValue("STATIC_FILE_DOMAIN");
                productStaticBaseUrl = "https://product-static-files.example/";
                break;
            case 3:
                EnvironmentManager.setEnvironment("JOIN");
                staticFileBaseUrl = EnvironmentManager.getValue("STATIC_FILE_DOMAIN");
                break;
            case 4:
                EnvironmentManager.setEnvironment("RELEASE");
                staticFileBaseUrl = EnvironmentManager.getValue("STATIC_FILE_DOMAIN");
                break;
            case 5:
                EnvironmentManager.setEnvironment("RAP");
                staticFileBaseUrl = EnvironmentManager.getValue("STATIC_FILE_DOMAIN");
                break;
        }

        // The domain value is joined on as it is, so it must end with a slash for the paths below
        // to join correctly. If getValue gives null, Java string concatenation produces text that
        // starts with "null".
        h5Domain = EnvironmentManager.getValue("BAMEN_H5_DOMAIN");
        // h5BaseUrl is h5Domain followed by the H5 folder, so an address built either from
        // h5Domain plus that folder or from h5BaseUrl gets the same prefix.
        h5BaseUrl = EnvironmentManager.getValue("BAMEN_H5_DOMAIN") + "bamen-h5/";


        // Every line from here on reads h5BaseUrl or h5Domain. They must stay after the two
        // assignments above, or they would join onto null.
        snatchTreasureRuleUrl = h5BaseUrl + "snatch-treasure/rule";
        // Built from h5Domain plus the folder, which gives the same text as starting from
        // h5BaseUrl.
        mallUrl = h5Domain + "bamen-h5/bmbmall/";
        dMallUrl = h5Domain + "bamen-h5/bmdmall/";
        wxBindUrl = h5Domain + "bamen-h5/help/wxBind/index.html";  //微信绑定
        customerServiceUrl = h5BaseUrl + "help/kefu/kefu.html";
        mallDetailUrl = h5Domain + "bamen-h5/bmdmall/detail.html";
        cardIntroUrl = h5BaseUrl + "bmdsc/cardintr.html";
        vipIntroUrl = h5BaseUrl + "help/vipintr.html";
        inviteRuleUrl = h5BaseUrl + "bmdsc/inviterule.html";
        beanHelpUrl = h5BaseUrl + "help/bamendou.html";
        contactUrl = h5BaseUrl + "help/lianxi.html";
        disclaimerUrl = h5BaseUrl + "help/mianze.html";          //免责声明
        userAgreementUrl = h5BaseUrl + "help/yonghu.html";       //用户协议
        // Sets the share agreement address; the pages near it use the same h5BaseUrl prefix.
        shareAgreementUrl = h5BaseUrl + "cloud-archive/share-agreement";  //分享协议
        // The rebate apply and guide pages sit in the same folder.
        REBATE_APPLY_URL = h5BaseUrl + "rebate/apply.html";
        GUIDE_REBATES_URL = h5BaseUrl + "rebate/guide.html";
        agreementBaseUrl = h5BaseUrl + "xieyi/";                          //协议的路径

        // These four are built from h5Domain with the folder written out, which is equivalent to
        // h5BaseUrl.
        oemApplyUrl = h5Domain + "bamen-h5/oem/apply.html";
        kefuTextUrl = h5Domain + "bamen-h5/help/kefu/kefutext.html";
        oemGuideUrl = h5Domain + "bamen-h5/oem/guide.html";
        transferGuideUrl = h5Domain + "bamen-h5/transference/guide.html";

        yundiannaoUrl = h5Domain + "yundiannao/";

        // Uses API_DOMAIN rather than the H5 domain, so these two follow the selected API host.
        apiBeanUrl = EnvironmentManager.getValue("API_DOMAIN") + "v3571/api/static/bamendou";
        apiMianzeUrl = EnvironmentManager.getValue("API_DOMAIN") + "v3571/api/static/mianze";
        // Built from h5Domain without the H5 folder and ending with an open id query, so the
        // message id is appended.
        messageDetailUrlPrefix = h5Domain + "bamen/message/message_detail.html?id=";
        realNameHelpUrl = h5Domain + "bamen-h5/help/kefu/kefutext.html#smrz";
        bmdMallUrl = h5BaseUrl + "bmdmall/";
        videoEtiquetteUrl = h5BaseUrl + "video/etiquette/index.html";
        vowAnswerUrl = h5BaseUrl + "vow/answer/";
        lianxiTransactionUrl = h5BaseUrl + "help/lianxi_transaction/index.html";
        commentSpecificationUrl = h5BaseUrl + "help/comment/specification.html";
        commentRemarkUrl = h5BaseUrl + "help/comment/remark.html";
        discountGameUrl = h5BaseUrl + "h5-static/discountgame";
        reservesUrl = h5BaseUrl + "reserves/index.html";
        // This line and the next give two fields identical text. Both end with an open inAppId
        // query.
        transferNewschemeUrl = h5BaseUrl + "transference/newscheme.html?inAppId=";
        transferNewschemeAltUrl = h5BaseUrl + "transference/newscheme.html?inAppId=";
        // Built from h5Domain directly, outside the H5 folder, like the festival page below.
        weeklySpecialHomeUrl = h5Domain + "h5/activity/special/weekly/home";
        exchangeListUrl = h5BaseUrl + "exchange/list";
        achievementRuleUrl = h5BaseUrl + "achievement/rule";
        transactionWenanImagesUrl = h5BaseUrl + "transaction/wenan/images/";
        selfRebateGuideUrl = h5BaseUrl + "sdk/selfrebate/guide.html";
        // Gets the same text as agreementBaseUrl.
        agreementBaseUrlAlt = h5BaseUrl + "xieyi/";
        helpInstructionsUrl = h5BaseUrl + "help/instructions/index.html";
        accountTransactionTextUrl = h5BaseUrl + "transaction/wenan/account_transaction_text.json";
        biuUrl = h5BaseUrl + "biu/";
        festivalHomeUrl = h5Domain + "h5/activity/festival_2021/0203/home";
        kefuSmrzHfcmUrl = h5BaseUrl + "help/kefu/kefutext.html#smrzhfcm";
        sandboxHelpUrl = h5BaseUrl + "help/sandbox-usinghelp.html";
        // The last address built. Any address field added later needs its own line here, or it
        // stays null.
        ageRequireUrl = h5BaseUrl + "h5-static/ageRequire";

    }

    /**
     * Fields of an interface are implicitly public, static and final. blueColor has the same text
     * as primaryColorHex.
     */
    public interface ThemeColors {
        String blueColor = "#0089FF";       //蓝色
        String whiteColor = "#ffffff";      //白色
        String blackColor = "#000000";      //黑色
        String grayColor = "#909090";       //灰色
    }

    /** Positions of the four tabs of the zero-yuan zone (tab 1 to tab 4). */
    public static final int FIRST_INDEX = 0;
    /**
     * The four zero-yuan tab positions are zero-based, so tab 1 is 0 and tab 4 is 3.
     */
    public static final int SECOND_INDEX = 1;
    public static final int THIRD_INDEX = 2;
    public static final int FOURTH_INDEX = 3;
    /** A tab list page shows its tab bar only when it has more tabs than this (one tab needs no bar). */
    public static final int TAB_COUNT_LIMIT = 1;
    /** 申请记录的 existCdkStatus：有礼包码（可查看） */
    public static final int CDK_EXISTS = 1;
    /** 奖励明细、礼包码列表多于这个条数才弹窗 */
    public static final int listSizeThreshold = 0;
    /** 最近一次打开的客服 QQ 号 */
    public static String customerServiceQq;
}
