/*
 * Binds the drawer screen layout by finding its root and five id-carrying views once and holding
 * them as final fields. The layout declares no variables, so no binding logic runs. The
 * constructor maps the views, stores itself on the root and marks one pending pass, and
 * executeBindings completes that pass by clearing the flag. inflate goes through DataBindingUtil,
 * while bind accepts only a view whose tag names this layout.
 */
package com.zenlero.root.zenlero_android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.zenlero.root.zenlero_android.R;

/**
 * Binding for R.layout.ac_drawer (the old drawer screen): views looked up by id, no variables.
 */
public class AcDrawerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * these ids use slots 1 to 5; R.id.drawer_pb lands in slot 5 and becomes drawerPb.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout drawerContainer;
    @NonNull
    public final ProgressBar drawerPb;
    @NonNull
    public final MaterialSearchView drawerSearchView;
    @NonNull
    public final Toolbar drawerToolbar;
    @NonNull
    public final FrameLayout drawerToolbarContainer;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts with every bit set, is reset to 1 by invalidateAll in the constructor, and drops to 0
     * in executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawer_toolbar_container, 1);
        sViewsWithIds.put(R.id.drawer_toolbar, 2);
        sViewsWithIds.put(R.id.drawer_search_view, 3);
        sViewsWithIds.put(R.id.drawer_container, 4);
        sViewsWithIds.put(R.id.drawer_pb, 5);
    }

    public AcDrawerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observable fields watched; there are none, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0);
        // 6 slots: the root plus the five mapped ids.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // With the root's tag cleared, a later bind() on this same view fails the tag check and
        // throws.
        this.mboundView0.setTag(null);
        this.drawerToolbarContainer = (FrameLayout) bindings[1];
        this.drawerToolbar = (Toolbar) bindings[2];
        this.drawerSearchView = (MaterialSearchView) bindings[3];
        this.drawerContainer = (FrameLayout) bindings[4];
        this.drawerPb = (ProgressBar) bindings[5];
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
     * Accepts no variable id, because the layout declares none.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to write into the views, so this only resets the dirty bits, under the same
     * lock that invalidateAll and hasPendingBindings use.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static AcDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.ac_drawer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcDrawerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcDrawerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag marks a view inflated from this layout. Any other view throws a RuntimeException
        // that names the tag it found.
        if (!"layout/ac_drawer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AcDrawerBinding(bindingComponent, view);
    }
}
