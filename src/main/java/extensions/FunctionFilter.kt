/*
 * Decides whether a function of a given class passes a filter. AllowAll accepts every function,
 * and ExcludeAnnotated rejects only functions that carry the annotation named by
 * ExcludedAnnotation.annotationName().
 */
package extensions

import descriptors.ClassDescriptor
import descriptors.FunctionDescriptor

interface FunctionFilter {
    fun accept(classDescriptor: ClassDescriptor, functionDescriptor: FunctionDescriptor): Boolean

    object AllowAll : FunctionFilter {
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: FunctionDescriptor) = true
    }

    object ExcludeAnnotated : FunctionFilter {
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: FunctionDescriptor): Boolean {
            return !functionDescriptor.annotations.hasAnnotation(ExcludedAnnotation.annotationName())
        }
    }
}
