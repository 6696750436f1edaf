package zoom

import android.content.Context
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.zenlero.root.zenlero_android.article.model.ArticleImage

/**
 * The overlay the detail screen grows out of a tapped pager page: the page's image, cropped to the
 * overlay's bounds.
 */
class ExpandedImageView(context: Context, params: FrameLayout.LayoutParams) : AppCompatImageView(context) {

    init {
        layoutParams = params
        scaleType = ScaleType.CENTER_CROP
    }

    fun setImage(image: ArticleImage) {
        Glide.with(context).load(image.imgLink).asBitmap().centerCrop().into(this)
    }
}
