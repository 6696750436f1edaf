/*
 * Shows a fixed list of article images as cards in a RecyclerView, one card per image. Each holder
 * loads its image with Glide and, on click, hands the whole list plus the tapped image's index to
 * ArticleDetailPresenter.showImages.
 */
package app.article.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardImageBinding
import article.detail.presenter.ArticleDetailPresenter
import com.zenlero.root.zenlero_android.article.model.ArticleImage
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Glide

class ArticleImagesAdapter(private val images: List<ArticleImage>, private val presenter: ArticleDetailPresenter) : RecyclerView.Adapter<ArticleImagesAdapter.ImageHolder>() {


    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        holder.bind(images[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        // The binding is inflated here only to get a root view; ImageHolder looks the binding up
        // again from that view.
        val binding = CardImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ImageHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return images.size
    }

    inner class ImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: CardImageBinding

        init {
            // The non-null assertion throws if itemView was not inflated from a data-binding
            // layout.
            binding = DataBindingUtil.bind<CardImageBinding>(itemView)!!
        }

        fun bind(articleImage: ArticleImage) {
            Glide.with(itemView.context).load(articleImage.imgLink).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(binding.imageView)

            // indexOf returns the first equal element, so among equal images the first one's
            // position is sent.
            binding.root.setOnClickListener { view -> presenter.showImages(images, images.indexOf(articleImage)) }
        }
    }

    companion object {
        private val TAG = "#MY " + ArticleImagesAdapter::class.java.simpleName
    }
}
