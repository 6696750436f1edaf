/*
 * Keeps the views of the item_article row in step with one ArticleData: its name, rating, date and
 * category texts, the picture's content description and whether the camera icon is shown. The
 * setter and the five change callbacks only record work as bits in mDirtyFlags, and
 * executeBindings later claims those bits. It reads the observables whose bits are set,
 * re-registers listeners on them and writes the affected views. The root here is a LinearLayout
 * exposed as itemArticleCategoryContainer, and the static inflate and bind methods build the
 * binding only after the root's layout tag matches.
 */
package com.zenlero.root.zenlero_android.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlero.root.zenlero_android.BR;
import com.zenlero.root.zenlero_android.R;
import com.zenlero.root.zenlero_android.models.bindings.ArticleData;

/**
 * Bit layout: 0x1 name, 0x2 rating, 0x4 withVideo, 0x8 categoryName, 0x10 date, 0x20 article
 * replaced, 0x40 everything invalidated; a view is written when its field bit, 0x20 or 0x40 is
 * set.
 */
public class ItemArticleBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 7, 8 and 9 of the mapped array, for the views reached by id that no value is bound to.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_article_obfuscator, 7);
        sViewsWithIds.put(R.id.item_article_rating_icon, 8);
        sViewsWithIds.put(R.id.item_article_date_icon, 9);
    }

    public final ImageView itemArticleCamIcon;
    public final LinearLayout itemArticleCategoryContainer;
    public final TextView itemArticleCategoryName;
    public final TextView itemArticleDate;
    public final ImageView itemArticleDateIcon;
    public final TextView itemArticleName;
    public final View itemArticleObfuscator;
    public final ImageView itemArticlePicture;
    public final TextView itemArticleRating;
    public final ImageView itemArticleRatingIcon;

    private ArticleData mArticle;
    /**
     * Guarded by synchronized (this) at every access shown; it is non-zero while a rebind is
     * outstanding.
     */
    private long mDirtyFlags;

    public ItemArticleBinding(DataBindingComponent bindingComponent, View root) {
        // Five observable slots, numbered 0 to 4 in updateRegistration and onFieldChange.
        super(bindingComponent, root, 5);
        // Starts with every bit set; the invalidateAll call below replaces that with 0x40.
        this.mDirtyFlags = -1L;
        // Slots 0–6 hold views that receive values and slots 7–9 come from sViewsWithIds, ten in
        // all.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);

        // The slot order differs from the big card: camera icon 3, category name 1, picture 2,
        // rating 4, date 5, name 6.
        this.itemArticleCamIcon = (ImageView) bindings[3];
        this.itemArticleCamIcon.setTag(null);

        // Slot 0 is the root, so this container is the whole row and not only the category area.
        this.itemArticleCategoryContainer = (LinearLayout) bindings[0];
        this.itemArticleCategoryContainer.setTag(null);

        this.itemArticleCategoryName = (TextView) bindings[1];
        this.itemArticleCategoryName.setTag(null);

        this.itemArticleDate = (TextView) bindings[5];
        this.itemArticleDate.setTag(null);

        // Id-located views such as this one keep their tag; only the bound views above have it
        // cleared.
        this.itemArticleDateIcon = (ImageView) bindings[9];
        this.itemArticleName = (TextView) bindings[6];
        this.itemArticleName.setTag(null);

        this.itemArticleObfuscator = (View) bindings[7];
        this.itemArticlePicture = (ImageView) bindings[2];
        this.itemArticlePicture.setTag(null);

        this.itemArticleRating = (TextView) bindings[4];
        this.itemArticleRating.setTag(null);

        this.itemArticleRatingIcon = (ImageView) bindings[8];
        setRootTag(root);
        // Queues a full first pass so the texts and icon are filled as soon as the row is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 0x40, so this single bit makes the next pass
            // reread all five fields and write every view.
            mDirtyFlags = 0x40L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings has zeroed the flags; any setter or change callback makes
            // it true again.
            boolean pending = mDirtyFlags != 0L;
            return pending;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is the only one this layout knows; for any other id nothing is stored and
        // false tells the caller so.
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
     * Bit 0x20 makes the next pass fetch all five observables from the new object. With a null
     * article every text becomes null and the camera icon INVISIBLE.
     */
    public void setArticle(ArticleData Article) {
        this.mArticle = Article;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public ArticleData getArticle() {
        return mArticle;
    }

    /**
     * Dispatches by the slot number under which updateRegistration registered the observable, 0
     * through 4 in name, rating, withVideo, categoryName, date order; other slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeArticleName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeArticleRating((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeArticleWithVideo((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeArticleCategoryName((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeArticleDate((ObservableField<String>) object, fieldId);
        }

        return false;
    }

    /**
     * Only the BR._all notification sent by set() counts. It marks one bit and returns true to get
     * a rebind; other field ids return false and mark nothing.
     */
    private boolean onChangeArticleName(ObservableField<String> ArticleName, int fieldId) {
        switch (fieldId) {
            case BR._all : {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }

        return false;
    }

    private boolean onChangeArticleRating(ObservableField<String> ArticleRating, int fieldId) {
        switch (fieldId) {
            case BR._all : {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }

        return false;
    }

    private boolean onChangeArticleWithVideo(ObservableBoolean ArticleWithVideo, int fieldId) {
        switch (fieldId) {
            case BR._all : {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }

        return false;
    }

    private boolean onChangeArticleCategoryName(ObservableField<String> ArticleCategoryName, int fieldId) {
        switch (fieldId) {
            case BR._all : {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }

        return false;
    }

    private boolean onChangeArticleDate(ObservableField<String> ArticleDate, int fieldId) {
        switch (fieldId) {
            case BR._all : {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }

        return false;
    }

    /**
     * Claims and clears the pending bits atomically, so a change during this pass leaves a new bit
     * and another pass follows.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        ObservableField<String> articleName = null;
        java.lang.String articleNameGet = null;

        int articleWithVideoViewVISIBLEViewINVISIBLE = 0;

        ObservableField<String> articleRating = null;
        java.lang.String articleRatingGet = null;

        boolean articleWithVideoGet = false;

        ObservableBoolean articleWithVideo = null;

        ObservableField<String> articleCategoryName = null;
        java.lang.String articleCategoryNameGet = null;

        ArticleData article = mArticle;

        ObservableField<String> articleDate = null;
        java.lang.String articleDateGet = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        // Any of the seven bits (mask 0x7f) enables the read phase; with no bits set nothing is
        // read or written.
        if ((dirtyFlags & 0x7fL) != 0) {

                // Example: a new article sets 0x20; 0x20 & 0x61 is 0x20, and the same holds for
                // 0x62, 0x64, 0x68 and 0x70, so all five fields are fetched from it.
                if ((dirtyFlags & 0x61L) != 0) {



                    if (article != null) {
                        // read article.name
                        articleName = article.getName();
                    }
                    // Registers slot 0 on the name observable now in use, which detaches the one
                    // from any previous article; a null value leaves no listener in the slot.
                    updateRegistration(0, articleName);


                    if (articleName != null) {
                        // read article.name.get()
                        articleNameGet = articleName.get();
                    }
                }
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
                // A true withVideo shows the icon; false or a missing observable makes it
                // INVISIBLE, keeping its space in the row.
                if ((dirtyFlags & 0x64L) != 0) {



                    if (article != null) {
                        // read article.withVideo
                        articleWithVideo = article.getWithVideo();
                    }
                    updateRegistration(2, articleWithVideo);


                    if (articleWithVideo != null) {
                        // read article.withVideo.get()
                        articleWithVideoGet = articleWithVideo.get();
                    }
                    if((dirtyFlags & 0x64L) != 0) {
                        if(articleWithVideoGet) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                        // read articleWithVideo.get() ? View.VISIBLE : View.INVISIBLE
                        articleWithVideoViewVISIBLEViewINVISIBLE = ((articleWithVideoGet) ? (View.VISIBLE) : (View.INVISIBLE));
                }
                if ((dirtyFlags & 0x68L) != 0) {



                    if (article != null) {
                        // read article.categoryName
                        articleCategoryName = article.getCategoryName();
                    }
                    updateRegistration(3, articleCategoryName);


                    if (articleCategoryName != null) {
                        // read article.categoryName.get()
                        articleCategoryNameGet = articleCategoryName.get();
                    }
                }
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

        // Views are written only when their mask is hit, with the values gathered above; the
        // others keep what they show.
        if ((dirtyFlags & 0x64L) != 0) {

            this.itemArticleCamIcon.setVisibility(articleWithVideoViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.itemArticleCategoryName, articleCategoryNameGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.itemArticleDate, articleDateGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.itemArticleName, articleNameGet);
            // Name text is always written; the picture gets it as content description only when
            // getBuildSdkInt() is 4 or more.
            if(getBuildSdkInt() >= 4) {
                this.itemArticlePicture.setContentDescription(articleNameGet);
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.itemArticleRating, articleRatingGet);
        }
    }
    public static ItemArticleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent to the overload that does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemArticleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_article into the given parent, honoring attachToRoot, and
        // creates this binding.
        return (ItemArticleBinding)DataBindingUtil.<ItemArticleBinding>inflate(inflater, com.zenlero.root.zenlero_android.R.layout.item_article, root, attachToRoot, bindingComponent);
    }
    public static ItemArticleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemArticleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent and no attaching; the new view still has to pass bind's tag check.
        return bind(inflater.inflate(com.zenlero.root.zenlero_android.R.layout.item_article, null, false), bindingComponent);
    }
    public static ItemArticleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemArticleBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal "layout/item_article_0"; a different or null tag throws a
        // RuntimeException showing what was found.
        if (!"layout/item_article_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemArticleBinding(bindingComponent, view);
    }
}
