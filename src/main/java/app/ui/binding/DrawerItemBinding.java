/*
 * Base binding that holds a drawer row's icon ImageView and name TextView as public fields; it has
 * no inflate methods, so instances come from a subclass constructor such as DrawerItemBindingImpl.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DrawerItemBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView textView;

    protected DrawerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }
}
