/*
 * Pointer input handler that runs a transform loop for each pointer input scope. It wires shared
 * offsets, zooms, and pan and rotate endpoints into the loop's callbacks. The handler keeps no
 * state of its own: every gesture value lives in the eight MutableValue holders it receives, which
 * it hands straight to those callbacks.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref
import androidx.compose.ui.geometry.Offset

internal class TransformGestureHandler(
    private val initialOffset: MutableValue<Offset?>,
    private val lastOffset: MutableValue<Offset?>,
    private val initialZoom: MutableValue<Float?>,
    private val lastZoom: MutableValue<Float?>,
    private val panStart: MutableValue<Offset?>,
    private val panEnd: MutableValue<Offset?>,
    private val rotateStart: MutableValue<Offset?>,
    private val rotateEnd: MutableValue<Offset?>
) : PointerInputEventHandler {
    override suspend operator fun invoke(p1: PointerInputScope) {
        // A new Ref.LongRef is created on every invocation, so whatever the loop stores in it
        // starts fresh on each run.
        CoroutineHelpers.runPointerLoop(
            p1,
            TransformLoop(
                LeadingGestureCallback.INSTANCE,
                Ref.LongRef(),
                null,
                OffsetCallbackLambda(
                    ChangeAddressHandler(
                        initialOffset,
                        lastOffset,
                        1
                    )
                ),
                TransformGestureStart(
                    initialOffset,
                    0
                ),
                TrailingGestureCallback.INSTANCE,
                ForwardingLambda(
                    TapInfo(
                        initialOffset,
                        initialZoom,
                        lastZoom,
                        panStart,
                        panEnd,
                        rotateStart,
                        rotateEnd
                    ),
                    0
                ),
                null
            )
        )
    }
}
