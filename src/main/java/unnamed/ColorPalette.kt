/*
 * Holds a theme's colors as Compose snapshot state, so composables that read a color recompose
 * when it is reassigned. Each constructor Long is reinterpreted bit-for-bit as the packed ULong
 * value of a Color, not as an ARGB int. All fields use structural equality, so assigning a value
 * equal to the current one does not invalidate readers. toString prints every color, including the
 * private ones, plus isLight.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color

/**
 * Every parameter is a raw packed Color value. A negative Long keeps its bits through toULong, so
 * no range check or clamping happens.
 */
public class ColorPalette(
    primary: Long,
    primaryVariant: Long,
    secondary: Long,
    secondaryVariant: Long,
    background: Long,
    surface: Long,
    error: Long,
    onPrimary: Long,
    onSecondary: Long,
    onBackground: Long,
    onSurface: Long,
    onError: Long,
) {
    public var primary: Color by mutableStateOf(Color(primary.toULong()), structuralEqualityPolicy())

    /**
     * Private, so it is set only from the constructor and is read only by toString here.
     */
    private var primaryVariant by mutableStateOf(Color(primaryVariant.toULong()), structuralEqualityPolicy())

    public var secondary: Color by mutableStateOf(Color(secondary.toULong()), structuralEqualityPolicy())

    private var secondaryVariant by mutableStateOf(Color(secondaryVariant.toULong()), structuralEqualityPolicy())

    public var background: Color by mutableStateOf(Color(background.toULong()), structuralEqualityPolicy())

    public var surface: Color by mutableStateOf(Color(surface.toULong()), structuralEqualityPolicy())

    private var error by mutableStateOf(Color(error.toULong()), structuralEqualityPolicy())

    private var onPrimary by mutableStateOf(Color(onPrimary.toULong()), structuralEqualityPolicy())

    private var onSecondary by mutableStateOf(Color(onSecondary.toULong()), structuralEqualityPolicy())

    public var onBackground: Color by mutableStateOf(Color(onBackground.toULong()), structuralEqualityPolicy())

    public var onSurface: Color by mutableStateOf(Color(onSurface.toULong()), structuralEqualityPolicy())

    public var onError: Color by mutableStateOf(Color(onError.toULong()), structuralEqualityPolicy())

    /**
     * Not a constructor parameter: every palette starts as light until a caller assigns false.
     */
    public var isLight: Boolean by mutableStateOf(true, structuralEqualityPolicy())

    /**
     * The label is "Colors(" rather than the class name. Fields are listed in constructor order,
     * with isLight last.
     */
    public override fun toString(): String {
        val sb = StringBuilder()

        sb.append("Colors(")
        sb.append("primary=${primary}, ")
        sb.append("primaryVariant=${primaryVariant}, ")
        sb.append("secondary=${secondary}, ")
        sb.append("secondaryVariant=${secondaryVariant}, ")
        sb.append("background=${background}, ")
        sb.append("surface=${surface}, ")
        sb.append("error=${error}, ")
        sb.append("onPrimary=${onPrimary}, ")
        sb.append("onSecondary=${onSecondary}, ")
        sb.append("onBackground=${onBackground}, ")
        sb.append("onSurface=${onSurface}, ")
        sb.append("onError=${onError}, ")
        sb.append("isLight=${isLight})")

        return sb.toString()
    }
}
