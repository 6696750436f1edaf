/*
 * Feed adapter that also drives paging. Binding a row within the last LOAD_MORE_THRESHOLD
 * positions asks the presenter for more. The loading flag blocks repeat requests until
 * replaceItems, addArticles or resetLoadingState clears it. hasMore comes from the size of the
 * last page.
 */
package authorfeed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.rx.DateUtils
import com.bumptech.glide.Glide
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.article.model.Article

/**
 * The author's articles, one card per row. items is shared with the screen's layout manager. Binding
 * one of the last rows asks the presenter for the next page, once until that page arrives.
 */
class AuthorAdapter(
        private val presenter: AuthorPresenter,
        private val items: MutableList<Article>
) : RecyclerView.Adapter<AuthorAdapter.ArticleHolder>() {

    private var loading = false

    /**
     * False once a page came back empty: the author has no more articles.
     */
    private var hasMore = true

    fun replaceItems(articles: List<Article>) {
        items.clear()
        items.addAll(articles)
        loading = false
        // A page shorter than PAGE_SIZE ends paging: 20 articles keep hasMore true, while 7 set it
        // to false.
        hasMore = articles.size >= AuthorPresenter.PAGE_SIZE
        notifyDataSetChanged()
    }

    fun addArticles(articles: List<Article>) {
        val start = items.size
        items.addAll(articles)
        loading = false
        hasMore = articles.size >= AuthorPresenter.PAGE_SIZE
        // Only the new range is notified. For example, 20 rows plus 20 new ones inserts positions
        // 20 to 39 without rebinding the first rows.
        notifyItemRangeInserted(start, articles.size)
    }

    fun hasItems(): Boolean = items.isNotEmpty()

    /**
     * After a failed load, this clears loading so that the next bind near the end asks again;
     * hasMore keeps its value.
     */
    fun resetLoadingState() {
        loading = false
    }

    fun onDataChanged() {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleHolder =
            ArticleHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_author_article, parent, false))

    override fun onBindViewHolder(holder: ArticleHolder, position: Int) {
        holder.bind(items[position])
        // With 40 items and a threshold of 3, binding position 37, 38 or 39 triggers a load.
        // loading is set first so the other tail rows do not request the same page.
        if (position >= items.size - LOAD_MORE_THRESHOLD && hasMore && !loading) {
            loading = true
            presenter.loadMoreArticles()
        }
    }

    inner class ArticleHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val picture: ImageView = view.findViewById(R.id.item_author_article_picture)
        private val name: TextView = view.findViewById(R.id.item_author_article_name)
        private val rating: TextView = view.findViewById(R.id.item_author_article_rating)
        private val date: TextView = view.findViewById(R.id.item_author_article_date)

        fun bind(article: Article) {
            name.text = article.name
            rating.text = article.formattedRating()
            date.text = DateUtils.formatShortDate(article.date)
            Glide.with(itemView.context).load(article.picture).asBitmap()
                    .placeholder(R.drawable.placeholder).centerCrop().into(picture)
            itemView.setOnClickListener { presenter.openArticle(itemView.context, article) }
        }
    }

    companion object {
        private const val LOAD_MORE_THRESHOLD = 3
    }
}
