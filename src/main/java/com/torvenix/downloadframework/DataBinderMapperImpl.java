/*
 * Data-binding mapper for this module's layouts. getDataBinder looks a layout resource id up in
 * INTERNAL_LAYOUT_ID_LOOKUP to get a local constant, checks the root view's tag against that
 * layout's expected tag, and builds the matching binding class. getLayoutId maps the other way,
 * from tag to resource id. collectDependencies returns the base-adapters mapper so its bindings
 * are found as well. A layout id unknown here gives null, not an error.
 */
package com.torvenix.downloadframework;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ActivityDownloadTabmanagerBindingImpl;
import app.databinding2.BmFragmentDownloadManagerBindingImpl;
import app.databinding2.FragmentDownloadManagerBindingImpl;
import app.databinding2.FragmentDownloadUpdateBindingImpl;
import app.databinding2.TestFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the download module's layouts (download manager screen and its two tabs) to their bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  public static final int LAYOUT_ACTIVITYDOWNLOADTABMANAGER = 1;

  public static final int LAYOUT_BMFRAGMENTDOWNLOADMANAGER = 2;

  public static final int LAYOUT_FRAGMENTDOWNLOADUPDATE = 3;

  public static final int LAYOUT_FRAGMENTDOWNLOADMANAGER = 4;

  public static final int LAYOUT_TESTFRAGMENT = 5;

  /**
   * Maps resource id to local constant. SparseIntArray.get returns 0 for a missing key, so the
   * constants start at 1 and lookups test for a value above 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download_tabmanager, LAYOUT_ACTIVITYDOWNLOADTABMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bm_fragment_download_manager, LAYOUT_BMFRAGMENTDOWNLOADMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download_update, LAYOUT_FRAGMENTDOWNLOADUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download_manager, LAYOUT_FRAGMENTDOWNLOADMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_fragment, LAYOUT_TESTFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout from another module gives 0 here, so the method returns null and
    // leaves it to another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag the root cannot be matched to its layout variant, so it is rejected instead
      // of being bound blindly.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDOWNLOADTABMANAGER: {
          // Each layout has only its _0 tag, so a view tagged for any other variant is refused
          // with IllegalArgumentException.
          if ("layout/activity_download_tabmanager_0".equals(tag)) {
            return new ActivityDownloadTabmanagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download_tabmanager is invalid. Received: " + tag);
        }
        case  LAYOUT_BMFRAGMENTDOWNLOADMANAGER: {
          if ("layout/bm_fragment_download_manager_0".equals(tag)) {
            return new BmFragmentDownloadManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bm_fragment_download_manager is invalid. Received: " + tag);
        }
        // Same check for the update tab's layout. Each case is either a binding or an exception,
        // and no case falls through to the next.
        case  LAYOUT_FRAGMENTDOWNLOADUPDATE: {
          if ("layout/fragment_download_update_0".equals(tag)) {
            return new FragmentDownloadUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOADMANAGER: {
          if ("layout/fragment_download_manager_0".equals(tag)) {
            return new FragmentDownloadManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_TESTFRAGMENT: {
          if ("layout/test_fragment_0".equals(tag)) {
            return new TestFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for test_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in the lookup.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root path. None of this module's layouts is handled here, so past the tag check it
    // returns null whenever it does not throw.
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

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout/test_fragment_0" gives R.layout.test_fragment, and an unknown tag gives
    // 0, the same value as a null tag.
    Integer tmpVal = LayoutTagLookup.DATA_BINDER_MAP.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 ("_all") is registered, so SparseArray.get returns null for any other id.
    return BrIdLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Layouts whose bindings live in the base-adapters library are resolved through this
    // dependency.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class BrIdLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class LayoutTagLookup {
    /**
     * Holds the reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the same tag strings that
     * getDataBinder checks. When a layout is added, both tables and the switch must change
     * together.
     */
    public static final HashMap<String, Integer> DATA_BINDER_MAP = new HashMap<String, Integer>(5);

    static {
      DATA_BINDER_MAP.put("layout/activity_download_tabmanager_0", R.layout.activity_download_tabmanager);
      DATA_BINDER_MAP.put("layout/bm_fragment_download_manager_0", R.layout.bm_fragment_download_manager);
      DATA_BINDER_MAP.put("layout/fragment_download_update_0", R.layout.fragment_download_update);
      DATA_BINDER_MAP.put("layout/fragment_download_manager_0", R.layout.fragment_download_manager);
      DATA_BINDER_MAP.put("layout/test_fragment_0", R.layout.test_fragment);
    }
  }
}
