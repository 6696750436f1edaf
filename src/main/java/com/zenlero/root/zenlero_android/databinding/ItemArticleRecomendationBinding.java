/*
 * Binds one recommended-article card layout to an ArticleData model, putting the model's name,
 * rating, date and video flag into the card's views. The fields and the sViewsWithIds table map
 * the layout's ten view slots. The article setter, invalidateAll and the four observable callbacks
 * each OR a bit into mDirtyFlags under a lock before a rebind runs. executeBindings then clears
 * those bits atomically and updates only the views whose masks hit them. Every static inflate and
 * bind factory ends in the constructor, and bind refuses roots without this layout's tag.
 */
package com.zenlero.root.zenlero_android.databinding;

import android.view.View;

import com.zenlero.root.zenlero_android.R;
import com.zenlero.root.zenlero_android.models.bindings.ArticleData;

public class ItemArticleRecomendationBinding extends androidx.databinding.ViewDataBinding  {

    /**
     * Nothing is included from other layouts, so the value passed to mapBindings is null.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views (layout, two icons and one plain view) take slots 6 to 9 of the
        // mapBindings array. Slots 0 to 5 hold the root and the views that carry bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_r_article_layout, 6);
        sViewsWithIds.put(R.id.item_r_article_obfuscator, 7);
        sViewsWithIds.put(R.id.item_r_article_views_icon, 8);
        sViewsWithIds.put(R.id.item_r_article_date_icon, 9);
    }
    // views
    public final android.widget.ImageView itemRArticleCamIcon;
    public final android.widget.TextView itemRArticleDate;
    public final android.widget.ImageView itemRArticleDateIcon;
    public final androidx.constraintlayout.widget.ConstraintLayout itemRArticleLayout;
    public final android.widget.TextView itemRArticleName;
    public final android.view.View itemRArticleObfuscator;
    public final android.widget.ImageView itemRArticlePicture;
    public final android.widget.TextView itemRArticleRating;
    public final android.widget.ImageView itemRArticleViewsIcon;
    // variables
    private ArticleData mArticle;

    @SuppressWarnings("unchecked")
    public ItemArticleRecomendationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is how many observable fields can be registered, matching local field ids 0 to 3 in
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 4);
        // 10 slots in total: the card root, five bound views (1 to 5) and the four id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.itemRArticleCamIcon = (android.widget.ImageView) bindings[2];
        // The tag is cleared only on tagged slots 0 to 5. Slots 6 to 9 are taken as they are.
        this.itemRArticleCamIcon.setTag(null);
        this.itemRArticleDate = (android.widget.TextView) bindings[5];
        this.itemRArticleDate.setTag(null);
        this.itemRArticleDateIcon = (android.widget.ImageView) bindings[9];
        this.itemRArticleLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.itemRArticleName = (android.widget.TextView) bindings[3];
        this.itemRArticleName.setTag(null);
        this.itemRArticleObfuscator = (android.view.View) bindings[7];
        this.itemRArticlePicture = (android.widget.ImageView) bindings[1];
        this.itemRArticlePicture.setTag(null);
        this.itemRArticleRating = (android.widget.TextView) bindings[4];
        this.itemRArticleRating.setTag(null);
        this.itemRArticleViewsIcon = (android.widget.ImageView) bindings[8];
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view afterwards.
        setRootTag(root);
        // Forces a full first pass, so all views are written even if setArticle is never called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x20 belongs to every mask tested in executeBindings, so one bit refreshes all
                // groups. Assigning rather than OR-ing is harmless because this bit already covers
                // the others.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True from the moment any bit is set until executeBindings zeroes mDirtyFlags.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 1 is routed to setArticle and needs an ArticleData, or the cast throws. Other ids return
     * false and leave the binding unchanged.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
                setArticle((ArticleData) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * The 0x10 bit is part of every group mask, so all views re-read from the new article. With
     * null, the text views get null and the camera icon becomes INVISIBLE.
     */
    public void setArticle(ArticleData Article) {
        this.mArticle = Article;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that property id 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public ArticleData getArticle() {
        return mArticle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeArticleName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeArticleRating((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeArticleWithVideo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeArticleDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only for fieldId 0 and returns false otherwise. Rating, withVideo and date
     * below use 0x2, 0x4 and 0x8 the same way.
     */
    private boolean onChangeArticleName(androidx.databinding.ObservableField<java.lang.String> ArticleName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeArticleRating(androidx.databinding.ObservableField<java.lang.String> ArticleRating, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeArticleWithVideo(androidx.databinding.ObservableBoolean ArticleWithVideo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeArticleDate(androidx.databinding.ObservableField<java.lang.String> ArticleDate, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reads each of the four groups only when its mask matches, then applies the collected values
     * to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock means a change made during this pass sets a
        // new bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> articleName = null;
        java.lang.String articleNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> articleRating = null;
        java.lang.String articleRatingGet = null;
        androidx.databinding.ObservableBoolean articleWithVideo = null;
        boolean articleWithVideoGet = false;
        androidx.databinding.ObservableField<java.lang.String> articleDate = null;
        java.lang.String articleDateGet = null;
        int articleWithVideoBooleanViewVISIBLEViewINVISIBLE = 0;
        com.zenlero.root.zenlero_android.models.bindings.ArticleData article = mArticle;

        // Mask 0x31 is the name bit plus the article and catch-all bits. A date-only change (0x8),
        // for example, skips this block.
        if ((dirtyFlags & 0x31L) != 0) {

                if (article != null) {
                    // read article.name
                    articleName = article.getName();
                }
                // Points slot 0 at the name observable currently shown, or at null when there is
                // none, so its later changes are reported.
                updateRegistration(0, articleName);


                if (articleName != null) {
                    // read article.name.get()
                    articleNameGet = articleName.get();
                }
        }
        // Mask 0x32 is the rating bit plus 0x10 and 0x20.
        if ((dirtyFlags & 0x32L) != 0) {

                if (article != null) {
                    // read article.rating
                    articleRating = article.getRating();
                }
                updateRegistration(1, articleRating);


                if (articleRating != null) {
                    // read article.rating.get()
                    articleRatingGet = articleRating.get();
                }
        }
        // Mask 0x34 is the withVideo bit plus 0x10 and 0x20. Without an article or observable the
        // flag stays false.
        if ((dirtyFlags & 0x34L) != 0) {

                if (article != null) {
                    // read article.withVideo
                    articleWithVideo = article.getWithVideo();
                }
                updateRegistration(2, articleWithVideo);


                if (articleWithVideo != null) {
                    // read article.withVideo.get()
                    articleWithVideoGet = articleWithVideo.get();
                }


                // Records the chosen branch in bit 0x80 (true) or 0x40 (false). The visibility int
                // assigned below is what reaches the view.
                if((dirtyFlags & 0x34L) != 0) {
                    if(articleWithVideoGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read article.withVideo.get() ? View.VISIBLE : View.INVISIBLE
                articleWithVideoBooleanViewVISIBLEViewINVISIBLE = ((articleWithVideoGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Mask 0x38 is the date bit plus 0x10 and 0x20.
        if ((dirtyFlags & 0x38L) != 0) {

                if (article != null) {
                    // read article.date
                    articleDate = article.getDate();
                }
                updateRegistration(3, articleDate);


                if (articleDate != null) {
                    // read article.date.get()
                    articleDateGet = articleDate.get();
                }
        }

        // Writes come after all reads and reuse the same masks, so a view is touched only when its
        // own group was read.
        if ((dirtyFlags & 0x34L) != 0) {

            this.itemRArticleCamIcon.setVisibility(articleWithVideoBooleanViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemRArticleDate, articleDateGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemRArticleName, articleNameGet);
            // The picture takes the article name as its content description.
            if (getBuildSdkInt() >= 4) {
                this.itemRArticlePicture.setContentDescription(articleNameGet);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemRArticleRating, articleRatingGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): article.name
        flag 1 (0x2L): article.rating
        flag 2 (0x4L): article.withVideo
        flag 3 (0x8L): article.date
        flag 4 (0x10L): article
        flag 5 (0x20L): null
        flag 6 (0x40L): article.withVideo.get() ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): article.withVideo.get() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
    public static ItemArticleRecomendationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemArticleRecomendationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates item_article_recomendation, attaching to root only if attachToRoot is true, and
        // returns the binding DataBindingUtil creates.
        return androidx.databinding.DataBindingUtil.<ItemArticleRecomendationBinding>inflate(inflater, R.layout.item_article_recomendation, root, attachToRoot, bindingComponent);
    }
    public static ItemArticleRecomendationBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemArticleRecomendationBinding inflate(android.view.LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the view to bind, so the layout tag is validated.
        return bind(inflater.inflate(R.layout.item_article_recomendation, null, false), bindingComponent);
    }
    public static ItemArticleRecomendationBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemArticleRecomendationBinding bind(android.view.View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this layout's, null included, throws RuntimeException before views
        // are mapped.
        if (!"layout/item_article_recomendation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemArticleRecomendationBinding(bindingComponent, view);
    }
    /**
     * Root CardView from slot 0; it is referenced only in the constructor, where its tag is
     * cleared.
     */
    private final androidx.cardview.widget.CardView mboundView0;
}
