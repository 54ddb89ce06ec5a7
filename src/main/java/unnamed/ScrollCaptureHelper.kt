/*
 * Picks one scrollable candidate from the semantics tree and offers it to Android scroll capture
 * through the consumer. Candidates are gathered into an Emitter and sorted with a comparator built
 * from two key functions, and the last element after sorting is used. With no candidates the
 * method returns without calling the consumer. The target pairs the node's bounding box in root
 * coordinates with the viewport's top-left as its position and the viewport as its scroll bounds.
 * A ScrollCaptureHandler serves the capture; it gets a scope created from the context and this
 * helper.
 */
package unnamed

import android.graphics.Point
import android.graphics.Rect
import android.view.ScrollCaptureTarget
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AndroidComposeView
import java.util.Arrays
import java.util.function.Consumer
import kotlin.coroutines.CoroutineContext

class ScrollCaptureHelper {
    val scrollCapturing = mutableStateOf(false)

    fun captureScroll(
        view: AndroidComposeView,
        semantics: SemanticsHolder,
        context: CoroutineContext,
        consumer: Consumer<ScrollCaptureTarget>
    ) {
        // The backing array starts with 16 slots.
        val arrayList = Emitter<ScrollCandidate>(arrayOfNulls(16))
        ScrollCandidates.collect(
            semantics.buildSemanticsNode(),
            0,
            arrayList::add
        )

        val primaryKey: Function1<ScrollCandidate?, Comparable<*>> = PrimarySortKey.instance
        val secondaryKey: Function1<ScrollCandidate?, Comparable<*>> = SecondarySortKey.instance
        val functions = arrayOf<Function1<ScrollCandidate?, Comparable<*>>>(primaryKey, secondaryKey)

        val comparator = CompositeComparator(functions)
        Arrays.sort(
            arrayList.content,
            0,
            arrayList.size,
            comparator
        )
        val deepestNodeForScroll = if (arrayList.size == 0) null else arrayList.content[arrayList.size - 1]
        val scrollNode = deepestNodeForScroll ?: return
        val scrollAxisRange = scrollNode.viewportBounds
        val coroutineContext = Flows.createScope(context)
        val scrollHandler = ScrollCaptureHandler(scrollNode.node, scrollAxisRange, coroutineContext, this, view)
        val coordinates = scrollNode.coordinates
        val bounds = CoordinatesUtils.findRoot(coordinates).boundingBoxOf(coordinates, true)
        val rect = NullRequestData.toRect(bounds)

        // Top-left corner packed as x in the high and y in the low 32 bits
        val topLeft = scrollAxisRange.topLeft()
        // Example: 0x0000000A00000014 gives x 10 and y 20.
        val x = (topLeft shr 32).toInt()
        val y = (topLeft and 0xFFFFFFFFL).toInt()
        val androidRect: Rect = ColorMatrices.toAndroidRect(rect)
        val point = Point(x, y)
        val target: ScrollCaptureTarget = ScrollCaptureTarget(
            view,
            androidRect,
            point,
            scrollHandler
        )
        target.setScrollBounds(ColorMatrices.toAndroidRect(scrollAxisRange))
        consumer.accept(target)
    }
}
