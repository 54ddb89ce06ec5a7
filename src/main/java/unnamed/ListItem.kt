/*
 * Holds a text id and two colors; equality and hash use only these three, since textValue is a
 * body property that stays null.
 */
package unnamed

data class ListItem(
    val text: Int,
    val color: ColorValue,
    val backgroundColor: ColorValue
) {
    val textValue: String? = null

    override fun hashCode(): Int {
        var result = text.hashCode() * 31
        result = (result + color.hashCode()) * 31
        result = (result + backgroundColor.hashCode()) * 31
        return result
    }

    override fun toString(): String {
        return "PasswordRuleConfig(text=$text, color=$color, backgroundColor=$backgroundColor, textValue=null)"
    }
}
