package unnamed

/** What a picker dialog ([ExportDialog]) reports: the choice made. */
sealed class SelectionEvent {
    class Changed(@JvmField val value: Any?) : SelectionEvent()
}
