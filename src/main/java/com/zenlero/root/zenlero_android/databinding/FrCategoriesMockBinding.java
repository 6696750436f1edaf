/*
 * Wraps the fr_categories_mock layout and exposes its one view as a plain View under the field
 * name categoriesRecyclerView. Callers get an instance through the inflate or bind overloads.
 * Every path ends in bind's tag check and then the constructor, except the DataBindingUtil.inflate
 * overload, which hands the work to the library. Construction maps the root, clears its marker
 * tag, stores this binding on the root and invalidates all, which starts one rebind. That pass has
 * nothing to set and only zeroes the dirty mask, because this layout declares no variables.
 */
package com.zenlero.root.zenlero_android.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlero.root.zenlero_android.R;

public class FrCategoriesMockBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final View categoriesRecyclerView;
    /**
     * Guarded by the instance lock; -1 sets every bit, so a pending rebind is reported from the
     * moment the object exists.
     */
    private long mDirtyFlags = -1L;

    public FrCategoriesMockBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A count of 1 with no id table means slot 0 is the root itself, the same object as root.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.categoriesRecyclerView = (View) bindings[0];
        // Clearing the tag first and calling setRootTag second leaves the binding, not the layout
        // marker string, as what the root carries.
        this.categoriesRecyclerView.setTag((Object) null);
        this.setRootTag(root);
        // Sets the single flag and asks for a rebind, so executeBindings runs at least once.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Written inside the lock because hasPendingBindings and executeBindings read it under
            // the same monitor.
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
     * This layout declares no variables, so the call is always refused and the object is ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the mask to 0; afterwards hasPendingBindings returns false until invalidateAll runs
     * again.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FrCategoriesMockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrCategoriesMockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FrCategoriesMockBinding) DataBindingUtil.inflate(inflater, R.layout.fr_categories_mock, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FrCategoriesMockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrCategoriesMockBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, then passes the root through bind so the tag check
        // applies here as well.
        return bind(inflater.inflate(R.layout.fr_categories_mock, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FrCategoriesMockBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrCategoriesMockBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/fr_categories_mock_0 is accepted; a view from another layout,
        // or one with no tag, ends in a RuntimeException that carries the tag actually found.
        if (!"layout/fr_categories_mock_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FrCategoriesMockBinding(bindingComponent, view);
        }
    }
}
