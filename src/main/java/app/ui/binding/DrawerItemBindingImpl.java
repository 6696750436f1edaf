/*
 * Concrete binding for a drawer row whose root is a ConstraintLayout holding an icon and a name.
 * The public constructor maps the view tree into a three-slot array with the root at index 0, and
 * the private constructor casts the slots into fields. Its only state is the dirty flag, which
 * invalidateAll sets, executeBindings clears and hasPendingBindings reads, each under the instance
 * lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zenlero.root.zenlero_android.R;

public class DrawerItemBindingImpl extends DrawerItemBinding {

    private static final SparseIntArray viewIdMap;
    private final ConstraintLayout rootLayout;

    private long dirtyFlags;

    public DrawerItemBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, viewIdMap));
    }

    static {
        // Slot numbers must agree with the casts in the private constructor: material_drawer_icon
        // at 1 becomes the ImageView, material_drawer_name at 2 the TextView.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.material_drawer_icon, 1);
        viewIdMap.put(R.id.material_drawer_name, 2);
    }

    private DrawerItemBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        // invalidateAll below overwrites this. Any nonzero value makes hasPendingBindings() report pending work.
        this.dirtyFlags = -1L;

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's view tag now that mapping is done; setRootTag then records this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Clears the flag, so hasPendingBindings() returns false until invalidateAll runs again.
        synchronized (this) {
            this.dirtyFlags = 0;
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
