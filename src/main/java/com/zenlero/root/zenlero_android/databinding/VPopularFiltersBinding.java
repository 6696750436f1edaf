/*
 * Holds typed references to a horizontal strip of three filter entries, each a LinearLayout with a
 * Button. The entries are two weeks, month and two months. No variables or observables are bound,
 * so setVariable rejects every id and executeBindings only clears the pending mask. Any text,
 * state or click handling has to be applied by callers through the public fields. The static
 * inflate and bind methods build an instance from the v_popular_filters layout, and bind rejects a
 * root without that layout's tag.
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
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.zenlero.root.zenlero_android.R;

public class VPopularFiltersBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These six views are located by id into slots 1 to 6; slot 0 is the root scroll view,
        // which is found through its tag.
        sViewsWithIds.put(R.id.popular_filter_two_weeks, 1);
        sViewsWithIds.put(R.id.popular_filter_two_weeks_btn, 2);
        sViewsWithIds.put(R.id.popular_filter_month, 3);
        sViewsWithIds.put(R.id.popular_filter_month_btn, 4);
        sViewsWithIds.put(R.id.popular_filter_two_months, 5);
        sViewsWithIds.put(R.id.popular_filter_two_months_btn, 6);
    }

    @NonNull
    private final HorizontalScrollView popularFilters;
    @NonNull
    public final LinearLayout popularFilterMonth;
    @NonNull
    public final Button popularFilterMonthBtn;
    @NonNull
    public final LinearLayout popularFilterTwoMonths;
    @NonNull
    public final Button popularFilterTwoMonthsBtn;
    @NonNull
    public final LinearLayout popularFilterTwoWeeks;
    @NonNull
    public final Button popularFilterTwoWeeksBtn;
    /**
     * Starts with every bit set so hasPendingBindings is true until the first executeBindings;
     * invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public VPopularFiltersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, since nothing in this layout is watched for changes.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.popularFilters = (HorizontalScrollView) bindings[0];
        // Only the root's tag is cleared, because it is the only view found by tag; the id-mapped
        // views keep their tags.
        this.popularFilters.setTag(null);
        this.popularFilterMonth = (LinearLayout) bindings[3];
        this.popularFilterMonthBtn = (Button) bindings[4];
        this.popularFilterTwoMonths = (LinearLayout) bindings[5];
        this.popularFilterTwoMonthsBtn = (Button) bindings[6];
        this.popularFilterTwoWeeks = (LinearLayout) bindings[1];
        this.popularFilterTwoWeeksBtn = (Button) bindings[2];
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x1 only makes hasPendingBindings report true until the next pass; no view
            // depends on it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // With no declared variables, every id falls to the default and returns false.
        switch (variableId) {
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is ever registered, so every field change is reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the mask is the whole update; afterwards hasPendingBindings returns false until
        // invalidateAll runs again.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static VPopularFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VPopularFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the v_popular_filters layout through DataBindingUtil with the caller's parent
        // and attach choice.
        return (VPopularFiltersBinding)DataBindingUtil.<VPopularFiltersBinding>inflate(inflater, com.zenlero.root.zenlero_android.R.layout.v_popular_filters, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VPopularFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VPopularFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the view to bind, which checks the root tag.
        return bind(inflater.inflate(com.zenlero.root.zenlero_android.R.layout.v_popular_filters, null, false), bindingComponent);
    }
    @NonNull
    public static VPopularFiltersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VPopularFiltersBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without the v_popular_filters layout tag, including one with a null tag, throws a
        // RuntimeException before any view lookup.
        if (!"layout/v_popular_filters_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VPopularFiltersBinding(bindingComponent, view);
    }
}
