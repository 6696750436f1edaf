/*
 * Reflection helpers that pick a callable's parameters by kind. The two single-parameter lookups
 * return null when none or more than one matches, and the list helper keeps value parameters in
 * declaration order.
 */
package app.reflect

import kotlin.reflect.KCallable
import kotlin.reflect.KParameter

fun KCallable<*>.getExtensionReceiverParameter(): KParameter? {
    var found = false
    var result: KParameter? = null
    parameters.forEach {
        if (it.kind == KParameter.Kind.EXTENSION_RECEIVER) {
            if (found) {
                // forEach is inline, so this returns null from the whole function on a second
                // match.
                return null
            } else {
                result = it
                found = true
            }
        }
    }
    return if (found) result else null
}

fun KCallable<*>.getInstanceParameter(): KParameter? {
    var found = false
    var result: KParameter? = null
    parameters.forEach {
        if (it.kind == KParameter.Kind.INSTANCE) {
            if (found) {
                return null
            } else {
                result = it
                found = true
            }
        }
    }
    return if (found) result else null
}

fun KCallable<*>.getValueParameters(): List<KParameter> =
    parameters.filter { it.kind == KParameter.Kind.VALUE }
