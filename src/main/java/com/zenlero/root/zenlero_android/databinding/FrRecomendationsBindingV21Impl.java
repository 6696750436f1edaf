/*
 * Concrete binding for fr_recomendations that has the same view mapping as the other concrete
 * binding of this layout. The public constructor gets the bindings array from mapBindings using
 * the static id table, and the private constructor casts each slot to the matching parent view
 * type. Unlike that sibling, both static fields are assigned inside the static block, so neither
 * holds a value until class initialization reaches it. The dirty mask is the only mutable state,
 * and no variable is ever accepted.
 */
package com.zenlero.root.zenlero_android.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenlero.root.zenlero_android.R;
import com.zenlero.root.zenlero_android.other.design.FixedNestedRecyclerView;

public class FrRecomendationsBindingV21Impl extends FrRecomendationsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    /**
     * Builds a bindings array of 5 slots, the root at 0 and the four id-table views at 1 to 4, and
     * forwards it to the private constructor.
     */
    public FrRecomendationsBindingV21Impl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FrRecomendationsBindingV21Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the id table below: 1 header, 2 refresh button, 3 recycler, 4 FrameLayout,
        // reordered to fit the parent's parameter list.
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (TextView)bindings[1], (FrameLayout)bindings[4], (FixedNestedRecyclerView)bindings[3], (ImageButton)bindings[2]);
        // Clears the root's marker tag, then setRootTag stores this binding on that root.
        this.frRecomendationsContainer.setTag((Object)null);
        this.setRootTag(root);
        // Leaves one rebind pending, so hasPendingBindings is true right after construction.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Kept under the monitor so invalidateAll cannot interleave with executeBindings'
            // read-and-clear.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id returns false because the layout declares none.
        boolean variableSet = false;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            // The read and the reset happen in one synchronized block, so a flag set by another
            // thread is either seen here or left for the next pass.
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        // Assigned before the puts; the array must be filled before any instance is created, and
        // class initialization ensures it is.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fr_recomendations_header, 1);
        sViewsWithIds.put(R.id.fr_recomendations_refresh_btn, 2);
        sViewsWithIds.put(R.id.fr_recomendations_recycler_view, 3);
        sViewsWithIds.put(R.id.fr_recomendations_not_success_connect, 4);
    }
}
