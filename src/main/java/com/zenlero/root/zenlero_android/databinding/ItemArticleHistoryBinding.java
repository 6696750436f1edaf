/*
 * Binds one ArticleData to a card that shows a picture, the name, the category and a camera icon,
 * and keeps them in step with three observable fields of the article. setArticle and the
 * field-change handlers only set bits in mDirtyFlags and request a rebind. executeBindings then
 * snapshots the bits, rereads just the values they cover, moves the field listeners to the current
 * observables and updates the matching views. Instances come from the static inflate and bind
 * methods for the item_article_history layout.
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

public class ItemArticleHistoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zenlero.root.zenlero_android.R.id.item_h_article_obfuscator, 5);
    }

    public final ImageView itemHArticleCamIcon;
    public final TextView itemHArticleCategoryName;
    public final TextView itemHArticleName;
    public final View itemHArticleObfuscator;
    public final ImageView itemHArticlePicture;
    private ArticleData mArticle;
    /**
     * Bit 0x1 is the name, 0x2 withVideo, 0x4 categoryName, 0x8 the article and 0x10 a full
     * invalidation. The initial -1 is replaced by 0x10 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    private final CardView mboundView0;

    public ItemArticleHistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three observable slots, 0 to 2, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.itemHArticleCamIcon = (ImageView) bindings[4];
        this.itemHArticleCamIcon.setTag(null);
        this.itemHArticleCategoryName = (TextView) bindings[3];
        this.itemHArticleCategoryName.setTag(null);
        this.itemHArticleName = (TextView) bindings[2];
        this.itemHArticleName.setTag(null);
        this.itemHArticleObfuscator = (View) bindings[5];
        this.itemHArticlePicture = (ImageView) bindings[1];
        this.itemHArticlePicture.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full pass, so views are filled even with no article set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // A plain assignment is enough, since 0x10 is inside every refresh mask used by
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // Variable id 1 goes to setArticle; every other id returns false and leaves the
            // binding unchanged.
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
        // Null is accepted. The following pass then sets the texts and the picture description to
        // null, makes the camera icon INVISIBLE and unregisters all three listeners.
        this.mArticle = Article;
        // Bit 0x8 is in every refresh mask, so a new article refreshes each view and each
        // registration.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public ArticleData getArticle() {
        return mArticle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings: 0 name, 1
        // withVideo, 2 categoryName. Returning true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeArticleName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeArticleWithVideo((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeArticleCategoryName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeArticleName(ObservableField<String> ArticleName, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the field dirty; other field ids are reported as no change. The
            // other two handlers work the same way with bits 0x2 and 0x4.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are read and reset in one locked step, so updates racing with this pass set
            // new bits for a later pass rather than being lost.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> articleName = null;
        java.lang.String articleCategoryNameGet = null;
        androidx.databinding.ObservableBoolean articleWithVideo = null;
        androidx.databinding.ObservableField<java.lang.String> articleCategoryName = null;
        boolean articleWithVideoGet = false;
        java.lang.String articleNameGet = null;
        int articleWithVideoViewVISIBLEViewINVISIBLE = 0;
        com.zenlero.root.zenlero_android.models.bindings.ArticleData article = mArticle;

        // 0x1f spans all five flag bits, so any pending change enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 is invalidate (0x10), new article (0x8) and name (0x1). For example, a
                // category-only change gives 0x4, which misses this mask and matches only 0x1c.
                if ((dirtyFlags & 0x19L) != 0) {
                        if(article != null) {
                            // read article.name
                            articleName = article.getName();
                        }
                        // Called with null as well, so a listener left on a previous article's
                        // observable is removed.
                        updateRegistration(0, articleName);

                        if(articleName != null) {
                            // read article.name.get()
                            articleNameGet = articleName.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        if(article != null) {
                            // read article.withVideo
                            articleWithVideo = article.getWithVideo();
                        }
                        updateRegistration(1, articleWithVideo);

                        if(articleWithVideo != null) {
                            // read article.withVideo.get()
                            articleWithVideoGet = articleWithVideo.get();
                        }


                        // Marks on the local copy which visibility branch was chosen: 0x40 for
                        // video, 0x20 otherwise.
                        if((dirtyFlags & 0x1aL) != 0) {
                                if(articleWithVideoGet) {
                                        dirtyFlags |= 0x40L;
                                }
                                else {
                                        dirtyFlags |= 0x20L;
                                }
                        }


                            // camera icon is shown only for articles with video
                            articleWithVideoViewVISIBLEViewINVISIBLE = articleWithVideoGet ? View.VISIBLE : View.INVISIBLE;
                }
                if ((dirtyFlags & 0x1cL) != 0) {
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
        }
        // These write masks mirror the read masks above, so each view is updated only in a pass
        // that recomputed its value.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.itemHArticleCamIcon.setVisibility(articleWithVideoViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemHArticleCategoryName, articleCategoryNameGet);
        }
        // The name is written both to the name text and to the picture's content description.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemHArticleName, articleNameGet);
            // On SDK levels below 4 the picture's description is left unchanged.
            if(getBuildSdkInt() >= 4) {
                this.itemHArticlePicture.setContentDescription(articleNameGet);
            }
        }
    }
    public static ItemArticleHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, forwarding root and attachToRoot unchanged.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemArticleHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<ItemArticleHistoryBinding>inflate(inflater, com.zenlero.root.zenlero_android.R.layout.item_article_history, root, attachToRoot, bindingComponent);
    }
    public static ItemArticleHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemArticleHistoryBinding inflate(LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent and sent through bind, so the root tag is checked here too.
        return bind(inflater.inflate(com.zenlero.root.zenlero_android.R.layout.item_article_history, null, false), bindingComponent);
    }
    public static ItemArticleHistoryBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemArticleHistoryBinding bind(android.view.View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for item_article_history passes; a wrong or missing tag throws a
        // RuntimeException that includes the tag found.
        if (!"layout/item_article_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemArticleHistoryBinding(bindingComponent, view);
    }
}
