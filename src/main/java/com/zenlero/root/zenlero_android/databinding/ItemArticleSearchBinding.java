/*
 * Connects one ArticleData to a card layout of nine views: name, rating and date strings go into
 * text views, and a camera icon is shown or hidden from the article's withVideo flag. The article
 * and each of those four observables own one bit of mDirtyFlags, and 0x20 asks for a full rebind.
 * Setters and change callbacks only set bits and request a rebind. executeBindings takes and
 * clears the bits under the object's lock, then refreshes only the views those bits cover.
 * Instances are built through the static inflate and bind factories.
 */
package com.zenlero.root.zenlero_android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlero.root.zenlero_android.R;

public class ItemArticleSearchBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three view ids that executeBindings never writes to their binding-array slots 6, 7
     * and 8, which the constructor then reads by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_s_article_obfuscator, 6);
        sViewsWithIds.put(R.id.item_s_article_rating_icon, 7);
        sViewsWithIds.put(R.id.item_s_article_date_icon, 8);
    }

    // views
    public final android.widget.ImageView itemSArticleCamIcon;
    public final android.widget.TextView itemSArticleDate;
    public final android.widget.ImageView itemSArticleDateIcon;
    public final android.widget.TextView itemSArticleName;
    public final android.view.View itemSArticleObfuscator;
    public final android.widget.ImageView itemSArticlePicture;
    public final android.widget.TextView itemSArticleRating;
    public final android.widget.ImageView itemSArticleRatingIcon;
    // variables
    @Nullable
    private com.zenlero.root.zenlero_android.models.bindings.ArticleData mArticle;

    /**
     * Slot 0 of the bindings array; it is kept only so its tag can be cleared, and nothing is
     * bound to it.
     */
    @NonNull
    private final androidx.cardview.widget.CardView rootCardView;

    /**
     * Bits: 0x1 name, 0x2 rating, 0x4 withVideo, 0x8 date, 0x10 article, 0x20 full rebind. It
     * starts at -1 (every bit set), so hasPendingBindings is true even before invalidateAll
     * narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;
    public ItemArticleSearchBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The count of 4 matches the four registration slots, 0 to 3, that executeBindings passes
        // to updateRegistration.
        super(bindingComponent, root, 4);
        // Looks up nine views, indexes 0 to 8; tagged views and the ids in sViewsWithIds each land
        // at a fixed index.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.itemSArticleCamIcon = (android.widget.ImageView) bindings[2];
        // Clearing tags on the looked-up bound views leaves them free for other uses; the id-found
        // views at 6, 7 and 8 keep their tags untouched.
        this.itemSArticleCamIcon.setTag(null);
        this.itemSArticleDate = (android.widget.TextView) bindings[4];
        this.itemSArticleDate.setTag(null);
        this.itemSArticleDateIcon = (android.widget.ImageView) bindings[8];
        this.itemSArticleName = (android.widget.TextView) bindings[5];
        this.itemSArticleName.setTag(null);
        this.itemSArticleObfuscator = (android.view.View) bindings[6];
        this.itemSArticlePicture = (android.widget.ImageView) bindings[1];
        this.itemSArticlePicture.setTag(null);
        this.itemSArticleRating = (android.widget.TextView) bindings[3];
        this.itemSArticleRating.setTag(null);
        this.itemSArticleRatingIcon = (android.widget.ImageView) bindings[7];
        this.rootCardView = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCardView.setTag(null);
        // Marks the root so this binding can later be found from the view.
        setRootTag(root);
        // Without this the first executeBindings would run only on the leftover -1 flags, not the
        // explicit full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits, which loses nothing because 0x20 is
                // included in every mask executeBindings tests.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x20 left by the constructor, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 1 is handled. Any other id returns false so the caller can tell the
            // variable was not applied.
            case 1 :
                // Passing an object of another type here throws ClassCastException.
                setArticle((com.zenlero.root.zenlero_android.models.bindings.ArticleData) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setArticle(@Nullable com.zenlero.root.zenlero_android.models.bindings.ArticleData Article) {
        // The field is written outside the lock; only the dirty bit is guarded, and
        // executeBindings reads mArticle once per pass.
        this.mArticle = Article;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that property 1 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.zenlero.root.zenlero_android.models.bindings.ArticleData getArticle() {
        return mArticle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 name, 1 rating, 2 withVideo, 3
        // date. Unknown slots report no change.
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
    private boolean onChangeArticleName(androidx.databinding.ObservableField<java.lang.String> ArticleName, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets the bit; any other id returns false and triggers no rebind.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together, so a change arriving mid-bind sets fresh bits for
        // the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> articleName = null;
        java.lang.String articleNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> articleRating = null;
        java.lang.String articleRatingGet = null;
        // Read once so every branch below works on the same article even if setArticle runs
        // concurrently.
        com.zenlero.root.zenlero_android.models.bindings.ArticleData article = mArticle;
        androidx.databinding.ObservableBoolean articleWithVideo = null;
        int articleWithVideoViewVISIBLEViewINVISIBLE = 0;
        boolean articleWithVideoGet = false;
        androidx.databinding.ObservableField<java.lang.String> articleDate = null;
        java.lang.String articleDateGet = null;

        // 0x3f covers all six flag bits; with none set, nothing is read and no view is touched.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a name change sets 0x1, and 0x31 & 0x1 is nonzero, so only the name is
            // re-read; a new article (0x10) or full rebind (0x20) also matches.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (article != null) {
                        // read article.name
                        articleName = article.getName();
                    }
                    // Re-registers slot 0 on whatever field is current, null included, so later
                    // name changes reach onFieldChange as local id 0.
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
            if ((dirtyFlags & 0x34L) != 0) {

                    if (article != null) {
                        // read article.withVideo
                        articleWithVideo = article.getWithVideo();
                    }
                    updateRegistration(2, articleWithVideo);


                    // With no article or no field, articleWithVideoGet stays false, so the icon
                    // becomes INVISIBLE rather than GONE.
                    if (articleWithVideo != null) {
                        // read article.withVideo.get()
                        articleWithVideoGet = articleWithVideo.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(articleWithVideoGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read article.withVideo ? View.VISIBLE : View.INVISIBLE
                    articleWithVideoViewVISIBLEViewINVISIBLE = ((articleWithVideoGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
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
        // Uses the same 0x34 mask as the read above, so visibility is only set after
        // articleWithVideoGet was computed.
        if ((dirtyFlags & 0x34L) != 0) {

            this.itemSArticleCamIcon.setVisibility(articleWithVideoViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // A null date string is passed through as is when the article or its field is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSArticleDate, articleDateGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSArticleName, articleNameGet);
            // The content-description call is made only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {

                // The picture reuses the article name as its content description, so both refresh
                // under the name mask 0x31.
                this.itemSArticlePicture.setContentDescription(articleNameGet);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSArticleRating, articleRatingGet);
        }
    }
    @NonNull
    public static ItemArticleSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemArticleSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Hands the parent and attach flag to DataBindingUtil, which inflates the layout and
        // returns the typed binding.
        return (ItemArticleSearchBinding)androidx.databinding.DataBindingUtil.<ItemArticleSearchBinding>inflate(inflater, R.layout.item_article_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemArticleSearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemArticleSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag check still applies.
        return bind(inflater.inflate(R.layout.item_article_search, null, false), bindingComponent);
    }
    @NonNull
    public static ItemArticleSearchBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemArticleSearchBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. Any other tag, including null, throws, for
        // example when a view from a different layout is passed.
        if (!"layout/item_article_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemArticleSearchBinding(bindingComponent, view);
    }
}
