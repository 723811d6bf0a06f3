package com.torvenix.pellanix.accounttransaction;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import accounttransaction.databinding.ActionBarRecyclerBindingImpl;
import accounttransaction.databinding.ActivityAddGameBinding;
import accounttransaction.databinding.ActivityIwantSellBinding2;
import accounttransaction.databinding.ActivityJumpPageBinding;
import accounttransaction.databinding.ActivityMyTranscationLayoutBinding;
import accounttransaction.databinding.ActivityPublishSellBinding;
import accounttransaction.databinding.ActivityRecoveryRecordBinding2;
import accounttransaction.databinding.ActivitySelectTrumpetBinding2;
import accounttransaction.databinding.ActivityTakeTreasureDetailLayoutBinding;
import accounttransaction.databinding.CheckboxDialogBinding;
import accounttransaction.databinding.ClosedTransactionBinding;
import accounttransaction.databinding.CommodityDetailsBindingImpl;
import accounttransaction.databinding.CommodityDetailsHeadBindingImpl;
import accounttransaction.databinding.DetailInfoBinding;
import accounttransaction.databinding.DialogBargainDetailBinding;
import accounttransaction.databinding.EditingPricePopBindingImpl;
import accounttransaction.databinding.FragmentAlreadyPurchasedBinding2;
import accounttransaction.databinding.FragmentAlreadySoldBinding2;
import accounttransaction.databinding.FragmentFolwListBinding;
import accounttransaction.databinding.FragmentSmallTransactionListBinding;
import accounttransaction.databinding.FragmentTransactionBinding2;
import accounttransaction.databinding.FragmentWebViewBindingImpl;
import accounttransaction.databinding.GameSearchBindingImpl;
import accounttransaction.databinding.GoodsDetailsItemBinding;
import accounttransaction.databinding.IncludeSearchHeadBinding2;
import accounttransaction.databinding.MagicIndicatorBinding;
import accounttransaction.databinding.PriceDropBinding;
import accounttransaction.databinding.PurchaseRecordBinding;
import accounttransaction.databinding.PurchaseRecordBindingImpl;
import accounttransaction.databinding.RecordListBinding;
import accounttransaction.databinding.RecoveryItemBinding;
import accounttransaction.databinding.RecycleItemTakeTreasureCloseOrOpenBinding;
import accounttransaction.databinding.RefreshListBinding;
import accounttransaction.databinding.RefreshRecyclerBindingImpl;
import accounttransaction.databinding.RefreshRecyclerBindingImpl2;
import accounttransaction.databinding.SearchHomeBinding;
import accounttransaction.databinding.SortPopupBindingImpl;
import accounttransaction.databinding.TakeTreasureBinding;
import accounttransaction.databinding.TakeTreasureCompleteBindingImpl;
import accounttransaction.databinding.TakeTreasureWaitingBindingImpl;
import accounttransaction.databinding.TitleTextBinding;
import accounttransaction.databinding.TransactionDetailBinding;
import accounttransaction.databinding.TransactionDetailBindingImpl;
import accounttransaction.databinding.TransactionPlayingRecentlyBinding;
import accounttransaction.databinding.TreasureDetailAccountInfoPartLayoutBinding;
import accounttransaction.databinding.TreasureDetailBinding;
import accounttransaction.databinding.TreasureHeaderBindingImpl;
import accounttransaction.databinding.TreasureRecordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binding mapper for the layouts of this module. It finds the binding class for an inflated
 * view, converts between layout tags and layout ids, names binding variables, and lists the
 * mappers of dependent modules.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local layout keys run from 1 to 48 with no gaps. They must stay unique and nonzero: 0 is
   * the miss value of INTERNAL_LAYOUT_ID_LOOKUP, so a constant of 0 could never be reached in
   * createBinding.
   */
  public static final int LAYOUT_ACTIVITY_ACCOUNT_TRANSACTION_DETAILS = 1;

  public static final int LAYOUT_ACTIVITY_ADD_GAME = 2;

  public static final int LAYOUT_ACTIVITY_BUY_NOW = 3;

  public static final int LAYOUT_ACTIVITY_COMMODITY_DETAILS = 4;

  public static final int LAYOUT_ACTIVITY_GAME_SEARCH = 5;

  public static final int LAYOUT_ACTIVITY_IWANT_SELL = 6;

  public static final int LAYOUT_ACTIVITY_MY_TRANSCATION_LAYOUT = 7;

  public static final int LAYOUT_ACTIVITY_MYTRUMPET = 8;

  public static final int LAYOUT_ACTIVITY_NEW_IWANT_SELL = 9;

  public static final int LAYOUT_ACTIVITY_OFFICIAL_SELECTION = 10;

  public static final int LAYOUT_ACTIVITY_PURCHASE_RECORD = 11;

  public static final int LAYOUT_ACTIVITY_RECOVERY_RECORD = 12;

  public static final int LAYOUT_ACTIVITY_SELECT_TRUMPET = 13;

  public static final int LAYOUT_ACTIVITY_SUPER_VALUE = 14;

  public static final int LAYOUT_ACTIVITY_TAKE_TREASURE_DETAIL_LAYOUT = 15;

  public static final int LAYOUT_ACTIVITY_TRUMPET_RECOVERY = 16;

  public static final int LAYOUT_CANCEL_TRANSACTION_POP = 17;

  public static final int LAYOUT_COMMODITY_DETAILS_HEAD = 18;

  public static final int LAYOUT_COMMODITY_HEAD_ITEM = 19;

  public static final int LAYOUT_DIALOG_BARGAIN_DETAIL = 20;

  public static final int LAYOUT_DIALOG_PRICE_DROP_REMINDER = 21;

  public static final int LAYOUT_DIALOG_SHOW_TIP = 22;

  public static final int LAYOUT_DIALOG_SORT_TRANSACTION = 23;

  public static final int LAYOUT_EDITING_PRICE_POP = 24;

  public static final int LAYOUT_FRAGMENT_ALREADY_PURCHASED = 25;

  public static final int LAYOUT_FRAGMENT_ALREADY_SOLD = 26;

  public static final int LAYOUT_FRAGMENT_CLOSED = 27;

  public static final int LAYOUT_FRAGMENT_FOLW_LIST = 28;

  public static final int LAYOUT_FRAGMENT_IN_AUDIT = 29;

  public static final int LAYOUT_FRAGMENT_IN_SALE = 30;

  public static final int LAYOUT_FRAGMENT_PURCHASED_TRUMPET = 31;

  public static final int LAYOUT_FRAGMENT_SMALL_TAKE_TREASURE_LIST = 32;

  public static final int LAYOUT_FRAGMENT_SMALL_TRANSACTION_LIST = 33;

  public static final int LAYOUT_FRAGMENT_TRANSACTION = 34;

  public static final int LAYOUT_FRAGMENT_TRANSACTION_RECORD = 35;

  public static final int LAYOUT_FRAGMENT_TREASURE_RECORD_LIST = 36;

  public static final int LAYOUT_FRAGMENT_WEB_VIEW = 37;

  public static final int LAYOUT_INCLUDE_SEARCH_HEAD = 38;

  public static final int LAYOUT_PURCHASE_SUCCESS_HEAD = 39;

  public static final int LAYOUT_RECOVERY_RECORD_ITEM = 40;

  public static final int LAYOUT_RECYCLE_ITEM_TAKE_TREASURE_CLOSE_OR_OPEN = 41;

  public static final int LAYOUT_RECYCLE_ITEM_TAKE_TREASURE_HEADER = 42;

  public static final int LAYOUT_RECYCLE_ITEM_TAKE_TREASURE_WAITING = 43;

  public static final int LAYOUT_SUCCESSFUL_SALE_HEAD = 44;

  public static final int LAYOUT_TRANSACTION_CLOSED_HEAD = 45;

  public static final int LAYOUT_TRANSACTION_PLAYING_RECENTLY = 46;

  public static final int LAYOUT_TREASURE_DETAIL_ACCOUNT_INFO_PART_LAYOUT = 47;

  public static final int LAYOUT_TREASURE_DETAIL_TREASURE_INFO_LAYOUT = 48;

  /**
   * Maps a resource id from R.layout to the local constants 1..48, which the switch in
   * createBinding uses. The capacity of 48 matches the number of entries. Each layout needs four
   * matching entries: a constant here, a put below, a case in createBinding and a tag string in
   * InnerLayoutIdLookup. Leaving out the put makes createBinding return null for that layout with
   * no error.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(48);

  static {
    // Each put pairs a layout resource with its local key. If two layouts are given the same key,
    // the one put last wins, and the same case in createBinding would then serve both.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_transaction_details, LAYOUT_ACTIVITY_ACCOUNT_TRANSACTION_DETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_game, LAYOUT_ACTIVITY_ADD_GAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_now, LAYOUT_ACTIVITY_BUY_NOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_commodity_details, LAYOUT_ACTIVITY_COMMODITY_DETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_search, LAYOUT_ACTIVITY_GAME_SEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_iwant_sell, LAYOUT_ACTIVITY_IWANT_SELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_transcation_layout, LAYOUT_ACTIVITY_MY_TRANSCATION_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mytrumpet, LAYOUT_ACTIVITY_MYTRUMPET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_iwant_sell, LAYOUT_ACTIVITY_NEW_IWANT_SELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_official_selection, LAYOUT_ACTIVITY_OFFICIAL_SELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_record, LAYOUT_ACTIVITY_PURCHASE_RECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recovery_record, LAYOUT_ACTIVITY_RECOVERY_RECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_trumpet, LAYOUT_ACTIVITY_SELECT_TRUMPET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_super_value, LAYOUT_ACTIVITY_SUPER_VALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_take_treasure_detail_layout, LAYOUT_ACTIVITY_TAKE_TREASURE_DETAIL_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trumpet_recovery, LAYOUT_ACTIVITY_TRUMPET_RECOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cancel_transaction_pop, LAYOUT_CANCEL_TRANSACTION_POP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.commodity_details_head, LAYOUT_COMMODITY_DETAILS_HEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.commodity_head_item, LAYOUT_COMMODITY_HEAD_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bargain_detail, LAYOUT_DIALOG_BARGAIN_DETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_price_drop_reminder, LAYOUT_DIALOG_PRICE_DROP_REMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_show_tip, LAYOUT_DIALOG_SHOW_TIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sort_transaction, LAYOUT_DIALOG_SORT_TRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.editing_price_pop, LAYOUT_EDITING_PRICE_POP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_already_purchased, LAYOUT_FRAGMENT_ALREADY_PURCHASED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_already_sold, LAYOUT_FRAGMENT_ALREADY_SOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_closed, LAYOUT_FRAGMENT_CLOSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_follw_list, LAYOUT_FRAGMENT_FOLW_LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_in_audit, LAYOUT_FRAGMENT_IN_AUDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_in_sale, LAYOUT_FRAGMENT_IN_SALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchased_trumpet, LAYOUT_FRAGMENT_PURCHASED_TRUMPET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_small_take_treasure_list, LAYOUT_FRAGMENT_SMALL_TAKE_TREASURE_LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_small_transaction_list, LAYOUT_FRAGMENT_SMALL_TRANSACTION_LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction, LAYOUT_FRAGMENT_TRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction_record, LAYOUT_FRAGMENT_TRANSACTION_RECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_treasure_record_list, LAYOUT_FRAGMENT_TREASURE_RECORD_LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view, LAYOUT_FRAGMENT_WEB_VIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_search_head, LAYOUT_INCLUDE_SEARCH_HEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.purchase_success_head, LAYOUT_PURCHASE_SUCCESS_HEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recovery_record_item, LAYOUT_RECOVERY_RECORD_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycle_item_take_treasure_close_or_open, LAYOUT_RECYCLE_ITEM_TAKE_TREASURE_CLOSE_OR_OPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycle_item_take_treasure_header, LAYOUT_RECYCLE_ITEM_TAKE_TREASURE_HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycle_item_take_treasure_waiting, LAYOUT_RECYCLE_ITEM_TAKE_TREASURE_WAITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.successful_sale_head, LAYOUT_SUCCESSFUL_SALE_HEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaction_closed_head, LAYOUT_TRANSACTION_CLOSED_HEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaction_playing_recently, LAYOUT_TRANSACTION_PLAYING_RECENTLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.treasure_detail_account_info_part_layout, LAYOUT_TREASURE_DETAIL_ACCOUNT_INFO_PART_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.treasure_detail_treasure_info_layout, LAYOUT_TREASURE_DETAIL_TREASURE_INFO_LAYOUT);
  }

  /**
   * Builds the binding for a single root view. For example, R.layout.activity_add_game maps to 2,
   * which is LAYOUT_ACTIVITY_ADD_GAME. The tag "layout/activity_add_game_0" then yields a new
   * ActivityAddGameBinding(component, view). The same layout id with the tag
   * "layout/activity_add_game_1" throws IllegalArgumentException. An id missing from
   * INTERNAL_LAYOUT_ID_LOOKUP returns null.
   */
  @Override
  public ViewDataBinding createBinding(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Lookup misses come back from SparseIntArray.get as 0, and every LAYOUT_ constant is at least
    // 1. So this test separates this module's layouts from all others. For a foreign id, such as
    // one from a module listed in collectDependencies, nothing is checked and null is returned, so
    // another mapper can answer.
    if(localizedLayoutId > 0) {
      // The root view carries a tag in the form "layout/<layout name>_0", and each case below
      // compares against it. Only an exact string match on that tag is accepted. An instanceof or
      // prefix check would not be enough.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a binding class. This fails
      // loudly instead of returning null, so an inflated view that lacks the tag is reported at
      // this point.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case pairs one layout with one binding class. The class name does not have to echo
      // the layout name; for example, activity_buy_now builds TransactionDetailBindingImpl. When
      // renaming a binding class, change the constructor call here as well, not only the import.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITY_ACCOUNT_TRANSACTION_DETAILS: {
          if("layout/activity_account_transaction_details_0".equals(tag)) {
            return new TransactionDetailBinding(component, view);
          }
          // A known layout whose tag is present but different ends here. The received tag is
          // included in the message so the view that was actually inflated can be identified.
          throw new IllegalArgumentException("The tag for activity_account_transaction_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_ADD_GAME: {
          if("layout/activity_add_game_0".equals(tag)) {
            return new ActivityAddGameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_BUY_NOW: {
          if("layout/activity_buy_now_0".equals(tag)) {
            return new TransactionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_now is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_COMMODITY_DETAILS: {
          if("layout/activity_commodity_details_0".equals(tag)) {
            return new CommodityDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_commodity_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_GAME_SEARCH: {
          if("layout/activity_game_search_0".equals(tag)) {
            return new SearchHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_IWANT_SELL: {
          if("layout/activity_iwant_sell_0".equals(tag)) {
            return new ActivityIwantSellBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_iwant_sell is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_MY_TRANSCATION_LAYOUT: {
          if("layout/activity_my_transcation_layout_0".equals(tag)) {
            return new ActivityMyTranscationLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_transcation_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_MYTRUMPET: {
          if("layout/activity_mytrumpet_0".equals(tag)) {
            return new GameSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mytrumpet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_NEW_IWANT_SELL: {
          if("layout/activity_new_iwant_sell_0".equals(tag)) {
            return new ActivityPublishSellBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_iwant_sell is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_OFFICIAL_SELECTION: {
          if("layout/activity_official_selection_0".equals(tag)) {
            return new ActionBarRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_official_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_PURCHASE_RECORD: {
          if("layout/activity_purchase_record_0".equals(tag)) {
            return new PurchaseRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_RECOVERY_RECORD: {
          if("layout/activity_recovery_record_0".equals(tag)) {
            return new ActivityRecoveryRecordBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recovery_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_SELECT_TRUMPET: {
          if("layout/activity_select_trumpet_0".equals(tag)) {
            return new ActivitySelectTrumpetBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_trumpet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_SUPER_VALUE: {
          if("layout/activity_super_value_0".equals(tag)) {
            return new PurchaseRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_super_value is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_TAKE_TREASURE_DETAIL_LAYOUT: {
          if("layout/activity_take_treasure_detail_layout_0".equals(tag)) {
            return new ActivityTakeTreasureDetailLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_take_treasure_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_TRUMPET_RECOVERY: {
          if("layout/activity_trumpet_recovery_0".equals(tag)) {
            return new ActivityJumpPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trumpet_recovery is invalid. Received: " + tag);
        }
        case  LAYOUT_CANCEL_TRANSACTION_POP: {
          if("layout/cancel_transaction_pop_0".equals(tag)) {
            return new TakeTreasureCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cancel_transaction_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMODITY_DETAILS_HEAD: {
          if("layout/commodity_details_head_0".equals(tag)) {
            return new CommodityDetailsHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for commodity_details_head is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMODITY_HEAD_ITEM: {
          if("layout/commodity_head_item_0".equals(tag)) {
            return new GoodsDetailsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for commodity_head_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_BARGAIN_DETAIL: {
          if("layout/dialog_bargain_detail_0".equals(tag)) {
            return new DialogBargainDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bargain_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_PRICE_DROP_REMINDER: {
          if("layout/dialog_price_drop_reminder_0".equals(tag)) {
            return new PriceDropBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_price_drop_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_SHOW_TIP: {
          if("layout/dialog_show_tip_0".equals(tag)) {
            return new CheckboxDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_show_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_SORT_TRANSACTION: {
          if("layout/dialog_sort_transaction_0".equals(tag)) {
            return new SortPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sort_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITING_PRICE_POP: {
          if("layout/editing_price_pop_0".equals(tag)) {
            return new EditingPricePopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for editing_price_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_ALREADY_PURCHASED: {
          if("layout/fragment_already_purchased_0".equals(tag)) {
            return new FragmentAlreadyPurchasedBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_already_purchased is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_ALREADY_SOLD: {
          if("layout/fragment_already_sold_0".equals(tag)) {
            return new FragmentAlreadySoldBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_already_sold is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_CLOSED: {
          if("layout/fragment_closed_0".equals(tag)) {
            return new RecordListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_closed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_FOLW_LIST: {
          if("layout/fragment_follw_list_0".equals(tag)) {
            return new FragmentFolwListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follw_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_IN_AUDIT: {
          if("layout/fragment_in_audit_0".equals(tag)) {
            return new RefreshRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_in_audit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_IN_SALE: {
          if("layout/fragment_in_sale_0".equals(tag)) {
            return new RefreshRecyclerBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_in_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_PURCHASED_TRUMPET: {
          if("layout/fragment_purchased_trumpet_0".equals(tag)) {
            return new RefreshListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchased_trumpet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_SMALL_TAKE_TREASURE_LIST: {
          if("layout/fragment_small_take_treasure_list_0".equals(tag)) {
            return new TakeTreasureBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_small_take_treasure_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_SMALL_TRANSACTION_LIST: {
          if("layout/fragment_small_transaction_list_0".equals(tag)) {
            return new FragmentSmallTransactionListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_small_transaction_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_TRANSACTION: {
          if("layout/fragment_transaction_0".equals(tag)) {
            return new FragmentTransactionBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_TRANSACTION_RECORD: {
          if("layout/fragment_transaction_record_0".equals(tag)) {
            return new MagicIndicatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaction_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_TREASURE_RECORD_LIST: {
          if("layout/fragment_treasure_record_list_0".equals(tag)) {
            return new TreasureRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_treasure_record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_WEB_VIEW: {
          if("layout/fragment_web_view_0".equals(tag)) {
            return new FragmentWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDE_SEARCH_HEAD: {
          if("layout/include_search_head_0".equals(tag)) {
            return new IncludeSearchHeadBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for include_search_head is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASE_SUCCESS_HEAD: {
          if("layout/purchase_success_head_0".equals(tag)) {
            return new DetailInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for purchase_success_head is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOVERY_RECORD_ITEM: {
          if("layout/recovery_record_item_0".equals(tag)) {
            return new RecoveryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recovery_record_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLE_ITEM_TAKE_TREASURE_CLOSE_OR_OPEN: {
          if("layout/recycle_item_take_treasure_close_or_open_0".equals(tag)) {
            return new RecycleItemTakeTreasureCloseOrOpenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycle_item_take_treasure_close_or_open is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLE_ITEM_TAKE_TREASURE_HEADER: {
          if("layout/recycle_item_take_treasure_header_0".equals(tag)) {
            return new TreasureHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycle_item_take_treasure_header is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLE_ITEM_TAKE_TREASURE_WAITING: {
          if("layout/recycle_item_take_treasure_waiting_0".equals(tag)) {
            return new TakeTreasureWaitingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycle_item_take_treasure_waiting is invalid. Received: " + tag);
        }
        case  LAYOUT_SUCCESSFUL_SALE_HEAD: {
          if("layout/successful_sale_head_0".equals(tag)) {
            return new ClosedTransactionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for successful_sale_head is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSACTION_CLOSED_HEAD: {
          if("layout/transaction_closed_head_0".equals(tag)) {
            return new TitleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for transaction_closed_head is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSACTION_PLAYING_RECENTLY: {
          if("layout/transaction_playing_recently_0".equals(tag)) {
            return new TransactionPlayingRecentlyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for transaction_playing_recently is invalid. Received: " + tag);
        }
        case  LAYOUT_TREASURE_DETAIL_ACCOUNT_INFO_PART_LAYOUT: {
          if("layout/treasure_detail_account_info_part_layout_0".equals(tag)) {
            return new TreasureDetailAccountInfoPartLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for treasure_detail_account_info_part_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TREASURE_DETAIL_TREASURE_INFO_LAYOUT: {
          if("layout/treasure_detail_treasure_info_layout_0".equals(tag)) {
            return new TreasureDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for treasure_detail_treasure_info_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Every known layout
    // either returns a binding or throws inside its case.
    return null;
  }

  /**
   * Entry point for layouts inflated into several root views. Null or empty input returns null
   * before any lookup. For a layout of this module, only the first view's tag is checked. No
   * layout in this table builds a multi-root binding here, so after that check the result is null.
   */
  @Override
  public ViewDataBinding createBindings(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected, so the tag precondition applies to the first root view alone.
      // A null tag on a known layout throws, just as it does in createBinding.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag strings. Given "layout/fragment_web_view_0" it returns
   * R.layout.fragment_web_view. Both a null tag and an unknown tag give 0, so callers must treat 0
   * as "not found" and not as a layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The result is unboxed only after the null check. Calling sKeys.get on a missing key returns
    // null, and unboxing that directly would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a local binding variable id into its name. For example, 6 gives "viewModel". Ids outside
   * 0..7 are not in InnerBrLookup, so SparseArray.get returns null and this method passes that
   * null on to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Mappers of the modules this one builds on, so that layouts and variables from those modules
   * resolve as well. A new list is built on every call; the capacity of 4 matches the four entries
   * added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvenix.pellanix.basecommons.DataBinderMapperImpl());
    result.add(new com.torvenix.pellanix.webmodule.DataBinderMapperImpl());
    result.add(new com.torvenix.downloadframework.DataBinderMapperImpl());
    return result;
  }

  /**
   * Local binding variable ids mapped to the variable names used in the layouts. Keys run from 0
   * to 7 and the capacity of 8 matches them. Adding a variable means adding a put with the next
   * free key.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Key 0 is "_all", the entry that stands for every variable at once and not for one named
      // variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "endTime");
      sKeys.put(3, "handler");
      sKeys.put(4, "head");
      sKeys.put(5, "treasureHeaderModel");
      sKeys.put(6, "viewModel");
      sKeys.put(7, "webViewVM");
    }
  }

  /**
   * Keyed by the same "layout/<layout name>_0" strings that createBinding compares against the
   * view tag. A layout's string here must match its string in the switch character for character,
   * or getLayoutId and createBinding will disagree about that layout. The capacity of 48 equals
   * the number of entries.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(48);

    static {
      // The names in this table are qualified in full with the module's R class.
      // INTERNAL_LAYOUT_ID_LOOKUP uses the plain R in the same package, which points to the same
      // layout ids.
      sKeys.put("layout/activity_account_transaction_details_0", com.torvenix.pellanix.accounttransaction.R.layout.activity_account_transaction_details);
      sKeys.put("layout/activity_add_game_0", com.torvenix.pellanix.accounttransaction.R.layout.activity_add_game);
      sKeys.put("layout/activity_buy_now_0", com.torvenix.pellanix.accounttransaction.R.layout.activity_buy_now);
      sKeys.put("layout/activity_commodity_details_0", com.torvenix.pellanix.accounttransaction.R.layout.activity_commodity_details);
      sKeys.put("layout/activity_game_search_0", com.torvenix.pellanix.accounttransaction.R.layout.activity_game_search);
      sKeys.put("layout/activity_iwant_sell_0", com.torvenix.pellanix.accounttransaction.R.layout.activity_iwant_sell);
      sKeys.put("layout/activity_my_transcation_layout_0", com.torvenix.pellanix.accounttransaction.R.layout.activity_my_transcation_layout);
      sKeys.put("layout/activity_mytrumpet_0", com.torvenix.pellanix.accounttransaction.R.layout.activity_mytrumpet);
      sKeys.put("layout/activity_new_iwant_sell_0", com.torvenix.pellanix.accounttransaction.R.layout.activity_new_iwant_sell);
      sKeys.put("layout/activity_official_selection_0", com.torvenix.pellanix.accounttransaction.R.layout.activity_official_selection);
      sKeys.put("layout/activity_purchase_record_0", com.torvenix.pellanix.accounttransaction.R.layout.activity_purchase_record);
      sKeys.put("layout/activity_recovery_record_0", com.torvenix.pellanix.accounttransaction.R.layout.activity_recovery_record);
      sKeys.put("layout/activity_select_trumpet_0", com.torvenix.pellanix.accounttransaction.R.layout.activity_select_trumpet);
      sKeys.put("layout/activity_super_value_0", com.torvenix.pellanix.accounttransaction.R.layout.activity_super_value);
      sKeys.put("layout/activity_take_treasure_detail_layout_0", com.torvenix.pellanix.accounttransaction.R.layout.activity_take_treasure_detail_layout);
      sKeys.put("layout/activity_trumpet_recovery_0", com.torvenix.pellanix.accounttransaction.R.layout.activity_trumpet_recovery);
      sKeys.put("layout/cancel_transaction_pop_0", com.torvenix.pellanix.accounttransaction.R.layout.cancel_transaction_pop);
      sKeys.put("layout/commodity_details_head_0", com.torvenix.pellanix.accounttransaction.R.layout.commodity_details_head);
      sKeys.put("layout/commodity_head_item_0", com.torvenix.pellanix.accounttransaction.R.layout.commodity_head_item);
      sKeys.put("layout/dialog_bargain_detail_0", com.torvenix.pellanix.accounttransaction.R.layout.dialog_bargain_detail);
      sKeys.put("layout/dialog_price_drop_reminder_0", com.torvenix.pellanix.accounttransaction.R.layout.dialog_price_drop_reminder);
      sKeys.put("layout/dialog_show_tip_0", com.torvenix.pellanix.accounttransaction.R.layout.dialog_show_tip);
      sKeys.put("layout/dialog_sort_transaction_0", com.torvenix.pellanix.accounttransaction.R.layout.dialog_sort_transaction);
      sKeys.put("layout/editing_price_pop_0", com.torvenix.pellanix.accounttransaction.R.layout.editing_price_pop);
      sKeys.put("layout/fragment_already_purchased_0", com.torvenix.pellanix.accounttransaction.R.layout.fragment_already_purchased);
      sKeys.put("layout/fragment_already_sold_0", com.torvenix.pellanix.accounttransaction.R.layout.fragment_already_sold);
      sKeys.put("layout/fragment_closed_0", com.torvenix.pellanix.accounttransaction.R.layout.fragment_closed);
      sKeys.put("layout/fragment_follw_list_0", com.torvenix.pellanix.accounttransaction.R.layout.fragment_follw_list);
      sKeys.put("layout/fragment_in_audit_0", com.torvenix.pellanix.accounttransaction.R.layout.fragment_in_audit);
      sKeys.put("layout/fragment_in_sale_0", com.torvenix.pellanix.accounttransaction.R.layout.fragment_in_sale);
      sKeys.put("layout/fragment_purchased_trumpet_0", com.torvenix.pellanix.accounttransaction.R.layout.fragment_purchased_trumpet);
      sKeys.put("layout/fragment_small_take_treasure_list_0", com.torvenix.pellanix.accounttransaction.R.layout.fragment_small_take_treasure_list);
      sKeys.put("layout/fragment_small_transaction_list_0", com.torvenix.pellanix.accounttransaction.R.layout.fragment_small_transaction_list);
      sKeys.put("layout/fragment_transaction_0", com.torvenix.pellanix.accounttransaction.R.layout.fragment_transaction);
      sKeys.put("layout/fragment_transaction_record_0", com.torvenix.pellanix.accounttransaction.R.layout.fragment_transaction_record);
      sKeys.put("layout/fragment_treasure_record_list_0", com.torvenix.pellanix.accounttransaction.R.layout.fragment_treasure_record_list);
      sKeys.put("layout/fragment_web_view_0", com.torvenix.pellanix.accounttransaction.R.layout.fragment_web_view);
      sKeys.put("layout/include_search_head_0", com.torvenix.pellanix.accounttransaction.R.layout.include_search_head);
      sKeys.put("layout/purchase_success_head_0", com.torvenix.pellanix.accounttransaction.R.layout.purchase_success_head);
      sKeys.put("layout/recovery_record_item_0", com.torvenix.pellanix.accounttransaction.R.layout.recovery_record_item);
      sKeys.put("layout/recycle_item_take_treasure_close_or_open_0", com.torvenix.pellanix.accounttransaction.R.layout.recycle_item_take_treasure_close_or_open);
      sKeys.put("layout/recycle_item_take_treasure_header_0", com.torvenix.pellanix.accounttransaction.R.layout.recycle_item_take_treasure_header);
      sKeys.put("layout/recycle_item_take_treasure_waiting_0", com.torvenix.pellanix.accounttransaction.R.layout.recycle_item_take_treasure_waiting);
      sKeys.put("layout/successful_sale_head_0", com.torvenix.pellanix.accounttransaction.R.layout.successful_sale_head);
      sKeys.put("layout/transaction_closed_head_0", com.torvenix.pellanix.accounttransaction.R.layout.transaction_closed_head);
      sKeys.put("layout/transaction_playing_recently_0", com.torvenix.pellanix.accounttransaction.R.layout.transaction_playing_recently);
      sKeys.put("layout/treasure_detail_account_info_part_layout_0", com.torvenix.pellanix.accounttransaction.R.layout.treasure_detail_account_info_part_layout);
      sKeys.put("layout/treasure_detail_treasure_info_layout_0", com.torvenix.pellanix.accounttransaction.R.layout.treasure_detail_treasure_info_layout);
    }
  }
}
