/*
 * RecyclerView adapter of the article detail content. setItems replaces the whole block list and
 * redraws it. getItemViewType maps each block subtype to a view type, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder casts the holder back by block subtype. The text
 * holder reads the text-size setting on every bind.
 */
package article.detail.blocks

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.settings.PrefKey
import com.bumptech.glide.Glide
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.app.App
import com.zenlero.root.zenlero_android.author.detail.AuthorDetailActivity

/**
 * Content list of the detail screen: text blocks, then the author card that opens the author
 * screen.
 */
class ContentAdapter(private val activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<ArticleBlock>()

    fun setItems(blocks: List<ArticleBlock>) {
        items.clear()
        items.addAll(blocks)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * This when has no else and relies on ArticleBlock being sealed, so a new block subtype needs
     * a branch here and in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is TextBlock -> TYPE_TEXT
        is AuthorBlock -> TYPE_AUTHOR
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_AUTHOR) {
            AuthorHolder(inflater.inflate(R.layout.item_content_author, parent, false))
        } else {
            TextHolder(inflater.inflate(R.layout.item_content_text, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because onCreateViewHolder built the holder from the view type that
        // getItemViewType chose for this same block subtype.
        when (val block = items[position]) {
            is TextBlock -> (holder as TextHolder).bind(block)
            is AuthorBlock -> (holder as AuthorHolder).bind(block)
        }
    }

    private class TextHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.content_text)

        fun bind(block: TextBlock) {
            textView.text = block.text
            // The interface setting's size in sp; "16" is the default and keeps the layout's size.
            val textSize = App.injector.getPreferences().getString(PrefKey.TextSize.key, "16")
            if (textSize != "16") {
                // The stored string is parsed as sp, so "20" becomes 20f. A value that is not a
                // number throws NumberFormatException here.
                textView.textSize = textSize!!.toFloat()
            }
        }
    }

    /**
     * Declared inner, unlike TextHolder, because bind uses the adapter's activity for Glide and
     * for starting the author screen.
     */
    private inner class AuthorHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val avatar: ImageView = view.findViewById(R.id.content_author_avatar)
        private val nickname: TextView = view.findViewById(R.id.content_author_nickname)
        private val description: TextView = view.findViewById(R.id.content_author_description)

        fun bind(block: AuthorBlock) {
            nickname.text = block.author.nickname
            description.text = block.author.description
            Glide.with(activity).load(block.author.avatarUrl).asBitmap()
                .placeholder(R.drawable.placeholder_circle).into(avatar)
            // The listener is set again on each bind, so a recycled row opens the author of its
            // current block.
            itemView.setOnClickListener {
                // putExtra only accepts the Author if it is Serializable or Parcelable.
                activity.startActivity(Intent(activity, AuthorDetailActivity::class.java)
                    .putExtra("AUTHOR_KEY", block.author))
            }
        }
    }

    companion object {
        private const val TYPE_TEXT = 0
        private const val TYPE_AUTHOR = 1
    }
}
