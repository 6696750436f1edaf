/*
 * Binds the articles container layout: a relative-layout root that holds a frame for the tab
 * fragments and a bottom navigation bar, both found once by id. There are no variables. The
 * constructor maps a three-slot array, clears the root's tag, stores itself on the root and
 * schedules one pass. executeBindings ends that pass by resetting the dirty flag and nothing else.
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
 * Binding for R.layout.fr_articles_container, the old articles screen (fragments/ArticlesContainerFragment): the tab fragments' container over a bottom navigation: views looked up by id, no variables.
 */
public class FrArticlesContainerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives R.id.articles_container slot 1 and R.id.bottom_navigation slot 2; slot 0 belongs to
     * the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.FrameLayout articlesContainer;
    @NonNull
    public final com.aurelhubert.ahbottomnavigation.AHBottomNavigation bottomNavigation;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Set to 1 by the constructor's invalidateAll and cleared to 0 by executeBindings;
     * hasPendingBindings reports whether it is nonzero.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.articles_container, 1);
        sViewsWithIds.put(R.id.bottom_navigation, 2);
    }

    public FrArticlesContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 slots: the root and the two mapped views.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.articlesContainer = (android.widget.FrameLayout) bindings[1];
        this.bottomNavigation = (com.aurelhubert.ahbottomnavigation.AHBottomNavigation) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root loses its layout tag here, so bind() on the same view afterwards throws.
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
     * Returns false for any id; the layout has no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * No observable fields were registered, as the 0 given to super shows.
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
    public static FrArticlesContainerBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return bind(inflater.inflate(R.layout.fr_articles_container, root, attachToRoot), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrArticlesContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrArticlesContainerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's root passes; any other view throws with the tag it
        // had.
        if (!"layout/fr_articles_container_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FrArticlesContainerBinding(bindingComponent, view);
    }
}
