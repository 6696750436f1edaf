/*
 * Binds the ac_article_detail layout by holding its views as public final fields and one
 * ArticleDetailData variable. A concrete subclass passes the located views to the constructor and
 * implements setArticle. The static inflate and bind methods without a DataBindingComponent fetch
 * the default one and pass it to the matching overload. Those overloads call DataBindingUtil with
 * this layout's resource, and it builds the concrete binding.
 */
package com.zenlero.root.zenlero_android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.zenlero.root.zenlero_android.models.bindings.ArticleDetailData;

public abstract class AcArticleDetailBinding extends androidx.databinding.ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout articleDetail;
  public final com.google.android.material.appbar.AppBarLayout articleDetailAppBarLayout;
  public final androidx.coordinatorlayout.widget.CoordinatorLayout articleDetailCoordinatorLayout;
  public final android.widget.TextView articleDetailDate;
  public final androidx.appcompat.widget.AppCompatImageView articleDetailDateIc;
  public final android.widget.TextView articleDetailDescription;
  public final com.google.android.material.floatingactionbutton.FloatingActionButton articleDetailFavoriteFab;
  public final androidx.constraintlayout.widget.ConstraintLayout articleDetailInnerContainer;
  public final android.widget.TextView articleDetailName;
  public final android.view.View articleDetailNestedScroll;
  public final android.view.View articleDetailObfuscator;
  public final android.widget.ImageView articleDetailPicture;
  public final android.widget.TextView articleDetailRating;
  public final androidx.appcompat.widget.AppCompatImageView articleDetailRatingIc;
  public final FrameLayout articleRecommendationContainer;
  public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
  public final android.widget.FrameLayout detailYoutubePlayer;
  public final androidx.appcompat.widget.Toolbar toolbar;
  // variables
  protected ArticleDetailData mArticle;



  /**
   * localFieldCount tells the base class how many observable fields the subclass may register. The
   * views are stored as given, and the constructor performs no null checks on them.
   */
  protected AcArticleDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
    , androidx.constraintlayout.widget.ConstraintLayout articleDetail
    , com.google.android.material.appbar.AppBarLayout articleDetailAppBarLayout
    , androidx.coordinatorlayout.widget.CoordinatorLayout articleDetailCoordinatorLayout
    , android.widget.TextView articleDetailDate
    , androidx.appcompat.widget.AppCompatImageView articleDetailDateIc
    , android.widget.TextView articleDetailDescription
    , com.google.android.material.floatingactionbutton.FloatingActionButton articleDetailFavoriteFab
    , androidx.constraintlayout.widget.ConstraintLayout articleDetailInnerContainer
    , android.widget.TextView articleDetailName
    , android.view.View articleDetailNestedScroll
    , android.view.View articleDetailObfuscator
    , android.widget.ImageView articleDetailPicture
    , android.widget.TextView articleDetailRating
    , androidx.appcompat.widget.AppCompatImageView articleDetailRatingIc
    , FrameLayout articleRecommendationContainer
    , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
    , android.widget.FrameLayout detailYoutubePlayer
    , androidx.appcompat.widget.Toolbar toolbar
  ) {
    super(bindingComponent, root, localFieldCount);
    this.articleDetail = articleDetail;
    this.articleDetailAppBarLayout = articleDetailAppBarLayout;
    this.articleDetailCoordinatorLayout = articleDetailCoordinatorLayout;
    this.articleDetailDate = articleDetailDate;
    this.articleDetailDateIc = articleDetailDateIc;
    this.articleDetailDescription = articleDetailDescription;
    this.articleDetailFavoriteFab = articleDetailFavoriteFab;
    this.articleDetailInnerContainer = articleDetailInnerContainer;
    this.articleDetailName = articleDetailName;
    this.articleDetailNestedScroll = articleDetailNestedScroll;
    this.articleDetailObfuscator = articleDetailObfuscator;
    this.articleDetailPicture = articleDetailPicture;
    this.articleDetailRating = articleDetailRating;
    this.articleDetailRatingIc = articleDetailRatingIc;
    this.articleRecommendationContainer = articleRecommendationContainer;
    this.collapsingToolbar = collapsingToolbar;
    this.detailYoutubePlayer = detailYoutubePlayer;
    this.toolbar = toolbar;
  }
  /**
   * Implementations store the value and schedule a rebind; the refresh of the views is left to the
   * next binding pass.
   */
  public abstract void setArticle(ArticleDetailData Article);
  /**
   * Returns the most recent value passed to setArticle, or null if no article has been set yet.
   */
  public ArticleDetailData getArticle() {
    return mArticle;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root.
   */
  public static AcArticleDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with no parent and does not attach, using the default component.
   */
  public static AcArticleDetailBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Builds a binding around a view that has already been inflated, using the default component.
   */
  public static AcArticleDetailBinding bind(android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static AcArticleDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates R.layout.ac_article_detail and returns the binding that matches it,
    // typed as this class.
    return androidx.databinding.DataBindingUtil.<AcArticleDetailBinding>inflate(inflater, com.zenlero.root.zenlero_android.R.layout.ac_article_detail, root, attachToRoot, bindingComponent);
  }
  public static AcArticleDetailBinding inflate(android.view.LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false gives a layout whose root is not added anywhere, so
    // the caller must add it.
    return androidx.databinding.DataBindingUtil.<AcArticleDetailBinding>inflate(inflater, com.zenlero.root.zenlero_android.R.layout.ac_article_detail, null, false, bindingComponent);
  }
  public static AcArticleDetailBinding bind(android.view.View view, androidx.databinding.DataBindingComponent bindingComponent) {
    // The layout ID tells DataBindingUtil which binding to build for the view, and the result is
    // cast to this class.
    return (AcArticleDetailBinding)bind(bindingComponent, view, com.zenlero.root.zenlero_android.R.layout.ac_article_detail);
  }
}
