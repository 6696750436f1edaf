/*
 * Concrete binding for a period filter whose root is a HorizontalScrollView. The public
 * constructor maps the view tree into a seven-slot array, the root at 0 and six views by id at 1
 * to 6, and the private constructor reorders those slots to the parent's parameter order. A dirty
 * flag under the instance lock is its only state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zenlero.root.zenlero_android.R;

public class PopularFilterBindingImpl extends PopularFilterBinding {
    private long dirtyFlags;
    private static final SparseIntArray viewIdMap;

    private final HorizontalScrollView rootScroll;

    public PopularFilterBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, viewIdMap));
    }
    static {
        // Each period takes a container slot and the next slot for its button: two weeks at 1 and
        // 2, month at 3 and 4, two months at 5 and 6.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.popular_filter_two_weeks, 1);
        viewIdMap.put(R.id.popular_filter_two_weeks_btn, 2);
        viewIdMap.put(R.id.popular_filter_month, 3);
        viewIdMap.put(R.id.popular_filter_month_btn, 4);
        viewIdMap.put(R.id.popular_filter_two_months, 5);
        viewIdMap.put(R.id.popular_filter_two_months_btn, 6);
    }

    private PopularFilterBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // The parent lists month first, so slots go 3, 4, 5, 6, and the two-week pair 1, 2 comes
        // last.
        super(component, view, 0, (LinearLayout) bindings[3], (Button) bindings[4], (LinearLayout) bindings[5], (Button) bindings[6],
                (LinearLayout) bindings[1], (Button) bindings[2]);
        this.dirtyFlags = -1L;
        this.rootScroll = (HorizontalScrollView) bindings[0];
        this.rootScroll.setTag(null);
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
