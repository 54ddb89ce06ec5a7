/*
 * Options subclass carrying one message string set at construction.
 */
package unnamed

class MessageOptions(
    val message: String,
) : Options()
