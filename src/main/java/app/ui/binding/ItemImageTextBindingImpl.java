/*
 * Concrete binding for a layout whose root is a CardView holding an image and a description text.
 * The public constructor maps the view tree into a three-slot array with the root at 0, and the
 * private constructor casts the slots into fields. A dirty flag under the instance lock tracks
 * whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.zenlero.root.zenlero_android.R;

public class ItemImageTextBindingImpl extends ItemImageTextBinding {
    private long dirtyFlags;
    private static final SparseIntArray viewIdMap;

    private final CardView rootCard;

    public ItemImageTextBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, viewIdMap));
    }
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.item_imgt_image, 1);
        viewIdMap.put(R.id.item_imgt_description, 2);
    }

    private ItemImageTextBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // The parent takes the text view first, so slot 2 (item_imgt_description) is passed before
        // slot 1 (item_imgt_image), the reverse of the mapping order.
        super(component, view, 0, (TextView) bindings[2], (ImageView) bindings[1]);
        // invalidateAll, run at the end of this constructor, replaces -1 with 1.
        this.dirtyFlags = -1L;
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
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
