/*
 * Takes the layout direction from the scope and the width from its root's J().
 */
package unnamed

class RootMeasureScopeAdapter(
    val scope: bd7
) : vq7.a() {
    override fun b(): pp5 = scope.getLayoutDirection_2()

    override fun c(): Int = scope.getRoot().J()
}
