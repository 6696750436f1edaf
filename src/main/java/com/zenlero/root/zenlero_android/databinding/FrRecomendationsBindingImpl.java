/*
 * Concrete binding for fr_recomendations that finds the layout's views and passes them up to the
 * abstract parent. The public constructor runs mapBindings with a static table of id-to-slot
 * entries and forwards the resulting array to a private constructor. That constructor casts each
 * slot to the parent's view type. The class declares no variables, so only the dirty mask changes:
 * invalidateAll sets it, executeBindings clears it.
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

public class FrRecomendationsBindingImpl extends FrRecomendationsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    public FrRecomendationsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 means slot 0 for the root plus slots 1 to 4 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FrRecomendationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not passed in numeric order: slot 4 fills the FrameLayout parameter, slot 3
        // the recycler and slot 2 the button, matching the parent's parameter order.
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (TextView)bindings[1], (FrameLayout)bindings[4], (FixedNestedRecyclerView)bindings[3], (ImageButton)bindings[2]);
        // The container is slot 0, the root itself, so clearing its tag and then calling
        // setRootTag leaves this binding on the root.
        this.frRecomendationsContainer.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag, set under the same lock that executeBindings uses to clear
            // it.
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
        // No variables exist for this layout, so every id is refused.
        boolean variableSet = false;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resets the mask to 0; nothing is bound to the views.
            this.mDirtyFlags = 0L;
        }
    }

    static {
        // The slot numbers here must agree with the casts in the private constructor; a mismatch
        // would give a ClassCastException when the binding is built.
        sViewsWithIds.put(R.id.fr_recomendations_header, 1);
        sViewsWithIds.put(R.id.fr_recomendations_refresh_btn, 2);
        sViewsWithIds.put(R.id.fr_recomendations_recycler_view, 3);
        sViewsWithIds.put(R.id.fr_recomendations_not_success_connect, 4);
    }
}
