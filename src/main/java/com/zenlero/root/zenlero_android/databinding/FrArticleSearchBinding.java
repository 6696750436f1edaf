/*
 * Binds the search results layout: a constraint root with a list, a progress bar and an
 * empty-state image and text, each found once by id. The layout has no variables, so the
 * constructor does all the work. It maps the tree into a five-slot array, casts each slot to its
 * view type, clears the root's tag and stores the binding on the root. After that, the dirty flag
 * is the only state; invalidateAll sets it, and executeBindings clears it.
 */
package com.zenlero.root.zenlero_android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlero.root.zenlero_android.R;

/**
 * Binding for R.layout.fr_article_search, the old search results fragment (fragments/articles/ArticleSearchListFragment): the list, its progress bar and the empty state: views looked up by id, no variables.
 */
public class FrArticleSearchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings. Slot 0 stays for the root, so R.id.article_search_empty_tv
     * at 4 ends up as articleSearchEmptyTv.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView articleSearchRecyclerView;
    @NonNull
    public final android.widget.ProgressBar articleSearchPb;
    @NonNull
    public final android.widget.ImageView articleSearchEmptyImg;
    @NonNull
    public final android.widget.TextView articleSearchEmptyTv;
    /**
     * The root, kept private; callers reach it through getRoot() on the base class.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * -1 until the constructor's invalidateAll sets it to 1; executeBindings sets it to 0, which
     * makes hasPendingBindings false.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.article_search_recycler_view, 1);
        sViewsWithIds.put(R.id.article_search_pb, 2);
        sViewsWithIds.put(R.id.article_search_empty_img, 3);
        sViewsWithIds.put(R.id.article_search_empty_tv, 4);
    }

    /**
     * The 0 passed to super means no observable fields are tracked, so onFieldChange has nothing
     * to react to.
     */
    public FrArticleSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root plus the four ids in sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.articleSearchRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.articleSearchPb = (android.widget.ProgressBar) bindings[2];
        this.articleSearchEmptyImg = (android.widget.ImageView) bindings[3];
        this.articleSearchEmptyTv = (android.widget.TextView) bindings[4];
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is cleared once mapping is done, so bind() would throw if called
        // on this view again.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * No variable id is accepted, because this layout declares none.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, a pass only resets the dirty bits under the shared lock.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FrArticleSearchBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.fr_article_search, root, attachToRoot), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrArticleSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrArticleSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not tagged as this layout's root, naming the tag it found.
        if (!"layout/fr_article_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FrArticleSearchBinding(bindingComponent, view);
    }
}
