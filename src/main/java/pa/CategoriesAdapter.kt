/*
 * RecyclerView adapter over a fixed list. onCreateViewHolder inflates item_paid_category, and the
 * holder looks up its three views once per inflation. onBindViewHolder fills those views from the
 * element at that position, loading the picture through Glide with a placeholder. The list is
 * typed List<*>, so each element is cast when it is bound.
 */
package pa

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.category.model.Category

/**
 * The carousel of paid categories on the subscription screens: picture, name and description of
 * each category.
 */
class CategoriesAdapter(private val categories: List<*>) : RecyclerView.Adapter<CategoriesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_paid_category, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast throws ClassCastException for any element that is not a Category. The list is
        // used as given, so its owner must notify the adapter after changing it.
        val category = categories[position] as Category
        holder.name.text = category.name
        holder.description.text = category.description
        Glide.with(holder.itemView.context).load(category.picture).placeholder(R.drawable.image_default_rect)
                .centerCrop().into(holder.picture)
    }

    override fun getItemCount() = categories.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val picture: ImageView = view.findViewById(R.id.paid_category_picture)
        val name: TextView = view.findViewById(R.id.paid_category_name)
        val description: TextView = view.findViewById(R.id.paid_category_description)
    }
}
