/*
 * Base binding for the item_article_img_text layout that exposes its TextView and ImageView as
 * public fields. The static inflate methods inflate that layout through the data binding library
 * and cast the result to this type, so that layout's binding class must extend it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlero.root.zenlero_android.R;

public abstract class ItemImageTextBinding extends ViewDataBinding {

    public final TextView textView;
    public final ImageView imageView;

    /**
     * The constructor takes the text view before the image view; subclasses must pass them in that
     * order.
     */
    protected ItemImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.imageView = imageView;
    }

    public static ItemImageTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, root, attachToRoot, null);
    }

    public static ItemImageTextBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemImageTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_article_img_text, root, attachToRoot, component);
    }

}
