/*
 * Holds the two views of the drawer footer layout and, on a full refresh, writes a constant
 * version string into the text view. It declares no variables and watches no observable fields, so
 * its only dirty bit comes from invalidateAll, which the constructor calls once. The static
 * inflate and bind overloads produce instances, and bind rejects any view whose tag does not name
 * this layout.
 */
package com.zenlero.root.zenlero_android.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DrawerFooterBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id; both views come from their layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout footerLayout;
    @NonNull
    private final TextView versionText;

    public DrawerFooterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable-field slots, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Two slots: index 0 is the root layout and index 1 is the version text.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.footerLayout = (RelativeLayout) bindings[0];
        this.footerLayout.setTag(null);
        this.versionText = (TextView) bindings[1];
        this.versionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag, and it drives the single text write in executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is rejected with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // shows the app version
        if ((dirtyFlags & 0x1L) != 0) {

            // Once the bit has been cleared, later passes write nothing until invalidateAll runs
            // again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, "1.4.0");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static DrawerFooterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DrawerFooterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout against the given parent and attaches it only when
        // attachToRoot is true.
        return androidx.databinding.DataBindingUtil.<DrawerFooterBinding>inflate(inflater, com.zenlero.root.zenlero_android.R.layout.drawer_footer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DrawerFooterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DrawerFooterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then validates the tag through bind.
        return bind(inflater.inflate(com.zenlero.root.zenlero_android.R.layout.drawer_footer, null, false), bindingComponent);
    }
    @NonNull
    public static DrawerFooterBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DrawerFooterBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including a null one, throws, so only the root of this layout can be
        // bound; the message shows the tag that was found.
        if (!"layout/drawer_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DrawerFooterBinding(bindingComponent, view);
    }
}
