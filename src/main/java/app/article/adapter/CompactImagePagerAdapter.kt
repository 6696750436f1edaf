/*
 * Pages through article images in a ViewPager, creating a fresh view per page with Glide loading
 * the image. Each page view is itself the key object returned to the pager, so isViewFromObject
 * compares by identity and destroyItem just removes it. The first page built gets full scale and
 * every later one starts shrunk.
 */
package app.article.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.ui.binding.ImagesOpenedBinding
import com.zenlero.root.zenlero_android.article.model.ArticleImage
import com.bumptech.glide.Glide

class CompactImagePagerAdapter(private val images: List<ArticleImage>) : PagerAdapter() {

    /**
     * Turns true after the first instantiateItem call and is never reset for this adapter
     * instance.
     */
    private var firstPageScaled = false

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun getCount(): Int {
        return images.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val holder = CompactImageHolder(container)
        val itemView = holder.rootView

        holder.bind(images[position])

        itemView.tag = position
        // The first page created is the one left at scale 1, whichever position the pager asks for
        // first; pages built in order 0 then 1 get scales 1 and 0.85.
        if (!firstPageScaled) {
            itemView.scaleX = 1f
            itemView.scaleY = 1f
            firstPageScaled = true
        } else {
            itemView.scaleX = 0.85f
            itemView.scaleY = 0.85f
        }

        container.addView(itemView)
        return itemView
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view === o
    }

    inner class CompactImageHolder(private val container: ViewGroup) {
        private val binding: ImagesOpenedBinding

        val rootView: View
            get() = binding.root

        init {
            binding = ImagesOpenedBinding.inflate(LayoutInflater.from(container.context), container, false)
        }

        fun bind(articleImage: ArticleImage) {
            Glide.with(container.context).load(articleImage.imgLink).asBitmap().into(binding.photoView)
        }
    }

    companion object {
        private val TAG = "#MY " + CompactImagePagerAdapter::class.java.simpleName
    }
}
