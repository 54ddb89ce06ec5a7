/*
 * Renders each annotated segment's composable with its substring of the text. Each one sits in its
 * own Layout, which stacks its children at the origin.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.util.fastForEach
import androidx.compose.ui.text.AnnotatedString

/**
 * Shared pair of two empty range lists, with placeholders first and composables second.
 */
val EMPTY_PAIR = emptyList<AnnotatedString.Range<TextPlaceholder>>() to emptyList<AnnotatedString.Range<@Composable (String) -> Unit>>()

@Composable
fun renderSegments(
    text: AnnotatedString,
    segments: List<AnnotatedString.Range<@Composable (String) -> Unit>>,
) {
    segments.fastForEach { segment ->
        Layout(
            content = {
                segment.item(text.subSequence(segment.start, segment.end).text)
            },
            measurePolicy = ChildrenMeasurePolicy,
        )
    }
}
