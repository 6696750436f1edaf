/*
 * Keeps the advert detail views in sync with an ArticleDetailData whose name, rating, mark,
 * description and date are ObservableFields. Setting the article, or calling set on any watched
 * field, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * the bits under the lock, then refreshes only the views whose bits were set. The name drives both
 * its TextView text and its text size, mark drives the star bar, and the other three fields fill
 * TextViews. Every access to mDirtyFlags after construction happens inside synchronized(this).
 */
package com.zenlero.root.zenlero_android.databinding;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zenlero.root.zenlero_android.R;
import com.zenlero.root.zenlero_android.models.bindings.ArticleDetailData;

public class AcAdvertDetailBindingImpl extends AcAdvertDetailBinding  {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id'd view that has no binding expression to its slot in the bindings array.
        // Slots 0 to 5 are left for the root and the five bound views, and entries 6 through 19
        // fill the rest of the 20 slots used below.
        sViewsWithIds = new SparseIntArray();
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

    public AcAdvertDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 20-element array, one slot for each
        // index 0 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private AcAdvertDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each bindings index must line up with the parent constructor's parameter order. For
        // example, bindings[0] is the CoordinatorLayout root and bindings[1] is the name TextView.
        // The 5 matches the registration slots 0 to 4 used in executeBindings.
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
        // These six views were found through tags during mapBindings; clearing them releases the
        // tags. setRootTag then marks the root as owned by this binding.
        this.advertDetailCoordinatorLayout.setTag(null);
        this.advertDetailDate.setTag(null);
        this.advertDetailDescription.setTag(null);
        this.advertDetailName.setTag(null);
        this.advertDetailRating.setTag(null);
        this.advertDetailStars.setTag(null);
        setRootTag(root);
        // Sets the 0x40 bit so that the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any earlier bits. Nothing is lost, because
                // 0x40 is part of every mask tested in executeBindings: 0x61, 0x62, 0x64, 0x68,
                // 0x70 and 0x7f.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays pending while any bit is set, until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1, the article, belongs to this layout. Any other id returns false, and
        // the value is ignored.
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
                setArticle((ArticleDetailData) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Bit 0x20 sits inside every section mask, so a new article makes the next pass re-read all
     * five fields and move every listener registration to the new object's fields.
     */
    public void setArticle(@Nullable ArticleDetailData Article) {
        this.mArticle = Article;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Uses id 1, the same article id that setVariable accepts, to tell this binding's property
        // observers that article changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeArticleName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeArticleRating((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeArticleMark((ObservableField<Float>) object, fieldId);
            case 3 :
                return onChangeArticleDescription((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeArticleDate((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeArticleName(ObservableField<String> ArticleName, int fieldId) {
        // fieldId 0 covers a change of the field's own value through set; any other id is ignored
        // and returns false. The four handlers below follow the same pattern with bits 0x2, 0x4,
        // 0x8 and 0x10.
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
    private boolean onChangeArticleRating(ObservableField<String> ArticleRating, int fieldId) {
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
    private boolean onChangeArticleMark(ObservableField<Float> ArticleMark, int fieldId) {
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
    private boolean onChangeArticleDescription(ObservableField<String> ArticleDescription, int fieldId) {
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
    private boolean onChangeArticleDate(ObservableField<String> ArticleDate, int fieldId) {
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
        // The flags are copied and zeroed under the lock before any view work. A field changing
        // during this pass therefore sets fresh bits and triggers another pass, instead of being
        // wiped by a later reset.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String articleNameGet = null;
        java.lang.String articleRatingGet = null;
        java.lang.String articleDateGet = null;
        // mArticle is read once into a local, so every section of this pass works from the same
        // article even if setArticle runs concurrently.
        com.zenlero.root.zenlero_android.models.bindings.ArticleDetailData article = mArticle;
        java.lang.String articleDescriptionGet = null;
        java.lang.Float articleMarkGet = null;
        androidx.databinding.ObservableField<java.lang.String> articleName = null;
        boolean articleNameLengthInt60 = false;
        androidx.databinding.ObservableField<java.lang.Float> articleMark = null;
        androidx.databinding.ObservableField<java.lang.String> articleRating = null;
        androidx.databinding.ObservableField<java.lang.String> articleDescription = null;
        float articleNameLengthInt60Int = 0.0f;
        androidx.databinding.ObservableField<java.lang.String> articleDate = null;
        int articleNameLength = 0;
        float articleMarkGetFloat1 = 0.0f;

        // 0x7f covers bits 0 to 6, every source of change. Bits 0x80 and 0x100 are only set
        // further down.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the name bit, the article bit and the invalidate bit, so the name is re-read
            // after any of these changes.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (article != null) {
                        // read article.name
                        articleName = article.getName();
                    }
                    // Moves listener slot 0 onto the current name field, or clears it when there
                    // is none, so later name.set calls reach onChangeArticleName.
                    updateRegistration(0, articleName);


                    // A null article or null field leaves articleNameGet null, which then counts
                    // as length 0.
                    if (articleName != null) {
                        // read article.name.get()
                        articleNameGet = articleName.get();
                    }


                    // read article.name.get().length()
                    articleNameLength = ((articleNameGet) != null) ? articleNameGet.length() : 0;


                    // read article.name.get().length() > 60
                    articleNameLengthInt60 = (articleNameLength) > (60);
                if((dirtyFlags & 0x61L) != 0) {
                    // Only a length above 60 picks font_xlarge. A 61-character name gets
                    // font_xlarge, while a name of exactly 60 characters, or a null name, gets
                    // font_xxlarge.
                    if(articleNameLengthInt60) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read article.name.get().length() > 60 ? @dimen/font_xlarge : @dimen/font_xxlarge
                    articleNameLengthInt60Int = ((articleNameLengthInt60) ? (advertDetailName.getResources().getDimension(R.dimen.font_xlarge)) : (advertDetailName.getResources().getDimension(R.dimen.font_xxlarge)));
            }
            // 0x62 combines the rating bit with the article and invalidate bits; the rating field
            // is watched in slot 1.
            if ((dirtyFlags & 0x62L) != 0) {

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
            // 0x64 combines the mark bit with the article and invalidate bits; the mark field is
            // watched in slot 2.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (article != null) {
                        // read article.mark
                        articleMark = article.getMark();
                    }
                    updateRegistration(2, articleMark);


                    // A missing mark leaves articleMarkGet null. safeUnbox then yields 0.0f, so
                    // the stars show zero instead of throwing on unboxing.
                    if (articleMark != null) {
                        // read article.mark.get()
                        articleMarkGet = articleMark.get();
                    }


                    // read safeUnbox(article.mark.get())
                    articleMarkGetFloat1 = safeUnbox(articleMarkGet);
            }
            // 0x68 combines the description bit with the article and invalidate bits; the
            // description field is watched in slot 3.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (article != null) {
                        // read article.description
                        articleDescription = article.getDescription();
                    }
                    updateRegistration(3, articleDescription);


                    if (articleDescription != null) {
                        // read article.description.get()
                        articleDescriptionGet = articleDescription.get();
                    }
            }
            // 0x70 combines the date bit with the article and invalidate bits; the date field is
            // watched in slot 4.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (article != null) {
                        // read article.date
                        articleDate = article.getDate();
                    }
                    updateRegistration(4, articleDate);


                    if (articleDate != null) {
                        // read article.date.get()
                        articleDateGet = articleDate.get();
                    }
            }
        }
        // The second phase writes to views using the same masks as the read phase. A change to one
        // field therefore updates only its own view, and each value used here was computed above
        // under the same condition.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.advertDetailDate, articleDateGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.advertDetailDescription, articleDescriptionGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.advertDetailName, articleNameGet);
            // getDimension returns pixels, and this adapter applies the size in pixels, so no
            // extra density scaling happens.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.advertDetailName, articleNameLengthInt60Int);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.advertDetailRating, articleRatingGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The mark is passed straight to the star bar, with no range check in this code.
            this.advertDetailStars.setRating(articleMarkGetFloat1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): article.name
        flag 1 (0x2L): article.rating
        flag 2 (0x4L): article.mark
        flag 3 (0x8L): article.description
        flag 4 (0x10L): article.date
        flag 5 (0x20L): article
        flag 6 (0x40L): null
        flag 7 (0x80L): article.name.get().length() > 60 ? @dimen/font_xlarge : @dimen/font_xxlarge
        flag 8 (0x100L): article.name.get().length() > 60 ? @dimen/font_xlarge : @dimen/font_xxlarge
    flag mapping end*/
}
