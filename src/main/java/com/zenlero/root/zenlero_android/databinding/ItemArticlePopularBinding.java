/*
 * Binds one popular-article card layout to an ArticleData model, putting the model's name, rating,
 * date and video flag into the card's views. Each change source sets a bit in mDirtyFlags under a
 * lock and then asks for a rebind: setArticle sets 0x10, invalidateAll resets the flags to 0x20,
 * and each observable field callback sets one of 0x1 to 0x8. executeBindings takes and clears
 * those bits in one step, then refreshes only the views whose masks overlap them. Every static
 * inflate and bind factory ends in the constructor, and bind first checks the root view's layout
 * tag.
 */
package com.zenlero.root.zenlero_android.databinding;

import android.view.View;

import com.zenlero.root.zenlero_android.R;
import com.zenlero.root.zenlero_android.models.bindings.ArticleData;

public class ItemArticlePopularBinding extends androidx.databinding.ViewDataBinding  {

    /**
     * No layouts are included here, so null is passed to mapBindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression. The value is each view's slot in the
        // array that mapBindings returns: 6, 7 and 8, after the tagged views in slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_p_article_obfuscator, 6);
        sViewsWithIds.put(R.id.item_p_article_rating_icon, 7);
        sViewsWithIds.put(R.id.item_p_article_date_icon, 8);
    }
    // views
    public final android.widget.ImageView itemPArticleCamIcon;
    public final android.widget.TextView itemPArticleDate;
    public final android.widget.ImageView itemPArticleDateIcon;
    public final android.widget.TextView itemPArticleName;
    public final android.view.View itemPArticleObfuscator;
    public final android.widget.ImageView itemPArticlePicture;
    public final android.widget.TextView itemPArticleRating;
    public final android.widget.ImageView itemPArticleRatingIcon;
    // variables
    private ArticleData mArticle;

    @SuppressWarnings("unchecked")
    public ItemArticlePopularBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable fields this binding can watch. It matches the local
        // field ids 0 to 3 used by onFieldChange and updateRegistration.
        super(bindingComponent, root, 4);
        // 9 is the total slot count: six tagged views (0 to 5) plus the three id-only views listed
        // in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.itemPArticleCamIcon = (android.widget.ImageView) bindings[5];
        // Only the tagged views in slots 0 to 5 have their tag cleared after mapping. The id-only
        // views are assigned without being touched.
        this.itemPArticleCamIcon.setTag(null);
        this.itemPArticleDate = (android.widget.TextView) bindings[3];
        this.itemPArticleDate.setTag(null);
        this.itemPArticleDateIcon = (android.widget.ImageView) bindings[8];
        this.itemPArticleName = (android.widget.TextView) bindings[4];
        this.itemPArticleName.setTag(null);
        this.itemPArticleObfuscator = (android.view.View) bindings[6];
        this.itemPArticlePicture = (android.widget.ImageView) bindings[1];
        this.itemPArticlePicture.setTag(null);
        this.itemPArticleRating = (android.widget.TextView) bindings[2];
        this.itemPArticleRating.setTag(null);
        this.itemPArticleRatingIcon = (android.widget.ImageView) bindings[7];
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so it can be found from the view later.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even before
        // setArticle is called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x20 appears in every mask that executeBindings tests (0x31, 0x32, 0x34, 0x38),
                // so all four view groups are refreshed. Plain assignment drops earlier bits,
                // which this bit already covers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true whenever any bit is set, that is after a change and before executeBindings
     * clears the flags.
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
     * Variable id 1 goes to setArticle, and any other id returns false and changes nothing. For id
     * 1, a value that is not an ArticleData throws ClassCastException at the cast.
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
     * Bit 0x10 is in every executeBindings mask, so all four groups re-read from the new article.
     * A null article leaves the three text views null and the camera icon INVISIBLE.
     */
    public void setArticle(ArticleData Article) {
        this.mArticle = Article;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners on this binding that property id 1, the article, has changed.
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
     * Only fieldId 0 sets the name bit 0x1; any other fieldId is ignored and returns false. The
     * three handlers below follow the same rule with 0x2, 0x4 and 0x8.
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
     * Reads the model in four groups and then writes the views, with each group guarded by its own
     * mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under one lock. A change arriving during binding
        // therefore sets a fresh bit for the next pass instead of being lost.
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

        // 0x31 is the name bit 0x1 plus the article bit 0x10 plus the catch-all 0x20. For example,
        // a rating-only change (0x2) skips this block and leaves the name and picture views alone.
        if ((dirtyFlags & 0x31L) != 0) {

                if (article != null) {
                    // read article.name
                    articleName = article.getName();
                }
                // Registers slot 0 on the current name observable, or on null, so later changes to
                // the field that is shown reach onFieldChange.
                updateRegistration(0, articleName);


                if (articleName != null) {
                    // read article.name.get()
                    articleNameGet = articleName.get();
                }
        }
        // 0x32 combines the rating bit 0x2 with 0x10 and 0x20.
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
        // 0x34 combines the withVideo bit 0x4 with 0x10 and 0x20. A missing article or observable
        // leaves articleWithVideoGet false, which gives INVISIBLE.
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


                // Bit 0x80 or 0x40 records which branch of the visibility choice was taken. The
                // value actually applied is the int computed just after this.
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
        // 0x38 combines the date bit 0x8 with 0x10 and 0x20.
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

        // Views are written only after all reads, using the same masks, so each view changes only
        // when its group was read in this pass.
        if ((dirtyFlags & 0x34L) != 0) {

            this.itemPArticleCamIcon.setVisibility(articleWithVideoBooleanViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPArticleDate, articleDateGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPArticleName, articleNameGet);
            // The article name also serves as the picture's content description.
            if (getBuildSdkInt() >= 4) {
                this.itemPArticlePicture.setContentDescription(articleNameGet);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPArticleRating, articleRatingGet);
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
    public static ItemArticlePopularBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The overloads without a component argument use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemArticlePopularBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root only when attachToRoot is
        // true, and returns its binding.
        return androidx.databinding.DataBindingUtil.<ItemArticlePopularBinding>inflate(inflater, R.layout.item_article_popular, root, attachToRoot, bindingComponent);
    }
    public static ItemArticlePopularBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemArticlePopularBinding inflate(android.view.LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root's layout tag is
        // checked before any views are mapped.
        return bind(inflater.inflate(R.layout.item_article_popular, null, false), bindingComponent);
    }
    public static ItemArticlePopularBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemArticlePopularBinding bind(android.view.View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. Any other tag, including null, throws
        // RuntimeException before views are mapped.
        if (!"layout/item_article_popular_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemArticlePopularBinding(bindingComponent, view);
    }
    /**
     * The card root in slot 0; it is used only in the constructor to clear its tag.
     */
    private final androidx.cardview.widget.CardView mboundView0;
}
