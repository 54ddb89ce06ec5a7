/*
 * A two-step lifecycle contract: implementers provide initialize and terminate, neither returning
 * a value.
 */
package unnamed

interface Initializable {
    fun initialize()
    fun terminate()
}
