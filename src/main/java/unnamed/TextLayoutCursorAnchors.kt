/*
 * Adds bounds for every text line that overlaps the visible area to an input method's
 * CursorAnchorInfo builder, as left, top, right and bottom.
 */
package unnamed

import android.view.inputmethod.CursorAnchorInfo

fun CursorAnchorInfo.Builder.addVisibleLineBounds(
  textLayout: TextLayout2,
  visibleBounds: TextBounds
) {
  // An empty visible area adds no lines.
  if (!visibleBounds.isEmpty()) {
    val startLine = textLayout.lineInfo.lineForVerticalPosition(visibleBounds.top)
    val endLine = textLayout.lineInfo.lineForVerticalPosition(visibleBounds.bottom)

    for (line in startLine..endLine) {
      this.addVisibleLineBounds(
        textLayout.lineLeft(line), // left
        textLayout.lineInfo.lineTop(line), // top
        textLayout.lineRight(line), // right
        textLayout.lineInfo.lineBottom(line) // bottom
      )
    }
  }
}
