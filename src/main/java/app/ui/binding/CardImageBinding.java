/*
 * Base binding for the item_article_img layout that exposes its CardView and ImageView as public
 * fields. The static inflate methods inflate that layout through the data binding library and cast
 * the result to this type, so the layout's binding class must extend it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlero.root.zenlero_android.R;

public abstract class CardImageBinding extends ViewDataBinding {

    public final CardView cardView;
    public final ImageView imageView;
    /**
     * _localFieldCount is how many observable fields the subclass tracks; CardImageBindingImpl
     * passes 0.
     */
    protected CardImageBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
    }

    public static CardImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, root, attachToRoot, null);
    }

    public static CardImageBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (CardImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_article_img, root, attachToRoot, component);
    }
}
