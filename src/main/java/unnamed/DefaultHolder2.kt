/*
 * Exposes one shared Singleton object as the static field DEFAULT through the interface's
 * companion.
 */
package unnamed

interface DefaultHolder2{

    object Singleton

    companion object {

        @JvmField
        val DEFAULT = Singleton

    }

}
