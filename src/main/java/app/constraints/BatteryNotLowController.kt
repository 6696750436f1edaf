/*
 * Matches work specs that require battery not low and reports them constrained whenever the
 * tracker value is false.
 */
package app.constraints

import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker

class BatteryNotLowController(tracker: BatteryNotLowTracker) : ConstraintController<Boolean>(tracker) {
    override fun hasConstraint(workSpec: WorkSpec): Boolean = workSpec.constraints.requiresBatteryNotLow()

    override fun isConstrained(value: Boolean): Boolean = !value
}
