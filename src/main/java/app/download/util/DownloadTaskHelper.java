/*
 * Turns DownloadInfo records into AppInfo objects and runs the checks that come before a download
 * or install starts. Most converters reuse the AppInfoCache entry for the app id when there is one
 * and only build a fresh AppInfo otherwise. The start methods check, in order, for a replaced game
 * package and then for anti-addiction, and only then call dispatchInstall. dispatchInstall
 * installs a file that is already downloaded, perhaps after a coins tip, and hands every other
 * case to InstallDispatcher. The shared state is AppInfoCache, the jump URLs kept by package name
 * in PrefUtils, and the flags in ConfigUtils.
 */
package app.download.util;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.torvenix.pellanix.download.bean.AppListInfo;
import com.torvenix.pellanix.download.bean.DownloadInfo;
import com.torvenix.downframework.cache.AppInfoCache;
import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.downloadframework.R;

import app.core.common.base.interfaces.BooleanCallback;
import app.util.AntiAddictionUtils;
import app.util.ArouterUtils;
import app.util.BmLog;
import app.util.ConfigUtils;
import app.util.DeviceInfoUtil;
import app.util.TalkingDataBuilder;
import app.util.ToastHelper;
import app.dialog.AntiAddictionDialog;
import app.dialog.DialogHelper;
import app.core.base.config.AppConfig;
import app.core.base.download.widget.DownloadButton;
import app.download.okhttp.CommonUtils;
import app.download.okhttp.NetworkUtils;
import app.download.okhttp.PrefUtils;
import app.download.okhttp.SystemUserCache;
import app.download.okhttp.UserInfoCache;
import app.downloader.DownloadManager;
import app.core.download.manager.ActivityTracker;
import app.download.manager.ApkInstaller;
import app.download.manager.InstallDispatcher;
import app.core.download.model.event.InstallCompleteEvent;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;

/**
 * Static helpers only; the class keeps no state of its own, and each call reads and writes the
 * caches and preferences directly.
 */
public class DownloadTaskHelper {


    /**
     * When the app id is already cached, the cached AppInfo is returned with only its app md5
     * overwritten, so fields from info reach the result only on a cache miss.
     */
    public static AppInfo toAppInfo(DownloadInfo info) {
        AppInfo appInfo;
        // This changes the caller's DownloadInfo, which keeps "1.0.0" as its version string after
        // the call.
        if (TextUtils.isEmpty(info.getVersionStr())) {
            info.setVersionStr("1.0.0");
        }
        int versionCode = 0;
        if (info.getVersionCode() != null) {
            // A version code that cannot be parsed falls back to 0, the same value used when it is
            // null.
            versionCode = CommonUtils.parseIntOr(info.getVersionCode(), 0);
        }
        if (!AppInfoCache.contains(info.getAppId())) {
            appInfo = new AppInfo();
            appInfo.setFileMd5(info.getFileMd5());
            appInfo.setGameSize(info.getSize());
            appInfo.setDownloadUrl(info.getDownloadUrl());
            appInfo.setAppname(info.getAppName());
            appInfo.setMasterName(info.getMasterName());
            appInfo.setNameSuffix(info.getNameSuffix());
            appInfo.setVersion(info.getVersionStr());
            // The save path is the download directory plus the cleaned name from buildSafeFileName
            // plus ".apk", so two apps with different ids get different files even when they share
            // a name.
            appInfo.setApksavedpath(DownloadPaths.getDownloadPath() + buildSafeFileName(info.getAppName(), info.getAppId()) + ".apk");
            appInfo.setIcon(info.getIcon());
            appInfo.setAppid(info.getAppId());
            appInfo.setApppackagename(info.getPackageName());
            // When secondPlay is 1 the sign is forced to "4" and the sign from info is ignored.
            appInfo.setSign(info.getSecondPlay() == 1 ? "4" : info.getSign());
            appInfo.setVersioncode(versionCode);
            appInfo.setCategoryId(info.getCategoryId());
            appInfo.setAntiAddictionGameFlag(info.getAntiAddictionGameFlag());
            appInfo.setSecondPlay(info.getSecondPlay());
            appInfo.setOverseasGame(info.getOverseasGame());
            appInfo.setNeedNetwork(info.getNeedNetwork());
            appInfo.setFrameworkSign(info.getFrameworkSign());
            appInfo.setGameAgeAppropriate(info.getGameAgeAppropriate());
            appInfo.setFileLength(info.getFileLength());
        } else {
            appInfo = AppInfoCache.getAppInfo(info.getAppId());
        }
        // This runs for fresh and cached objects alike, so a cached entry's app md5 is replaced in
        // place.
        appInfo.setAppMd5(info.getMd5());
        return appInfo;
    }


    /**
     * Reads the download fields from the nested list info rather than from the top level of info,
     * and looks up the cache by the list info's app id.
     */
    public static AppInfo toListAppInfo(DownloadInfo info) {
        int versionCode = 0;
        AppInfo appInfo;
        if (info.getListInfo() == null) {
            // Without list info an empty AppInfo comes back, with no URL, id or save path, and
            // nothing is cached.
            return new AppInfo();
        }
        if (info.getListInfo().getVersionCode() != null) {
            versionCode = CommonUtils.parseIntOr(info.getListInfo().getVersionCode(), 0);
        }
        if (!AppInfoCache.contains(info.getListInfo().getAppId())) {
            appInfo = new AppInfo();
            // The speed edition flag is true when the list info carries any non-empty speed URL.
            appInfo.setHasSpeedEdition(!TextUtils.isEmpty(info.getListInfo().getSpeedUrl()));
            appInfo.setDownloadUrl(info.getListInfo().getDownloadUrl());
            appInfo.setAppname(info.getAppName());
            appInfo.setMasterName(info.getMasterName());
            appInfo.setNameSuffix(info.getNameSuffix());
            appInfo.setApksavedpath(DownloadPaths.getDownloadPath() + buildSafeFileName(info.getAppName(), info.getListInfo().getAppId()) + ".apk");
            appInfo.setIcon(info.getIcon());
            appInfo.setAppid(info.getListInfo().getAppId());
            appInfo.setApppackagename(info.getListInfo().getPackageName());
            appInfo.setFileMd5(info.getListInfo().getDownloadUrlMd5());
            // Sign rule: secondPlay 1 gives "4"; otherwise an empty sign becomes "0" and a
            // non-empty one is copied. For example, secondPlay 0 with sign "2" gives "2", and
            // secondPlay 1 with sign "2" gives "4".
            if (TextUtils.isEmpty(info.getSign())) {
                appInfo.setSign(info.getSecondPlay() == 1 ? "4" : "0");
            } else {
                appInfo.setSign(info.getSecondPlay() == 1 ? "4" : info.getSign());
            }
            appInfo.setVersioncode(versionCode);
            appInfo.setAppMd5(info.getListInfo().getSignature());
            appInfo.setVersion(info.getListInfo().getVersion());
            appInfo.setGameSize(info.getListInfo().getSize());
            // Only startMode 1 marks the entry as "mod", which later skips the anti-addiction gate
            // and the install event.
            appInfo.setModName(info.getStartMode() == 1 ? "mod" : "");
            appInfo.setIdentification(info.getIdentification());
            appInfo.setCategoryId(info.getCategoryId());
            appInfo.setAntiAddictionGameFlag(info.getAntiAddictionGameFlag());
            appInfo.setSecondPlay(info.getSecondPlay());
            appInfo.setOverseasGame(info.getOverseasGame());
            appInfo.setNeedNetwork(info.getNeedNetwork());
            appInfo.setFrameworkSign(info.getFrameworkSign());
            appInfo.setGameAgeAppropriate(info.getGameAgeAppropriate());
            appInfo.setFileLength(info.getFileLength());
        } else {
            appInfo = AppInfoCache.getAppInfo(info.getListInfo().getAppId());
            // On a cache hit only the speed edition flag is refreshed; the null check covers
            // getAppInfo returning nothing.
            if (appInfo != null) {
                appInfo.setHasSpeedEdition(!TextUtils.isEmpty(info.getListInfo().getSpeedUrl()));
            }
        }
        return appInfo;
    }


    /**
     * Builds the list version first and then, for sign "1", points the download URL and file md5
     * at the speed package instead of the normal one.
     */
    public static AppInfo toSpeedAppInfo(DownloadInfo info) {
        AppInfo appInfo = toListAppInfo(info);
        // Because toListAppInfo forces sign "4" when secondPlay is 1, this step sets it back to
        // "1" for speed downloads.
        if ("1".equals(info.getSign()) && appInfo != null && info.getListInfo() != null) {
            appInfo.setDownloadUrl(info.getListInfo().getSpeedUrl());
            appInfo.setFileMd5(info.getListInfo().getSpeedUrlMd5());
            appInfo.setSign("1");
        } else if ("2".equals(info.getSign())) {
            appInfo.setSign("2");
        }
        return appInfo;
    }


    /**
     * Always replaces the version string with "1.0.0" before converting, even when info already
     * had one, and the change stays on the caller's object.
     */
    public static AppInfo toAppInfoDefaultVersion(DownloadInfo info) {
        info.setVersionStr("1.0.0");
        return toAppInfo(info);
    }


    /**
     * Expects non-null list info. The cache is looked up by the top-level app id, while the list
     * info's app id is stored as the history id.
     */
    public static AppInfo toHistoryAppInfo(DownloadInfo info) {
        AppInfo appInfo;
        int versionCode = 0;
        if (info.getListInfo().getVersionCode() != null) {
            versionCode = CommonUtils.parseIntOr(info.getListInfo().getVersionCode(), 0);
        }
        if (!AppInfoCache.contains(info.getAppId())) {
            appInfo = new AppInfo();
            appInfo.setDownloadUrl(info.getListInfo().getDownloadUrl());
            appInfo.setAppname(info.getAppName());
            appInfo.setApksavedpath(DownloadPaths.getDownloadPath() + buildSafeFileName(info.getAppName(), info.getAppId()) + ".apk");
            appInfo.setIcon(info.getIcon());
            appInfo.setAppid(info.getAppId());
            appInfo.setHistoryId(info.getListInfo().getAppId());
            appInfo.setApppackagename(info.getListInfo().getPackageName());
            appInfo.setFileMd5(info.getListInfo().getDownloadUrlMd5());
            // History entries always get sign "0", whatever sign or secondPlay info carries.
            appInfo.setSign("0");
            appInfo.setVersioncode(versionCode);
            appInfo.setAppMd5(info.getListInfo().getSignature());
            appInfo.setVersion(info.getListInfo().getVersion());
            appInfo.setGameSize(info.getListInfo().getSize());
            appInfo.setModName(info.getStartMode() == 1 ? "mod" : "");
        } else {
            appInfo = AppInfoCache.getAppInfo(info.getAppId());
        }
        return appInfo;
    }


    /**
     * Unlike toAppInfo, this never consults AppInfoCache and always returns a new object, so
     * cached state such as progress or status is not carried over.
     */
    public static AppInfo toPlainAppInfo(DownloadInfo info) {
        if (TextUtils.isEmpty(info.getVersionStr())) {
            info.setVersionStr("1.0.0");
        }
        int versionCode = 0;
        if (info.getVersionCode() != null) {
            versionCode = CommonUtils.parseIntOr(info.getVersionCode(), 0);
        }
        AppInfo appInfo = new AppInfo();
        appInfo.setFileMd5(info.getFileMd5());
        appInfo.setGameSize(info.getSize());
        appInfo.setDownloadUrl(info.getDownloadUrl());
        appInfo.setAppname(info.getAppName());
        appInfo.setMasterName(info.getMasterName());
        appInfo.setNameSuffix(info.getNameSuffix());
        appInfo.setVersion(info.getVersionStr());
        appInfo.setApksavedpath(DownloadPaths.getDownloadPath() + buildSafeFileName(info.getAppName(), info.getAppId()) + ".apk");
        appInfo.setIcon(info.getIcon());
        appInfo.setAppid(info.getAppId());
        appInfo.setApppackagename(info.getPackageName());
        // The sign is copied unchanged, with no secondPlay override.
        appInfo.setSign(info.getSign());
        appInfo.setVersioncode(versionCode);
        appInfo.setCategoryId(info.getCategoryId());
        appInfo.setAntiAddictionGameFlag(info.getAntiAddictionGameFlag());
        appInfo.setAppMd5(info.getMd5());
        appInfo.setSecondPlay(info.getSecondPlay());
        appInfo.setOverseasGame(info.getOverseasGame());
        appInfo.setNeedNetwork(info.getNeedNetwork());
        appInfo.setFrameworkSign(info.getFrameworkSign());
        appInfo.setGameAgeAppropriate(info.getGameAgeAppropriate());
        appInfo.setFileLength(info.getFileLength());
        return appInfo;
    }


    /**
     * Like toListAppInfo, but the sign depends only on secondPlay (1 gives "4", anything else
     * "0"), and a cache hit is returned untouched.
     */
    public static AppInfo toGameAppInfo(DownloadInfo info) {
        AppInfo appInfo = null;
        int versionCode = 0;
        if (info.getListInfo().getVersionCode() != null) {
            versionCode = CommonUtils.parseIntOr(info.getListInfo().getVersionCode(), 0);
        }
        if (!AppInfoCache.contains(info.getListInfo().getAppId())) {
            appInfo = new AppInfo();
            appInfo.setDownloadUrl(info.getListInfo().getDownloadUrl());
            appInfo.setAppname(info.getAppName());
            appInfo.setMasterName(info.getMasterName());
            appInfo.setNameSuffix(info.getNameSuffix());
            appInfo.setApksavedpath(DownloadPaths.getDownloadPath() + buildSafeFileName(info.getAppName(), info.getListInfo().getAppId()) + ".apk");
            appInfo.setIcon(info.getIcon());
            appInfo.setAppid(info.getListInfo().getAppId());
            appInfo.setApppackagename(info.getListInfo().getPackageName());
            appInfo.setFileMd5(info.getListInfo().getDownloadUrlMd5());
            if (info.getSecondPlay() == 1) {
                appInfo.setSign("4");
            } else {
                appInfo.setSign("0");
            }
            appInfo.setVersioncode(versionCode);
            appInfo.setAppMd5(info.getListInfo().getSignature());
            appInfo.setVersion(info.getListInfo().getVersion());
            appInfo.setGameSize(info.getListInfo().getSize());
            appInfo.setModName(info.getStartMode() == 1 ? "mod" : "");
            appInfo.setIdentification(info.getIdentification());
            appInfo.setCategoryId(info.getCategoryId());
            appInfo.setAntiAddictionGameFlag(info.getAntiAddictionGameFlag());
            appInfo.setSecondPlay(info.getSecondPlay());
            appInfo.setOverseasGame(info.getOverseasGame());
            appInfo.setNeedNetwork(info.getNeedNetwork());
            appInfo.setFrameworkSign(info.getFrameworkSign());
            appInfo.setGameAgeAppropriate(info.getGameAgeAppropriate());
        } else {
            appInfo = AppInfoCache.getAppInfo(info.getListInfo().getAppId());
        }
        return appInfo;
    }


    /**
     * The gate applies only when appstatus is 0, state is 5, the anti-addiction flag equals
     * AppConfig.antiAddictionFlag, and the app is a non-mod in category 2 or 8; every other case
     * starts at once.
     */
    public static void startDownloadWithAntiAddiction(final Context context, final AppInfo info, DownloadButton downloadButton) {
        boolean needCheck = false;
        if (info.getAppstatus() == 0 && info.getState() == 5) {
            if (info.getAntiAddictionGameFlag() == AppConfig.antiAddictionFlag) {
                if (!"mod".equals(info.getModName()) && (info.getCategoryId() == 2 || info.getCategoryId() == 8)) {
                    needCheck = true;
                }
            }
        }
        if (!needCheck) {
            startDownloadNow(context, info, downloadButton);
            return;
        }

        // Without network access the check can still go ahead when the cached age value is 1;
        // otherwise the real-name dialog is shown and nothing starts.
        if (NetworkUtils.hasNetworkAccess() || UserInfoCache.getAge().intValue() == 1) {
            AntiAddictionUtils.INSTANCE.checkAntiAddictionSwitch(context, result -> {
                // The download is held back for module authentication when either the remote
                // switch or the stand-alone config flag is on, and startDownloadNow then runs only
                // from that authentication callback.
                if (result || ConfigUtils.getBoolean("stand_alone_game_anti_addiction_switch")) {
                    AntiAddictionUtils.INSTANCE.checkModuleAuthentication(context, info.getGameAgeAppropriate(), info.getAppid(), 1, () -> {
                        startDownloadNow(context, info, downloadButton);
                        return Unit.INSTANCE;
                    });
                } else {
                    startDownloadNow(context, info, downloadButton);
                }
                return Unit.INSTANCE;
            });
        } else {
            showRealNameDialog(context);
        }
    }

    /**
     * The same gate as startDownloadWithAntiAddiction, except that a replaced package is checked
     * first; when that dialog appears, this call starts nothing itself.
     */
    public static void startDownloadChecked(final Context context, final AppInfo info, DownloadButton downloadButton) {
        if (checkGameReplaced(context, info)) return;

        boolean needCheck = false;
        if (info.getAppstatus() == 0 && info.getState() == 5) {
            if (info.getAntiAddictionGameFlag() == AppConfig.antiAddictionFlag) {
                if (!"mod".equals(info.getModName()) && (info.getCategoryId() == 2 || info.getCategoryId() == 8)) {
                    needCheck = true;
                }
            }
        }

        if (!needCheck) {
            startDownloadNow(context, info, downloadButton);
            return;
        }

        if (NetworkUtils.hasNetworkAccess() || UserInfoCache.getAge().intValue() == 1) {
            AntiAddictionUtils.INSTANCE.checkAntiAddictionSwitch(context, result -> {
                if (result || ConfigUtils.getBoolean("stand_alone_game_anti_addiction_switch")) {
                    AntiAddictionUtils.INSTANCE.checkModuleAuthentication(context, info.getGameAgeAppropriate(), info.getAppid(), 1, () -> {
                        startDownloadNow(context, info, downloadButton);
                        return Unit.INSTANCE;
                    });
                } else {
                    startDownloadNow(context, info, downloadButton);
                }
                return Unit.INSTANCE;
            });
        } else {
            showRealNameDialog(context);
        }
    }


    // Strips characters that are not allowed in file names and appends the shifted app id
    public static String buildSafeFileName(String appName, long appId) {
        String apkFileName = appName;
        if (!TextUtils.isEmpty(appName)) {
            // The class removes whitespace, backslash, slash, colon, asterisk, question mark,
            // double quote, angle brackets and the pipe character.
            Pattern compile = Pattern.compile("[\\s\\\\/:\\*\\?\\\"<>\\|]");
            Matcher matcher = compile.matcher(appName);
            apkFileName = matcher.replaceAll("");
        }
        // The id is reduced by 20 before it is appended. For example, "My Game: 2" with id 120
        // loses its space and colon and becomes "MyGame2100".
        return apkFileName + (appId - 20);
    }


    /**
     * Saves the jump URL for the package before any check, so it is stored even when a
     * replaced-package dialog or the real-name dialog then stops the download.
     */
    public static void reportAndStartDownload(final Context context, final AppInfo info,
                                              DownloadButton downloadButton, String jumpUrl) {
        // Nothing happens for an app without a package name, because the package is the key under
        // which the jump URL is stored.
        if (TextUtils.isEmpty(info.getApppackagename())) return;

        if (!TextUtils.isEmpty(jumpUrl)) {
            PrefUtils.putJumpUrl(info.getApppackagename(), jumpUrl);
        } else {
            // The default deep link uses the history id when it is positive and the app id
            // otherwise; for example, history id 0 and app id 57 give "appId=57".
            PrefUtils.putJumpUrl(info.getApppackagename(),
                "bm://app.details?pageCode=details&appId="
                    + (info.getHistoryId() > 0 ? info.getHistoryId() : info.getAppid()));
        }

        if (checkGameReplaced(context, info)) return;

        startDownloadWithAntiAddiction(context, info, downloadButton);
    }


    /**
     * Skips every check and goes straight to dispatchInstall, passing the caller's AppInfo as
     * details and the cache-refreshed copy as appInfo.
     */
    public static void startDownloadNow(final Context context, AppInfo info, DownloadButton downloadButton) {
        TalkingDataBuilder.onEventWithParam(context, "全部应用_开始下载", info.getAppname());

        // The old state and status below are read from this refreshed copy, so dispatchInstall
        // decides based on the cache's view rather than the caller's.
        AppInfo latestInfo = AppInfoCache.refreshAppInfo(info);

        final int oldStatus = latestInfo.getAppstatus();
        final int oldState = latestInfo.getState();
        // The button is redrawn only when the network is ready; dispatchInstall runs in either
        // case.
        if (NetworkUtils.isNetworkReady()) {
            if (downloadButton != null) {
                downloadButton.updateStatus(latestInfo);
                if (AppStatusHelper.isStatusChanged(oldState, oldStatus)) {
                    downloadButton.updateStatus(latestInfo);
                }
            }
        }
        dispatchInstall(oldState, oldStatus, context, info, latestInfo, true);
    }


    /**
     * Does the same job as reportAndStartDownload with the gate inlined, but always builds the
     * default deep link and passes the caller's track flag on to InstallDispatcher.
     */
    public static void startDownloadWithTrack(Context context, AppInfo details, boolean track) {
        TalkingDataBuilder.onEventWithParam(context,
            DeviceInfoUtil.getChannelName(context) + " 所有开始下载的应用",
            details.getAppname() + "开始下载了");

        String jumpUrl = "bm://app.details?pageCode=details&appId="
            + (details.getHistoryId() > 0 ? details.getHistoryId() : details.getAppid());
        PrefUtils.putJumpUrl(details.getApppackagename(), jumpUrl);

        if (checkGameReplaced(context, details)) return;

        // The old values come from the caller's object before any refresh, unlike
        // startDownloadNow, which reads them after refreshing.
        final int oldStatus = details.getAppstatus();
        final int oldState = details.getState();

        boolean needCheck = false;
        if (details.getAppstatus() == 0 && details.getState() == 5) {
            if (details.getAntiAddictionGameFlag() == AppConfig.antiAddictionFlag) {
                if (!"mod".equals(details.getModName()) && (details.getCategoryId() == 2 || details.getCategoryId() == 8)) {
                    needCheck = true;
                }
            }
        }

        if (!needCheck) {
            dispatchInstall(oldState, oldStatus, context, details, AppInfoCache.refreshAppInfo(details), track);
            return;
        }

        if (NetworkUtils.hasNetworkAccess() || UserInfoCache.getAge().intValue() == 1) {
            AntiAddictionUtils.INSTANCE.checkAntiAddictionSwitch(context, result -> {
                if (result || ConfigUtils.getBoolean("stand_alone_game_anti_addiction_switch")) {
                    AntiAddictionUtils.INSTANCE.checkModuleAuthentication(context, details.getGameAgeAppropriate(), details.getAppid(), 1, () -> {
                        // The cache is refreshed inside the callback, so the state at the end of
                        // the asynchronous checks is what gets dispatched.
                        AppInfo appInfo = AppInfoCache.refreshAppInfo(details);
                        dispatchInstall(oldState, oldStatus, context, details, appInfo, track);
                        return Unit.INSTANCE;
                    });
                } else {
                    AppInfo appInfo = AppInfoCache.refreshAppInfo(details);
                    dispatchInstall(oldState, oldStatus, context, details, appInfo, track);
                }
                return Unit.INSTANCE;
            });
        } else {
            showRealNameDialog(context);
        }
    }


    /**
     * Confirming opens the real-name screen with the module code, the authentication type cached
     * for the user, and a flag marking the request as coming from a stand-alone game.
     */
    public static void showRealNameDialog(Context context) {
        AntiAddictionDialog.create(context, 1)
            .setTitleText(context.getString(R.string.apk_real_name_prompt))
            .setContent(context.getString(R.string.apk_small_purchase_real_content))
            .setCopywriting(ConfigUtils.getString("anti_addiction_copywriting"))
            .setConfirmText(context.getString(R.string.apk_go_real_name_authentication))
            .setOnConfirmClick(() -> {
                Bundle bundle = new Bundle();
                bundle.putString("moduleCode", "common_real_name_type");
                bundle.putInt("authentication_type", UserInfoCache.getCommonRealNameType());
                bundle.putBoolean("stand_alone_game_real_name", true);
                ArouterUtils.navigateWithBundle(bundle, "/userCenter/RealNameActivity");
                return Unit.INSTANCE;
            })
            .show();
    }


    /**
     * Returns true as soon as the dialog is shown, before the user answers, so callers stop; the
     * user's choice then decides what happens next. A null info or a package that is not replaced
     * returns false.
     */
    public static boolean checkGameReplaced(final Context context, final AppInfo info) {
        if (info == null) return false;
        final DownloadManager manager = DownloadManager.getInstance();
        // The dialog is skipped for state 7, state 2 and appstatus 3, even when the package is
        // marked as replaced.
        if (manager.isReplaced(info) && info.getState() != 7 && info.getAppstatus() != 3 && info.getState() != 2) {
            DialogHelper.showMessage(context, "提示",
                    "检测到游戏包有替换，建议重新下载",
                    (dialog, which) -> {
                        // Button 3 clears the replaced mark, sets the reset-URL flag and restarts
                        // the download; any other answer resumes through startDownloadNow only
                        // when state is 5 and appstatus is 2, and without a button to update.
                        if (which == 3) {
                            BmLog.logWarnText("dlhelper", "游戏包有替换,重新下载");
                            manager.resetReplaced(info);
                            info.setResetUrl(true);
                            DownloadRestartHelper.INSTANCE.restartDownload(context, info);
                        } else {
                            if (info.getState() == 5 && info.getAppstatus() == 2) {
                                startDownloadNow(context, info, null);
                            }
                        }
                    }).show();
            return true;
        }
        return false;
    }

    /**
     * Same condition and dialog as checkGameReplaced, but reports the answer instead: false after
     * a restart and true otherwise, so the caller can go on; a null callback is ignored.
     */
    public static boolean checkGameReplacedWithCallback(final Context context, final AppInfo info, final BooleanCallback<Boolean> callback) {
        if (info == null) return false;
        final DownloadManager manager = DownloadManager.getInstance();
        if (manager.isReplaced(info) && info.getState() != 7 && info.getAppstatus() != 3 && info.getState() != 2) {
            DialogHelper.showMessage(context, "提示",
                    "检测到游戏包有替换，建议重新下载",
                    (dialog, which) -> {
                        if (which == 3) {
                            BmLog.logWarnText("dlhelper", "游戏包有替换,重新下载");
                            manager.resetReplaced(info);
                            info.setResetUrl(true);
                            DownloadRestartHelper.INSTANCE.restartDownload(context, info);
                            if (callback != null) callback.onResult(false);
                        } else {
                            if (callback != null) callback.onResult(true);
                        }
                    }).show();
            return true;
        }
        return false;
    }


    /**
     * The old state and status decide the path: a finished or installable download goes to the
     * install branch, and everything else goes to InstallDispatcher with the refreshed appInfo and
     * the track flag.
     */
    public static void dispatchInstall(int oldState, int oldStatus, Context context, AppInfo details, AppInfo appInfo, boolean track) {
        if (AppStatusHelper.isDownloadDone(oldState, oldStatus) || AppStatusHelper.isInstallable(oldState, oldStatus)) {
            final boolean notAlert = ConfigUtils.getBoolean(context, "alert_bamencoins", "gain_coins_tips");
            // The tip appears only when the stored preference has not switched it off and the
            // user's task count is below the limit; for example, a count of 2 with limit 5 shows
            // it, while 5 with limit 5 installs straight away.
            final SystemUserCache userInfo = UserInfoCache.loadUserCache();
            // Show the coins tip before installing unless the user turned it off
            if (!notAlert && userInfo.userTaskTimes < userInfo.upLimit) {
                final GainCoinsTipDialog dialog = new GainCoinsTipDialog(context);
                // Each toggle of the checkbox writes the preference straight away, so closing the
                // dialog without confirming still keeps the choice.
                dialog.getCheckBox().setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        ConfigUtils.putBoolean(context, "alert_bamencoins", "gain_coins_tips", true);
                        TalkingDataBuilder.onEventWithParam(context, "全部应用_下载完成点击提示不再提醒进行安装", details.getAppname());
                    } else {
                        ConfigUtils.putBoolean(context, "alert_bamencoins", "gain_coins_tips", false);
                        TalkingDataBuilder.onEventWithParam(context, "全部应用_下载完成点击提示知道了进行安装", details.getAppname());
                    }
                });
                // The install waits for the confirm button; closing the dialog any other way
                // starts no install.
                dialog.getConfirmButton().setOnClickListener(v -> {
                    dialog.dismiss();
                    checkFileAndInstall(details, context, appInfo);
                });
                dialog.show();
            } else {
                checkFileAndInstall(details, context, appInfo);
            }
        } else {
            InstallDispatcher.getInstance().install(context, appInfo, track);
        }
    }

    /**
     * The event is picked by sign and mod name: sign "1" logs the speed-package event; otherwise a
     * non-mod app logs the direct-install event and posts a sticky InstallCompleteEvent; a mod
     * with another sign logs nothing. The install itself always runs.
     */
    public static void installApk(final Context context, final AppInfo details, final AppInfo appInfo) {
        if (TextUtils.equals("1", details.getSign())) {
            TalkingDataBuilder.onEventWithParam(context, "游戏加速包点击安装", details.getAppname());
        } else if (!"mod".equals(appInfo.getModName())) {
            TalkingDataBuilder.onEventWithParam(context, "全部应用_下载完成直接点击了安装按钮", details.getAppname());
            EventBus.getDefault().postSticky(new InstallCompleteEvent(details));
        }
        // The path, package, size and id come from details, not from the refreshed appInfo.
        ApkInstaller.getInstance().install(context, details.getApksavedpath(), details.getApppackagename(), details.getGameSize(), details.getAppid());
    }

    /**
     * An empty save path returns without any message. A missing file resets the refreshed entry to
     * appstatus 0 and state 8, stores it back in the cache and notifies the list and status
     * listeners so the UI can offer the download again.
     */
    public static void checkFileAndInstall(AppInfo details, Context context, AppInfo appInfo) {
        if (TextUtils.isEmpty(details.getApksavedpath())) return;
        File file = new File(details.getApksavedpath());
        if (file.exists()) {
            installApk(context, details, appInfo);
        } else {
            appInfo.setAppstatus(0);
            appInfo.setState(8);
            AppInfoCache.put(appInfo);
            ActivityTracker.getInstance().notifyListChanged(context);
            ActivityTracker.getInstance().notifyStatusChanged(0, appInfo);
            ToastHelper.showToast(context, "文件不存在，请重新下载");
        }
    }

    /**
     * Posts an ordinary, non-sticky Message with what set to -1003 and the AppInfo as its payload,
     * so only subscribers registered at posting time receive it.
     */
    public static void postInstallEvent(AppInfo appInfo, Context context) {
        Message message = new Message();
        message.what = -1003;
        message.obj = appInfo;
        EventBus.getDefault().post(message);
    }


    /**
     * Marks the app as "mod" when any tag's start way is "mod", stopping at the first match;
     * otherwise the existing mod name is left as it is, and a null info or an empty tag list
     * changes nothing.
     */
    public static void markModFromTags(AppListInfo info, AppInfo appInfo) {
        if (info != null && info.getTagList() != null && info.getTagList().size() != 0) {
            int count = info.getTagList().size();
            for (int i = 0; i < count; i++) {
                if ("mod".equals(info.getTagList().get(i).getStartWay())) {
                    appInfo.setModName("mod");
                    break;
                }
            }
        }
    }
}
