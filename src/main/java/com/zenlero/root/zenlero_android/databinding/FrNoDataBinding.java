/*
 * Wraps the fr_no_data layout, exposing its image and text views, and holds an OnRetryListener
 * variable. The static id table tells mapBindings which slot each id-bearing view goes into, and
 * the constructor reads those slots and the root. setVariable is the generic entry point, and only
 * variable id 3, routed to setListener, is accepted. The listener is only stored: setListener does
 * not touch the dirty mask or request a rebind, and executeBindings applies nothing to the views.
 * The inflate and bind overloads follow the same tag-checked path as the other bindings in this
 * package.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlero.root.zenlero_android.R;
import com.zenlero.root.zenlero_android.listeners.OnRetryListener;

public class FrNoDataBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView frNoDataImg;
    @NonNull
    public final TextView frNoDataText;
    /**
     * Value of variable id 3; null until setListener or setVariable supplies one.
     */
    @Nullable
    private OnRetryListener mListener;
    /**
     * Instance-locked dirty mask; -1 marks everything pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        // Filled in the static initializer, so the table is complete before any constructor passes
        // it to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fr_no_data_img, 1);
        sViewsWithIds.put(R.id.fr_no_data_text, 2);
    }

    public FrNoDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // An array size of 3 covers slot 0 for the root plus slots 1 and 2 from the id table.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.frNoDataImg = (ImageView) bindings[1];
        this.frNoDataText = (TextView) bindings[2];
        // Slot 0 is the root RelativeLayout; its marker tag is cleared and setRootTag then stores
        // this binding on the root.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 is the all-variables bit; invalidateAll sets only this bit and drops any other
            // pending bits.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        switch (variableId) {
            // Id 3 stands for the listener variable; the cast throws ClassCastException if a
            // non-null object of another type is passed.
            case 3:
                this.setListener((OnRetryListener) variable);
                variableSet = true;
                break;
            default:
                // Unknown ids are refused without changing any state.
                variableSet = false;
        }

        return variableSet;
    }

    public void setListener(@Nullable OnRetryListener Listener) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, so setting
        // the listener alone does not schedule executeBindings.
        this.mListener = Listener;
    }

    @Nullable
    public OnRetryListener getListener() {
        return this.mListener;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroes the mask under the lock; no view is updated from the listener here.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FrNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FrNoDataBinding) DataBindingUtil.inflate(inflater, R.layout.fr_no_data, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FrNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and goes through bind, so the root tag is verified.
        return bind(inflater.inflate(R.layout.fr_no_data, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FrNoDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrNoDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/fr_no_data_0, otherwise a RuntimeException reports
        // the tag actually found.
        if (!"layout/fr_no_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FrNoDataBinding(bindingComponent, view);
        }
    }
}
