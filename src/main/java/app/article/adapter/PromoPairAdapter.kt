/*
 * Pages promos two at a time in a horizontal carousel, each page showing a left and a right promo
 * with its name and picture. Page p binds promos 2p and 2p+1. Tapping a page calls navigate() on
 * the DataComponent shared with the parent adapter.
 */
package app.article.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.DataComponent
import app.rx.requireViewHolderView
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.article.model.Promo
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget

class PromoPairAdapter(private val promo: List<Promo>, private val articleListNavigation: DataComponent) : RecyclerView.Adapter<PromoPairAdapter.PromoPairViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoPairViewHolder {
        val vh = LayoutInflater.from(parent.context).inflate(R.layout.item_promo_pair, parent, false)
        return PromoPairViewHolder(vh)
    }

    override fun getItemCount(): Int {
        // Integer division means a trailing odd promo gets no page; for example, 5 promos give 2
        // pages covering indices 0 to 3.
        return promo.size / 2
    }

    override fun onBindViewHolder(holder: PromoPairViewHolder, position: Int) {
        bindPair(holder, position)
    }

    fun bindPair(vh: PromoPairViewHolder, position: Int) {
        // For example, page 2 binds promos 4 and 5. Because getItemCount halves the size, 2 *
        // position + 1 always stays inside the list.
        vh.bind(promo[2 * position], promo[2 * position + 1])
    }

    inner class PromoPairViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val tvLeft: TextView by requireViewHolderView(R.id.tvPromoLeftName)
        private val tvRight: TextView by requireViewHolderView(R.id.tvPromoRightName)
        private val ivLeft: ImageView by requireViewHolderView(R.id.ivLeftPromo)
        private val ivRight: ImageView by requireViewHolderView(R.id.ivRightPromo)


        fun bind(promoLeft: Promo, promoRight: Promo) {
            tvLeft.text = promoLeft.name
            tvRight.text = promoRight.name
            // The listener covers the whole page, so both halves navigate the same way.
            itemView.setOnClickListener { v -> articleListNavigation.navigate() }
            // Glide loads each picture as a centre-cropped bitmap, showing the placeholder
            // drawable until the picture is in.
            Glide.with(itemView.context).load(promoLeft.picture).asBitmap().placeholder(R.drawable.image_default_rect).centerCrop().into(BitmapImageViewTarget(ivLeft))
            Glide.with(itemView.context).load(promoRight.picture).asBitmap().placeholder(R.drawable.image_default_rect).centerCrop().into(BitmapImageViewTarget(ivRight))
        }
    }

    companion object {
        private val TAG = "#MY " + PromoPairAdapter::class.java.simpleName
    }
}
