/*
 * Descending twin of NaturalOrder that swaps compareTo's operands; reversed() returns
 * NaturalOrder.
 */
package comparators

import java.util.Comparator

internal object ReverseOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrder
}
