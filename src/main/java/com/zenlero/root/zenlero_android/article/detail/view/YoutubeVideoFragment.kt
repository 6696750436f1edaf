package com.zenlero.root.zenlero_android.article.detail.view

import android.os.Bundle
import g6.b_2
import g6.c_2
import g6.d_2

class YoutubeVideoFragment : d_2(),
        c_2.a_2 {

    /**
     * Non-null from the successful init callback until releasePlayer.
     */
    private var player: c_2? = null
    lateinit var link: String

    override fun a(provider: c_2.b_2?, result: b_2?) {
    }

    override fun b(provider: c_2.b_2,
                    player: c_2,
                    wasRestored: Boolean) {
        player.b(5)
        player.a(link)
        // Stored so releasePlayer can free it from onStop or onSaveInstanceState.
        this.player = player
    }

    fun releasePlayer() {
        // Safe to call repeatedly, since the field is null after the first release.
        player?.release()
        player = null
    }

    override fun onSaveInstanceState(outState: Bundle?) {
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
                // Must be set here, because the lateinit link is read in the init callback.
                this.link = link
                d("YOUR_API_KEY", this)
            }
        }
    }
}
