/*
 * Builds data binding objects for this module's layouts by looking up classes and layout ids by
 * name at run time. layoutId reads each layout's resource id from R.layout by reflection. The
 * static blocks use it to fill two tables: resource id to local id, and tag to resource id.
 * getDataBinder turns a resource id and the view's tag into a binding object through newBinding.
 * Each table is filled once, when its class is initialized, and the mapper methods only read it
 * afterwards. collectDependencies adds the base adapters mapper and any module mappers that can be
 * loaded, and InnerBrLookup maps variable ids to names.
 */
package com.torvenix.pellanix.appcenter;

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
 * Local ids are the middle step between a layout and its binding. A resource id from R.layout is
 * first turned into one of the constants below. The switch in getDataBinder then picks the
 * expected tag and the binding class name for that constant. Ids 1 to 100 are resolved in
 * getDataBinder itself, and ids 101 to 153 in internalGetViewDataBinding1. A new layout needs four
 * things: a constant, a putLayout call, a case in one of the two switches, and a putTag call.
 * Without the putTag call, getLayoutId returns 0 for that layout's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder reads 0 as "not a layout of this module". A constant with value 0 could
   * therefore never be reached. The values only need to be distinct and above zero.
   */
  public static final int LAYOUT_ACTIVITYADDTAGS = 1;

  public static final int LAYOUT_ACTIVITYAPPDETAILS = 2;

  public static final int LAYOUT_ACTIVITYAPPLIST = 3;

  public static final int LAYOUT_ACTIVITYAPPPERMISSIONSINFORMATION = 4;

  public static final int LAYOUT_ACTIVITYAPPREPORT = 5;

  public static final int LAYOUT_ACTIVITYAPPSHAREDETAILS = 6;

  public static final int LAYOUT_ACTIVITYBILLDETAILS = 7;

  public static final int LAYOUT_ACTIVITYBMMORE = 8;

  public static final int LAYOUT_ACTIVITYBMSEARCH = 9;

  public static final int LAYOUT_ACTIVITYCENTERACTIVITY = 10;

  public static final int LAYOUT_ACTIVITYCOLUMNTEMPLATE = 11;

  public static final int LAYOUT_ACTIVITYCOMMENTDETAILS = 12;

  public static final int LAYOUT_ACTIVITYCOMMENTREPORT = 13;

  public static final int LAYOUT_ACTIVITYCOMMONGAMECATEGORY = 14;

  public static final int LAYOUT_ACTIVITYCOMMONINDICATOR = 15;

  public static final int LAYOUT_ACTIVITYDRAFTS = 16;

  public static final int LAYOUT_ACTIVITYEDITSHARINGINFO = 17;

  public static final int LAYOUT_ACTIVITYFINDGAME = 18;

  public static final int LAYOUT_ACTIVITYGAMEBROWSERECORDS = 19;

  public static final int LAYOUT_ACTIVITYGAMECLASSIFY = 20;

  public static final int LAYOUT_ACTIVITYGAMEHISTORICAL = 21;

  public static final int LAYOUT_ACTIVITYGAMELABEL = 22;

  public static final int LAYOUT_ACTIVITYGAMEMOD = 23;

  public static final int LAYOUT_ACTIVITYGAMERANK = 24;

  public static final int LAYOUT_ACTIVITYGAMESHORTVIDEOLIBRARY = 25;

  public static final int LAYOUT_ACTIVITYGAMEVIDEO = 26;

  public static final int LAYOUT_ACTIVITYGAMEVIDEOLIST = 27;

  public static final int LAYOUT_ACTIVITYGIFTDETAILS = 28;

  public static final int LAYOUT_ACTIVITYGOODGAMEPUSH = 29;

  public static final int LAYOUT_ACTIVITYHOMEAMWAYWALL = 30;

  public static final int LAYOUT_ACTIVITYHOMEH5 = 31;

  public static final int LAYOUT_ACTIVITYHOMEHOTCLASSIFY = 32;

  public static final int LAYOUT_ACTIVITYMODCHOOSEGAME = 33;

  public static final int LAYOUT_ACTIVITYMYGAME = 34;

  /**
   * The numbering follows the layout file names sorted character by character, and '_' sorts
   * before letters. So 'activity_my_game' gets 34 and 'activity_mybill' gets 35, although the
   * constant names would sort the other way round. No code depends on this order.
   */
  public static final int LAYOUT_ACTIVITYMYBILL = 35;

  public static final int LAYOUT_ACTIVITYNEWGAME = 36;

  public static final int LAYOUT_ACTIVITYNEWGAMEAPPOINTMENT = 37;

  public static final int LAYOUT_ACTIVITYNEWGAMESTARTING = 38;

  public static final int LAYOUT_ACTIVITYNEWTOURLAUNCH = 39;

  public static final int LAYOUT_ACTIVITYOFFICIALSTANDALONE = 40;

  public static final int LAYOUT_ACTIVITYONEYUANBOUGHT = 41;

  public static final int LAYOUT_ACTIVITYOPENSERVICE = 42;

  public static final int LAYOUT_ACTIVITYPOSTCOMMENT = 43;

  public static final int LAYOUT_ACTIVITYRECENTUPDATES = 44;

  public static final int LAYOUT_ACTIVITYREWARDRECORD = 45;

  public static final int LAYOUT_ACTIVITYSECUREPAYMENT = 46;

  public static final int LAYOUT_ACTIVITYSHARINGAPPLICATION = 47;

  public static final int LAYOUT_ACTIVITYTHREELEVELCLASSIFICATION = 48;

  public static final int LAYOUT_ACTIVITYTIMELIMITTASK = 49;

  public static final int LAYOUT_ACTIVITYUPDATESHARINGAPP = 50;

  public static final int LAYOUT_ACTIVITYVIPGIFTDETAILS = 51;

  public static final int LAYOUT_ACTIVITYVOUCHERACQUISITION = 52;

  public static final int LAYOUT_ADAPTERLABELLIST = 53;

  public static final int LAYOUT_ALLTOPICSACTIVITY = 54;

  public static final int LAYOUT_APPDETAILRECOMMEND = 55;

  public static final int LAYOUT_BMAPPDETAILCLOUDARCHIVING = 56;

  public static final int LAYOUT_BMSHAREPROGRESSBUTTON = 57;

  public static final int LAYOUT_COMMENTDETAILSAPP = 58;

  public static final int LAYOUT_COMMENTHEADVIEW = 59;

  public static final int LAYOUT_COMMENTREPLYHEAD = 60;

  public static final int LAYOUT_DIALOGAPPREMOVE = 61;

  public static final int LAYOUT_DIALOGAPPOINTMENTREMINDER = 62;

  public static final int LAYOUT_DIALOGCLOUDGAME = 63;

  public static final int LAYOUT_DIALOGCOMMENTILLUMINATE = 64;

  public static final int LAYOUT_DIALOGFRAGMENTILLUMINATECOMMENT = 65;

  public static final int LAYOUT_DIALOGFRAGMENTREPLYCOMMENT = 66;

  public static final int LAYOUT_DIALOGRECHARGEREBATE = 67;

  public static final int LAYOUT_DIALOGSELECTTRUMPET = 68;

  public static final int LAYOUT_DIALOGSHAREREWARD = 69;

  public static final int LAYOUT_FRAGMENTAPPCOMMON = 70;

  public static final int LAYOUT_FRAGMENTAPPDETAILSCOMMENT = 71;

  public static final int LAYOUT_FRAGMENTAPPDETAILSCOMMUNITY = 72;

  public static final int LAYOUT_FRAGMENTAPPDETAILSGIFTTAB = 73;

  public static final int LAYOUT_FRAGMENTAPPDETAILSSTRATEGY = 74;

  public static final int LAYOUT_FRAGMENTAPPDETAILSTAIL = 75;

  public static final int LAYOUT_FRAGMENTAPPDETAILSTRANSACTION = 76;

  public static final int LAYOUT_FRAGMENTAPPGIFT = 77;

  public static final int LAYOUT_FRAGMENTAPPRECHARGEGIFT = 78;

  public static final int LAYOUT_FRAGMENTAPPSEARCH = 79;

  public static final int LAYOUT_FRAGMENTAPPSHAREDETAILS = 80;

  public static final int LAYOUT_FRAGMENTAPPVIPGIFT = 81;

  public static final int LAYOUT_FRAGMENTAPPLICATIONRECORD = 82;

  public static final int LAYOUT_FRAGMENTBMHOMETAB = 83;

  public static final int LAYOUT_FRAGMENTCLASSIFICATIONCOMMENT = 84;

  public static final int LAYOUT_FRAGMENTCOMMONGAMECATEGORY = 85;

  public static final int LAYOUT_FRAGMENTCOMMONGAMELIST = 86;

  public static final int LAYOUT_FRAGMENTCOMMONINDICATOR = 87;

  public static final int LAYOUT_FRAGMENTFINDGAMEMORE = 88;

  public static final int LAYOUT_FRAGMENTFREEGIFTONEYUAN = 89;

  public static final int LAYOUT_FRAGMENTGAMECLASSIFY = 90;

  public static final int LAYOUT_FRAGMENTGAMELIBRARY = 91;

  public static final int LAYOUT_FRAGMENTGAMERANK = 92;

  public static final int LAYOUT_FRAGMENTGAMESHORTVIDEO = 93;

  public static final int LAYOUT_FRAGMENTHOMEBOUTIQUE = 94;

  public static final int LAYOUT_FRAGMENTHOMECOLLECTION = 95;

  public static final int LAYOUT_FRAGMENTHOMERECOMMEND = 96;

  public static final int LAYOUT_FRAGMENTMYAPPOINTMENT = 97;

  public static final int LAYOUT_FRAGMENTMYCOLLECT = 98;

  public static final int LAYOUT_FRAGMENTMYGIFTCANRECEIVE = 99;

  /**
   * Id 100 is the last one resolved directly in getDataBinder's switch. Every id from 101 onward
   * goes through the grouped case labels to internalGetViewDataBinding1. A new id above 100
   * therefore needs a label in both switches.
   */
  public static final int LAYOUT_FRAGMENTMYGIFTRECEIVED = 100;

  public static final int LAYOUT_FRAGMENTMYSHARE = 101;

  public static final int LAYOUT_FRAGMENTNEWGAMEAPPOINTMENT = 102;

  public static final int LAYOUT_FRAGMENTNEWGAMECATEGORY = 103;

  public static final int LAYOUT_FRAGMENTNEWGAMESTART = 104;

  public static final int LAYOUT_FRAGMENTNEWGAMETOP = 105;

  public static final int LAYOUT_FRAGMENTNEWONLINEGAMES = 106;

  public static final int LAYOUT_FRAGMENTNEWTOUR = 107;

  public static final int LAYOUT_FRAGMENTOPENSERVICELIST = 108;

  public static final int LAYOUT_FRAGMENTOPENSERVICETODAY = 109;

  public static final int LAYOUT_FRAGMENTPLAYONLINECLASSIFY = 110;

  public static final int LAYOUT_FRAGMENTPLAYONLINECOMMENT = 111;

  public static final int LAYOUT_FRAGMENTPLAYONLINELIST = 112;

  public static final int LAYOUT_FRAGMENTPLAYONLINERECOMMEND = 113;

  public static final int LAYOUT_FRAGMENTREBATEGIFTCODE = 114;

  public static final int LAYOUT_FRAGMENTSEARCHKEY = 115;

  public static final int LAYOUT_FRAGMENTSINGLENEWPRODUCT = 116;

  public static final int LAYOUT_FRAGMENTTHREELEVELCLASSIFICATION = 117;

  public static final int LAYOUT_FRAGMENTZEROYUANLIST = 118;

  public static final int LAYOUT_FRAGMENTZEROYUANZONE = 119;

  public static final int LAYOUT_INCLUDEAPPDETAILBOTTOM = 120;

  public static final int LAYOUT_INCLUDEAPPDETAILCLOUDARCHIVING = 121;

  public static final int LAYOUT_INCLUDEAPPDETAILINTERNALDESCRIPTION = 122;

  public static final int LAYOUT_INCLUDEAPPDETAILRECOMMEND = 123;

  public static final int LAYOUT_INCLUDECOMMENTREPLYBOTTOM = 124;

  public static final int LAYOUT_INCLUDEDETAILMODIFICATIONCHARACTERISTICS = 125;

  public static final int LAYOUT_INCLUDEDETAILWELFARETASK = 126;

  public static final int LAYOUT_ITEMAPPDETAILSSTRATEGY = 127;

  public static final int LAYOUT_ITEMGAMECOMMON = 128;

  public static final int LAYOUT_ITEMGAMEHISTORICAL = 129;

  public static final int LAYOUT_ITEMGAMESEARCH = 130;

  public static final int LAYOUT_ITEMHISTORYVERSION = 131;

  public static final int LAYOUT_ITEMONEYUANVIPGIFT = 132;

  public static final int LAYOUT_ITEMPACKAGENUMBER = 133;

  public static final int LAYOUT_ITEMRECHARGEREBATE = 134;

  public static final int LAYOUT_ITEMSCOREFIVEPROGRESS = 135;

  public static final int LAYOUT_ITEMSCOREFOURPROGRESS = 136;

  public static final int LAYOUT_ITEMSCOREPROGRESS = 137;

  public static final int LAYOUT_ITEMSCORETHREEPROGRESS = 138;

  public static final int LAYOUT_ITEMSCORETWOPROGRESS = 139;

  public static final int LAYOUT_ITEMSELECTTRUMPET = 140;

  public static final int LAYOUT_ITEMVIPINTRODUCTION = 141;

  public static final int LAYOUT_ITEMVOUCHERACQUISITION = 142;

  public static final int LAYOUT_LAYOUTONEYUANBOUGHTFAIL = 143;

  public static final int LAYOUT_MYGIFTACTIVITY = 144;

  public static final int LAYOUT_REWARDLOADFAILURE = 145;

  public static final int LAYOUT_REWARDNETWORKERROR = 146;

  public static final int LAYOUT_SHARECOMENAME = 147;

  public static final int LAYOUT_THEMATICCOMMENTFRAGMENT = 148;

  public static final int LAYOUT_THEMATICDETAILSACTIVITY = 149;

  public static final int LAYOUT_THEMATICGAMEFRAGMENT = 150;

  public static final int LAYOUT_VIEWAPPDETAILSHEADER = 151;

  public static final int LAYOUT_VIEWCOMMENTHEADER = 152;

  /**
   * 153 is the highest local id and also the number of layouts listed. The SparseIntArray below
   * and the HashMap in InnerLayoutIdLookup are both given 153 as initial capacity. Those numbers
   * are sizing hints only: a larger table grows on its own.
   */
  public static final int LAYOUT_VIEWGAMESELECTTAG = 153;

  // Maps resource layout ids to the local indices handled by getDataBinder.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(153);

  /**
   * The layouts and bindings of this module join the build one by one, so both are found by
   * name: a layout not yet in the resources is left out of the lookups, and a layout whose binding
   * is not in the build yet fails when it is inflated, naming the binding.
   */
  static int layoutId(String name) {
    // Reads the public static int field of R.layout that has the given name. getInt(null) works
    // because the field is static, so no R.layout instance is needed. For example,
    // layoutId("activity_app_list") returns the same value as R.layout.activity_app_list. A name
    // with no such field throws NoSuchFieldException, which the catch below handles.
    try {
      return R.layout.class.getField(name).getInt(null);
    } catch (ReflectiveOperationException e) {
      // 0 can mean "absent" because Android never assigns 0 as a resource id. putLayout and putTag
      // both skip a name for which this returns 0, so a layout that is not found has no entry in
      // either table.
      return 0;
    }
  }

  /**
   * Adds one entry to INTERNAL_LAYOUT_ID_LOOKUP: the key is the layout's resource id and the value
   * is its local id. It is called only from the static block below, once per layout name. A second
   * put with the same key would replace the earlier value.
   */
  private static void putLayout(String name, int localId) {
    int id = layoutId(name);
    // Without this check, every layout that is not found would be stored under key 0, each one
    // overwriting the last. A call with layout id 0 would then be sent to whichever local id was
    // stored last.
    if (id != 0) {
      INTERNAL_LAYOUT_ID_LOOKUP.put(id, localId);
    }
  }

  /**
   * Builds a binding from a class name. It loads the class, finds its public constructor that
   * takes a DataBindingComponent and a View, and calls it with the caller's component and view.
   * The two switches are the only callers, and each calls it only after its tag has matched. The
   * class and constructor are looked up again on every call; nothing is kept between calls.
   */
  private static ViewDataBinding newBinding(String className, DataBindingComponent component, View view) {
    try {
      // getConstructor finds only public constructors. A binding class used here must therefore
      // declare a public (DataBindingComponent, View) constructor; a package-private one fails
      // with NoSuchMethodException and reaches the second catch. The cast requires the class to
      // extend ViewDataBinding.
      return (ViewDataBinding) Class.forName(className)
          .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
    } catch (java.lang.reflect.InvocationTargetException e) {
      // InvocationTargetException means the constructor itself threw. If the cause is a
      // RuntimeException, it is rethrown unchanged, so an exception thrown while the binding reads
      // its views reaches the caller as that same exception. A cause that is a checked exception
      // or an Error is wrapped in a new IllegalStateException.
      throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
    } catch (ReflectiveOperationException e) {
      // Every other reflective failure ends up here. That covers ClassNotFoundException when no
      // class has the name, NoSuchMethodException when the constructor signature differs,
      // InstantiationException for an abstract class, and IllegalAccessException for a constructor
      // that cannot be accessed. The message names the class, and the original exception is kept
      // as the cause.
      throw new IllegalStateException("binding " + className + " is not in the build", e);
    }
  }

  static {
    // This block must stay below the declaration of INTERNAL_LAYOUT_ID_LOOKUP. Static field
    // initializers and static blocks run in source order, so moving the block above the field
    // would call put on a null reference and class initialization would fail. The block runs once,
    // before any mapper instance can exist, so getDataBinder sees the finished table.
    putLayout("activity_add_tags", LAYOUT_ACTIVITYADDTAGS);
    putLayout("activity_app_details", LAYOUT_ACTIVITYAPPDETAILS);
    putLayout("activity_app_list", LAYOUT_ACTIVITYAPPLIST);
    putLayout("activity_app_permissions_information", LAYOUT_ACTIVITYAPPPERMISSIONSINFORMATION);
    putLayout("activity_app_report", LAYOUT_ACTIVITYAPPREPORT);
    putLayout("activity_app_share_details", LAYOUT_ACTIVITYAPPSHAREDETAILS);
    putLayout("activity_billdetails", LAYOUT_ACTIVITYBILLDETAILS);
    putLayout("activity_bm_more", LAYOUT_ACTIVITYBMMORE);
    putLayout("activity_bm_search", LAYOUT_ACTIVITYBMSEARCH);
    putLayout("activity_centeractivity", LAYOUT_ACTIVITYCENTERACTIVITY);
    putLayout("activity_column_template", LAYOUT_ACTIVITYCOLUMNTEMPLATE);
    putLayout("activity_comment_details", LAYOUT_ACTIVITYCOMMENTDETAILS);
    putLayout("activity_comment_report", LAYOUT_ACTIVITYCOMMENTREPORT);
    putLayout("activity_common_game_category", LAYOUT_ACTIVITYCOMMONGAMECATEGORY);
    putLayout("activity_common_indicator", LAYOUT_ACTIVITYCOMMONINDICATOR);
    putLayout("activity_drafts", LAYOUT_ACTIVITYDRAFTS);
    putLayout("activity_edit_sharing_info", LAYOUT_ACTIVITYEDITSHARINGINFO);
    putLayout("activity_find_game", LAYOUT_ACTIVITYFINDGAME);
    putLayout("activity_game_browse_records", LAYOUT_ACTIVITYGAMEBROWSERECORDS);
    putLayout("activity_game_classify", LAYOUT_ACTIVITYGAMECLASSIFY);
    putLayout("activity_game_historical", LAYOUT_ACTIVITYGAMEHISTORICAL);
    putLayout("activity_game_label", LAYOUT_ACTIVITYGAMELABEL);
    putLayout("activity_game_mod", LAYOUT_ACTIVITYGAMEMOD);
    putLayout("activity_game_rank", LAYOUT_ACTIVITYGAMERANK);
    putLayout("activity_game_short_video_library", LAYOUT_ACTIVITYGAMESHORTVIDEOLIBRARY);
    putLayout("activity_game_video", LAYOUT_ACTIVITYGAMEVIDEO);
    putLayout("activity_game_video_list", LAYOUT_ACTIVITYGAMEVIDEOLIST);
    putLayout("activity_gift_details", LAYOUT_ACTIVITYGIFTDETAILS);
    putLayout("activity_good_game_push", LAYOUT_ACTIVITYGOODGAMEPUSH);
    putLayout("activity_home_amway_wall", LAYOUT_ACTIVITYHOMEAMWAYWALL);
    putLayout("activity_home_h5", LAYOUT_ACTIVITYHOMEH5);
    putLayout("activity_home_hot_classify", LAYOUT_ACTIVITYHOMEHOTCLASSIFY);
    putLayout("activity_mod_choose_game", LAYOUT_ACTIVITYMODCHOOSEGAME);
    putLayout("activity_my_game", LAYOUT_ACTIVITYMYGAME);
    putLayout("activity_mybill", LAYOUT_ACTIVITYMYBILL);
    putLayout("activity_new_game", LAYOUT_ACTIVITYNEWGAME);
    putLayout("activity_new_game_appointment", LAYOUT_ACTIVITYNEWGAMEAPPOINTMENT);
    putLayout("activity_new_game_starting", LAYOUT_ACTIVITYNEWGAMESTARTING);
    putLayout("activity_new_tour_launch", LAYOUT_ACTIVITYNEWTOURLAUNCH);
    putLayout("activity_official_stand_alone", LAYOUT_ACTIVITYOFFICIALSTANDALONE);
    putLayout("activity_one_yuan_bought", LAYOUT_ACTIVITYONEYUANBOUGHT);
    putLayout("activity_open_service", LAYOUT_ACTIVITYOPENSERVICE);
    putLayout("activity_post_comment", LAYOUT_ACTIVITYPOSTCOMMENT);
    putLayout("activity_recent_updates", LAYOUT_ACTIVITYRECENTUPDATES);
    putLayout("activity_reward_record", LAYOUT_ACTIVITYREWARDRECORD);
    putLayout("activity_secure_payment", LAYOUT_ACTIVITYSECUREPAYMENT);
    putLayout("activity_sharing_application", LAYOUT_ACTIVITYSHARINGAPPLICATION);
    putLayout("activity_three_level_classification", LAYOUT_ACTIVITYTHREELEVELCLASSIFICATION);
    putLayout("activity_time_limit_task", LAYOUT_ACTIVITYTIMELIMITTASK);
    putLayout("activity_update_sharing_app", LAYOUT_ACTIVITYUPDATESHARINGAPP);
    putLayout("activity_vip_gift_details", LAYOUT_ACTIVITYVIPGIFTDETAILS);
    putLayout("activity_voucher_acquisition", LAYOUT_ACTIVITYVOUCHERACQUISITION);
    // Each call pairs a layout file name with its constant, and the string must be exactly the
    // R.layout field name. If the name is misspelt, layoutId returns 0 and the layout quietly
    // drops out of the table. getDataBinder then returns null for that layout instead of throwing.
    putLayout("adapter_label_list", LAYOUT_ADAPTERLABELLIST);
    putLayout("all_topics_activity", LAYOUT_ALLTOPICSACTIVITY);
    putLayout("app_detail_recommend", LAYOUT_APPDETAILRECOMMEND);
    putLayout("bm_app_detail_cloud_archiving", LAYOUT_BMAPPDETAILCLOUDARCHIVING);
    putLayout("bm_share_progress_button", LAYOUT_BMSHAREPROGRESSBUTTON);
    putLayout("comment_details_app", LAYOUT_COMMENTDETAILSAPP);
    putLayout("comment_head_view", LAYOUT_COMMENTHEADVIEW);
    putLayout("comment_reply_head", LAYOUT_COMMENTREPLYHEAD);
    putLayout("dialog_app_remove", LAYOUT_DIALOGAPPREMOVE);
    putLayout("dialog_appointment_reminder", LAYOUT_DIALOGAPPOINTMENTREMINDER);
    putLayout("dialog_cloud_game", LAYOUT_DIALOGCLOUDGAME);
    putLayout("dialog_comment_illuminate", LAYOUT_DIALOGCOMMENTILLUMINATE);
    putLayout("dialog_fragment_illuminate_comment", LAYOUT_DIALOGFRAGMENTILLUMINATECOMMENT);
    putLayout("dialog_fragment_reply_comment", LAYOUT_DIALOGFRAGMENTREPLYCOMMENT);
    putLayout("dialog_recharge_rebate", LAYOUT_DIALOGRECHARGEREBATE);
    putLayout("dialog_select_trumpet", LAYOUT_DIALOGSELECTTRUMPET);
    putLayout("dialog_share_reward", LAYOUT_DIALOGSHAREREWARD);
    putLayout("fragment_app_common", LAYOUT_FRAGMENTAPPCOMMON);
    putLayout("fragment_app_details_comment", LAYOUT_FRAGMENTAPPDETAILSCOMMENT);
    putLayout("fragment_app_details_community", LAYOUT_FRAGMENTAPPDETAILSCOMMUNITY);
    putLayout("fragment_app_details_gift_tab", LAYOUT_FRAGMENTAPPDETAILSGIFTTAB);
    putLayout("fragment_app_details_strategy", LAYOUT_FRAGMENTAPPDETAILSSTRATEGY);
    putLayout("fragment_app_details_tail", LAYOUT_FRAGMENTAPPDETAILSTAIL);
    putLayout("fragment_app_details_transaction", LAYOUT_FRAGMENTAPPDETAILSTRANSACTION);
    putLayout("fragment_app_gift", LAYOUT_FRAGMENTAPPGIFT);
    putLayout("fragment_app_recharge_gift", LAYOUT_FRAGMENTAPPRECHARGEGIFT);
    putLayout("fragment_app_search", LAYOUT_FRAGMENTAPPSEARCH);
    putLayout("fragment_app_share_details", LAYOUT_FRAGMENTAPPSHAREDETAILS);
    putLayout("fragment_app_vip_gift", LAYOUT_FRAGMENTAPPVIPGIFT);
    putLayout("fragment_application_record", LAYOUT_FRAGMENTAPPLICATIONRECORD);
    putLayout("fragment_bm_home_tab", LAYOUT_FRAGMENTBMHOMETAB);
    putLayout("fragment_classification_comment", LAYOUT_FRAGMENTCLASSIFICATIONCOMMENT);
    putLayout("fragment_common_game_category", LAYOUT_FRAGMENTCOMMONGAMECATEGORY);
    putLayout("fragment_common_game_list", LAYOUT_FRAGMENTCOMMONGAMELIST);
    putLayout("fragment_common_indicator", LAYOUT_FRAGMENTCOMMONINDICATOR);
    putLayout("fragment_find_game_more", LAYOUT_FRAGMENTFINDGAMEMORE);
    putLayout("fragment_free_gift_one_yuan", LAYOUT_FRAGMENTFREEGIFTONEYUAN);
    putLayout("fragment_game_classify", LAYOUT_FRAGMENTGAMECLASSIFY);
    putLayout("fragment_game_library", LAYOUT_FRAGMENTGAMELIBRARY);
    putLayout("fragment_game_rank", LAYOUT_FRAGMENTGAMERANK);
    putLayout("fragment_game_short_video", LAYOUT_FRAGMENTGAMESHORTVIDEO);
    putLayout("fragment_home_boutique", LAYOUT_FRAGMENTHOMEBOUTIQUE);
    putLayout("fragment_home_collection", LAYOUT_FRAGMENTHOMECOLLECTION);
    putLayout("fragment_home_recommend", LAYOUT_FRAGMENTHOMERECOMMEND);
    putLayout("fragment_my_appointment", LAYOUT_FRAGMENTMYAPPOINTMENT);
    putLayout("fragment_my_collect", LAYOUT_FRAGMENTMYCOLLECT);
    putLayout("fragment_my_gift_can_receive", LAYOUT_FRAGMENTMYGIFTCANRECEIVE);
    putLayout("fragment_my_gift_received", LAYOUT_FRAGMENTMYGIFTRECEIVED);
    // From here on the local ids are 101 and above, and they are resolved in
    // internalGetViewDataBinding1. The entries are added the same way as before; the split shows
    // only in the two switches.
    putLayout("fragment_my_share", LAYOUT_FRAGMENTMYSHARE);
    putLayout("fragment_new_game_appointment", LAYOUT_FRAGMENTNEWGAMEAPPOINTMENT);
    putLayout("fragment_new_game_category", LAYOUT_FRAGMENTNEWGAMECATEGORY);
    putLayout("fragment_new_game_start", LAYOUT_FRAGMENTNEWGAMESTART);
    putLayout("fragment_new_game_top", LAYOUT_FRAGMENTNEWGAMETOP);
    putLayout("fragment_new_online_games", LAYOUT_FRAGMENTNEWONLINEGAMES);
    putLayout("fragment_new_tour", LAYOUT_FRAGMENTNEWTOUR);
    putLayout("fragment_open_service_list", LAYOUT_FRAGMENTOPENSERVICELIST);
    putLayout("fragment_open_service_today", LAYOUT_FRAGMENTOPENSERVICETODAY);
    putLayout("fragment_play_online_classify", LAYOUT_FRAGMENTPLAYONLINECLASSIFY);
    putLayout("fragment_play_online_comment", LAYOUT_FRAGMENTPLAYONLINECOMMENT);
    putLayout("fragment_play_online_list", LAYOUT_FRAGMENTPLAYONLINELIST);
    putLayout("fragment_play_online_recommend", LAYOUT_FRAGMENTPLAYONLINERECOMMEND);
    putLayout("fragment_rebate_gift_code", LAYOUT_FRAGMENTREBATEGIFTCODE);
    putLayout("fragment_search_key", LAYOUT_FRAGMENTSEARCHKEY);
    putLayout("fragment_single_new_product", LAYOUT_FRAGMENTSINGLENEWPRODUCT);
    putLayout("fragment_three_level_classification", LAYOUT_FRAGMENTTHREELEVELCLASSIFICATION);
    putLayout("fragment_zero_yuan_list", LAYOUT_FRAGMENTZEROYUANLIST);
    putLayout("fragment_zero_yuan_zone", LAYOUT_FRAGMENTZEROYUANZONE);
    putLayout("include_app_detail_bottom", LAYOUT_INCLUDEAPPDETAILBOTTOM);
    putLayout("include_app_detail_cloud_archiving", LAYOUT_INCLUDEAPPDETAILCLOUDARCHIVING);
    putLayout("include_app_detail_internal_description", LAYOUT_INCLUDEAPPDETAILINTERNALDESCRIPTION);
    putLayout("include_app_detail_recommend", LAYOUT_INCLUDEAPPDETAILRECOMMEND);
    putLayout("include_comment_reply_bottom", LAYOUT_INCLUDECOMMENTREPLYBOTTOM);
    putLayout("include_detail_modification_characteristics", LAYOUT_INCLUDEDETAILMODIFICATIONCHARACTERISTICS);
    putLayout("include_detail_welfare_task", LAYOUT_INCLUDEDETAILWELFARETASK);
    putLayout("item_app_details_strategy", LAYOUT_ITEMAPPDETAILSSTRATEGY);
    putLayout("item_game_common", LAYOUT_ITEMGAMECOMMON);
    putLayout("item_game_historical", LAYOUT_ITEMGAMEHISTORICAL);
    putLayout("item_game_search", LAYOUT_ITEMGAMESEARCH);
    putLayout("item_history_version", LAYOUT_ITEMHISTORYVERSION);
    putLayout("item_one_yuan_vip_gift", LAYOUT_ITEMONEYUANVIPGIFT);
    putLayout("item_package_number", LAYOUT_ITEMPACKAGENUMBER);
    putLayout("item_recharge_rebate", LAYOUT_ITEMRECHARGEREBATE);
    putLayout("item_score_five_progress", LAYOUT_ITEMSCOREFIVEPROGRESS);
    putLayout("item_score_four_progress", LAYOUT_ITEMSCOREFOURPROGRESS);
    // 'item_score_progress' sits between the 'four' and 'three' entries because the ids follow the
    // alphabetical order of the layout names, not the number written in the name.
    putLayout("item_score_progress", LAYOUT_ITEMSCOREPROGRESS);
    putLayout("item_score_three_progress", LAYOUT_ITEMSCORETHREEPROGRESS);
    putLayout("item_score_two_progress", LAYOUT_ITEMSCORETWOPROGRESS);
    putLayout("item_select_trumpet", LAYOUT_ITEMSELECTTRUMPET);
    putLayout("item_vip_introduction", LAYOUT_ITEMVIPINTRODUCTION);
    putLayout("item_voucher_acquisition", LAYOUT_ITEMVOUCHERACQUISITION);
    putLayout("layout_one_yuan_bought_fail", LAYOUT_LAYOUTONEYUANBOUGHTFAIL);
    putLayout("my_gift_activity", LAYOUT_MYGIFTACTIVITY);
    putLayout("reward_load_failure", LAYOUT_REWARDLOADFAILURE);
    putLayout("reward_net_work_error", LAYOUT_REWARDNETWORKERROR);
    putLayout("share_come_name", LAYOUT_SHARECOMENAME);
    putLayout("thematic_comment_fragment", LAYOUT_THEMATICCOMMENTFRAGMENT);
    putLayout("thematic_details_activity", LAYOUT_THEMATICDETAILSACTIVITY);
    putLayout("thematic_game_fragment", LAYOUT_THEMATICGAMEFRAGMENT);
    putLayout("view_app_details_header", LAYOUT_VIEWAPPDETAILSHEADER);
    putLayout("view_comment_header", LAYOUT_VIEWCOMMENTHEADER);
    // SparseIntArray keeps its keys sorted and finds them by binary search. Each lookup in
    // getDataBinder therefore takes about log2(153), roughly 8 comparisons, whatever order the
    // calls in this block are made in.
    putLayout("view_game_select_tag", LAYOUT_VIEWGAMESELECTTAG);
  }

  /**
   * Called with the view of an inflated layout and that layout's resource id. It returns null when
   * the id is not in INTERNAL_LAYOUT_ID_LOOKUP, so a caller that holds several mappers can try the
   * others. Otherwise it reads the view's tag, checks it against the single tag string for that
   * layout, and returns the binding built by newBinding. Example: the resource id of
   * activity_app_list maps to local id 3, the tag 'layout/activity_app_list_0' matches, and
   * app.ui.binding.ActivityAppListBinding2 is constructed.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that was never put returns 0, the SparseIntArray default. No local id is 0, so
    // the branch below is skipped and null is returned without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts in this table. A null tag fails with a plain
      // RuntimeException before any case is tried or any class is loaded.
      final Object tag = view.getTag();
      if(tag == null) {
        // Each kind of failure has its own exception type. A null tag gives RuntimeException, a
        // tag that does not match gives IllegalArgumentException, and a class that cannot be built
        // gives IllegalStateException from newBinding.
        throw new RuntimeException("view must have a tag");
      }
      // Every case in this switch either returns a binding or throws, so control never leaves a
      // matched case. Ids 101 to 153 share one block at the end that passes them on to
      // internalGetViewDataBinding1.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDTAGS: {
          // The tag is compared with equals against the constant string, so a tag that is not a
          // String, or one naming another layout, fails the test. The tag check comes before
          // newBinding, so a view with the wrong tag never causes the binding class to be loaded.
          if ("layout/activity_add_tags_0".equals(tag)) {
            return newBinding("app.ui.binding.ActivityAddTagsBinding", component, view);
          }
          // The message includes the tag that was received. For example, if the view inflated from
          // activity_app_details (local id 2) is passed with the resource id of activity_add_tags,
          // the message ends in 'Received: layout/activity_app_details_0'. That shows which view
          // and resource id were paired wrongly.
          throw new IllegalArgumentException("The tag for activity_add_tags is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPDETAILS: {
          if ("layout/activity_app_details_0".equals(tag)) {
            return newBinding("app.ui.binding.ActivityAppDetailsBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLIST: {
          if ("layout/activity_app_list_0".equals(tag)) {
            // Class names are plain strings that are checked only at run time. A name that no
            // class has still compiles, and shows up as IllegalStateException from newBinding the
            // first time this layout is inflated.
            return newBinding("app.ui.binding.ActivityAppListBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPPERMISSIONSINFORMATION: {
          if ("layout/activity_app_permissions_information_0".equals(tag)) {
            return newBinding("app.ui.binding.ActivityAppPermissionsInformationBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_permissions_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPREPORT: {
          if ("layout/activity_app_report_0".equals(tag)) {
            // The binding class name does not need to match the layout name; only the tag string
            // must match the layout. Renaming the class therefore means changing just this one
            // string.
            return newBinding("app.ui.binding.ReportBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPSHAREDETAILS: {
          if ("layout/activity_app_share_details_0".equals(tag)) {
            // activity_app_share_details (id 6) and fragment_app_share_details (id 80) differ only
            // in their prefix, and so do their tags. getDataBinder tells them apart first by local
            // id and then by tag. Passing the fragment's view with the activity's resource id
            // therefore throws here instead of building the other class.
            return newBinding("app.ui.binding.ActivityAppShareDetailsBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_share_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBILLDETAILS: {
          if ("layout/activity_billdetails_0".equals(tag)) {
            // Unlike the cases around it, this class name is in the module's own
            // com.torvenix.pellanix.appcenter.databinding package rather than app.ui.binding. The
            // package is part of the string given to Class.forName, so moving the class means
            // editing this literal.
            return newBinding("com.torvenix.pellanix.appcenter.databinding.ActivityBilldetailsBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_billdetails is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBMMORE: {
          if ("layout/activity_bm_more_0".equals(tag)) {
            return newBinding("app.ui.binding.HomeDetailBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bm_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBMSEARCH: {
          if ("layout/activity_bm_search_0".equals(tag)) {
            return newBinding("app.ui.binding.ActivityBmSearchBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bm_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCENTERACTIVITY: {
          if ("layout/activity_centeractivity_0".equals(tag)) {
            return newBinding("app.ui.binding.CouponListBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_centeractivity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLUMNTEMPLATE: {
          if ("layout/activity_column_template_0".equals(tag)) {
            // These class names differ only by suffix: RefreshListBinding2 here,
            // RefreshListBindingImpl at id 99 and RefreshListBinding at id 150. The compiler does
            // not catch a wrong suffix; the code would load whichever of those classes the suffix
            // names.
            return newBinding("app.ui.binding.RefreshListBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_column_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMENTDETAILS: {
          if ("layout/activity_comment_details_0".equals(tag)) {
            return newBinding("app.ui.binding.CommentDetailsBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMENTREPORT: {
          if ("layout/activity_comment_report_0".equals(tag)) {
            return newBinding("app.ui.binding.ActivityCommentReportBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONGAMECATEGORY: {
          if ("layout/activity_common_game_category_0".equals(tag)) {
            return newBinding("app.ui.binding.ActivityCommonGameCategoryBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_game_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONINDICATOR: {
          if ("layout/activity_common_indicator_0".equals(tag)) {
            return newBinding("app.ui.binding.ActivityCommonIndicatorBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRAFTS: {
          if ("layout/activity_drafts_0".equals(tag)) {
            return newBinding("app.ui.binding.AppManageBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drafts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITSHARINGINFO: {
          if ("layout/activity_edit_sharing_info_0".equals(tag)) {
            return newBinding("app.ui.binding.EditAppInfoBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_sharing_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDGAME: {
          if ("layout/activity_find_game_0".equals(tag)) {
            return newBinding("app.ui.binding.FilterActivityBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEBROWSERECORDS: {
          if ("layout/activity_game_browse_records_0".equals(tag)) {
            return newBinding("app.ui.binding.ActionBarRefreshRecyclerBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_browse_records is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMECLASSIFY: {
          if ("layout/activity_game_classify_0".equals(tag)) {
            return newBinding("app.ui.binding.ActivityGameClassifyBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEHISTORICAL: {
          if ("layout/activity_game_historical_0".equals(tag)) {
            // ActionBarRecycleBindingImpl here differs by one letter from
            // ActionBarRecyclerBindingImpl at id 44. Two similar names are also used:
            // ActionBarRefreshRecyclerBindingImpl at id 19 and ActionBarRecyclerLayoutBinding at
            // id 49. Copy each string exactly when editing these cases.
            return newBinding("app.ui.binding.ActionBarRecycleBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_historical is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMELABEL: {
          if ("layout/activity_game_label_0".equals(tag)) {
            return newBinding("app.ui.binding.ActionBarFlowBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEMOD: {
          if ("layout/activity_game_mod_0".equals(tag)) {
            // Six class names start with RefreshRecycler: RefreshRecyclerBinding3 here,
            // RefreshRecyclerBinding at id 82, RefreshRecyclerBindingImpl at id 86,
            // RefreshRecyclerBinding2 at id 100, RefreshRecyclerAltBinding at id 113 and
            // RefreshRecyclerBindingImpl2 at id 114. Only the suffix tells them apart.
            return newBinding("app.ui.binding.RefreshRecyclerBinding3", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_mod is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMERANK: {
          if ("layout/activity_game_rank_0".equals(tag)) {
            // activity_game_rank (id 24) and fragment_game_rank (id 92) use different classes:
            // GameRankFragmentBindingImpl here and FragmentGameRankBinding there. Each tag reaches
            // only its own class.
            return newBinding("app.ui.binding.GameRankFragmentBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMESHORTVIDEOLIBRARY: {
          if ("layout/activity_game_short_video_library_0".equals(tag)) {
            return newBinding("app.ui.binding.TagListBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_short_video_library is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEVIDEO: {
          if ("layout/activity_game_video_0".equals(tag)) {
            return newBinding("app.ui.binding.ActivityBraroRiaBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEVIDEOLIST: {
          if ("layout/activity_game_video_list_0".equals(tag)) {
            return newBinding("app.ui.binding.ActivityBraroRiaListBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGIFTDETAILS: {
          if ("layout/activity_gift_details_0".equals(tag)) {
            return newBinding("app.ui.binding.ActivityGiftDetailsBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gift_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODGAMEPUSH: {
          if ("layout/activity_good_game_push_0".equals(tag)) {
            return newBinding("app.ui.binding.GoodGamePushBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_good_game_push is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEAMWAYWALL: {
          if ("layout/activity_home_amway_wall_0".equals(tag)) {
            return newBinding("app.ui.binding.AmwayWallBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_amway_wall is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEH5: {
          if ("layout/activity_home_h5_0".equals(tag)) {
            return newBinding("app.ui.binding.H5GameActivityBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_h5 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEHOTCLASSIFY: {
          if ("layout/activity_home_hot_classify_0".equals(tag)) {
            return newBinding("app.ui.binding.HotClassifyBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_hot_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODCHOOSEGAME: {
          if ("layout/activity_mod_choose_game_0".equals(tag)) {
            return newBinding("app.ui.binding.ActivityModChooseGameBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mod_choose_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYGAME: {
          if ("layout/activity_my_game_0".equals(tag)) {
            return newBinding("app.ui.binding.MyGameTabBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYBILL: {
          if ("layout/activity_mybill_0".equals(tag)) {
            return newBinding("app.ui.binding.BillRecordBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mybill is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWGAME: {
          if ("layout/activity_new_game_0".equals(tag)) {
            return newBinding("app.ui.binding.NewGameFragmentBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWGAMEAPPOINTMENT: {
          if ("layout/activity_new_game_appointment_0".equals(tag)) {
            // This layout (id 37) uses NewGameAppointmentRecyclerBinding, while
            // fragment_new_game_appointment (id 102) uses NewGameAppointmentBinding. The two
            // strings differ only by 'Recycler'.
            return newBinding("app.ui.binding.NewGameAppointmentRecyclerBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_game_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWGAMESTARTING: {
          if ("layout/activity_new_game_starting_0".equals(tag)) {
            return newBinding("app.ui.binding.ActivityNewGameStartingBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_game_starting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWTOURLAUNCH: {
          if ("layout/activity_new_tour_launch_0".equals(tag)) {
            return newBinding("app.ui.binding.ActivityNewTourLaunchBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_tour_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFICIALSTANDALONE: {
          if ("layout/activity_official_stand_alone_0".equals(tag)) {
            return newBinding("app.ui.binding.ActivityOfficialStandAloneBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_official_stand_alone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONEYUANBOUGHT: {
          if ("layout/activity_one_yuan_bought_0".equals(tag)) {
            return newBinding("app.ui.binding.ActivityDalviVelBoughtBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_one_yuan_bought is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENSERVICE: {
          if ("layout/activity_open_service_0".equals(tag)) {
            return newBinding("app.ui.binding.ActivityOpenServiceBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOSTCOMMENT: {
          if ("layout/activity_post_comment_0".equals(tag)) {
            return newBinding("app.ui.binding.PostCommentBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_post_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECENTUPDATES: {
          if ("layout/activity_recent_updates_0".equals(tag)) {
            return newBinding("app.ui.binding.ActionBarRecyclerBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recent_updates is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREWARDRECORD: {
          if ("layout/activity_reward_record_0".equals(tag)) {
            return newBinding("app.ui.binding.ActivityRewardRecordBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reward_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECUREPAYMENT: {
          if ("layout/activity_secure_payment_0".equals(tag)) {
            return newBinding("app.ui.binding.ActivitySecurePaymentBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_secure_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARINGAPPLICATION: {
          if ("layout/activity_sharing_application_0".equals(tag)) {
            return newBinding("app.ui.binding.AppShareBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sharing_application is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHREELEVELCLASSIFICATION: {
          if ("layout/activity_three_level_classification_0".equals(tag)) {
            return newBinding("app.ui.binding.DetailTabsBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_three_level_classification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIMELIMITTASK: {
          if ("layout/activity_time_limit_task_0".equals(tag)) {
            return newBinding("app.ui.binding.ActionBarRecyclerLayoutBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_time_limit_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATESHARINGAPP: {
          if ("layout/activity_update_sharing_app_0".equals(tag)) {
            return newBinding("app.ui.binding.UpdateAppActivityBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_sharing_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPGIFTDETAILS: {
          if ("layout/activity_vip_gift_details_0".equals(tag)) {
            return newBinding("app.ui.binding.ActivityVipGiftDetailsBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_gift_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOUCHERACQUISITION: {
          if ("layout/activity_voucher_acquisition_0".equals(tag)) {
            return newBinding("app.ui.binding.ActivityVoucherAcquisitionBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voucher_acquisition is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERLABELLIST: {
          if ("layout/adapter_label_list_0".equals(tag)) {
            return newBinding("app.ui.binding.AdapterLabelListBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_label_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ALLTOPICSACTIVITY: {
          if ("layout/all_topics_activity_0".equals(tag)) {
            return newBinding("app.ui.binding.AllTopicsActivityBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for all_topics_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_APPDETAILRECOMMEND: {
          if ("layout/app_detail_recommend_0".equals(tag)) {
            return newBinding("app.ui.binding.AppDetailRecommendBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for app_detail_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_BMAPPDETAILCLOUDARCHIVING: {
          if ("layout/bm_app_detail_cloud_archiving_0".equals(tag)) {
            return newBinding("app.ui.binding.CloudArchivingBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for bm_app_detail_cloud_archiving is invalid. Received: " + tag);
        }
        case  LAYOUT_BMSHAREPROGRESSBUTTON: {
          if ("layout/bm_share_progress_button_0".equals(tag)) {
            return newBinding("app.ui.binding.ShareButtonBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for bm_share_progress_button is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTDETAILSAPP: {
          if ("layout/comment_details_app_0".equals(tag)) {
            return newBinding("app.ui.binding.CommentDetailsAppBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for comment_details_app is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTHEADVIEW: {
          if ("layout/comment_head_view_0".equals(tag)) {
            return newBinding("app.ui.binding.CommentHeadViewBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for comment_head_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTREPLYHEAD: {
          if ("layout/comment_reply_head_0".equals(tag)) {
            return newBinding("app.ui.binding.CommentDetailBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for comment_reply_head is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPREMOVE: {
          if ("layout/dialog_app_remove_0".equals(tag)) {
            return newBinding("app.ui.binding.DialogRemoveAppBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_remove is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPOINTMENTREMINDER: {
          if ("layout/dialog_appointment_reminder_0".equals(tag)) {
            return newBinding("app.ui.binding.WeixinBindCheckBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_appointment_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCLOUDGAME: {
          if ("layout/dialog_cloud_game_0".equals(tag)) {
            return newBinding("app.ui.binding.PlayTimeItemBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cloud_game is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMENTILLUMINATE: {
          if ("layout/dialog_comment_illuminate_0".equals(tag)) {
            return newBinding("app.ui.binding.DialogCommentIlluminateBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_comment_illuminate is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTILLUMINATECOMMENT: {
          if ("layout/dialog_fragment_illuminate_comment_0".equals(tag)) {
            return newBinding("app.ui.binding.DialogFragmentIlluminateCommentBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_illuminate_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTREPLYCOMMENT: {
          if ("layout/dialog_fragment_reply_comment_0".equals(tag)) {
            return newBinding("app.ui.binding.DialogFragmentReplyCommentBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_reply_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECHARGEREBATE: {
          if ("layout/dialog_recharge_rebate_0".equals(tag)) {
            return newBinding("app.ui.binding.DialogRechargeRebateBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recharge_rebate is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTTRUMPET: {
          if ("layout/dialog_select_trumpet_0".equals(tag)) {
            return newBinding("app.ui.binding.DialogSelectTrumpetBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_trumpet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHAREREWARD: {
          if ("layout/dialog_share_reward_0".equals(tag)) {
            return newBinding("app.ui.binding.RewardBoardBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPCOMMON: {
          if ("layout/fragment_app_common_0".equals(tag)) {
            return newBinding("app.ui.binding.AppCommonRefreshBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_common is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPDETAILSCOMMENT: {
          if ("layout/fragment_app_details_comment_0".equals(tag)) {
            return newBinding("app.ui.binding.FragmentAppDetailsCommentBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_details_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPDETAILSCOMMUNITY: {
          if ("layout/fragment_app_details_community_0".equals(tag)) {
            return newBinding("app.ui.binding.FragmentAppDetailsCommunityBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_details_community is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPDETAILSGIFTTAB: {
          if ("layout/fragment_app_details_gift_tab_0".equals(tag)) {
            return newBinding("app.ui.binding.FragmentAppDetailsGiftTabBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_details_gift_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPDETAILSSTRATEGY: {
          if ("layout/fragment_app_details_strategy_0".equals(tag)) {
            // Four class names start with RecyclerRefreshBinding: the one ending in 4 here, the
            // plain one at id 95, 3 at id 111 and 2 at id 148. They are a separate set from the
            // names that start with RefreshRecycler, despite the reversed words.
            return newBinding("app.ui.binding.RecyclerRefreshBinding4", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_details_strategy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPDETAILSTAIL: {
          if ("layout/fragment_app_details_tail_0".equals(tag)) {
            return newBinding("app.ui.binding.AppDetailBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_details_tail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPDETAILSTRANSACTION: {
          if ("layout/fragment_app_details_transaction_0".equals(tag)) {
            return newBinding("app.ui.binding.AnniversaryActivityBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_details_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPGIFT: {
          if ("layout/fragment_app_gift_0".equals(tag)) {
            return newBinding("app.ui.binding.FragmentAppGiftBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPRECHARGEGIFT: {
          if ("layout/fragment_app_recharge_gift_0".equals(tag)) {
            return newBinding("app.ui.binding.FragmentAppRechargeGiftBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_recharge_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPSEARCH: {
          if ("layout/fragment_app_search_0".equals(tag)) {
            return newBinding("app.ui.binding.FragmentAppSearchBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPSHAREDETAILS: {
          if ("layout/fragment_app_share_details_0".equals(tag)) {
            return newBinding("app.ui.binding.FragmentAppShareDetailsBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_share_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPVIPGIFT: {
          if ("layout/fragment_app_vip_gift_0".equals(tag)) {
            return newBinding("app.ui.binding.FragmentAppVipGiftBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_vip_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPLICATIONRECORD: {
          if ("layout/fragment_application_record_0".equals(tag)) {
            return newBinding("app.ui.binding.RefreshRecyclerBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_application_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBMHOMETAB: {
          if ("layout/fragment_bm_home_tab_0".equals(tag)) {
            return newBinding("app.ui.binding.HomeBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bm_home_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSIFICATIONCOMMENT: {
          if ("layout/fragment_classification_comment_0".equals(tag)) {
            return newBinding("app.ui.binding.FragmentClassificationCommentBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classification_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMONGAMECATEGORY: {
          if ("layout/fragment_common_game_category_0".equals(tag)) {
            return newBinding("app.ui.binding.FragmentCommonGameCategoryBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_game_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMONGAMELIST: {
          if ("layout/fragment_common_game_list_0".equals(tag)) {
            return newBinding("app.ui.binding.RefreshRecyclerBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_game_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMONINDICATOR: {
          if ("layout/fragment_common_indicator_0".equals(tag)) {
            return newBinding("app.ui.binding.AppSizeIndicatorBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINDGAMEMORE: {
          if ("layout/fragment_find_game_more_0".equals(tag)) {
            return newBinding("app.ui.binding.TitleRecyclerBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find_game_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFREEGIFTONEYUAN: {
          if ("layout/fragment_free_gift_one_yuan_0".equals(tag)) {
            return newBinding("app.ui.binding.SearchActivityBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_free_gift_one_yuan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMECLASSIFY: {
          if ("layout/fragment_game_classify_0".equals(tag)) {
            return newBinding("app.ui.binding.FragmentGameClassifyBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMELIBRARY: {
          if ("layout/fragment_game_library_0".equals(tag)) {
            return newBinding("app.ui.binding.ActivityLibraryBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_library is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMERANK: {
          if ("layout/fragment_game_rank_0".equals(tag)) {
            return newBinding("app.ui.binding.FragmentGameRankBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMESHORTVIDEO: {
          if ("layout/fragment_game_short_video_0".equals(tag)) {
            return newBinding("app.ui.binding.FragmentGameShortVideoBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_short_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEBOUTIQUE: {
          if ("layout/fragment_home_boutique_0".equals(tag)) {
            return newBinding("app.ui.binding.FragmentHomeBoutiqueBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_boutique is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECOLLECTION: {
          if ("layout/fragment_home_collection_0".equals(tag)) {
            return newBinding("app.ui.binding.RecyclerRefreshBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMERECOMMEND: {
          if ("layout/fragment_home_recommend_0".equals(tag)) {
            return newBinding("app.ui.binding.WelfareBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYAPPOINTMENT: {
          if ("layout/fragment_my_appointment_0".equals(tag)) {
            return newBinding("app.ui.binding.FragmentMyAppointmentBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCOLLECT: {
          if ("layout/fragment_my_collect_0".equals(tag)) {
            return newBinding("app.ui.binding.GameSortBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYGIFTCANRECEIVE: {
          if ("layout/fragment_my_gift_can_receive_0".equals(tag)) {
            return newBinding("app.ui.binding.RefreshListBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_gift_can_receive is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYGIFTRECEIVED: {
          if ("layout/fragment_my_gift_received_0".equals(tag)) {
            return newBinding("app.ui.binding.RefreshRecyclerBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_gift_received is invalid. Received: " + tag);
        }
        // These labels all share one block. Every local id from 101 to 153 is passed on to
        // internalGetViewDataBinding1, with the tag already checked for null. A new layout with an
        // id above 100 needs a label here as well as a case there. Otherwise it falls out of this
        // switch and the method returns null even though the layout is in the lookup table.
        case LAYOUT_FRAGMENTMYSHARE:
        case LAYOUT_FRAGMENTNEWGAMEAPPOINTMENT:
        case LAYOUT_FRAGMENTNEWGAMECATEGORY:
        case LAYOUT_FRAGMENTNEWGAMESTART:
        case LAYOUT_FRAGMENTNEWGAMETOP:
        case LAYOUT_FRAGMENTNEWONLINEGAMES:
        case LAYOUT_FRAGMENTNEWTOUR:
        case LAYOUT_FRAGMENTOPENSERVICELIST:
        case LAYOUT_FRAGMENTOPENSERVICETODAY:
        case LAYOUT_FRAGMENTPLAYONLINECLASSIFY:
        case LAYOUT_FRAGMENTPLAYONLINECOMMENT:
        case LAYOUT_FRAGMENTPLAYONLINELIST:
        case LAYOUT_FRAGMENTPLAYONLINERECOMMEND:
        case LAYOUT_FRAGMENTREBATEGIFTCODE:
        case LAYOUT_FRAGMENTSEARCHKEY:
        case LAYOUT_FRAGMENTSINGLENEWPRODUCT:
        case LAYOUT_FRAGMENTTHREELEVELCLASSIFICATION:
        case LAYOUT_FRAGMENTZEROYUANLIST:
        case LAYOUT_FRAGMENTZEROYUANZONE:
        case LAYOUT_INCLUDEAPPDETAILBOTTOM:
        case LAYOUT_INCLUDEAPPDETAILCLOUDARCHIVING:
        case LAYOUT_INCLUDEAPPDETAILINTERNALDESCRIPTION:
        case LAYOUT_INCLUDEAPPDETAILRECOMMEND:
        case LAYOUT_INCLUDECOMMENTREPLYBOTTOM:
        case LAYOUT_INCLUDEDETAILMODIFICATIONCHARACTERISTICS:
        case LAYOUT_INCLUDEDETAILWELFARETASK:
        case LAYOUT_ITEMAPPDETAILSSTRATEGY:
        case LAYOUT_ITEMGAMECOMMON:
        case LAYOUT_ITEMGAMEHISTORICAL:
        case LAYOUT_ITEMGAMESEARCH:
        case LAYOUT_ITEMHISTORYVERSION:
        case LAYOUT_ITEMONEYUANVIPGIFT:
        case LAYOUT_ITEMPACKAGENUMBER:
        case LAYOUT_ITEMRECHARGEREBATE:
        case LAYOUT_ITEMSCOREFIVEPROGRESS:
        case LAYOUT_ITEMSCOREFOURPROGRESS:
        case LAYOUT_ITEMSCOREPROGRESS:
        case LAYOUT_ITEMSCORETHREEPROGRESS:
        case LAYOUT_ITEMSCORETWOPROGRESS:
        case LAYOUT_ITEMSELECTTRUMPET:
        case LAYOUT_ITEMVIPINTRODUCTION:
        case LAYOUT_ITEMVOUCHERACQUISITION:
        case LAYOUT_LAYOUTONEYUANBOUGHTFAIL:
        case LAYOUT_MYGIFTACTIVITY:
        case LAYOUT_REWARDLOADFAILURE:
        case LAYOUT_REWARDNETWORKERROR:
        case LAYOUT_SHARECOMENAME:
        case LAYOUT_THEMATICCOMMENTFRAGMENT:
        case LAYOUT_THEMATICDETAILSACTIVITY:
        case LAYOUT_THEMATICGAMEFRAGMENT:
        case LAYOUT_VIEWAPPDETAILSHEADER:
        case LAYOUT_VIEWCOMMENTHEADER:
        case LAYOUT_VIEWGAMESELECTTAG: {
          // The local id and tag are passed on unchanged; the helper does not look the id up
          // again. It therefore depends on being called only from the labels above.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only when the lookup returned 0, that is, for a resource id not in
    // INTERNAL_LAYOUT_ID_LOOKUP. Each of the 153 local ids has a case that returns or throws.
    return null;
  }

  /**
   * Second half of the dispatch, for local ids 101 to 153, with the same shape as the cases in
   * getDataBinder. It compares the tag with the single string for that layout, builds the binding
   * on a match, and throws IllegalArgumentException otherwise. The caller has already checked that
   * the tag is not null and that the id came from INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
        case  LAYOUT_FRAGMENTMYSHARE: {
          if ("layout/fragment_my_share_0".equals(tag)) {
            return newBinding("app.ui.binding.ShareDraftsBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWGAMEAPPOINTMENT: {
          if ("layout/fragment_new_game_appointment_0".equals(tag)) {
            return newBinding("app.ui.binding.NewGameAppointmentBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_game_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWGAMECATEGORY: {
          if ("layout/fragment_new_game_category_0".equals(tag)) {
            return newBinding("app.ui.binding.FragmentNewGameCategoryBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_game_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWGAMESTART: {
          if ("layout/fragment_new_game_start_0".equals(tag)) {
            return newBinding("app.ui.binding.NewGameBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_game_start is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWGAMETOP: {
          if ("layout/fragment_new_game_top_0".equals(tag)) {
            return newBinding("app.ui.binding.FragmentNewGameTopBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_game_top is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWONLINEGAMES: {
          if ("layout/fragment_new_online_games_0".equals(tag)) {
            return newBinding("app.ui.binding.FragmentNewOnlineGamesBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_online_games is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWTOUR: {
          if ("layout/fragment_new_tour_0".equals(tag)) {
            return newBinding("app.ui.binding.FragmentNewTourBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_tour is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPENSERVICELIST: {
          if ("layout/fragment_open_service_list_0".equals(tag)) {
            // fragment_open_service_list (id 108) and fragment_open_service_today (id 109) use
            // DateTabRecyclerBinding and DateTabBinding, two names that differ only by 'Recycler'.
            // If the two were swapped, the code would still compile and the mistake would only be
            // noticed at run time.
            return newBinding("app.ui.binding.DateTabRecyclerBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_open_service_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPENSERVICETODAY: {
          if ("layout/fragment_open_service_today_0".equals(tag)) {
            return newBinding("app.ui.binding.DateTabBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_open_service_today is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYONLINECLASSIFY: {
          if ("layout/fragment_play_online_classify_0".equals(tag)) {
            return newBinding("app.ui.binding.FragmentPlayOnlineClassifyBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play_online_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYONLINECOMMENT: {
          if ("layout/fragment_play_online_comment_0".equals(tag)) {
            return newBinding("app.ui.binding.RecyclerRefreshBinding3", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play_online_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYONLINELIST: {
          if ("layout/fragment_play_online_list_0".equals(tag)) {
            return newBinding("app.ui.binding.HomeRankIndicatorBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play_online_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYONLINERECOMMEND: {
          if ("layout/fragment_play_online_recommend_0".equals(tag)) {
            return newBinding("app.ui.binding.RefreshRecyclerAltBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play_online_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREBATEGIFTCODE: {
          if ("layout/fragment_rebate_gift_code_0".equals(tag)) {
            return newBinding("app.ui.binding.RefreshRecyclerBindingImpl2", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rebate_gift_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHKEY: {
          if ("layout/fragment_search_key_0".equals(tag)) {
            return newBinding("app.ui.binding.GameSearchBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_key is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSINGLENEWPRODUCT: {
          if ("layout/fragment_single_new_product_0".equals(tag)) {
            return newBinding("app.ui.binding.FragmentSingleNewProductBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_single_new_product is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHREELEVELCLASSIFICATION: {
          if ("layout/fragment_three_level_classification_0".equals(tag)) {
            return newBinding("app.ui.binding.FragmentThreeLevelClassificationBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_three_level_classification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZEROYUANLIST: {
          if ("layout/fragment_zero_yuan_list_0".equals(tag)) {
            return newBinding("app.ui.binding.FragmentZeroYuanListBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zero_yuan_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZEROYUANZONE: {
          if ("layout/fragment_zero_yuan_zone_0".equals(tag)) {
            return newBinding("app.ui.binding.FragmentZeroYuanZoneBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zero_yuan_zone is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEAPPDETAILBOTTOM: {
          if ("layout/include_app_detail_bottom_0".equals(tag)) {
            // The include_* layouts, ids 120 to 126, go through the same tag check as full
            // screens. A view inflated from an included layout must carry its own
            // 'layout/include_..._0' tag to reach its binding.
            return newBinding("app.ui.binding.IncludeAppDetailBottomBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for include_app_detail_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEAPPDETAILCLOUDARCHIVING: {
          if ("layout/include_app_detail_cloud_archiving_0".equals(tag)) {
            // include_app_detail_cloud_archiving (id 121) uses CloudArchivingCardBinding, while
            // bm_app_detail_cloud_archiving (id 56) uses CloudArchivingBinding. The two layouts
            // have separate tags, so each reaches only its own class.
            return newBinding("app.ui.binding.CloudArchivingCardBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for include_app_detail_cloud_archiving is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEAPPDETAILINTERNALDESCRIPTION: {
          if ("layout/include_app_detail_internal_description_0".equals(tag)) {
            return newBinding("app.ui.binding.InternalTimeBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for include_app_detail_internal_description is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEAPPDETAILRECOMMEND: {
          if ("layout/include_app_detail_recommend_0".equals(tag)) {
            // This class name differs from AppDetailRecommendBinding2, used by
            // app_detail_recommend at id 55, only by its 'Include' prefix. Each layout's tag keeps
            // the two apart.
            return newBinding("app.ui.binding.IncludeAppDetailRecommendBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for include_app_detail_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECOMMENTREPLYBOTTOM: {
          if ("layout/include_comment_reply_bottom_0".equals(tag)) {
            return newBinding("app.ui.binding.PostImageBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for include_comment_reply_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDETAILMODIFICATIONCHARACTERISTICS: {
          if ("layout/include_detail_modification_characteristics_0".equals(tag)) {
            return newBinding("app.ui.binding.ModificationDetailBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for include_detail_modification_characteristics is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDETAILWELFARETASK: {
          if ("layout/include_detail_welfare_task_0".equals(tag)) {
            return newBinding("app.ui.binding.ActivityWelfareBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for include_detail_welfare_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPDETAILSSTRATEGY: {
          if ("layout/item_app_details_strategy_0".equals(tag)) {
            return newBinding("app.ui.binding.StrategyItemBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_app_details_strategy is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMECOMMON: {
          if ("layout/item_game_common_0".equals(tag)) {
            return newBinding("app.ui.binding.HotWordsBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_common is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEHISTORICAL: {
          if ("layout/item_game_historical_0".equals(tag)) {
            return newBinding("app.ui.binding.ItemGameHistoricalBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_historical is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMESEARCH: {
          if ("layout/item_game_search_0".equals(tag)) {
            // item_game_search (id 130) uses AppDetailItemBinding2, while view_app_details_header
            // (id 151) uses AppDetailItemBinding without the suffix. A dropped '2' would build the
            // header's class for this item layout.
            return newBinding("app.ui.binding.AppDetailItemBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORYVERSION: {
          if ("layout/item_history_version_0".equals(tag)) {
            return newBinding("app.ui.binding.ItemHistoryVersionBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_version is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONEYUANVIPGIFT: {
          if ("layout/item_one_yuan_vip_gift_0".equals(tag)) {
            return newBinding("app.ui.binding.ItemDalviVelVipGiftBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for item_one_yuan_vip_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPACKAGENUMBER: {
          if ("layout/item_package_number_0".equals(tag)) {
            return newBinding("app.ui.binding.ItemPackageNumberBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for item_package_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECHARGEREBATE: {
          if ("layout/item_recharge_rebate_0".equals(tag)) {
            return newBinding("app.ui.binding.ItemRechargeRebateBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge_rebate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCOREFIVEPROGRESS: {
          if ("layout/item_score_five_progress_0".equals(tag)) {
            // Each of the five item_score_* layouts, ids 135 to 139, has its own class. They are
            // CommentRatingBinding here, ItemScoreFourProgressBinding2, CommentRatingBinding2,
            // PostCommentBinding3 and PostCommentRatingBinding. None is shared, so changing one
            // case does not affect the others.
            return newBinding("app.ui.binding.CommentRatingBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for item_score_five_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCOREFOURPROGRESS: {
          if ("layout/item_score_four_progress_0".equals(tag)) {
            return newBinding("app.ui.binding.ItemScoreFourProgressBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for item_score_four_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCOREPROGRESS: {
          if ("layout/item_score_progress_0".equals(tag)) {
            return newBinding("app.ui.binding.CommentRatingBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for item_score_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCORETHREEPROGRESS: {
          if ("layout/item_score_three_progress_0".equals(tag)) {
            // PostCommentBinding3 here and PostCommentBinding2 for activity_post_comment (id 43)
            // differ only in the digit.
            return newBinding("app.ui.binding.PostCommentBinding3", component, view);
          }
          throw new IllegalArgumentException("The tag for item_score_three_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCORETWOPROGRESS: {
          if ("layout/item_score_two_progress_0".equals(tag)) {
            return newBinding("app.ui.binding.PostCommentRatingBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for item_score_two_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTTRUMPET: {
          if ("layout/item_select_trumpet_0".equals(tag)) {
            return newBinding("app.ui.binding.ChildUserItemBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_trumpet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPINTRODUCTION: {
          if ("layout/item_vip_introduction_0".equals(tag)) {
            return newBinding("app.ui.binding.VipIntroductionBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_introduction is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVOUCHERACQUISITION: {
          if ("layout/item_voucher_acquisition_0".equals(tag)) {
            return newBinding("app.ui.binding.AppExclusivesItemBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for item_voucher_acquisition is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTONEYUANBOUGHTFAIL: {
          if ("layout/layout_one_yuan_bought_fail_0".equals(tag)) {
            return newBinding("app.ui.binding.BoughtFailBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for layout_one_yuan_bought_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_MYGIFTACTIVITY: {
          if ("layout/my_gift_activity_0".equals(tag)) {
            return newBinding("app.ui.binding.MyGiftActivityBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for my_gift_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_REWARDLOADFAILURE: {
          if ("layout/reward_load_failure_0".equals(tag)) {
            return newBinding("app.ui.binding.RewardLoadFailureBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for reward_load_failure is invalid. Received: " + tag);
        }
        case  LAYOUT_REWARDNETWORKERROR: {
          if ("layout/reward_net_work_error_0".equals(tag)) {
            return newBinding("app.ui.binding.RewardNetWorkErrorBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for reward_net_work_error is invalid. Received: " + tag);
        }
        case  LAYOUT_SHARECOMENAME: {
          if ("layout/share_come_name_0".equals(tag)) {
            return newBinding("app.ui.binding.ShareComeNameBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for share_come_name is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMATICCOMMENTFRAGMENT: {
          if ("layout/thematic_comment_fragment_0".equals(tag)) {
            return newBinding("app.ui.binding.RecyclerRefreshBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for thematic_comment_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMATICDETAILSACTIVITY: {
          if ("layout/thematic_details_activity_0".equals(tag)) {
            return newBinding("app.ui.binding.ThematicDetailsActivityBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for thematic_details_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMATICGAMEFRAGMENT: {
          if ("layout/thematic_game_fragment_0".equals(tag)) {
            return newBinding("app.ui.binding.RefreshListBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for thematic_game_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAPPDETAILSHEADER: {
          if ("layout/view_app_details_header_0".equals(tag)) {
            return newBinding("app.ui.binding.AppDetailItemBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for view_app_details_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOMMENTHEADER: {
          if ("layout/view_comment_header_0".equals(tag)) {
            return newBinding("app.ui.binding.ScoreSummaryBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for view_comment_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGAMESELECTTAG: {
          if ("layout/view_game_select_tag_0".equals(tag)) {
            // view_game_select_tag has local id 153, the highest. A layout added after it would
            // take 154 and would need a case here, a label in getDataBinder's grouped block, a
            // putLayout call and a putTag call.
            return newBinding("app.ui.binding.GameTagBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for view_game_select_tag is invalid. Received: " + tag);
        }
    }
    // Reached only for an id outside 101 to 153. getDataBinder passes only the ids from its
    // grouped labels, and each of those has a case above that returns or throws.
    return null;
  }

  /**
   * Version of getDataBinder for layouts whose inflated root is several views. It returns null for
   * a null or empty array. For an id in this module's table it requires a tag on the first view,
   * then returns null as well, because none of the layouts in the table is resolved from an array
   * of views here. Every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      // Returning early for an empty array means views[0] below is never read out of bounds.
      return null;
    }
    // Same lookup as in the single-view method: an unknown resource id gives 0, so the tag is read
    // only for layouts in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked. A null tag throws RuntimeException; a tag that is present is not
      // compared with any string before the method returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a view's tag into the resource id of its layout by reading InnerLayoutIdLookup, whose
   * table is built on the first call here. For example, 'layout/fragment_game_rank_0' gives
   * R.layout.fragment_game_rank, which getDataBinder then maps to local id 92. It returns 0 for a
   * null tag, for a tag from another module, and for a tag whose layout was not found when the
   * table was built.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The Integer stays boxed until the null check below; unboxing a missing entry directly would
    // throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a variable id to its name through InnerBrLookup. Ids 0 to 9 give the names listed there,
   * for example 4 gives 'data'. Any other id gives null, the SparseArray default for a key it does
   * not hold. With ten keys, the binary search behind get takes about four comparisons.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds the list of other mappers that work alongside this one, as a new list on every call.
   * The base adapters mapper is added by direct reference and always comes first. The three module
   * mappers follow in array order, each added only if its class can be loaded and constructed.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 holds the one fixed mapper plus the three optional ones, so the list never grows.
    // The result holds between one and four mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // This mapper is constructed by direct reference, so it must be on the compile classpath,
    // unlike the three below. An exception thrown while constructing it is not caught and ends the
    // call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The module mappers join the build one by one, so they are found by name; one that is not in
    // the build yet is left out.
    for (String name : new String[] {
        "com.torvenix.pellanix.basecommons.DataBinderMapperImpl",
        "com.torvenix.pellanix.webmodule.DataBinderMapperImpl",
        "com.torvenix.downloadframework.DataBinderMapperImpl"}) {
      // Each name gets its own try, so a failure for one mapper does not stop the others from
      // being added.
      try {
        // getDeclaredConstructor() finds the no-argument constructor even if it is not public.
        // newInstance still throws IllegalAccessException if that constructor cannot be accessed,
        // and the catch skips the mapper. LinkageError is caught as well, so a class that fails to
        // link, or whose static initializer throws ExceptionInInitializerError, is skipped like
        // one that is not found.
        result.add((DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
      } catch (ReflectiveOperationException | LinkageError e) {
        // not in the build
      }
    }
    return result;
  }

  /**
   * Holds the variable-id-to-name table used by convertBrIdToString. As a nested static class it
   * is initialized on first use, so the table is filled when convertBrIdToString first runs, not
   * when the mapper class loads.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 10 matches the ten keys, 0 to 9, put below, so the SparseArray does not grow while
     * it is filled.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Id 0 is '_all', which data binding uses to mean that every property of an object changed.
      // The other ids, 1 to 9, name variables in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "appCommonVM");
      sKeys.put(2, "appDetailVM");
      sKeys.put(3, "appSearchVM");
      sKeys.put(4, "data");
      sKeys.put(5, "item");
      sKeys.put(6, "trumpet");
      sKeys.put(7, "viewModel");
      sKeys.put(8, "vm");
      sKeys.put(9, "webViewVM");
    }
  }

  /**
   * Tag-to-resource-id table used by getLayoutId. It runs the opposite way from
   * INTERNAL_LAYOUT_ID_LOOKUP: getLayoutId turns a tag into a resource id, and getDataBinder turns
   * that id into a local id and checks the same tag again. This class is initialized on the first
   * getLayoutId call, separately from the outer class.
   */
  public static class InnerLayoutIdLookup {
    /**
     * With 153 as the initial capacity, HashMap rounds the table up to 256 buckets. At the default
     * load factor of 0.75 that gives a resize threshold of 192, so all 153 entries fit without
     * rehashing.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(153);

    /**
     * Adds a tag-to-resource-id entry when the layout named by the second argument exists. The tag
     * takes the form 'layout/' + name + '_0'. It must match, character for character, the string
     * the switch compares for that layout. If the two drift apart, getLayoutId resolves a tag that
     * getDataBinder then rejects with IllegalArgumentException.
     */
    private static void putTag(String tag, String name) {
      int id = layoutId(name);
      // Tags whose layout is not found are left out, so getLayoutId returns 0 for them. It does
      // not return a resource id that INTERNAL_LAYOUT_ID_LOOKUP would also lack.
      if (id != 0) {
        sKeys.put(tag, id);
      }
    }

    static {
      // Calling layoutId here initializes the outer class first if that has not happened yet. This
      // block uses it only to read R.layout, never INTERNAL_LAYOUT_ID_LOOKUP, so the two tables
      // are filled independently of each other.
      putTag("layout/activity_add_tags_0", "activity_add_tags");
      putTag("layout/activity_app_details_0", "activity_app_details");
      putTag("layout/activity_app_list_0", "activity_app_list");
      putTag("layout/activity_app_permissions_information_0", "activity_app_permissions_information");
      putTag("layout/activity_app_report_0", "activity_app_report");
      putTag("layout/activity_app_share_details_0", "activity_app_share_details");
      putTag("layout/activity_billdetails_0", "activity_billdetails");
      putTag("layout/activity_bm_more_0", "activity_bm_more");
      putTag("layout/activity_bm_search_0", "activity_bm_search");
      putTag("layout/activity_centeractivity_0", "activity_centeractivity");
      putTag("layout/activity_column_template_0", "activity_column_template");
      putTag("layout/activity_comment_details_0", "activity_comment_details");
      putTag("layout/activity_comment_report_0", "activity_comment_report");
      putTag("layout/activity_common_game_category_0", "activity_common_game_category");
      putTag("layout/activity_common_indicator_0", "activity_common_indicator");
      putTag("layout/activity_drafts_0", "activity_drafts");
      putTag("layout/activity_edit_sharing_info_0", "activity_edit_sharing_info");
      putTag("layout/activity_find_game_0", "activity_find_game");
      putTag("layout/activity_game_browse_records_0", "activity_game_browse_records");
      putTag("layout/activity_game_classify_0", "activity_game_classify");
      putTag("layout/activity_game_historical_0", "activity_game_historical");
      putTag("layout/activity_game_label_0", "activity_game_label");
      putTag("layout/activity_game_mod_0", "activity_game_mod");
      putTag("layout/activity_game_rank_0", "activity_game_rank");
      putTag("layout/activity_game_short_video_library_0", "activity_game_short_video_library");
      putTag("layout/activity_game_video_0", "activity_game_video");
      putTag("layout/activity_game_video_list_0", "activity_game_video_list");
      putTag("layout/activity_gift_details_0", "activity_gift_details");
      putTag("layout/activity_good_game_push_0", "activity_good_game_push");
      putTag("layout/activity_home_amway_wall_0", "activity_home_amway_wall");
      putTag("layout/activity_home_h5_0", "activity_home_h5");
      putTag("layout/activity_home_hot_classify_0", "activity_home_hot_classify");
      putTag("layout/activity_mod_choose_game_0", "activity_mod_choose_game");
      putTag("layout/activity_my_game_0", "activity_my_game");
      putTag("layout/activity_mybill_0", "activity_mybill");
      putTag("layout/activity_new_game_0", "activity_new_game");
      putTag("layout/activity_new_game_appointment_0", "activity_new_game_appointment");
      putTag("layout/activity_new_game_starting_0", "activity_new_game_starting");
      putTag("layout/activity_new_tour_launch_0", "activity_new_tour_launch");
      putTag("layout/activity_official_stand_alone_0", "activity_official_stand_alone");
      putTag("layout/activity_one_yuan_bought_0", "activity_one_yuan_bought");
      putTag("layout/activity_open_service_0", "activity_open_service");
      putTag("layout/activity_post_comment_0", "activity_post_comment");
      putTag("layout/activity_recent_updates_0", "activity_recent_updates");
      putTag("layout/activity_reward_record_0", "activity_reward_record");
      putTag("layout/activity_secure_payment_0", "activity_secure_payment");
      putTag("layout/activity_sharing_application_0", "activity_sharing_application");
      putTag("layout/activity_three_level_classification_0", "activity_three_level_classification");
      putTag("layout/activity_time_limit_task_0", "activity_time_limit_task");
      putTag("layout/activity_update_sharing_app_0", "activity_update_sharing_app");
      putTag("layout/activity_vip_gift_details_0", "activity_vip_gift_details");
      putTag("layout/activity_voucher_acquisition_0", "activity_voucher_acquisition");
      putTag("layout/adapter_label_list_0", "adapter_label_list");
      putTag("layout/all_topics_activity_0", "all_topics_activity");
      putTag("layout/app_detail_recommend_0", "app_detail_recommend");
      putTag("layout/bm_app_detail_cloud_archiving_0", "bm_app_detail_cloud_archiving");
      putTag("layout/bm_share_progress_button_0", "bm_share_progress_button");
      putTag("layout/comment_details_app_0", "comment_details_app");
      putTag("layout/comment_head_view_0", "comment_head_view");
      putTag("layout/comment_reply_head_0", "comment_reply_head");
      putTag("layout/dialog_app_remove_0", "dialog_app_remove");
      putTag("layout/dialog_appointment_reminder_0", "dialog_appointment_reminder");
      putTag("layout/dialog_cloud_game_0", "dialog_cloud_game");
      putTag("layout/dialog_comment_illuminate_0", "dialog_comment_illuminate");
      putTag("layout/dialog_fragment_illuminate_comment_0", "dialog_fragment_illuminate_comment");
      putTag("layout/dialog_fragment_reply_comment_0", "dialog_fragment_reply_comment");
      putTag("layout/dialog_recharge_rebate_0", "dialog_recharge_rebate");
      putTag("layout/dialog_select_trumpet_0", "dialog_select_trumpet");
      putTag("layout/dialog_share_reward_0", "dialog_share_reward");
      putTag("layout/fragment_app_common_0", "fragment_app_common");
      putTag("layout/fragment_app_details_comment_0", "fragment_app_details_comment");
      putTag("layout/fragment_app_details_community_0", "fragment_app_details_community");
      putTag("layout/fragment_app_details_gift_tab_0", "fragment_app_details_gift_tab");
      putTag("layout/fragment_app_details_strategy_0", "fragment_app_details_strategy");
      putTag("layout/fragment_app_details_tail_0", "fragment_app_details_tail");
      putTag("layout/fragment_app_details_transaction_0", "fragment_app_details_transaction");
      putTag("layout/fragment_app_gift_0", "fragment_app_gift");
      putTag("layout/fragment_app_recharge_gift_0", "fragment_app_recharge_gift");
      putTag("layout/fragment_app_search_0", "fragment_app_search");
      putTag("layout/fragment_app_share_details_0", "fragment_app_share_details");
      putTag("layout/fragment_app_vip_gift_0", "fragment_app_vip_gift");
      putTag("layout/fragment_application_record_0", "fragment_application_record");
      putTag("layout/fragment_bm_home_tab_0", "fragment_bm_home_tab");
      putTag("layout/fragment_classification_comment_0", "fragment_classification_comment");
      putTag("layout/fragment_common_game_category_0", "fragment_common_game_category");
      putTag("layout/fragment_common_game_list_0", "fragment_common_game_list");
      putTag("layout/fragment_common_indicator_0", "fragment_common_indicator");
      putTag("layout/fragment_find_game_more_0", "fragment_find_game_more");
      putTag("layout/fragment_free_gift_one_yuan_0", "fragment_free_gift_one_yuan");
      putTag("layout/fragment_game_classify_0", "fragment_game_classify");
      putTag("layout/fragment_game_library_0", "fragment_game_library");
      putTag("layout/fragment_game_rank_0", "fragment_game_rank");
      putTag("layout/fragment_game_short_video_0", "fragment_game_short_video");
      putTag("layout/fragment_home_boutique_0", "fragment_home_boutique");
      putTag("layout/fragment_home_collection_0", "fragment_home_collection");
      putTag("layout/fragment_home_recommend_0", "fragment_home_recommend");
      putTag("layout/fragment_my_appointment_0", "fragment_my_appointment");
      putTag("layout/fragment_my_collect_0", "fragment_my_collect");
      putTag("layout/fragment_my_gift_can_receive_0", "fragment_my_gift_can_receive");
      putTag("layout/fragment_my_gift_received_0", "fragment_my_gift_received");
      // fragment_my_share has local id 101 in the other table. This table has no such split: it
      // lists all 153 tags in one run, in the same name order.
      putTag("layout/fragment_my_share_0", "fragment_my_share");
      putTag("layout/fragment_new_game_appointment_0", "fragment_new_game_appointment");
      putTag("layout/fragment_new_game_category_0", "fragment_new_game_category");
      putTag("layout/fragment_new_game_start_0", "fragment_new_game_start");
      putTag("layout/fragment_new_game_top_0", "fragment_new_game_top");
      putTag("layout/fragment_new_online_games_0", "fragment_new_online_games");
      putTag("layout/fragment_new_tour_0", "fragment_new_tour");
      putTag("layout/fragment_open_service_list_0", "fragment_open_service_list");
      putTag("layout/fragment_open_service_today_0", "fragment_open_service_today");
      putTag("layout/fragment_play_online_classify_0", "fragment_play_online_classify");
      putTag("layout/fragment_play_online_comment_0", "fragment_play_online_comment");
      putTag("layout/fragment_play_online_list_0", "fragment_play_online_list");
      putTag("layout/fragment_play_online_recommend_0", "fragment_play_online_recommend");
      putTag("layout/fragment_rebate_gift_code_0", "fragment_rebate_gift_code");
      putTag("layout/fragment_search_key_0", "fragment_search_key");
      putTag("layout/fragment_single_new_product_0", "fragment_single_new_product");
      putTag("layout/fragment_three_level_classification_0", "fragment_three_level_classification");
      putTag("layout/fragment_zero_yuan_list_0", "fragment_zero_yuan_list");
      putTag("layout/fragment_zero_yuan_zone_0", "fragment_zero_yuan_zone");
      putTag("layout/include_app_detail_bottom_0", "include_app_detail_bottom");
      putTag("layout/include_app_detail_cloud_archiving_0", "include_app_detail_cloud_archiving");
      putTag("layout/include_app_detail_internal_description_0", "include_app_detail_internal_description");
      putTag("layout/include_app_detail_recommend_0", "include_app_detail_recommend");
      putTag("layout/include_comment_reply_bottom_0", "include_comment_reply_bottom");
      putTag("layout/include_detail_modification_characteristics_0", "include_detail_modification_characteristics");
      putTag("layout/include_detail_welfare_task_0", "include_detail_welfare_task");
      putTag("layout/item_app_details_strategy_0", "item_app_details_strategy");
      putTag("layout/item_game_common_0", "item_game_common");
      putTag("layout/item_game_historical_0", "item_game_historical");
      putTag("layout/item_game_search_0", "item_game_search");
      putTag("layout/item_history_version_0", "item_history_version");
      putTag("layout/item_one_yuan_vip_gift_0", "item_one_yuan_vip_gift");
      putTag("layout/item_package_number_0", "item_package_number");
      putTag("layout/item_recharge_rebate_0", "item_recharge_rebate");
      putTag("layout/item_score_five_progress_0", "item_score_five_progress");
      putTag("layout/item_score_four_progress_0", "item_score_four_progress");
      putTag("layout/item_score_progress_0", "item_score_progress");
      putTag("layout/item_score_three_progress_0", "item_score_three_progress");
      putTag("layout/item_score_two_progress_0", "item_score_two_progress");
      putTag("layout/item_select_trumpet_0", "item_select_trumpet");
      putTag("layout/item_vip_introduction_0", "item_vip_introduction");
      putTag("layout/item_voucher_acquisition_0", "item_voucher_acquisition");
      putTag("layout/layout_one_yuan_bought_fail_0", "layout_one_yuan_bought_fail");
      putTag("layout/my_gift_activity_0", "my_gift_activity");
      putTag("layout/reward_load_failure_0", "reward_load_failure");
      putTag("layout/reward_net_work_error_0", "reward_net_work_error");
      putTag("layout/share_come_name_0", "share_come_name");
      putTag("layout/thematic_comment_fragment_0", "thematic_comment_fragment");
      putTag("layout/thematic_details_activity_0", "thematic_details_activity");
      putTag("layout/thematic_game_fragment_0", "thematic_game_fragment");
      putTag("layout/view_app_details_header_0", "view_app_details_header");
      putTag("layout/view_comment_header_0", "view_comment_header");
      // Last of the 153 tags. Each tag listed here is also the string that one case in the two
      // switches compares against.
      putTag("layout/view_game_select_tag_0", "view_game_select_tag");
    }
  }
}
