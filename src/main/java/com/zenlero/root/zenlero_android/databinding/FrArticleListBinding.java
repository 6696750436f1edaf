/*
 * Binds the article list layout. The root frame and four views under it are found once by id and
 * held as final fields, with no variables or expressions to evaluate. The constructor walks the
 * tree, clears the root's layout tag, stores itself on the root and schedules one pass.
 * executeBindings finishes that pass only by clearing the flags. inflate uses the plain
 * LayoutInflater and then runs bind, so the inflated view must still carry this layout's tag.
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
 * Binding for R.layout.fr_article_list, the old article list fragments (fragments/articles/ArticleListFragment): the filter container over a pull-to-refresh list, and the container of the retry / no-data screens: views looked up by id, no variables.
 */
public class FrArticleListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each child id its slot in the mapped array. Slot 0 is taken by the root, so the ids
     * run from 1 to 4; for example, R.id.articles_recycler_view lands in slot 3 and becomes
     * articlesRecyclerView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root itself, read from slot 0; unlike the roots of bindings that keep theirs private,
     * this one is exposed.
     */
    @NonNull
    public final android.widget.FrameLayout articleList;
    @NonNull
    public final android.widget.FrameLayout articleFilterContainer;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout articlesSwipeLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView articlesRecyclerView;
    @NonNull
    public final android.widget.FrameLayout frArticleListRetryContainer;
    /**
     * Goes from -1 to 1 in the constructor and to 0 after executeBindings; hasPendingBindings
     * tests it against 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.article_filter_container, 1);
        sViewsWithIds.put(R.id.articles_swipe_layout, 2);
        sViewsWithIds.put(R.id.articles_recycler_view, 3);
        sViewsWithIds.put(R.id.fr_article_list_retry_container, 4);
    }

    public FrArticleListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root and the four mapped ids.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.articleList = (android.widget.FrameLayout) bindings[0];
        this.articleFilterContainer = (android.widget.FrameLayout) bindings[1];
        this.articlesSwipeLayout = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2];
        this.articlesRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.frArticleListRetryContainer = (android.widget.FrameLayout) bindings[4];
        // Clearing the tag after mapping means this view can no longer pass the check in bind().
        this.articleList.setTag(null);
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
     * Returns false for every id, since the layout has no variables to set.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Nothing is observed, because the constructor registered 0 observable fields.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FrArticleListBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.fr_article_list, root, attachToRoot), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrArticleListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrArticleListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's root is accepted; anything else throws with the tag
        // it carried.
        if (!"layout/fr_article_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FrArticleListBinding(bindingComponent, view);
    }
}
