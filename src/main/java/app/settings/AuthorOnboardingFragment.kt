/*
 * Shows an author onboarding screen with a toolbar that acts as a back-navigation bar and one
 * button. The toolbar and button are looked up by id through requireFragmentView. The button
 * passes the host activity to writeUs on the object returned by activityComponentLazy's
 * shareManager().
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.rx.requireFragmentView
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.main.view.AbstractFragment
import ui.helpers.AppComponent

class AuthorOnboardingFragment(private val activityComponentLazy: Lazy<AppComponent>) : AbstractFragment() {

    companion object {
        private val TAG = "#MY " + AuthorOnboardingFragment::class.java.simpleName
    }

    private val toolbar by requireFragmentView<Toolbar>(R.id.author_onboarding_toolbar)

    private val writeUsBtn by requireFragmentView<Button>(R.id.author_onboarding_button)

    /**
     * Resolved on the first click, so activityComponentLazy is not read until the button is used.
     */
    private val onboardingComponent by lazy { activityComponentLazy.value.shareManager() }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after onViewCreated, so the toolbar view exists; the cast throws if the host is not
        // an AppCompatActivity.
        initToolbarWithBackBtn(activity as AppCompatActivity, toolbar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.fr_author_onboarding, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        writeUsBtn.setOnClickListener {
            // Nothing is sent once the fragment is detached, since activity is then null.
            activity?.let { onboardingComponent.writeUs(it) }
        }
    }
}
