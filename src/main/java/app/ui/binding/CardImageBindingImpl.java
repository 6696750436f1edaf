/*
 * Concrete binding for a layout whose root is a SquareLayout holding a card and an image. The
 * public constructor maps the view tree into a three-slot array and hands it to the private
 * constructor, which casts each slot into a field. One dirty flag is the only mutable state:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each under the
 * instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.zenlero.root.zenlero_android.R;
import com.zenlero.root.zenlero_android.other.design.SquareLayout;

public class CardImageBindingImpl extends CardImageBinding {

    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;

    private final SquareLayout rootLayout;

    public CardImageBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, viewIdMap));
    }
    static {
        // Each id's slot must match the cast in the private constructor; slot 0 is left for the
        // root, so item_img lands at 1 and item_img_image at 2, giving an array of three.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.item_img, 1);
        viewIdMap.put(R.id.item_img_image, 2);
    }
    private CardImageBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (CardView) bindings[1], (ImageView) bindings[2]);
        this.dirtyFlags = -1L;
        this.rootLayout = (SquareLayout) bindings[0];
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
        return false;
    }
}
