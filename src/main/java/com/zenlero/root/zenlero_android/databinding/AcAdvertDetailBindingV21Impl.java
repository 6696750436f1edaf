/*
 * Connects the advert detail screen's views to an ArticleDetailData object and keeps them in step
 * with its observable fields. The constructor finds the views by slot and fills the superclass
 * fields, then marks everything dirty. Changes arrive in three ways: setArticle swaps the whole
 * object, invalidateAll forces a full pass, and onFieldChange reacts to one observable field. Each
 * of these sets bits in mDirtyFlags, a bit set shared under the object's lock. executeBindings
 * later takes and clears those bits, reads only the fields whose groups are dirty, and then writes
 * the results to the views.
 */
package com.zenlero.root.zenlero_android.databinding;

import android.view.View;

import com.zenlero.root.zenlero_android.R;

public class AcAdvertDetailBindingV21Impl extends AcAdvertDetailBinding  {

    /**
     * No included layouts are bound here, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view ID to its slot in the bindings array. Slots 6 to 19 are found by ID; the static
     * block fills the table once, before any instance is built.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.advert_detail_app_bar_layout, 6);
        sViewsWithIds.put(R.id.collapsing_toolbar, 7);
        sViewsWithIds.put(R.id.advert_detail, 8);
        sViewsWithIds.put(R.id.advert_detail_picture, 9);
        sViewsWithIds.put(R.id.advert_detail_obfuscator, 10);
        sViewsWithIds.put(R.id.frameLayout, 11);
        sViewsWithIds.put(R.id.advert_detail_inner_container, 12);
        sViewsWithIds.put(R.id.advert_detail_rating_ic, 13);
        sViewsWithIds.put(R.id.advert_detail_date_ic, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.advert_detail_nested_scroll, 16);
        sViewsWithIds.put(R.id.advert_detail_install_btn_container, 17);
        sViewsWithIds.put(R.id.advert_detail_install_btn, 18);
        sViewsWithIds.put(R.id.advert_detail_install_fab, 19);
    }

    public AcAdvertDetailBindingV21Impl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 20 is the total slot count, covering indices 0 to 19. The private constructor reads
        // the returned array by position, so slot numbers here and there must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private AcAdvertDetailBindingV21Impl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable fields tracked, matching localFieldId 0 to 4 in
        // onFieldChange and updateRegistration. Each slot is cast to its view type in the order
        // the superclass constructor declares its parameters.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.Button) bindings[18]
            , (com.andexert.library.RippleView) bindings[17]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.willy.ratingbar.ScaleRatingBar) bindings[4]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            );
        // Clears the tags on the six bound views once they have been located, so those tags are
        // not left on the views.
        this.advertDetailCoordinatorLayout.setTag(null);
        this.advertDetailDate.setTag(null);
        this.advertDetailDescription.setTag(null);
        this.advertDetailName.setTag(null);
        this.advertDetailRating.setTag(null);
        this.advertDetailStars.setTag(null);
        // Runs after every field is assigned, because invalidateAll schedules a bind that touches
        // these views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so the all-ones starting value is replaced. 0x40 is
                // part of every group mask in executeBindings, so each view is rebound on the next
                // pass.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending, including bits from a field change that no pass
            // has cleared yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the article, is accepted; other ids return false so the caller knows
        // the value was not used. A value of another type for id 1 fails at the cast with
        // ClassCastException.
        switch (variableId) {
            // article
            case 1 :
                setArticle((com.zenlero.root.zenlero_android.models.bindings.ArticleDetailData) variable);
                break;
            default :
                variableSet = false;
                }
        return variableSet;
    }

    @Override
    public void setArticle(com.zenlero.root.zenlero_android.models.bindings.ArticleDetailData Article) {
        this.mArticle = Article;
        synchronized(this) {
            // 0x20 appears in all five group masks, so a new article rereads every field and moves
            // every listener onto the new object's fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration: 0 name, 1 rating, 2 mark,
        // 3 description, 4 date. Any other slot returns false, and no flag is set.
        switch (localFieldId) {
            case 0 :
                return onChangeArticleName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeArticleRating((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeArticleMark((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 3 :
                return onChangeArticleDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeArticleDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeArticleName(androidx.databinding.ObservableField<java.lang.String> ArticleName, int fieldId) {
        // Only fieldId 0 counts as a change and sets this field's bit. Any other id returns false
        // and leaves the flags as they are. The four handlers below follow the same pattern, each
        // with its own bit.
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
    /**
     * The mark field holds a Float and drives only the star bar, through bit 0x4 and mask 0x64.
     */
    private boolean onChangeArticleMark(androidx.databinding.ObservableField<java.lang.Float> ArticleMark, int fieldId) {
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
    private boolean onChangeArticleDescription(androidx.databinding.ObservableField<java.lang.String> ArticleDescription, int fieldId) {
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
    private boolean onChangeArticleDate(androidx.databinding.ObservableField<java.lang.String> ArticleDate, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change that arrives during this
            // pass sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> articleName = null;
        androidx.databinding.ObservableField<java.lang.String> articleRating = null;
        float advertDetailNameandroidTextSizeArticleNameLengthArticleNameInt6053515400x20 = 0f;
        java.lang.String articleNameGet = null;
        androidx.databinding.ObservableField<java.lang.Float> articleMark = null;
        int articleNameLength = 0;
        java.lang.Float articleMarkGet = null;
        float articleMarkGetUnboxed = 0f;
        java.lang.String articleRatingGet = null;
        androidx.databinding.ObservableField<java.lang.String> ArticleDetailDataArticleDate = null;
        java.lang.String articleDateGet = null;
        com.zenlero.root.zenlero_android.models.bindings.ArticleDetailData Article = mArticle;
        boolean articleNameLengthGt60 = false;
        androidx.databinding.ObservableField<java.lang.String> articleDescription = null;
        java.lang.String articleDescriptionGet = null;

        // 0x7f covers flags 0 to 6, which are the five fields, the article, and invalidate all.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the name bit plus the article and invalidate-all bits. Every group below
            // combines its own field bit with those same two bits, 0x60.
            if ((dirtyFlags & 0x61L) != 0) {

                if (Article != null) {
                    // read Article.name
                    articleName = Article.getName();
                }
                // Registration happens even when the article is null, so the listener always
                // follows the current field object, or none at all.
                updateRegistration(0, articleName);


                if (articleName != null) {
                    // read Article.name.get()
                    articleNameGet = articleName.get();
                }

                // A null article, field or value leaves the length at 0, and 0 is not over 60, so
                // font_xxlarge is used. For example, a 75-character name gives 75 > 60, which
                // picks the smaller font_xlarge.
                if (articleNameGet != null) {
                    // read Article.name.get().length()
                    articleNameLength = articleNameGet.length();
                }


                // read Article.name.get().length() > 60
                articleNameLengthGt60 = (articleNameLength) > (60);
                if((dirtyFlags & 0x61L) != 0) {
                    if(articleNameLengthGt60) {
                            // These bits are set only on the local copy, to record which side of
                            // the length test was taken.
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read Article.name.get().length() > 60 ? @dimen/font_xlarge : @dimen/font_xxlarge
                advertDetailNameandroidTextSizeArticleNameLengthArticleNameInt6053515400x20 = articleNameLengthGt60 ? advertDetailName.getResources().getDimension(R.dimen.font_xlarge) : advertDetailName.getResources().getDimension(R.dimen.font_xxlarge);
            }
            // The rating text follows the same read-then-register steps, under mask 0x62.
            if ((dirtyFlags & 0x62L) != 0) {

                if (Article != null) {
                    // read Article.rating
                    articleRating = Article.getRating();
                }
                updateRegistration(1, articleRating);


                if (articleRating != null) {
                    // read Article.rating.get()
                    articleRatingGet = articleRating.get();
                }
            }
            // Mark group, mask 0x64. Its value goes through safeUnbox before it reaches the
            // float-typed star bar.
            if ((dirtyFlags & 0x64L) != 0) {

                if (Article != null) {
                    // read Article.mark
                    articleMark = Article.getMark();
                }
                updateRegistration(2, articleMark);


                if (articleMark != null) {
                    // read Article.mark.get()
                    articleMarkGet = articleMark.get();
                }

                // a missing mark becomes 0
                articleMarkGetUnboxed = safeUnbox(articleMarkGet);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (Article != null) {
                    // read Article.description
                    articleDescription = Article.getDescription();
                }
                updateRegistration(3, articleDescription);


                if (articleDescription != null) {
                    // read Article.description.get()
                    articleDescriptionGet = articleDescription.get();
                }
            }
            // Date group, mask 0x70.
            if ((dirtyFlags & 0x70L) != 0) {

                if (Article != null) {
                    // read Article.date
                    ArticleDetailDataArticleDate = Article.getDate();
                }
                updateRegistration(4, ArticleDetailDataArticleDate);


                if (ArticleDetailDataArticleDate != null) {
                    // read Article.date.get()
                    articleDateGet = ArticleDetailDataArticleDate.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x70L) != 0) {

            // Views are written only after every read is done. Each write is guarded by the same
            // mask as its read, so a view whose group is clean keeps its current content.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.advertDetailDate, articleDateGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.advertDetailDescription, articleDescriptionGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.advertDetailName, articleNameGet);
            // getDimension returns a size in pixels, and that pixel value is applied as the name's
            // text size.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.advertDetailName, advertDetailNameandroidTextSizeArticleNameLengthArticleNameInt6053515400x20);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.advertDetailRating, articleRatingGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The rating is 0 when the article, the mark field or its value is missing.
            this.advertDetailStars.setRating(articleMarkGetUnboxed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Article.name
        flag 1 (0x2L): Article.rating
        flag 2 (0x4L): Article.mark
        flag 3 (0x8L): Article.description
        flag 4 (0x10L): Article.date
        flag 5 (0x20L): article
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): Article.name.get().length() > 60 is false
        flag 8 (0x100L): Article.name.get().length() > 60 is true
    flag mapping end*/
}
