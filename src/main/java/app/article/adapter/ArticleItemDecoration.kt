/*
 * Adds spacing around feed article cards: a top gap for cards that FeedAdapter flagged as top row,
 * and a side gap whose side depends on the card's column. Other holder types get only the default
 * offsets.
 */
package app.article.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import utils.DensityUtils

class ArticleItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val itemPosition = parent.getChildAdapterPosition(view)
        // Views without an adapter position, such as ones being removed, report -1 and keep the
        // default offsets.
        if (itemPosition < 0) return
        val holder = parent.getChildViewHolder(view)
        val context = view.context

        val verticalSpacingPx = DensityUtils.dpToPx(context, 4)

        if (holder is FeedAdapter.FeedArticleHolder) {
            if (holder.isTopMargin) {
                outRect.top = DensityUtils.dpToPx(context, 12)
            }

            // Add spacing between columns
            if (holder.isRightAligned) {
                outRect.right = verticalSpacingPx
            } else {
                outRect.left = verticalSpacingPx
            }
        }
    }

    companion object {
        private val TAG = "#MY " + ArticleItemDecoration::class.java.simpleName
    }
}
