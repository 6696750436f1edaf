/*
 * Matches work that needs an unmetered network, plus temporarily unmetered work on SDK 30 and up.
 * Being disconnected or metered counts as constrained, so connected and unmetered is the only
 * passing state.
 */
package app.constraints

import android.os.Build
import androidx.work.NetworkType
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.trackers.ConstraintTracker

class NetworkUnmeteredController(tracker: ConstraintTracker<NetworkState>) : ConstraintController<NetworkState>(tracker) {
    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        val type = workSpec.constraints.requiredNetworkType
        return type == NetworkType.UNMETERED ||
            (Build.VERSION.SDK_INT >= 30 && type == NetworkType.TEMPORARILY_UNMETERED)
    }

    override fun isConstrained(value: NetworkState): Boolean = !value.isConnected || value.isMetered
}
