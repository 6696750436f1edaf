/*
 * Resolves layout resource ids and view tags to data-binding classes for six layouts: getLayoutId
 * turns a root tag string into a layout id through LayoutTagLookup, and getDataBinder maps that id
 * to a local index from 1 to 6 through layoutIdMap. It then builds the matching binding only when
 * the view's tag equals the expected "layout/<name>_0" string. The two tables, the switch cases
 * and the tag literals must stay in step, because a layout added to one but not the others is
 * either ignored or rejected. collectDependencies hands the base-adapters mapper back to the
 * caller as the one other mapper.
 */
package com.zenlero.root.zenlero_android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ItemImageTextBindingImpl;
import app.ui.binding.ImagesOpenedBindingImpl;
import app.ui.binding.CardImageBindingImpl;
import app.ui.binding.DrawerItemBindingImpl;
import app.ui.binding.PopularFilterBindingImpl;
import app.ui.binding.RateMeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local binding indices used in getDataBinder
  private static final SparseIntArray layoutIdMap = new SparseIntArray(6);

  static {
    // Indices start at 1 because SparseIntArray.get yields 0 for a missing key, so 0 has to mean
    // "not ours"; each index here must equal a case label in getDataBinder.
    layoutIdMap.put(R.layout.drawer_my_item, 1);
    layoutIdMap.put(R.layout.item_article_img, 2);
    layoutIdMap.put(R.layout.item_article_img_text, 3);
    layoutIdMap.put(R.layout.item_article_imgs_opened, 4);
    layoutIdMap.put(R.layout.item_rate_me, 5);
    layoutIdMap.put(R.layout.v_popular_filters, 6);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unmapped layout id reads back as 0. For example, a layout not listed above skips the
    // whole block and returns null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A mapped layout whose root view has no tag throws instead of returning null, so the layout
      // is known but cannot be bound.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its exact "_0" tag; any other tag for that layout, such as
      // "layout/item_rate_me_1", throws IllegalArgumentException.
      switch(localizedLayoutId) {

        case 1: {
          if ("layout/drawer_my_item_0".equals(tag)) {
            return new DrawerItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for drawer_my_item is invalid. Received: " + tag);
        }

        case 2: {
          if ("layout/item_article_img_0".equals(tag)) {
            return new CardImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_article_img is invalid. Received: " + tag);
        }

        case 3: {
          if ("layout/item_article_img_text_0".equals(tag)) {
            return new ItemImageTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_article_img_text is invalid. Received: " + tag);
        }

        case 4: {
          if ("layout/item_article_imgs_opened_0".equals(tag)) {
            return new ImagesOpenedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_article_imgs_opened is invalid. Received: " + tag);
        }

        case 5: {
          if ("layout/item_rate_me_0".equals(tag)) {
            return new RateMeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rate_me is invalid. Received: " + tag);
        }


        case 6: {
          if ("layout/v_popular_filters_0".equals(tag)) {
            return new PopularFilterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for v_popular_filters is invalid. Received: " + tag);
        }

      }
    }
    // Reached only for layout ids missing from layoutIdMap.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty view array yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // Only the first view's tag is checked, and a mapped layout with a tag still falls through to
    // null, since no layout here is built from several root views.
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
    // Both a null tag and an unknown tag map to 0, the same "not found" value that layoutIdMap
    // uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagLookup.layoutTagMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Always null, for any id.
    return null;
  }

  /**
   * The tag map lives in a nested class so it is filled when getLayoutId first touches it rather
   * than when the outer class loads.
   */
  private abstract static class LayoutTagLookup {
    final static HashMap<String, Integer> layoutTagMap = new HashMap<String, Integer>(6);
    static {
      // Keys must match the tag literals tested in getDataBinder exactly, or getLayoutId returns 0
      // for that layout.
      layoutTagMap.put("layout/drawer_my_item_0", R.layout.drawer_my_item);
      layoutTagMap.put("layout/item_article_img_0", R.layout.item_article_img);
      layoutTagMap.put("layout/item_article_img_text_0", R.layout.item_article_img_text);
      layoutTagMap.put("layout/item_article_imgs_opened_0", R.layout.item_article_imgs_opened);
      layoutTagMap.put("layout/item_rate_me_0", R.layout.item_rate_me);
      layoutTagMap.put("layout/v_popular_filters_0", R.layout.v_popular_filters);
    }
  }
}
