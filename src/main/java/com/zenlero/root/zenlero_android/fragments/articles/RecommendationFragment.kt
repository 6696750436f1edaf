/*
 * Shows a horizontal, snap-to-start list of recommended articles, optionally based on an article
 * passed to the constructor. onCreateView inflates the binding and runs initView, which creates
 * the RecommendationPresenter and adapter. It then gives the presenter the current article before
 * calling firstLoading. Results come back through renderArticles or notSuccessLoading. The refresh
 * button also acts as the progress indicator: showProgressDialog spins it and sets loadingState,
 * and hideProgressDialog clears both after a delay, so clicks are ignored while a load is running.
 */
package com.zenlero.root.zenlero_android.fragments.articles

import android.os.Bundle
import android.os.Handler
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Toast
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.zenlero.root.zenlero_android.adapters.RecomendationsArticleAdapter
import com.zenlero.root.zenlero_android.databinding.FrRecomendationsBinding
import com.zenlero.root.zenlero_android.models.Article
import com.zenlero.root.zenlero_android.mvp.presenters.article_lists.RecommendationPresenter

class RecommendationFragment(article: Article?) : AbstractArticleListFragment() {

    /**
     * The platform recreates fragments through a no-argument constructor; in that case
     * currentArticle is null and the presenter keeps its own default.
     */
    constructor() : this(null)

    companion object {
        val TAG = "#MY ${RecommendationFragment::class.java.simpleName}"

        fun newInstance(article : Article? = null) = RecommendationFragment(article)
    }
     private var currentArticle = article

    private lateinit var binding : FrRecomendationsBinding
     private var loadingState = false

     private lateinit var mRecyclerView: RecyclerView

     override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FrRecomendationsBinding.inflate(inflater, container, false)

        mRecyclerView = binding.frRecomendationsRecyclerView
        mRecyclerView.isNestedScrollingEnabled = false


         binding.frRecomendationsRefreshBtn.setOnClickListener {
             // While loadingState is true, repeated taps do not start another refresh.
             if (!loadingState) {
                 showProgressDialog()
                 presenter.refresh()
             }
         }

        // initView must run first, because it creates the presenter that the next lines cast and
        // call. The article must also be set before firstLoading so that the first request can use
        // it.
        initView(mRecyclerView)
        showProgressDialog()
        currentArticle?.let {
            (presenter as RecommendationPresenter).currentArticle = it
        }
        presenter.firstLoading()
        return binding.root
    }

     override fun initView(recyclerView: RecyclerView) {
        presenter = RecommendationPresenter(this)
        val mRecomendationsRecyclerView = binding.frRecomendationsRecyclerView

        //GravitySnapHelper snaps the items to the start edge of the RecyclerView
        val helper = GravitySnapHelper(Gravity.START)
        helper.attachToRecyclerView(mRecomendationsRecyclerView)

        mRecomendationsRecyclerView.layoutManager = GridLayoutManager(activity, 1,  GridLayoutManager.HORIZONTAL, false)

        articleAdapter = RecomendationsArticleAdapter(activity, presenter as RecommendationPresenter)
        mRecomendationsRecyclerView.adapter = articleAdapter
    }

     override fun renderArticles(articles: List<Article>) {
         hideProgressDialog()
         binding.frRecomendationsNotSuccessConnect.visibility = View.GONE
         // Replaces the adapter's whole content and jumps back to the first item.
         articleAdapter?.swap(mapArticles(articles))
         mRecyclerView.scrollToPosition(0)
     }

     override fun notSuccessLoading(msg: String) {
         hideProgressDialog()
         // A null adapter gives null rather than false here, so the placeholder stays hidden.
         if (articleAdapter?.hasData() == false){
             binding.frRecomendationsNotSuccessConnect.visibility = View.VISIBLE
         }
         showToast(msg, Toast.LENGTH_LONG)
     }

     override fun addArticles(articles: List<Article>) {
         // This screen only replaces its content through renderArticles and never appends.
         throw UnsupportedOperationException("not implemented")
     }

     override fun showProgressDialog() {
         loadingState = true
         // One cycle turns the button two full counterclockwise turns around its centre in 1000
         // ms, and it repeats until cleared.
         val animation = RotateAnimation(0f, -720f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
         animation.repeatCount = Animation.INFINITE
         animation.duration = 1000
         binding.frRecomendationsRefreshBtn.animation = animation

     }

     override fun hideProgressDialog() {
         // A Handler with no Looper argument posts to the current thread's looper.
         val handler = Handler()
         // stop the refresh animation after 500 milliseconds
         handler.postDelayed(object : Runnable {
             override fun run() {
                 // loadingState stays true through the 500 ms delay, so taps in that window are
                 // still ignored.
                 loadingState = false
                 binding.frRecomendationsRefreshBtn.clearAnimation()
             }
         }, 500)

     }

}
