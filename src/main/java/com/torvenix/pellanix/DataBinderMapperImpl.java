/*
 * Builds the data-binding object for each of this module's layouts from the root view's tag, and
 * converts between layout tags, layout resource ids and binding property names. A layout resource
 * id is first mapped to a small internal number, which selects a switch case. That case checks the
 * view tag and creates the binding class by name. Reverse lookups use two nested static tables.
 * collectDependencies adds the mapper of the base adapters library and whichever of six module
 * mappers can be loaded, and the caller consults these for layouts this mapper does not know.
 */
package com.torvenix.pellanix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "not one of ours".
   */
  public static final int LAYOUT_ACTIVITY_GAME_EXCHANGE_CODE = 1;

  public static final int LAYOUT_ACTIVITY_GAME_FREE = 2;

  public static final int LAYOUT_ACTIVITY_LOADING = 3;

  public static final int LAYOUT_ACTIVITY_MAIN = 4;

  public static final int LAYOUT_ACTIVITY_NATIVE_WEBVIEW = 5;

  public static final int LAYOUT_ADAPTER_NEW_VIP_CUSTOMER_SERVICE = 6;

  public static final int LAYOUT_DIALOGHIGHQUALITYCOMMENTREWARD = 7;

  public static final int LAYOUT_DIALOGNEWRECURRINGUSER = 8;

  public static final int LAYOUT_DIALOGNEWVIPCUSTOMERSERVICE = 9;

  public static final int LAYOUT_DIALOGNEWEREXPIREWELFARE = 10;

  public static final int LAYOUT_DIALOGNEWERWELFARE = 11;

  public static final int LAYOUT_DIALOGPOSTCOMMENT = 12;

  public static final int LAYOUT_DIALOGPRIVACYPOLICY = 13;

  public static final int LAYOUT_DIALOGRECURRINGUSER = 14;

  public static final int LAYOUT_DIALOGVIPCUSTOMERSERVICE = 15;

  public static final int LAYOUT_DIALOGVIPUPGRADE = 16;

  public static final int LAYOUT_FRAGMENTDIALOGEXIT = 17;

  public static final int LAYOUT_FRAGMENTHOMECOMMONINDICATOR = 18;

  public static final int LAYOUT_INCLUDEGAMEEXCHANGECODEINFO = 19;

  public static final int LAYOUT_ITEMVIPUPGRADEREWARD = 20;

  /**
   * Maps each R.layout id to its internal number; 20 entries, matching the 20 constants above.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_exchange_code, LAYOUT_ACTIVITY_GAME_EXCHANGE_CODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_free, LAYOUT_ACTIVITY_GAME_FREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loading, LAYOUT_ACTIVITY_LOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITY_MAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_native_webview, LAYOUT_ACTIVITY_NATIVE_WEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_new_vip_customer_service, LAYOUT_ADAPTER_NEW_VIP_CUSTOMER_SERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_high_quality_comment_reward, LAYOUT_DIALOGHIGHQUALITYCOMMENTREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_recurring_user, LAYOUT_DIALOGNEWRECURRINGUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_vip_customer_service, LAYOUT_DIALOGNEWVIPCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_newer_expire_welfare, LAYOUT_DIALOGNEWEREXPIREWELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_newer_welfare, LAYOUT_DIALOGNEWERWELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_post_comment, LAYOUT_DIALOGPOSTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy_policy, LAYOUT_DIALOGPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recurring_user, LAYOUT_DIALOGRECURRINGUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_customer_service, LAYOUT_DIALOGVIPCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_upgrade, LAYOUT_DIALOGVIPUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_exit, LAYOUT_FRAGMENTDIALOGEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_common_indicator, LAYOUT_FRAGMENTHOMECOMMONINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_game_exchange_code_info, LAYOUT_INCLUDEGAMEEXCHANGECODEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_upgrade_reward, LAYOUT_ITEMVIPUPGRADEREWARD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // For an id not registered in the static block this is 0, so the method falls through to null
    // without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the layout variant the view was inflated from; without it the matching
      // binding class cannot be chosen, so a missing tag is an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, the layout name with a "layout/" prefix and a
      // "_0" suffix. Any other tag, even one naming a different known layout, throws
      // IllegalArgumentException with the tag in the message. For example, R.layout.activity_main
      // maps to 4, and the tag "layout/activity_main_0" yields
      // app.game.binding.MainActivityBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITY_GAME_EXCHANGE_CODE: {
          if("layout/activity_game_exchange_code_0".equals(tag)) {
            // Construction goes through newBinding, so a missing class or constructor surfaces as
            // IllegalStateException rather than a compile error here.
            return newBinding("app.game.binding.GameExchangeCodeBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_exchange_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_GAME_FREE: {
          if("layout/activity_game_free_0".equals(tag)) {
            return newBinding("app.game.binding.ActivityGameFreeBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_free is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_LOADING: {
          if("layout/activity_loading_0".equals(tag)) {
            return newBinding("app.game.binding.SplashAdBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_MAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return newBinding("app.game.binding.MainActivityBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_NATIVE_WEBVIEW: {
          if("layout/activity_native_webview_0".equals(tag)) {
            return newBinding("app.game.binding.NativeWebViewBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_native_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTER_NEW_VIP_CUSTOMER_SERVICE: {
          if("layout/adapter_new_vip_customer_service_0".equals(tag)) {
            return newBinding("app.game.binding.VipCustomerServiceItemBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_new_vip_customer_service is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHIGHQUALITYCOMMENTREWARD: {
          if("layout/dialog_high_quality_comment_reward_0".equals(tag)) {
            return newBinding("app.game.binding.HighQualityCommentRewardDialogBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_high_quality_comment_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWRECURRINGUSER: {
          if("layout/dialog_new_recurring_user_0".equals(tag)) {
            return newBinding("app.game.binding.RecurringUserDialogBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_recurring_user is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWVIPCUSTOMERSERVICE: {
          if("layout/dialog_new_vip_customer_service_0".equals(tag)) {
            return newBinding("app.game.binding.DialogNewVipCustomerServiceBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_vip_customer_service is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWEREXPIREWELFARE: {
          if("layout/dialog_newer_expire_welfare_0".equals(tag)) {
            return newBinding("app.game.binding.DialogNewerExpireWelfareBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_newer_expire_welfare is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWERWELFARE: {
          if("layout/dialog_newer_welfare_0".equals(tag)) {
            return newBinding("app.game.binding.DialogNewerWelfareBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_newer_welfare is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPOSTCOMMENT: {
          if("layout/dialog_post_comment_0".equals(tag)) {
            return newBinding("app.game.binding.DialogPostCommentBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_post_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACYPOLICY: {
          if("layout/dialog_privacy_policy_0".equals(tag)) {
            return newBinding("app.game.binding.DialogPrivacyPolicyBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECURRINGUSER: {
          if("layout/dialog_recurring_user_0".equals(tag)) {
            return newBinding("app.game.binding.DialogRecurringUserBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recurring_user is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIPCUSTOMERSERVICE: {
          if("layout/dialog_vip_customer_service_0".equals(tag)) {
            return newBinding("app.game.binding.DialogVipCustomerServiceBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip_customer_service is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIPUPGRADE: {
          if("layout/dialog_vip_upgrade_0".equals(tag)) {
            return newBinding("app.game.binding.VipUpgradeDialogBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGEXIT: {
          if("layout/fragment_dialog_exit_0".equals(tag)) {
            return newBinding("app.game.binding.ExitDialogBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECOMMONINDICATOR: {
          if("layout/fragment_home_common_indicator_0".equals(tag)) {
            return newBinding("app.game.binding.HomeIndicatorBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_common_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEGAMEEXCHANGECODEINFO: {
          if("layout/include_game_exchange_code_info_0".equals(tag)) {
            return newBinding("app.game.binding.AppItemTagsBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for include_game_exchange_code_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPUPGRADEREWARD: {
          if("layout/item_vip_upgrade_reward_0".equals(tag)) {
            return newBinding("app.game.binding.UpgradeRewardItemBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_upgrade_reward is invalid. Received: " + tag);
        }
      }
    }
    // Null signals that this mapper does not handle the layout, so the caller can try the
    // dependency mappers instead.
    return null;
  }

  /**
   * Every path returns null: an empty or null array and an unknown layout return at once, and a
   * known layout only has the tag of the first view checked, throwing if that tag is missing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a tag such as "layout/dialog_vip_upgrade_0" back into its R.layout id, using
   * InnerLayoutIdLookup. A null or unrecognised tag gives 0, the value callers read as "no
   * layout".
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the binding property name up by its numeric id in InnerBrLookup; SparseArray.get returns
   * null for an id outside 0 to 60.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Initial capacity 7 covers the base adapters mapper plus the six module names tried below. The
   * order of the list is the order in which the caller will consult the mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // Added directly rather than by name, so this entry is present whichever modules are in the
    // build.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The module mappers join the build one by one, so they are found by name; one that is not in
    // the build yet is left out.
    for (String name : new String[] {
        "com.torvenix.pellanix.accounttransaction.DataBinderMapperImpl",
        "com.torvenix.pellanix.appcenter.DataBinderMapperImpl",
        "com.torvenix.pellanix.basecommons.DataBinderMapperImpl",
        "com.torvenix.pellanix.usercenter.DataBinderMapperImpl",
        "com.torvenix.pellanix.webmodule.DataBinderMapperImpl",
        "com.torvenix.downloadframework.DataBinderMapperImpl"}) {
      try {
        // getDeclaredConstructor() needs a no-argument constructor, and newInstance runs it.
        // LinkageError also covers a class that is found but fails to load or initialise, which is
        // dropped the same way.
        result.add((DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
      } catch (ReflectiveOperationException | LinkageError e) {
        // not in the build
      }
    }
    return result;
  }

  /**
   * The binding class of a layout, found by name for the same reason as the module mappers: a
   * layout whose binding is not in the build yet fails here, naming it.
   */
  private static ViewDataBinding newBinding(String className, DataBindingComponent component, View view) {
    // getConstructor finds only a public constructor taking exactly (DataBindingComponent, View),
    // the two arguments passed on from getDataBinder.
    try {
      return (ViewDataBinding) Class.forName(className)
          .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
    } catch (java.lang.reflect.InvocationTargetException e) {
      // An exception thrown inside the binding's constructor arrives wrapped in
      // InvocationTargetException. A RuntimeException is rethrown unchanged so callers see the
      // real failure, and anything else, including a checked exception or an Error, is wrapped in
      // IllegalStateException.
      throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
    } catch (ReflectiveOperationException e) {
      // Covers a missing class, a missing or inaccessible constructor and an abstract class. The
      // class name goes into the message and the original exception is kept as the cause.
      throw new IllegalStateException("binding " + className + " is not in the build", e);
    }
  }

  /**
   * Maps each binding property id to its name, for use by convertBrIdToString. Id 0 is "_all", and
   * the names continue in alphabetical order up to 60.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 61 equals the number of ids, 0 through 60, put in the static block below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(61);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "appCommonVM");
      sKeys.put(3, "appDetailVM");
      sKeys.put(4, "appSearchVM");
      sKeys.put(5, "bean");
      sKeys.put(6, "bmbCount");
      sKeys.put(7, "cardCount");
      sKeys.put(8, "cardRedpointVisible");
      sKeys.put(9, "data");
      sKeys.put(10, "endTime");
      sKeys.put(11, "etContact");
      sKeys.put(12, "etRoleId");
      sKeys.put(13, "etRoleName");
      sKeys.put(14, "etRoleReward");
      sKeys.put(15, "etServiceName");
      sKeys.put(16, "flag");
      sKeys.put(17, "gameInfo");
      sKeys.put(18, "handler");
      sKeys.put(19, "head");
      sKeys.put(20, "headPageImgUrl");
      sKeys.put(21, "inviting");
      sKeys.put(22, "invitingIntroduce");
      sKeys.put(23, "item");
      sKeys.put(24, "ivSignSuccessVisible");
      sKeys.put(25, "linearDateVisible");
      sKeys.put(26, "linearVideoVisible");
      sKeys.put(27, "loginVM");
      sKeys.put(28, "mainVM");
      sKeys.put(29, "mineHeadVM");
      sKeys.put(30, "mineVM");
      sKeys.put(31, "rebateApplySubmit");
      sKeys.put(32, "rebateInformation");
      sKeys.put(33, "roleIdContainerVisible");
      sKeys.put(34, "roleIdDividerLineVisible");
      sKeys.put(35, "settingRedpointVisible");
      sKeys.put(36, "springSkinVisible");
      sKeys.put(37, "taskContinuousSign");
      sKeys.put(38, "taskSignImmediately");
      sKeys.put(39, "time");
      sKeys.put(40, "treasureHeaderModel");
      sKeys.put(41, "trumpet");
      sKeys.put(42, "tvAmount");
      sKeys.put(43, "tvBmdCount");
      sKeys.put(44, "tvFrequency");
      sKeys.put(45, "tvGameName");
      sKeys.put(46, "tvPointNumThree");
      sKeys.put(47, "tvPointNumTwo");
      sKeys.put(48, "tvPointNumTwoVisible");
      sKeys.put(49, "tvSubAccountName");
      sKeys.put(50, "tvTime");
      sKeys.put(51, "tvToday");
      sKeys.put(52, "txtInvitingCount");
      sKeys.put(53, "txtInvitingMoney");
      sKeys.put(54, "userInfoVM");
      sKeys.put(55, "viewModel");
      sKeys.put(56, "vipImg");
      sKeys.put(57, "vipImgVisible");
      sKeys.put(58, "vipRedpointVisible");
      sKeys.put(59, "vm");
      sKeys.put(60, "webViewVM");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each accepted tag string maps to its R.layout id,
   * and getLayoutId reads this table. An entry added here without a matching case and
   * INTERNAL_LAYOUT_ID_LOOKUP entry would give a layout id that getDataBinder then returns null
   * for.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 20 matches the 20 layouts registered below.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      sKeys.put("layout/activity_game_exchange_code_0", R.layout.activity_game_exchange_code);
      sKeys.put("layout/activity_game_free_0", R.layout.activity_game_free);
      sKeys.put("layout/activity_loading_0", R.layout.activity_loading);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_native_webview_0", R.layout.activity_native_webview);
      sKeys.put("layout/adapter_new_vip_customer_service_0", R.layout.adapter_new_vip_customer_service);
      sKeys.put("layout/dialog_high_quality_comment_reward_0", R.layout.dialog_high_quality_comment_reward);
      sKeys.put("layout/dialog_new_recurring_user_0", R.layout.dialog_new_recurring_user);
      sKeys.put("layout/dialog_new_vip_customer_service_0", R.layout.dialog_new_vip_customer_service);
      sKeys.put("layout/dialog_newer_expire_welfare_0", R.layout.dialog_newer_expire_welfare);
      sKeys.put("layout/dialog_newer_welfare_0", R.layout.dialog_newer_welfare);
      sKeys.put("layout/dialog_post_comment_0", R.layout.dialog_post_comment);
      sKeys.put("layout/dialog_privacy_policy_0", R.layout.dialog_privacy_policy);
      sKeys.put("layout/dialog_recurring_user_0", R.layout.dialog_recurring_user);
      sKeys.put("layout/dialog_vip_customer_service_0", R.layout.dialog_vip_customer_service);
      sKeys.put("layout/dialog_vip_upgrade_0", R.layout.dialog_vip_upgrade);
      sKeys.put("layout/fragment_dialog_exit_0", R.layout.fragment_dialog_exit);
      sKeys.put("layout/fragment_home_common_indicator_0", R.layout.fragment_home_common_indicator);
      sKeys.put("layout/include_game_exchange_code_info_0", R.layout.include_game_exchange_code_info);
      sKeys.put("layout/item_vip_upgrade_reward_0", R.layout.item_vip_upgrade_reward);
    }
  }
}
