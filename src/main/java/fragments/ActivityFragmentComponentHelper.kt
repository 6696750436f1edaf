/*
 * FragmentFactory that the main screen's FragmentManager asks for each fragment by class name. The
 * eight listed tab, settings and search fragments are built with the lazy AppComponent, so the
 * component is only created once some fragment reads it. This covers fragments added by class,
 * such as TabNavigator's replace, and fragments recreated after a restore. Unlisted classes fall
 * back to FragmentFactory's reflective default.
 */
package fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.article.list.ArticleFeedFragment
import app.article.list.FavoriteArticlesFragment
import app.article.list.HistoryArticlesFragment
import app.article.list.PopularArticlesFragment
import app.settings.AuthorOnboardingFragment
import app.settings.InterfaceSettingsFragment
import app.settings.SettingsFragment
import search.ArticleSearchFragment
import ui.helpers.AppComponent

/**
 * Builds the main screen's fragments, whose constructors take the screen's component lazily
 * (it needs views that exist only after setContentView); any other fragment is built as usual.
 */
class ActivityFragmentComponentHelper(private val component: Lazy<AppComponent>) : FragmentFactory() {

    /**
     * loadFragmentClass throws if the name does not load as a Fragment class. Matching on exact
     * Class objects sends a subclass of a listed fragment to the else branch.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            when (loadFragmentClass(classLoader, className)) {
                ArticleFeedFragment::class.java -> ArticleFeedFragment(component)
                PopularArticlesFragment::class.java -> PopularArticlesFragment(component)
                FavoriteArticlesFragment::class.java -> FavoriteArticlesFragment(component)
                HistoryArticlesFragment::class.java -> HistoryArticlesFragment(component)
                SettingsFragment::class.java -> SettingsFragment(component)
                InterfaceSettingsFragment::class.java -> InterfaceSettingsFragment(component)
                AuthorOnboardingFragment::class.java -> AuthorOnboardingFragment(component)
                ArticleSearchFragment::class.java -> ArticleSearchFragment(component)
                else -> super.instantiate(classLoader, className)
            }
}
