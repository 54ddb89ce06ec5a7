/*
 * Exposes the shared base color as the default bonus color, as a static field readable from Java.
 */
package unnamed

object BonusDefaults {
    @JvmField
    val defaultBonusColor: Long = ColorDefaults.baseColor
}
