/*
 * Base screen for one article: it takes the article from saved state or the launching intent,
 * fills header and description data from it, opens the header picture or a pager of images in
 * full-screen dialogs, and shares the article from the menu. Subclasses supply the toolbar, app
 * bar, collapsing toolbar, scroll view and description view through the protected setters. The
 * scroll view and description view must be set before onStart and before state is saved, because
 * both steps read them. The scroll position and the article survive recreation under
 * SCROLL_STATE_KEY and ARTICLE_KEY. The description's text size follows the article_text_size
 * preference, and the toolbar title appears only while the app bar is almost collapsed.
 */
package com.zenlero.root.zenlero_android.article.detail.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.j;
import android.support.v4.j.w;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import c.c.b.g_2;
import c.c.b.l;

import com.zenlero.root.zenlero_android.R;
import com.zenlero.root.zenlero_android.activities.AbstractActivity;
import com.zenlero.root.zenlero_android.article.list.adapter.e_2;
import com.zenlero.root.zenlero_android.article.model.Article;
import com.zenlero.root.zenlero_android.article.model.ArticleImage;
import com.zenlero.root.zenlero_android.article.model.ArticleWithCategory;
import com.zenlero.root.zenlero_android.article.model.bindings.ArticleDetailData;
import com.zenlero.root.zenlero_android.h.k;

import java.util.List;

public abstract class AbstractArticleDetailActivity extends AbstractActivity
        implements com.zenlero.root.zenlero_android.article.detail.view.a_2 {
    public static final Companion Companion = new Companion(null);
    public static final String SCROLL_STATE_KEY = "SCROLL_STATE_KEY";
    /**
     * Same value as the literal threshold compared inside initHidingTitle; the listener uses the
     * literal rather than this constant, so both must change together.
     */
    public static final int SHOW_TITLE_OFFSET = 140;
    private static final String TAG = "#MY " + AbstractArticleDetailActivity.class.getSimpleName();
    /**
     * Single holder that renderHeader and renderDescription write into; subclasses reach it
     * through getArticleDetailData.
     */
    private final ArticleDetailData articleDetailData = new ArticleDetailData();
    /**
     * Set in onCreate and refilled in onRestoreInstanceState only if still null; the share action
     * and the collapsing title both read it.
     */
    private ArticleWithCategory articleWithCategory;
    private AppBarLayout mAppBarLayout;
    private CollapsingToolbarLayout mCollapsingToolbar;
    protected TextView mDescriptionView;
    protected NestedScrollView mNestedScrollView;
    private Toolbar mToolbar;
    protected com.zenlero.root.zenlero_android.article.detail.a.a_2 presenter;

    public static final class Companion {
        private Companion() {
        }

        public Companion(c.c.b.e_2 marker) {
            this();
        }

        /**
         * Chooses the screen by article type: an article without an advert opens
         * ArticleDetailActivity, one with an advert opens AdvertDetailActivity; both receive the
         * article as a Parcelable under ARTICLE_KEY.
         */
        public final void a(Context context, ArticleWithCategory articleWithCategory) {
            Intent intent;
            g_2.b(context, "context");
            g_2.b(articleWithCategory, "articleWithCategory");
            if (articleWithCategory.getArticle().getAdvert() == null) {
                intent = new Intent(context, ArticleDetailActivity.class);
            } else {
                intent = new Intent(context, AdvertDetailActivity.class);
            }
            intent.putExtra("ARTICLE_KEY", (Parcelable) articleWithCategory);
            intent.setFlags(536870912);
            context.startActivity(intent);
        }
    }

    protected final ArticleDetailData getArticleDetailData() {
        return this.articleDetailData;
    }

    protected final ArticleWithCategory getArticleWithCategory() {
        return this.articleWithCategory;
    }

    protected final AppBarLayout getMAppBarLayout() {
        return this.mAppBarLayout;
    }

    protected final CollapsingToolbarLayout getMCollapsingToolbar() {
        return this.mCollapsingToolbar;
    }

    protected final TextView getMDescriptionView() {
        TextView textView = this.mDescriptionView;
        if (textView == null) {
            g_2.b("mDescriptionView");
        }
        return textView;
    }

    protected final NestedScrollView getMNestedScrollView() {
        NestedScrollView nestedScrollView = this.mNestedScrollView;
        if (nestedScrollView == null) {
            g_2.b("mNestedScrollView");
        }
        return nestedScrollView;
    }

    protected final Toolbar getMToolbar() {
        return this.mToolbar;
    }

    protected final com.zenlero.root.zenlero_android.article.detail.a.a_2 getPresenter() {
        com.zenlero.root.zenlero_android.article.detail.a.a_2 currentPresenter = this.presenter;
        if (currentPresenter == null) {
            g_2.b("presenter");
        }
        return currentPresenter;
    }

    @Override
    protected boolean isTranslucentStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        ArticleWithCategory articleWithCategory;
        Integer articleId;
        Article article;
        if (bundle != null) {
            // Removing the saved fragment state before super.onCreate keeps the framework from
            // restoring fragments left by the previous instance.
            bundle.remove("android:fragments");
        }
        super.onCreate(bundle);
        this.presenter = new com.zenlero.root.zenlero_android.article.detail.a.a_2((com.zenlero.root.zenlero_android.article.detail.view.a_2) this);
        // Saved state takes priority over the launching intent
        if (bundle == null || (articleWithCategory = (ArticleWithCategory) bundle.getParcelable("ARTICLE_KEY")) == null) {
            articleWithCategory = (ArticleWithCategory) getIntent().getParcelableExtra("ARTICLE_KEY");
        }
        this.articleWithCategory = articleWithCategory;
        StringBuilder append = new StringBuilder().append("on create articleId = ");
        ArticleWithCategory currentArticle = this.articleWithCategory;
        if (currentArticle == null || (article = currentArticle.getArticle()) == null) {
            articleId = null;
        } else {
            articleId = article.getId();
        }
        Log.d(TAG, append.append(articleId).toString());
        // The toolbar must already be assigned through setMToolbar at this point; initHidingTitle
        // afterwards attaches only if mAppBarLayout has been set too.
        Toolbar toolbar = this.mToolbar;
        if (toolbar == null) {
            g_2.a();
        }
        setupToolbar(toolbar);
        initHidingTitle();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        g_2.b(menu, "menu");
        getMenuInflater().inflate(R.menu.detail_article_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        g_2.b(menuItem, "item");
        if (menuItem.getItemId() != R.id.action_share) {
            return super.onOptionsItemSelected(menuItem);
        }
        // Sharing reads the article field directly, so it depends on onCreate or state restoration
        // having supplied an article.
        k.a.a(this.articleWithCategory.getArticle(), (Context) this);
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        // Scroll is saved as [x, y]; for example, a view scrolled down 850 px saves {0, 850},
        // which setScrollState reapplies later.
        int[] scrollState = getScrollState();
        if (bundle != null) {
            bundle.putIntArray(SCROLL_STATE_KEY, scrollState);
        }
        if (bundle != null) {
            // Saving the article lets onCreate prefer it over the intent after recreation.
            bundle.putParcelable("ARTICLE_KEY", this.articleWithCategory);
        }
        Log.d(TAG, "saved scroll position X=" + scrollState[0] + " Y=" + scrollState[1]);
        super.onSaveInstanceState(bundle);
    }

    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        Log.d(TAG, "on restore state");
        if (bundle != null) {
            // An article already found in onCreate is kept; saved state only fills the field when
            // onCreate found none.
            if (this.articleWithCategory == null) {
                this.articleWithCategory = (ArticleWithCategory) bundle.getParcelable("ARTICLE_KEY");
            }
            // A missing key yields null, which setScrollState ignores.
            setScrollState(bundle.getIntArray(SCROLL_STATE_KEY));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The font size is reread on every start, so a changed setting applies when the user
        // returns to this screen.
        checkFontSize();
    }

    @Override
    public void savedInFavorite() {
        // The Russian text confirms that the article was saved to favourites.
        com.zenlero.root.zenlero_android.main.view.b_2.a_2.a(this, "Статья сохранена в избранном", 0, 2, null);
    }

    @Override
    public void removedFromFavorite() {
        // The Russian text confirms that the article was removed from favourites.
        com.zenlero.root.zenlero_android.main.view.b_2.a_2.a(this, "Статья удалена из избранного", 0, 2, null);
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void openDetailImgs(List<ArticleImage> list, int position) {
        g_2.b(list, "images");
        final Dialog dialog = new Dialog(this, R.style.FullImgTheme);
        dialog.requestWindowFeature(1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                // nothing to do on dismiss
            }
        });
        View inflate = getLayoutInflater().inflate(R.layout.screen_opened_images, (ViewGroup) null);
        final w viewPager = (w) inflate.findViewById(R.id.screen_opened_images_view_pager);
        ImageView closeButton = (ImageView) inflate.findViewById(R.id.screen_opened_images_close_btn);
        TextView positionTextView = (TextView) inflate.findViewById(R.id.screen_opened_images_position);
        String positionText = "";
        // The label shows a one-based index and the total only for more than one image; for
        // example, position 2 of 5 gives "3 из 5", while a single image leaves the label empty.
        if (list.size() > 1) {
            g_2.a(positionTextView, "positionTextView");
            positionText = String.valueOf(position + 1) + " из " + list.size();
        } else {
            g_2.a(positionTextView, "positionTextView");
        }
        positionTextView.setText(positionText);
        g_2.a(viewPager, "viewPager");
        viewPager.setAdapter(new e_2(list));
        // The pager opens at the tapped image rather than the first one.
        viewPager.setCurrentItem(position);
        viewPager.a(new com.zenlero.root.zenlero_android.other.design.b_2(viewPager, 0.85f, positionTextView, Integer.valueOf(list.size())));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                w pager = viewPager;
                g_2.a(pager, "viewPager");
                // Closing detaches the adapter from the pager before the dialog is dismissed.
                pager.setAdapter(null);
                viewPager.b();
                dialog.dismiss();
            }
        });
        dialog.addContentView(inflate, new RelativeLayout.LayoutParams(-1, -1));
        dialog.show();
    }

    /**
     * Subclasses may override this; the base fills the header first and then the description from
     * the same article, and imageView becomes the clickable header picture.
     */
    protected void render(ArticleWithCategory articleWithCategory, ImageView imageView) {
        g_2.b(articleWithCategory, "articleWithCategory");
        g_2.b(imageView, "imageView");
        renderHeader(articleWithCategory, imageView);
        renderDescription(articleWithCategory);
    }

    protected final void renderHeader(final ArticleWithCategory articleWithCategory, final ImageView imageView) {
        g_2.b(articleWithCategory, "articleWithCategory");
        g_2.b(imageView, "imageView");
        // Each field of articleDetailData takes its value from the article or its category, and
        // the date passes through a formatter first.
        this.articleDetailData.getName().a(articleWithCategory.getArticle().getName());
        this.articleDetailData.getCategoryName().a(articleWithCategory.getCategory().getName());
        this.articleDetailData.getRating().a(articleWithCategory.getArticle().formattedRating());
        this.articleDetailData.getDate().a(com.zenlero.root.zenlero_android.h.b_2.a.a(articleWithCategory.getArticle().getDate()));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Every tap logs the DetailPictureOpened analytics event before the full-screen
                // view opens.
                com.b.a.a.a_2.c().a(new com.b.a.a.l("DetailPictureOpened"));
                AbstractArticleDetailActivity activity = AbstractArticleDetailActivity.this;
                String picture = articleWithCategory.getArticle().getPicture();
                // The drawable currently shown in the header is handed on to showImage.
                Drawable drawable = imageView.getDrawable();
                g_2.a(drawable, "imageView.drawable");
                activity.showImage(picture, drawable);
            }
        });
        com.a.a.g_2.a((j) this).a(articleWithCategory.getArticle().getPicture()).h().b(R.drawable.placeholder).a(com.a.a.d.b.b_2.SOURCE).a().a((com.a.a.h.b.j) new com.a.a.h.b.b_2(imageView));
    }

    private final void renderDescription(ArticleWithCategory articleWithCategory) {
        this.articleDetailData.getDescription().a(articleWithCategory.getArticle().getDescription());
    }

    private final void showImage(String picture, Drawable placeholder) {
        final Dialog dialog = new Dialog(this, R.style.FullImgTheme);
        dialog.requestWindowFeature(1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                // nothing to do on dismiss
            }
        });
        View view = getLayoutInflater().inflate(R.layout.screen_full_image, (ViewGroup) null);
        ImageView fullImageView = (ImageView) view.findViewById(R.id.screen_full_image_img);
        ((ImageView) view.findViewById(R.id.screen_full_image_close_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                dialog.dismiss();
            }
        });
        // The already shown header picture serves as placeholder while the full image loads
        com.a.a.g_2.a((j) this).a(picture).h().a(placeholder).a(R.anim.fade_in).a(fullImageView);
        dialog.addContentView(view, new RelativeLayout.LayoutParams(-1, -1));
        dialog.show();
    }

    private final void checkFontSize() {
        String string = PreferenceManager.getDefaultSharedPreferences(this).getString("article_text_size", "12");
        // The default "12" leaves the layout's own text size untouched. Any other stored value,
        // for example "16", is parsed and applied as 16 through setTextSize(float), which uses sp.
        // A non-numeric value makes Float.parseFloat throw NumberFormatException.
        if (!g_2.a((Object) string, (Object) "12")) {
            TextView textView = this.mDescriptionView;
            if (textView == null) {
                g_2.b("mDescriptionView");
            }
            g_2.a(string, "fontSize");
            textView.setTextSize(Float.parseFloat(string));
        }
    }

    // Shows the article name in the toolbar once the app bar is almost collapsed, hides it again on expand
    private final void initHidingTitle() {
        // The flag and the cached range are mutable holders so the listener can update them across
        // callbacks.
        final l.a_2 titleShown = new l.a_2();
        titleShown.a = false;
        final l.b_2 scrollRange = new l.b_2();
        // -1 marks the range as not yet measured; the first callback reads getTotalScrollRange
        // once and caches it for all later calls.
        scrollRange.a = -1;
        AppBarLayout appBarLayout = this.mAppBarLayout;
        if (appBarLayout != null) {
            appBarLayout.a(new AppBarLayout.b_2() {
                @Override
                public final void a(AppBarLayout layout, int offset) {
                    if (scrollRange.a == -1) {
                        l.b_2 range = scrollRange;
                        g_2.a(layout, "appBarLayout");
                        range.a = layout.getTotalScrollRange();
                    }
                    // The offset runs from 0 when expanded down to minus the range when collapsed,
                    // so range plus offset is the height still showing. For example, with a range
                    // of 600, an offset of -500 leaves 100, below 140, so the title shows; an
                    // offset of -300 leaves 300 and clears it.
                    if (scrollRange.a + offset < 140) {
                        CollapsingToolbarLayout mCollapsingToolbar = AbstractArticleDetailActivity.this.getMCollapsingToolbar();
                        if (mCollapsingToolbar != null) {
                            ArticleWithCategory current = AbstractArticleDetailActivity.this.getArticleWithCategory();
                            if (current == null) {
                                // An article is required here once the bar collapses far enough.
                                g_2.a();
                            }
                            mCollapsingToolbar.setTitle(current.getArticle().getName());
                        }
                        titleShown.a = true;
                        return;
                    }
                    // The title is reset only on the change from shown to hidden, not on every
                    // scroll event above the threshold.
                    if (titleShown.a) {
                        CollapsingToolbarLayout mCollapsingToolbar2 = AbstractArticleDetailActivity.this.getMCollapsingToolbar();
                        if (mCollapsingToolbar2 != null) {
                            // The title is cleared with a single space rather than an empty
                            // string.
                            mCollapsingToolbar2.setTitle(" ");
                        }
                        titleShown.a = false;
                    }
                }
            });
        }
    }

    /**
     * Both reads require mNestedScrollView to be assigned; each call returns a fresh two-element
     * array.
     */
    private final int[] getScrollState() {
        int[] scrollState = new int[2];
        NestedScrollView nestedScrollView = this.mNestedScrollView;
        if (nestedScrollView == null) {
            g_2.b("mNestedScrollView");
        }
        scrollState[0] = nestedScrollView.getScrollX();
        NestedScrollView nestedScrollView2 = this.mNestedScrollView;
        if (nestedScrollView2 == null) {
            g_2.b("mNestedScrollView");
        }
        scrollState[1] = nestedScrollView2.getScrollY();
        return scrollState;
    }

    private final void setScrollState(final int[] scrollState) {
        if (scrollState != null) {
            final NestedScrollView nestedScrollView = this.mNestedScrollView;
            if (nestedScrollView == null) {
                g_2.b("mNestedScrollView");
            }
            // The saved position is applied through post, so it runs after the current restore
            // pass instead of immediately.
            nestedScrollView.post(new Runnable() {
                @Override
                public final void run() {
                    nestedScrollView.c(scrollState[0], scrollState[1]);
                }
            });
        }
    }

    protected final void setArticleWithCategory(ArticleWithCategory articleWithCategory) {
        this.articleWithCategory = articleWithCategory;
    }

    protected final void setMAppBarLayout(AppBarLayout appBarLayout) {
        this.mAppBarLayout = appBarLayout;
    }

    protected final void setMCollapsingToolbar(CollapsingToolbarLayout collapsingToolbarLayout) {
        this.mCollapsingToolbar = collapsingToolbarLayout;
    }

    /**
     * Subclasses must call this before onStart and before any state save, since checkFontSize and
     * the getters read the field.
     */
    protected final void setMDescriptionView(TextView textView) {
        g_2.b(textView, "<set-?>");
        this.mDescriptionView = textView;
    }

    /**
     * Subclasses must call this before state is saved or restored, since getScrollState and
     * setScrollState read the field.
     */
    protected final void setMNestedScrollView(NestedScrollView nestedScrollView) {
        g_2.b(nestedScrollView, "<set-?>");
        this.mNestedScrollView = nestedScrollView;
    }

    protected final void setMToolbar(Toolbar toolbar) {
        this.mToolbar = toolbar;
    }

    protected final void setPresenter(com.zenlero.root.zenlero_android.article.detail.a.a_2 newPresenter) {
        g_2.b(newPresenter, "<set-?>");
        this.presenter = newPresenter;
    }
}
