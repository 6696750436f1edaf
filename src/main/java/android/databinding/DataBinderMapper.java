/*
 * Turns Android layout resource IDs and view tags into the data-binding objects generated for this
 * app's layouts. getDataBinder takes a layout id and an inflated root view. Most layouts go
 * straight to their binding class's static bind. Three layouts that also have a layout-v21 version
 * instead read the root view's tag to choose between a plain Impl and a V21Impl constructor.
 * getLayoutId works the other way, turning such a tag string back into a layout id, and
 * convertBrIdToString turns a binding-variable index into its name through a fixed array.
 */
package android.databinding;

import android.view.View;

import com.zenlero.root.zenlero_android.R;
import com.zenlero.root.zenlero_android.databinding.AcAdvertDetailBindingImpl;
import com.zenlero.root.zenlero_android.databinding.AcAdvertDetailBindingV21Impl;
import com.zenlero.root.zenlero_android.databinding.AcArticleDetailBindingImpl;
import com.zenlero.root.zenlero_android.databinding.AcArticleDetailBindingV21Impl;
import com.zenlero.root.zenlero_android.databinding.AcDrawerBinding;
import com.zenlero.root.zenlero_android.databinding.AcSplashBinding;
import com.zenlero.root.zenlero_android.databinding.DrawerFooterBinding;
import com.zenlero.root.zenlero_android.databinding.DrawerMyItemBinding;
import com.zenlero.root.zenlero_android.databinding.FrArticleListBinding;
import com.zenlero.root.zenlero_android.databinding.FrArticleSearchBinding;
import com.zenlero.root.zenlero_android.databinding.FrArticlesContainerBinding;
import com.zenlero.root.zenlero_android.databinding.FrCategoriesBinding;
import com.zenlero.root.zenlero_android.databinding.FrCategoriesMockBinding;
import com.zenlero.root.zenlero_android.databinding.FrNoDataBinding;
import com.zenlero.root.zenlero_android.databinding.FrRecomendationsBindingImpl;
import com.zenlero.root.zenlero_android.databinding.FrRecomendationsBindingV21Impl;
import com.zenlero.root.zenlero_android.databinding.FrRetryBinding;
import com.zenlero.root.zenlero_android.databinding.FrSupportBinding;
import com.zenlero.root.zenlero_android.databinding.ItemArticleBigBinding;
import com.zenlero.root.zenlero_android.databinding.ItemArticleBinding;
import com.zenlero.root.zenlero_android.databinding.ItemArticleFavoriteBinding;
import com.zenlero.root.zenlero_android.databinding.ItemArticleHistoryBinding;
import com.zenlero.root.zenlero_android.databinding.ItemArticlePopularBinding;
import com.zenlero.root.zenlero_android.databinding.ItemArticleRecomendationBinding;
import com.zenlero.root.zenlero_android.databinding.ItemArticleSearchBinding;
import com.zenlero.root.zenlero_android.databinding.ItemArticleVideoBinding;
import com.zenlero.root.zenlero_android.databinding.ItemCategoryBinding;
import com.zenlero.root.zenlero_android.databinding.ItemRateMeBinding;
import com.zenlero.root.zenlero_android.databinding.VPopularFiltersBinding;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 17;
  public DataBinderMapper() {
  }
  /**
   * Returns the binding for a single-root view inflated from layoutId, passing bindingComponent
   * through to whichever class builds it. The switch on the resource id selects the binding class;
   * for plain cases that class's bind does the work of attaching to the view.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    switch(layoutId) {
      case  R.layout.ac_drawer:
        return AcDrawerBinding.bind(view, bindingComponent);
      case  R.layout.ac_splash:
        return AcSplashBinding.bind(view, bindingComponent);
      case  R.layout.drawer_footer:
        return DrawerFooterBinding.bind(view, bindingComponent);
      case  R.layout.drawer_my_item:
        return DrawerMyItemBinding.bind(view, bindingComponent);
      case  R.layout.fr_article_list:
        return FrArticleListBinding.bind(view, bindingComponent);
      case  R.layout.fr_article_search:
        return FrArticleSearchBinding.bind(view, bindingComponent);
      case  R.layout.fr_articles_container:
        return FrArticlesContainerBinding.bind(view, bindingComponent);
      case  R.layout.fr_categories_mock:
        return FrCategoriesMockBinding.bind(view, bindingComponent);
      case  R.layout.fr_no_data:
        return FrNoDataBinding.bind(view, bindingComponent);
      case  R.layout.fr_retry:
        return FrRetryBinding.bind(view, bindingComponent);
      case  R.layout.fr_support:
        return FrSupportBinding.bind(view, bindingComponent);
      case  R.layout.item_category:
        return ItemCategoryBinding.bind(view, bindingComponent);
      case  R.layout.v_popular_filters:
        return VPopularFiltersBinding.bind(view, bindingComponent);
      case  R.layout.item_article_video:
        return ItemArticleVideoBinding.bind(view, bindingComponent);
      case  R.layout.fr_categories:
        return FrCategoriesBinding.bind(view, bindingComponent);
      case  R.layout.item_article:
        return ItemArticleBinding.bind(view, bindingComponent);
      case  R.layout.item_article_favorite:
        return ItemArticleFavoriteBinding.bind(view, bindingComponent);
      case  R.layout.item_article_history:
        return ItemArticleHistoryBinding.bind(view, bindingComponent);
      case  R.layout.item_article_popular:
        return ItemArticlePopularBinding.bind(view, bindingComponent);
      case  R.layout.item_article_recomendation:
        return ItemArticleRecomendationBinding.bind(view, bindingComponent);
      case  R.layout.item_article_search:
        return ItemArticleSearchBinding.bind(view, bindingComponent);
      case  R.layout.item_article_big:
        return ItemArticleBigBinding.bind(view, bindingComponent);
      case  R.layout.item_rate_me:
        // The cases from here on handle layouts that exist in both layout and layout-v21 folders
        // under one resource id, so the id alone cannot pick the implementation.
        return ItemRateMeBinding.bind(view, bindingComponent);
      // layouts with a v21 variant pick their binding by the view's tag
      case  R.layout.ac_advert_detail: {
        // The tag set on the root view is the only thing that tells the two variants apart, so a
        // view without one cannot be bound and fails fast.
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // A tag of "layout-v21/ac_advert_detail_0" means the view came from the v21 folder and
        // gets the V21Impl class; the plain "layout/..." tag gets the Impl class.
        if ("layout-v21/ac_advert_detail_0".equals(tag)) {
          return new AcAdvertDetailBindingV21Impl(bindingComponent, view);
        }
        if ("layout/ac_advert_detail_0".equals(tag)) {
          return new AcAdvertDetailBindingImpl(bindingComponent, view);
        }
        // A tag that is neither known string, for example one from another layout, is rejected
        // rather than guessed at.
        throw new IllegalArgumentException("The tag for ac_advert_detail is invalid. Received: " + tag);
      }
      case R.layout.ac_article_detail: {
        // Same tag-based choice as for ac_advert_detail: a null tag throws, and the folder prefix
        // in the tag picks V21Impl or Impl.
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout-v21/ac_article_detail_0".equals(tag)) {
          return new AcArticleDetailBindingV21Impl(bindingComponent, view);
        }
        if ("layout/ac_article_detail_0".equals(tag)) {
          return new AcArticleDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ac_article_detail is invalid. Received: " + tag);
      }
      case R.layout.fr_recomendations: {
        // Same pattern again for fr_recomendations: the tag must be present and must name one of
        // its two folders.
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout-v21/fr_recomendations_0".equals(tag)) {
          return new FrRecomendationsBindingV21Impl(bindingComponent, view);
        }
        if ("layout/fr_recomendations_0".equals(tag)) {
          return new FrRecomendationsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fr_recomendations is invalid. Received: " + tag);
      }
    }
    // Any layout id not listed above returns null, so a caller must treat null as "this layout has
    // no generated binding".
    return null;
  }
  /**
   * The multi-root overload always returns null, so none of these layouts is resolved from an
   * array of root views.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
                        View[] views, int layoutId) {
    return null;
  }
  /**
   * Maps a root-view tag such as "layout/fr_retry_0" to its layout resource id. The switch on
   * String.hashCode narrows the tag to one candidate, and the equals check inside each case
   * confirms it, because two different strings can share a hash.
   */
  int getLayoutId(String tag) {
    // A null tag cannot be hashed, so it is answered with the same 0 used for an unknown tag.
    if (tag == null) {
      return 0;
    }
    final int code = tag.hashCode();
    switch(code) {
      // For example, "layout/fr_retry_0" hashes to -437230613, lands here, passes the equals check
      // and yields R.layout.fr_retry.
      case -437230613: {
        if(tag.equals("layout/fr_retry_0")) {
          return  R.layout.fr_retry;
        }
        // Reached only when a tag shares this hash but is a different string; breaking out leads
        // to the final return 0 instead of a wrong layout id.
        break;
      }      case 1425892656: {
        if(tag.equals("layout/fr_article_search_0")) {
          return  R.layout.fr_article_search;
        }
        break;
      }      case 505668854: {
        if(tag.equals("layout/item_category_0")) {
          return  R.layout.item_category;
        }
        break;
      }      case 1985829712: {
        if(tag.equals("layout/fr_categories_mock_0")) {
          return  R.layout.fr_categories_mock;
        }
        break;
      }      case 1108995004: {
        if(tag.equals("layout/item_article_video_0")) {
          return  R.layout.item_article_video;
        }
        break;
      }      case 2031255595: {
        if(tag.equals("layout/fr_no_data_0")) {
          return  R.layout.fr_no_data;
        }
        break;
      }      case -224783711: {
        if(tag.equals("layout/item_rate_me_0")) {
          return  R.layout.item_rate_me;
        }
        break;
      }      case 1199723622: {
        if(tag.equals("layout/fr_article_list_0")) {
          return  R.layout.fr_article_list;
        }
        break;
      }      case 432815250: {
        // The v21 tag maps to the same resource id as the plain "layout/fr_recomendations_0" tag
        // further down, so both folder variants resolve to one layout id.
        if(tag.equals("layout-v21/fr_recomendations_0")) {
          return  R.layout.fr_recomendations;
        }
        break;
      }      case -1994611432: {
        if(tag.equals("layout/v_popular_filters_0")) {
          return  R.layout.v_popular_filters;
        }
        break;
      }      case -1001095683: {
        if(tag.equals("layout/item_article_favorite_0")) {
          return  R.layout.item_article_favorite;
        }
        break;
      }      case 1102684469: {
        if(tag.equals("layout/drawer_footer_0")) {
          return  R.layout.drawer_footer;
        }
        break;
      }      case -1312162194: {
        if(tag.equals("layout/drawer_my_item_0")) {
          return  R.layout.drawer_my_item;
        }
        break;
      }      case -2055300351: {
        if(tag.equals("layout/item_article_big_0")) {
          return  R.layout.item_article_big;
        }
        break;
      }      case -243633399: {
        if(tag.equals("layout/item_article_search_0")) {
          return  R.layout.item_article_search;
        }
        break;
      }      case -108468613: {
        if(tag.equals("layout/fr_categories_0")) {
          return  R.layout.fr_categories;
        }
        break;
      }      case -2138496902: {
        if(tag.equals("layout/ac_drawer_0")) {
          return  R.layout.ac_drawer;
        }
        break;
      }      case -1360374118: {
        if(tag.equals("layout/item_article_popular_0")) {
          return  R.layout.item_article_popular;
        }
        break;
      }      case 984597909: {
        if(tag.equals("layout/item_article_history_0")) {
          return  R.layout.item_article_history;
        }
        break;
      }      case 1048824944: {
        if(tag.equals("layout/ac_splash_0")) {
          return  R.layout.ac_splash;
        }
        break;
      }      case -714413821: {
        if(tag.equals("layout/ac_article_detail_0")) {
          return  R.layout.ac_article_detail;
        }
        break;
      }      case 84788405: {
        if(tag.equals("layout/ac_advert_detail_0")) {
          return  R.layout.ac_advert_detail;
        }
        break;
      }      case 118356608: {
        if(tag.equals("layout/item_article_0")) {
          return  R.layout.item_article;
        }
        break;
      }      case 143783403: {
        // Like fr_recomendations, ac_article_detail and ac_advert_detail each have two tags, v21
        // and plain, that return the same resource id.
        if(tag.equals("layout-v21/ac_article_detail_0")) {
          return  R.layout.ac_article_detail;
        }
        break;
      }      case 543889257: {
        if(tag.equals("layout/item_article_recomendation_0")) {
          return  R.layout.item_article_recomendation;
        }
        break;
      }      case -1411548467: {
        if(tag.equals("layout-v21/ac_advert_detail_0")) {
          return  R.layout.ac_advert_detail;
        }
        break;
      }      case -1841424738: {
        if(tag.equals("layout/fr_articles_container_0")) {
          return  R.layout.fr_articles_container;
        }
        break;
      }      case -425381974: {
        if(tag.equals("layout/fr_recomendations_0")) {
          return  R.layout.fr_recomendations;
        }
        break;
      }      case 1714976466: {
        if(tag.equals("layout/fr_support_0")) {
          return  R.layout.fr_support;
        }
        break;
      }
    }
    // 0 signals "no matching layout"; Android resource ids are never 0, so it cannot be mistaken
    // for a real layout.
    return 0;
  }
  /**
   * Maps a binding-variable index to its name by position in InnerBrLookup.sKeys. For example, id
   * 3 gives "listener". Negative ids, and ids of 5 or more (the array holds five names), return
   * null instead of throwing ArrayIndexOutOfBoundsException.
   */
  String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }
  /**
   * Holds the variable names in index order, with "_all" at index 0. Keeping the array in a nested
   * class means the JVM builds it only the first time the lookup is used. Inserting or reordering
   * names here changes which name every index returns.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
      "_all"
      ,"article"
      ,"category"
      ,"listener"
      ,"rateMe"};
  }
}
