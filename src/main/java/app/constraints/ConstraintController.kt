/*
 * Tracks one device condition for a set of work specs. replace keeps the specs that the subclass's
 * hasConstraint accepts and listens to the tracker while any remain. The tracker pushes values
 * through onConstraintChanged, and the registered callback is told met or not met for the whole
 * matching list. Subclasses supply only hasConstraint and isConstrained.
 */
package app.constraints

import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.trackers.ConstraintTracker

abstract class ConstraintController<T>(private val tracker: ConstraintTracker<T>) : ConstraintListener<T> {
    private var currentValue: T? = null
    private var currentCallback: OnConstraintUpdatedCallback? = null
    private val matchingWorkSpecs = mutableListOf<WorkSpec>()
    private val matchingWorkSpecIds = mutableListOf<String>()

    private fun updateCallback(callback: OnConstraintUpdatedCallback?, value: T?) {
        if (matchingWorkSpecs.isNotEmpty() && callback != null) {
            // No value yet counts as constrained
            if (value != null && !isConstrained(value)) {
                callback.onConstraintMet(matchingWorkSpecs)
            } else {
                callback.onConstraintNotMet(matchingWorkSpecs)
            }
        }
    }

    override fun onConstraintChanged(newValue: T?) {
        currentValue = newValue
        updateCallback(currentCallback, currentValue)
    }

    /**
     * Unlike the callback path, a missing value counts as not constrained here, so this returns
     * false until the tracker has reported.
     */
    fun isWorkSpecConstrained(workSpecId: String): Boolean {
        val value = currentValue
        return value != null && isConstrained(value) && workSpecId in matchingWorkSpecIds
    }

    /**
     * Example: given three specs where two pass hasConstraint, both lists hold those two, the
     * listener is added and the callback hears the result at once. Given none, the listener is
     * removed.
     */
    fun replace(workSpecs: Iterable<WorkSpec>) {
        matchingWorkSpecs.clear()
        matchingWorkSpecIds.clear()
        workSpecs.filterTo(matchingWorkSpecs) { hasConstraint(it) }
        matchingWorkSpecs.mapTo(matchingWorkSpecIds) { it.id }
        // Only listen to the tracker while some work spec depends on it
        if (matchingWorkSpecs.isEmpty()) {
            tracker.removeListener(this)
        } else {
            tracker.addListener(this)
        }
        updateCallback(currentCallback, currentValue)
    }

    /**
     * The listener is removed only when specs were held; the stored value and the callback are
     * kept.
     */
    fun reset() {
        if (matchingWorkSpecs.isNotEmpty()) {
            matchingWorkSpecs.clear()
            matchingWorkSpecIds.clear()
            tracker.removeListener(this)
        }
    }

    fun setCallback(callback: OnConstraintUpdatedCallback?) {
        if (currentCallback !== callback) {
            currentCallback = callback
            updateCallback(callback, currentValue)
        }
    }

    abstract fun hasConstraint(workSpec: WorkSpec): Boolean

    abstract fun isConstrained(value: T): Boolean

    interface OnConstraintUpdatedCallback {
        fun onConstraintMet(workSpecs: List<WorkSpec>)

        fun onConstraintNotMet(workSpecs: List<WorkSpec>)
    }
}
