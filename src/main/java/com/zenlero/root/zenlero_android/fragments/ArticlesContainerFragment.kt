/*
 * Hosts four article screens behind a bottom navigation bar and switches between them as child
 * fragments. onCreateView builds the bar, then adds the MAIN screen without animation. Each later
 * tab tap hides the active child and shows or adds the chosen one in a single transaction, picking
 * the slide direction per tab. Child instances come from the fragments map keyed by FRAGMENT_KEYS,
 * and each key's name is also the child's tag.
 */
package com.zenlero.root.zenlero_android.fragments

import android.app.Fragment
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.CustomEvent
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.adapters.AbstractArticleAdapter
import com.zenlero.root.zenlero_android.databinding.FrArticlesContainerBinding
import com.zenlero.root.zenlero_android.fragments.articles.ArticleFavoriteListFragment
import com.zenlero.root.zenlero_android.mvp.views.IBottomMenuContainer
import com.zenlero.root.zenlero_android.other.SingletonHashMap
import com.zenlero.root.zenlero_android.utils.PreferencesUtils

class ArticlesContainerFragment : AbstractFragment(), IBottomMenuContainer {

    lateinit var binding: FrArticlesContainerBinding
    lateinit var mArticlesContainer: FrameLayout

    private lateinit var mBottomNavigation: AHBottomNavigation
    /**
     * Child screens by FRAGMENT_KEYS; getActiveFragment supplies the screen to hide on each swap.
     */
    private val fragments: SingletonHashMap = SingletonHashMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FrArticlesContainerBinding.inflate(inflater, container, false)
        mArticlesContainer = binding.articlesContainer
        // The bar is built before the first swap; oldFragment is null there, so MAIN is added
        // without hiding anything or animating.
        initBottomNavigation()

        //авторитарно запускаем первый фрагмент списка
        swapFragment(fragments.get(FRAGMENT_KEYS.MAIN) as Fragment, null, FRAGMENT_KEYS.MAIN, false)

        Log.d(AbstractArticleAdapter.TAG,"is viewed visible = ${PreferencesUtils.getBoolByKey(SettingsFragment.KEY_IS_VIEWED_ARTICLES_VISIBLE, activity)}")

        return binding.root
    }

    override fun behaviourTranslationOn() {
        Log.d(ArticlesContainerFragment.TAG, "now bottom menu may be hide")
        mBottomNavigation.setBehaviorTranslationEnabled(true)
    }

    override fun behaviourTranslationOff() {
        Log.d(ArticlesContainerFragment.TAG, "now bottom menu not hide")
        // Brings the bar back into view first, so it is not left scrolled off screen while hiding
        // is turned off.
        mBottomNavigation.restoreBottomNavigation(true)
        mBottomNavigation.setBehaviorTranslationEnabled(false)
    }

    private fun initBottomNavigation() {
        mBottomNavigation = binding.bottomNavigation
        val menuFeed = AHBottomNavigationItem("Лента", R.drawable.ic_menu_feed)
        val menuVideo = AHBottomNavigationItem("Видео", R.drawable.ic_videocam)
        val menuPopular = AHBottomNavigationItem("Популярное", R.drawable.ic_popular)
        val menuFavorite = AHBottomNavigationItem("Избранное", R.drawable.ic_favorite)
        // Set custom accentColor
        val typedValue = TypedValue()
        // Follows references to the theme's colorPrimary, so typedValue.data holds the color used
        // as the accent.
        activity.theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
        val color = typedValue.data

        mBottomNavigation.accentColor = color
        mBottomNavigation.setDefaultBackgroundResource(R.color.navigationBackground)

        mBottomNavigation.addItem(menuFeed)
        mBottomNavigation.addItem(menuVideo)
        mBottomNavigation.addItem(menuPopular)
        mBottomNavigation.addItem(menuFavorite)
        mBottomNavigation.setTranslucentNavigationEnabled(true)

        mBottomNavigation.setOnTabSelectedListener { position, wasSelected ->
            if (!wasSelected) {
                when (position) {
                    // Feed is the leftmost tab, so returning to it always slides left to right.
                    0 -> {
                        val oldFragment = fragments.getActiveFragment()
                        val newFragment = fragments.get(FRAGMENT_KEYS.MAIN) as Fragment
                        swapFragment(newFragment, oldFragment, FRAGMENT_KEYS.MAIN, true)
                        behaviourTranslationOn()
                    }
                    1 -> {
                        Answers.getInstance().logCustom(CustomEvent("ScreenOpenVideo"))
                        val oldFragment = fragments.getActiveFragment()
                        val newFragment = fragments.get(FRAGMENT_KEYS.VIDEO) as Fragment
                        // Slides right to left only when coming from MAIN, the one tab to its
                        // left; e.g. from FAVORITE the tag "FAVORITE" differs from "MAIN", so
                        // leftToRight is true.
                        swapFragment(newFragment, oldFragment!!, FRAGMENT_KEYS.VIDEO, oldFragment!!.tag != FRAGMENT_KEYS.MAIN.toString())
                        behaviourTranslationOn()
                    }
                    2 -> {
                        Answers.getInstance().logCustom(CustomEvent("ScreenOpenPopular"))
                        val oldFragment = fragments.getActiveFragment()
                        val newFragment = fragments.get(FRAGMENT_KEYS.POPULAR) as Fragment
                        // Slides left to right only when coming from FAVORITE, the one tab to its
                        // right; from MAIN or VIDEO it slides right to left.
                        swapFragment(newFragment, oldFragment!!, FRAGMENT_KEYS.POPULAR, oldFragment!!.tag == FRAGMENT_KEYS.FAVORITE.toString())
                        behaviourTranslationOn()
                    }
                    3 -> {
                        // Favorites is the rightmost tab, so it always slides right to left, and
                        // unlike the other tabs it does not re-enable bar hiding here.
                        Answers.getInstance().logCustom(CustomEvent("ScreenOpenFavorite"))
                        val oldFragment = fragments.getActiveFragment()
                        val newFragment = fragments.get(FRAGMENT_KEYS.FAVORITE) as ArticleFavoriteListFragment
                        // Gives the favorites list this container so it can call
                        // behaviourTranslationOn/Off itself.
                        newFragment.mIBottomMenuContainer = this
                        swapFragment(newFragment, oldFragment, FRAGMENT_KEYS.FAVORITE, false)
                    }
                }
            }
            // Returning true lets the bar mark the tapped tab as selected.
            true
        }
    }

    /**
     * Hides the previous child and shows or adds the new one in one transaction, so both changes
     * animate together; animations are set only when there is a screen to hide.
     */
    private fun swapFragment(newFragment: Fragment, oldFragment: Fragment?, key: ArticlesContainerFragment.Companion.FRAGMENT_KEYS, leftToRight: Boolean) {
        val transaction = childFragmentManager.beginTransaction()
        // The lookup only chooses between show and add; it is newFragment that gets shown, so it
        // must be the instance added earlier under this key.
        val foundFragment = childFragmentManager.findFragmentByTag(key.toString())
        if (oldFragment != null) {
            if (leftToRight) {
                transaction.setCustomAnimations(R.anim.slide_lr, R.anim.slide_lr_out)
            } else {
                transaction.setCustomAnimations(R.anim.slide_rl, R.anim.slide_rl_out)
            }
            transaction.hide(oldFragment)
        }
        if (foundFragment != null) {
            transaction.show(newFragment)
        } else {
            transaction.add(R.id.articles_container, newFragment, key.toString())
        }

        transaction.commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops cached child instances along with the container.
        fragments.clear()
    }

    companion object {
        val TAG = "#MY " + ArticlesContainerFragment::class.java.simpleName

        fun newInstance(): ArticlesContainerFragment {
            return ArticlesContainerFragment()
        }

        /**
         * Each name, via toString(), is the child's tag in the fragment manager and is compared
         * with the old child's tag to choose the slide direction.
         */
        enum class FRAGMENT_KEYS {
            MAIN,
            VIDEO,
            POPULAR,
            FAVORITE
        }
    }
}
