/*
 * Binds one ArticleData to a card that shows a picture, the name, the category, the date and a
 * camera icon, and keeps those views in step with the article's observable fields. setArticle, or
 * a change in one of the four observed fields, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes a snapshot of those bits, rereads only the affected values,
 * re-registers listeners on the current observables and writes the results into the views.
 * mDirtyFlags is the state shared by the setter, the change callbacks and the binding pass, and
 * each access to it is synchronized on the binding. The static inflate and bind methods create
 * instances from the item_article_favorite layout.
 */
package com.zenlero.root.zenlero_android.databinding;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.cardview.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlero.root.zenlero_android.models.bindings.ArticleData;

public class ItemArticleFavoriteBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zenlero.root.zenlero_android.R.id.item_f_article_obfuscator, 6);
        sViewsWithIds.put(com.zenlero.root.zenlero_android.R.id.item_f_article_date_icon, 7);
    }

    public final ImageView itemFArticleCamIcon;
    public final TextView itemFArticleCategoryName;
    public final TextView itemFArticleDate;
    public final ImageView itemFArticleDateIcon;
    public final TextView itemFArticleName;
    public final View itemFArticleObfuscator;
    public final ImageView itemFArticlePicture;
    private ArticleData mArticle;
    /**
     * Bit 0x1 is the name, 0x2 withVideo, 0x4 categoryName, 0x8 date, 0x10 the article itself and
     * 0x20 a full invalidation. The field starts as -1, with every bit set, but the constructor's
     * invalidateAll replaces that with 0x20 before any pass runs.
     */
    private long mDirtyFlags = -1;
    private final CardView mboundView0;

    public ItemArticleFavoriteBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable slots this binding can register, matching localFieldId
        // 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4);
        // Collects 8 views: the tagged views at 0 to 5, where 0 is the root card, and the two
        // id-mapped views at 6 and 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.itemFArticleCamIcon = (ImageView) bindings[5];
        // The tags on bound views are cleared once those views are found; the id-mapped views at 6
        // and 7 are left as they are.
        this.itemFArticleCamIcon.setTag(null);
        this.itemFArticleCategoryName = (TextView) bindings[4];
        this.itemFArticleCategoryName.setTag(null);
        this.itemFArticleDate = (TextView) bindings[2];
        this.itemFArticleDate.setTag(null);
        this.itemFArticleDateIcon = (ImageView) bindings[7];
        this.itemFArticleName = (TextView) bindings[3];
        this.itemFArticleName.setTag(null);
        this.itemFArticleObfuscator = (View) bindings[6];
        this.itemFArticlePicture = (ImageView) bindings[1];
        this.itemFArticlePicture.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Queues the first full pass, so the views are filled even before an article is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns rather than ORs, because the single 0x20 bit is enough: every
                // refresh mask in executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 1 is accepted; any other id returns false, so the caller knows the
            // value was not taken.
            case 1:
                setArticle((ArticleData) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
        }

    public void setArticle(ArticleData Article) {
        // A null article is allowed. The next pass then sets all three texts and the picture
        // description to null, makes the camera icon INVISIBLE and drops the field listeners.
        this.mArticle = Article;
        // Bit 0x10 is part of every refresh mask, so replacing the article refreshes all four
        // views and re-registers all four listeners.
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public ArticleData getArticle() {
        return mArticle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration: 0 is the
        // name, 1 withVideo, 2 categoryName and 3 date. A true result lets the base class schedule
        // a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeArticleName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeArticleWithVideo((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeArticleCategoryName((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeArticleDate((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeArticleName(ObservableField<String> ArticleName, int fieldId) {
        switch (fieldId) {
            // Only a whole-value change (BR._all) marks the name dirty. Any other field id is
            // reported as no change, and the three handlers below follow the same rule with their
            // own bits.
            case com.zenlero.root.zenlero_android.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeArticleWithVideo(ObservableBoolean ArticleWithVideo, int fieldId) {
        switch (fieldId) {
            case com.zenlero.root.zenlero_android.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeArticleCategoryName(ObservableField<String> ArticleCategoryName, int fieldId) {
        switch (fieldId) {
            case com.zenlero.root.zenlero_android.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeArticleDate(ObservableField<String> ArticleDate, int fieldId) {
        switch (fieldId) {
            case com.zenlero.root.zenlero_android.BR._all: {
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
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so a change that arrives mid-pass
            // sets fresh bits and triggers another pass instead of being wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int articleWithVideoViewVISIBLEViewINVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> articleName = null;
        java.lang.String articleCategoryNameGet = null;
        androidx.databinding.ObservableBoolean articleWithVideo = null;
        androidx.databinding.ObservableField<java.lang.String> articleCategoryName = null;
        boolean articleWithVideoGet = false;
        java.lang.String articleNameGet = null;
        java.lang.String articleDateGet = null;
        // mArticle is read once, so every view in this pass reflects the same article.
        com.zenlero.root.zenlero_android.models.bindings.ArticleData article = mArticle;
        androidx.databinding.ObservableField<java.lang.String> articleDate = null;

        // 0x3f covers all six flag bits; when none is set, no value is reread.
        if ((dirtyFlags & 0x3fL) != 0) {


                // 0x31 is invalidate (0x20), new article (0x10) and name changed (0x1). For
                // example, a name update alone leaves flags 0x1, so only this read and the name
                // and content-description writes below run.
                if ((dirtyFlags & 0x31L) != 0) {
                        if(article != null) {
                            // read article.name
                            articleName = article.getName();
                        }
                        // This registers even when the value is null, so the listener on a
                        // previous article's name is replaced or dropped.
                        updateRegistration(0, articleName);

                        if(articleName != null) {
                            // read article.name.get()
                            articleNameGet = articleName.get();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        if(article != null) {
                            // read article.withVideo
                            articleWithVideo = article.getWithVideo();
                        }
                        updateRegistration(1, articleWithVideo);

                        if(articleWithVideo != null) {
                            // read article.withVideo.get()
                            articleWithVideoGet = articleWithVideo.get();
                        }


                        // Records on the local copy which visibility branch was taken: 0x80 for
                        // video, 0x40 otherwise.
                        if((dirtyFlags & 0x32L) != 0) {
                                if(articleWithVideoGet) {
                                        dirtyFlags |= 0x80L;
                                }
                                else {
                                        dirtyFlags |= 0x40L;
                                }
                        }


                            // camera icon is shown only for articles with video
                            articleWithVideoViewVISIBLEViewINVISIBLE = articleWithVideoGet ? View.VISIBLE : View.INVISIBLE;
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        if(article != null) {
                            // read article.categoryName
                            articleCategoryName = article.getCategoryName();
                        }
                        updateRegistration(2, articleCategoryName);

                        if(articleCategoryName != null) {
                            // read article.categoryName.get()
                            articleCategoryNameGet = articleCategoryName.get();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                        if(article != null) {
                            // read article.date
                            articleDate = article.getDate();
                        }
                        updateRegistration(3, articleDate);

                        if(articleDate != null) {
                            // read article.date.get()
                            articleDateGet = articleDate.get();
                        }
                }
        }
        // The view writes use the same masks as the reads above, so a view is touched only when
        // its value was recomputed in this pass.
        if ((dirtyFlags & 0x32L) != 0) {

            this.itemFArticleCamIcon.setVisibility(articleWithVideoViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemFArticleCategoryName, articleCategoryNameGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemFArticleDate, articleDateGet);
        }
        // The name also serves as the picture's content description, so a name change updates both
        // views.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemFArticleName, articleNameGet);
            // Below SDK level 4 the picture keeps whatever description it already had.
            if(getBuildSdkInt() >= 4) {
                this.itemFArticlePicture.setContentDescription(articleNameGet);
            }
        }
    }
    public static ItemArticleFavoriteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; root and attachToRoot pass through unchanged.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemArticleFavoriteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<ItemArticleFavoriteBinding>inflate(inflater, com.zenlero.root.zenlero_android.R.layout.item_article_favorite, root, attachToRoot, bindingComponent);
    }
    public static ItemArticleFavoriteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemArticleFavoriteBinding inflate(LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag is still checked.
        return bind(inflater.inflate(com.zenlero.root.zenlero_android.R.layout.item_article_favorite, null, false), bindingComponent);
    }
    public static ItemArticleFavoriteBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemArticleFavoriteBinding bind(android.view.View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from item_article_favorite. A view with a different tag,
        // or with no tag at all, fails the equals check and throws.
        if (!"layout/item_article_favorite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemArticleFavoriteBinding(bindingComponent, view);
    }
}
