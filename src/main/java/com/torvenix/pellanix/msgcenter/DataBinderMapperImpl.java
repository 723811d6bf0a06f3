/*
 * Turns a layout resource id and its inflated view into the matching binding.
 * INTERNAL_LAYOUT_ID_LOOKUP maps the four resource ids to local case numbers, and getDataBinder
 * checks the view's tag before building that layout's binding class. LayoutTagLookup goes the
 * other way, from tag to resource id, for getLayoutId, and BrIdLookup names binding variable ids.
 * Layouts this mapper does not know give null or 0; collectDependencies adds the data binding
 * library's base-adapter mapper, so lookups can go on there.
 */
package com.torvenix.pellanix.msgcenter;

import com.torvenix.pellanix.usercenter.R;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.usercenter.binding.ActivityMessageSubListBinding2;
import app.usercenter.binding.FragmentMessageSysSublistBinding;
import app.usercenter.binding.MessageCenterBindingImpl;
import app.usercenter.binding.RecyclerRefreshBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the message centre's layouts (the centre, its tab lists and the category list) to their bindings, while the
 * user-centre mapper that also lists them stays out of the build.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local case numbers start at 1, because SparseIntArray.get gives 0 for an unknown resource id.
   */
  public static final int LAYOUT_ACTIVITYMESSAGECENTER = 1;

  public static final int LAYOUT_FRAGMENTMESSAGELIST = 2;

  public static final int LAYOUT_ACTIVITYMESSAGESUBLIST = 3;

  public static final int LAYOUT_FRAGMENTMESSAGESYSSUBLIST = 4;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_center, LAYOUT_ACTIVITYMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_list, LAYOUT_FRAGMENTMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_sub_list, LAYOUT_ACTIVITYMESSAGESUBLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_sys_sublist, LAYOUT_FRAGMENTMESSAGESYSSUBLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // 0 here means the layout is not one of the four, so null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every known layout must carry its tag; a missing tag is an error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMESSAGECENTER: {
          // The tag must name this same layout: a view tagged for another layout fails with
          // IllegalArgumentException, so a resource id and a view from different layouts never
          // pair up.
          if ("layout/activity_message_center_0".equals(tag)) {
            return new MessageCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGELIST: {
          if ("layout/fragment_message_list_0".equals(tag)) {
            return new RecyclerRefreshBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGESUBLIST: {
          if ("layout/activity_message_sub_list_0".equals(tag)) {
            return new ActivityMessageSubListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_sub_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGESYSSUBLIST: {
          if ("layout/fragment_message_sys_sublist_0".equals(tag)) {
            return new FragmentMessageSysSublistBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_sys_sublist is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout only the first view's tag is checked; every path that does not throw
      // returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, meaning no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagLookup.DATA_BINDER_MAP.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name here; SparseArray.get gives null for any other id.
    return BrIdLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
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
     * Keys are the same tag strings that getDataBinder checks, each mapping back to its layout's
     * resource id.
     */
    public static final HashMap<String, Integer> DATA_BINDER_MAP = new HashMap<String, Integer>(4);

    static {
      DATA_BINDER_MAP.put("layout/activity_message_center_0", R.layout.activity_message_center);
      DATA_BINDER_MAP.put("layout/fragment_message_list_0", R.layout.fragment_message_list);
      DATA_BINDER_MAP.put("layout/activity_message_sub_list_0", R.layout.activity_message_sub_list);
      DATA_BINDER_MAP.put("layout/fragment_message_sys_sublist_0", R.layout.fragment_message_sys_sublist);
    }
  }
}
