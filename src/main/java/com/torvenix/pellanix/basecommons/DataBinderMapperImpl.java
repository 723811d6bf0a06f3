/*
 * Maps Android layout resource ids and root-view tags to the data binding classes for fifteen
 * layouts. A static SparseIntArray turns a resource id into a local number from 1 to 15.
 * getDataBinder switches on that number, checks that the root view's tag is the exact expected
 * string, and builds the matching binding. getLayoutId goes the other way, from tag string to
 * resource id, through LayoutTagLookup, and convertBrIdToString reads BrIdLookup. The lookup
 * tables and the switch must list the same layouts and tags, or one direction finds a layout the
 * other rejects.
 */
package com.torvenix.pellanix.basecommons;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.databinding.ActivityThirdPartyPaymentBindingImpl;
import app.databinding.ButtonAppDetailsProgressBindingImpl;
import app.databinding.DialogAdRewardBindingImpl;
import app.databinding.DialogCommonActivityBindingImpl;
import app.databinding.DialogCommonDescriptionBindingImpl;
import app.databinding.FragmentCyviRioUserInfoBindingImpl;
import app.databinding.FragmentUpdateBinding;
import app.databinding.FrameBindingImpl;
import app.databinding.InstallationMethodDialogBindingImpl;
import app.databinding.OnekeyRegisterDialogBindingImpl;
import app.databinding.PlugTypeBindingImpl;
import app.databinding.RealAuthenticationDialogBindingImpl;
import app.databinding.RealAuthenticationPostDialogBindingImpl;
import app.databinding.SearchBarBindingImpl;
import app.databinding.CyviRioMessageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Unknown layout ids, tags and BR ids give 0 or null here. Only a known layout whose root view has
 * a missing or wrong tag throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
   * the layout is not handled here. Each value must be unique and must have a matching case in
   * getDataBinder.
   */
  public static final int LAYOUT_ACTIVITYTHIRDPARTYPAYMENT = 1;

  public static final int LAYOUT_ACTIVITYTIPOFF = 2;

  public static final int LAYOUT_BUTTONAPPDETAILSPROGRESS = 3;

  public static final int LAYOUT_DIALOGADREWARD = 4;

  public static final int LAYOUT_DIALOGCOMMONACTIVITY = 5;

  public static final int LAYOUT_DIALOGCOMMONDESCRIPTION = 6;

  public static final int LAYOUT_DIALOGDOWNLOADPLUGFRAGMENT = 7;

  public static final int LAYOUT_DIALOGINSTALLATIONMETHOD = 8;

  public static final int LAYOUT_DIALOGONEKEYREGISTER = 9;

  public static final int LAYOUT_DIALOGREALAUTHENTICATION = 10;

  public static final int LAYOUT_DIALOGREALAUTHENTICATIONPOST = 11;

  public static final int LAYOUT_FRAGMENTDIALOGUPDATEINFO = 12;

  public static final int LAYOUT_FRAGMENTTIPOFFMESSAGE = 13;

  public static final int LAYOUT_FRAGMENTTIPOFFUSERINFO = 14;

  public static final int LAYOUT_INCLUDEVIEWSEARCH = 15;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above. The initial capacity of
   * 15 matches the entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Each put pairs a resource with its local number. Adding a layout needs a constant, a put
    // here, a case in getDataBinder and a tag entry in LayoutTagLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_third_party_payment, LAYOUT_ACTIVITYTHIRDPARTYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tip_off, LAYOUT_ACTIVITYTIPOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_app_details_progress, LAYOUT_BUTTONAPPDETAILSPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ad_reward, LAYOUT_DIALOGADREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_activity, LAYOUT_DIALOGCOMMONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_description, LAYOUT_DIALOGCOMMONDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_download_plug_fragment, LAYOUT_DIALOGDOWNLOADPLUGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_installation_method, LAYOUT_DIALOGINSTALLATIONMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_onekey_register, LAYOUT_DIALOGONEKEYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_real_authentication, LAYOUT_DIALOGREALAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_real_authentication_post, LAYOUT_DIALOGREALAUTHENTICATIONPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_updateinfo, LAYOUT_FRAGMENTDIALOGUPDATEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tip_off_message, LAYOUT_FRAGMENTTIPOFFMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tip_off_user_info, LAYOUT_FRAGMENTTIPOFFUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_view_search, LAYOUT_INCLUDEVIEWSEARCH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table yields 0, which fails the check below, so the method returns null.
    // For example, R.layout.dialog_ad_reward yields 4 and reaches the LAYOUT_DIALOGADREWARD case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is what tells the layouts apart, so a view without one cannot be
      // matched and a RuntimeException is thrown instead.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTHIRDPARTYPAYMENT: {
          // The comparison is exact string equality. A view tagged for another layout, or carrying
          // a tag that is not that String, throws IllegalArgumentException naming the received
          // value.
          if ("layout/activity_third_party_payment_0".equals(tag)) {
            return new ActivityThirdPartyPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_third_party_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIPOFF: {
          if ("layout/activity_tip_off_0".equals(tag)) {
            // activity_tip_off is bound with FrameBindingImpl rather than a class named after the
            // layout; this switch is where that pairing is made.
            return new FrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tip_off is invalid. Received: " + tag);
        }
        case  LAYOUT_BUTTONAPPDETAILSPROGRESS: {
          if ("layout/button_app_details_progress_0".equals(tag)) {
            return new ButtonAppDetailsProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for button_app_details_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADREWARD: {
          if ("layout/dialog_ad_reward_0".equals(tag)) {
            return new DialogAdRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ad_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONACTIVITY: {
          if ("layout/dialog_common_activity_0".equals(tag)) {
            return new DialogCommonActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONDESCRIPTION: {
          if ("layout/dialog_common_description_0".equals(tag)) {
            return new DialogCommonDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_description is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOWNLOADPLUGFRAGMENT: {
          if ("layout/dialog_download_plug_fragment_0".equals(tag)) {
            // dialog_download_plug_fragment is likewise paired with PlugTypeBindingImpl here.
            return new PlugTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_download_plug_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINSTALLATIONMETHOD: {
          if ("layout/dialog_installation_method_0".equals(tag)) {
            return new InstallationMethodDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_installation_method is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGONEKEYREGISTER: {
          if ("layout/dialog_onekey_register_0".equals(tag)) {
            return new OnekeyRegisterDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_onekey_register is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREALAUTHENTICATION: {
          if ("layout/dialog_real_authentication_0".equals(tag)) {
            return new RealAuthenticationDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_real_authentication is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREALAUTHENTICATIONPOST: {
          if ("layout/dialog_real_authentication_post_0".equals(tag)) {
            return new RealAuthenticationPostDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_real_authentication_post is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGUPDATEINFO: {
          if ("layout/fragment_dialog_updateinfo_0".equals(tag)) {
            // fragment_dialog_updateinfo builds FragmentUpdateBinding directly, the one case whose
            // class name has no Impl suffix.
            return new FragmentUpdateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_updateinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIPOFFMESSAGE: {
          if ("layout/fragment_tip_off_message_0".equals(tag)) {
            return new CyviRioMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tip_off_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIPOFFUSERINFO: {
          if ("layout/fragment_tip_off_user_info_0".equals(tag)) {
            return new FragmentCyviRioUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tip_off_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEVIEWSEARCH: {
          if ("layout/include_view_search_0".equals(tag)) {
            return new SearchBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_view_search is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP. Each of
    // the values 1 to 15 has a case that either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for known layouts. After that check, the
      // method returns null whatever the tag holds.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same result as a tag that is not in the map.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/dialog_ad_reward_0" gives R.layout.dialog_ad_reward. The null test on
    // the boxed Integer keeps an unknown tag from unboxing null into a NullPointerException.
    Integer tmpVal = LayoutTagLookup.DATA_BINDER_MAP.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so only id 0 produces a string, "_all"; any
    // other id returns null.
    String tmpVal = BrIdLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity is 1 for the single dependency. A new instance of the library's baseAdapters
    // mapper is created on each call and returned so the framework can consult it as well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds BR id names for convertBrIdToString. Its sole entry maps 0 to "_all".
   */
  public static class BrIdLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse direction of INTERNAL_LAYOUT_ID_LOOKUP. Each key is the exact tag string that
   * getDataBinder compares against, and each value is the R.layout id, so an id found by
   * getLayoutId(tag) leads getDataBinder to the case that accepts that tag.
   */
  public static class LayoutTagLookup {
    public static final HashMap<String, Integer> DATA_BINDER_MAP = new HashMap<String, Integer>(15);

    static {
      // Keys must stay character-for-character identical to the strings checked in getDataBinder.
      // A difference in either place lets getLayoutId return a layout id that getDataBinder then
      // rejects with IllegalArgumentException.
      DATA_BINDER_MAP.put("layout/activity_third_party_payment_0", R.layout.activity_third_party_payment);
      DATA_BINDER_MAP.put("layout/activity_tip_off_0", R.layout.activity_tip_off);
      DATA_BINDER_MAP.put("layout/button_app_details_progress_0", R.layout.button_app_details_progress);
      DATA_BINDER_MAP.put("layout/dialog_ad_reward_0", R.layout.dialog_ad_reward);
      DATA_BINDER_MAP.put("layout/dialog_common_activity_0", R.layout.dialog_common_activity);
      DATA_BINDER_MAP.put("layout/dialog_common_description_0", R.layout.dialog_common_description);
      DATA_BINDER_MAP.put("layout/dialog_download_plug_fragment_0", R.layout.dialog_download_plug_fragment);
      DATA_BINDER_MAP.put("layout/dialog_installation_method_0", R.layout.dialog_installation_method);
      DATA_BINDER_MAP.put("layout/dialog_onekey_register_0", R.layout.dialog_onekey_register);
      DATA_BINDER_MAP.put("layout/dialog_real_authentication_0", R.layout.dialog_real_authentication);
      DATA_BINDER_MAP.put("layout/dialog_real_authentication_post_0", R.layout.dialog_real_authentication_post);
      DATA_BINDER_MAP.put("layout/fragment_dialog_updateinfo_0", R.layout.fragment_dialog_updateinfo);
      DATA_BINDER_MAP.put("layout/fragment_tip_off_message_0", R.layout.fragment_tip_off_message);
      DATA_BINDER_MAP.put("layout/fragment_tip_off_user_info_0", R.layout.fragment_tip_off_user_info);
      DATA_BINDER_MAP.put("layout/include_view_search_0", R.layout.include_view_search);
    }
  }
}
