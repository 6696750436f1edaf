/*
 * Holds immutable attributes for a Java type usage, with helpers that each return a copy with one
 * field changed. j adds a type parameter to the visited set, starting a one-element set when the
 * set is null.
 */
package dd

import ge.SimpleType
import pc.TypeParameterDescriptor
import zc.TypeUsage

data class JavaTypeAttributes(
    val howThisTypeIsUsed: TypeUsage,
    val flexibility: JavaTypeFlexibility = JavaTypeFlexibility.INFLEXIBLE,
    val isForAnnotationParameter: kotlin.Boolean = false,
    val visitedTypeParameters: Set<TypeParameterDescriptor>? = null,
    val defaultType: SimpleType? = null
) {

    fun h(defaultType: SimpleType?): JavaTypeAttributes {
        return copy(defaultType = defaultType)
    }

    fun i(flexibility: JavaTypeFlexibility): JavaTypeAttributes {
        return copy(flexibility = flexibility)
    }

    fun j(typeParameter: TypeParameterDescriptor): JavaTypeAttributes {
        return copy(visitedTypeParameters = visitedTypeParameters?.plus(typeParameter) ?: setOf(typeParameter))
    }
}
