/*
 * Functional interface whose single invoke returns a Boolean, so a lambda can implement it.
 */
package unnamed

fun interface Toggleable2 {
    operator fun invoke(): Boolean
}
