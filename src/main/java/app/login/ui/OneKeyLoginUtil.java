/*
 * Runs the app's sign-in flows from one shared instance. These are a one-key page through
 * OneKeyLoginManager, QQ and Weibo through UMShareAPI, and WeChat through an IWXAPI auth request
 * whose reply comes back as a WeChatAuthResult event; account and code routes serve as fallbacks.
 * oneKeyLogin must run first: it stores the Activity and LifecycleOwner that later steps read,
 * registers on EventBus and wires the page's buttons to the OneKeyClick methods. On a non-null
 * result, each login request's BmUserInfo has its non-empty token saved to mUserToken,
 * SystemUserCache and AppConfig.currentToken, then getUserInfo caches the profile and posts the
 * login events. When passwordStatus is 0, getUserInfo also generates a password and shows it. The
 * progress dialog, agreement flag and last WeChat code are shared across these callbacks, and the
 * "login_isShow" KvStore key tracks whether a login page is up.
 */
package app.login.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.pellanix.greendaolib.bean.BmUserToken;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo;
import com.torvenix.pellanix.basecommons.bean.BmUserInfo;
import com.torvenix.pellanix.basecommons.bean.SimpleUser;
import com.torvenix.pellanix.basecommons.network.ApiException;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import com.torvenix.pellanix.forum.bean.ConfigurationInformationInfo;
import com.torvenix.pellanix.forum.bean.LoginComplete;
import com.torvenix.pellanix.usercenter.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.common.constant.CommonConstants;
import app.base.vm.BaseApplication;
import app.core.base.config.AppConfig;
import app.dialog.DialogHelper;
import app.dialog.UserPasswordDialog;
import app.download.okhttp.CommonUtils;
import app.download.okhttp.SystemUserCache;
import app.download.okhttp.UserInfoCache;
import app.model.holder.BooleanHolder;
import com.torvenix.pellanix.basecommons.eventbus.LoginStatusEvent;
import app.model.holder.LoginRefreshEvent;
import app.model.holder.WeChatAuthResult;
import com.torvenix.pellanix.forum.AdminPermissions;
import app.ui.util.LoginReporter;
import app.usercenter.vm.LoginViewModel;
import app.util.PackageInfoUtils;
import app.util.ArouterUtils;
import app.util.DateFormatUtil;
import app.util.DeviceInfoUtil;
import app.util.KvStore;
import app.ui.util.RequestParams;
import app.util.TalkingDataBuilder;
import app.util.ToastHelper;
import app.util.UserStorage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * Per-login state lives in public mutable fields on one reused instance. release() clears only the
 * Activity and owner, so mUserToken, code and isChecked carry over into the next login.
 */
public final class OneKeyLoginUtil implements OneKeyClick {
   /**
    * Token from the latest thirdPartyLogin or oneKeyPhoneLogin result; it is only overwritten when
    * a response carries a non-empty token. getUserInfo and showPasswordDialog read it.
    */
   @Nullable
   public BmUserToken mUserToken;
   /**
    * Activity from the last oneKeyLogin call, used for strings, toasts, dialogs and SDK calls;
    * release() nulls it.
    */
   @Nullable
   public Activity mContext;
   /**
    * Platform name of the social login in progress, set to the QQ, Weibo or WeChat name just
    * before thirdPartyLogin runs.
    */
   @Nullable
   public String loginType;
   /**
    * At most one progress dialog exists at a time: showProgressDialog builds it lazily and
    * dismissProgressDialog drops the reference, so the next show builds a new one for the current
    * Activity.
    */
   @Nullable
   public Dialog mProgressDialog;
   /**
    * A single view model serves every request here; each request method returns a LiveData that
    * the caller observes.
    */
   @Nullable
   public LoginViewModel loginVM = new LoginViewModel();
   /**
    * Lifecycle that scopes the observe calls; while it is null, thirdPartyLogin,
    * configuration(type, map) and showPasswordDialog do nothing.
    */
   @Nullable
   public LifecycleOwner owner;
   /**
    * Receives UMShareAPI results for qqLogin and wbLogin; each callback first dismisses the
    * progress dialog those methods showed, onStart included.
    */
   @NotNull
   public UMAuthListener umAuthListener = new UMAuthListener() {
      @Override
      public void onStart(@NotNull SHARE_MEDIA platform) {
         OneKeyLoginUtil.this.dismissProgressDialog();
      }

      @Override
      public void onComplete(@NotNull SHARE_MEDIA platform, int action, @NotNull Map<String, String> data) {
         OneKeyLoginUtil.this.dismissProgressDialog();
         Activity activity = OneKeyLoginUtil.this.mContext;
         if (activity != null) {
            ToastHelper.showHookedToast(activity, activity.getString(R.string.authorize_success));
            // Only QQ and SINA build a login request; any other platform just gets the success
            // toast and has its authorization deleted below.
            switch (platform) {
               case QQ:
               case SINA: {
                  // Missing keys become empty strings, so the request always carries every field.
                  Map<String, String> params = RequestParams.getCommonParams(OneKeyLoginUtil.this.mContext);
                  params.put("autogenerationUsername", "true");
                  String value = data.get("uid");
                  params.put("openId", value == null ? "" : value);
                  value = data.get("unionid");
                  params.put("unionId", value == null ? "" : value);
                  value = data.get("accessToken");
                  params.put("accessToken", value == null ? "" : value);
                  // token treated as valid for 30 days
                  long expirationTime = System.currentTimeMillis() + 2592000000L;
                  params.put("expirationTime", DateFormatUtil.instance.formatTime(expirationTime));
                  value = data.get("name");
                  params.put("nickname", value == null ? "" : value);
                  value = data.get("iconurl");
                  params.put("avatar", value != null ? value : "");
                  // A gender of "男" becomes sex "1", "女" becomes "0", and anything else, including
                  // a missing key, becomes "-1".
                  if ("男".equals(data.get("gender"))) {
                     params.put("sex", "1");
                  } else if ("女".equals(data.get("gender"))) {
                     params.put("sex", "0");
                  } else {
                     params.put("sex", "-1");
                  }

                  OneKeyLoginUtil.this.showProgressDialog(OneKeyLoginUtil.this.mContext);
                  // The fallback to the WeChat name below applies only if the chosen AppConfig
                  // name is itself null.
                  OneKeyLoginUtil.this.loginType = platform == SHARE_MEDIA.QQ ? AppConfig.qqPlatformName : AppConfig.weiboPlatformName;
                  String type = OneKeyLoginUtil.this.loginType;
                  if (type == null) {
                     type = AppConfig.wechatPlatformName;
                  }

                  OneKeyLoginUtil.this.thirdPartyLogin(type, params);
                  break;
               }
               default:
                  break;
            }

            // This runs after the switch for every platform, so the authorization is deleted
            // whether or not a login request was sent.
            UMShareAPI.get(OneKeyLoginUtil.this.mContext).deleteOauth(OneKeyLoginUtil.this.mContext, platform, null);
         }

      }

      @Override
      public void onError(@NotNull SHARE_MEDIA platform, int action, @NotNull Throwable t) {
         // Error and cancel only close the dialog and show a toast; no login state changes.
         OneKeyLoginUtil.this.dismissProgressDialog();
         Toast.makeText(OneKeyLoginUtil.this.mContext, "授权失败", Toast.LENGTH_SHORT).show();
         Log.e("data", "" + t);
      }

      @Override
      public void onCancel(@NotNull SHARE_MEDIA platform, int action) {
         OneKeyLoginUtil.this.dismissProgressDialog();
         Toast.makeText(OneKeyLoginUtil.this.mContext, "关闭授权", Toast.LENGTH_SHORT).show();
         Log.e("data", "关闭授权");
      }
   };
   /**
    * Agreement-box state reported by the page's ActionListener. It is reset to false on each
    * oneKeyLogin, and wxLogin, qqLogin and wbLogin refuse to start until it is true.
    */
   public boolean isChecked;
   /**
    * Last WeChat authorization code handled; an event carrying the same non-empty code is ignored,
    * so one authorization is not submitted twice.
    */
   @Nullable
   public String code;
   /**
    * The shared instance keeps an Activity in mContext until release() runs, which is what the
    * lint suppression covers.
    */
   @SuppressLint("StaticFieldLeak")
   @Nullable
   public static OneKeyLoginUtil instance;
   @NotNull
   public static final OneKeyLoginUtil.Companion Companion = new OneKeyLoginUtil.Companion();

   @Nullable
   public static OneKeyLoginUtil getInstance() {
      return Companion.getInstance();
   }

   @NotNull
   public final UMAuthListener getUmAuthListener() {
      return this.umAuthListener;
   }

   /**
    * Replacing the listener affects only later qqLogin and wbLogin calls, which hand the current
    * field to umengLogin.
    */
   public final void setUmAuthListener(@NotNull UMAuthListener umAuthListener) {
      this.umAuthListener = umAuthListener;
   }

   /**
    * The carrier's one-key sign-in page (its look from AuthPageConfig, its other buttons to this
    * class's OneKeyClick); where the carrier can't offer it, the account sign-in page opens instead.
    */
   public final void oneKeyLogin(@Nullable final Activity context, @NotNull final LifecycleOwner owner) {
      // A missing or finishing Activity stops the flow before any state is touched.
      if (context == null || context.isFinishing()) {
         return;
      }

      this.mContext = context;
      this.owner = owner;
      this.isChecked = false;
      // The singleton is reused across logins, and EventBus throws when the same subscriber
      // registers twice, hence the guard.
      if (!EventBus.getDefault().isRegistered(this)) {
         EventBus.getDefault().register(this);
      }

      // Marks a login page as showing; finishAuthActivity and the 1011 branch below set it back to
      // false.
      KvStore.instance.putValue("login_isShow", Boolean.valueOf(true));
      // The five TaskCallback methods map to the page's buttons: prepare to account login, start
      // to code login, stop to WeChat, reset to QQ, release to Weibo.
      OneKeyLoginManager.getInstance().setAuthThemeConfig(AuthPageConfig.INSTANCE.buildConfig(context, new TaskCallback() {
         @Override
         public void prepare() {
            OneKeyLoginUtil.this.userLogin();
         }

         @Override
         public void start() {
            OneKeyLoginUtil.this.verificationCodeLogin();
         }

         @Override
         public void stop() {
            OneKeyLoginUtil.this.wxLogin();
         }

         @Override
         public void reset() {
            OneKeyLoginUtil.this.qqLogin();
         }

         @Override
         public void release() {
            OneKeyLoginUtil.this.wbLogin();
         }
      }));
      OneKeyLoginManager.getInstance().setActionListener(new ActionListener() {
         @Override
         public void ActionListner(int type, int code, String message) {
            // 2: the agreement box
            if (type == 2) {
               OneKeyLoginUtil.this.isChecked = code == 1;
            }
         }
      });
      // The first listener reports whether the page could open, and any code other than 1000
      // closes it and falls back to openOneKeyActivity. The second listener reports the user's
      // action on the page.
      OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
         @Override
         public void getOpenLoginAuthStatus(int code, String result) {
            if (code != 1000) {
               OneKeyLoginUtil.this.finishAuthActivity();
               OneKeyLoginUtil.this.openOneKeyActivity(context, owner);
            }
         }
      }, new OneKeyLoginListener() {
         @Override
         public void getOneKeyLoginStatus(int code, String result) {
            // On 1000 the token is read from the JSON result; a parse failure leaves it empty, and
            // the request is still sent. The page is closed after the request starts.
            if (code == 1000) {
               String token = "";
               try {
                  token = new JSONObject(result).optString("token");
               } catch (JSONException e) {
                  Log.e("data", "" + e);
               }
               OneKeyLoginUtil.this.showProgressDialog(OneKeyLoginUtil.this.mContext);
               OneKeyLoginUtil.this.oneKeyPhoneLogin(token);
               OneKeyLoginUtil.this.finishAuthActivity();
            } else if (code != 1011) {
               OneKeyLoginUtil.this.finishAuthActivity();
               OneKeyLoginUtil.this.openOneKeyActivity(context, owner);
            } else {
               KvStore.instance.putValue("login_isShow", Boolean.valueOf(false));
            }
         }
      });
   }

   /**
    * Opens the account login route and routes loginVM's request failures to requestFail while
    * owner is active.
    */
   public final void openOneKeyActivity(@Nullable Activity context, @NotNull LifecycleOwner owner) {
      KvStore.instance.putValue("login_isShow", Boolean.valueOf(true));
      ArouterUtils.INSTANCE.navigate("/userCenter/LoginActivity");
      LoginViewModel viewModel = this.loginVM;
      if (viewModel != null) {
         LiveData requestFail = viewModel.getRequestFailLD();
         if (requestFail != null) {
            requestFail.observe(owner, new Observer<ApiException>() {
               @Override
               public void onChanged(ApiException it) {
                  OneKeyLoginUtil.this.requestFail(it != null ? it.getErrorMsg() : null);
               }
            });
         }
      }

   }

   @Override
   public void wxLogin() {
      // The agreement must be ticked first; otherwise only a toast appears and the one-key page
      // stays open.
      if (!this.isChecked) {
         ToastHelper.INSTANCE.showResToast(R.string.check_agreement);
         return;
      }

      Activity activity = this.mContext;
      if (activity != null) {
         TalkingDataBuilder.companion.onEventWithParam(activity, activity.getString(R.string.login_page), activity.getString(R.string.wx_login));
      }

      // The page is closed before the install check, so without WeChat installed only the toast
      // remains.
      this.finishAuthActivity();
      if (UMShareAPI.get(this.mContext).isInstall(this.mContext, SHARE_MEDIA.WEIXIN)) {
         // WeChat login takes two steps. First configuration(type, map) fetches scope and state
         // from the server, then configuration(info) sends the SendAuth request. The reply arrives
         // later through the WeChatAuthResult subscriber.
         Map<String, String> params = RequestParams.getCommonParams(this.mContext);
         params.put("packageName", PackageInfoUtils.getProcessTag(this.mContext));
         this.configuration(AppConfig.wechatPlatformName, params);
      } else {
         Activity context = this.mContext;
         Toast.makeText(context, context != null ? context.getString(R.string.please_install_wx) : null, Toast.LENGTH_SHORT).show();
      }

   }

   @Override
   public void qqLogin() {
      if (!this.isChecked) {
         ToastHelper.INSTANCE.showResToast(R.string.check_agreement);
         return;
      }

      // Unlike wbLogin, the agreement check runs even with no Activity; with a null mContext
      // nothing further happens.
      Activity activity = this.mContext;
      if (activity != null) {
         TalkingDataBuilder.companion.onEventWithParam(activity, activity.getString(R.string.login_page), activity.getString(R.string.qq_login));
         this.finishAuthActivity();
         // The dialog shown here is closed by whichever umAuthListener callback fires first.
         this.showProgressDialog(this.mContext);
         this.umengLogin(SHARE_MEDIA.QQ, this.umAuthListener);
      }

   }

   @Override
   public void wbLogin() {
      Activity activity = this.mContext;
      if (activity != null) {
         if (!this.isChecked) {
            ToastHelper.INSTANCE.showResToast(R.string.check_agreement);
            return;
         }

         TalkingDataBuilder.companion.onEventWithParam(activity, activity.getString(R.string.login_page), activity.getString(R.string.weibo_login));
         this.finishAuthActivity();
         this.showProgressDialog(this.mContext);
         this.umengLogin(SHARE_MEDIA.SINA, this.umAuthListener);
      }

   }

   /**
    * Closes the one-key page and opens the code route; the EventBus registration stays in place.
    */
   @Override
   public void verificationCodeLogin() {
      this.finishAuthActivity();
      ArouterUtils.INSTANCE.navigate("/userCenter/VerificationCodeLoginActivity");
   }

   /**
    * Unlike the other exits, this one unregisters from EventBus, so a WeChat result posted
    * afterwards is not handled until oneKeyLogin registers again.
    */
   @Override
   public void userLogin() {
      this.finishAuthActivity();
      EventBus.getDefault().unregister(this);
      ArouterUtils.INSTANCE.navigate("/userCenter/LoginActivity");
   }

   /**
    * Sends the social-login params. A non-empty token is stored in mUserToken, SystemUserCache and
    * AppConfig.currentToken before getUserInfo runs, because getUserInfo reads mUserToken. A null
    * result only closes the dialog.
    */
   private final void thirdPartyLogin(String loginType, Map<String, String> map) {
      LifecycleOwner lifecycleOwner = this.owner;
      if (lifecycleOwner != null) {
         LoginViewModel viewModel = this.loginVM;
         if (viewModel != null) {
            LiveData result = viewModel.thirdPartyLogin(loginType, map);
            if (result != null) {
               result.observe(lifecycleOwner, new Observer<BmUserInfo>() {
                  @Override
                  public void onChanged(BmUserInfo it) {
                     if (it != null) {
                        OneKeyLoginUtil.this.dismissProgressDialog();
                        if (!ObjectUtils.Companion.isEmpty(it.getUserToken())) {
                           OneKeyLoginUtil.this.mUserToken = it.getUserToken();
                           SystemUserCache.companion.putToken(it.getUserToken().getToken());
                           AppConfig.currentToken = it.getUserToken().getToken();
                        }

                        if (!ObjectUtils.Companion.isEmpty(it.getUserDetail())) {
                           OneKeyLoginUtil.this.getUserInfo(it.getUserDetail());
                        }
                     } else {
                        OneKeyLoginUtil.this.dismissProgressDialog();
                     }

                  }
               });
            }
         }
      }

   }

   /**
    * Applies the same result handling as thirdPartyLogin. It uses observeForever, so it does not
    * depend on owner, and the observer stays attached after the result arrives.
    */
   private final void oneKeyPhoneLogin(String token) {
      Map<String, String> params = RequestParams.getCommonParams(this.mContext);
      params.put("packageName", PackageInfoUtils.getProcessTag(this.mContext));
      params.put("thirdPartyToken", token);
      params.put("autogenerationUsername", "true");
      LoginViewModel viewModel = this.loginVM;
      if (viewModel != null) {
         LiveData result = viewModel.phoneFlash(params);
         if (result != null) {
            result.observeForever(new Observer<BmUserInfo>() {
               @Override
               public void onChanged(BmUserInfo it) {
                  if (it != null) {
                     OneKeyLoginUtil.this.dismissProgressDialog();
                     if (!ObjectUtils.Companion.isEmpty(it.getUserToken())) {
                        OneKeyLoginUtil.this.mUserToken = it.getUserToken();
                        SystemUserCache.companion.putToken(it.getUserToken().getToken());
                        AppConfig.currentToken = it.getUserToken().getToken();
                     }

                     if (!ObjectUtils.Companion.isEmpty(it.getUserDetail())) {
                        OneKeyLoginUtil.this.getUserInfo(it.getUserDetail());
                     }
                  } else {
                     OneKeyLoginUtil.this.dismissProgressDialog();
                  }

               }
            });
         }
      }

   }

   /**
    * Closes the one-key page and removes all its listeners, so later page events are not
    * delivered. The button handlers call it before leaving the page.
    */
   private final void finishAuthActivity() {
      OneKeyLoginManager.getInstance().finishAuthActivity();
      OneKeyLoginManager.getInstance().removeAllListener();
      KvStore.instance.putValue("login_isShow", Boolean.valueOf(false));
   }

   /**
    * Clears only the Activity and owner; the EventBus registration and token remain, so
    * oneKeyLogin must run again before any flow that needs them.
    */
   public final void release() {
      this.mContext = null;
      this.owner = null;
   }

   /**
    * Reuses an existing dialog if there is one; the dialog is shown unless the Activity is
    * finishing, and with a null context an existing dialog is still shown.
    */
   private final void showProgressDialog(Activity context) {
      if (this.mProgressDialog == null && context != null) {
         this.mProgressDialog = DialogHelper.showProgress(context, context.getString(R.string.please_wait)).create();
      }

      Dialog dialog = this.mProgressDialog;
      if (dialog != null) {
         dialog.setCancelable(true);
      }

      dialog = this.mProgressDialog;
      if (dialog != null) {
         dialog.setCanceledOnTouchOutside(true);
      }

      if (context == null || !context.isFinishing()) {
         dialog = this.mProgressDialog;
         if (dialog != null) {
            dialog.show();
         }
      }

   }

   /**
    * Nulling the field lets the next showProgressDialog build a dialog for whatever Activity is
    * current then.
    */
   private final void dismissProgressDialog() {
      if (this.mProgressDialog != null) {
         Dialog dialog = this.mProgressDialog;
         if (dialog != null) {
            dialog.dismiss();
         }

         this.mProgressDialog = null;
      }

   }

   /**
    * Second WeChat step: with a non-empty config it sets AppConfig.isWxAuthLogin and sends a
    * SendAuth request using the server's scope and state; an empty config sends nothing.
    */
   private final void configuration(ConfigurationInformationInfo informationInfo) {
      if (!ObjectUtils.Companion.isEmpty(informationInfo)) {
         AppConfig.isWxAuthLogin = true;
         Activity activity = this.mContext;
         // The app id from the wx_share_appid resource is used both to create the API and to
         // register the app.
         IWXAPI api = WXAPIFactory.createWXAPI(activity, activity != null ? activity.getString(R.string.wx_share_appid) : null, true);
         Activity context = this.mContext;
         api.registerApp(context != null ? context.getString(R.string.wx_share_appid) : null);
         SendAuth.Req req = new SendAuth.Req();
         req.scope = informationInfo.getScope();
         req.state = informationInfo.getState();
         api.sendReq(req);
      }

   }

   /**
    * Blank messages only close the dialog. Others are toasted with the application context, so
    * they still show after mContext is released.
    */
   private final void requestFail(String msg) {
      this.dismissProgressDialog();
      if (!TextUtils.isEmpty(msg)) {
         ToastHelper.INSTANCE.showCenterToast(BaseApplication.companion.getContext(), msg);
      }

   }

   /**
    * Asks UMShareAPI for the user's platform info; the result lands in the given listener.
    */
   private final void umengLogin(SHARE_MEDIA type, UMAuthListener umAuthListener) {
      UMShareAPI.get(this.mContext).getPlatformInfo(this.mContext, type, umAuthListener);
   }

   /**
    * First WeChat step: a null result is ignored, and wxLogin shows no dialog, so nothing needs
    * closing.
    */
   private final void configuration(String type, Map<String, String> map) {
      LifecycleOwner lifecycleOwner = this.owner;
      if (lifecycleOwner != null) {
         LoginViewModel viewModel = this.loginVM;
         if (viewModel != null) {
            LiveData result = viewModel.configuration(type, map);
            if (result != null) {
               result.observe(lifecycleOwner, new Observer<ConfigurationInformationInfo>() {
                  @Override
                  public void onChanged(ConfigurationInformationInfo it) {
                     if (it != null) {
                        OneKeyLoginUtil.this.configuration(it);
                     }

                  }
               });
            }
         }
      }

   }

   /**
    * Writes the profile into SystemUserCache, saves the account through LoginReporter when a token
    * is held, and posts four login events. Accounts with passwordStatus 0 go to showPasswordDialog
    * for a generated password. Other accounts get the success toast, and each stored user with the
    * same name is resaved with that user's stored password.
    */
   public final void getUserInfo(@NotNull BmNewUserInfo userInfo) {
      CommonConstants.Companion.setHeaderMap(null);
      SystemUserCache.companion.putId((long) userInfo.getUserId());
      SystemUserCache.companion.putUsername(userInfo.getUsername());
      SystemUserCache.companion.putUpdUsername(userInfo.getUsernameStatus());
      // An empty password is cached, since these logins carry none.
      SystemUserCache.companion.putPassword("");
      SystemUserCache.companion.putBirthday(userInfo.getBirthday());
      SystemUserCache.companion.putNickname(userInfo.getNickname());
      SystemUserCache.companion.putSex(String.valueOf(userInfo.getSex()));
      SystemUserCache.companion.putTel(userInfo.getPhone());
      SystemUserCache.companion.putLoginStatus(true);
      SystemUserCache.companion.putHeadUrl(userInfo.getAvatar());
      SystemUserCache.companion.putRealNameAuthentication(userInfo.getRealNameAuthentication());
      SystemUserCache.companion.putWeChatStatus(userInfo.getWechatStatus());
      SystemUserCache.companion.putQQStatus(userInfo.getQqStatus());
      SystemUserCache.companion.putSINAStatus(userInfo.getWeiboStatus());
      SystemUserCache.companion.putDiscountPlan(userInfo.getDiscountPlan());
      SystemUserCache.companion.putContactInformation(userInfo.getContact());
      SystemUserCache.companion.putNickNameAuditState(userInfo.getNicknameAuditState());
      SystemUserCache.companion.putAuditingNickname(userInfo.getAuditingNickname());
      SystemUserCache.companion.putAvatarAuditState(userInfo.getAvatarAuditState());
      SystemUserCache.companion.putAuditingAvatar(userInfo.getAuditingAvatar());
      SystemUserCache.companion.putAuditLimitDays(userInfo.getLimitDays());
      String loginToken = "";
      String loginTime;
      String expiresIn;
      if (ObjectUtils.Companion.isNotEmpty(this.mUserToken)) {
         String token;
         // An empty token is passed as ""; loginTime is current millis divided by 1000, so 1234567
         // ms gives "1234".
         if (TextUtils.isEmpty(this.mUserToken != null ? this.mUserToken.getToken() : null)) {
            token = "";
         } else {
            BmUserToken userToken = this.mUserToken;
            if (userToken != null) {
               token = userToken.getToken();
            } else {
               token = null;
            }
         }

         loginTime = String.valueOf(System.currentTimeMillis() / 1000);
         expiresIn = "";
         if (!TextUtils.isEmpty(this.mUserToken != null ? this.mUserToken.getToken() : null)) {
            BmUserToken userToken = this.mUserToken;
            // expiresIn is the token's integer expiry as text, so 7200 becomes "7200"; it stays
            // empty when the token is empty.
            expiresIn = String.valueOf(userToken != null ? Integer.valueOf(userToken.getExpiresIn()) : null);
         }

         LoginReporter.saveAccount(userInfo.getUsername(), "", UserInfoCache.getDeviceId(), DeviceInfoUtil.getKey(this.mContext), token, loginTime, expiresIn);
         loginToken = token;
      } else {
         expiresIn = "";
         loginTime = "";
      }

      // These events are posted before the password branch, so subscribers see the login while a
      // generated password is still being set.
      EventBus.getDefault().post(new LoginComplete(true));
      EventBus.getDefault().post(new LoginStatusEvent(true));
      EventBus.getDefault().post(new LoginRefreshEvent());
      EventBus.getDefault().post(new BooleanHolder(true));
      if (userInfo.getPasswordStatus() != 0) {
         Activity activity = this.mContext;
         ToastHelper.showToast(activity, activity != null ? activity.getString(R.string.login_success) : null);
         List<SimpleUser> users = UserStorage.loadUsers();
         if (users.size() > 0) {
            // Each stored entry with the same username is saved again with its stored password and
            // this login's token and times; duplicate entries are each saved.
            for (SimpleUser user : users) {
               if (TextUtils.equals(user.getUsername(), userInfo.getUsername()) && ObjectUtils.Companion.isNotEmpty(this.mUserToken)) {
                  LoginReporter.saveAccount(userInfo.getUsername(), user.getPassword(), UserInfoCache.getDeviceId(), DeviceInfoUtil.getKey(this.mContext), loginToken, loginTime, expiresIn);
               }
            }
         }
      } else {
         this.showPasswordDialog();
      }

   }

   /**
    * Generates a random password and sends it with the current token to loginVM.setPassword. On
    * "success" it saves the account and shows the new credentials; any other reply shows a retry
    * toast, and nothing retries on its own.
    */
   private final void showPasswordDialog() {
      LifecycleOwner lifecycleOwner = this.owner;
      if (lifecycleOwner != null) {
         // pw is final because the observer, the Runnable and the dialog listener all capture it.
         final String pw = CommonUtils.randomBmCode();
         Map<String, Object> params = RequestParams.getObjectParams(this.mContext);
         BmUserToken userToken = this.mUserToken;
         String token;
         if (userToken != null) {
            token = userToken.getToken();
         } else {
            token = null;
         }

         // A missing token is sent as an empty string rather than null.
         if (token == null) {
            token = "";
         }

         params.put("token", token);
         params.put("password", pw);
         LoginViewModel viewModel = this.loginVM;
         if (viewModel != null) {
            LiveData result = viewModel.setPassword(params);
            if (result != null) {
               result.observe(lifecycleOwner, new Observer<String>() {
                  @Override
                  public void onChanged(String it) {
                     if (TextUtils.equals(it, "success")) {
                        // Uses the same token and time values as getUserInfo, but the username
                        // comes from SystemUserCache, which getUserInfo has just filled.
                        if (ObjectUtils.Companion.isNotEmpty(OneKeyLoginUtil.this.mUserToken)) {
                           String currentToken;
                           if (TextUtils.isEmpty(OneKeyLoginUtil.this.mUserToken != null ? OneKeyLoginUtil.this.mUserToken.getToken() : null)) {
                              currentToken = "";
                           } else {
                              BmUserToken savedToken = OneKeyLoginUtil.this.mUserToken;
                              currentToken = savedToken != null ? savedToken.getToken() : null;
                           }

                           String loginTime = String.valueOf(System.currentTimeMillis() / 1000);
                           String expiresIn = "";
                           if (!TextUtils.isEmpty(OneKeyLoginUtil.this.mUserToken != null ? OneKeyLoginUtil.this.mUserToken.getToken() : null)) {
                              BmUserToken savedToken = OneKeyLoginUtil.this.mUserToken;
                              expiresIn = String.valueOf(savedToken != null ? Integer.valueOf(savedToken.getExpiresIn()) : null);
                           }

                           SystemUserCache cache = SystemUserCache.getSystemUserCache();
                           LoginReporter.saveAccount(cache != null ? cache.userName : null, pw, UserInfoCache.getDeviceId(), DeviceInfoUtil.getKey(OneKeyLoginUtil.this.mContext), currentToken, loginTime, expiresIn);
                        }

                        SystemUserCache cache = SystemUserCache.getSystemUserCache();
                        // The username and generated password go into UserStorage, so a later
                        // getUserInfo for this user resaves with this password.
                        UserStorage.addUser(new SimpleUser(cache != null ? cache.userName : null, pw));
                        final Activity activity = OneKeyLoginUtil.this.mContext;
                        if (activity != null && !activity.isFinishing()) {
                           // The dialog is posted to the UI thread; a finishing Activity skips it,
                           // although the account is already stored by then.
                           activity.runOnUiThread(new Runnable() {
                              @Override
                              public void run() {
                                 SystemUserCache current = SystemUserCache.getSystemUserCache();
                                 String username;
                                 if (current == null || (username = current.userName) == null) {
                                    username = "";
                                 }

                                 DialogHelper.instance.showAccountCreated(activity, username, pw, new UserPasswordDialog.ButtonClickListener() {
                                    @Override
                                    public void onDialogClick(@Nullable UserPasswordDialog dialog, int which) {
                                       // 1: save a screenshot of the account, 3: go set a new password
                                       if (which != 1) {
                                          // Button 3 passes the username and generated password in
                                          // a Bundle under the AdminPermissions keys to the
                                          // set-password route.
                                          if (which == 3) {
                                             Bundle bundle = new Bundle();
                                             SystemUserCache user = SystemUserCache.getSystemUserCache();
                                             bundle.putString(AdminPermissions.usernameKey, user != null ? user.userName : null);
                                             bundle.putString(AdminPermissions.passwordKey, pw);
                                             ArouterUtils.INSTANCE.navigate(bundle, "/userCenter/SetAccountPwActivity");
                                          }
                                       } else if (dialog != null) {
                                          dialog.saveScreen();
                                       }

                                    }
                                 }).show();
                              }
                           });
                        }
                     } else {
                        ToastHelper.showToast(OneKeyLoginUtil.this.mContext, "密码生成失败，请重试");
                     }

                  }
               });
            }
         }
      }

   }

   /**
    * Receives WeChat authorization results on the main thread and turns their code, state, lang
    * and country into a thirdPartyLogin request. A null response is ignored.
    */
   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void wxLogin(@NotNull WeChatAuthResult baseResp) {
      if (baseResp.getResponse() != null) {
         // For example, if code is "abc" and another event with "abc" arrives, it returns here; a
         // different code replaces it and is sent.
         if (!TextUtils.isEmpty(this.code) && TextUtils.equals(this.code, baseResp.getResponse().code)) {
            return;
         }

         this.code = baseResp.getResponse().code;
         // The event's result text is toasted before the login request starts.
         Toast.makeText(this.mContext, baseResp.getResult(), Toast.LENGTH_SHORT).show();
         this.loginType = AppConfig.wechatPlatformName;
         this.showProgressDialog(this.mContext);
         Map<String, String> params = RequestParams.getCommonParams(this.mContext);
         params.put("packageName", PackageInfoUtils.getProcessTag(this.mContext));
         params.put("autogenerationUsername", "true");
         params.put("code", baseResp.getResponse().code);
         params.put("state", baseResp.getResponse().state);
         params.put("lang", baseResp.getResponse().lang);
         params.put("country", baseResp.getResponse().country);
         String type = this.loginType;
         if (type == null) {
            type = AppConfig.wechatPlatformName;
         }

         this.thirdPartyLogin(type, params);
      }

   }

   /**
    * getInstance creates the shared instance on first call and returns the same one afterwards;
    * release() does not clear it.
    */
   public static final class Companion {
      public Companion() {
      }

      @Nullable
      public final OneKeyLoginUtil getInstance() {
         if (OneKeyLoginUtil.instance == null) {
            OneKeyLoginUtil.instance = new OneKeyLoginUtil();
         }

         return OneKeyLoginUtil.instance;
      }
   }
}
