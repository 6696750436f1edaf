/*
 * Binds the article detail screen's views to an ArticleDetailData model and keeps its name,
 * rating, description and date text views in step with the model's four observable string fields.
 * Calling setArticle or setVariable stores the model and raises a dirty bit. Changes to those
 * observable fields reach onFieldChange and raise one bit per field. executeBindings later takes
 * and clears the whole bit set under the object's lock, then writes only to the views whose group
 * bits are set. All dirty-state access is synchronized on this, while reads of the model and
 * writes to the views happen outside the lock.
 */
package com.zenlero.root.zenlero_android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.zenlero.root.zenlero_android.R;

public class AcArticleDetailBindingImpl extends AcArticleDetailBinding  {

    /**
     * This layout nests no bound included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each plain view id to a fixed slot in the bindings array. Slots 5 to 17 come from this
     * table, while slots 0 to 4 hold the views that carry binding expressions, found through their
     * layout tags. These slot numbers must match the indices read in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.article_detail_app_bar_layout, 5);
        sViewsWithIds.put(R.id.collapsing_toolbar, 6);
        sViewsWithIds.put(R.id.article_detail, 7);
        sViewsWithIds.put(R.id.article_detail_picture, 8);
        sViewsWithIds.put(R.id.article_detail_obfuscator, 9);
        sViewsWithIds.put(R.id.article_detail_inner_container, 10);
        sViewsWithIds.put(R.id.article_detail_rating_ic, 11);
        sViewsWithIds.put(R.id.article_detail_date_ic, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.article_detail_nested_scroll, 14);
        sViewsWithIds.put(R.id.detail_youtube_player, 15);
        sViewsWithIds.put(R.id.article_recommendation_container, 16);
        sViewsWithIds.put(R.id.article_detail_favorite_fab, 17);
    }

    /**
     * Collects all 18 views of the inflated layout into one array, indexed as described above, and
     * hands it to the private constructor.
     */
    public AcArticleDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private AcArticleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 tells the base class how many observable-field listener slots to keep, matching
        // localFieldId 0 to 3 in onFieldChange. Each cast picks a view by slot, so if a slot moves
        // in the table, the index here must move with it.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[16]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            );
        // Clears the lookup tags on the root and the four bound text views, since these views are
        // held in fields from here on.
        this.articleDetailCoordinatorLayout.setTag(null);
        this.articleDetailDate.setTag(null);
        this.articleDetailDescription.setTag(null);
        this.articleDetailName.setTag(null);
        this.articleDetailRating.setTag(null);
        // Stores this binding on the root view, so the binding can be found again from that view.
        setRootTag(root);
        // Starts with a full pass, so the first executeBindings fills every bound view even before
        // an article is set; with no article, all four texts are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Bit 0x20 on its own passes every group mask in
            // executeBindings (0x31, 0x32, 0x34 and 0x38), so this single bit refreshes all views
            // and covers any per-field bits already pending.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the all-ones starting value, means executeBindings still has work
        // to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1, the article variable, is known here. Any other id leaves the binding
        // untouched and returns false, so the caller can tell the value was not applied.
        switch (variableId) {
            // article
            case 1 :
                setArticle((com.zenlero.root.zenlero_android.models.bindings.ArticleDetailData) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setArticle(@Nullable com.zenlero.root.zenlero_android.models.bindings.ArticleDetailData Article) {
        // The field is written before the lock is taken, so executeBindings uses whichever model
        // was set last. Bit 0x10 is part of every group mask, so a new article refreshes all four
        // texts and re-registers all four field listeners.
        this.mArticle = Article;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Property id 1 is the same id that setVariable accepts, so observers of this binding
        // learn that the article changed.
        notifyPropertyChanged(1);
        // Schedules a rebind instead of running executeBindings at once, so several changes made
        // before it runs are handled in one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings: 0 is
        // name, 1 is rating, 2 is description and 3 is date. Returning true tells the base class a
        // rebind is needed; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeArticleName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeArticleRating((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeArticleDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeArticleDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeArticleName(androidx.databinding.ObservableField<java.lang.String> ArticleName, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField.set reports; any other id is
        // ignored and returns false. Bit 0x1 selects only the name group in executeBindings.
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
        // Bit 0x2 selects only the rating group, so a rating change leaves the other three views
        // untouched.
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
    private boolean onChangeArticleDescription(androidx.databinding.ObservableField<java.lang.String> ArticleDescription, int fieldId) {
        // Bit 0x4 selects only the description group.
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
        // Bit 0x8 selects only the date group.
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

    @Override
    protected void executeBindings() {
        // Snapshots the pending bits and clears them in one locked step, so a field change that
        // arrives during this pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> articleName = null;
        java.lang.String articleRatingGet = null;
        int articleNameLength = 0;
        java.lang.String articleDescriptionGet = null;
        java.lang.String articleNameGet = null;
        float articleDetailNameSize = 0;
        boolean articleName15 = false;
        java.lang.String articleDateGet = null;
        com.zenlero.root.zenlero_android.models.bindings.ArticleDetailData article = mArticle;
        androidx.databinding.ObservableField<java.lang.String> articleRating = null;
        androidx.databinding.ObservableField<java.lang.String> articleDescription = null;
        androidx.databinding.ObservableField<java.lang.String> articleDate = null;

        // 0x3f covers bits 0 to 5, which is every change bit. If none is set, all four final
        // writes are skipped as well.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 combines the name bit with the article bit 0x10 and the full-refresh bit 0x20.
            // Each group follows the same steps: resolve the field from the article, re-register
            // its listener, then read its value.
            if ((dirtyFlags & 0x31L) != 0) {

                if (article != null) {
                    // read article.name
                    articleName = article.getName();
                }
                // Points listener slot 0 at the current name field, so a later set on that field
                // comes back through onFieldChange. When a new article is set, the slot moves to
                // that article's field.
                updateRegistration(0, articleName);


                if (articleName != null) {
                    // read article.name.get()
                    articleNameGet = articleName.get();
                }
                // A null article, field or value leaves the length at 0.
                if (articleNameGet != null) {
                    // read article.name.get().length()
                    articleNameLength = articleNameGet.length();
                }


                // read article.name.get().length() > 60
                articleName15 = (articleNameLength) > (60);
                if((dirtyFlags & 0x31L) != 0) {
                    if(articleName15) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // long names get the smaller font
                if (articleName15) {
                    // Worked example: a 61-character name gives 61 > 60, so font_xlarge is read. A
                    // 60-character name, or a null one with length 0, falls through to
                    // font_xxlarge. getDimension returns the value in pixels, resolved from the
                    // name view's own resources.
                    articleDetailNameSize = articleDetailName.getResources().getDimension(R.dimen.font_xlarge);
                } else {
                    articleDetailNameSize = articleDetailName.getResources().getDimension(R.dimen.font_xxlarge);
                }
            }
            // 0x32 is the rating bit plus 0x10 and 0x20. This group mirrors the name group using
            // listener slot 1, with no derived value.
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
            // 0x34 is the description bit plus 0x10 and 0x20, using listener slot 2.
            if ((dirtyFlags & 0x34L) != 0) {

                if (article != null) {
                    // read article.description
                    articleDescription = article.getDescription();
                }
                updateRegistration(2, articleDescription);


                if (articleDescription != null) {
                    // read article.description.get()
                    articleDescriptionGet = articleDescription.get();
                }
            }
            // 0x38 is the date bit plus 0x10 and 0x20, using listener slot 3.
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
        }
        // Each write tests the same mask as its read above, so a view is written only when its
        // value was just read in this pass.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.articleDetailDate, articleDateGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.articleDetailDescription, articleDescriptionGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.articleDetailName, articleNameGet);
            // Text and size share one mask, so the size always follows the name it was computed
            // from. The adapter applies the size in pixels, matching the value from getDimension.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.articleDetailName, articleDetailNameSize);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.articleDetailRating, articleRatingGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): article.name
        flag 1 (0x2L): article.rating
        flag 2 (0x4L): article.description
        flag 3 (0x8L): article.date
        flag 4 (0x10L): article
        flag 5 (0x20L): null
        flag 6 (0x40L): article.name.get().length() > 60 is false (@dimen/font_xxlarge)
        flag 7 (0x80L): article.name.get().length() > 60 is true (@dimen/font_xlarge)
    flag mapping end*/
}
