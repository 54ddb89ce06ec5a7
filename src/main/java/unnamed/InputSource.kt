/*
 * Int wrapper whose toString gives Touch for 1, Keyboard for 2 and Error otherwise.
 */
package unnamed

@kotlin.jvm.JvmInline
value class InputSource(
    val value: Int
) {
    override fun toString(): String {
        return when (value) {
            1 -> "Touch"
            2 -> "Keyboard"
            else -> "Error"
        }
    }
}
