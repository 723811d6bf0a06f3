package com.torvenix.pellanix.usercenter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

import app.usercenter.binding.ActivityAboutUsBinding2;
import app.usercenter.binding.ActivityCouponPackageBinding2;
import app.usercenter.binding.ActivityMessageSubListBinding2;
import app.usercenter.binding.ActivityResetPasswordBinding2;
import app.usercenter.binding.ActivityWithdrawalEightGateCoinsBinding2;
import app.usercenter.binding.FragmentBamenBeanListBinding;
import app.usercenter.binding.FragmentRebateApplyBinding2;
import app.usercenter.binding.ItemGameExclusiveCouponBinding;
import app.usercenter.binding.TaskWatchVideoBinding;
import app.usercenter.binding.ActivityDeveloperBinding;
import app.usercenter.binding.ActivityMyAssetsBinding;
import app.usercenter.binding.ActivityRevenueExpenditureBinding;
import app.usercenter.binding.ActivityWithdrawalRecordsBinding;
import app.usercenter.binding.FragmentCanUsedBinding;
import app.usercenter.binding.FragmentRebateApplyRecordBinding;
import app.usercenter.binding.BridaLiaSectionBinding;
import app.usercenter.binding.UserInfoAuditBinding;
import app.usercenter.binding.AccountSettingsBinding;
import app.usercenter.binding.ActivityDownloadSettingBinding2;
import app.usercenter.binding.ActivityMyEightGateCoinBinding2;
import app.usercenter.binding.ActivitySetAccountPwBinding2;
import app.usercenter.binding.AdapterSmallRecyclingBinding2;
import app.usercenter.binding.FragmentContactInfoBinding2;
import app.usercenter.binding.FragmentSelectReceivingAccountBinding;
import app.usercenter.binding.ValueTextBinding;
import app.usercenter.binding.ValueDetailsBinding;
import app.usercenter.binding.ActivityEarnBeansCenterBinding2;
import app.usercenter.binding.ActivityNewVipUserCenter1Binding;
import app.usercenter.binding.ActivitySetTiktokBinding2;
import app.usercenter.binding.DialogActivityApplicationBinding2;
import app.usercenter.binding.FragmentEightGateCoinsDetailsBinding2;
import app.usercenter.binding.FragmentUpdateNicknameBinding2;
import app.usercenter.binding.ItemNewVipPrivilegeNameBinding;
import app.usercenter.binding.ActivityAddWithdrawalAccountBinding;
import app.usercenter.binding.NotifySettingBinding;
import app.usercenter.binding.ActivityNewVipUserCenterBinding;
import app.usercenter.binding.ActivitySettingBinding;
import app.usercenter.binding.DialogBmUserRankBinding;
import app.usercenter.binding.FragmentExpiredBinding;
import app.usercenter.binding.FragmentUpdatePasswordBinding;
import app.usercenter.binding.ItemPlatforCouponBinding;
import app.usercenter.binding.ActionBarRecyclerBinding;
import app.usercenter.binding.ActivityFindpasswordByTelBinding;
import app.usercenter.binding.ActivityRealNameAntiAddictionBinding;
import app.usercenter.binding.ActivitySwitchSettingBinding;
import app.usercenter.binding.DialogCustomAvatarBinding;
import app.usercenter.binding.FragmentGameExclusiveCouponBinding;
import app.usercenter.binding.FragmentUpdateSexBinding;
import app.usercenter.binding.ItemReplyAndLikeHeadViewBinding;
import app.usercenter.binding.ActivityAllCardBinding;
import app.usercenter.binding.IgnoredActivityBinding;
import app.usercenter.binding.ActivityRealNameBinding;
import app.usercenter.binding.ActivityTransactionDetailsBinding;
import app.usercenter.binding.DialogBridaLiaBinding;
import app.usercenter.binding.FragmentHaveExhaustedBinding;
import app.usercenter.binding.FragmentUpdateTelBinding;
import app.usercenter.binding.RewardDetailsItemBinding;
import app.usercenter.binding.ActivityRefreshListBinding;
import app.usercenter.binding.ActivityIncomeDetailsBinding2;
import app.usercenter.binding.ActivityRebateApplySubmitBinding2;
import app.usercenter.binding.ActivityUpdateUserInfoBinding2;
import app.usercenter.binding.DialogHeadIconSelectorBinding2;
import app.usercenter.binding.RecyclerRefreshBinding;
import app.usercenter.binding.UpdateUsernameBinding;
import app.usercenter.binding.RewardItemBinding;
import app.usercenter.binding.ExchangeActivityBinding;
import app.usercenter.binding.ActivityAuthenticationMsgBinding;
import app.usercenter.binding.ActivityInputuserinfoForFindpwdBinding;
import app.usercenter.binding.ActivityRebateBinding2;
import app.usercenter.binding.ActivityUseRecordsBinding2;
import app.usercenter.binding.DialogRewardDetailsBinding2;
import app.usercenter.binding.FragmentMessageReplayLikeBinding;
import app.usercenter.binding.FragmentUpdatetwoTelBinding;
import app.usercenter.binding.ItemUserInfoBinding2;
import app.usercenter.binding.ActionBarListBindingImpl;
import app.usercenter.binding.ActivityRebateGiftCodeBinding;
import app.usercenter.binding.ActivityUserinfoBinding;
import app.usercenter.binding.DialogSignSuccessfullyPopBinding;
import app.usercenter.binding.FragmentMessageSysSublistBinding;
import app.usercenter.binding.HeadVipDayBinding;
import app.usercenter.binding.LayoutVipCenterHeadBinding;
import app.usercenter.binding.ActivityBeanDetailsBinding;
import app.usercenter.binding.ActivityLeadingTheWayBinding2;
import app.usercenter.binding.ActivityRechargeBinding2;
import app.usercenter.binding.ActivityVerificationLoginBinding2;
import app.usercenter.binding.DialogTiktokFollowGuideBinding2;
import app.usercenter.binding.FragmentMineBinding2;
import app.usercenter.binding.ItemAchievementWayBinding2;
import app.usercenter.binding.RecycleItemRebateApplyBinding2;
import app.usercenter.binding.ActivityBindTelBinding2;
import app.usercenter.binding.ActivityCardDetailsBinding2;
import app.usercenter.binding.ActivityLoginBinding2;
import app.usercenter.binding.ActivityRegisterByTelBinding;
import app.usercenter.binding.ActivityVoucherDetailsBinding;
import app.usercenter.binding.DialogUserSignSuccessBinding2;
import app.usercenter.binding.FragmentMyHeadInfoBinding2;
import app.usercenter.binding.ItemActivityRebateBinding2;
import app.usercenter.binding.SingleGameApplicationBinding2;
import app.usercenter.binding.ActionBarPagerBindingImpl;
import app.usercenter.binding.MessageCenterBindingImpl;
import app.usercenter.binding.ActivityRegisterByUsernameBinding;
import app.usercenter.binding.ActivityWithdrawalAccountManageBinding;
import app.usercenter.binding.FragmentAchievementValueBinding;
import app.usercenter.binding.FragmentPlatformCouponBinding;
import app.usercenter.binding.ItemAllAchievementWayBinding;
import app.usercenter.binding.TaskCenterHeadBinding2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's R.layout ids and root-view tags to binding classes. It also maps ids to
 * binding-variable names, and lists the mappers of the modules this one depends on. Three tables
 * must agree for every layout: the LAYOUT_ constants, INTERNAL_LAYOUT_ID_LOOKUP, and
 * InnerLayoutIdLookup. Each LAYOUT_ constant also needs its own switch case in getDataBinder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold.
   * getDataBinder reads 0 as "not a layout of this module". A layout numbered 0 could never be
   * reached.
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
   * This last value, 106, equals the number of layouts. It is also the capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. The constants follow the alphabetical
   * order of the layout names and must stay unique, since the switch cannot hold duplicate case
   * labels.
   */
  public static final int LAYOUT_VIEWUSERINFO = 106;

  /**
   * Keys are R.layout ids and values are the LAYOUT_ constants. Capacity 106 matches the number of
   * puts below, so filling the table does not grow it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(106);

  static {
    // Put order does not matter, because SparseIntArray keeps its keys sorted and looks them up by
    // binary search. A second put with the same R.layout id would overwrite the first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_and_safe, LAYOUT_ACTIVITYACCOUNTANDSAFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_achievement_value_details, LAYOUT_ACTIVITYACHIEVEMENTVALUEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_withdrawal_account, LAYOUT_ACTIVITYADDWITHDRAWALACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_achievement, LAYOUT_ACTIVITYALLACHIEVEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_card, LAYOUT_ACTIVITYALLCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_cash_coupon, LAYOUT_ACTIVITYALLCASHCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_vouchers, LAYOUT_ACTIVITYALLVOUCHERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authentication_msg, LAYOUT_ACTIVITYAUTHENTICATIONMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bean_details, LAYOUT_ACTIVITYBEANDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_tel, LAYOUT_ACTIVITYBINDTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_details, LAYOUT_ACTIVITYCARDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cash_coupon, LAYOUT_ACTIVITYCASHCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_package, LAYOUT_ACTIVITYCOUPONPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_developer, LAYOUT_ACTIVITYDEVELOPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download_setting, LAYOUT_ACTIVITYDOWNLOADSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_earn_beans_center, LAYOUT_ACTIVITYEARNBEANSCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enable_at_verify, LAYOUT_ACTIVITYENABLEATVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_findpassword_by_tel, LAYOUT_ACTIVITYFINDPASSWORDBYTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ignored, LAYOUT_ACTIVITYIGNORED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_income_details, LAYOUT_ACTIVITYINCOMEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inputuserinfo_for_findpwd, LAYOUT_ACTIVITYINPUTUSERINFOFORFINDPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inviting_friends, LAYOUT_ACTIVITYINVITINGFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_leading_the_way, LAYOUT_ACTIVITYLEADINGTHEWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_center, LAYOUT_ACTIVITYMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_sub_list, LAYOUT_ACTIVITYMESSAGESUBLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_assets, LAYOUT_ACTIVITYMYASSETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_eight_gate_coin, LAYOUT_ACTIVITYMYEIGHTGATECOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_vip_user_center, LAYOUT_ACTIVITYNEWVIPUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_vip_user_center1, LAYOUT_ACTIVITYNEWVIPUSERCENTER1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_name, LAYOUT_ACTIVITYREALNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_name_anti_addiction, LAYOUT_ACTIVITYREALNAMEANTIADDICTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rebate, LAYOUT_ACTIVITYREBATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rebate_apply_submit, LAYOUT_ACTIVITYREBATEAPPLYSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rebate_gift_code, LAYOUT_ACTIVITYREBATEGIFTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge, LAYOUT_ACTIVITYRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_by_tel, LAYOUT_ACTIVITYREGISTERBYTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_by_username, LAYOUT_ACTIVITYREGISTERBYUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_revenue_expenditure, LAYOUT_ACTIVITYREVENUEEXPENDITURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_account_pw, LAYOUT_ACTIVITYSETACCOUNTPW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_tiktok, LAYOUT_ACTIVITYSETTIKTOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_switch_setting, LAYOUT_ACTIVITYSWITCHSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_details, LAYOUT_ACTIVITYTRANSACTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_user_info, LAYOUT_ACTIVITYUPDATEUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_use_records, LAYOUT_ACTIVITYUSERECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_userinfo, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verification_login, LAYOUT_ACTIVITYVERIFICATIONLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voucher_details, LAYOUT_ACTIVITYVOUCHERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal_account_manage, LAYOUT_ACTIVITYWITHDRAWALACCOUNTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal_eight_gate_coins, LAYOUT_ACTIVITYWITHDRAWALEIGHTGATECOINS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal_records, LAYOUT_ACTIVITYWITHDRAWALRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_small_recycling, LAYOUT_ADAPTERSMALLRECYCLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_activity_application, LAYOUT_DIALOGACTIVITYAPPLICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bm_user_rank, LAYOUT_DIALOGBMUSERRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom_avatar, LAYOUT_DIALOGCUSTOMAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gift_cdk, LAYOUT_DIALOGGIFTCDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_head_icon_selector, LAYOUT_DIALOGHEADICONSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_details, LAYOUT_DIALOGREWARDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign_successfully_pop, LAYOUT_DIALOGSIGNSUCCESSFULLYPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tiktok_follow_guide, LAYOUT_DIALOGTIKTOKFOLLOWGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_sign_success, LAYOUT_DIALOGUSERSIGNSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_achievement_value, LAYOUT_FRAGMENTACHIEVEMENTVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bamen_bean_list, LAYOUT_FRAGMENTBAMENBEANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_can_used, LAYOUT_FRAGMENTCANUSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_info, LAYOUT_FRAGMENTCONTACTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_eight_gate_coins_details, LAYOUT_FRAGMENTEIGHTGATECOINSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_expired, LAYOUT_FRAGMENTEXPIRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_exclusive_coupon, LAYOUT_FRAGMENTGAMEEXCLUSIVECOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_have_exhausted, LAYOUT_FRAGMENTHAVEEXHAUSTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_list, LAYOUT_FRAGMENTMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_replay_like, LAYOUT_FRAGMENTMESSAGEREPLAYLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_sys_sublist, LAYOUT_FRAGMENTMESSAGESYSSUBLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_head_info, LAYOUT_FRAGMENTMYHEADINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_platform_coupon, LAYOUT_FRAGMENTPLATFORMCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rebate_apply, LAYOUT_FRAGMENTREBATEAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rebate_apply_record, LAYOUT_FRAGMENTREBATEAPPLYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_receiving_account, LAYOUT_FRAGMENTSELECTRECEIVINGACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_nickname, LAYOUT_FRAGMENTUPDATENICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_password, LAYOUT_FRAGMENTUPDATEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_sex, LAYOUT_FRAGMENTUPDATESEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_tel, LAYOUT_FRAGMENTUPDATETEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_username, LAYOUT_FRAGMENTUPDATEUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_updatetwo_tel, LAYOUT_FRAGMENTUPDATETWOTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_vip_day, LAYOUT_HEADVIPDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_achievement_way, LAYOUT_ITEMACHIEVEMENTWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity_rebate, LAYOUT_ITEMACTIVITYREBATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_achievement_way, LAYOUT_ITEMALLACHIEVEMENTWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_exclusive_coupon, LAYOUT_ITEMGAMEEXCLUSIVECOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_cdk_content, LAYOUT_ITEMGIFTCDKCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_cdk_head, LAYOUT_ITEMGIFTCDKHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_vip_privilege_name, LAYOUT_ITEMNEWVIPPRIVILEGENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_platfor_coupon, LAYOUT_ITEMPLATFORCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reply_and_like_head_view, LAYOUT_ITEMREPLYANDLIKEHEADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reward_details_content, LAYOUT_ITEMREWARDDETAILSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reward_details_head, LAYOUT_ITEMREWARDDETAILSHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_info, LAYOUT_ITEMUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vip_center_head, LAYOUT_LAYOUTVIPCENTERHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycle_item_rebate_apply, LAYOUT_RECYCLEITEMREBATEAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_game_application, LAYOUT_SINGLEGAMEAPPLICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_center_head, LAYOUT_TASKCENTERHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_watch_video, LAYOUT_TASKWATCHVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_user_info, LAYOUT_VIEWUSERINFO);
  }

  /**
   * Returns null when layoutId is not one of this module's layouts. A known layout whose root view
   * has no tag, or a tag other than the expected literal, throws instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // layoutId is an R.layout id, translated here to the local LAYOUT_ number used by the switch.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A positive result means the id was put in INTERNAL_LAYOUT_ID_LOOKUP. Anything else,
    // including 0 for an unknown id, skips the tag check and the switch and ends at the null
    // return.
    if(localizedLayoutId > 0) {
      // view must be non-null, since getTag is called on it without a check.
      final Object tag = view.getTag();
      // A null tag is rejected before the layout-specific check. A view inflated without its tag
      // therefore fails here with a generic message, not with one naming the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value from 1 to 106 put into INTERNAL_LAYOUT_ID_LOOKUP has a case here. Each case
      // either returns a binding or throws. A value added to the lookup without a case here would
      // fall out of the switch and reach the null return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // The literal is the receiver of equals, so the comparison works for a tag of any type.
          // A non-String tag simply fails the test and throws IllegalArgumentException below, not
          // ClassCastException. The same pattern repeats in every case.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBinding2(component, view);
          }
          // The message names the layout and echoes the tag that was received.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTANDSAFE: {
          if ("layout/activity_account_and_safe_0".equals(tag)) {
            // activity_account_and_safe binds through AccountSettingsBinding. The class name does
            // not follow the layout name, so keep this pair together if either is renamed.
            return new AccountSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_and_safe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACHIEVEMENTVALUEDETAILS: {
          if ("layout/activity_achievement_value_details_0".equals(tag)) {
            // activity_achievement_value_details binds through ValueDetailsBinding. The class name
            // does not follow the layout name.
            return new ValueDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_achievement_value_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDWITHDRAWALACCOUNT: {
          if ("layout/activity_add_withdrawal_account_0".equals(tag)) {
            return new ActivityAddWithdrawalAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_withdrawal_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALLACHIEVEMENT: {
          if ("layout/activity_all_achievement_0".equals(tag)) {
            // activity_all_achievement binds through ActionBarRecyclerBinding. The class name does
            // not follow the layout name.
            return new ActionBarRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_achievement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALLCARD: {
          if ("layout/activity_all_card_0".equals(tag)) {
            return new ActivityAllCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALLCASHCOUPON: {
          if ("layout/activity_all_cash_coupon_0".equals(tag)) {
            // activity_all_cash_coupon binds through ActivityRefreshListBinding. The class name
            // does not follow the layout name.
            return new ActivityRefreshListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_cash_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALLVOUCHERS: {
          if ("layout/activity_all_vouchers_0".equals(tag)) {
            // activity_all_vouchers binds through ExchangeActivityBinding. The class name does not
            // follow the layout name.
            return new ExchangeActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_vouchers is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHENTICATIONMSG: {
          if ("layout/activity_authentication_msg_0".equals(tag)) {
            return new ActivityAuthenticationMsgBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authentication_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBEANDETAILS: {
          if ("layout/activity_bean_details_0".equals(tag)) {
            return new ActivityBeanDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bean_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDTEL: {
          if ("layout/activity_bind_tel_0".equals(tag)) {
            return new ActivityBindTelBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_tel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDDETAILS: {
          if ("layout/activity_card_details_0".equals(tag)) {
            return new ActivityCardDetailsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASHCOUPON: {
          if ("layout/activity_cash_coupon_0".equals(tag)) {
            // activity_cash_coupon binds through ActionBarPagerBindingImpl. The class name does
            // not follow the layout name.
            return new ActionBarPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cash_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONPACKAGE: {
          if ("layout/activity_coupon_package_0".equals(tag)) {
            return new ActivityCouponPackageBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVELOPER: {
          if ("layout/activity_developer_0".equals(tag)) {
            return new ActivityDeveloperBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_developer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOADSETTING: {
          if ("layout/activity_download_setting_0".equals(tag)) {
            return new ActivityDownloadSettingBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEARNBEANSCENTER: {
          if ("layout/activity_earn_beans_center_0".equals(tag)) {
            return new ActivityEarnBeansCenterBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_earn_beans_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENABLEATVERIFY: {
          if ("layout/activity_enable_at_verify_0".equals(tag)) {
            // activity_enable_at_verify binds through NotifySettingBinding. The class name does
            // not follow the layout name.
            return new NotifySettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_enable_at_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDPASSWORDBYTEL: {
          if ("layout/activity_findpassword_by_tel_0".equals(tag)) {
            return new ActivityFindpasswordByTelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_findpassword_by_tel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIGNORED: {
          if ("layout/activity_ignored_0".equals(tag)) {
            // activity_ignored binds through IgnoredActivityBinding, which reverses the word order
            // of the layout name.
            return new IgnoredActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ignored is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINCOMEDETAILS: {
          if ("layout/activity_income_details_0".equals(tag)) {
            return new ActivityIncomeDetailsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_income_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINPUTUSERINFOFORFINDPWD: {
          if ("layout/activity_inputuserinfo_for_findpwd_0".equals(tag)) {
            return new ActivityInputuserinfoForFindpwdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inputuserinfo_for_findpwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITINGFRIENDS: {
          if ("layout/activity_inviting_friends_0".equals(tag)) {
            // activity_inviting_friends binds through ActionBarListBindingImpl. The class name
            // does not follow the layout name.
            return new ActionBarListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inviting_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEADINGTHEWAY: {
          if ("layout/activity_leading_the_way_0".equals(tag)) {
            return new ActivityLeadingTheWayBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_leading_the_way is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGECENTER: {
          if ("layout/activity_message_center_0".equals(tag)) {
            // activity_message_center binds through MessageCenterBindingImpl, whose name drops the
            // Activity prefix.
            return new MessageCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGESUBLIST: {
          if ("layout/activity_message_sub_list_0".equals(tag)) {
            return new ActivityMessageSubListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_sub_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYASSETS: {
          if ("layout/activity_my_assets_0".equals(tag)) {
            return new ActivityMyAssetsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_assets is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYEIGHTGATECOIN: {
          if ("layout/activity_my_eight_gate_coin_0".equals(tag)) {
            return new ActivityMyEightGateCoinBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_eight_gate_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWVIPUSERCENTER: {
          if ("layout/activity_new_vip_user_center_0".equals(tag)) {
            return new ActivityNewVipUserCenterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_vip_user_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWVIPUSERCENTER1: {
          if ("layout/activity_new_vip_user_center1_0".equals(tag)) {
            return new ActivityNewVipUserCenter1Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_vip_user_center1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALNAME: {
          if ("layout/activity_real_name_0".equals(tag)) {
            return new ActivityRealNameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALNAMEANTIADDICTION: {
          if ("layout/activity_real_name_anti_addiction_0".equals(tag)) {
            return new ActivityRealNameAntiAddictionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_name_anti_addiction is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREBATE: {
          if ("layout/activity_rebate_0".equals(tag)) {
            return new ActivityRebateBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rebate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREBATEAPPLYSUBMIT: {
          if ("layout/activity_rebate_apply_submit_0".equals(tag)) {
            return new ActivityRebateApplySubmitBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rebate_apply_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREBATEGIFTCODE: {
          if ("layout/activity_rebate_gift_code_0".equals(tag)) {
            return new ActivityRebateGiftCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rebate_gift_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGE: {
          if ("layout/activity_recharge_0".equals(tag)) {
            return new ActivityRechargeBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERBYTEL: {
          if ("layout/activity_register_by_tel_0".equals(tag)) {
            return new ActivityRegisterByTelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_by_tel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERBYUSERNAME: {
          if ("layout/activity_register_by_username_0".equals(tag)) {
            return new ActivityRegisterByUsernameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_by_username is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new ActivityResetPasswordBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVENUEEXPENDITURE: {
          if ("layout/activity_revenue_expenditure_0".equals(tag)) {
            return new ActivityRevenueExpenditureBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_revenue_expenditure is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETACCOUNTPW: {
          if ("layout/activity_set_account_pw_0".equals(tag)) {
            return new ActivitySetAccountPwBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_account_pw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTIKTOK: {
          if ("layout/activity_set_tiktok_0".equals(tag)) {
            return new ActivitySetTiktokBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_tiktok is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSWITCHSETTING: {
          if ("layout/activity_switch_setting_0".equals(tag)) {
            return new ActivitySwitchSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_switch_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTIONDETAILS: {
          if ("layout/activity_transaction_details_0".equals(tag)) {
            return new ActivityTransactionDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEUSERINFO: {
          if ("layout/activity_update_user_info_0".equals(tag)) {
            return new ActivityUpdateUserInfoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERECORDS: {
          if ("layout/activity_use_records_0".equals(tag)) {
            return new ActivityUseRecordsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_use_records is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_userinfo_0".equals(tag)) {
            return new ActivityUserinfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_userinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFICATIONLOGIN: {
          if ("layout/activity_verification_login_0".equals(tag)) {
            return new ActivityVerificationLoginBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verification_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOUCHERDETAILS: {
          if ("layout/activity_voucher_details_0".equals(tag)) {
            return new ActivityVoucherDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voucher_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWALACCOUNTMANAGE: {
          if ("layout/activity_withdrawal_account_manage_0".equals(tag)) {
            return new ActivityWithdrawalAccountManageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdrawal_account_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWALEIGHTGATECOINS: {
          if ("layout/activity_withdrawal_eight_gate_coins_0".equals(tag)) {
            return new ActivityWithdrawalEightGateCoinsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdrawal_eight_gate_coins is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWALRECORDS: {
          if ("layout/activity_withdrawal_records_0".equals(tag)) {
            return new ActivityWithdrawalRecordsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdrawal_records is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSMALLRECYCLING: {
          if ("layout/adapter_small_recycling_0".equals(tag)) {
            return new AdapterSmallRecyclingBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_small_recycling is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGACTIVITYAPPLICATION: {
          if ("layout/dialog_activity_application_0".equals(tag)) {
            return new DialogActivityApplicationBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_activity_application is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBMUSERRANK: {
          if ("layout/dialog_bm_user_rank_0".equals(tag)) {
            return new DialogBmUserRankBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bm_user_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCUSTOMAVATAR: {
          if ("layout/dialog_custom_avatar_0".equals(tag)) {
            return new DialogCustomAvatarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGIFTCDK: {
          if ("layout/dialog_gift_cdk_0".equals(tag)) {
            return new DialogBridaLiaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gift_cdk is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHEADICONSELECTOR: {
          if ("layout/dialog_head_icon_selector_0".equals(tag)) {
            return new DialogHeadIconSelectorBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_head_icon_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREWARDDETAILS: {
          if ("layout/dialog_reward_details_0".equals(tag)) {
            return new DialogRewardDetailsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reward_details is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIGNSUCCESSFULLYPOP: {
          if ("layout/dialog_sign_successfully_pop_0".equals(tag)) {
            return new DialogSignSuccessfullyPopBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign_successfully_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIKTOKFOLLOWGUIDE: {
          if ("layout/dialog_tiktok_follow_guide_0".equals(tag)) {
            return new DialogTiktokFollowGuideBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tiktok_follow_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERSIGNSUCCESS: {
          if ("layout/dialog_user_sign_success_0".equals(tag)) {
            return new DialogUserSignSuccessBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_sign_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACHIEVEMENTVALUE: {
          if ("layout/fragment_achievement_value_0".equals(tag)) {
            return new FragmentAchievementValueBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_achievement_value is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBAMENBEANLIST: {
          if ("layout/fragment_bamen_bean_list_0".equals(tag)) {
            return new FragmentBamenBeanListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bamen_bean_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCANUSED: {
          if ("layout/fragment_can_used_0".equals(tag)) {
            return new FragmentCanUsedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_can_used is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTINFO: {
          if ("layout/fragment_contact_info_0".equals(tag)) {
            return new FragmentContactInfoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEIGHTGATECOINSDETAILS: {
          if ("layout/fragment_eight_gate_coins_details_0".equals(tag)) {
            return new FragmentEightGateCoinsDetailsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eight_gate_coins_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPIRED: {
          if ("layout/fragment_expired_0".equals(tag)) {
            return new FragmentExpiredBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_expired is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEEXCLUSIVECOUPON: {
          if ("layout/fragment_game_exclusive_coupon_0".equals(tag)) {
            return new FragmentGameExclusiveCouponBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_exclusive_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHAVEEXHAUSTED: {
          if ("layout/fragment_have_exhausted_0".equals(tag)) {
            return new FragmentHaveExhaustedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_have_exhausted is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGELIST: {
          if ("layout/fragment_message_list_0".equals(tag)) {
            // fragment_message_list binds through RecyclerRefreshBinding. The class name does not
            // follow the layout name.
            return new RecyclerRefreshBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGEREPLAYLIKE: {
          if ("layout/fragment_message_replay_like_0".equals(tag)) {
            return new FragmentMessageReplayLikeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_replay_like is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGESYSSUBLIST: {
          if ("layout/fragment_message_sys_sublist_0".equals(tag)) {
            return new FragmentMessageSysSublistBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_sys_sublist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYHEADINFO: {
          if ("layout/fragment_my_head_info_0".equals(tag)) {
            return new FragmentMyHeadInfoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_head_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLATFORMCOUPON: {
          if ("layout/fragment_platform_coupon_0".equals(tag)) {
            return new FragmentPlatformCouponBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_platform_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREBATEAPPLY: {
          if ("layout/fragment_rebate_apply_0".equals(tag)) {
            return new FragmentRebateApplyBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rebate_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREBATEAPPLYRECORD: {
          if ("layout/fragment_rebate_apply_record_0".equals(tag)) {
            return new FragmentRebateApplyRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rebate_apply_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTRECEIVINGACCOUNT: {
          if ("layout/fragment_select_receiving_account_0".equals(tag)) {
            return new FragmentSelectReceivingAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_receiving_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATENICKNAME: {
          if ("layout/fragment_update_nickname_0".equals(tag)) {
            return new FragmentUpdateNicknameBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATEPASSWORD: {
          if ("layout/fragment_update_password_0".equals(tag)) {
            return new FragmentUpdatePasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATESEX: {
          if ("layout/fragment_update_sex_0".equals(tag)) {
            return new FragmentUpdateSexBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_sex is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATETEL: {
          if ("layout/fragment_update_tel_0".equals(tag)) {
            return new FragmentUpdateTelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_tel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATEUSERNAME: {
          if ("layout/fragment_update_username_0".equals(tag)) {
            // fragment_update_username binds through UpdateUsernameBinding, whose name drops the
            // Fragment prefix.
            return new UpdateUsernameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_username is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATETWOTEL: {
          if ("layout/fragment_updatetwo_tel_0".equals(tag)) {
            return new FragmentUpdatetwoTelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_updatetwo_tel is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADVIPDAY: {
          if ("layout/head_vip_day_0".equals(tag)) {
            return new HeadVipDayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for head_vip_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACHIEVEMENTWAY: {
          if ("layout/item_achievement_way_0".equals(tag)) {
            return new ItemAchievementWayBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_achievement_way is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITYREBATE: {
          if ("layout/item_activity_rebate_0".equals(tag)) {
            return new ItemActivityRebateBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_rebate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALLACHIEVEMENTWAY: {
          if ("layout/item_all_achievement_way_0".equals(tag)) {
            return new ItemAllAchievementWayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_achievement_way is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEEXCLUSIVECOUPON: {
          if ("layout/item_game_exclusive_coupon_0".equals(tag)) {
            return new ItemGameExclusiveCouponBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_exclusive_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGIFTCDKCONTENT: {
          if ("layout/item_gift_cdk_content_0".equals(tag)) {
            // item_gift_cdk_content binds through BridaLiaSectionBinding. The class name does not
            // follow the layout name.
            return new BridaLiaSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gift_cdk_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGIFTCDKHEAD: {
          if ("layout/item_gift_cdk_head_0".equals(tag)) {
            // item_gift_cdk_head binds through ValueTextBinding. The class name does not follow
            // the layout name.
            return new ValueTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gift_cdk_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWVIPPRIVILEGENAME: {
          if ("layout/item_new_vip_privilege_name_0".equals(tag)) {
            return new ItemNewVipPrivilegeNameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_vip_privilege_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLATFORCOUPON: {
          if ("layout/item_platfor_coupon_0".equals(tag)) {
            return new ItemPlatforCouponBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_platfor_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPLYANDLIKEHEADVIEW: {
          if ("layout/item_reply_and_like_head_view_0".equals(tag)) {
            return new ItemReplyAndLikeHeadViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reply_and_like_head_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREWARDDETAILSCONTENT: {
          if ("layout/item_reward_details_content_0".equals(tag)) {
            // item_reward_details_content binds through RewardDetailsItemBinding. The class name
            // does not follow the layout name.
            return new RewardDetailsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reward_details_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREWARDDETAILSHEAD: {
          if ("layout/item_reward_details_head_0".equals(tag)) {
            // item_reward_details_head binds through RewardItemBinding. The class name does not
            // follow the layout name.
            return new RewardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reward_details_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERINFO: {
          if ("layout/item_user_info_0".equals(tag)) {
            return new ItemUserInfoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIPCENTERHEAD: {
          if ("layout/layout_vip_center_head_0".equals(tag)) {
            return new LayoutVipCenterHeadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vip_center_head is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLEITEMREBATEAPPLY: {
          if ("layout/recycle_item_rebate_apply_0".equals(tag)) {
            return new RecycleItemRebateApplyBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for recycle_item_rebate_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGLEGAMEAPPLICATION: {
          if ("layout/single_game_application_0".equals(tag)) {
            return new SingleGameApplicationBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for single_game_application is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKCENTERHEAD: {
          if ("layout/task_center_head_0".equals(tag)) {
            return new TaskCenterHeadBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for task_center_head is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKWATCHVIDEO: {
          if ("layout/task_watch_video_0".equals(tag)) {
            return new TaskWatchVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for task_watch_video is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWUSERINFO: {
          if ("layout/view_user_info_0".equals(tag)) {
            // view_user_info binds through UserInfoAuditBinding. The class name does not follow
            // the layout name.
            return new UserInfoAuditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_user_info is invalid. Received: " + tag);
        }
      }
    }
    // A null return tells the caller this mapper does not own layoutId. Only ids absent from
    // INTERNAL_LAYOUT_ID_LOOKUP reach this line.
    return null;
  }

  /**
   * Overload for a layout whose content is handed over as several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null at once, without touching the lookup or any tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. A missing tag on views[0] throws for a layout of this
      // module, the same way as in the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag such as "layout/activity_login_0" to its R.layout id.
   * Returns 0 for a null or unknown tag, so callers must treat 0 as "not found".
   */
  @Override
  public int getLayoutId(String tag) {
    // The explicit check returns 0 for a null tag before any map access.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before the implicit unboxing. Without it, an unknown tag would throw
    // NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the binding-variable name for a local id from 0 to 49. For any other id,
   * SparseArray.get yields null, and that null is returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call with one mapper per dependency module. The capacity of 3
   * matches the three adds below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvenix.pellanix.basecommons.DataBinderMapperImpl());
    result.add(new com.torvenix.downloadframework.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding-variable names keyed by dense ids from 0 to 49. The names after id 0 are in
   * alphabetical order, so adding a name in the middle shifts every later id.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 50 matches the 50 puts below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(50);

    static {
      // Id 0 is "_all", which sorts ahead of the real variable names.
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
      sKeys.put(49, "vipRedpointVisible");
    }
  }

  /**
   * Tag string to R.layout id, used by getLayoutId. Every tag literal tested in getDataBinder must
   * appear here once.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The map is created with initial capacity 106 and holds 106 entries. HashMap rounds 106 up to
     * a 128-slot table with a resize threshold of 96 (128 × 0.75), so the 97th put grows the table
     * to 256 slots. The number is a starting size, not a limit.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(106);

    static {
      // Each key is the literal that the matching getDataBinder case compares the root view's tag
      // against. Both strings must stay identical, and each must map to the same R.layout id as
      // that case's entry in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_account_and_safe_0", R.layout.activity_account_and_safe);
      sKeys.put("layout/activity_achievement_value_details_0", R.layout.activity_achievement_value_details);
      sKeys.put("layout/activity_add_withdrawal_account_0", R.layout.activity_add_withdrawal_account);
      sKeys.put("layout/activity_all_achievement_0", R.layout.activity_all_achievement);
      sKeys.put("layout/activity_all_card_0", R.layout.activity_all_card);
      sKeys.put("layout/activity_all_cash_coupon_0", R.layout.activity_all_cash_coupon);
      sKeys.put("layout/activity_all_vouchers_0", R.layout.activity_all_vouchers);
      sKeys.put("layout/activity_authentication_msg_0", R.layout.activity_authentication_msg);
      sKeys.put("layout/activity_bean_details_0", R.layout.activity_bean_details);
      sKeys.put("layout/activity_bind_tel_0", R.layout.activity_bind_tel);
      sKeys.put("layout/activity_card_details_0", R.layout.activity_card_details);
      sKeys.put("layout/activity_cash_coupon_0", R.layout.activity_cash_coupon);
      sKeys.put("layout/activity_coupon_package_0", R.layout.activity_coupon_package);
      sKeys.put("layout/activity_developer_0", R.layout.activity_developer);
      sKeys.put("layout/activity_download_setting_0", R.layout.activity_download_setting);
      sKeys.put("layout/activity_earn_beans_center_0", R.layout.activity_earn_beans_center);
      sKeys.put("layout/activity_enable_at_verify_0", R.layout.activity_enable_at_verify);
      sKeys.put("layout/activity_findpassword_by_tel_0", R.layout.activity_findpassword_by_tel);
      sKeys.put("layout/activity_ignored_0", R.layout.activity_ignored);
      sKeys.put("layout/activity_income_details_0", R.layout.activity_income_details);
      sKeys.put("layout/activity_inputuserinfo_for_findpwd_0", R.layout.activity_inputuserinfo_for_findpwd);
      sKeys.put("layout/activity_inviting_friends_0", R.layout.activity_inviting_friends);
      sKeys.put("layout/activity_leading_the_way_0", R.layout.activity_leading_the_way);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_message_center_0", R.layout.activity_message_center);
      sKeys.put("layout/activity_message_sub_list_0", R.layout.activity_message_sub_list);
      sKeys.put("layout/activity_my_assets_0", R.layout.activity_my_assets);
      sKeys.put("layout/activity_my_eight_gate_coin_0", R.layout.activity_my_eight_gate_coin);
      sKeys.put("layout/activity_new_vip_user_center_0", R.layout.activity_new_vip_user_center);
      sKeys.put("layout/activity_new_vip_user_center1_0", R.layout.activity_new_vip_user_center1);
      sKeys.put("layout/activity_real_name_0", R.layout.activity_real_name);
      sKeys.put("layout/activity_real_name_anti_addiction_0", R.layout.activity_real_name_anti_addiction);
      sKeys.put("layout/activity_rebate_0", R.layout.activity_rebate);
      sKeys.put("layout/activity_rebate_apply_submit_0", R.layout.activity_rebate_apply_submit);
      sKeys.put("layout/activity_rebate_gift_code_0", R.layout.activity_rebate_gift_code);
      sKeys.put("layout/activity_recharge_0", R.layout.activity_recharge);
      sKeys.put("layout/activity_register_by_tel_0", R.layout.activity_register_by_tel);
      sKeys.put("layout/activity_register_by_username_0", R.layout.activity_register_by_username);
      sKeys.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
      sKeys.put("layout/activity_revenue_expenditure_0", R.layout.activity_revenue_expenditure);
      sKeys.put("layout/activity_set_account_pw_0", R.layout.activity_set_account_pw);
      sKeys.put("layout/activity_set_tiktok_0", R.layout.activity_set_tiktok);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_switch_setting_0", R.layout.activity_switch_setting);
      sKeys.put("layout/activity_transaction_details_0", R.layout.activity_transaction_details);
      sKeys.put("layout/activity_update_user_info_0", R.layout.activity_update_user_info);
      sKeys.put("layout/activity_use_records_0", R.layout.activity_use_records);
      sKeys.put("layout/activity_userinfo_0", R.layout.activity_userinfo);
      sKeys.put("layout/activity_verification_login_0", R.layout.activity_verification_login);
      sKeys.put("layout/activity_voucher_details_0", R.layout.activity_voucher_details);
      sKeys.put("layout/activity_withdrawal_account_manage_0", R.layout.activity_withdrawal_account_manage);
      sKeys.put("layout/activity_withdrawal_eight_gate_coins_0", R.layout.activity_withdrawal_eight_gate_coins);
      sKeys.put("layout/activity_withdrawal_records_0", R.layout.activity_withdrawal_records);
      sKeys.put("layout/adapter_small_recycling_0", R.layout.adapter_small_recycling);
      sKeys.put("layout/dialog_activity_application_0", R.layout.dialog_activity_application);
      sKeys.put("layout/dialog_bm_user_rank_0", R.layout.dialog_bm_user_rank);
      sKeys.put("layout/dialog_custom_avatar_0", R.layout.dialog_custom_avatar);
      sKeys.put("layout/dialog_gift_cdk_0", R.layout.dialog_gift_cdk);
      sKeys.put("layout/dialog_head_icon_selector_0", R.layout.dialog_head_icon_selector);
      sKeys.put("layout/dialog_reward_details_0", R.layout.dialog_reward_details);
      sKeys.put("layout/dialog_sign_successfully_pop_0", R.layout.dialog_sign_successfully_pop);
      sKeys.put("layout/dialog_tiktok_follow_guide_0", R.layout.dialog_tiktok_follow_guide);
      sKeys.put("layout/dialog_user_sign_success_0", R.layout.dialog_user_sign_success);
      sKeys.put("layout/fragment_achievement_value_0", R.layout.fragment_achievement_value);
      sKeys.put("layout/fragment_bamen_bean_list_0", R.layout.fragment_bamen_bean_list);
      sKeys.put("layout/fragment_can_used_0", R.layout.fragment_can_used);
      sKeys.put("layout/fragment_contact_info_0", R.layout.fragment_contact_info);
      sKeys.put("layout/fragment_eight_gate_coins_details_0", R.layout.fragment_eight_gate_coins_details);
      sKeys.put("layout/fragment_expired_0", R.layout.fragment_expired);
      sKeys.put("layout/fragment_game_exclusive_coupon_0", R.layout.fragment_game_exclusive_coupon);
      sKeys.put("layout/fragment_have_exhausted_0", R.layout.fragment_have_exhausted);
      sKeys.put("layout/fragment_message_list_0", R.layout.fragment_message_list);
      sKeys.put("layout/fragment_message_replay_like_0", R.layout.fragment_message_replay_like);
      sKeys.put("layout/fragment_message_sys_sublist_0", R.layout.fragment_message_sys_sublist);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_my_head_info_0", R.layout.fragment_my_head_info);
      sKeys.put("layout/fragment_platform_coupon_0", R.layout.fragment_platform_coupon);
      sKeys.put("layout/fragment_rebate_apply_0", R.layout.fragment_rebate_apply);
      sKeys.put("layout/fragment_rebate_apply_record_0", R.layout.fragment_rebate_apply_record);
      sKeys.put("layout/fragment_select_receiving_account_0", R.layout.fragment_select_receiving_account);
      sKeys.put("layout/fragment_update_nickname_0", R.layout.fragment_update_nickname);
      sKeys.put("layout/fragment_update_password_0", R.layout.fragment_update_password);
      sKeys.put("layout/fragment_update_sex_0", R.layout.fragment_update_sex);
      sKeys.put("layout/fragment_update_tel_0", R.layout.fragment_update_tel);
      sKeys.put("layout/fragment_update_username_0", R.layout.fragment_update_username);
      sKeys.put("layout/fragment_updatetwo_tel_0", R.layout.fragment_updatetwo_tel);
      sKeys.put("layout/head_vip_day_0", R.layout.head_vip_day);
      sKeys.put("layout/item_achievement_way_0", R.layout.item_achievement_way);
      sKeys.put("layout/item_activity_rebate_0", R.layout.item_activity_rebate);
      sKeys.put("layout/item_all_achievement_way_0", R.layout.item_all_achievement_way);
      sKeys.put("layout/item_game_exclusive_coupon_0", R.layout.item_game_exclusive_coupon);
      sKeys.put("layout/item_gift_cdk_content_0", R.layout.item_gift_cdk_content);
      sKeys.put("layout/item_gift_cdk_head_0", R.layout.item_gift_cdk_head);
      sKeys.put("layout/item_new_vip_privilege_name_0", R.layout.item_new_vip_privilege_name);
      sKeys.put("layout/item_platfor_coupon_0", R.layout.item_platfor_coupon);
      sKeys.put("layout/item_reply_and_like_head_view_0", R.layout.item_reply_and_like_head_view);
      sKeys.put("layout/item_reward_details_content_0", R.layout.item_reward_details_content);
      sKeys.put("layout/item_reward_details_head_0", R.layout.item_reward_details_head);
      sKeys.put("layout/item_user_info_0", R.layout.item_user_info);
      sKeys.put("layout/layout_vip_center_head_0", R.layout.layout_vip_center_head);
      sKeys.put("layout/recycle_item_rebate_apply_0", R.layout.recycle_item_rebate_apply);
      sKeys.put("layout/single_game_application_0", R.layout.single_game_application);
      sKeys.put("layout/task_center_head_0", R.layout.task_center_head);
      sKeys.put("layout/task_watch_video_0", R.layout.task_watch_video);
      sKeys.put("layout/view_user_info_0", R.layout.view_user_info);
    }
  }
}
