/*
 * Shows one web page in a WebView. start() puts the URL into the launching intent under KEY_URL,
 * and onCreate inflates the layout and loads that URL. The same URL is also written into the saved
 * state under the same key.
 */
package com.zenlero.root.zenlero_android.other.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView

import app.rx.LazyDelegate
import app.rx.requireActivityView

import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.main.view.BaseActivity

class WebviewActivity : BaseActivity() {

    /**
     * ExtraStringProperty looks up KEY_URL in the intent extras and has no default, so a missing
     * or non-String extra makes the read throw; launch this activity through start().
     */
    private val urlDelegate = LazyDelegate(ExtraStringProperty(KEY_URL))
    private val url by urlDelegate

    private val webviewDelegate = requireActivityView<WebView>(R.id.webview)
    private val webview by webviewDelegate

    companion object {
        private val TAG = "#MY ${WebviewActivity::class.java.simpleName}"

        private const val KEY_URL = "KEY_URL"

        fun start(context: Context, url: String) {
            val starter = Intent(context, WebviewActivity::class.java)
            starter.putExtra(KEY_URL, url)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set before webview is first read, because the WebView is the
        // R.id.webview view inside this layout.
        setContentView(R.layout.ac_webview)

        webview.loadUrl(url as String)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString(KEY_URL, url as String)
    }

}
