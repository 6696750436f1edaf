/*
 * Shows a no-connection screen whose single button runs a callback set by the owner. setOnRetry
 * stores the callback, and onViewCreated wires the button to it.
 */
package app.article.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import app.util.bindView
import com.zenlero.root.zenlero_android.R

class RetryFragment : Fragment() {

	/**
	 * While this is null, a button tap does nothing.
	 */
	private var onRetry: (() -> Unit)? = null

	private val retryBtn by bindView<Button>(R.id.fr_retry_no_connection_btn)

	private fun onButtonClick(view: View) {
		onRetry?.invoke()
	}

	/**
	 * It can be called before or after the view exists, because the click handler reads the field
	 * only at tap time.
	 */
	fun setOnRetry(onRetry: (() -> Unit)?) {
		this.onRetry = onRetry
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return inflater.inflate(R.layout.fr_retry, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		retryBtn.setOnClickListener(::onButtonClick)
	}
}
