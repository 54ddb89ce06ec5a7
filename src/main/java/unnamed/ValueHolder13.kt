/*
 * Holds a single ResultMapper3 in a public JVM field.
 */
package unnamed

class ValueHolder13(
    @JvmField val value: ResultMapper3
)
