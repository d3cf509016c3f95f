/*
 * Connects the fragment_menu layout to its binding class for the data binding runtime.
 * getDataBinder looks the layout id up in INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * and builds a FragmentMenuBindingImpl. getLayoutId goes the other way, from tag to layout id.
 * collectDependencies adds the base adapters mapper so that its bindings are found as well.
 */
package com.mitaza.flash;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitaza.flash.databinding.FragmentMenuBindingImpl;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class MenuDataBinderMapper extends DataBinderMapper {
  /**
   * The local index must stay above 0, because SparseIntArray.get returns 0 for an unknown key and
   * getDataBinder reads 0 as "not this mapper's layout".
   */
  private static final int LAYOUT_FRAGMENTMENU = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu, LAYOUT_FRAGMENTMENU);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTMENU: {
          // The root tag must match the string getLayoutId accepts; any other tag throws
          // IllegalArgumentException instead of returning null.
          if ("layout/fragment_menu_0".equals(tag)) {
            return new FragmentMenuBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
        }
      }
    }
    // Any layout id that was never put in the lookup gets 0 and ends here with null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
    // Null or empty arrays return before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No multi-root layout is registered, so this switch has no cases and a known id with a
      // tagged first view still returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps the root tag of a binding layout back to its layout id; 0 when the tag is not one of ours.
   */
  @Override
  public int getLayoutId(String tag) {
    if ("layout/fragment_menu_0".equals(tag)) {
      return R.layout.fragment_menu;
    }
    return 0;
  }

  /**
   * The layout declares no variables, so only the id 0 ("_all") is known.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
      // Listing the base adapters mapper makes the runtime consult its bindings too.
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return result;
  }
}
