/*
 * Lets a type computed for a class id be replaced; Identity returns the computed type unchanged.
 */
package extensions

import names.ClassId
import types.KotlinType

interface TypeTransformer {
    fun transform(classId: ClassId, computedType: KotlinType): KotlinType

    object Identity : TypeTransformer {
        override fun transform(classId: ClassId, computedType: KotlinType): KotlinType {
            return computedType
        }
    }
}
