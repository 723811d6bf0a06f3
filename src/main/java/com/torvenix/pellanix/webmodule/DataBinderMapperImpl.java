/*
 * Resolves data bindings for the module's single bound layout. getDataBinder maps a global layout
 * id to a local constant through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag before
 * creating WebviewMultWindowBindingImpl. getLayoutId goes the other way, from tag to layout id,
 * through LayoutTagLookup. collectDependencies adds the base adapters mapper so its bindings are
 * resolved too, and BrIdLookup turns binding ids into names.
 */
package com.torvenix.pellanix.webmodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.webmodule.binding.WebviewMultWindowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the web module's layout (the multi-window web page) to its binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  public static final int LAYOUT_WEBVIEWMULTWINDOW = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview_mult_window, LAYOUT_WEBVIEWMULTWINDOW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so 0 means the layout is not this
    // module's and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A view of a known layout without a tag cannot be matched to a binding, so this fails
        // loudly instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_WEBVIEWMULTWINDOW: {
          // Only the "_0" tag of this layout is accepted; any other tag on a view of this layout
          // throws below.
          if ("layout/webview_mult_window_0".equals(tag)) {
            return new WebviewMultWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for webview_mult_window is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null. For a known layout the first view must still carry a tag,
    // yet no binding is built from several root views here.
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
    Integer tmpVal = LayoutTagLookup.DATA_BINDER_MAP.get(tag);
    // An unknown tag maps to 0, the same "not found" value the layout lookup above uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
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
      // Index 0 is named "_all", the catch-all binding id.
      sKeys.put(0, "_all");
    }
  }

  public static class LayoutTagLookup {
    public static final HashMap<String, Integer> DATA_BINDER_MAP = new HashMap<String, Integer>(1);

    static {
      DATA_BINDER_MAP.put("layout/webview_mult_window_0", R.layout.webview_mult_window);
    }
  }
}
