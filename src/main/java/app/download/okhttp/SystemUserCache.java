/*
 * Keeps the signed-in account's profile, session token and device identifiers in a key-value store
 * reached through ConfigUtils, and mirrors them into one shared SystemUserCache instance. Writes
 * go through the Companion's put methods, each saving one value under one key, while
 * putSystemUserCache and putBmUserInfo save many values at once from an instance or from a server
 * user object. Companion.getSystemUserCache creates the shared instance on first use and on every
 * call reloads its fields from the store, turning a null int or long into 0 and a null audit state
 * into -1. The store is therefore the source of truth, and a field changed through a setter but
 * never saved with a put method is overwritten at the next reload. tokenIsFail and isBlocked gate
 * actions that need an account: the first shows a toast and posts a OneKeyLoginEvent, the second
 * opens the login route. clearSystemUserCache removes the account keys from the store.
 */
package app.download.okhttp;

import android.text.TextUtils;

import app.base.vm.BaseApplication;
import app.util.ConfigUtils;
import app.util.JsonHelper;
import app.util.ToastHelper;

import com.google.gson.reflect.TypeToken;
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo;
import com.torvenix.pellanix.basecommons.eventbus.usercenter.OneKeyLoginEvent;

import kotlin.jvm.JvmField;
import kotlin.jvm.JvmStatic;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 • 功能:用户信息
 */
public final class SystemUserCache {
    /**
     * Preference keys for the stored values. Most Companion methods spell these strings out as
     * literals instead of naming the constant, so editing a value here changes only the places
     * that use the constant (updateRealNameAuth, updateWechatAuth, the oaid load in
     * getSystemUserCache and getNickname). Every literal call site keeps reading and writing the
     * old key.
     */
    @NotNull
    public static final String KEY_POINTS = "com.zhangkongapp.joke.pellanix.points";
    @NotNull
    public static final String KEY_LOGIN_STATUS = "com.zhangkongapp.joke.pellanix.loginStatus";
    /**
     * Boolean flag read first by tokenIsFail. putToken sets it to true whenever the token it
     * writes is null or empty, and putTokenStatus sets it directly.
     */
    @NotNull
    public static final String KEY_TOKEN_IS_FAIL = "com.zhangkongapp.joke.pellanix.tokenisfail";
    /**
     * Read into the token field on every getSystemUserCache call; isBlocked treats an empty or
     * null value here as signed out.
     */
    @NotNull
    public static final String KEY_TOKEN = "com.zhangkongapp.joke.pellanix.token";
    @NotNull
    public static final String KEY_AUTH = "com.zhangkongapp.joke.pellanix.auth";
    @NotNull
    public static final String KEY_ID = "com.zhangkongapp.joke.pellanix.id";
    @NotNull
    public static final String KEY_USERNAME = "com.zhangkongapp.joke.pellanix.username";
    @NotNull
    public static final String KEY_PASSWORD = "com.zhangkongapp.joke.pellanix.password";
    @NotNull
    public static final String KEY_TEL = "com.zhangkongapp.joke.pellanix.tel";
    @NotNull
    public static final String KEY_EMAIL = "com.zhangkongapp.joke.pellanix.email";
    @NotNull
    public static final String KEY_PLATFORMID = "com.zhangkongapp.joke.pellanix.platformid";
    @NotNull
    public static final String KEY_BOXCHANNEL = "com.zhangkongapp.joke.pellanix.boxchannel";
    @NotNull
    public static final String KEY_UPDUSERNAME = "com.zhangkongapp.joke.pellanix.updUsername";
    @NotNull
    public static final String KEY_NICKNAME = "com.zhangkongapp.joke.pellanix.nickname";
    @NotNull
    public static final String KEY_SEX = "com.zhangkongapp.joke.pellanix.sex";
    @NotNull
    public static final String KEY_SEX_NAME = "com.zhangkongapp.joke.pellanix.sexName";
    @NotNull
    public static final String KEY_BIRTHDAY = "com.zhangkongapp.joke.pellanix.birthday";
    @NotNull
    public static final String KEY_HEADPORTRAIT = "com.zhangkongapp.joke.pellanix.headPortrait";
    @NotNull
    public static final String KEY_MONEY = "com.zhangkongapp.joke.pellanix.money";
    @NotNull
    public static final String KEY_EXPERIENCETIME = "com.zhangkongapp.joke.pellanix.experiencetime";
    @NotNull
    public static final String KEY_USERTASKTIMES = "com.zhangkongapp.joke.pellanix.usertasktimes";
    @NotNull
    public static final String KEY_UPLIMIT = "com.zhangkongapp.joke.pellanix.uplimit";
    @NotNull
    public static final String KEY_SIGNPOINTS = "com.zhangkongapp.joke.pellanix.signpoints";
    @NotNull
    public static final String KEY_NOTRECEIVEDRECORDNUM = "com.zhangkongapp.joke.pellanix.notReceivedRecordNum";
    /**
     * Backs the sign field through putSignStatus and the matching load block in
     * getSystemUserCache, both of which use this same key text.
     */
    @NotNull
    public static final String KEY_SIGN_STATUS = "com.zhangkongapp.joke.pellanix.singStatus";
    @NotNull
    public static final String KEY_UNREADREPLY_STATUS = "com.zhangkongapp.joke.pellanix.unReadReplyStatus";
    /**
     * Stored and loaded as a boolean, not a number, through putUnReadReplyCount and
     * setUnReadReplyCount.
     */
    @NotNull
    public static final String KEY_UNREADREPLY_COUNT = "com.zhangkongapp.joke.pellanix.unReadReplyCount";
    @NotNull
    public static final String KEY_MANAGE_STATUS = "com.zhangkongapp.joke.pellanix.manageStatus";
    @NotNull
    public static final String KEY_SLIDING_STATUS = "com.zhangkongapp.joke.pellanix.slidingStatus";
    @NotNull
    public static final String KEY_HEADURL = "com.zhangkongapp.joke.pellanix.headUrl";
    /**
     * Boolean written by putAppListPermission and read by getAppListPermission. No instance field
     * holds it, and clearSystemUserCache does not remove it, so it outlives a sign-out.
     */
    @NotNull
    public static final String KEY_INSATLLAPPLIST = "com.zhangkongapp.joke.pellanix.installapplist";
    /**
     * Boolean behind setNotFirstOpenCloud and isNotFirstOpenCloud. Like the app-list flag, it is
     * not among the keys that clearSystemUserCache removes.
     */
    @NotNull
    public static final String KEY_CLOUD_COMPUTER = "com.zhangkongapp.joke.pellanix.cloudComputer";
    @NotNull
    public static final String KEY_USERSHARETIMES = "com.zhangkongapp.joke.pellanix.userShareTimes";
    @NotNull
    public static final String KEY_CHARGEPROPORTION = "com.zhangkongapp.joke.pellanix.chargeProportion";
    @NotNull
    public static final String KEY_ACCOUNTRECYCLE = "com.zhangkongapp.joke.pellanix.accountRecycle";
    @NotNull
    public static final String KEY_INSTEADOFUPLOAD = "com.zhangkongapp.joke.pellanix.insteadOfUpload";
    @NotNull
    public static final String KEY_MINIMUM_SUM = "com.zhangkongapp.joke.pellanix.minimum_sum";
    /**
     * Written both by updateRealNameAuth, through this constant, and by putRealNameAuthentication,
     * through the same text as a literal. The two methods therefore overwrite each other, and
     * either one feeds the realNameAuthentication field on reload.
     */
    @NotNull
    public static final String KEY_REALNAME_AUTHENTICATION = "com.zhangkongapp.joke.pellanix.realNameAuthentication";
    /**
     * Shared by updateWechatAuth (through the constant), putWeChatStatus (through the literal) and
     * putBmUserInfo (from the server's wechat status). Whichever runs last decides what the next
     * reload puts in wechatStatus.
     */
    @NotNull
    public static final String KEY_WECHATSTATUS = "com.zhangkongapp.joke.pellanix.wechatStatus";
    @NotNull
    public static final String KEY_QQSTATUS = "com.zhangkongapp.joke.pellanix.qqStatus";
    @NotNull
    public static final String KEY_SINASTATUS = "com.zhangkongapp.joke.pellanix.sinaStatus";
    @NotNull
    public static final String KEY_ISSHOWDIALOG = "com.zhangkongapp.joke.pellanix.isShowDialog";
    @NotNull
    public static final String KEY_ISSHOWRECURRINGDIALOG = "com.zhangkongapp.joke.pellanix.isShowRecurringDialog";
    @NotNull
    public static final String KEY_COMMON_REAL_NAME_STATUS = "com.zhangkongapp.joke.pellanix.commonRealNameStatus";
    /**
     * Read only through getCommonAdultStatus, which queries the store on each call; no instance
     * field holds this value.
     */
    @NotNull
    public static final String KEY_COMMON_ADULT_STATUS = "com.zhangkongapp.joke.pellanix.commonAdultStatus";
    @NotNull
    public static final String KEY_AGE = "com.zhangkongapp.joke.pellanix.age";
    @NotNull
    public static final String KEY_COMMON_REAL_NAME_TYPE = "com.zhangkongapp.joke.pellanix.commonRealNameType";
    @NotNull
    public static final String KEY_DISCOUNTPLAN = "com.zhangkongapp.joke.pellanix.discountPlan";
    public static final int UPDATED = 2;
    /**
     * Sex is kept as text. putBmUserInfo saves String.valueOf of the server value, so a numeric 0
     * is stored as "0" and compares equal to this constant with equals.
     */
    @NotNull
    public static final String FEMALE = "0";
    @NotNull
    public static final String MALE = "1";
    /**
     * Uses a different prefix from the other keys. putImei, getImei and the load in
     * getSystemUserCache all spell out this same text, and clearSystemUserCache does not remove
     * it.
     */
    @NotNull
    public static final String KEY_IMEI = "com.huanxing.sbtools.Imei";
    /**
     * The only key that getSystemUserCache reads through its constant; putOaid and
     * Companion.getOaid write and read the same text as a literal.
     */
    @NotNull
    public static final String KEY_OAID = "com.zhangkongapp.joke.pellanix.bamenOaid";
    @NotNull
    public static final String KEY_VAID = "com.zhangkongapp.joke.pellanix.bamenVaid";
    @NotNull
    public static final String KEY_AAID = "com.zhangkongapp.joke.pellanix.bamenAaid";
    @NotNull
    public static final String KEY_USER_AGENT = "com.zhangkongapp.joke.pellanix.userAgent";
    @NotNull
    public static final String KEY_CONTACT_INFORMATION = "com.zhangkongapp.joke.pellanix.contactInformation";
    /**
     * Holds a JSON array of strings, written whole by putNewFunctionReadPoint and parsed back by
     * getNewFunctionReadPoint.
     */
    @NotNull
    public static final String KEY_NEW_FUNCTION_RED_POINT = "com.zhangkongapp.joke.pellanix.new_function_read_point";
    /**
     * Integer key where a null state is written as -1 by putNickNameAuditState. The reload in
     * getSystemUserCache also returns -1 when nothing is stored, so both cases read back alike.
     */
    @NotNull
    public static final String KEY_NICK_NAME_AUDIT_STATE = "com.zhangkongapp.joke.pellanix.nicknameAuditState";
    @NotNull
    public static final String KEY_AUDITING_NICK_NAME = "com.zhangkongapp.joke.pellanix.auditingNickname";
    @NotNull
    public static final String KEY_AVATAR_AUDIT_STATE = "com.zhangkongapp.joke.pellanix.avatarAuditState";
    @NotNull
    public static final String KEY_AUDITING_AVATAR = "com.zhangkongapp.joke.pellanix.auditingAvatar";
    /**
     * Loaded into the limitDays field, whose name differs from this key.
     */
    @NotNull
    public static final String KEY_AUDIT_LIMIT_DAYS = "com.zhangkongapp.joke.pellanix.auditLimitDays";
    @NotNull
    public static final String KEY_COUNTRY_IDENTITY_STATUS = "com.zhangkongapp.joke.pellanix.countryIdentityStatus";
    @NotNull
    public static final String KEY_WECHATUNIONID = "com.zhangkongapp.joke.pellanix.wechatUnionId";
    @NotNull
    public static final String KEY_WECHATOPENID = "com.zhangkongapp.joke.pellanix.wechatOpenId";
    @NotNull
    public static final String KEY_WECHATTOKEN = "com.zhangkongapp.joke.pellanix.wechatToken";
    @NotNull
    public static final String KEY_WECHATACCESSTOKEN = "com.zhangkongapp.joke.pellanix.wechatAccessToken";
    /**
     * Stored with putLong and loaded with getLong; the reload uses 0 when getLong yields null.
     */
    @NotNull
    public static final String KEY_WECHATACCESSTOKENEXPIRE = "com.zhangkongapp.joke.pellanix.wechatAccessTokenExpire";

    /**
     * Set from the stored login flag on every getSystemUserCache call; isLogin, isBlocked and
     * tokenIsFail decide sign-in state from it.
     */
    public boolean loginStatus;
    /**
     * Session token, reloaded from the store by getSystemUserCache; toString prints it only
     * through mask.
     */
    @JvmField
    @Nullable
    public String token;
    @JvmField
    @Nullable
    public String auth;
    /**
     * Account id, stored as a long. The reload falls back to 0 when ConfigUtils.getLong returns
     * null, and putBmUserInfo casts the server's user id to long before saving it.
     */
    @JvmField
    public long id;
    @JvmField
    @Nullable
    public String userName;
    /**
     * Saved and reloaded like the other strings, but toString replaces it with asterisks through
     * mask.
     */
    @Nullable
    public String password;
    @JvmField
    @Nullable
    public String tel;
    @Nullable
    public String email;
    public int platformid;
    @Nullable
    public String boxchannel;
    public int updUsername;
    /**
     * Filled from the nickname key on reload. getNickname reads the same key from the store
     * directly instead of this field.
     */
    @Nullable
    public String nikeName;
    @Nullable
    public String sex;
    @Nullable
    public String sexName;

    /** Whether this account is signed in (loginStatus). */
    public final boolean isLogin() {
        // Reads only the field, so the answer reflects the store as of the last getSystemUserCache
        // call. Unlike isBlocked, it does not look at the token.
        return loginStatus;
    }

    public final void setBirthday(@Nullable String birthday) {
        this.birthday = birthday;
    }

    @Nullable
    public String birthday;
    @Nullable
    public String headPortrait;

    public final void setExperienceTime(int experienceTime) { this.experienceTime = experienceTime; }

    public final void setMoney(int money) {
        this.money = money;
    }

    public int money;
    public int points;
    public int experienceTime;
    @JvmField
    public int userTaskTimes;
    @JvmField
    public int upLimit;
    public boolean sign;
    public boolean unReadReply;
    /**
     * Boolean despite the count-like name; it mirrors the unReadReplyCount key, which is also
     * written with putBoolean.
     */
    public boolean unReadReplyCount;
    /**
     * Loaded on each reload. Its key is dropped only by clearManagestatus, because
     * clearSystemUserCache leaves it in place.
     */
    public boolean managestatus;
    public boolean slidingstatus;
    @Nullable
    public String headUrl;
    /**
     * Reloaded from the store by getSystemUserCache and saved back by putSystemUserCache through
     * putImei. Unlike putOaid, putImei passes the value on without turning null into an empty
     * string.
     */
    @Nullable
    public String imei;
    /**
     * Assigned directly, not through a setter, during reload. The static getOaid reads the store
     * rather than this field.
     */
    @JvmField
    @Nullable
    public String oaid;
    @Nullable
    public String vaid;
    @Nullable
    public String aaid;
    @Nullable
    public String userAgent;
    public int userShareTimes;
    @Nullable
    public String ucUrl;
    @Nullable
    public String chargeProportion;
    public int accountRecycle;
    public int insteadOfUpload;
    public int minimum_sum;
    public int realNameAuthentication;
    public int wechatStatus;
    public int qqStatus;
    public int sinaStatus;
    public int commonModuleRealNameStatus;
    public int commonModuleRealNameType;
    public boolean isShowDialog;
    public boolean isShowRecurringDialog;
    public int age;
    @JvmField
    public int discountPlan;
    @JvmField
    @Nullable
    public String contactInformation;
    /**
     * Boxed so a freshly constructed instance holds null. After getSystemUserCache it holds either
     * the stored value or -1.
     */
    @Nullable
    public Integer nicknameAuditState;
    @Nullable
    public String auditingNickname;
    @Nullable
    public Integer avatarAuditState;
    @Nullable
    public String auditingAvatar;
    /**
     * Holds the auditLimitDays key, loaded through setLimitDays.
     */
    public int limitDays;
    public int countryIdentityStatus;
    @Nullable
    public String wechatUnionId;
    @Nullable
    public String wechatOpenId;
    @Nullable
    public String wechatToken;
    @Nullable
    public String wechatAccessToken;
    public long wechatAccessTokenExpire;
    @NotNull
    public static final SystemUserCache.Companion companion = new SystemUserCache.Companion();
    @Nullable
    public static SystemUserCache cache;

    /**
     * Queries the store on each call and passes on a null from ConfigUtils.getInteger as is,
     * without the 0 fallback that getSystemUserCache applies to its own ints.
     */
    @Nullable
    public static final Integer getCommonAdultStatus() {
        return companion.getCommonAdultStatus();
    }

    @Nullable
    public static final Integer getCommonRealNameType() {
        return companion.getCommonRealNameType();
    }

    /**
     * Reads the oaid key from the store each time, not the oaid field of the cached instance.
     */
    @JvmStatic
    @NotNull
    public static final String getOaid() {
        return companion.getOaid();
    }

    /**
     * Behaves the same as Companion.getSystemUserCache: each call reloads every listed field into
     * the shared instance before returning it.
     */
    @Nullable
    public static final SystemUserCache getSystemUserCache() {
        return companion.getSystemUserCache();
    }

    /**
     * Sets the token-failed flag directly. putToken also sets this flag from whether the token is
     * empty, so the later of the two calls wins.
     */
    @JvmStatic
    public static final void putTokenStatus(boolean isFail) {
        companion.putTokenStatus(isFail);
    }

    @JvmStatic
    public static final void putImei(@Nullable String imei) {
        companion.putImei(imei);
    }

    /**
     * True while no account is signed in, and then the sign-in page opens: actions that need an
     * account (such as reporting a comment) stop there.
     */
    public static boolean isBlocked() {
        // Reloads the shared instance from the store first, so the check sees values saved by put
        // methods even when the cached object was never updated by hand.
        SystemUserCache user = getSystemUserCache();
        // Both the login flag and a non-empty token are required. For example, loginStatus true
        // with a token of "" fails this test and falls through to the login route.
        if (user != null && user.loginStatus && !TextUtils.isEmpty(user.token)) {
            return false;
        }
        // Opens the login screen by route path before returning. A caller only has to stop its
        // action when true comes back.
        app.util.ArouterUtils.navigate("/userCenter/LoginActivity");
        return true;
    }

    /**
     * Holds the store accessors. Put methods each write one key, get methods read from the store,
     * and getSystemUserCache joins the two by copying stored values into the shared instance.
     */
    public static final class Companion {
        public Companion() {
        }

        @JvmStatic
        @NotNull
        public final String getOaid() {
            return ConfigUtils.getString("com.zhangkongapp.joke.pellanix.bamenOaid");
        }

        /**
         * Null and empty input both store "", so this method never hands null to the store.
         * putVaid, putAaid and putUserAgent follow the same rule.
         */
        public final void putOaid(@Nullable String oaid) {
            boolean empty = TextUtils.isEmpty(oaid);
            String value = oaid;
            if (empty) {
                value = "";
            }
            ConfigUtils.prefs.putString("com.zhangkongapp.joke.pellanix.bamenOaid", value);
        }

        /**
         * Never returns null. When nothing is stored, the default "" makes Gson return null;
         * malformed JSON throws and is caught; both cases end in a fresh empty ArrayList.
         */
        @NotNull
        public final List<String> getNewFunctionReadPoint() {
            String newFunctionReadPoint = ConfigUtils.prefs.getString("com.zhangkongapp.joke.pellanix.new_function_read_point", "");
            JsonHelper.Companion helper = JsonHelper.companion;
            List<String> list;
            try {
                // The anonymous TypeToken subclass keeps the List<String> element type, which a
                // plain List.class would lose to erasure.
                Type type = new TypeToken<List<String>>() {}.getType();
                list = helper.getGson().fromJson(newFunctionReadPoint, type);
            } catch (Exception e) {
                // The trace is only printed. The caller gets an empty list, and the unparsable
                // stored text stays until putNewFunctionReadPoint overwrites it.
                e.printStackTrace();
                list = null;
            }
            // The fallback list is new on every call and is not saved; changes to any returned
            // list reach the store only through putNewFunctionReadPoint.
            return list == null ? new ArrayList<String>() : list;
        }

        /**
         * Replaces the whole stored list with its JSON form. To add one entry, read the list,
         * change it and write it back: for example, ["a"] plus "b" is stored as the text
         * ["a","b"].
         */
        public final void putNewFunctionReadPoint(@Nullable List<String> content) {
            JsonHelper.Companion helper = JsonHelper.companion;
            ConfigUtils.prefs.putString("com.zhangkongapp.joke.pellanix.new_function_read_point", helper.toJson(content));
        }

        public final void putWechatUnionId(@Nullable String wechatUnionId) {
            ConfigUtils.prefs.putString("com.zhangkongapp.joke.pellanix.wechatUnionId", wechatUnionId);
        }

        @Nullable
        public final String getVaid() {
            return ConfigUtils.getString("com.zhangkongapp.joke.pellanix.bamenVaid");
        }

        public final void putVaid(@Nullable String vaid) {
            boolean empty = TextUtils.isEmpty(vaid);
            String value = vaid;
            if (empty) {
                value = "";
            }

            ConfigUtils.prefs.putString("com.zhangkongapp.joke.pellanix.bamenVaid", value);
        }

        @Nullable
        public final String getAaid() {
            return ConfigUtils.getString("com.zhangkongapp.joke.pellanix.bamenAaid");
        }

        public final void putAaid(@Nullable String aaid) {
            boolean empty = TextUtils.isEmpty(aaid);
            String value = aaid;
            if (empty) {
                value = "";
            }

            ConfigUtils.prefs.putString("com.zhangkongapp.joke.pellanix.bamenAaid", value);
        }

        @Nullable
        public final String getUserAgent() {
            return ConfigUtils.getString("com.zhangkongapp.joke.pellanix.userAgent");
        }

        public final void putUserAgent(@Nullable String userAgent) {
            boolean empty = TextUtils.isEmpty(userAgent);
            String value = userAgent;
            if (empty) {
                value = "";
            }

            ConfigUtils.prefs.putString("com.zhangkongapp.joke.pellanix.userAgent", value);
        }

        /**
         * Written with ConfigUtils.putBoolean, as every boolean key in this class is. isBlocked
         * and tokenIsFail see the change at their next reload.
         */
        public final void putLoginStatus(boolean loginStatus) {
            ConfigUtils.putBoolean("com.zhangkongapp.joke.pellanix.loginStatus", loginStatus);
        }

        @Nullable
        public final String getImei() {
            return ConfigUtils.getString("com.huanxing.sbtools.Imei");
        }

        /**
         * Passes the value on as given, without the null-to-empty step that putOaid, putVaid,
         * putAaid and putUserAgent apply.
         */
        @JvmStatic
        public final void putImei(@Nullable String imei) {
            ConfigUtils.prefs.putString("com.huanxing.sbtools.Imei", imei);
        }

        /**
         * Keeps the token-failed flag in step with the token. Writing null or "" sets the flag to
         * true; any non-empty token clears it, so tokenIsFail can return false again once
         * loginStatus is also true.
         */
        public final void putToken(@Nullable String token) {
            ConfigUtils.putBoolean("com.zhangkongapp.joke.pellanix.tokenisfail", TextUtils.isEmpty(token));
            ConfigUtils.prefs.putString("com.zhangkongapp.joke.pellanix.token", token);
        }

        public final void putAuth(@Nullable String auth) {
            ConfigUtils.prefs.putString("com.zhangkongapp.joke.pellanix.auth", auth);
        }

        /**
         * Stored as a long so that getSystemUserCache can read it back with getLong.
         */
        public final void putId(long id) {
            ConfigUtils.prefs.putLong("com.zhangkongapp.joke.pellanix.id", id);
        }

        public final void putUsername(@Nullable String userName) {
            ConfigUtils.prefs.putString("com.zhangkongapp.joke.pellanix.username", userName);
        }

        public final void putPassword(@Nullable String password) {
            ConfigUtils.prefs.putString("com.zhangkongapp.joke.pellanix.password", password);
        }

        public final void putTel(@Nullable String tel) {
            ConfigUtils.prefs.putString("com.zhangkongapp.joke.pellanix.tel", tel);
        }

        public final void putEmail(@Nullable String email) {
            ConfigUtils.prefs.putString("com.zhangkongapp.joke.pellanix.email", email);
        }

        public final void putPlatfirmId(int platformid) {
            ConfigUtils.prefs.putInt("com.zhangkongapp.joke.pellanix.platformid", platformid);
        }

        public final void putBoxChannel(@Nullable String boxchannel) {
            ConfigUtils.prefs.putString("com.zhangkongapp.joke.pellanix.boxchannel", boxchannel);
        }

        public final void putUpdUsername(int updUsername) {
            ConfigUtils.prefs.putInt("com.zhangkongapp.joke.pellanix.updUsername", updUsername);
        }

        public final void putNickname(@Nullable String nickname) {
            ConfigUtils.prefs.putString("com.zhangkongapp.joke.pellanix.nickname", nickname);
        }

        public final void putSex(@Nullable String sex) {
            ConfigUtils.prefs.putString("com.zhangkongapp.joke.pellanix.sex", sex);
        }

        public final void putSexName(@Nullable String sexName) {
            ConfigUtils.prefs.putString("com.zhangkongapp.joke.pellanix.sexName", sexName);
        }

        public final void putBirthday(@Nullable String birthday) {
            ConfigUtils.prefs.putString("com.zhangkongapp.joke.pellanix.birthday", birthday);
        }

        public final void putHeadPortrait(@Nullable String headPortrait) {
            ConfigUtils.prefs.putString("com.zhangkongapp.joke.pellanix.headPortrait", headPortrait);
        }

        public final void putHeadUrl(@Nullable String headUrl) {
            ConfigUtils.prefs.putString("com.zhangkongapp.joke.pellanix.headUrl", headUrl);
        }

        public final void putIsShowDialog(boolean isShowDialog) {
            ConfigUtils.putBoolean("com.zhangkongapp.joke.pellanix.isShowDialog", isShowDialog);
        }

        public final void putIsShowRecurringDialog(boolean isShowRecurringDialog) {
            ConfigUtils.putBoolean("com.zhangkongapp.joke.pellanix.isShowRecurringDialog", isShowRecurringDialog);
        }

        public final void putMoney(int money) {
            ConfigUtils.prefs.putInt("com.zhangkongapp.joke.pellanix.money", money);
        }

        public final void putPoints(int points) {
            ConfigUtils.prefs.putInt("com.zhangkongapp.joke.pellanix.points", points);
        }

        public final void putUpLimit(int upLimit) {
            ConfigUtils.prefs.putInt("com.zhangkongapp.joke.pellanix.uplimit", upLimit);
        }

        public final void putUserTaskTimes(int userTaskTimes) {
            ConfigUtils.prefs.putInt("com.zhangkongapp.joke.pellanix.usertasktimes", userTaskTimes);
        }

        public final void putSignStatus(boolean sign) {
            ConfigUtils.putBoolean("com.zhangkongapp.joke.pellanix.singStatus", sign);
        }

        public final void putUnReadReply(boolean unReadReply) {
            ConfigUtils.putBoolean("com.zhangkongapp.joke.pellanix.unReadReplyStatus", unReadReply);
        }

        public final void putUnReadReplyCount(boolean unReadReplyCount) {
            ConfigUtils.putBoolean("com.zhangkongapp.joke.pellanix.unReadReplyCount", unReadReplyCount);
        }

        public final void putManageSattus(boolean manage) {
            ConfigUtils.putBoolean("com.zhangkongapp.joke.pellanix.manageStatus", manage);
        }

        public final void putSlidingSattus(boolean sliding) {
            ConfigUtils.putBoolean("com.zhangkongapp.joke.pellanix.slidingStatus", sliding);
        }

        public final void putExperienceTime(int experienceTime) {
            ConfigUtils.prefs.putInt("com.zhangkongapp.joke.pellanix.experiencetime", experienceTime);
        }

        public final void putUserShareTimes(int userShareTimes) {
            ConfigUtils.prefs.putInt("com.zhangkongapp.joke.pellanix.userShareTimes", userShareTimes);
        }

        public final void putChargeProportion(@Nullable String chargeProportion) {
            ConfigUtils.prefs.putString("com.zhangkongapp.joke.pellanix.chargeProportion", chargeProportion);
        }

        public final void putAge(int age) {
            ConfigUtils.prefs.putInt("com.zhangkongapp.joke.pellanix.age", age);
        }

        /** Records the user's real-name verification state (1 = verified). */
        public final void updateRealNameAuth(int realNameAuthentication) {
            // Goes through the constant, whose text equals the literal in
            // putRealNameAuthentication, so both methods reach the same stored value and the
            // realNameAuthentication field on reload.
            ConfigUtils.prefs.putInt(KEY_REALNAME_AUTHENTICATION, realNameAuthentication);
        }

        /** Records the user's WeChat verification state (1 = verified). */
        public final void updateWechatAuth(int wechatStatus) {
            // Same key as putWeChatStatus and the wechat status written by putBmUserInfo; the last
            // writer wins.
            ConfigUtils.prefs.putInt(KEY_WECHATSTATUS, wechatStatus);
        }

        public final void putInsteadOfUpload(int insteadOfUpload) {
            ConfigUtils.prefs.putInt("com.zhangkongapp.joke.pellanix.insteadOfUpload", insteadOfUpload);
        }

        public final void putAccountRecycle(int accountRecycle) {
            ConfigUtils.prefs.putInt("com.zhangkongapp.joke.pellanix.accountRecycle", accountRecycle);
        }

        public final void putMinimum_sum(int minimum_sum) {
            ConfigUtils.prefs.putInt("com.zhangkongapp.joke.pellanix.minimum_sum", minimum_sum);
        }

        public final void putRealNameAuthentication(int realNameAuthentication) {
            ConfigUtils.prefs.putInt("com.zhangkongapp.joke.pellanix.realNameAuthentication", realNameAuthentication);
        }

        public final void putWeChatStatus(int weChatStatus) {
            ConfigUtils.prefs.putInt("com.zhangkongapp.joke.pellanix.wechatStatus", weChatStatus);
        }

        public final void putQQStatus(int qqStatus) {
            ConfigUtils.prefs.putInt("com.zhangkongapp.joke.pellanix.qqStatus", qqStatus);
        }

        public final void putSINAStatus(int sinaStatus) {
            ConfigUtils.prefs.putInt("com.zhangkongapp.joke.pellanix.sinaStatus", sinaStatus);
        }

        /**
         * Loaded into commonModuleRealNameStatus on reload; the field name differs from the key
         * name.
         */
        public final void putCommonRealNameStatus(int status) {
            ConfigUtils.prefs.putInt("com.zhangkongapp.joke.pellanix.commonRealNameStatus", status);
        }

        @Nullable
        public final Integer getCommonAdultStatus() {
            // Returns the stored value unchanged, and null when ConfigUtils.getInteger reports
            // none. Unlike the reload, no 0 is substituted here.
            return ConfigUtils.getInteger("com.zhangkongapp.joke.pellanix.commonAdultStatus");
        }

        @Nullable
        public final Integer getAge() {
            // Reads the store with the same null rule as getCommonAdultStatus, while the instance
            // method getAge returns the int field.
            return ConfigUtils.getInteger("com.zhangkongapp.joke.pellanix.age");
        }

        public final void putCommonAdultStatus(int status) {
            ConfigUtils.prefs.putInt("com.zhangkongapp.joke.pellanix.commonAdultStatus", status);
        }

        @Nullable
        public final Integer getCommonRealNameStatus() {
            return ConfigUtils.getInteger("com.zhangkongapp.joke.pellanix.commonRealNameStatus");
        }

        @Nullable
        public final Integer getCommonRealNameType() {
            return ConfigUtils.getInteger("com.zhangkongapp.joke.pellanix.commonRealNameType");
        }

        public final void putCommonRealNameType(int type) {
            ConfigUtils.prefs.putInt("com.zhangkongapp.joke.pellanix.commonRealNameType", type);
        }

        public final void putDiscountPlan(int discountPlan) {
            ConfigUtils.prefs.putInt("com.zhangkongapp.joke.pellanix.discountPlan", discountPlan);
        }

        public final void putContactInformation(@Nullable String contactInformation) {
            ConfigUtils.prefs.putString("com.zhangkongapp.joke.pellanix.contactInformation", contactInformation);
        }

        public final void putNickNameAuditState(@Nullable Integer state) {
            // The conditional unboxes only a non-null state, so a null is written as -1. That
            // matches the -1 the reload uses for a missing key.
            ConfigUtils.prefs.putInt("com.zhangkongapp.joke.pellanix.nicknameAuditState", state != null ? state : -1);
        }

        public final void putAuditingNickname(@Nullable String name) {
            ConfigUtils.prefs.putString("com.zhangkongapp.joke.pellanix.auditingNickname", name);
        }

        public final void putAvatarAuditState(@Nullable Integer state) {
            // Same -1 rule for a null state as putNickNameAuditState, and the same -1 default on
            // reload.
            ConfigUtils.prefs.putInt("com.zhangkongapp.joke.pellanix.avatarAuditState", state != null ? state : -1);
        }

        public final void putAuditingAvatar(@Nullable String url) {
            ConfigUtils.prefs.putString("com.zhangkongapp.joke.pellanix.auditingAvatar", url);
        }

        public final void putAuditLimitDays(int days) {
            ConfigUtils.prefs.putInt("com.zhangkongapp.joke.pellanix.auditLimitDays", days);
        }

        public final void putCountryIdentityStatus(int countryIdentityStatus) {
            ConfigUtils.prefs.putInt("com.zhangkongapp.joke.pellanix.countryIdentityStatus", countryIdentityStatus);
        }

        @JvmStatic
        public final void putTokenStatus(boolean isFail) {
            // Sets only the flag and leaves the stored token alone, so a token can be marked
            // failed while still being kept.
            ConfigUtils.putBoolean("com.zhangkongapp.joke.pellanix.tokenisfail", isFail);
        }

        public final void putWechatOpenId(@Nullable String wechatOpenId) {
            ConfigUtils.prefs.putString("com.zhangkongapp.joke.pellanix.wechatOpenId", wechatOpenId);
        }

        public final void putWechatToken(@Nullable String wechatToken) {
            ConfigUtils.prefs.putString("com.zhangkongapp.joke.pellanix.wechatToken", wechatToken);
        }

        public final void putWechatAccessToken(@Nullable String wechatAccessToken) {
            ConfigUtils.prefs.putString("com.zhangkongapp.joke.pellanix.wechatAccessToken", wechatAccessToken);
        }

        public final void putWechatAccessTokenExpire(long wechatAccessTokenExpire) {
            ConfigUtils.prefs.putLong("com.zhangkongapp.joke.pellanix.wechatAccessTokenExpire", wechatAccessTokenExpire);
        }

        public final void putAppListPermission(boolean permission) {
            ConfigUtils.putBoolean("com.zhangkongapp.joke.pellanix.installapplist", permission);
        }

        public final boolean getAppListPermission() {
            return ConfigUtils.getBoolean("com.zhangkongapp.joke.pellanix.installapplist");
        }

        public final void setNotFirstOpenCloud(boolean notFirstOpen) {
            ConfigUtils.putBoolean("com.zhangkongapp.joke.pellanix.cloudComputer", notFirstOpen);
        }

        public final boolean isNotFirstOpenCloud() {
            return ConfigUtils.getBoolean("com.zhangkongapp.joke.pellanix.cloudComputer");
        }

        public final void putSignPoints(@Nullable String signPoints) {
            // Stored as a string and not loaded into the instance; getSignPoints reads it back
            // from the store. clearSystemUserCache does not remove it.
            ConfigUtils.prefs.putString("com.zhangkongapp.joke.pellanix.signpoints", signPoints);
        }

        @Nullable
        public final String getSignPoints() {
            return ConfigUtils.getString("com.zhangkongapp.joke.pellanix.signpoints");
        }

        /**
         * Creates the shared instance lazily, then on every call overwrites its fields from the
         * store in the order of the blocks below and returns the same object. A missing int or
         * long becomes 0 and a missing audit state -1; strings and booleans take whatever
         * ConfigUtils returns. A value set through a setter but never saved with a put method is
         * lost at the next call, and each call costs one store read per block.
         */
        @Nullable
        public final SystemUserCache getSystemUserCache() {
            if (SystemUserCache.cache == null) {
                SystemUserCache.cache = new SystemUserCache();
            }

            // Each block reads the static field again instead of reusing one local. Within a
            // single thread the instance created above is already there, so every block finds it
            // non-null.
            SystemUserCache userCache = SystemUserCache.cache;
            if (userCache != null) {
                String value = ConfigUtils.getString("com.huanxing.sbtools.Imei");
                userCache.setImei(value);
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                userCache.oaid = ConfigUtils.getString(KEY_OAID);
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                String value = ConfigUtils.getString("com.zhangkongapp.joke.pellanix.bamenVaid");
                userCache.setVaid(value);
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                String value = ConfigUtils.getString("com.zhangkongapp.joke.pellanix.bamenAaid");
                userCache.setAaid(value);
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                String value = ConfigUtils.getString("com.zhangkongapp.joke.pellanix.userAgent");
                userCache.setUserAgent(value);
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                String value = ConfigUtils.getString("com.zhangkongapp.joke.pellanix.token");
                userCache.token = value;
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                String value = ConfigUtils.getString("com.zhangkongapp.joke.pellanix.auth");
                userCache.auth = value;
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                // getLong returns a boxed Long, and an unset id becomes 0, for example on a first
                // run before putId has been called.
                Long storedId = ConfigUtils.getLong("com.zhangkongapp.joke.pellanix.id");
                long idValue;
                if (storedId != null) {
                    idValue = storedId;
                } else {
                    idValue = 0L;
                }
                userCache.id = idValue;
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                String value = ConfigUtils.getString("com.zhangkongapp.joke.pellanix.username");
                userCache.userName = value;
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                String value = ConfigUtils.getString("com.zhangkongapp.joke.pellanix.password");
                userCache.setPassword(value);
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                String value = ConfigUtils.getString("com.zhangkongapp.joke.pellanix.tel");
                userCache.tel = value;
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                String value = ConfigUtils.getString("com.zhangkongapp.joke.pellanix.email");
                userCache.setEmail(value);
            }

            userCache = SystemUserCache.cache;
            // storedInt and intValue are shared by every int block that follows. Each block
            // assigns both before using them, so no value carries over from the previous block.
            Integer storedInt;
            int intValue;
            if (userCache != null) {
                storedInt = ConfigUtils.getInteger("com.zhangkongapp.joke.pellanix.platformid");
                if (storedInt != null) {
                    intValue = storedInt;
                } else {
                    intValue = 0;
                }

                userCache.setPlatformid(intValue);
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                String value = ConfigUtils.getString("com.zhangkongapp.joke.pellanix.boxchannel");
                userCache.setBoxchannel(value);
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                storedInt = ConfigUtils.getInteger("com.zhangkongapp.joke.pellanix.updUsername");
                if (storedInt != null) {
                    intValue = storedInt;
                } else {
                    intValue = 0;
                }

                userCache.setUpdUsername(intValue);
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                String value = ConfigUtils.getString("com.zhangkongapp.joke.pellanix.nickname");
                userCache.setNikeName(value);
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                String value = ConfigUtils.getString("com.zhangkongapp.joke.pellanix.sex");
                userCache.setSex(value);
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                String value = ConfigUtils.getString("com.zhangkongapp.joke.pellanix.sexName");
                userCache.setSexName(value);
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                String value = ConfigUtils.getString("com.zhangkongapp.joke.pellanix.birthday");
                userCache.setBirthday(value);
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                String value = ConfigUtils.getString("com.zhangkongapp.joke.pellanix.headPortrait");
                userCache.setHeadPortrait(value);
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                storedInt = ConfigUtils.getInteger("com.zhangkongapp.joke.pellanix.money");
                if (storedInt != null) {
                    intValue = storedInt;
                } else {
                    intValue = 0;
                }

                userCache.setMoney(intValue);
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                storedInt = ConfigUtils.getInteger("com.zhangkongapp.joke.pellanix.points");
                if (storedInt != null) {
                    intValue = storedInt;
                } else {
                    intValue = 0;
                }

                userCache.setPoints(intValue);
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                // The login flag comes from a different key than the token, so the two can
                // disagree; isBlocked checks both of them.
                boolean flag = ConfigUtils.getBoolean("com.zhangkongapp.joke.pellanix.loginStatus");
                userCache.setLoginStatus(flag);
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                storedInt = ConfigUtils.getInteger("com.zhangkongapp.joke.pellanix.uplimit");
                if (storedInt != null) {
                    intValue = storedInt;
                } else {
                    intValue = 0;
                }

                // Assigned straight to the @JvmField field instead of through a setter, with the
                // same effect.
                userCache.upLimit = intValue;
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                storedInt = ConfigUtils.getInteger("com.zhangkongapp.joke.pellanix.usertasktimes");
                if (storedInt != null) {
                    intValue = storedInt;
                } else {
                    intValue = 0;
                }

                userCache.userTaskTimes = intValue;
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                storedInt = ConfigUtils.getInteger("com.zhangkongapp.joke.pellanix.experiencetime");
                if (storedInt != null) {
                    intValue = storedInt;
                } else {
                    intValue = 0;
                }

                userCache.setExperienceTime(intValue);
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                boolean flag = ConfigUtils.getBoolean("com.zhangkongapp.joke.pellanix.singStatus");
                userCache.setSign(flag);
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                boolean flag = ConfigUtils.getBoolean("com.zhangkongapp.joke.pellanix.unReadReplyStatus");
                userCache.setUnReadReply(flag);
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                boolean flag = ConfigUtils.getBoolean("com.zhangkongapp.joke.pellanix.unReadReplyCount");
                userCache.setUnReadReplyCount(flag);
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                boolean flag = ConfigUtils.getBoolean("com.zhangkongapp.joke.pellanix.manageStatus");
                userCache.setManagestatus(flag);
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                boolean flag = ConfigUtils.getBoolean("com.zhangkongapp.joke.pellanix.slidingStatus");
                userCache.setSlidingstatus(flag);
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                String value = ConfigUtils.getString("com.zhangkongapp.joke.pellanix.headUrl");
                userCache.setHeadUrl(value);
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                storedInt = ConfigUtils.getInteger("com.zhangkongapp.joke.pellanix.userShareTimes");
                if (storedInt != null) {
                    intValue = storedInt;
                } else {
                    intValue = 0;
                }

                userCache.userShareTimes = intValue;
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                String value = ConfigUtils.getString("com.zhangkongapp.joke.pellanix.chargeProportion");
                userCache.setChargeProportion(value);
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                storedInt = ConfigUtils.getInteger("com.zhangkongapp.joke.pellanix.insteadOfUpload");
                if (storedInt != null) {
                    intValue = storedInt;
                } else {
                    intValue = 0;
                }

                userCache.setInsteadOfUpload(intValue);
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                storedInt = ConfigUtils.getInteger("com.zhangkongapp.joke.pellanix.accountRecycle");
                if (storedInt != null) {
                    intValue = storedInt;
                } else {
                    intValue = 0;
                }

                userCache.setAccountRecycle(intValue);
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                storedInt = ConfigUtils.getInteger("com.zhangkongapp.joke.pellanix.minimum_sum");
                if (storedInt != null) {
                    intValue = storedInt;
                } else {
                    intValue = 0;
                }

                userCache.setMinimum_sum(intValue);
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                storedInt = ConfigUtils.getInteger("com.zhangkongapp.joke.pellanix.realNameAuthentication");
                if (storedInt != null) {
                    intValue = storedInt;
                } else {
                    intValue = 0;
                }

                userCache.setRealNameAuthentication(intValue);
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                storedInt = ConfigUtils.getInteger("com.zhangkongapp.joke.pellanix.wechatStatus");
                if (storedInt != null) {
                    intValue = storedInt;
                } else {
                    intValue = 0;
                }

                userCache.setWechatStatus(intValue);
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                storedInt = ConfigUtils.getInteger("com.zhangkongapp.joke.pellanix.qqStatus");
                if (storedInt != null) {
                    intValue = storedInt;
                } else {
                    intValue = 0;
                }

                userCache.setQqStatus(intValue);
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                storedInt = ConfigUtils.getInteger("com.zhangkongapp.joke.pellanix.sinaStatus");
                if (storedInt != null) {
                    intValue = storedInt;
                } else {
                    intValue = 0;
                }

                userCache.setSinaStatus(intValue);
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                boolean flag = ConfigUtils.getBoolean("com.zhangkongapp.joke.pellanix.isShowDialog");
                userCache.setShowDialog(flag);
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                boolean flag = ConfigUtils.getBoolean("com.zhangkongapp.joke.pellanix.isShowRecurringDialog");
                userCache.setShowRecurringDialog(flag);
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                storedInt = ConfigUtils.getInteger("com.zhangkongapp.joke.pellanix.commonRealNameStatus");
                if (storedInt != null) {
                    intValue = storedInt;
                } else {
                    intValue = 0;
                }

                userCache.setCommonModuleRealNameStatus(intValue);
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                storedInt = ConfigUtils.getInteger("com.zhangkongapp.joke.pellanix.commonRealNameType");
                if (storedInt != null) {
                    intValue = storedInt;
                } else {
                    intValue = 0;
                }

                userCache.setCommonModuleRealNameType(intValue);
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                storedInt = ConfigUtils.getInteger("com.zhangkongapp.joke.pellanix.discountPlan");
                if (storedInt != null) {
                    intValue = storedInt;
                } else {
                    intValue = 0;
                }

                userCache.discountPlan = intValue;
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                String value = ConfigUtils.getString("com.zhangkongapp.joke.pellanix.contactInformation");
                userCache.contactInformation = value;
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                // Unlike the int blocks above, a missing audit state becomes -1, which matches
                // what putNickNameAuditState writes for null.
                storedInt = ConfigUtils.getInteger("com.zhangkongapp.joke.pellanix.nicknameAuditState");
                Integer auditState;
                if (storedInt != null) {
                    auditState = storedInt;
                } else {
                    auditState = -1;
                }

                userCache.setNicknameAuditState(auditState);
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                String value = ConfigUtils.getString("com.zhangkongapp.joke.pellanix.auditingNickname");
                userCache.setAuditingNickname(value);
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                // Same -1 default as the nickname audit state above.
                storedInt = ConfigUtils.getInteger("com.zhangkongapp.joke.pellanix.avatarAuditState");
                Integer auditState;
                if (storedInt != null) {
                    auditState = storedInt;
                } else {
                    auditState = -1;
                }

                userCache.setAvatarAuditState(auditState);
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                String value = ConfigUtils.getString("com.zhangkongapp.joke.pellanix.auditingAvatar");
                userCache.setAuditingAvatar(value);
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                storedInt = ConfigUtils.getInteger("com.zhangkongapp.joke.pellanix.auditLimitDays");
                if (storedInt != null) {
                    intValue = storedInt;
                } else {
                    intValue = 0;
                }

                // The auditLimitDays key lands in the limitDays field.
                userCache.setLimitDays(intValue);
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                storedInt = ConfigUtils.getInteger("com.zhangkongapp.joke.pellanix.countryIdentityStatus");
                if (storedInt != null) {
                    intValue = storedInt;
                } else {
                    intValue = 0;
                }

                userCache.setCountryIdentityStatus(intValue);
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                String value = ConfigUtils.getString("com.zhangkongapp.joke.pellanix.wechatUnionId");
                userCache.setWechatUnionId(value);
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                String value = ConfigUtils.getString("com.zhangkongapp.joke.pellanix.wechatOpenId");
                userCache.setWechatOpenId(value);
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                String value = ConfigUtils.getString("com.zhangkongapp.joke.pellanix.wechatToken");
                userCache.setWechatToken(value);
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                String value = ConfigUtils.getString("com.zhangkongapp.joke.pellanix.wechatAccessToken");
                userCache.setWechatAccessToken(value);
            }

            userCache = SystemUserCache.cache;
            if (userCache != null) {
                // The expiry is read as a Long and unboxed, or set to 0 when the store has none.
                Long storedExpire = ConfigUtils.getLong("com.zhangkongapp.joke.pellanix.wechatAccessTokenExpire");
                long expire;
                if (storedExpire != null) {
                    expire = storedExpire;
                } else {
                    expire = 0L;
                }

                userCache.setWechatAccessTokenExpire(expire);
            }

            // Returns the shared object itself, not a copy, so a caller that changes it affects
            // every other holder until the next reload.
            return SystemUserCache.cache;
        }

        /**
         * Returns false while the token is valid and the user is logged in; otherwise shows a
         * hint, posts a {@link OneKeyLoginEvent} and returns true.
         */
        public final boolean tokenIsFail() {
            // Fast path: only when the failed flag is false and the reloaded login flag is true
            // does the method return false with no side effects. A true flag, as after
            // putToken(""), goes on to the toast even when loginStatus is true, and so does a
            // false flag paired with loginStatus false.
            if (!ConfigUtils.getBoolean("com.zhangkongapp.joke.pellanix.tokenisfail")) {
                SystemUserCache userCache = getSystemUserCache();
                if (userCache != null && userCache.getLoginStatus()) {
                    return false;
                }
            }
            // Reloads again to pick the toast. A non-empty stored userName selects the first
            // message; an empty or null userName, or a null instance, selects the second.
            SystemUserCache userCache = getSystemUserCache();
            if (!TextUtils.isEmpty(userCache != null ? userCache.userName : null)) {
                ToastHelper.showToast(BaseApplication.getContext(),
                        "\u60a8\u7684\u767b\u5f55\u5df2\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
            } else {
                ToastHelper.showToast(BaseApplication.getContext(), "\u60a8\u8fd8\u672a\u767b\u5f55,\u8bf7\u5148\u767b\u5f55");
            }
            // Posted on the default EventBus after the toast, every time the method returns true;
            // subscribers to OneKeyLoginEvent react to it.
            EventBus.getDefault().post(new OneKeyLoginEvent());
            return true;
        }

        /**
         * Writes the given instance's fields to the store, one put method each, so a later
         * getSystemUserCache call rebuilds the same values. The shared cache object itself is not
         * replaced. Through putOaid, putVaid, putAaid and putUserAgent, null identifiers are
         * stored as "".
         */
        public final void putSystemUserCache(@NotNull SystemUserCache cache) {
            putImei(cache.getImei());
            putOaid(cache.oaid);
            putVaid(cache.getVaid());
            putAaid(cache.getAaid());
            putUserAgent(cache.getUserAgent());
            putLoginStatus(cache.getLoginStatus());
            // Besides saving the token, this sets the failed flag to true for null or "" and to
            // false otherwise.
            putToken(cache.token);
            putAuth(cache.auth);
            putUsername(cache.userName);
            putPassword(cache.getPassword());
            putId(cache.id);
            putTel(cache.tel);
            putEmail(cache.getEmail());
            putPlatfirmId(cache.getPlatformid());
            putBirthday(cache.getBirthday());
            putMoney(cache.getMoney());
            putPoints(cache.getPoints());
            putHeadPortrait(cache.getHeadPortrait());
            putSex(cache.getSex());
            putNickname(cache.getNikeName());
            putUpdUsername(cache.getUpdUsername());
            putBoxChannel(cache.getBoxchannel());
            putExperienceTime(cache.getExperienceTime());
            putUserTaskTimes(cache.userTaskTimes);
            putUpLimit(cache.upLimit);
            putSignStatus(cache.getSign());
            putUnReadReply(cache.getUnReadReply());
            putUnReadReplyCount(cache.getUnReadReplyCount());
            putHeadUrl(cache.getHeadUrl());
            putUserShareTimes(cache.userShareTimes);
            putChargeProportion(cache.getChargeProportion());
            putAccountRecycle(cache.getAccountRecycle());
            putInsteadOfUpload(cache.getInsteadOfUpload());
            putMinimum_sum(cache.getMinimum_sum());
            putRealNameAuthentication(cache.getRealNameAuthentication());
            putWeChatStatus(cache.getWechatStatus());
            putQQStatus(cache.getQqStatus());
            putSINAStatus(cache.getSinaStatus());
            putIsShowDialog(cache.isShowDialog());
            putIsShowRecurringDialog(cache.isShowRecurringDialog());
            putCommonRealNameStatus(cache.getCommonModuleRealNameStatus());
            putAge(cache.getAge());
            putCommonRealNameType(cache.getCommonModuleRealNameType());
            putContactInformation(cache.contactInformation);
            // A null audit state on the instance is saved as -1 here, as is the avatar one two
            // lines below.
            putNickNameAuditState(cache.getNicknameAuditState());
            putAuditingNickname(cache.getAuditingNickname());
            putAvatarAuditState(cache.getAvatarAuditState());
            putAuditingAvatar(cache.getAuditingAvatar());
            putAuditLimitDays(cache.getLimitDays());
        }

        /**
         * Copies a server user object into the store and marks the account signed in; a null
         * argument changes nothing. The in-memory cache picks these values up on the next
         * getSystemUserCache call. The token is not among the values written here, so isBlocked
         * still depends on a token saved through putToken.
         */
        public final void putBmUserInfo(@Nullable BmNewUserInfo bmUserInfo) {
            if (bmUserInfo != null) {
                // The user id is cast to long to match the putLong storage used by putId.
                SystemUserCache.companion.putId((long) bmUserInfo.getUserId());
                SystemUserCache.companion.putUsername(bmUserInfo.getUsername());
                SystemUserCache.companion.putUpdUsername(bmUserInfo.getUsernameStatus());
                SystemUserCache.companion.putBirthday(bmUserInfo.getBirthday());
                SystemUserCache.companion.putNickname(bmUserInfo.getNickname());
                // Sex is stored as the String.valueOf text of the server value, so a numeric 1
                // becomes "1", which equals MALE.
                SystemUserCache.companion.putSex(String.valueOf(bmUserInfo.getSex()));
                SystemUserCache.companion.putTel(bmUserInfo.getPhone());
                SystemUserCache.companion.putWeChatStatus(bmUserInfo.getWechatStatus());
                SystemUserCache.companion.putQQStatus(bmUserInfo.getQqStatus());
                // The server's weibo status feeds the key read back into sinaStatus; the server
                // name and the local name differ.
                SystemUserCache.companion.putSINAStatus(bmUserInfo.getWeiboStatus());
                SystemUserCache.companion.putRealNameAuthentication(bmUserInfo.getRealNameAuthentication());
                SystemUserCache.companion.putDiscountPlan(bmUserInfo.getDiscountPlan());
                SystemUserCache.companion.putContactInformation(bmUserInfo.getContact());
                SystemUserCache.companion.putHeadUrl(bmUserInfo.getAvatar());
                SystemUserCache.companion.putNickNameAuditState(bmUserInfo.getNicknameAuditState());
                SystemUserCache.companion.putAuditingNickname(bmUserInfo.getAuditingNickname());
                SystemUserCache.companion.putAvatarAuditState(bmUserInfo.getAvatarAuditState());
                SystemUserCache.companion.putAuditingAvatar(bmUserInfo.getAuditingAvatar());
                SystemUserCache.companion.putAuditLimitDays(bmUserInfo.getLimitDays());
                SystemUserCache.companion.putCountryIdentityStatus(bmUserInfo.getCountryIdentityStatus());
                // Written last, and it is the only value here not taken from bmUserInfo.
                SystemUserCache.companion.putLoginStatus(true);
            }
        }

        /**
         * Removes only the manageStatus key, which clearSystemUserCache leaves in place. The next
         * reload then sets managestatus from whatever ConfigUtils.getBoolean returns for a missing
         * key.
         */
        public final void clearManagestatus() {
            ConfigUtils.remove("com.zhangkongapp.joke.pellanix.manageStatus");
        }

        /**
         * Removes the listed account keys from the store but leaves the shared instance alone; its
         * fields keep the old values until the next getSystemUserCache call reloads them. On that
         * reload, removed int keys read as 0 and the audit states as -1 wherever getInteger yields
         * null. Keys not listed here, such as id, username, nickname, the token-failed flag, the
         * device identifiers and the app-list and cloud flags, stay stored.
         */
        public final void clearSystemUserCache() {
            ConfigUtils.remove("com.zhangkongapp.joke.pellanix.token");
            ConfigUtils.remove("com.zhangkongapp.joke.pellanix.auth");
            ConfigUtils.remove("com.zhangkongapp.joke.pellanix.password");
            ConfigUtils.remove("com.zhangkongapp.joke.pellanix.tel");
            ConfigUtils.remove("com.zhangkongapp.joke.pellanix.email");
            ConfigUtils.remove("com.zhangkongapp.joke.pellanix.platformid");
            ConfigUtils.remove("com.zhangkongapp.joke.pellanix.boxchannel");
            ConfigUtils.remove("com.zhangkongapp.joke.pellanix.updUsername");
            ConfigUtils.remove("com.zhangkongapp.joke.pellanix.sex");
            ConfigUtils.remove("com.zhangkongapp.joke.pellanix.birthday");
            ConfigUtils.remove("com.zhangkongapp.joke.pellanix.headPortrait");
            ConfigUtils.remove("com.zhangkongapp.joke.pellanix.money");
            ConfigUtils.remove("com.zhangkongapp.joke.pellanix.points");
            ConfigUtils.remove("com.zhangkongapp.joke.pellanix.loginStatus");
            ConfigUtils.remove("com.zhangkongapp.joke.pellanix.uplimit");
            ConfigUtils.remove("com.zhangkongapp.joke.pellanix.usertasktimes");
            ConfigUtils.remove("com.zhangkongapp.joke.pellanix.experiencetime");
            ConfigUtils.remove("com.zhangkongapp.joke.pellanix.sexName");
            ConfigUtils.remove("com.zhangkongapp.joke.pellanix.singStatus");
            ConfigUtils.remove("com.zhangkongapp.joke.pellanix.unReadReplyStatus");
            ConfigUtils.remove("com.zhangkongapp.joke.pellanix.unReadReplyCount");
            ConfigUtils.remove("com.zhangkongapp.joke.pellanix.slidingStatus");
            ConfigUtils.remove("com.zhangkongapp.joke.pellanix.headUrl");
            ConfigUtils.remove("com.zhangkongapp.joke.pellanix.userShareTimes");
            ConfigUtils.remove("com.zhangkongapp.joke.pellanix.realNameAuthentication");
            ConfigUtils.remove("com.zhangkongapp.joke.pellanix.wechatStatus");
            ConfigUtils.remove("com.zhangkongapp.joke.pellanix.qqStatus");
            ConfigUtils.remove("com.zhangkongapp.joke.pellanix.sinaStatus");
            ConfigUtils.remove("com.zhangkongapp.joke.pellanix.commonRealNameStatus");
            ConfigUtils.remove("com.zhangkongapp.joke.pellanix.commonRealNameType");
            ConfigUtils.remove("com.zhangkongapp.joke.pellanix.discountPlan");
            ConfigUtils.remove("com.zhangkongapp.joke.pellanix.contactInformation");
            ConfigUtils.remove("com.zhangkongapp.joke.pellanix.nicknameAuditState");
            ConfigUtils.remove("com.zhangkongapp.joke.pellanix.auditingNickname");
            ConfigUtils.remove("com.zhangkongapp.joke.pellanix.avatarAuditState");
            ConfigUtils.remove("com.zhangkongapp.joke.pellanix.auditingAvatar");
            ConfigUtils.remove("com.zhangkongapp.joke.pellanix.auditLimitDays");
            ConfigUtils.remove("com.zhangkongapp.joke.pellanix.countryIdentityStatus");
            ConfigUtils.remove("com.zhangkongapp.joke.pellanix.wechatUnionId");
            ConfigUtils.remove("com.zhangkongapp.joke.pellanix.wechatOpenId");
            ConfigUtils.remove("com.zhangkongapp.joke.pellanix.wechatToken");
            ConfigUtils.remove("com.zhangkongapp.joke.pellanix.wechatAccessToken");
            ConfigUtils.remove("com.zhangkongapp.joke.pellanix.wechatAccessTokenExpire");
        }
    }

    /**
     * Prints the identity and balance fields, passing token, auth and password through mask.
     * Fields declared after sign, such as the device ids and audit states, are not part of the
     * output.
     */
    @Override
    @NotNull
    public String toString() {
        return "SystemUserCache{loginStatus=" + this.loginStatus + ", token='" + mask(this.token) + '\'' + ", auth='" + mask(this.auth) + '\'' + ", id=" + this.id + ", userName='" + this.userName + '\'' + ", password='" + mask(this.password) + '\'' + ", tel='" + this.tel + '\'' + ", email='" + this.email + '\'' + ", platformid=" + this.platformid + ", boxchannel='" + this.boxchannel + '\'' + ", updUsername=" + this.updUsername + ", nikeName='" + this.nikeName + '\'' + ", sex=" + this.sex + ", sexName='" + this.sexName + '\'' + ", birthday='" + this.birthday + '\'' + ", headPortrait='" + this.headPortrait + '\'' + ", money=" + this.money + ", points=" + this.points + ", experienceTime=" + this.experienceTime
                + ", userTaskTimes=" + this.userTaskTimes + ", upLimit=" + upLimit
                + ", sign=" + sign + '}';
    }

    /**
     * Hides the value but keeps whether it was set. Null prints as null, and any other string, ""
     * included, prints as six asterisks: a token "abc" shows as token='******'.
     */
    private static String mask(@Nullable String value) {
        return value == null ? null : "******";
    }

    /**
     * Returns the same field as isLogin; putSystemUserCache and tokenIsFail use this form.
     */
    public final boolean getLoginStatus() {
        return this.loginStatus;
    }

    public final void setLoginStatus(boolean loginStatus) {
        this.loginStatus = loginStatus;
    }

    /** The nickname as putNickname saved it. */
    @Nullable
    public final String getNickname() {
        // Reads the store on each call, not the nikeName field, so it shows a putNickname result
        // before any reload; getNikeName returns the field instead.
        return ConfigUtils.getString(KEY_NICKNAME);
    }

    @Nullable
    public final String getPassword() {
        return this.password;
    }

    public final void setPassword(@Nullable String password) {
        this.password = password;
    }

    @Nullable
    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(@Nullable String email) {
        this.email = email;
    }

    public final int getPlatformid() {
        return this.platformid;
    }

    public final void setPlatformid(int platformid) {
        this.platformid = platformid;
    }

    @Nullable
    public final String getBoxchannel() {
        return this.boxchannel;
    }

    public final void setBoxchannel(@Nullable String boxchannel) {
        this.boxchannel = boxchannel;
    }

    public final int getUpdUsername() {
        return this.updUsername;
    }

    public final void setUpdUsername(int updUsername) {
        this.updUsername = updUsername;
    }

    /**
     * Field copy of the nickname key, current as of the last getSystemUserCache call;
     * putSystemUserCache saves it through putNickname.
     */
    @Nullable
    public final String getNikeName() {
        return this.nikeName;
    }

    public final void setNikeName(@Nullable String nikeName) {
        this.nikeName = nikeName;
    }

    @Nullable
    public final String getSex() {
        return this.sex;
    }

    public final void setSex(@Nullable String sex) {
        this.sex = sex;
    }

    @Nullable
    public final String getSexName() {
        return this.sexName;
    }

    public final void setSexName(@Nullable String sexName) {
        this.sexName = sexName;
    }

    @Nullable
    public final String getBirthday() {
        return this.birthday;
    }

    @Nullable
    public final String getHeadPortrait() {
        return this.headPortrait;
    }

    public final void setHeadPortrait(@Nullable String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public final int getMoney() {
        return this.money;
    }

    public final int getPoints() {
        return this.points;
    }

    public final void setPoints(int points) {
        this.points = points;
    }

    public final int getExperienceTime() {
        return this.experienceTime;
    }

    public final boolean getSign() {
        return this.sign;
    }

    public final void setSign(boolean sign) {
        this.sign = sign;
    }

    public final boolean getUnReadReply() {
        return this.unReadReply;
    }

    public final void setUnReadReply(boolean unReadReply) {
        this.unReadReply = unReadReply;
    }

    public final boolean getUnReadReplyCount() {
        return this.unReadReplyCount;
    }

    public final void setUnReadReplyCount(boolean unReadReplyCount) {
        this.unReadReplyCount = unReadReplyCount;
    }

    public final boolean getManagestatus() {
        return this.managestatus;
    }

    public final void setManagestatus(boolean managestatus) {
        this.managestatus = managestatus;
    }

    public final boolean getSlidingstatus() {
        return this.slidingstatus;
    }

    public final void setSlidingstatus(boolean slidingstatus) {
        this.slidingstatus = slidingstatus;
    }

    @Nullable
    public final String getHeadUrl() {
        return this.headUrl;
    }

    public final void setHeadUrl(@Nullable String headUrl) {
        this.headUrl = headUrl;
    }

    @Nullable
    public final String getImei() {
        return this.imei;
    }

    public final void setImei(@Nullable String imei) {
        this.imei = imei;
    }

    @Nullable
    public final String getVaid() {
        return this.vaid;
    }

    public final void setVaid(@Nullable String vaid) {
        this.vaid = vaid;
    }

    @Nullable
    public final String getAaid() {
        return this.aaid;
    }

    public final void setAaid(@Nullable String aaid) {
        this.aaid = aaid;
    }

    @Nullable
    public final String getUserAgent() {
        return this.userAgent;
    }

    public final void setUserAgent(@Nullable String userAgent) {
        this.userAgent = userAgent;
    }

    @Nullable
    public final String getChargeProportion() {
        return this.chargeProportion;
    }

    public final void setChargeProportion(@Nullable String chargeProportion) {
        this.chargeProportion = chargeProportion;
    }

    public final int getInsteadOfUpload() {
        return this.insteadOfUpload;
    }

    public final void setInsteadOfUpload(int insteadOfUpload) {
        this.insteadOfUpload = insteadOfUpload;
    }

    public final int getAccountRecycle() {
        return this.accountRecycle;
    }

    public final void setAccountRecycle(int accountRecycle) {
        this.accountRecycle = accountRecycle;
    }

    public final int getMinimum_sum() {
        return this.minimum_sum;
    }

    public final void setMinimum_sum(int minimum_sum) {
        this.minimum_sum = minimum_sum;
    }

    public final int getRealNameAuthentication() {
        return this.realNameAuthentication;
    }

    public final void setRealNameAuthentication(int realNameAuthentication) {
        this.realNameAuthentication = realNameAuthentication;
    }

    public final int getWechatStatus() {
        return this.wechatStatus;
    }

    public final void setWechatStatus(int wechatStatus) {
        this.wechatStatus = wechatStatus;
    }

    public final int getQqStatus() {
        return this.qqStatus;
    }

    public final void setQqStatus(int qqStatus) {
        this.qqStatus = qqStatus;
    }

    public final int getSinaStatus() {
        return this.sinaStatus;
    }

    public final void setSinaStatus(int sinaStatus) {
        this.sinaStatus = sinaStatus;
    }

    /**
     * Holds the commonRealNameStatus key as loaded, or 0 when the store has none.
     */
    public final int getCommonModuleRealNameStatus() {
        return this.commonModuleRealNameStatus;
    }

    public final void setCommonModuleRealNameStatus(int commonModuleRealNameStatus) {
        this.commonModuleRealNameStatus = commonModuleRealNameStatus;
    }

    /**
     * Holds the commonRealNameType key as loaded. The static getCommonRealNameType reads the store
     * instead and can return null.
     */
    public final int getCommonModuleRealNameType() {
        return this.commonModuleRealNameType;
    }

    public final void setCommonModuleRealNameType(int commonModuleRealNameType) {
        this.commonModuleRealNameType = commonModuleRealNameType;
    }

    public final boolean isShowDialog() {
        return this.isShowDialog;
    }

    public final void setShowDialog(boolean isShowDialog) {
        this.isShowDialog = isShowDialog;
    }

    public final boolean isShowRecurringDialog() {
        return this.isShowRecurringDialog;
    }

    public final void setShowRecurringDialog(boolean isShowRecurringDialog) {
        this.isShowRecurringDialog = isShowRecurringDialog;
    }

    /**
     * Returns the int field. Companion.getAge reads the stored value instead, and
     * putSystemUserCache saves this field through putAge.
     */
    public final int getAge() {
        return this.age;
    }

    public final void setAge(int age) {
        this.age = age;
    }

    @Nullable
    public final Integer getNicknameAuditState() {
        // After a reload this is never null: it holds the stored value or -1. On an instance built
        // with new it stays null until set, and putNickNameAuditState would save that null as -1.
        return this.nicknameAuditState;
    }

    public final void setNicknameAuditState(@Nullable Integer nicknameAuditState) {
        this.nicknameAuditState = nicknameAuditState;
    }

    @Nullable
    public final String getAuditingNickname() {
        return this.auditingNickname;
    }

    public final void setAuditingNickname(@Nullable String auditingNickname) {
        this.auditingNickname = auditingNickname;
    }

    @Nullable
    public final Integer getAvatarAuditState() {
        return this.avatarAuditState;
    }

    public final void setAvatarAuditState(@Nullable Integer avatarAuditState) {
        this.avatarAuditState = avatarAuditState;
    }

    @Nullable
    public final String getAuditingAvatar() {
        return this.auditingAvatar;
    }

    public final void setAuditingAvatar(@Nullable String auditingAvatar) {
        this.auditingAvatar = auditingAvatar;
    }

    public final int getLimitDays() {
        // Carries the value of the auditLimitDays key, saved through putAuditLimitDays.
        return this.limitDays;
    }

    public final void setLimitDays(int limitDays) {
        this.limitDays = limitDays;
    }

    public final int getCountryIdentityStatus() {
        return this.countryIdentityStatus;
    }

    public final void setCountryIdentityStatus(int countryIdentityStatus) {
        this.countryIdentityStatus = countryIdentityStatus;
    }

    @Nullable
    public final String getWechatUnionId() {
        return this.wechatUnionId;
    }

    public final void setWechatUnionId(@Nullable String wechatUnionId) {
        this.wechatUnionId = wechatUnionId;
    }

    @Nullable
    public final String getWechatOpenId() {
        return this.wechatOpenId;
    }

    public final void setWechatOpenId(@Nullable String wechatOpenId) {
        this.wechatOpenId = wechatOpenId;
    }

    @Nullable
    public final String getWechatToken() {
        return this.wechatToken;
    }

    public final void setWechatToken(@Nullable String wechatToken) {
        this.wechatToken = wechatToken;
    }

    @Nullable
    public final String getWechatAccessToken() {
        return this.wechatAccessToken;
    }

    public final void setWechatAccessToken(@Nullable String wechatAccessToken) {
        this.wechatAccessToken = wechatAccessToken;
    }

    public final long getWechatAccessTokenExpire() {
        return this.wechatAccessTokenExpire;
    }

    public final void setWechatAccessTokenExpire(long wechatAccessTokenExpire) {
        this.wechatAccessTokenExpire = wechatAccessTokenExpire;
    }

}
