/*
 * Helpers that build a StateHolder from 0 and throw IllegalStateException with a message.
 */
package unnamed

fun createDefault(): StateHolder = StateHolder(0)

fun throwIllegalState(message: String) {
    throw IllegalStateException(message)
}
