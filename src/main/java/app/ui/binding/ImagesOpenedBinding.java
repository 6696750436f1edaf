/*
 * Base binding for the item_article_imgs_opened layout that exposes its PhotoView as a public
 * field. inflate passes a null component to inflateWithComponent, which inflates the layout
 * through the data binding library and casts the result, so the layout's binding class must extend
 * this one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.zenlero.root.zenlero_android.R;

public abstract class ImagesOpenedBinding extends ViewDataBinding {

    public final PhotoView photoView;

    /**
     * _localFieldCount is passed straight to ViewDataBinding; ImagesOpenedBindingImpl passes 0.
     */
    protected ImagesOpenedBinding(Object _bindingComponent, View _root, int _localFieldCount, PhotoView photoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoView = photoView;
    }

    public static ImagesOpenedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, root, attachToRoot, null);
    }

    public static ImagesOpenedBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ImagesOpenedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_article_imgs_opened, root, attachToRoot, component);
    }

}
