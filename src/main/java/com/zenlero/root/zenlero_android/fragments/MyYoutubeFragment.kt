/*
 * Shows one YouTube video by link. newInstance stores the link and starts player initialization
 * with this fragment as listener; the success callback cues the video and keeps the player, which
 * is released when the fragment stops or saves its state.
 */
package com.zenlero.root.zenlero_android.fragments

import android.os.Bundle
import android.util.Log
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerFragment
import com.zenlero.root.zenlero_android.utils.Config

class MyYoutubeFragment : YouTubePlayerFragment(), YouTubePlayer.OnInitializedListener {

    lateinit var link: String
    private var mPlayer: YouTubePlayer? = null

    override fun onStop() {
        releasePlayer()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        releasePlayer()
        super.onSaveInstanceState(outState)
    }

    override fun onInitializationSuccess(provider: YouTubePlayer.Provider, player: YouTubePlayer, wasRestored: Boolean) {
        Log.d(TAG, "youtube inited")
        player.setFullscreenControlFlags(5)
        // cueVideo loads the video without starting playback.
        player.cueVideo(link)
        mPlayer = player
    }

    override fun onInitializationFailure(provider: YouTubePlayer.Provider?, result: YouTubeInitializationResult?) {
        Log.e(MyYoutubeFragment.TAG, "youtube initializing fail")
    }

    fun releasePlayer() {
        // Nulling the reference makes repeated calls do nothing, e.g. onStop after
        // onSaveInstanceState.
        if (mPlayer != null) {
            mPlayer!!.release()
            mPlayer = null
        }
    }

    companion object {
        val TAG = "#MY " + MyYoutubeFragment::class.java.simpleName

        fun newInstance(link: String): MyYoutubeFragment {
            val fragment = MyYoutubeFragment()
            // The link must be set before initialize, since the success callback reads it.
            fragment.link = link
            fragment.initialize(Config.YOUTUBE_API_KEY, fragment)
            return fragment
        }
    }
}
