/*
 * Pairs a nullable value of any type with a name.
 */
package unnamed

interface NamedValue2 {
    val value: Any?

    val name: String
}
