/*
 * Wraps an IllegalAccessException in its own exception type, keeping it as the cause.
 */
package app.reflect

class ReflectiveAccessException(cause: IllegalAccessException): Exception(cause)
