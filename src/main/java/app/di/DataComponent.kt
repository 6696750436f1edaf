package app.di

import android.content.Intent
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.article.list.HistoryArticlesFragment
import app.category.CategoryPresenter
import com.zenlero.root.zenlero_android.author.detail.AuthorDetailActivity
import com.zenlero.root.zenlero_android.author.model.Author
import com.zenlero.root.zenlero_android.purchase.view.PaidCategoriesActivity

/**
 * Where the article lists lead: the subscription screens, the category chooser, the history over
 * the feed and the author pages.
 */
class DataComponent(val activity: FragmentActivity, private val container: ViewGroup) {

    fun openSubscription() {
        activity.startActivity(PaidCategoriesActivity.subscriptionIntent(activity))
    }

    /**
     * The categories the user may read; "all categories" is the main feed (id 0), "video" the videos (id -1).
     */
    fun openCategories() {
        val presenter = CategoryPresenter()
        val categories = presenter.getVisibleCategories()
        val names = arrayOf("Все категории", "Видео") + categories.map { it.name }
        AlertDialog.Builder(activity)
                .setTitle("Категории")
                .setItems(names) { dialog, which ->
                    presenter.categoryDataManager.selectCategory(when (which) { 0 -> 0; 1 -> -1; else -> categories[which - 2].id })
                    dialog.dismiss()
                }
                .show()
    }

    /**
     * Added over the feed rather than replacing it: the feed keeps its view, whose views its
     * fragment looks up once and keeps.
     */
    fun openHistory() {
        activity.supportFragmentManager.beginTransaction()
                .add(container.id, HistoryArticlesFragment::class.java, null)
                .addToBackStack(HistoryArticlesFragment::class.java.simpleName)
                .commit()
    }

    fun openAuthor(author: Author) {
        activity.startActivity(Intent(activity, AuthorDetailActivity::class.java).putExtra("AUTHOR_KEY", author))
    }

    /**
     * The YoMoney banner and the promos lead to the subscription screen (YoMoney where the config
     * enables it; the banner is only shown then).
     */
    fun navigate() {
        activity.startActivity(PaidCategoriesActivity.subscriptionIntent(activity))
    }
}
