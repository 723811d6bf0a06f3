/*
 * Maps the root views of this module's layouts to their binding objects, and answers the reverse
 * lookups that data binding asks for. A root tag such as layout/activity_login_0 becomes an
 * R.layout resource id through getLayoutId and InnerLayoutIdLookup. getDataBinder turns that
 * resource id into a local number through INTERNAL_LAYOUT_ID_LOOKUP, checks the view's tag against
 * the layout, and builds the binding class by name through newBinding. Both tables are filled
 * once, in static initializers, from names that layoutId resolves against R.layout.
 * convertBrIdToString reads a fixed table of names, and collectDependencies returns the mappers of
 * three other modules.
 */
package com.torvenix.pellanix.usercenter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;



import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no state of their own: every table is static, so any number of instances share
 * one mapping. Four lists must be kept in step: the LAYOUT_ constants, the putLayout calls, the
 * switch cases in getDataBinder and the putTag calls in InnerLayoutIdLookup. Adding a layout means
 * touching all four; leaving one out makes that layout fail or quietly return null instead of a
 * binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 and run without gaps to 106. Zero must stay unused, because
   * SparseIntArray.get returns 0 for an absent key and getDataBinder treats only values above 0 as
   * registered. A constant of 0 would make its layout look unknown even after putLayout stored it.
   */
  public static final int LAYOUT_ACTIVITYABOUTUS = 1;

  public static final int LAYOUT_ACTIVITYACCOUNTANDSAFE = 2;

  public static final int LAYOUT_ACTIVITYACHIEVEMENTVALUEDETAILS = 3;

  public static final int LAYOUT_ACTIVITYADDWITHDRAWALACCOUNT = 4;

  public static final int LAYOUT_ACTIVITYALLACHIEVEMENT = 5;

  public static final int LAYOUT_ACTIVITYALLCARD = 6;

  public static final int LAYOUT_ACTIVITYALLCASHCOUPON = 7;

  public static final int LAYOUT_ACTIVITYALLVOUCHERS = 8;

  public static final int LAYOUT_ACTIVITYAUTHENTICATIONMSG = 9;

  public static final int LAYOUT_ACTIVITYBEANDETAILS = 10;

  public static final int LAYOUT_ACTIVITYBINDTEL = 11;

  public static final int LAYOUT_ACTIVITYCARDDETAILS = 12;

  public static final int LAYOUT_ACTIVITYCASHCOUPON = 13;

  public static final int LAYOUT_ACTIVITYCOUPONPACKAGE = 14;

  public static final int LAYOUT_ACTIVITYDEVELOPER = 15;

  public static final int LAYOUT_ACTIVITYDOWNLOADSETTING = 16;

  public static final int LAYOUT_ACTIVITYEARNBEANSCENTER = 17;

  public static final int LAYOUT_ACTIVITYENABLEATVERIFY = 18;

  public static final int LAYOUT_ACTIVITYFINDPASSWORDBYTEL = 19;

  public static final int LAYOUT_ACTIVITYIGNORED = 20;

  public static final int LAYOUT_ACTIVITYINCOMEDETAILS = 21;

  public static final int LAYOUT_ACTIVITYINPUTUSERINFOFORFINDPWD = 22;

  public static final int LAYOUT_ACTIVITYINVITINGFRIENDS = 23;

  public static final int LAYOUT_ACTIVITYLEADINGTHEWAY = 24;

  public static final int LAYOUT_ACTIVITYLOGIN = 25;

  public static final int LAYOUT_ACTIVITYMESSAGECENTER = 26;

  public static final int LAYOUT_ACTIVITYMESSAGESUBLIST = 27;

  public static final int LAYOUT_ACTIVITYMYASSETS = 28;

  public static final int LAYOUT_ACTIVITYMYEIGHTGATECOIN = 29;

  public static final int LAYOUT_ACTIVITYNEWVIPUSERCENTER = 30;

  /**
   * This is a separate layout from LAYOUT_ACTIVITYNEWVIPUSERCENTER, with its own resource name
   * activity_new_vip_user_center1, its own tag and its own binding class. The trailing 1 is part
   * of the layout name, not an index or a version counter.
   */
  public static final int LAYOUT_ACTIVITYNEWVIPUSERCENTER1 = 31;

  public static final int LAYOUT_ACTIVITYREALNAME = 32;

  public static final int LAYOUT_ACTIVITYREALNAMEANTIADDICTION = 33;

  public static final int LAYOUT_ACTIVITYREBATE = 34;

  public static final int LAYOUT_ACTIVITYREBATEAPPLYSUBMIT = 35;

  public static final int LAYOUT_ACTIVITYREBATEGIFTCODE = 36;

  public static final int LAYOUT_ACTIVITYRECHARGE = 37;

  public static final int LAYOUT_ACTIVITYREGISTERBYTEL = 38;

  public static final int LAYOUT_ACTIVITYREGISTERBYUSERNAME = 39;

  public static final int LAYOUT_ACTIVITYRESETPASSWORD = 40;

  public static final int LAYOUT_ACTIVITYREVENUEEXPENDITURE = 41;

  public static final int LAYOUT_ACTIVITYSETACCOUNTPW = 42;

  public static final int LAYOUT_ACTIVITYSETTIKTOK = 43;

  public static final int LAYOUT_ACTIVITYSETTING = 44;

  public static final int LAYOUT_ACTIVITYSWITCHSETTING = 45;

  public static final int LAYOUT_ACTIVITYTRANSACTIONDETAILS = 46;

  public static final int LAYOUT_ACTIVITYUPDATEUSERINFO = 47;

  public static final int LAYOUT_ACTIVITYUSERECORDS = 48;

  public static final int LAYOUT_ACTIVITYUSERINFO = 49;

  public static final int LAYOUT_ACTIVITYVERIFICATIONLOGIN = 50;

  public static final int LAYOUT_ACTIVITYVOUCHERDETAILS = 51;

  public static final int LAYOUT_ACTIVITYWITHDRAWALACCOUNTMANAGE = 52;

  public static final int LAYOUT_ACTIVITYWITHDRAWALEIGHTGATECOINS = 53;

  public static final int LAYOUT_ACTIVITYWITHDRAWALRECORDS = 54;

  /**
   * The numbers follow the layout names in alphabetical order: the activity_ entries come first,
   * then the adapter_, dialog_, fragment_, head_, item_, layout_, recycle_, single_, task_ and
   * view_ groups. Order has no effect on any lookup. Only uniqueness and the lower bound of 1
   * matter.
   */
  public static final int LAYOUT_ADAPTERSMALLRECYCLING = 55;

  public static final int LAYOUT_DIALOGACTIVITYAPPLICATION = 56;

  public static final int LAYOUT_DIALOGBMUSERRANK = 57;

  public static final int LAYOUT_DIALOGCUSTOMAVATAR = 58;

  public static final int LAYOUT_DIALOGGIFTCDK = 59;

  public static final int LAYOUT_DIALOGHEADICONSELECTOR = 60;

  public static final int LAYOUT_DIALOGREWARDDETAILS = 61;

  public static final int LAYOUT_DIALOGSIGNSUCCESSFULLYPOP = 62;

  public static final int LAYOUT_DIALOGTIKTOKFOLLOWGUIDE = 63;

  public static final int LAYOUT_DIALOGUSERSIGNSUCCESS = 64;

  public static final int LAYOUT_FRAGMENTACHIEVEMENTVALUE = 65;

  public static final int LAYOUT_FRAGMENTBAMENBEANLIST = 66;

  public static final int LAYOUT_FRAGMENTCANUSED = 67;

  public static final int LAYOUT_FRAGMENTCONTACTINFO = 68;

  public static final int LAYOUT_FRAGMENTEIGHTGATECOINSDETAILS = 69;

  public static final int LAYOUT_FRAGMENTEXPIRED = 70;

  public static final int LAYOUT_FRAGMENTGAMEEXCLUSIVECOUPON = 71;

  public static final int LAYOUT_FRAGMENTHAVEEXHAUSTED = 72;

  public static final int LAYOUT_FRAGMENTMESSAGELIST = 73;

  public static final int LAYOUT_FRAGMENTMESSAGEREPLAYLIKE = 74;

  public static final int LAYOUT_FRAGMENTMESSAGESYSSUBLIST = 75;

  public static final int LAYOUT_FRAGMENTMINE = 76;

  public static final int LAYOUT_FRAGMENTMYHEADINFO = 77;

  public static final int LAYOUT_FRAGMENTPLATFORMCOUPON = 78;

  public static final int LAYOUT_FRAGMENTREBATEAPPLY = 79;

  public static final int LAYOUT_FRAGMENTREBATEAPPLYRECORD = 80;

  public static final int LAYOUT_FRAGMENTSELECTRECEIVINGACCOUNT = 81;

  public static final int LAYOUT_FRAGMENTUPDATENICKNAME = 82;

  public static final int LAYOUT_FRAGMENTUPDATEPASSWORD = 83;

  public static final int LAYOUT_FRAGMENTUPDATESEX = 84;

  public static final int LAYOUT_FRAGMENTUPDATETEL = 85;

  public static final int LAYOUT_FRAGMENTUPDATEUSERNAME = 86;

  /**
   * fragment_updatetwo_tel sorts after fragment_update_username because the underscore character
   * sorts before the letter t. That is why it takes 87 rather than sitting next to
   * LAYOUT_FRAGMENTUPDATETEL at 85. It is a different layout from fragment_update_tel.
   */
  public static final int LAYOUT_FRAGMENTUPDATETWOTEL = 87;

  public static final int LAYOUT_HEADVIPDAY = 88;

  public static final int LAYOUT_ITEMACHIEVEMENTWAY = 89;

  public static final int LAYOUT_ITEMACTIVITYREBATE = 90;

  public static final int LAYOUT_ITEMALLACHIEVEMENTWAY = 91;

  public static final int LAYOUT_ITEMGAMEEXCLUSIVECOUPON = 92;

  public static final int LAYOUT_ITEMGIFTCDKCONTENT = 93;

  public static final int LAYOUT_ITEMGIFTCDKHEAD = 94;

  public static final int LAYOUT_ITEMNEWVIPPRIVILEGENAME = 95;

  public static final int LAYOUT_ITEMPLATFORCOUPON = 96;

  public static final int LAYOUT_ITEMREPLYANDLIKEHEADVIEW = 97;

  public static final int LAYOUT_ITEMREWARDDETAILSCONTENT = 98;

  public static final int LAYOUT_ITEMREWARDDETAILSHEAD = 99;

  public static final int LAYOUT_ITEMUSERINFO = 100;

  public static final int LAYOUT_LAYOUTVIPCENTERHEAD = 101;

  public static final int LAYOUT_RECYCLEITEMREBATEAPPLY = 102;

  public static final int LAYOUT_SINGLEGAMEAPPLICATION = 103;

  public static final int LAYOUT_TASKCENTERHEAD = 104;

  public static final int LAYOUT_TASKWATCHVIDEO = 105;

  /**
   * LAYOUT_VIEWUSERINFO holds the highest local number, 106, which equals the initial capacity
   * given to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys. A new layout would take
   * 107. Those capacities would then be one short, which only costs a growth step when the tables
   * are filled.
   */
  public static final int LAYOUT_VIEWUSERINFO = 106;

  /**
   * Maps an R.layout resource id, as the key, to the local LAYOUT_ number, as the value. It is
   * declared above the static block that fills it, and static initializers run in text order.
   * Moving this declaration below that block would leave the field null while putLayout runs, and
   * class initialization would fail with a NullPointerException.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(106);


  /**
   * The layouts and bindings of this module join the build one by one, so both are found by
   * name: a layout not yet in the resources is left out of the lookups, and a layout whose binding
   * is not in the build yet fails when it is inflated, naming the binding.
   */
  static int layoutId(String name) {
    // The name is resolved at run time, so the compiler does not catch a misspelt layout name
    // passed here. It simply behaves like a layout that is absent from the resources.
    try {
      // getField finds only public fields. The field is static, so getInt reads it with a null
      // receiver and returns the resource id stored under that name.
      return R.layout.class.getField(name).getInt(null);
    } catch (ReflectiveOperationException e) {
      // NoSuchFieldException and IllegalAccessException both land here. Android never assigns 0 as
      // a resource id, so callers can read 0 as "not found" without it clashing with a real
      // layout.
      return 0;
    }
  }

  /**
   * Registers one layout in INTERNAL_LAYOUT_ID_LOOKUP. For example, putLayout("activity_login",
   * 25) stores the resource id of activity_login as the key and 25 as the value. A later
   * getDataBinder call with that resource id then reaches the LAYOUT_ACTIVITYLOGIN case.
   */
  private static void putLayout(String name, int localId) {
    int id = layoutId(name);
    // Skipping 0 keeps unresolved names out of the table. Without this test, every missing layout
    // would be stored under key 0, and each such put would overwrite the previous one, leaving a
    // stray entry whose value is the last missing layout's number.
    if (id != 0) {
      INTERNAL_LAYOUT_ID_LOOKUP.put(id, localId);
    }
  }

  /**
   * Builds a binding from its fully qualified class name, through a public constructor taking a
   * DataBindingComponent and a View. It passes on the same component and root view that
   * getDataBinder received. If the named class is not a ViewDataBinding, the cast fails with a
   * ClassCastException, which is not caught here.
   */
  private static ViewDataBinding newBinding(String className, DataBindingComponent component, View view) {
    try {
      // Class.forName is called on every binding request, and each call creates a new binding
      // instance. Nothing is cached in this class, so binding the same layout twice yields two
      // separate objects over the two root views.
      return (ViewDataBinding) Class.forName(className)
          .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
    } catch (java.lang.reflect.InvocationTargetException e) {
      // InvocationTargetException must be caught before ReflectiveOperationException because it is
      // a subclass; the reverse order would not compile. It wraps whatever the binding constructor
      // threw. A RuntimeException is rethrown unchanged, so callers see its real type. An Error or
      // checked exception is wrapped in IllegalStateException, with the original kept as the
      // cause.
      throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
    } catch (ReflectiveOperationException e) {
      // Every other reflective failure comes here: ClassNotFoundException, NoSuchMethodException,
      // InstantiationException or IllegalAccessException. Each one means the class, or its
      // two-argument public constructor, could not be found or used.
      throw new IllegalStateException("binding " + className + " is not in the build", e);
    }
  }

  static {
    // Runs once, when this class is initialized, and performs one reflective field lookup per
    // layout, 106 in all. Each string must be the exact resource name. The constant beside it is
    // the number that the matching switch case in getDataBinder tests.
    putLayout("activity_about_us", LAYOUT_ACTIVITYABOUTUS);
    putLayout("activity_account_and_safe", LAYOUT_ACTIVITYACCOUNTANDSAFE);
    putLayout("activity_achievement_value_details", LAYOUT_ACTIVITYACHIEVEMENTVALUEDETAILS);
    putLayout("activity_add_withdrawal_account", LAYOUT_ACTIVITYADDWITHDRAWALACCOUNT);
    putLayout("activity_all_achievement", LAYOUT_ACTIVITYALLACHIEVEMENT);
    putLayout("activity_all_card", LAYOUT_ACTIVITYALLCARD);
    putLayout("activity_all_cash_coupon", LAYOUT_ACTIVITYALLCASHCOUPON);
    putLayout("activity_all_vouchers", LAYOUT_ACTIVITYALLVOUCHERS);
    putLayout("activity_authentication_msg", LAYOUT_ACTIVITYAUTHENTICATIONMSG);
    putLayout("activity_bean_details", LAYOUT_ACTIVITYBEANDETAILS);
    putLayout("activity_bind_tel", LAYOUT_ACTIVITYBINDTEL);
    putLayout("activity_card_details", LAYOUT_ACTIVITYCARDDETAILS);
    putLayout("activity_cash_coupon", LAYOUT_ACTIVITYCASHCOUPON);
    putLayout("activity_coupon_package", LAYOUT_ACTIVITYCOUPONPACKAGE);
    putLayout("activity_developer", LAYOUT_ACTIVITYDEVELOPER);
    putLayout("activity_download_setting", LAYOUT_ACTIVITYDOWNLOADSETTING);
    putLayout("activity_earn_beans_center", LAYOUT_ACTIVITYEARNBEANSCENTER);
    putLayout("activity_enable_at_verify", LAYOUT_ACTIVITYENABLEATVERIFY);
    putLayout("activity_findpassword_by_tel", LAYOUT_ACTIVITYFINDPASSWORDBYTEL);
    putLayout("activity_ignored", LAYOUT_ACTIVITYIGNORED);
    putLayout("activity_income_details", LAYOUT_ACTIVITYINCOMEDETAILS);
    putLayout("activity_inputuserinfo_for_findpwd", LAYOUT_ACTIVITYINPUTUSERINFOFORFINDPWD);
    putLayout("activity_inviting_friends", LAYOUT_ACTIVITYINVITINGFRIENDS);
    putLayout("activity_leading_the_way", LAYOUT_ACTIVITYLEADINGTHEWAY);
    putLayout("activity_login", LAYOUT_ACTIVITYLOGIN);
    putLayout("activity_message_center", LAYOUT_ACTIVITYMESSAGECENTER);
    putLayout("activity_message_sub_list", LAYOUT_ACTIVITYMESSAGESUBLIST);
    putLayout("activity_my_assets", LAYOUT_ACTIVITYMYASSETS);
    putLayout("activity_my_eight_gate_coin", LAYOUT_ACTIVITYMYEIGHTGATECOIN);
    putLayout("activity_new_vip_user_center", LAYOUT_ACTIVITYNEWVIPUSERCENTER);
    putLayout("activity_new_vip_user_center1", LAYOUT_ACTIVITYNEWVIPUSERCENTER1);
    putLayout("activity_real_name", LAYOUT_ACTIVITYREALNAME);
    putLayout("activity_real_name_anti_addiction", LAYOUT_ACTIVITYREALNAMEANTIADDICTION);
    putLayout("activity_rebate", LAYOUT_ACTIVITYREBATE);
    putLayout("activity_rebate_apply_submit", LAYOUT_ACTIVITYREBATEAPPLYSUBMIT);
    putLayout("activity_rebate_gift_code", LAYOUT_ACTIVITYREBATEGIFTCODE);
    putLayout("activity_recharge", LAYOUT_ACTIVITYRECHARGE);
    putLayout("activity_register_by_tel", LAYOUT_ACTIVITYREGISTERBYTEL);
    putLayout("activity_register_by_username", LAYOUT_ACTIVITYREGISTERBYUSERNAME);
    putLayout("activity_reset_password", LAYOUT_ACTIVITYRESETPASSWORD);
    putLayout("activity_revenue_expenditure", LAYOUT_ACTIVITYREVENUEEXPENDITURE);
    putLayout("activity_set_account_pw", LAYOUT_ACTIVITYSETACCOUNTPW);
    putLayout("activity_set_tiktok", LAYOUT_ACTIVITYSETTIKTOK);
    putLayout("activity_setting", LAYOUT_ACTIVITYSETTING);
    putLayout("activity_switch_setting", LAYOUT_ACTIVITYSWITCHSETTING);
    putLayout("activity_transaction_details", LAYOUT_ACTIVITYTRANSACTIONDETAILS);
    putLayout("activity_update_user_info", LAYOUT_ACTIVITYUPDATEUSERINFO);
    putLayout("activity_use_records", LAYOUT_ACTIVITYUSERECORDS);
    putLayout("activity_userinfo", LAYOUT_ACTIVITYUSERINFO);
    putLayout("activity_verification_login", LAYOUT_ACTIVITYVERIFICATIONLOGIN);
    putLayout("activity_voucher_details", LAYOUT_ACTIVITYVOUCHERDETAILS);
    putLayout("activity_withdrawal_account_manage", LAYOUT_ACTIVITYWITHDRAWALACCOUNTMANAGE);
    putLayout("activity_withdrawal_eight_gate_coins", LAYOUT_ACTIVITYWITHDRAWALEIGHTGATECOINS);
    putLayout("activity_withdrawal_records", LAYOUT_ACTIVITYWITHDRAWALRECORDS);
    putLayout("adapter_small_recycling", LAYOUT_ADAPTERSMALLRECYCLING);
    putLayout("dialog_activity_application", LAYOUT_DIALOGACTIVITYAPPLICATION);
    putLayout("dialog_bm_user_rank", LAYOUT_DIALOGBMUSERRANK);
    putLayout("dialog_custom_avatar", LAYOUT_DIALOGCUSTOMAVATAR);
    putLayout("dialog_gift_cdk", LAYOUT_DIALOGGIFTCDK);
    putLayout("dialog_head_icon_selector", LAYOUT_DIALOGHEADICONSELECTOR);
    putLayout("dialog_reward_details", LAYOUT_DIALOGREWARDDETAILS);
    putLayout("dialog_sign_successfully_pop", LAYOUT_DIALOGSIGNSUCCESSFULLYPOP);
    putLayout("dialog_tiktok_follow_guide", LAYOUT_DIALOGTIKTOKFOLLOWGUIDE);
    putLayout("dialog_user_sign_success", LAYOUT_DIALOGUSERSIGNSUCCESS);
    putLayout("fragment_achievement_value", LAYOUT_FRAGMENTACHIEVEMENTVALUE);
    putLayout("fragment_bamen_bean_list", LAYOUT_FRAGMENTBAMENBEANLIST);
    putLayout("fragment_can_used", LAYOUT_FRAGMENTCANUSED);
    putLayout("fragment_contact_info", LAYOUT_FRAGMENTCONTACTINFO);
    putLayout("fragment_eight_gate_coins_details", LAYOUT_FRAGMENTEIGHTGATECOINSDETAILS);
    putLayout("fragment_expired", LAYOUT_FRAGMENTEXPIRED);
    putLayout("fragment_game_exclusive_coupon", LAYOUT_FRAGMENTGAMEEXCLUSIVECOUPON);
    putLayout("fragment_have_exhausted", LAYOUT_FRAGMENTHAVEEXHAUSTED);
    putLayout("fragment_message_list", LAYOUT_FRAGMENTMESSAGELIST);
    putLayout("fragment_message_replay_like", LAYOUT_FRAGMENTMESSAGEREPLAYLIKE);
    putLayout("fragment_message_sys_sublist", LAYOUT_FRAGMENTMESSAGESYSSUBLIST);
    putLayout("fragment_mine", LAYOUT_FRAGMENTMINE);
    putLayout("fragment_my_head_info", LAYOUT_FRAGMENTMYHEADINFO);
    putLayout("fragment_platform_coupon", LAYOUT_FRAGMENTPLATFORMCOUPON);
    putLayout("fragment_rebate_apply", LAYOUT_FRAGMENTREBATEAPPLY);
    putLayout("fragment_rebate_apply_record", LAYOUT_FRAGMENTREBATEAPPLYRECORD);
    putLayout("fragment_select_receiving_account", LAYOUT_FRAGMENTSELECTRECEIVINGACCOUNT);
    putLayout("fragment_update_nickname", LAYOUT_FRAGMENTUPDATENICKNAME);
    putLayout("fragment_update_password", LAYOUT_FRAGMENTUPDATEPASSWORD);
    putLayout("fragment_update_sex", LAYOUT_FRAGMENTUPDATESEX);
    putLayout("fragment_update_tel", LAYOUT_FRAGMENTUPDATETEL);
    putLayout("fragment_update_username", LAYOUT_FRAGMENTUPDATEUSERNAME);
    putLayout("fragment_updatetwo_tel", LAYOUT_FRAGMENTUPDATETWOTEL);
    putLayout("head_vip_day", LAYOUT_HEADVIPDAY);
    putLayout("item_achievement_way", LAYOUT_ITEMACHIEVEMENTWAY);
    putLayout("item_activity_rebate", LAYOUT_ITEMACTIVITYREBATE);
    putLayout("item_all_achievement_way", LAYOUT_ITEMALLACHIEVEMENTWAY);
    putLayout("item_game_exclusive_coupon", LAYOUT_ITEMGAMEEXCLUSIVECOUPON);
    putLayout("item_gift_cdk_content", LAYOUT_ITEMGIFTCDKCONTENT);
    putLayout("item_gift_cdk_head", LAYOUT_ITEMGIFTCDKHEAD);
    putLayout("item_new_vip_privilege_name", LAYOUT_ITEMNEWVIPPRIVILEGENAME);
    putLayout("item_platfor_coupon", LAYOUT_ITEMPLATFORCOUPON);
    putLayout("item_reply_and_like_head_view", LAYOUT_ITEMREPLYANDLIKEHEADVIEW);
    putLayout("item_reward_details_content", LAYOUT_ITEMREWARDDETAILSCONTENT);
    putLayout("item_reward_details_head", LAYOUT_ITEMREWARDDETAILSHEAD);
    putLayout("item_user_info", LAYOUT_ITEMUSERINFO);
    putLayout("layout_vip_center_head", LAYOUT_LAYOUTVIPCENTERHEAD);
    putLayout("recycle_item_rebate_apply", LAYOUT_RECYCLEITEMREBATEAPPLY);
    putLayout("single_game_application", LAYOUT_SINGLEGAMEAPPLICATION);
    putLayout("task_center_head", LAYOUT_TASKCENTERHEAD);
    putLayout("task_watch_video", LAYOUT_TASKWATCHVIDEO);
    // After this last entry, INTERNAL_LAYOUT_ID_LOOKUP holds at most 106 pairs, fewer when some
    // names do not resolve. Within this class the table is only read from here on.
    putLayout("view_user_info", LAYOUT_VIEWUSERINFO);
  }

  /**
   * Resolves the binding for a single root view. The layoutId argument is an R.layout resource id,
   * not one of the LAYOUT_ constants. Passing a constant such as 25 would look it up as if it were
   * a resource id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A binary search over the resource ids stored by the static block. The result is either 0 or
    // one of the 106 LAYOUT_ constants.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A resource id unknown here falls through to the final return null. The data binding
    // framework reads that as "not this mapper", so a mapper from collectDependencies can still
    // handle the layout.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag check runs before the switch, so a root view without a tag fails with one message
      // for every layout. Without it, the equals test in each case would still reject null, but
      // would report it as an invalid tag, with "Received: null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Every value that INTERNAL_LAYOUT_ID_LOOKUP can hold has a
      // case, so each registered layout either returns a binding or throws. A constant registered
      // through putLayout without a case here would fall out of the switch and reach return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // Each case accepts only the exact String formed from layout/, the resource name and _0.
          // The literal is the receiver of equals, so a tag of another type simply compares
          // unequal. For example, a tag of layout/activity_about_us_1, or an Integer tag, ends in
          // the IllegalArgumentException below.
          if ("layout/activity_about_us_0".equals(tag)) {
            // Every binding is looked up in the package app.usercenter.binding, which differs from
            // this class's own package. Class.forName does not use imports, so each name must stay
            // fully qualified.
            return newBinding("app.usercenter.binding.ActivityAboutUsBinding2", component, view);
          }
          // Reached when the view carries some other tag. For example, a root of
          // activity_account_and_safe passed with the resource id of activity_about_us ends here,
          // and the message shows the tag that was received.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTANDSAFE: {
          if ("layout/activity_account_and_safe_0".equals(tag)) {
            // AccountSettingsBinding does not follow the layout name, so a search by layout name
            // will not find the class. This string is the only link between the two, and the
            // compiler does not check it.
            return newBinding("app.usercenter.binding.AccountSettingsBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_and_safe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACHIEVEMENTVALUEDETAILS: {
          if ("layout/activity_achievement_value_details_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ValueDetailsBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_achievement_value_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDWITHDRAWALACCOUNT: {
          if ("layout/activity_add_withdrawal_account_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ActivityAddWithdrawalAccountBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_withdrawal_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALLACHIEVEMENT: {
          if ("layout/activity_all_achievement_0".equals(tag)) {
            // activity_all_achievement binds through ActionBarRecyclerBinding. Any change to that
            // class's two-argument constructor only shows up when this layout is bound, not at
            // compile time.
            return newBinding("app.usercenter.binding.ActionBarRecyclerBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_achievement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALLCARD: {
          if ("layout/activity_all_card_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ActivityAllCardBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALLCASHCOUPON: {
          if ("layout/activity_all_cash_coupon_0".equals(tag)) {
            // activity_all_cash_coupon binds through ActivityRefreshListBinding, a name taken from
            // neither the layout nor its constant. The binding's constructor still receives this
            // layout's root view.
            return newBinding("app.usercenter.binding.ActivityRefreshListBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_cash_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALLVOUCHERS: {
          if ("layout/activity_all_vouchers_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ExchangeActivityBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_vouchers is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHENTICATIONMSG: {
          if ("layout/activity_authentication_msg_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ActivityAuthenticationMsgBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authentication_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBEANDETAILS: {
          if ("layout/activity_bean_details_0".equals(tag)) {
            // Many bindings end in 2, as BeanDetailsBinding2 does here. The suffix is part of the
            // class name and must be kept exactly, because the lookup by name does no partial
            // matching.
            return newBinding("app.usercenter.binding.BeanDetailsBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bean_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDTEL: {
          if ("layout/activity_bind_tel_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ActivityBindTelBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_tel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDDETAILS: {
          if ("layout/activity_card_details_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ActivityCardDetailsBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASHCOUPON: {
          if ("layout/activity_cash_coupon_0".equals(tag)) {
            // This is one of four cases whose class name ends in Impl; the other three bind
            // activity_ignored, activity_inviting_friends and activity_message_center. Whatever
            // the suffix, newBinding only needs the class to have a public constructor taking a
            // DataBindingComponent and a View.
            return newBinding("app.usercenter.binding.ActionBarPagerBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cash_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONPACKAGE: {
          if ("layout/activity_coupon_package_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ActivityCouponPackageBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVELOPER: {
          if ("layout/activity_developer_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ActivityDeveloperBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_developer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOADSETTING: {
          if ("layout/activity_download_setting_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ActivityDownloadSettingBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEARNBEANSCENTER: {
          if ("layout/activity_earn_beans_center_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ActivityEarnBeansCenterBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_earn_beans_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENABLEATVERIFY: {
          if ("layout/activity_enable_at_verify_0".equals(tag)) {
            // activity_enable_at_verify binds through NotifySettingBinding. Its constant, tag and
            // resource name all follow the layout name; only this class name differs.
            return newBinding("app.usercenter.binding.NotifySettingBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_enable_at_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDPASSWORDBYTEL: {
          if ("layout/activity_findpassword_by_tel_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ActivityFindpasswordByTelBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_findpassword_by_tel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIGNORED: {
          if ("layout/activity_ignored_0".equals(tag)) {
            return newBinding("app.usercenter.binding.IgnoredActivityBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ignored is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINCOMEDETAILS: {
          if ("layout/activity_income_details_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ActivityIncomeDetailsBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_income_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINPUTUSERINFOFORFINDPWD: {
          if ("layout/activity_inputuserinfo_for_findpwd_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ActivityInputuserinfoForFindpwdBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inputuserinfo_for_findpwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITINGFRIENDS: {
          if ("layout/activity_inviting_friends_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ActionBarListBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inviting_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEADINGTHEWAY: {
          if ("layout/activity_leading_the_way_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ActivityLeadingTheWayBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_leading_the_way is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ActivityLoginBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGECENTER: {
          if ("layout/activity_message_center_0".equals(tag)) {
            return newBinding("app.usercenter.binding.MessageCenterBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGESUBLIST: {
          if ("layout/activity_message_sub_list_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ActivityMessageSubListBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_sub_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYASSETS: {
          if ("layout/activity_my_assets_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ActivityMyAssetsBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_assets is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYEIGHTGATECOIN: {
          if ("layout/activity_my_eight_gate_coin_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ActivityMyEightGateCoinBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_eight_gate_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWVIPUSERCENTER: {
          if ("layout/activity_new_vip_user_center_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ActivityNewVipUserCenterBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_vip_user_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWVIPUSERCENTER1: {
          if ("layout/activity_new_vip_user_center1_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ActivityNewVipUserCenter1Binding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_vip_user_center1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALNAME: {
          if ("layout/activity_real_name_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ActivityRealNameBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALNAMEANTIADDICTION: {
          if ("layout/activity_real_name_anti_addiction_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ActivityRealNameAntiAddictionBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_name_anti_addiction is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREBATE: {
          if ("layout/activity_rebate_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ActivityRebateBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rebate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREBATEAPPLYSUBMIT: {
          if ("layout/activity_rebate_apply_submit_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ActivityRebateApplySubmitBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rebate_apply_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREBATEGIFTCODE: {
          if ("layout/activity_rebate_gift_code_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ActivityRebateGiftCodeBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rebate_gift_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGE: {
          if ("layout/activity_recharge_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ActivityRechargeBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERBYTEL: {
          if ("layout/activity_register_by_tel_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ActivityRegisterByTelBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_by_tel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERBYUSERNAME: {
          if ("layout/activity_register_by_username_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ActivityRegisterByUsernameBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_by_username is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ActivityResetPasswordBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVENUEEXPENDITURE: {
          if ("layout/activity_revenue_expenditure_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ActivityRevenueExpenditureBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_revenue_expenditure is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETACCOUNTPW: {
          if ("layout/activity_set_account_pw_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ActivitySetAccountPwBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_account_pw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTIKTOK: {
          if ("layout/activity_set_tiktok_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ActivitySetTiktokBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_tiktok is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ActivitySettingBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSWITCHSETTING: {
          if ("layout/activity_switch_setting_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ActivitySwitchSettingBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_switch_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTIONDETAILS: {
          if ("layout/activity_transaction_details_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ActivityTransactionDetailsBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEUSERINFO: {
          if ("layout/activity_update_user_info_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ActivityUpdateUserInfoBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERECORDS: {
          if ("layout/activity_use_records_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ActivityUseRecordsBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_use_records is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_userinfo_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ActivityUserinfoBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_userinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFICATIONLOGIN: {
          if ("layout/activity_verification_login_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ActivityVerificationLoginBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verification_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOUCHERDETAILS: {
          if ("layout/activity_voucher_details_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ActivityVoucherDetailsBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voucher_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWALACCOUNTMANAGE: {
          if ("layout/activity_withdrawal_account_manage_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ActivityWithdrawalAccountManageBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdrawal_account_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWALEIGHTGATECOINS: {
          if ("layout/activity_withdrawal_eight_gate_coins_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ActivityWithdrawalEightGateCoinsBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdrawal_eight_gate_coins is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWALRECORDS: {
          if ("layout/activity_withdrawal_records_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ActivityWithdrawalRecordsBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdrawal_records is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSMALLRECYCLING: {
          if ("layout/adapter_small_recycling_0".equals(tag)) {
            return newBinding("app.usercenter.binding.AdapterSmallRecyclingBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_small_recycling is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGACTIVITYAPPLICATION: {
          if ("layout/dialog_activity_application_0".equals(tag)) {
            return newBinding("app.usercenter.binding.DialogActivityApplicationBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_activity_application is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBMUSERRANK: {
          if ("layout/dialog_bm_user_rank_0".equals(tag)) {
            return newBinding("app.usercenter.binding.DialogBmUserRankBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bm_user_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCUSTOMAVATAR: {
          if ("layout/dialog_custom_avatar_0".equals(tag)) {
            return newBinding("app.usercenter.binding.DialogCustomAvatarBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGIFTCDK: {
          if ("layout/dialog_gift_cdk_0".equals(tag)) {
            // dialog_gift_cdk binds through DialogBridaLiaBinding, and item_gift_cdk_content binds
            // through BridaLiaSectionBinding further down. These two strings are what tie the
            // gift_cdk layouts to those class names.
            return newBinding("app.usercenter.binding.DialogBridaLiaBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gift_cdk is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHEADICONSELECTOR: {
          if ("layout/dialog_head_icon_selector_0".equals(tag)) {
            return newBinding("app.usercenter.binding.DialogHeadIconSelectorBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_head_icon_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREWARDDETAILS: {
          if ("layout/dialog_reward_details_0".equals(tag)) {
            return newBinding("app.usercenter.binding.DialogRewardDetailsBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reward_details is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIGNSUCCESSFULLYPOP: {
          if ("layout/dialog_sign_successfully_pop_0".equals(tag)) {
            return newBinding("app.usercenter.binding.DialogSignSuccessfullyPopBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign_successfully_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIKTOKFOLLOWGUIDE: {
          if ("layout/dialog_tiktok_follow_guide_0".equals(tag)) {
            return newBinding("app.usercenter.binding.DialogTiktokFollowGuideBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tiktok_follow_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERSIGNSUCCESS: {
          if ("layout/dialog_user_sign_success_0".equals(tag)) {
            return newBinding("app.usercenter.binding.DialogUserSignSuccessBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_sign_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACHIEVEMENTVALUE: {
          if ("layout/fragment_achievement_value_0".equals(tag)) {
            return newBinding("app.usercenter.binding.FragmentAchievementValueBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_achievement_value is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBAMENBEANLIST: {
          if ("layout/fragment_bamen_bean_list_0".equals(tag)) {
            return newBinding("app.usercenter.binding.FragmentBamenBeanListBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bamen_bean_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCANUSED: {
          if ("layout/fragment_can_used_0".equals(tag)) {
            return newBinding("app.usercenter.binding.FragmentCanUsedBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_can_used is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTINFO: {
          if ("layout/fragment_contact_info_0".equals(tag)) {
            return newBinding("app.usercenter.binding.FragmentContactInfoBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEIGHTGATECOINSDETAILS: {
          if ("layout/fragment_eight_gate_coins_details_0".equals(tag)) {
            return newBinding("app.usercenter.binding.FragmentEightGateCoinsDetailsBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eight_gate_coins_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPIRED: {
          if ("layout/fragment_expired_0".equals(tag)) {
            return newBinding("app.usercenter.binding.FragmentExpiredBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_expired is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEEXCLUSIVECOUPON: {
          if ("layout/fragment_game_exclusive_coupon_0".equals(tag)) {
            return newBinding("app.usercenter.binding.FragmentGameExclusiveCouponBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_exclusive_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHAVEEXHAUSTED: {
          if ("layout/fragment_have_exhausted_0".equals(tag)) {
            return newBinding("app.usercenter.binding.FragmentHaveExhaustedBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_have_exhausted is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGELIST: {
          if ("layout/fragment_message_list_0".equals(tag)) {
            // fragment_message_list binds through RecyclerRefreshBinding. The tag is tested with
            // the layout name and the class is named differently, so a search for either word
            // finds only half of this mapping.
            return newBinding("app.usercenter.binding.RecyclerRefreshBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGEREPLAYLIKE: {
          if ("layout/fragment_message_replay_like_0".equals(tag)) {
            return newBinding("app.usercenter.binding.FragmentMessageReplayLikeBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_replay_like is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGESYSSUBLIST: {
          if ("layout/fragment_message_sys_sublist_0".equals(tag)) {
            return newBinding("app.usercenter.binding.FragmentMessageSysSublistBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_sys_sublist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return newBinding("app.usercenter.binding.FragmentMineBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYHEADINFO: {
          if ("layout/fragment_my_head_info_0".equals(tag)) {
            return newBinding("app.usercenter.binding.FragmentMyHeadInfoBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_head_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLATFORMCOUPON: {
          if ("layout/fragment_platform_coupon_0".equals(tag)) {
            return newBinding("app.usercenter.binding.FragmentPlatformCouponBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_platform_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREBATEAPPLY: {
          if ("layout/fragment_rebate_apply_0".equals(tag)) {
            return newBinding("app.usercenter.binding.FragmentRebateApplyBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rebate_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREBATEAPPLYRECORD: {
          if ("layout/fragment_rebate_apply_record_0".equals(tag)) {
            return newBinding("app.usercenter.binding.FragmentRebateApplyRecordBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rebate_apply_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTRECEIVINGACCOUNT: {
          if ("layout/fragment_select_receiving_account_0".equals(tag)) {
            return newBinding("app.usercenter.binding.FragmentSelectReceivingAccountBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_receiving_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATENICKNAME: {
          if ("layout/fragment_update_nickname_0".equals(tag)) {
            return newBinding("app.usercenter.binding.FragmentUpdateNicknameBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATEPASSWORD: {
          if ("layout/fragment_update_password_0".equals(tag)) {
            return newBinding("app.usercenter.binding.FragmentUpdatePasswordBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATESEX: {
          if ("layout/fragment_update_sex_0".equals(tag)) {
            return newBinding("app.usercenter.binding.FragmentUpdateSexBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_sex is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATETEL: {
          if ("layout/fragment_update_tel_0".equals(tag)) {
            return newBinding("app.usercenter.binding.FragmentUpdateTelBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_tel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATEUSERNAME: {
          if ("layout/fragment_update_username_0".equals(tag)) {
            // UpdateUsernameBinding drops the Fragment prefix that the neighbouring update cases
            // keep, for example FragmentUpdateTelBinding and FragmentUpdatePasswordBinding.
            return newBinding("app.usercenter.binding.UpdateUsernameBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_username is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATETWOTEL: {
          if ("layout/fragment_updatetwo_tel_0".equals(tag)) {
            // A root of fragment_update_tel passed with this layout's resource id fails the tag
            // test here. It gets the IllegalArgumentException rather than being bound to the wrong
            // class.
            return newBinding("app.usercenter.binding.FragmentUpdatetwoTelBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_updatetwo_tel is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADVIPDAY: {
          if ("layout/head_vip_day_0".equals(tag)) {
            return newBinding("app.usercenter.binding.HeadVipDayBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for head_vip_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACHIEVEMENTWAY: {
          if ("layout/item_achievement_way_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ItemAchievementWayBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for item_achievement_way is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITYREBATE: {
          if ("layout/item_activity_rebate_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ItemActivityRebateBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_rebate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALLACHIEVEMENTWAY: {
          if ("layout/item_all_achievement_way_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ItemAllAchievementWayBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_achievement_way is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEEXCLUSIVECOUPON: {
          if ("layout/item_game_exclusive_coupon_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ItemGameExclusiveCouponBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_exclusive_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGIFTCDKCONTENT: {
          if ("layout/item_gift_cdk_content_0".equals(tag)) {
            // item_gift_cdk_content binds through BridaLiaSectionBinding. The class name does not
            // follow the layout name.
            return newBinding("app.usercenter.binding.BridaLiaSectionBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for item_gift_cdk_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGIFTCDKHEAD: {
          if ("layout/item_gift_cdk_head_0".equals(tag)) {
            // item_gift_cdk_head binds through ValueTextBinding, while item_gift_cdk_content binds
            // through BridaLiaSectionBinding, so the two item_gift_cdk layouts use unrelated class
            // names.
            return newBinding("app.usercenter.binding.ValueTextBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for item_gift_cdk_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWVIPPRIVILEGENAME: {
          if ("layout/item_new_vip_privilege_name_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ItemNewVipPrivilegeNameBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_vip_privilege_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLATFORCOUPON: {
          if ("layout/item_platfor_coupon_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ItemPlatforCouponBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for item_platfor_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPLYANDLIKEHEADVIEW: {
          if ("layout/item_reply_and_like_head_view_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ItemReplyAndLikeHeadViewBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for item_reply_and_like_head_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREWARDDETAILSCONTENT: {
          if ("layout/item_reward_details_content_0".equals(tag)) {
            // item_reward_details_content binds through RewardDetailsItemBinding, and
            // item_reward_details_head through RewardItemBinding just below. Swapping the two
            // names would still compile and would only show up when one of these layouts is bound.
            return newBinding("app.usercenter.binding.RewardDetailsItemBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for item_reward_details_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREWARDDETAILSHEAD: {
          if ("layout/item_reward_details_head_0".equals(tag)) {
            return newBinding("app.usercenter.binding.RewardItemBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for item_reward_details_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERINFO: {
          if ("layout/item_user_info_0".equals(tag)) {
            return newBinding("app.usercenter.binding.ItemUserInfoBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIPCENTERHEAD: {
          if ("layout/layout_vip_center_head_0".equals(tag)) {
            return newBinding("app.usercenter.binding.LayoutVipCenterHeadBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vip_center_head is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLEITEMREBATEAPPLY: {
          if ("layout/recycle_item_rebate_apply_0".equals(tag)) {
            return newBinding("app.usercenter.binding.RecycleItemRebateApplyBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for recycle_item_rebate_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGLEGAMEAPPLICATION: {
          if ("layout/single_game_application_0".equals(tag)) {
            return newBinding("app.usercenter.binding.SingleGameApplicationBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for single_game_application is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKCENTERHEAD: {
          if ("layout/task_center_head_0".equals(tag)) {
            return newBinding("app.usercenter.binding.TaskCenterHeadBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for task_center_head is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKWATCHVIDEO: {
          if ("layout/task_watch_video_0".equals(tag)) {
            return newBinding("app.usercenter.binding.TaskWatchVideoBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for task_watch_video is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWUSERINFO: {
          if ("layout/view_user_info_0".equals(tag)) {
            // The last case, for the highest local number. A new layout needs its own case
            // somewhere in this switch; its position among the cases does not matter.
            return newBinding("app.usercenter.binding.UserInfoAuditBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for view_user_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, either because the layout
    // belongs to another module or because its name did not resolve. It is also reached when a
    // registered number has no case.
    return null;
  }

  /**
   * The array form receives several root views of one layout. A known layout only has the tag of
   * its first view checked, and the method then returns null, just as it does for an unknown
   * layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same above-zero test as the single-view form, so both forms
    // agree on which layouts are known.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A missing tag on a known layout throws here. A present tag falls out of the if, and this
        // form returns no binding for any layout in this module.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root view tag back into the R.layout resource id of its layout, which is the value
   * getDataBinder expects as layoutId. For layout/fragment_mine_0 the result is the resource id of
   * fragment_mine. For null, an unregistered tag, or a tag whose layout did not resolve, the
   * result is 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here also means a null tag never starts the reflective setup of
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // This is the only place in this class that reads InnerLayoutIdLookup.sKeys. The first
    // non-null tag passed here therefore runs that nested class's static block and its 106
    // reflective lookups.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing. Unboxing a missing entry directly would throw a
    // NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a numeric id in InnerBrLookup: 21 gives loginVM and 0 gives _all.
   * SparseArray.get returns null for any id outside 0 to 49, and that null is passed back
   * unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the modules this one depends on, each created anew on every call. Layouts
   * and ids that this mapper does not know can be resolved by them instead.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The androidx base adapters mapper comes first, then the basecommons and downloadframework
    // mappers. Each is a separate class named DataBinderMapperImpl in its own package, so the
    // fully qualified names are needed to tell them apart from this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvenix.pellanix.basecommons.DataBinderMapperImpl());
    result.add(new com.torvenix.downloadframework.DataBinderMapperImpl());
    return result;
  }

  /**
   * A fixed table from numeric ids to names, read only by convertBrIdToString. The ids run from 0
   * to 49 without gaps. After _all at 0, the names follow alphabetical order; for example,
   * mineHeadVM at 22 comes before mineVM at 23.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 50 equals the number of entries put below, so the table does not need to
     * grow while the static block runs.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(50);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "bean");
      sKeys.put(3, "bmbCount");
      sKeys.put(4, "cardCount");
      sKeys.put(5, "cardRedpointVisible");
      sKeys.put(6, "etContact");
      sKeys.put(7, "etRoleId");
      sKeys.put(8, "etRoleName");
      sKeys.put(9, "etRoleReward");
      sKeys.put(10, "etServiceName");
      sKeys.put(11, "flag");
      sKeys.put(12, "gameInfo");
      sKeys.put(13, "handler");
      sKeys.put(14, "headPageImgUrl");
      sKeys.put(15, "inviting");
      sKeys.put(16, "invitingIntroduce");
      sKeys.put(17, "item");
      sKeys.put(18, "ivSignSuccessVisible");
      sKeys.put(19, "linearDateVisible");
      sKeys.put(20, "linearVideoVisible");
      sKeys.put(21, "loginVM");
      sKeys.put(22, "mineHeadVM");
      sKeys.put(23, "mineVM");
      sKeys.put(24, "rebateApplySubmit");
      sKeys.put(25, "rebateInformation");
      sKeys.put(26, "roleIdContainerVisible");
      sKeys.put(27, "roleIdDividerLineVisible");
      sKeys.put(28, "settingRedpointVisible");
      sKeys.put(29, "springSkinVisible");
      sKeys.put(30, "taskContinuousSign");
      sKeys.put(31, "taskSignImmediately");
      sKeys.put(32, "time");
      sKeys.put(33, "tvAmount");
      sKeys.put(34, "tvBmdCount");
      sKeys.put(35, "tvFrequency");
      sKeys.put(36, "tvGameName");
      sKeys.put(37, "tvPointNumThree");
      sKeys.put(38, "tvPointNumTwo");
      sKeys.put(39, "tvPointNumTwoVisible");
      sKeys.put(40, "tvSubAccountName");
      sKeys.put(41, "tvTime");
      sKeys.put(42, "tvToday");
      sKeys.put(43, "txtInvitingCount");
      sKeys.put(44, "txtInvitingMoney");
      sKeys.put(45, "userInfoVM");
      sKeys.put(46, "viewModel");
      sKeys.put(47, "vipImg");
      sKeys.put(48, "vipImgVisible");
      // The last id is 49, so convertBrIdToString with 50 or any larger id finds no entry and
      // returns null.
      sKeys.put(49, "vipRedpointVisible");
    }
  }

  /**
   * Maps a root view tag to the R.layout resource id of its layout, the reverse of the tag test in
   * getDataBinder. As a nested class with its own static block, it is initialized separately from
   * the outer class, the first time sKeys is accessed.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 106 is rounded up to a 128-slot table. At the default 0.75 load
     * factor its threshold is 96, so storing all 106 tags resizes the table once, to 256 slots.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(106);

    /**
     * Stores a tag only when its layout name resolves, using the same layoutId as putLayout. Both
     * lists use the same 106 names, so a tag found here always leads to a resource id that
     * INTERNAL_LAYOUT_ID_LOOKUP also holds.
     */
    private static void putTag(String tag, String name) {
      int id = layoutId(name);
      if (id != 0) {
        // HashMap.put replaces the value for an existing key, so a repeated tag would keep only
        // the later id. Each tag below appears once.
        sKeys.put(tag, id);
      }
    }

    static {
      // Each tag is layout/, plus the resource name, plus _0, the same string the matching case in
      // getDataBinder compares against. For activity_about_us the tag is
      // layout/activity_about_us_0, and the stored value is that layout's resource id.
      putTag("layout/activity_about_us_0", "activity_about_us");
      putTag("layout/activity_account_and_safe_0", "activity_account_and_safe");
      putTag("layout/activity_achievement_value_details_0", "activity_achievement_value_details");
      putTag("layout/activity_add_withdrawal_account_0", "activity_add_withdrawal_account");
      putTag("layout/activity_all_achievement_0", "activity_all_achievement");
      putTag("layout/activity_all_card_0", "activity_all_card");
      putTag("layout/activity_all_cash_coupon_0", "activity_all_cash_coupon");
      putTag("layout/activity_all_vouchers_0", "activity_all_vouchers");
      putTag("layout/activity_authentication_msg_0", "activity_authentication_msg");
      putTag("layout/activity_bean_details_0", "activity_bean_details");
      putTag("layout/activity_bind_tel_0", "activity_bind_tel");
      putTag("layout/activity_card_details_0", "activity_card_details");
      putTag("layout/activity_cash_coupon_0", "activity_cash_coupon");
      putTag("layout/activity_coupon_package_0", "activity_coupon_package");
      putTag("layout/activity_developer_0", "activity_developer");
      putTag("layout/activity_download_setting_0", "activity_download_setting");
      putTag("layout/activity_earn_beans_center_0", "activity_earn_beans_center");
      putTag("layout/activity_enable_at_verify_0", "activity_enable_at_verify");
      putTag("layout/activity_findpassword_by_tel_0", "activity_findpassword_by_tel");
      putTag("layout/activity_ignored_0", "activity_ignored");
      putTag("layout/activity_income_details_0", "activity_income_details");
      putTag("layout/activity_inputuserinfo_for_findpwd_0", "activity_inputuserinfo_for_findpwd");
      putTag("layout/activity_inviting_friends_0", "activity_inviting_friends");
      putTag("layout/activity_leading_the_way_0", "activity_leading_the_way");
      putTag("layout/activity_login_0", "activity_login");
      putTag("layout/activity_message_center_0", "activity_message_center");
      putTag("layout/activity_message_sub_list_0", "activity_message_sub_list");
      putTag("layout/activity_my_assets_0", "activity_my_assets");
      putTag("layout/activity_my_eight_gate_coin_0", "activity_my_eight_gate_coin");
      putTag("layout/activity_new_vip_user_center_0", "activity_new_vip_user_center");
      putTag("layout/activity_new_vip_user_center1_0", "activity_new_vip_user_center1");
      putTag("layout/activity_real_name_0", "activity_real_name");
      putTag("layout/activity_real_name_anti_addiction_0", "activity_real_name_anti_addiction");
      putTag("layout/activity_rebate_0", "activity_rebate");
      putTag("layout/activity_rebate_apply_submit_0", "activity_rebate_apply_submit");
      putTag("layout/activity_rebate_gift_code_0", "activity_rebate_gift_code");
      putTag("layout/activity_recharge_0", "activity_recharge");
      putTag("layout/activity_register_by_tel_0", "activity_register_by_tel");
      putTag("layout/activity_register_by_username_0", "activity_register_by_username");
      putTag("layout/activity_reset_password_0", "activity_reset_password");
      putTag("layout/activity_revenue_expenditure_0", "activity_revenue_expenditure");
      putTag("layout/activity_set_account_pw_0", "activity_set_account_pw");
      putTag("layout/activity_set_tiktok_0", "activity_set_tiktok");
      putTag("layout/activity_setting_0", "activity_setting");
      putTag("layout/activity_switch_setting_0", "activity_switch_setting");
      putTag("layout/activity_transaction_details_0", "activity_transaction_details");
      putTag("layout/activity_update_user_info_0", "activity_update_user_info");
      putTag("layout/activity_use_records_0", "activity_use_records");
      putTag("layout/activity_userinfo_0", "activity_userinfo");
      putTag("layout/activity_verification_login_0", "activity_verification_login");
      putTag("layout/activity_voucher_details_0", "activity_voucher_details");
      putTag("layout/activity_withdrawal_account_manage_0", "activity_withdrawal_account_manage");
      putTag("layout/activity_withdrawal_eight_gate_coins_0", "activity_withdrawal_eight_gate_coins");
      putTag("layout/activity_withdrawal_records_0", "activity_withdrawal_records");
      putTag("layout/adapter_small_recycling_0", "adapter_small_recycling");
      putTag("layout/dialog_activity_application_0", "dialog_activity_application");
      putTag("layout/dialog_bm_user_rank_0", "dialog_bm_user_rank");
      putTag("layout/dialog_custom_avatar_0", "dialog_custom_avatar");
      putTag("layout/dialog_gift_cdk_0", "dialog_gift_cdk");
      putTag("layout/dialog_head_icon_selector_0", "dialog_head_icon_selector");
      putTag("layout/dialog_reward_details_0", "dialog_reward_details");
      putTag("layout/dialog_sign_successfully_pop_0", "dialog_sign_successfully_pop");
      putTag("layout/dialog_tiktok_follow_guide_0", "dialog_tiktok_follow_guide");
      putTag("layout/dialog_user_sign_success_0", "dialog_user_sign_success");
      putTag("layout/fragment_achievement_value_0", "fragment_achievement_value");
      putTag("layout/fragment_bamen_bean_list_0", "fragment_bamen_bean_list");
      putTag("layout/fragment_can_used_0", "fragment_can_used");
      putTag("layout/fragment_contact_info_0", "fragment_contact_info");
      putTag("layout/fragment_eight_gate_coins_details_0", "fragment_eight_gate_coins_details");
      putTag("layout/fragment_expired_0", "fragment_expired");
      putTag("layout/fragment_game_exclusive_coupon_0", "fragment_game_exclusive_coupon");
      putTag("layout/fragment_have_exhausted_0", "fragment_have_exhausted");
      putTag("layout/fragment_message_list_0", "fragment_message_list");
      putTag("layout/fragment_message_replay_like_0", "fragment_message_replay_like");
      putTag("layout/fragment_message_sys_sublist_0", "fragment_message_sys_sublist");
      putTag("layout/fragment_mine_0", "fragment_mine");
      putTag("layout/fragment_my_head_info_0", "fragment_my_head_info");
      putTag("layout/fragment_platform_coupon_0", "fragment_platform_coupon");
      putTag("layout/fragment_rebate_apply_0", "fragment_rebate_apply");
      putTag("layout/fragment_rebate_apply_record_0", "fragment_rebate_apply_record");
      putTag("layout/fragment_select_receiving_account_0", "fragment_select_receiving_account");
      putTag("layout/fragment_update_nickname_0", "fragment_update_nickname");
      putTag("layout/fragment_update_password_0", "fragment_update_password");
      putTag("layout/fragment_update_sex_0", "fragment_update_sex");
      putTag("layout/fragment_update_tel_0", "fragment_update_tel");
      putTag("layout/fragment_update_username_0", "fragment_update_username");
      putTag("layout/fragment_updatetwo_tel_0", "fragment_updatetwo_tel");
      putTag("layout/head_vip_day_0", "head_vip_day");
      putTag("layout/item_achievement_way_0", "item_achievement_way");
      putTag("layout/item_activity_rebate_0", "item_activity_rebate");
      putTag("layout/item_all_achievement_way_0", "item_all_achievement_way");
      putTag("layout/item_game_exclusive_coupon_0", "item_game_exclusive_coupon");
      putTag("layout/item_gift_cdk_content_0", "item_gift_cdk_content");
      putTag("layout/item_gift_cdk_head_0", "item_gift_cdk_head");
      putTag("layout/item_new_vip_privilege_name_0", "item_new_vip_privilege_name");
      putTag("layout/item_platfor_coupon_0", "item_platfor_coupon");
      putTag("layout/item_reply_and_like_head_view_0", "item_reply_and_like_head_view");
      putTag("layout/item_reward_details_content_0", "item_reward_details_content");
      putTag("layout/item_reward_details_head_0", "item_reward_details_head");
      putTag("layout/item_user_info_0", "item_user_info");
      putTag("layout/layout_vip_center_head_0", "layout_vip_center_head");
      putTag("layout/recycle_item_rebate_apply_0", "recycle_item_rebate_apply");
      putTag("layout/single_game_application_0", "single_game_application");
      putTag("layout/task_center_head_0", "task_center_head");
      putTag("layout/task_watch_video_0", "task_watch_video");
      // After this final tag, sKeys holds one entry per layout that resolved, at most 106.
      putTag("layout/view_user_info_0", "view_user_info");
    }
  }
}
