/*
 * Matches work specs that require charging and reports them constrained whenever the tracker value
 * is false.
 */
package app.constraints

import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.trackers.ConstraintTracker

class BatteryChargingController(tracker: ConstraintTracker<Boolean>) : ConstraintController<Boolean>(tracker) {
    override fun hasConstraint(workSpec: WorkSpec): Boolean = workSpec.constraints.requiresCharging()

    override fun isConstrained(value: Boolean): Boolean = !value
}
