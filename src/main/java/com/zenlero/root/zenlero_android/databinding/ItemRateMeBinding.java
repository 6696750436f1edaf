/*
 * Binds the rate-me card layout to a RateMeData and drives the card's view visibility from one
 * observable flag, badRated. While the flag is false, the title, text, stars and both buttons show
 * and the three thanks views are gone. While it is true, the buttons are gone, the title, text and
 * stars turn invisible but keep their space, and the thanks views appear. setRateMe, the badRated
 * listener and invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings
 * then recomputes all three visibility values together and applies them to eight views.
 */
package com.zenlero.root.zenlero_android.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.cardview.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlero.root.zenlero_android.R;
import com.zenlero.root.zenlero_android.models.bindings.RateMeData;
import com.willy.ratingbar.ScaleRatingBar;

public class ItemRateMeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // item_rate_me is located by its id and stored in slot 9; every other view is located
        // through the tags the layout sets.
        sViewsWithIds.put(R.id.item_rate_me, 9);
    }

    @NonNull
    public final ConstraintLayout itemRateMe;
    @NonNull
    public final Button itemRateMeNotAskAgainBtn;
    @NonNull
    public final Button itemRateMeRemindLaterBtn;
    @NonNull
    public final ScaleRatingBar itemRateMeStars;
    @NonNull
    public final TextView itemRateMeText;
    @NonNull
    public final TextView itemRateMeThanks;
    @NonNull
    public final ImageView itemRateMeThanksImg;
    @NonNull
    public final TextView itemRateMeThanksText;
    @NonNull
    public final TextView itemRateMeTitle;
    @NonNull
    private final CardView rateMeCard;
    private RateMeData mRateMe;
    /**
     * Pending-change mask, guarded by synchronized(this): 0x1 badRated changed, 0x2 rateMe
     * replaced, 0x4 refresh everything; cleared only in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemRateMeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot (0, the badRated flag) is passed to super; mapBindings collects ten
        // views into slots 0 to 9.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // The id-mapped layout keeps its tag, unlike the tag-mapped views below, whose tags are
        // cleared after lookup.
        this.itemRateMe = (ConstraintLayout) bindings[9];
        this.itemRateMeNotAskAgainBtn = (Button) bindings[7];
        this.itemRateMeNotAskAgainBtn.setTag(null);
        this.itemRateMeRemindLaterBtn = (Button) bindings[8];
        this.itemRateMeRemindLaterBtn.setTag(null);
        this.itemRateMeStars = (ScaleRatingBar) bindings[6];
        this.itemRateMeStars.setTag(null);
        this.itemRateMeText = (TextView) bindings[2];
        this.itemRateMeText.setTag(null);
        this.itemRateMeThanks = (TextView) bindings[4];
        this.itemRateMeThanks.setTag(null);
        this.itemRateMeThanksImg = (ImageView) bindings[3];
        this.itemRateMeThanksImg.setTag(null);
        this.itemRateMeThanksText = (TextView) bindings[5];
        this.itemRateMeThanksText.setTag(null);
        this.itemRateMeTitle = (TextView) bindings[1];
        this.itemRateMeTitle.setTag(null);
        this.rateMeCard = (CardView) bindings[0];
        this.rateMeCard.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 replaces the pending bits and falls inside 0x7, so the next executeBindings
            // recomputes and applies every visibility.
            mDirtyFlags = 0x4L;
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
            // Only variable id 4, the rateMe data, is handled; other ids return false.
            case 4:
                setRateMe((RateMeData) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The field is assigned before the bit is set, so any rebind reads the new data;
     * notifyPropertyChanged(4) reports the change to property callbacks on this binding.
     */
    public void setRateMe(@Nullable RateMeData rateMe) {
        this.mRateMe = rateMe;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public RateMeData getRateMe() {
        return mRateMe;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the badRated flag, is the only observed field; other slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeRateMeBadRated((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRateMeBadRated(ObservableBoolean RateMeBadRated, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (fieldId 0) marks the mask; other field ids return false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            // Take-and-clear under the lock: a flag change during this update sets new bits and
            // causes another pass.
            mDirtyFlags = 0;
        }
        int RateMeVGone = 0;
        int RateMeTitleVisibility = 0;
        com.zenlero.root.zenlero_android.models.bindings.RateMeData rateMe = mRateMe;
        boolean RateMeBadRatedGet = false;
        androidx.databinding.ObservableBoolean RateMeBadRated = null;
        int RateMeThanksVGone = 0;

        // All three input bits feed the same three visibility values, so any pending change
        // recomputes all of them.
        if ((dirtyFlags & 0x7L) != 0) {


                if (rateMe != null) {
                    // read rateMe.badRated
                    RateMeBadRated = rateMe.getBadRated();
                }
                // Moves the slot-0 listener to the current data's flag; with null data or a null
                // flag the slot is registered with null.
                updateRegistration(0, RateMeBadRated);


                // A missing data object or flag leaves RateMeBadRatedGet false, which yields the
                // not-rated layout: prompt views visible, thanks views gone.
                if (RateMeBadRated != null) {
                    // read rateMe.badRated.get()
                    RateMeBadRatedGet = RateMeBadRated.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(RateMeBadRatedGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
                // read rateMe.badRated.get() ? View.GONE : View.VISIBLE
                RateMeVGone = ((RateMeBadRatedGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read rateMe.badRated.get() ? View.INVISIBLE : View.VISIBLE
                RateMeTitleVisibility = ((RateMeBadRatedGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read rateMe.badRated.get() ? View.VISIBLE : View.GONE
                RateMeThanksVGone = ((RateMeBadRatedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Worked case: with badRated true, both buttons get GONE, title, text and stars get
        // INVISIBLE, and the thanks text, image and label get VISIBLE; with false, each value
        // flips to the opposite side of its ternary.
        if ((dirtyFlags & 0x7L) != 0) {

            this.itemRateMeNotAskAgainBtn.setVisibility(RateMeVGone);
            this.itemRateMeRemindLaterBtn.setVisibility(RateMeVGone);
            this.itemRateMeStars.setVisibility(RateMeTitleVisibility);
            this.itemRateMeText.setVisibility(RateMeTitleVisibility);
            this.itemRateMeThanks.setVisibility(RateMeThanksVGone);
            this.itemRateMeThanksImg.setVisibility(RateMeThanksVGone);
            this.itemRateMeThanksText.setVisibility(RateMeThanksVGone);
            this.itemRateMeTitle.setVisibility(RateMeTitleVisibility);
        }
    }
    @NonNull
    public static ItemRateMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRateMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the item_rate_me layout through DataBindingUtil with the caller's parent and
        // attach choice.
        return (ItemRateMeBinding) DataBindingUtil.<ItemRateMeBinding>inflate(inflater, com.zenlero.root.zenlero_android.R.layout.item_rate_me, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRateMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRateMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the view to bind for the tag check.
        return bind(inflater.inflate(com.zenlero.root.zenlero_android.R.layout.item_rate_me, null, false), bindingComponent);
    }
    @NonNull
    public static ItemRateMeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRateMeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for the item_rate_me layout is accepted; any other tag, or none,
        // throws a RuntimeException.
        if (!"layout/item_rate_me_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRateMeBinding(bindingComponent, view);
    }
}
