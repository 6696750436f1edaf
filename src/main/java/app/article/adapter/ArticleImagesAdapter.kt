package app.article.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardImageBinding
import article.detail.presenter.ArticleDetailPresenter
import com.zenlero.root.zenlero_android.article.model.ArticleImage
import f2.b_2
import z1.g_2

class ArticleImagesAdapter(private val images: List<ArticleImage>, private val presenter: ArticleDetailPresenter) : RecyclerView.Adapter<ArticleImagesAdapter.ImageHolder>() {


    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        holder.bind(images[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val binding = CardImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ImageHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return images.size
    }

    inner class ImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: CardImageBinding

        init {
            // !! throws if no binding comes back for itemView; onCreateViewHolder always passes a
            // binding root here.
            binding = DataBindingUtil.a<CardImageBinding>(itemView)!!
        }

        fun bind(articleImage: ArticleImage) {
            g_2.t(itemView.context).s(articleImage.imgLink).J().j(b_2.SOURCE)
                    .m(binding.imageView)

            // The listener is replaced on each bind so a reused holder opens its current image.
            // indexOf finds the first equal image, so with duplicates the gallery opens at the
            // first copy.
            binding.root.setOnClickListener { view -> presenter.showImages(images, images.indexOf(articleImage)) }
        }
    }

    companion object {
        private val TAG = "#MY " + ArticleImagesAdapter::class.java.simpleName
    }
}
