/*
 * Five keys map to button styles, each naming a different ButtonStyles entry in another order.
 */
package unnamed

object ScreenKeys {
    val firstKey: ButtonStyle = ButtonStyles.second
    val secondKey: ButtonStyle = ButtonStyles.fifth
    val thirdKey: ButtonStyle = ButtonStyles.fourth
    val fourthKey: ButtonStyle = ButtonStyles.third
    val fifthKey: ButtonStyle = ButtonStyles.first
}
