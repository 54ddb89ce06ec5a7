/*
 * Composable content lambda that provides a default scale built from the held color state's packed
 * value. It renders the remembered button content inside that provider, or skips its group when
 * the composer says not to run.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ComposableContentLambda7(
    val contentState: ValueHolder11<ColorDefaults>,
    val actions: ButtonInteraction,
    val viewModel: ComposableLambda2
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // Whether to run is decided from bit 0 of changed and from whether its low two bits equal
        // 2. When the composer declines, skipToGroupEnd leaves the group's earlier output in
        // place.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            LocalProvider.provide(
                ScaleDefaults.defaultScale.provides<ColorDefaults>(
                    ColorDefaults.box(contentState.value.packedValue)
                ),
                ComposableLambdas.rememberComposableLambda(-1699085201, ButtonContent(actions, viewModel), composer),
                composer,
                56
            )
        } else {
            composer.skipToGroupEnd()
        }
        // Unit is returned because the lambda is typed to return Any?.
        return Unit
    }
}
