/*
 * Adds 8dp of horizontal space beside rows whose holder is an
 * ArticleFeedAdapter2.ArticleViewHolder: on the right when isRightAligned is true, otherwise on
 * the left.
 */
package app.article.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import utils.DensityUtils

class ArticleSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)

        // A negative position (NO_POSITION) means the view has no adapter position, so it gets no
        // extra offsets.
        if (position < 0) {
            return
        }

        val viewHolder = parent.getChildViewHolder(view)

        val context = view.context
        val spacing = DensityUtils.dpToPx(context, 8)

        if (viewHolder is ArticleFeedAdapter2.ArticleViewHolder) {
            if (viewHolder.isRightAligned) {
                outRect.right = spacing
            } else {
                outRect.left = spacing
            }
        }
    }

    companion object {

        private val TAG = "#MY " + ArticleSpacingDecoration::class.java.simpleName
    }
}
