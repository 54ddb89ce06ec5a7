/*
 * Process-wide mutable slot for an IconGraphic, null until something assigns it.
 */
package unnamed

object SharedServiceHolder {
    var service: IconGraphic? = null
}
