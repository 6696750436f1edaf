/*
 * Binds a category list item, a LinearLayout holding one Button, to a CategoryData: the button's
 * text follows the category's observable name, and its background switches between a checked and
 * an unchecked drawable as the observable checked flag changes. Changes reach the views through
 * the bit mask mDirtyFlags. setCategory, the two field-change handlers and invalidateAll each set
 * a bit and ask for a rebind. executeBindings later takes the mask, re-reads only the affected
 * values, moves listeners to the current observables and updates the button. The static inflate
 * and bind methods build an instance from the item_category layout.
 */
package com.zenlero.root.zenlero_android.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zenlero.root.zenlero_android.R;
import com.zenlero.root.zenlero_android.models.bindings.CategoryData;

public class ItemCategoryBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout itemCategory;
    @NonNull
    public final Button itemCategoryName;
    private CategoryData mCategory;
    /**
     * Pending-change mask, read and written only under synchronized(this): 0x1 name changed, 0x2
     * checked changed, 0x4 category replaced, 0x8 refresh everything; executeBindings is the only
     * place that clears it.
     */
    private long mDirtyFlags = -1L;

    public ItemCategoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 passed to super is the number of observable slots: slot 0 watches the name field
        // and slot 1 the checked flag, matching the ids used in updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.itemCategory = (LinearLayout) bindings[0];
        // Clearing the tags the layout used to locate these views leaves the tag free for other
        // uses; bind checks the root's tag before this runs.
        this.itemCategory.setTag(null);
        this.itemCategoryName = (Button) bindings[1];
        this.itemCategoryName.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 replaces any pending bits, and since 0x8 lies inside both 0xd and 0xe,
            // the next executeBindings rewrites both the text and the background.
            mDirtyFlags = 0x8L;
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
        switch (variableId) {
            // Only variable id 2, the category, is handled; any other id returns false so the
            // caller can tell the variable was not set.
            case 2:
                setCategory((CategoryData) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The reference is stored before the bit is set, so a rebind triggered by another change still
     * reads the new category; notifyPropertyChanged(2) informs property callbacks on this binding
     * before the rebind is requested.
     */
    public void setCategory(@Nullable CategoryData Category) {
        this.mCategory = Category;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public CategoryData getCategory() {
        return mCategory;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for the name field and 1 for
        // the checked flag; other slots mark nothing and return false.
        switch (localFieldId) {
            case 0:
                return onChangeCategoryName((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeCategoryChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCategoryName(ObservableField<String> CategoryName, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is a change to the whole observable; any other field id is ignored and
            // returns false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCategoryChecked(ObservableBoolean CategoryChecked, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving during this update sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String CategoryName = null;
        androidx.databinding.ObservableField<java.lang.String> CategoryName1 = null;
        androidx.databinding.ObservableBoolean CategoryChecked = null;
        com.zenlero.root.zenlero_android.models.bindings.CategoryData category = mCategory;
        android.graphics.drawable.Drawable CategoryViewButtonDrawable = null;
        boolean CategoryCheckedGet = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x8|0x4|0x1, so the text is recomputed on a full refresh, a new category or a
            // name change, but not when only the checked flag changes: a mask of 0x2 gives 0x2 &
            // 0xd == 0.
            if ((dirtyFlags & 0xdL) != 0) {



                if (category != null) {
                    // read category.name
                    CategoryName1 = category.getName();
                }
                // Registering slot 0 with the current field moves the listener from an old
                // category's name to the new one; if the category or its name is null,
                // CategoryName1 is null here.
                updateRegistration(0, CategoryName1);


                // With no name field, CategoryName stays null and that null is what setText
                // receives.
                if (CategoryName1 != null) {
                    // read category.name.get()
                    CategoryName = CategoryName1.get();
                }
            }
            // 0xe is 0x8|0x4|0x2: the background depends on a full refresh, a new category or a
            // checked-flag change, not on the name.
            if ((dirtyFlags & 0xeL) != 0) {



                if (category != null) {
                    // read category.checked
                    CategoryChecked = category.getChecked();
                }
                updateRegistration(1, CategoryChecked);


                if (CategoryChecked != null) {
                    // read category.checked.get()
                    CategoryCheckedGet = CategoryChecked.get();
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(CategoryCheckedGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // A null category or null checked field leaves CategoryCheckedGet false, so the
                // unchecked background is chosen.
                if (CategoryCheckedGet) {
                    CategoryViewButtonDrawable = getDrawableFromResource(this.itemCategoryName, R.drawable.bg_category_button_checked);
                }
                else {
                    CategoryViewButtonDrawable = getDrawableFromResource(this.itemCategoryName, R.drawable.bg_category_button);
                }
            }
        }
        // Each view is written only when a bit it depends on was pending, so the unchanged
        // property keeps its current value.
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.itemCategoryName, CategoryName);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ViewBindingAdapter.setBackground(this.itemCategoryName, CategoryViewButtonDrawable);
        }
    }
    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent and attach choice, which produces
        // an instance of this class for the item_category layout.
        return (ItemCategoryBinding)DataBindingUtil.<ItemCategoryBinding>inflate(inflater, com.zenlero.root.zenlero_android.R.layout.item_category, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the view to bind, which checks the root tag.
        return bind(inflater.inflate(com.zenlero.root.zenlero_android.R.layout.item_category, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCategoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry the item_category layout tag; any other view, including an
        // untagged one, is rejected with a RuntimeException before construction.
        if (!"layout/item_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCategoryBinding(bindingComponent, view);
    }
}
