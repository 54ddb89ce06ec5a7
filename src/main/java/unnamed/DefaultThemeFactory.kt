/*
 * Creates a new Typography(0) on each call and serves as LocalAppTheme's factory.
 */
package unnamed

object DefaultThemeFactory : Function0<Typography?> {
    override fun invoke(): Typography {
        return Typography(0)
    }
}
