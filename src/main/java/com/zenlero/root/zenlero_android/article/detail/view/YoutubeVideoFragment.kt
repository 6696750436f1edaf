/*
 * Shows one YouTube video by ID and frees its player when the fragment stops or saves its state.
 * newInstance stores the ID and starts initialization with this fragment as the listener. On
 * success the player cues that ID and is kept, so that releasePlayer can free it. A failed
 * initialization is ignored.
 */
package com.zenlero.root.zenlero_android.article.detail.view

import android.os.Bundle
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerFragment

class YoutubeVideoFragment : YouTubePlayerFragment(),
        YouTubePlayer.OnInitializedListener {

    private var player: YouTubePlayer? = null
    lateinit var link: String

    override fun onInitializationFailure(provider: YouTubePlayer.Provider?, result: YouTubeInitializationResult?) {
    }

    override fun onInitializationSuccess(provider: YouTubePlayer.Provider,
                    player: YouTubePlayer,
                    wasRestored: Boolean) {
        player.setFullscreenControlFlags(5)
        // cueVideo loads the video without playing it; link is set in newInstance before
        // initialization starts.
        player.cueVideo(link)
        this.player = player
    }

    fun releasePlayer() {
        player?.release()
        player = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // After release the fragment has no player until initialize is called again, as the
        // activity's onStart does.
        releasePlayer()
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        releasePlayer()
        super.onStop()
    }

    companion object {
        private val TAG = "#MY ${YoutubeVideoFragment::class.java.simpleName}"

        fun newInstance(link: String): YoutubeVideoFragment {
            return YoutubeVideoFragment().apply {
                this.link = link
                initialize("YOUR_API_KEY", this)
            }
        }
    }
}
