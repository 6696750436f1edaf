/*
 * Wraps the fr_retry layout and turns a click on its button into a call to an OnRetryListener. The
 * constructor maps the root, the button and two views found through the id table, then builds a
 * click callback that reports back to this binding through OnClickListener.Listener. The dirty
 * mask uses two bits: 1 means the listener changed, and 2 means everything is invalid.
 * executeBindings attaches the callback to the button only when bit 2 is set, which happens in the
 * pass that follows invalidateAll. When the button is clicked, _internalCallbackOnClick reads the
 * current listener and calls onRetry only if it is non-null.
 */
package com.zenlero.root.zenlero_android.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenlero.root.zenlero_android.generated.callback.OnClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlero.root.zenlero_android.R;
import com.zenlero.root.zenlero_android.listeners.OnRetryListener;

public class FrRetryBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Covers only the image and text; slots 0 and 1, the root and the button, are filled by
     * mapBindings without entries in this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView frRetryImg;
    @NonNull
    public final Button frRetryNoConnectionBtn;
    @NonNull
    public final TextView frRetryText;
    /**
     * Set through setListener or variable id 3, and read at click time rather than when bindings
     * run.
     */
    @Nullable
    private OnRetryListener mListener;
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * One callback object that exists for the whole life of the binding and is attached to the
     * button during executeBindings.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fr_retry_img, 2);
        sViewsWithIds.put(R.id.fr_retry_text, 3);
    }

    public FrRetryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A size of 4 gives slot 0 for the root, slot 1 for the button and slots 2 and 3 from the
        // id table.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.frRetryImg = (ImageView) bindings[2];
        this.frRetryNoConnectionBtn = (Button) bindings[1];
        // Both the button and the root lose their marker tags; setRootTag then stores this binding
        // on the root.
        this.frRetryNoConnectionBtn.setTag((Object) null);
        this.frRetryText = (TextView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.setRootTag(root);
        // Created before invalidateAll, so the callback exists when the first executeBindings
        // attaches it to the button.
        this.mCallback1 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 is the invalidate-all bit, and the first pass uses it to attach the click
            // callback.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        switch (variableId) {
            // Id 3 is the listener variable; a non-null object of another type causes a
            // ClassCastException.
            case 3:
                this.setListener((OnRetryListener) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setListener(@Nullable OnRetryListener Listener) {
        this.mListener = Listener;
        // ORs in bit 1 so that a pending bit 2 from invalidateAll is kept.
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // Reports property 3 to observers and then asks for a rebind.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public OnRetryListener getListener() {
        return this.mListener;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: after construction the mask is 2, so the callback is attached; a later setListener
     * moves the mask from 0 to 1, bit 2 stays clear, and the button keeps the callback it already
     * has.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        OnRetryListener mListener = this.mListener;
        // Only the invalidate-all bit leads to attaching; listener changes need no rebinding,
        // because the click reads mListener directly.
        if ((2L & dirtyFlags) != 0L) {
            this.frRetryNoConnectionBtn.setOnClickListener(this.mCallback1);
        }

    }

    /**
     * The source id is ignored because this binding creates only one callback.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Copied into a local once, so a listener replaced during the call cannot cause a null
        // check on one object and a call on another.
        OnRetryListener listener = this.mListener;
        boolean listenerJavaLangObjectNull;
        if (listener != null) {
            listenerJavaLangObjectNull = true;
        } else {
            listenerJavaLangObjectNull = false;
        }

        // With no listener set, the click does nothing.
        if (listenerJavaLangObjectNull) {
            listener.onRetry();
        }

    }

    @NonNull
    public static FrRetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrRetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FrRetryBinding) DataBindingUtil.inflate(inflater, R.layout.fr_retry, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FrRetryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrRetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and runs the result through bind, so the tag check covers this
        // path.
        return bind(inflater.inflate(R.layout.fr_retry, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FrRetryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrRetryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged layout/fr_retry_0; any other view throws a RuntimeException
        // that names the tag it found.
        if (!"layout/fr_retry_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FrRetryBinding(bindingComponent, view);
        }
    }
}
