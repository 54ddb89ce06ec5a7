/*
 * Acts as a two-argument composable lambda that puts a body inside a caller-supplied container.
 * When the composer says the group should run, it builds a ComposeContentLambda from all eighteen
 * captured values, wraps it under a fixed key and passes it to container. Otherwise it skips the
 * group. The class holds no state beyond its constructor values.
 */
package unnamed

import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

class ContentPanel (
    val container: Function3<Function2<ComposerApi, Int, Unit>, ComposerApi, Int, Unit>,
    val measureState: MeasureNodeState,
    val textStyle: TextStyle2,
    val firstCount: Int,
    val secondCount: Int,
    val scrollConfig: ScrollConfig,
    val bonusInfo: BonusInfo,
    val visualTransformation: TextVisualTransformation,
    val firstModifier: Modifier,
    val secondModifier: Modifier,
    val thirdModifier: Modifier,
    val fourthModifier: Modifier,
    val loader: Loader,
    val editState: EditState,
    val firstFlag: Boolean,
    val secondFlag: Boolean,
    val onLayoutResult: Function1<TextLayoutInfo, Unit>,
    val offsetMapper: OffsetMapper,
    val density: ScreenDensity
) : Lambda<Unit>(2), Function2<ComposerApi, Int, Unit> {

    override fun invoke(composer: ComposerApi, flags: Int) {
        // Bit 0 of flags is passed through, and the second argument is true unless the low two
        // bits equal 2; for example, flags 2 gives false and flags 3 gives true.
        if (composer.shouldRun(flags and 1, (flags and 3) != 2)) {
            // The fixed key identifies this content lambda to the composer across recompositions,
            // so it must not change between runs.
            val content = ComposableLambdaFactory.create(
                -1835647873,
                ComposeContentLambda(
                    measureState,
                    textStyle,
                    firstCount,
                    secondCount,
                    scrollConfig,
                    bonusInfo,
                    visualTransformation,
                    firstModifier,
                    secondModifier,
                    thirdModifier,
                    fourthModifier,
                    loader,
                    editState,
                    firstFlag,
                    secondFlag,
                    onLayoutResult,
                    offsetMapper,
                    density
                ),
                composer
            )
            // 6 is the changed-flags value handed to container with the content.
            val integer = 6
            container(
                content,
                composer,
                integer
            )
        } else {
            // Skipping keeps the previously composed container and content in place.
            composer.skipGroup()
        }
    }
}
