/*
 * Declares the binding contract for the ac_advert_detail layout. It holds a final reference to
 * each named view of the advert detail screen, plus one bindable ArticleDetailData variable. The
 * static inflate and bind factories all pass this layout's id to DataBindingUtil and cast the
 * result. The overloads without a component argument first fetch DataBindingUtil's default
 * component and then delegate to the overloads that take one. Subclasses supply setArticle and the
 * view lookup, while getArticle only returns whatever setArticle last stored.
 */
package com.zenlero.root.zenlero_android.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.zenlero.root.zenlero_android.R;
import com.zenlero.root.zenlero_android.models.bindings.ArticleDetailData;
import com.willy.ratingbar.ScaleRatingBar;

public abstract class AcAdvertDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout advertDetail;

  @NonNull
  public final AppBarLayout advertDetailAppBarLayout;

  @NonNull
  public final CoordinatorLayout advertDetailCoordinatorLayout;

  @NonNull
  public final TextView advertDetailDate;

  @NonNull
  public final AppCompatImageView advertDetailDateIc;

  @NonNull
  public final TextView advertDetailDescription;

  @NonNull
  public final ConstraintLayout advertDetailInnerContainer;

  @NonNull
  public final Button advertDetailInstallBtn;

  @NonNull
  public final RippleView advertDetailInstallBtnContainer;

  @NonNull
  public final FloatingActionButton advertDetailInstallFab;

  @NonNull
  public final TextView advertDetailName;

  /**
   * Typed only as a plain View, so a caller needs a cast before using any scrolling-specific
   * methods on it.
   */
  @NonNull
  public final View advertDetailNestedScroll;

  @NonNull
  public final View advertDetailObfuscator;

  @NonNull
  public final ImageView advertDetailPicture;

  @NonNull
  public final TextView advertDetailRating;

  @NonNull
  public final AppCompatImageView advertDetailRatingIc;

  @NonNull
  public final ScaleRatingBar advertDetailStars;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the last article given to setArticle, or null. The subclass reads it during binding
   * execution to pull the observable fields it displays.
   */
  @Bindable
  protected ArticleDetailData mArticle;

  /**
   * The subclass resolves every view and passes them in this exact parameter order.
   * localFieldCount sizes the base class's table of observed fields; the shown subclass passes 5,
   * one per article field it watches.
   */
  protected AcAdvertDetailBinding(DataBindingComponent bindingComponent, View root_,
      int localFieldCount, ConstraintLayout advertDetail, AppBarLayout advertDetailAppBarLayout,
      CoordinatorLayout advertDetailCoordinatorLayout, TextView advertDetailDate,
      AppCompatImageView advertDetailDateIc, TextView advertDetailDescription,
      ConstraintLayout advertDetailInnerContainer, Button advertDetailInstallBtn,
      RippleView advertDetailInstallBtnContainer, FloatingActionButton advertDetailInstallFab,
      TextView advertDetailName, View advertDetailNestedScroll, View advertDetailObfuscator,
      ImageView advertDetailPicture, TextView advertDetailRating,
      AppCompatImageView advertDetailRatingIc, ScaleRatingBar advertDetailStars,
      CollapsingToolbarLayout collapsingToolbar, FrameLayout frameLayout, Toolbar toolbar) {
    super(bindingComponent, root_, localFieldCount);
    this.advertDetail = advertDetail;
    this.advertDetailAppBarLayout = advertDetailAppBarLayout;
    this.advertDetailCoordinatorLayout = advertDetailCoordinatorLayout;
    this.advertDetailDate = advertDetailDate;
    this.advertDetailDateIc = advertDetailDateIc;
    this.advertDetailDescription = advertDetailDescription;
    this.advertDetailInnerContainer = advertDetailInnerContainer;
    this.advertDetailInstallBtn = advertDetailInstallBtn;
    this.advertDetailInstallBtnContainer = advertDetailInstallBtnContainer;
    this.advertDetailInstallFab = advertDetailInstallFab;
    this.advertDetailName = advertDetailName;
    this.advertDetailNestedScroll = advertDetailNestedScroll;
    this.advertDetailObfuscator = advertDetailObfuscator;
    this.advertDetailPicture = advertDetailPicture;
    this.advertDetailRating = advertDetailRating;
    this.advertDetailRatingIc = advertDetailRatingIc;
    this.advertDetailStars = advertDetailStars;
    this.collapsingToolbar = collapsingToolbar;
    this.frameLayout = frameLayout;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the article, mark it dirty and schedule a rebind. A null article is
   * accepted and leaves the bound texts empty and the stars at zero.
   */
  public abstract void setArticle(@Nullable ArticleDetailData article);

  /**
   * Returns the stored field without touching the views, so a value set but not yet bound is still
   * returned.
   */
  @Nullable
  public ArticleDetailData getArticle() {
    return mArticle;
  }

  /**
   * attachToRoot has the usual LayoutInflater meaning. root may be null, in which case nothing is
   * attached whatever the flag says.
   */
  @NonNull
  public static AcAdvertDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Produces a root with no parent, through the two-argument overload below.
   */
  @NonNull
  public static AcAdvertDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view that was already inflated from this layout, such as one created elsewhere and
   * handed to a holder.
   */
  @NonNull
  public static AcAdvertDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcAdvertDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because the layout id is fixed to ac_advert_detail, which data binding maps
    // to an implementation of this class.
    return (AcAdvertDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.ac_advert_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcAdvertDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, no parent layout params are applied to the
    // returned root.
    return (AcAdvertDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.ac_advert_detail, null, false, bindingComponent);
  }

  @NonNull
  public static AcAdvertDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses ViewDataBinding's protected static bind with this layout's id. The view passed in must
    // be the root of an ac_advert_detail hierarchy.
    return (AcAdvertDetailBinding)bind(bindingComponent, view, R.layout.ac_advert_detail);
  }
}
