/*
 * Builds a new Color2 from Color2.DEFAULT on every invoke.
 */
package unnamed

internal object DefaultStateFactory : () -> Color2 {
    override fun invoke(): Color2 = Color2(Color2.DEFAULT)
}
