/*
 * Lists the author part of the search results: an optional tag header followed by one row per
 * matching author. updateAuthors rebuilds the items from scratch, getItemViewType maps
 * SearchTagItem to 10 and SearchAuthorItem to 11, onCreateViewHolder inflates the matching layout,
 * and binding goes through bindItem, which handles author rows itself and passes the rest to
 * BaseFeedAdapter. Tapping an author row opens that author through the navigation component.
 */
package search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.article.adapter.BaseFeedAdapter
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.author.model.Author
import app.article.item.FeedItem
import com.bumptech.glide.Glide
import app.di.DataComponent
import app.rx.requireViewHolderView

class SearchAdapter(authors: ArrayList<FeedItem>, private val navigation: DataComponent):
    BaseFeedAdapter(navigation,authors){

    inner class AuthorViewHolder(view: View) :
        BaseFeedAdapter.BaseViewHolder(view) {
        private val avatarImage: ImageView by requireViewHolderView(R.id.author_search_avatar)
        private val tvName: TextView by requireViewHolderView(R.id.author_search_name)

        /**
         * The avatar loads as a bitmap with the default avatar shown meanwhile. The click listener
         * is set on every bind, so a recycled row opens the author it now shows.
         */
        fun bind(item: SearchAuthorItem) {
            val author = item.getAuthor()
            tvName.text = author.nickname

            Glide.with(itemView.context)
                .load(author.avatarUrl)
                .asBitmap()
                .placeholder(R.drawable.default_avatar)
                .into(avatarImage)
            itemView.setOnClickListener { onItemClick(this@SearchAdapter, item, it) }
        }

        private fun onItemClick(
            adapter: SearchAdapter,
            item: SearchAuthorItem,
            view: View
        ) {
            adapter.navigation.openAuthor(item.getAuthor())
        }

    }



    /**
     * Only author rows are bound here; header rows fall through to the base bindItem.
     */
    override fun bindItem(holder: BaseViewHolder, i: Int) {

        if(holder is AuthorViewHolder){
            holder.bind(item = items[i] as SearchAuthorItem)
            return
        }
        super.bindItem(holder,i)
    }

    /**
     * These numbers must match getItemViewType; any other view type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when(viewType){
            11 ->{
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.item_search_author, parent, false)
                AuthorViewHolder(view)
            }
            10 ->{
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.item_article_search_tag, parent, false)
                SearchTagViewHolder(view)
            }
            else -> throw IllegalArgumentException("incorrect viewType")
        }
    }

    /**
     * Replaces the whole list and adds the header only when there is at least one author: three
     * authors give four items, a header at position 0 and author rows at 1 to 3, while no authors
     * give an empty list.
     */
    fun updateAuthors(newAuthors: List<Author>) {
        items.clear()
        if (newAuthors.isNotEmpty()) {
            items.add(SearchTagItem(searchTag = "Авторы"))
        }
        items.addAll(newAuthors.map { SearchAuthorItem(it) })
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Only SearchAuthorItem and SearchTagItem may be in items; any other FeedItem throws here.
     */
    override fun getItemViewType(position: Int): Int {
        return when(items[position]){
            is SearchAuthorItem -> 11
            is SearchTagItem -> 10
            else -> {
                throw IllegalArgumentException("incorrect item ${items[position].javaClass.simpleName}")
            }
        }
    }

    /**
     * Every holder from onCreateViewHolder extends BaseViewHolder, so the cast holds for this
     * adapter's rows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as BaseViewHolder, position)
    }

    companion object{
        private val TAG = "#MY "+ SearchAdapter::class.java.simpleName
    }
}
