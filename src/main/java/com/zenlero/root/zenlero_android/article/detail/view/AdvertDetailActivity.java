/*
 * Shows an article whose content is an advert, with a rating bar, a main button and a floating
 * button that both open the advert's link. onCreate binds the layout, passes its toolbar and
 * scrolling views to the parent, shows a placeholder picture, renders the article and wires up the
 * buttons. render adds the advert's mark to the screen's detail data, and scroll changes toggle
 * the FAB through checkAdvertFabState.
 */
package com.zenlero.root.zenlero_android.article.detail.view;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.zenlero.root.zenlero_android.R;
import com.zenlero.root.zenlero_android.article.model.Advert;
import com.zenlero.root.zenlero_android.article.model.ArticleWithCategory;
import com.zenlero.root.zenlero_android.databinding.AcAdvertDetailBinding;
import com.willy.ratingbar.ScaleRatingBar;

public final class AdvertDetailActivity extends AbstractArticleDetailActivity {
    /**
     * Scroll offset in pixels past which the FAB is shown. The test is strict, so at scrollY 120
     * the FAB hides and at 121 it shows.
     */
    public static final int OFFSET_SHOW_FAB = 120;
    public static final AdvertDetailActivity.Companion Companion = new AdvertDetailActivity.Companion();
    private static final String TAG = "#MY " + AdvertDetailActivity.class.getSimpleName();
    private AcAdvertDetailBinding binding;
    /**
     * Shared with AdvertMainButtonListener and AdvertFabListener. Whichever is tapped first sets
     * it and clears it 1000 ms later, so during that second a tap on either button opens nothing.
     */
    boolean isInstallClicked;

    // The FAB appears once the page is scrolled past the main advert button.
    private final void checkAdvertFabState(int p0) {
        if (p0 > OFFSET_SHOW_FAB) {
            binding.advertDetailFab.show();
        } else {
            binding.advertDetailFab.hide();
        }
    }
    
    /**
     * Attaches both click listeners with the same advert and activity. It returns without
     * listeners when there is no article, and throws NullPointerException when the article carries
     * no advert.
     */
    private final void initAdvert() {
        ArticleWithCategory articleWithCategory = getArticleWithCategory();
        if (articleWithCategory != null) {
            Advert advert = articleWithCategory.getArticle().getAdvert();
            if (advert == null) {
                throw new NullPointerException();
            }
            binding.advertDetailInstall.setOnClickListener(new AdvertMainButtonListener(advert, this));
            binding.advertDetailFab.setOnClickListener(new AdvertFabListener(advert, this));
        }
    }
    
    @java.lang.Override()
    protected void onCreate(android.os.Bundle savedInstanceState) {
        // Runs before setContentView, so whatever it changes on the activity is in place when the
        // layout is inflated.
        initTheme();
        binding = DataBindingUtil.setContentView(this, R.layout.ac_advert_detail);
        binding.setData(getArticleDetailData());
        // These five views are handed to the parent before super.onCreate, so they are already
        // assigned while the parent's onCreate runs; moving them below it would leave them unset
        // during that call.
        setMToolbar(binding.advertDetailToolbar);
        setMCollapsingToolbar(binding.advertDetailCollapsingToolbar);
        setMAppBarLayout(binding.advertDetailAppBar);
        setMNestedScrollView(binding.advertDetailNestedScroll);
        setMDescriptionView(binding.advertDetailDescription);
        super.onCreate(savedInstanceState);
        // The placeholder bitmap goes into the picture view before render receives that same view.
        BitmapRequestBuilder<Integer, Bitmap> placeholderRequest = Glide.with(this).load(Integer.valueOf(R.drawable.placeholder)).asBitmap().centerCrop();
        placeholderRequest.into(new BitmapImageViewTarget(binding.advertDetailPicture));
        ArticleWithCategory articleWithCategory = getArticleWithCategory();
        if (articleWithCategory == null) {
            throw new NullPointerException();
        }
        render(articleWithCategory, binding.advertDetailPicture);
        initAdvert();
        binding.advertDetailNestedScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @java.lang.Override()
            public final void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                checkAdvertFabState(scrollY);
            }
        });
    }
    
    @java.lang.Override()
    protected void render(@org.jetbrains.annotations.NotNull()
    com.zenlero.root.zenlero_android.article.model.ArticleWithCategory articleWithCategory, @org.jetbrains.annotations.NotNull()
    android.widget.ImageView imageView) {
        super.render(articleWithCategory, imageView);
        // Activity.getDrawable(int) needs API 21. Below that, the stars keep the layout's state
        // and the mark is never filled in.
        if (Build.VERSION.SDK_INT >= 21) {
            ScaleRatingBar stars = binding.advertDetailStars;
            stars.setEmptyDrawable(getDrawable(R.drawable.ic_star_empty_advert));
            stars.setFilledDrawable(getDrawable(R.drawable.ic_star_filled_advert));
            stars.setVisibility(View.VISIBLE);
            // The advert's mark is boxed into the Float field held by the screen's data object. An
            // article without an advert throws NullPointerException here.
            ObservableField<Float> mark = getArticleDetailData().getMark();
            Advert advert = articleWithCategory.getArticle().getAdvert();
            if (advert == null) {
                throw new NullPointerException();
            }
            mark.set(Float.valueOf(advert.getMark()));
        }
    }
    
    /**
     * Both favorite callbacks are empty, so favorite changes produce no reaction on this screen.
     */
    @java.lang.Override()
    public void savedInFavorite() {
    }
    
    @java.lang.Override()
    public void removedFromFavorite() {
    }
    
    public AdvertDetailActivity() {
        super();
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
    }
}
