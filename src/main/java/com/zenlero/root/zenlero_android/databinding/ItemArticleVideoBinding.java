/*
 * Connects one ArticleData to a nine-view card and writes the article's name, rating, category
 * name and date strings into four text views. Each of those four observables has a registration
 * slot and a dirty bit, and the article and a full rebind have two more. Change callbacks and
 * setArticle only set bits and request a rebind. executeBindings swaps the bits out under the lock
 * and refreshes just the affected text views, plus the picture's content description when the name
 * changes. Static inflate and bind methods create instances, with bind checking the root's layout
 * tag first.
 */
package com.zenlero.root.zenlero_android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlero.root.zenlero_android.R;

public class ItemArticleVideoBinding extends androidx.databinding.ViewDataBinding {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Sends the ids of the three views that executeBindings never touches to array slots 6, 7 and
     * 8, read by index in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_v_article_obfuscator, 6);
        sViewsWithIds.put(R.id.item_v_article_rating_icon, 7);
        sViewsWithIds.put(R.id.item_v_article_date_icon, 8);
    }

    // views
    public final android.widget.TextView itemVArticleCategoryName;
    public final android.widget.TextView itemVArticleDate;
    public final android.widget.ImageView itemVArticleDateIcon;
    public final android.widget.TextView itemVArticleName;
    public final android.view.View itemVArticleObfuscator;
    public final android.widget.ImageView itemVArticlePicture;
    public final android.widget.TextView itemVArticleRating;
    public final android.widget.ImageView itemVArticleRatingIcon;
    // variables
    @Nullable
    private com.zenlero.root.zenlero_android.models.bindings.ArticleData mArticle;

    /**
     * Index 0 in the bindings array, held only so its tag can be reset.
     */
    @NonNull
    private final androidx.cardview.widget.CardView rootCardView;

    /**
     * Bits: 0x1 name, 0x2 rating, 0x4 categoryName, 0x8 date, 0x10 article, 0x20 everything. The
     * initial -1 means pending work is reported until the first bind.
     */
    private long mDirtyFlags = -1L;
    public ItemArticleVideoBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Four registration slots, matching the local ids 0 to 3 used with updateRegistration
        // below.
        super(bindingComponent, root, 4);
        // Nine views go into indexes 0 to 8, which the casts below rely on. Changing the layout's
        // view count shifts these indexes.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.itemVArticleCategoryName = (android.widget.TextView) bindings[5];
        // Bound views have their lookup tags cleared, while views found by id (indexes 6 to 8)
        // keep theirs.
        this.itemVArticleCategoryName.setTag(null);
        this.itemVArticleDate = (android.widget.TextView) bindings[4];
        this.itemVArticleDate.setTag(null);
        this.itemVArticleDateIcon = (android.widget.ImageView) bindings[8];
        this.itemVArticleName = (android.widget.TextView) bindings[2];
        this.itemVArticleName.setTag(null);
        this.itemVArticleObfuscator = (android.view.View) bindings[6];
        this.itemVArticlePicture = (android.widget.ImageView) bindings[1];
        this.itemVArticlePicture.setTag(null);
        this.itemVArticleRating = (android.widget.TextView) bindings[3];
        this.itemVArticleRating.setTag(null);
        this.itemVArticleRatingIcon = (android.widget.ImageView) bindings[7];
        this.rootCardView = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCardView.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // Sets the 0x20 bit so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since 0x20 already satisfies every mask tested in
                // executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, such as right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 1 is the only one accepted; anything else returns false without effect.
            case 1 :
                setArticle((com.zenlero.root.zenlero_android.models.bindings.ArticleData) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setArticle(@Nullable com.zenlero.root.zenlero_android.models.bindings.ArticleData Article) {
        // Stored without the lock; the 0x10 bit then forces all four fields to be re-read from the
        // new article.
        this.mArticle = Article;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Observers of this binding hear about property 1 before the rebind request.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.zenlero.root.zenlero_android.models.bindings.ArticleData getArticle() {
        return mArticle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers come from updateRegistration: 0 name, 1 rating, 2 categoryName, 3 date;
        // other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeArticleName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeArticleRating((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeArticleCategoryName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeArticleDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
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
    private boolean onChangeArticleCategoryName(androidx.databinding.ObservableField<java.lang.String> ArticleCategoryName, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets the category bit 0x4; any other id is ignored.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means concurrent changes set bits for a
        // later pass and are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> articleName = null;
        java.lang.String articleNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> articleRating = null;
        java.lang.String articleRatingGet = null;
        java.lang.String articleCategoryNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> articleCategoryName = null;
        java.lang.String articleDateGet = null;
        // A single read of mArticle keeps every branch consistent within one pass.
        com.zenlero.root.zenlero_android.models.bindings.ArticleData article = mArticle;
        androidx.databinding.ObservableField<java.lang.String> articleDate = null;

        // Only when one of the six known bits is set are any fields read.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (article != null) {
                        // read article.name
                        articleName = article.getName();
                    }
                    updateRegistration(0, articleName);


                    if (articleName != null) {
                        // read article.name.get()
                        articleNameGet = articleName.get();
                    }
            }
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
            // Example: a category change sets 0x4, and 0x34 & 0x4 is nonzero, so only the category
            // is re-read and rebound; name, rating and date are skipped.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (article != null) {
                        // read article.categoryName
                        articleCategoryName = article.getCategoryName();
                    }
                    // Moves slot 2's listener to the current category field, or drops it when that
                    // field is null.
                    updateRegistration(2, articleCategoryName);


                    // Missing article or field leaves the string null, which is then written to
                    // the view.
                    if (articleCategoryName != null) {
                        // read article.categoryName.get()
                        articleCategoryNameGet = articleCategoryName.get();
                    }
            }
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
        // Writes happen after all reads, each gated by the same mask as its read.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemVArticleCategoryName, articleCategoryNameGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemVArticleDate, articleDateGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemVArticleName, articleNameGet);
            // The content description is set only when the build SDK level is 4 or higher.
            if (getBuildSdkInt() >= 4) {

                // The picture's content description tracks the article name, so it changes with
                // mask 0x31.
                this.itemVArticlePicture.setContentDescription(articleNameGet);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemVArticleRating, articleRatingGet);
        }
    }
    @NonNull
    public static ItemArticleVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemArticleVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Passes parent and attach flag through to DataBindingUtil for inflation and binding.
        return (ItemArticleVideoBinding)androidx.databinding.DataBindingUtil.<ItemArticleVideoBinding>inflate(inflater, R.layout.item_article_video, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemArticleVideoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemArticleVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds through bind so the tag check runs.
        return bind(inflater.inflate(R.layout.item_article_video, null, false), bindingComponent);
    }
    @NonNull
    public static ItemArticleVideoBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemArticleVideoBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag differs from this layout's, or is null, makes bind throw instead of
        // binding the wrong views.
        if (!"layout/item_article_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemArticleVideoBinding(bindingComponent, view);
    }
}
