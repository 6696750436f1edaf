/*
 * Describes a member called by reflection; null parameterTypes count as zero arguments, and
 * checkArguments throws when the argument count differs.
 */
package reflect

import java.lang.reflect.Member
import java.lang.reflect.Type

interface Invokable {
    val member: Member?
    val parameterTypes: List<Type?>?
    fun call(args: Array<Any>): Any?
    val returnType: Type

    fun argumentCount(): Int = parameterTypes?.size ?: 0

    fun checkArguments(args: Array<Any>) {
        if (argumentCount() != args.size) {
            throw IllegalArgumentException("Callable expects ${argumentCount()} arguments, but ${args.size} were provided.")
        }
    }
}
