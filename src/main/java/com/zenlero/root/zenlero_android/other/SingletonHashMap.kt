/*
 * Caches fragments by FRAGMENT_KEYS so that repeated lookups return the same instance. get builds
 * a missing fragment through createFragmentByKey, stores it, and then records the key as active.
 * getActiveFragment reads that key back through get.
 */
package com.zenlero.root.zenlero_android.other

import android.app.Fragment
import android.util.Log

import com.zenlero.root.zenlero_android.fragments.ArticlesContainerFragment.Companion.FRAGMENT_KEYS
import com.zenlero.root.zenlero_android.fragments.articles.ArticleFavoriteListFragment
import com.zenlero.root.zenlero_android.fragments.articles.ArticlePopularListFragment
import com.zenlero.root.zenlero_android.fragments.articles.ArticleVideoListFragment
import com.zenlero.root.zenlero_android.fragments.articles.MainArticleListFragment

// Keeps one fragment per key, creating it on first access and remembering the last requested key
class SingletonHashMap : HashMap<FRAGMENT_KEYS, Fragment>(8) {

    companion object {
        val TAG = "#MY " + SingletonHashMap::class.java.simpleName
    }

    /**
     * This is set only inside get. Calling getActiveFragment before any get throws, because
     * reading an unset lateinit property is an error.
     */
    private lateinit var activeKey: FRAGMENT_KEYS


    /**
     * The override returns a non-null Fragment, because a missing entry is created here instead of
     * being returned as null.
     */
    override fun get(key: FRAGMENT_KEYS): Fragment {
        Log.d(TAG, "get fragment " + key)

        var fragment: Fragment? = super.get(key)
        if (fragment == null) {
            Log.d(TAG, "fragment " + key + " is null, creation")
            fragment = createFragmentByKey(key)
            put(key, fragment)
        }

        activeKey = key
        return fragment
    }


    private fun createFragmentByKey(key: FRAGMENT_KEYS): Fragment {
        // The when covers all four keys, so adding a key to FRAGMENT_KEYS requires a new branch
        // here.
        return when (key) {
            FRAGMENT_KEYS.MAIN -> MainArticleListFragment.newInstance()
            FRAGMENT_KEYS.VIDEO -> ArticleVideoListFragment.newInstance()
            FRAGMENT_KEYS.POPULAR -> ArticlePopularListFragment.newInstance()
            FRAGMENT_KEYS.FAVORITE -> ArticleFavoriteListFragment.newInstance()
        }
    }


    fun getActiveFragment(): Fragment? {
        // Going back through get logs again and sets activeKey to the same key. The fragment
        // already exists, so nothing new is created.
        return get(activeKey)
    }

}
