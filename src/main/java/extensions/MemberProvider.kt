/*
 * Supplies a class's constructors, nested classes, supertypes and methods with a given name, each
 * as an untyped collection. The NoMembers singleton ignores its arguments and answers every query
 * with an empty list, for callers that need a provider that adds nothing.
 */
package extensions

import names.Name
import descriptors.ClassDescriptor

interface MemberProvider {
    fun getConstructors(classDescriptor: ClassDescriptor): Collection<*>
    fun getNestedClasses(classDescriptor: ClassDescriptor): Collection<*>
    fun getSupertypes(classDescriptor: ClassDescriptor): Collection<*>
    fun getMethods(name: Name, classDescriptor: ClassDescriptor): Collection<*>

    object NoMembers : MemberProvider {
        override fun getConstructors(classDescriptor: ClassDescriptor): Collection<*> = emptyList<Any>()
        override fun getNestedClasses(classDescriptor: ClassDescriptor): Collection<*> = emptyList<Any>()
        override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<*> = emptyList<Any>()
        override fun getMethods(name: Name, classDescriptor: ClassDescriptor): Collection<*> = emptyList<Any>()
    }
}
