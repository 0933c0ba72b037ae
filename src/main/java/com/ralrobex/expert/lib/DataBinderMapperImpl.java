/*
 * Maps layout resource IDs and view tags to generated data-binding classes for the Android data
 * binding library. A layout ID is first turned into a small local index through layoutIdMap. Index
 * 1 is the only entry; when the root view's tag equals the expected string, it yields a
 * ViewEmptyAndRetryBindingImpl. getLayoutId goes the other way, from a tag string to a layout ID
 * through InnerLayoutIdLookup, and collectDependencies adds the library's base adapter mapper.
 */
package com.ralrobex.expert.lib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.ViewEmptyAndRetryBindingImpl;

import com.ralrobex.expert.ultra.battlefield6.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not handled by this
   * mapper.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(1);

  static {
    layoutIdMap.put(R.layout.h8, 1);
  }

  /**
   * Returns a new list each call, holding one dependent mapper: the data binding library's base
   * adapter mapper.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout this mapper does not know gives 0 here, so the method skips to the final null
    // return.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case 1: {
          // A known layout ID whose root tag does not match throws instead of returning null.
          if("layout/view_empty_and_retry_0".equals(tag)) {
            return new ViewEmptyAndRetryBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_empty_and_retry is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // An empty array has no root view to read a tag from, so null is returned before any lookup.
    if(view.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case 1: {
          if("layout/view_empty_and_retry_0".equals(tag)) {
            return new ViewEmptyAndRetryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_empty_and_retry is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag with no entry gives 0, the same value layoutIdMap uses for a layout with no mapping.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/view_empty_and_retry_0", R.layout.h8);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only index 0 is registered, mapping to "_all"; any other ID gets null from SparseArray.get.
    return BindingIdNames.sKeys.get(localId);
  }

  public static class BindingIdNames {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
