/*
 * Mutable holder whose sensitivity stays null until a value is assigned.
 */
package unnamed

class SensitivityConfig {
    var sensitivity: Float? = null
}
