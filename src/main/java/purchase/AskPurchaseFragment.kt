package purchase

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.purchase.view.PaidCategoriesActivity

/**
 * Content of the detail screen's bottom sheet: asks the reader to subscribe. The subscribe button
 * opens the subscription screen, the close button hands back to the screen that owns the sheet.
 */
class AskPurchaseFragment : Fragment() {

    private var onCloseListener: (() -> Unit)? = null

    fun setOnCloseListener(listener: () -> Unit) {
        onCloseListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fr_ask_purchase, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.ask_purchase_close_btn).setOnClickListener { onCloseListener?.invoke() }
        view.findViewById<View>(R.id.ask_purchase_subscribe_btn).setOnClickListener {
            startActivity(PaidCategoriesActivity.subscriptionIntent(requireContext()))
            onCloseListener?.invoke()
        }
    }
}
