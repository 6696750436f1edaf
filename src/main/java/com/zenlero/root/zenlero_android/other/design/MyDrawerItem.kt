package com.zenlero.root.zenlero_android.other.design

import androidx.databinding.DataBindingUtil
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.mikepenz.materialdrawer.holder.ImageHolder
import com.mikepenz.materialdrawer.holder.StringHolder
import com.mikepenz.materialdrawer.model.BaseDrawerItem
import com.mikepenz.materialize.util.UIUtils
import com.zenlero.root.zenlero_android.R
import app.ui.binding.DrawerItemBinding as DrawerMyItemBinding

/**
 * Drawer item drawn from drawer_my_item through data binding, with its own view holder and
 * factory.
 */
class MyDrawerItem  : BaseDrawerItem<MyDrawerItem, MyDrawerItem.MyDrawerViewHolder>() {

    /**
     * The adapter uses this id as the view type. It is this item's own layout id, so it differs
     * from the library's drawer item types.
     */
    override fun getType(): Int {
        return R.layout.drawer_my_item
    }

    override fun getViewHolder(v: View): MyDrawerItem.MyDrawerViewHolder {
        return MyItemFactory().create(v);
    }

    override fun getLayoutRes(): Int {
        return R.layout.drawer_my_item
    }

    inner class MyItemFactory {
        fun create(v: View): MyDrawerViewHolder {
            Log.d(TAG, "create my drawer item");
            return MyDrawerViewHolder(v)
        }

    }

    inner class MyDrawerViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val binding: DrawerMyItemBinding;

        init {
            binding = DataBindingUtil.bind(view)!!;
        }

        /**
         * Sets name and icon only, without the colors, tint or typeface that bindViewHelper
         * applies.
         */
        fun bind(name: String, icon: Drawable) {
            Log.d(TAG, "bind my drawer item");
            binding.textView.text = name;
            binding.imageView.setImageDrawable(icon);
        }

        fun view(): View {
            return binding.root
        }

        fun name(): TextView {
            return binding.textView
        }

        fun icon(): ImageView {
            return binding.imageView
        }

    }

    /**
     * Order matters: the base class binds first, then this item's fields, and onPostBindView runs
     * last so its listeners see a fully bound view.
     */
    override fun bindView(viewHolder: MyDrawerViewHolder, payloads: MutableList<Any>?) {
        super.bindView(viewHolder, payloads);

        //convenient viewHolder helper method for saving code lines
        bindViewHelper(viewHolder);

        //call the onPostBindView method to trigger post bind view actions (like the listener to modify the item if required)
        onPostBindView(this, viewHolder.binding.root);
    }

    protected fun bindViewHelper(viewHolder: MyDrawerViewHolder) {
        val ctx = viewHolder.itemView.context

        //bind the basic view parts
        viewHolder.itemView.id = hashCode()
        // The selected and enabled flags drive the state-list background, text color and icon
        // chosen below.
        viewHolder.itemView.isSelected = isSelected
        viewHolder.itemView.isEnabled = isEnabled

        //get the correct color for the background
        val selectedColor = this.getSelectedColor(ctx)
        //get the correct color for the text
        val color = this.getColor(ctx)
        val selectedTextColor = this.getSelectedTextColor(ctx)
        // The text shows color normally and selectedTextColor while the item is selected.
        val textColor = getTextColorStateList(color, selectedTextColor)
        //get the correct color for the icon
        val iconColor = this.getIconColor(ctx)
        val selectedIconColor = this.getSelectedIconColor(ctx)

        //set the background for the item
        UIUtils.setBackground(viewHolder.view(), UIUtils.getSelectableBackground(ctx, selectedColor, true))
        //set the text for the name
        StringHolder.applyTo(this.name, viewHolder.name())
        //set the text color for the name
        viewHolder.name().setTextColor(textColor)

        //if we have a font set it
        if (this.typeface != null) {
            viewHolder.name().setTypeface(this.typeface)
        }

        //get the drawables for our icon and set it
        val icon = ImageHolder.decideIcon(this.icon, ctx, iconColor, isIconTinted, 1)
        // With a normal icon, the selected icon is resolved as well and both go to the view so it
        // can swap them on selection. Without one, the icon view is hidden.
        if (icon != null) {
            val selectedIcon = ImageHolder.decideIcon(this.selectedIcon, ctx, selectedIconColor, isIconTinted, 1)
            ImageHolder.applyMultiIconTo(icon, iconColor, selectedIcon, selectedIconColor, isIconTinted, viewHolder.icon())
        } else {
            ImageHolder.applyDecidedIconOrSetGone(this.icon, viewHolder.icon(), iconColor, isIconTinted, 1)
        }
    }

    companion object {
        /**
         * The "#MY " prefix groups this app's log lines under one filter.
         */
        val TAG = "#MY " + MyDrawerItem::class.java.simpleName;
    }
}
