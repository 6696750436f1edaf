/*
 * Wraps the fr_categories layout in an object that exposes its single RecyclerView. The static
 * inflate overloads either inflate through DataBindingUtil, or inflate the layout themselves and
 * pass the root to bind. bind checks the root's tag before it calls the constructor. The
 * constructor maps the view, moves the root tag over to this binding and marks everything dirty so
 * that a rebind is requested. No variables exist, so setVariable refuses every id and
 * executeBindings only resets the dirty mask.
 */
package com.zenlero.root.zenlero_android.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlero.root.zenlero_android.R;

public class FrCategoriesBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final RecyclerView categoriesRecyclerView;
    /**
     * Dirty mask, read and written under this object's monitor; it starts at -1 so every bit
     * counts as pending until executeBindings first clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public FrCategoriesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills an array of length 1 and is given no id table, so slot 0 holds the
        // root view itself, which is why that slot is cast to RecyclerView.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.categoriesRecyclerView = (RecyclerView) bindings[0];
        // The layout marker tag is removed from the view, and setRootTag then stores this binding
        // on the root instead.
        this.categoriesRecyclerView.setTag((Object) null);
        this.setRootTag(root);
        // Runs last, after all fields are set, so the requested rebind sees a fully built object.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; setting it under the same lock that hasPendingBindings and
            // executeBindings take keeps the three consistent.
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
     * No variable ids belong to this layout, so every id, known or not, returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Taking and zeroing the mask makes hasPendingBindings report false; there are no expressions
     * to apply to views.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FrCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FrCategoriesBinding) DataBindingUtil.inflate(inflater, R.layout.fr_categories, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FrCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then routes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.fr_categories, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FrCategoriesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrCategoriesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/fr_categories_0 passes; any other tag, null included, throws a
        // RuntimeException that shows the tag found.
        if (!"layout/fr_categories_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FrCategoriesBinding(bindingComponent, view);
        }
    }
}
