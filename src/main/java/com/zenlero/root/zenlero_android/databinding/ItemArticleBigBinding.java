/*
 * Binds one ArticleData to the views of the item_article_big card: the name, rating, date and
 * category texts, the picture's content description and the camera icon's visibility. Each of the
 * article's five observable fields has its own dirty bit, which its change callback sets, and
 * setArticle and invalidateAll set two further bits. executeBindings takes and clears those bits
 * under the lock, rereads only the fields whose masks match and writes only the matching views.
 * Instances come from the static inflate and bind methods, which check the root's layout tag
 * before the constructor maps the ten views.
 */
package com.zenlero.root.zenlero_android.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.cardview.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlero.root.zenlero_android.BR;
import com.zenlero.root.zenlero_android.R;
import com.zenlero.root.zenlero_android.models.bindings.ArticleData;

/**
 * Dirty bits used throughout: 0x1 name, 0x2 rating, 0x4 withVideo, 0x8 categoryName, 0x10 date,
 * 0x20 a new article, 0x40 a full invalidation; each view's mask is its field bit plus 0x20 and
 * 0x40, e.g. 0x61 for the name.
 */
public class ItemArticleBigBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound value, placed at slots 7, 8 and 9 of the bindings array
     * so they can still be exposed as fields.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_b_article_obfuscator, 7);
        sViewsWithIds.put(R.id.item_b_article_rating_icon, 8);
        sViewsWithIds.put(R.id.item_b_article_date_icon, 9);
    }

    public final ImageView itemArticleCamIcon;
    public final TextView itemBArticleCategoryName;
    public final TextView itemBArticleDate;
    public final ImageView itemBArticleDateIcon;
    public final TextView itemBArticleName;
    public final View itemBArticleObfuscator;
    public final ImageView itemBArticlePicture;
    public final TextView itemBArticleRating;
    public final ImageView itemBArticleRatingIcon;
    private ArticleData mArticle;
    /**
     * Read and written only inside synchronized (this); zero means no rebind is pending.
     */
    private long mDirtyFlags;
    private final CardView rootCardView;

    public ItemArticleBigBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observable slots, matching the local ids 0–4 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5);
        // All bits set until invalidateAll at the end of the constructor narrows the value to
        // 0x40.
        this.mDirtyFlags = -1L;
        // Ten views in total: slots 0–6 hold the views that receive values, slots 7–9 come from
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.itemArticleCamIcon = (ImageView) bindings[5];
        // The bound views have their tag cleared once mapped; the id-located views at slots 7–9
        // are left untouched.
        this.itemArticleCamIcon.setTag(null);
        this.itemBArticleCategoryName = (TextView) bindings[4];
        this.itemBArticleCategoryName.setTag(null);
        this.itemBArticleDate = (TextView) bindings[3];
        this.itemBArticleDate.setTag(null);
        this.itemBArticleDateIcon = (ImageView) bindings[9];
        this.itemBArticleName = (TextView) bindings[6];
        this.itemBArticleName.setTag(null);
        this.itemBArticleObfuscator = (View) bindings[7];
        this.itemBArticlePicture = (ImageView) bindings[1];
        this.itemBArticlePicture.setTag(null);
        this.itemBArticleRating = (TextView) bindings[2];
        this.itemBArticleRating.setTag(null);
        this.itemBArticleRatingIcon = (ImageView) bindings[8];
        this.rootCardView = (CardView) bindings[0];
        this.rootCardView.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so the views are filled before any field has changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone is enough, because every mask tested in executeBindings contains it, so
            // each field is reread and each view written.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until a pass has cleared the flags, and again after any
            // change callback or setter.
            boolean pending = mDirtyFlags != 0L;
            return pending;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1 is known here, the same id later passed to notifyPropertyChanged; any
        // other id stores nothing and returns false.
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
     * Sets bit 0x20 so all five fields are reread from the new object on the next pass. A null
     * article leaves every text null and the camera icon INVISIBLE.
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
     * localFieldId is the slot number given to updateRegistration: 0 name, 1 rating, 2 withVideo,
     * 3 categoryName, 4 date. An unknown slot returns false and marks nothing.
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
     * Reacts only to BR._all, which an ObservableField sends when set. It sets one bit and returns
     * true so a rebind is requested; any other field id returns false with no bit set.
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
     * Flags are copied and zeroed in one locked step. A change arriving during the pass then sets
     * a fresh bit and schedules another pass.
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

        // 0x7f covers all seven bits, so the read phase runs whenever anything at all is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Example: a rating change sets only 0x2; 0x2 & 0x61 is 0, so the name is skipped,
            // while 0x2 & 0x62 is 0x2, so only the rating is reread and written.
            if ((dirtyFlags & 0x61L) != 0) {

                if (article != null) {
                    // read article.name
                    articleName = article.getName();
                }
                // Moves the slot-0 listener onto the current name observable, so after setArticle
                // the old article's name no longer triggers rebinds; a null value leaves the slot
                // without a listener.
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
            // withVideo true gives VISIBLE; false or a missing observable gives INVISIBLE, which
            // hides the icon but keeps its space in the layout.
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
                    } else {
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
        // Write phase: each view is written only when its own mask is hit, using the values read
        // above; views whose fields were not reread keep their current content.
        if ((dirtyFlags & 0x64L) != 0) {

            this.itemArticleCamIcon.setVisibility(articleWithVideoViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.itemBArticleCategoryName, articleCategoryNameGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.itemBArticleDate, articleDateGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.itemBArticleName, articleNameGet);
            // The name is always set as text, but it becomes the picture's content description
            // only when getBuildSdkInt() returns at least 4.
            if(getBuildSdkInt() >= 4) {
                this.itemBArticlePicture.setContentDescription(articleNameGet);
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.itemBArticleRating, articleRatingGet);
        }
    }
    public static ItemArticleBigBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the four-argument overload does the inflating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemArticleBigBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemArticleBigBinding)DataBindingUtil.<ItemArticleBigBinding>inflate(inflater, com.zenlero.root.zenlero_android.R.layout.item_article_big, root, attachToRoot, bindingComponent);
    }
    public static ItemArticleBigBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemArticleBigBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the view through bind so the
        // layout tag is still checked.
        return bind(inflater.inflate(com.zenlero.root.zenlero_android.R.layout.item_article_big, null, false), bindingComponent);
    }
    public static ItemArticleBigBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemArticleBigBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/item_article_big_0"; any other tag, null included,
        // throws a RuntimeException that names the tag found.
        if (!"layout/item_article_big_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemArticleBigBinding(bindingComponent, view);
    }
}
