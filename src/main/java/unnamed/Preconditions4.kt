/*
 * Helpers that always throw the argument or state exception, typed `Nothing`.
 */
package unnamed

fun requireArgument(message: String): Nothing =
    throw IllegalArgumentException(message)

fun requireState(message: String): Nothing =
    throw IllegalStateException(message)
