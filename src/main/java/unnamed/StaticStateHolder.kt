/*
 * Holds one process-wide mutable IconVector in a static field, null until assigned.
 */
package unnamed

class StaticStateHolder {

    companion object {
        @JvmField
        var sharedState: IconVector? = null
    }
}
