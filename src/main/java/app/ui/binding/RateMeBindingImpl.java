/*
 * Concrete binding for the rate-me card, whose root is a CardView. The public constructor maps the
 * view tree into a twelve-slot array, the root at 0 and eleven views by id at 1 to 11, and the
 * private constructor passes those slots to the parent in its field order. A dirty flag under the
 * instance lock is its only state; invalidateAll sets it and requests a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.zenlero.root.zenlero_android.R;

public class RateMeBindingImpl extends RateMeBinding {
    private long dirtyFlags;
    private static final SparseIntArray viewIdMap;

    private final CardView rootCard;

    public RateMeBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, null, viewIdMap));
    }
    static {
        // The array size of 12 is one root slot plus these eleven ids; adding an id means raising
        // that count in the public constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.item_rate_me, 1);
        viewIdMap.put(R.id.item_rate_me_group, 2);
        viewIdMap.put(R.id.item_rated_group, 3);
        viewIdMap.put(R.id.item_rate_me_title, 4);
        viewIdMap.put(R.id.item_rate_me_text, 5);
        viewIdMap.put(R.id.item_rate_me_thanks_img, 6);
        viewIdMap.put(R.id.item_rate_me_thanks, 7);
        viewIdMap.put(R.id.item_rate_me_thanks_text, 8);
        viewIdMap.put(R.id.item_rate_me_stars, 9);
        viewIdMap.put(R.id.item_rate_me_not_ask_again_btn, 10);
        viewIdMap.put(R.id.item_rate_me_remind_later_btn, 11);
    }
    private RateMeBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Slots are reordered for the parent: for example, item_rate_me_thanks at 7 becomes
        // thanksText and item_rate_me_thanks_text at 8 becomes thanksLabel.
        super(component, view, 0, (ConstraintLayout) bindings[1], (Group) bindings[2], (Button) bindings[10], (Button) bindings[11], (RatingBar) bindings[9],
                (TextView) bindings[5], (TextView) bindings[7], (ImageView) bindings[6], (TextView) bindings[8], (TextView) bindings[4],
                (Group) bindings[3]);

        // Replaced with 1 by invalidateAll at the end of this constructor.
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
