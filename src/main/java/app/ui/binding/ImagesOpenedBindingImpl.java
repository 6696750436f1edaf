/*
 * Concrete binding for a layout whose root is a FrameLayout holding a single PhotoView. The public
 * constructor maps the view tree into a two-slot array, root at index 0 and the photo view at 1,
 * and the private constructor casts those slots into fields. A dirty flag guarded by the instance
 * lock is its only state; invalidateAll sets it to 1 and requests a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.zenlero.root.zenlero_android.R;

public class ImagesOpenedBindingImpl extends ImagesOpenedBinding {
    private long dirtyFlags;
    private static final SparseIntArray viewIdMap;

    private final FrameLayout rootLayout;

    public ImagesOpenedBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, viewIdMap));
    }
    static {
        // Only one id is mapped, so the array needs two slots: 0 for the root and 1 for
        // screen_full_image_img.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.screen_full_image_img, 1);
    }

    private ImagesOpenedBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (PhotoView) bindings[1]);
        // invalidateAll below overwrites this. Any nonzero value makes hasPendingBindings() report pending work.
        this.dirtyFlags = -1L;
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Clears the flag, so hasPendingBindings() returns false until invalidateAll runs again.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were registered in the constructor, so no field change ever asks
        // for a rebind.
        return false;
    }
}
