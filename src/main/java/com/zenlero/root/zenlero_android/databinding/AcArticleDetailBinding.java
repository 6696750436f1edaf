package com.zenlero.root.zenlero_android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.zenlero.root.zenlero_android.models.bindings.ArticleDetailData;

/**
 * Holds the views of the ac_article_detail layout and the bound article. Subclasses supply
 * setArticle and the code that writes values into the views.
 */
public abstract class AcArticleDetailBinding extends android.databinding.ViewDataBinding {
  public final android.support.constraint.ConstraintLayout articleDetail;
  public final android.support.design.widget.AppBarLayout articleDetailAppBarLayout;
  public final android.support.design.widget.CoordinatorLayout articleDetailCoordinatorLayout;
  public final android.widget.TextView articleDetailDate;
  public final android.support.v7.widget.AppCompatImageView articleDetailDateIc;
  public final android.widget.TextView articleDetailDescription;
  public final android.support.design.widget.FloatingActionButton articleDetailFavoriteFab;
  public final android.support.constraint.ConstraintLayout articleDetailInnerContainer;
  public final android.widget.TextView articleDetailName;
  public final android.view.View articleDetailNestedScroll;
  public final android.view.View articleDetailObfuscator;
  public final android.widget.ImageView articleDetailPicture;
  public final android.widget.TextView articleDetailRating;
  public final android.support.v7.widget.AppCompatImageView articleDetailRatingIc;
  public final FrameLayout articleRecommendationContainer;
  public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
  public final android.widget.FrameLayout detailYoutubePlayer;
  public final android.support.v7.widget.Toolbar toolbar;
  // variables
  protected ArticleDetailData mArticle;



  /**
   * localFieldCount goes straight to the parent. A subclass must pass views in exactly this
   * parameter order, since they are assigned by position.
   */
  protected AcArticleDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
    , android.support.constraint.ConstraintLayout articleDetail
    , android.support.design.widget.AppBarLayout articleDetailAppBarLayout
    , android.support.design.widget.CoordinatorLayout articleDetailCoordinatorLayout
    , android.widget.TextView articleDetailDate
    , android.support.v7.widget.AppCompatImageView articleDetailDateIc
    , android.widget.TextView articleDetailDescription
    , android.support.design.widget.FloatingActionButton articleDetailFavoriteFab
    , android.support.constraint.ConstraintLayout articleDetailInnerContainer
    , android.widget.TextView articleDetailName
    , android.view.View articleDetailNestedScroll
    , android.view.View articleDetailObfuscator
    , android.widget.ImageView articleDetailPicture
    , android.widget.TextView articleDetailRating
    , android.support.v7.widget.AppCompatImageView articleDetailRatingIc
    , FrameLayout articleRecommendationContainer
    , android.support.design.widget.CollapsingToolbarLayout collapsingToolbar
    , android.widget.FrameLayout detailYoutubePlayer
    , android.support.v7.widget.Toolbar toolbar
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
  public abstract void setArticle(ArticleDetailData Article);
  public ArticleDetailData getArticle() {
    return mArticle;
  }

  /**
   * Uses the default DataBindingComponent that DataBindingUtil holds.
   */
  public static AcArticleDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with no parent and without attaching. The root's layout params from XML therefore
   * have no parent to resolve against.
   */
  public static AcArticleDetailBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The view must come from an ac_article_detail inflate for the cast in the two-argument bind to
   * succeed.
   */
  public static AcArticleDetailBinding bind(android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static AcArticleDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<AcArticleDetailBinding>inflate(inflater, com.zenlero.root.zenlero_android.R.layout.ac_article_detail, root, attachToRoot, bindingComponent);
  }
  public static AcArticleDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    // A null root with attachToRoot false leaves attaching the returned root view to the caller.
    return android.databinding.DataBindingUtil.<AcArticleDetailBinding>inflate(inflater, com.zenlero.root.zenlero_android.R.layout.ac_article_detail, null, false, bindingComponent);
  }
  public static AcArticleDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    return (AcArticleDetailBinding)bind(bindingComponent, view, com.zenlero.root.zenlero_android.R.layout.ac_article_detail);
  }
}
