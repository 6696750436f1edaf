/*
 * Pages through article images in a ViewPager, each page showing the image with its description
 * underneath. Pages are built fresh in instantiateItem, keyed by their own view, and removed in
 * destroyItem; the first page built stays at full scale while later ones start at 0.9. Tapping a
 * page asks the presenter to show its loader.
 */
package app.article.adapter

import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.settings.PrefKey
import article.detail.presenter.ArticleDetailPresenter
import com.zenlero.root.zenlero_android.app.App
import com.zenlero.root.zenlero_android.article.model.ArticleImage
import app.ui.binding.ItemImageTextBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Glide

class ImagePagerAdapter(val images: List<ArticleImage>, private val presenter: ArticleDetailPresenter) : PagerAdapter() {

    /**
     * Set on the first instantiateItem call and never cleared, so only one page per adapter starts
     * unscaled.
     */
    private var firstPageScaled = false

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun getCount(): Int {
        return images.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val holder = ImageHolder(container)
        val itemView = holder.rootView

        holder.bind(images[position])

        itemView.tag = position
        if (!firstPageScaled) {
            itemView.scaleX = 1f
            itemView.scaleY = 1f
            firstPageScaled = true
        } else {
            itemView.scaleX = 0.9f
            itemView.scaleY = 0.9f
        }

        container.addView(itemView)
        return itemView
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view === o
    }

    inner class ImageHolder(private val container: ViewGroup) {
        private val binding: ItemImageTextBinding

        val rootView: View
            get() = binding.root

        init {
            binding = ItemImageTextBinding.inflate(LayoutInflater.from(container.context), container, false)
        }

        fun bind(articleImage: ArticleImage) {
            PreferenceManager.getDefaultSharedPreferences(container.context)


            binding.textView.text = articleImage.imgDescription

            // The stored text size is a string; the default "16" leaves the layout's own size in
            // place.
            val textSize = App.injector.getPreferences().getString(PrefKey.TextSize.key, "16")
            if (textSize != "16") {
                // TextView.setTextSize(float) takes scaled pixels, so a stored "18" gives 18sp
                // text; a non-numeric value makes parseFloat throw NumberFormatException.
                binding.textView.textSize = java.lang.Float.parseFloat(textSize!!)
            }


            // SOURCE disk caching keeps the original downloaded data rather than resized copies.
            Glide.with(container.context).load(articleImage.imgLink).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(binding.imageView)

            binding.root.setOnClickListener { view -> presenter.showLoader() }
        }
    }

    companion object {
        private val TAG = "#MY " + ImagePagerAdapter::class.java.simpleName
    }
}
