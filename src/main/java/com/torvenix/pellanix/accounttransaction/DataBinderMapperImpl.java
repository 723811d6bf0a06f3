/*
 * Maps this module's 49 layouts from Android resource ids and view tags to their data-binding
 * classes, and builds those bindings. Static initialization looks up each layout name by
 * reflection on R.layout and fills INTERNAL_LAYOUT_ID_LOOKUP (resource id to local key 1..49). The
 * nested InnerLayoutIdLookup fills a tag-to-resource-id map the first time it is used, and names
 * with no matching field are skipped in both maps. getDataBinder turns a resource id into a local
 * key, checks the root view's tag against the one string accepted for that key, and builds the
 * binding through newBinding. getLayoutId maps a tag back to a resource id, convertBrIdToString
 * reads a fixed table of variable names, and collectDependencies returns four other mappers.
 */
package com.torvenix.pellanix.accounttransaction;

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
 * The class has no instance fields. All state is static and is filled once when the class is
 * initialized, so any two instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local layout keys run from 1 to 49 with no gaps. They must stay unique and nonzero: 0 is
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
   * Highest local key. A new layout would take 50. The capacities given to SparseIntArray and
   * HashMap below are only starting sizes, so going past 49 entries grows them rather than
   * failing.
   */
  public static final int LAYOUT_TAKE_TREASURE_DETAIL = 49;

  /**
   * Maps a resource id from R.layout to the local constants 1..49, which the switch in
   * createBinding uses. The capacity of 49 matches the number of entries. Each layout needs four
   * matching entries: a constant here, a put below, a case in createBinding and a tag string in
   * InnerLayoutIdLookup. Leaving out the put makes createBinding return null for that layout with
   * no error.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(49);

  /**
   * The layouts and bindings of this module join the build one by one, so both are found by
   * name: a layout not yet in the resources is left out of the lookups, and a layout whose binding
   * is not in the build yet fails when it is inflated, naming the binding.
   */
  static int layoutId(String name) {
    // getField finds only public fields, and getInt(null) reads a static field without an
    // instance, which is how generated R.layout ints are declared. A field that exists but cannot
    // be read as an int throws IllegalArgumentException, which is not a
    // ReflectiveOperationException. It would escape this method and, during static setup, fail
    // class initialization.
    try {
      return R.layout.class.getField(name).getInt(null);
    } catch (ReflectiveOperationException e) {
      // 0 is the "not found" result that putLayout and putKey test for. A missing field covers
      // both NoSuchFieldException and IllegalAccessException.
      return 0;
    }
  }

  private static void putLayout(String name, int localId) {
    // Example: if R.layout has no field named "fragment_web_view", id is 0 and nothing is stored.
    // getDataBinder then reads 0 for that resource id and returns null. Two names that resolve to
    // the same id would leave only the later local key, because SparseIntArray.put replaces an
    // existing key.
    int id = layoutId(name);
    if (id != 0) {
      INTERNAL_LAYOUT_ID_LOOKUP.put(id, localId);
    }
  }

  private static ViewDataBinding newBinding(String className, DataBindingComponent component, View view) {
    try {
      // Class.forName also initializes the binding class. The class needs a public constructor
      // taking exactly (DataBindingComponent, View), since getConstructor sees only public ones. A
      // class that is not a ViewDataBinding fails the cast with a ClassCastException that neither
      // catch block handles.
      return (ViewDataBinding) Class.forName(className)
          .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
    } catch (java.lang.reflect.InvocationTargetException e) {
      // Unwrapping lets an unchecked exception thrown inside the binding's constructor reach the
      // caller with its own type. Checked exceptions and Errors from the constructor come out
      // wrapped in IllegalStateException, with the original as the cause.
      throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
    } catch (ReflectiveOperationException e) {
      // Covers ClassNotFoundException, NoSuchMethodException, InstantiationException for an
      // abstract class, and IllegalAccessException. Each becomes an IllegalStateException whose
      // message names the class string.
      throw new IllegalStateException("binding " + className + " is not in the build", e);
    }
  }

  static {
    // Static initializers run in textual order, so this block must stay below the
    // INTERNAL_LAYOUT_ID_LOOKUP declaration; above it, the first put would hit a null field. Each
    // name here must also appear, spelled the same, in a putKey call in InnerLayoutIdLookup, or
    // getLayoutId and getDataBinder will disagree about that layout.
    putLayout("activity_account_transaction_details", LAYOUT_ACTIVITY_ACCOUNT_TRANSACTION_DETAILS);
    putLayout("activity_add_game", LAYOUT_ACTIVITY_ADD_GAME);
    putLayout("activity_buy_now", LAYOUT_ACTIVITY_BUY_NOW);
    putLayout("activity_commodity_details", LAYOUT_ACTIVITY_COMMODITY_DETAILS);
    putLayout("activity_game_search", LAYOUT_ACTIVITY_GAME_SEARCH);
    putLayout("activity_iwant_sell", LAYOUT_ACTIVITY_IWANT_SELL);
    putLayout("activity_my_transcation_layout", LAYOUT_ACTIVITY_MY_TRANSCATION_LAYOUT);
    putLayout("activity_mytrumpet", LAYOUT_ACTIVITY_MYTRUMPET);
    putLayout("activity_new_iwant_sell", LAYOUT_ACTIVITY_NEW_IWANT_SELL);
    putLayout("activity_official_selection", LAYOUT_ACTIVITY_OFFICIAL_SELECTION);
    putLayout("activity_purchase_record", LAYOUT_ACTIVITY_PURCHASE_RECORD);
    putLayout("activity_recovery_record", LAYOUT_ACTIVITY_RECOVERY_RECORD);
    putLayout("activity_select_trumpet", LAYOUT_ACTIVITY_SELECT_TRUMPET);
    putLayout("activity_super_value", LAYOUT_ACTIVITY_SUPER_VALUE);
    putLayout("activity_take_treasure_detail_layout", LAYOUT_ACTIVITY_TAKE_TREASURE_DETAIL_LAYOUT);
    putLayout("activity_trumpet_recovery", LAYOUT_ACTIVITY_TRUMPET_RECOVERY);
    putLayout("cancel_transaction_pop", LAYOUT_CANCEL_TRANSACTION_POP);
    putLayout("commodity_details_head", LAYOUT_COMMODITY_DETAILS_HEAD);
    putLayout("commodity_head_item", LAYOUT_COMMODITY_HEAD_ITEM);
    putLayout("dialog_bargain_detail", LAYOUT_DIALOG_BARGAIN_DETAIL);
    putLayout("dialog_price_drop_reminder", LAYOUT_DIALOG_PRICE_DROP_REMINDER);
    putLayout("dialog_show_tip", LAYOUT_DIALOG_SHOW_TIP);
    putLayout("dialog_sort_transaction", LAYOUT_DIALOG_SORT_TRANSACTION);
    putLayout("editing_price_pop", LAYOUT_EDITING_PRICE_POP);
    putLayout("fragment_already_purchased", LAYOUT_FRAGMENT_ALREADY_PURCHASED);
    putLayout("fragment_already_sold", LAYOUT_FRAGMENT_ALREADY_SOLD);
    putLayout("fragment_closed", LAYOUT_FRAGMENT_CLOSED);
    // The matching uses the resource name and tag as written, fragment_follw_list. Only the
    // constant's value, 28, reaches the switch; its spelling plays no part.
    putLayout("fragment_follw_list", LAYOUT_FRAGMENT_FOLW_LIST);
    putLayout("fragment_in_audit", LAYOUT_FRAGMENT_IN_AUDIT);
    putLayout("fragment_in_sale", LAYOUT_FRAGMENT_IN_SALE);
    putLayout("fragment_purchased_trumpet", LAYOUT_FRAGMENT_PURCHASED_TRUMPET);
    putLayout("fragment_small_take_treasure_list", LAYOUT_FRAGMENT_SMALL_TAKE_TREASURE_LIST);
    putLayout("fragment_small_transaction_list", LAYOUT_FRAGMENT_SMALL_TRANSACTION_LIST);
    putLayout("fragment_transaction", LAYOUT_FRAGMENT_TRANSACTION);
    putLayout("fragment_transaction_record", LAYOUT_FRAGMENT_TRANSACTION_RECORD);
    putLayout("fragment_treasure_record_list", LAYOUT_FRAGMENT_TREASURE_RECORD_LIST);
    putLayout("fragment_web_view", LAYOUT_FRAGMENT_WEB_VIEW);
    putLayout("include_search_head", LAYOUT_INCLUDE_SEARCH_HEAD);
    putLayout("purchase_success_head", LAYOUT_PURCHASE_SUCCESS_HEAD);
    putLayout("recovery_record_item", LAYOUT_RECOVERY_RECORD_ITEM);
    putLayout("recycle_item_take_treasure_close_or_open", LAYOUT_RECYCLE_ITEM_TAKE_TREASURE_CLOSE_OR_OPEN);
    putLayout("recycle_item_take_treasure_header", LAYOUT_RECYCLE_ITEM_TAKE_TREASURE_HEADER);
    putLayout("recycle_item_take_treasure_waiting", LAYOUT_RECYCLE_ITEM_TAKE_TREASURE_WAITING);
    putLayout("successful_sale_head", LAYOUT_SUCCESSFUL_SALE_HEAD);
    putLayout("transaction_closed_head", LAYOUT_TRANSACTION_CLOSED_HEAD);
    putLayout("transaction_playing_recently", LAYOUT_TRANSACTION_PLAYING_RECENTLY);
    putLayout("treasure_detail_account_info_part_layout", LAYOUT_TREASURE_DETAIL_ACCOUNT_INFO_PART_LAYOUT);
    putLayout("treasure_detail_treasure_info_layout", LAYOUT_TREASURE_DETAIL_TREASURE_INFO_LAYOUT);
    // Every one of the 49 constants has exactly one put in this block, so after initialization the
    // lookup holds at most 49 entries, fewer when some names are not found.
    putLayout("take_treasure_detail", LAYOUT_TAKE_TREASURE_DETAIL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a resource id that was never put. Because every local key
    // is at least 1, the test below separates hits from misses, and a miss skips the tag check
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read and checked for null before the switch. Any registered layout whose root
      // view has no tag therefore throws this RuntimeException, whatever its local key.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Only the constants 1..49 are ever stored, so each hit reaches
      // one case, and each case either returns a binding or throws.
      switch(localizedLayoutId) {
        // Each case accepts one exact tag, "layout/<name>_0". The literal is the receiver of
        // equals, so a tag that is not a String simply fails to match and reaches the throw
        // instead of causing an error. Each successful call builds a new binding object; nothing
        // is cached.
        case  LAYOUT_ACTIVITY_ACCOUNT_TRANSACTION_DETAILS: {
          if("layout/activity_account_transaction_details_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.AccountTransactionDetailsBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_transaction_details is invalid. Received: " + tag);
        }
        // Worked case: the resource id of activity_add_game maps to 2. A tag of
        // "layout/activity_add_game_0" builds ActivityAddGameBinding through newBinding. A tag of
        // "layout/activity_add_game_1" throws IllegalArgumentException, and the message includes
        // that tag.
        case  LAYOUT_ACTIVITY_ADD_GAME: {
          if("layout/activity_add_game_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.ActivityAddGameBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_BUY_NOW: {
          if("layout/activity_buy_now_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.TransactionDetailBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_now is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_COMMODITY_DETAILS: {
          if("layout/activity_commodity_details_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.CommodityDetailsBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_commodity_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_GAME_SEARCH: {
          if("layout/activity_game_search_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.SearchHomeBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_IWANT_SELL: {
          if("layout/activity_iwant_sell_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.ActivityIwantSellBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_iwant_sell is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_MY_TRANSCATION_LAYOUT: {
          if("layout/activity_my_transcation_layout_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.ActivityMyTranscationLayoutBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_transcation_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_MYTRUMPET: {
          if("layout/activity_mytrumpet_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.GameSearchBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mytrumpet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_NEW_IWANT_SELL: {
          if("layout/activity_new_iwant_sell_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.ActivityPublishSellBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_iwant_sell is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_OFFICIAL_SELECTION: {
          if("layout/activity_official_selection_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.ActionBarRecyclerBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_official_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_PURCHASE_RECORD: {
          if("layout/activity_purchase_record_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.PurchaseRecordBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_RECOVERY_RECORD: {
          if("layout/activity_recovery_record_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.ActivityRecoveryRecordBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recovery_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_SELECT_TRUMPET: {
          if("layout/activity_select_trumpet_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.ActivitySelectTrumpetBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_trumpet is invalid. Received: " + tag);
        }
        // Whether the class string names a real class is only checked here, at inflation time. An
        // unknown name throws IllegalStateException from newBinding, not this
        // IllegalArgumentException.
        case  LAYOUT_ACTIVITY_SUPER_VALUE: {
          if("layout/activity_super_value_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.PurchaseRecordBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_super_value is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_TAKE_TREASURE_DETAIL_LAYOUT: {
          if("layout/activity_take_treasure_detail_layout_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.ActivityTakeTreasureDetailLayoutBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_take_treasure_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_TRUMPET_RECOVERY: {
          if("layout/activity_trumpet_recovery_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.ActivityJumpPageBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trumpet_recovery is invalid. Received: " + tag);
        }
        case  LAYOUT_CANCEL_TRANSACTION_POP: {
          if("layout/cancel_transaction_pop_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.TakeTreasureCompleteBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for cancel_transaction_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMODITY_DETAILS_HEAD: {
          if("layout/commodity_details_head_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.CommodityDetailsHeadBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for commodity_details_head is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMODITY_HEAD_ITEM: {
          if("layout/commodity_head_item_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.GoodsDetailsItemBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for commodity_head_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_BARGAIN_DETAIL: {
          if("layout/dialog_bargain_detail_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.DialogBargainDetailBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bargain_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_PRICE_DROP_REMINDER: {
          if("layout/dialog_price_drop_reminder_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.PriceDropBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_price_drop_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_SHOW_TIP: {
          if("layout/dialog_show_tip_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.CheckboxDialogBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_show_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_SORT_TRANSACTION: {
          if("layout/dialog_sort_transaction_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.SortPopupBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sort_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITING_PRICE_POP: {
          if("layout/editing_price_pop_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.EditingPricePopBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for editing_price_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_ALREADY_PURCHASED: {
          if("layout/fragment_already_purchased_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.FragmentAlreadyPurchasedBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_already_purchased is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_ALREADY_SOLD: {
          if("layout/fragment_already_sold_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.FragmentAlreadySoldBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_already_sold is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_CLOSED: {
          if("layout/fragment_closed_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.RecordListBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_closed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_FOLW_LIST: {
          if("layout/fragment_follw_list_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.FragmentFolwListBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follw_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_IN_AUDIT: {
          if("layout/fragment_in_audit_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.RefreshRecyclerBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_in_audit is invalid. Received: " + tag);
        }
        // fragment_in_audit and fragment_in_sale build different classes,
        // RefreshRecyclerBindingImpl and RefreshRecyclerBindingImpl2. Changing one case's class
        // string does not affect the other.
        case  LAYOUT_FRAGMENT_IN_SALE: {
          if("layout/fragment_in_sale_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.RefreshRecyclerBindingImpl2", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_in_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_PURCHASED_TRUMPET: {
          if("layout/fragment_purchased_trumpet_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.RefreshListBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchased_trumpet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_SMALL_TAKE_TREASURE_LIST: {
          if("layout/fragment_small_take_treasure_list_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.TakeTreasureBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_small_take_treasure_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_SMALL_TRANSACTION_LIST: {
          if("layout/fragment_small_transaction_list_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.FragmentSmallTransactionListBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_small_transaction_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_TRANSACTION: {
          if("layout/fragment_transaction_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.FragmentTransactionBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_TRANSACTION_RECORD: {
          if("layout/fragment_transaction_record_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.MagicIndicatorBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaction_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_TREASURE_RECORD_LIST: {
          if("layout/fragment_treasure_record_list_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.TreasureRecordBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_treasure_record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_WEB_VIEW: {
          if("layout/fragment_web_view_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.FragmentWebViewBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDE_SEARCH_HEAD: {
          if("layout/include_search_head_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.IncludeSearchHeadBinding2", component, view);
          }
          throw new IllegalArgumentException("The tag for include_search_head is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASE_SUCCESS_HEAD: {
          if("layout/purchase_success_head_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.DetailInfoBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for purchase_success_head is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOVERY_RECORD_ITEM: {
          if("layout/recovery_record_item_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.RecoveryItemBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for recovery_record_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLE_ITEM_TAKE_TREASURE_CLOSE_OR_OPEN: {
          if("layout/recycle_item_take_treasure_close_or_open_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.TakeTreasureCloseOpenBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for recycle_item_take_treasure_close_or_open is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLE_ITEM_TAKE_TREASURE_HEADER: {
          if("layout/recycle_item_take_treasure_header_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.TreasureHeaderBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for recycle_item_take_treasure_header is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLE_ITEM_TAKE_TREASURE_WAITING: {
          if("layout/recycle_item_take_treasure_waiting_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.TakeTreasureWaitingBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for recycle_item_take_treasure_waiting is invalid. Received: " + tag);
        }
        case  LAYOUT_SUCCESSFUL_SALE_HEAD: {
          if("layout/successful_sale_head_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.ClosedTransactionBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for successful_sale_head is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSACTION_CLOSED_HEAD: {
          if("layout/transaction_closed_head_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.TitleTextBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for transaction_closed_head is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSACTION_PLAYING_RECENTLY: {
          if("layout/transaction_playing_recently_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.GameSearchHeaderBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for transaction_playing_recently is invalid. Received: " + tag);
        }
        case  LAYOUT_TREASURE_DETAIL_ACCOUNT_INFO_PART_LAYOUT: {
          if("layout/treasure_detail_account_info_part_layout_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.TreasureDetailAccountInfoPartLayoutBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for treasure_detail_account_info_part_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TREASURE_DETAIL_TREASURE_INFO_LAYOUT: {
          if("layout/treasure_detail_treasure_info_layout_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.TreasureDetailBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for treasure_detail_treasure_info_layout is invalid. Received: " + tag);
        }
        // Last case, key 49. A new layout needs its own case here as well as its constant, put and
        // putKey entries.
        case  LAYOUT_TAKE_TREASURE_DETAIL: {
          if("layout/take_treasure_detail_0".equals(tag)) {
            return newBinding("accounttransaction.databinding.TakeTreasureDetailBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for take_treasure_detail is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any resource id not in the lookup, and also for a key that was stored but had no
    // matching case. The caller gets the same null in both situations.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array returns here, before the lookup, so views[0] is never read on an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same miss rule as the single-view overload: 0 means the resource id was not registered.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined, and only for null. It is not compared with any tag
      // string.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here. This overload returns null for registered and
    // unregistered layouts alike, so a caller gets a binding only from the single-view
    // getDataBinder.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would accept a null key and return null, so this check gives the same 0 a miss
    // would. It also returns before InnerLayoutIdLookup is touched, so a null tag never triggers
    // that class's static setup.
    if (tag == null) {
      return 0;
    }
    // The value is the R.layout resource id, not a local key from 1..49. Example:
    // "layout/fragment_web_view_0" returns R.layout.fragment_web_view, and passing that id to
    // getDataBinder maps it to key 37.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come first. A conditional mixing int and Integer unboxes the Integer, so
    // a missing key without this test would throw NullPointerException. Unknown tags, and tags
    // whose layout was skipped by putKey, both give 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0..7, and that null is passed to the caller
    // unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four adds below. Each call creates new mapper instances and returns
    // them in this fixed order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvenix.pellanix.basecommons.DataBinderMapperImpl());
    result.add(new com.torvenix.pellanix.webmodule.DataBinderMapperImpl());
    result.add(new com.torvenix.downloadframework.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Keys 0 through 7, one per variable name, so the starting capacity of 8 holds all of them.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 maps to "_all" rather than to a single variable name.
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
   * or getLayoutId and createBinding will disagree about that layout. The capacity of 49 equals
   * the number of entries.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Filled only when InnerLayoutIdLookup is first used, which is the first getLayoutId call with
     * a non-null tag, not when the outer class loads.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(49);

    private static void putKey(String tag, String name) {
      // The name is resolved again here, independently of putLayout. A layout is reachable both
      // ways only if both lookups find its R.layout field under the same name.
      int id = layoutId(name);
      if (id != 0) {
        // A repeated tag would replace the earlier id. With the calls below, each tag appears
        // once.
        sKeys.put(tag, id);
      }
    }

    static {
      // Each key is the tag that the matching switch case accepts, and each value is a resource
      // id, the same id putLayout stored for that name in INTERNAL_LAYOUT_ID_LOOKUP.
      putKey("layout/activity_account_transaction_details_0", "activity_account_transaction_details");
      putKey("layout/activity_add_game_0", "activity_add_game");
      putKey("layout/activity_buy_now_0", "activity_buy_now");
      putKey("layout/activity_commodity_details_0", "activity_commodity_details");
      putKey("layout/activity_game_search_0", "activity_game_search");
      putKey("layout/activity_iwant_sell_0", "activity_iwant_sell");
      putKey("layout/activity_my_transcation_layout_0", "activity_my_transcation_layout");
      putKey("layout/activity_mytrumpet_0", "activity_mytrumpet");
      putKey("layout/activity_new_iwant_sell_0", "activity_new_iwant_sell");
      putKey("layout/activity_official_selection_0", "activity_official_selection");
      putKey("layout/activity_purchase_record_0", "activity_purchase_record");
      putKey("layout/activity_recovery_record_0", "activity_recovery_record");
      putKey("layout/activity_select_trumpet_0", "activity_select_trumpet");
      putKey("layout/activity_super_value_0", "activity_super_value");
      putKey("layout/activity_take_treasure_detail_layout_0", "activity_take_treasure_detail_layout");
      putKey("layout/activity_trumpet_recovery_0", "activity_trumpet_recovery");
      putKey("layout/cancel_transaction_pop_0", "cancel_transaction_pop");
      putKey("layout/commodity_details_head_0", "commodity_details_head");
      putKey("layout/commodity_head_item_0", "commodity_head_item");
      putKey("layout/dialog_bargain_detail_0", "dialog_bargain_detail");
      putKey("layout/dialog_price_drop_reminder_0", "dialog_price_drop_reminder");
      putKey("layout/dialog_show_tip_0", "dialog_show_tip");
      putKey("layout/dialog_sort_transaction_0", "dialog_sort_transaction");
      putKey("layout/editing_price_pop_0", "editing_price_pop");
      putKey("layout/fragment_already_purchased_0", "fragment_already_purchased");
      putKey("layout/fragment_already_sold_0", "fragment_already_sold");
      putKey("layout/fragment_closed_0", "fragment_closed");
      putKey("layout/fragment_follw_list_0", "fragment_follw_list");
      putKey("layout/fragment_in_audit_0", "fragment_in_audit");
      putKey("layout/fragment_in_sale_0", "fragment_in_sale");
      putKey("layout/fragment_purchased_trumpet_0", "fragment_purchased_trumpet");
      putKey("layout/fragment_small_take_treasure_list_0", "fragment_small_take_treasure_list");
      putKey("layout/fragment_small_transaction_list_0", "fragment_small_transaction_list");
      putKey("layout/fragment_transaction_0", "fragment_transaction");
      putKey("layout/fragment_transaction_record_0", "fragment_transaction_record");
      putKey("layout/fragment_treasure_record_list_0", "fragment_treasure_record_list");
      putKey("layout/fragment_web_view_0", "fragment_web_view");
      putKey("layout/include_search_head_0", "include_search_head");
      putKey("layout/purchase_success_head_0", "purchase_success_head");
      putKey("layout/recovery_record_item_0", "recovery_record_item");
      putKey("layout/recycle_item_take_treasure_close_or_open_0", "recycle_item_take_treasure_close_or_open");
      putKey("layout/recycle_item_take_treasure_header_0", "recycle_item_take_treasure_header");
      putKey("layout/recycle_item_take_treasure_waiting_0", "recycle_item_take_treasure_waiting");
      putKey("layout/successful_sale_head_0", "successful_sale_head");
      putKey("layout/transaction_closed_head_0", "transaction_closed_head");
      putKey("layout/transaction_playing_recently_0", "transaction_playing_recently");
      putKey("layout/treasure_detail_account_info_part_layout_0", "treasure_detail_account_info_part_layout");
      putKey("layout/treasure_detail_treasure_info_layout_0", "treasure_detail_treasure_info_layout");
      // Last of 49 calls, one per local constant, in the same order as the putLayout calls and the
      // switch cases.
      putKey("layout/take_treasure_detail_0", "take_treasure_detail");
    }
  }
}
