/*
 * An immutable holder for a single Boolean flag.
 */
package unnamed

class FlagHolder2(val enabled: Boolean)
