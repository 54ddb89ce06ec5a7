package unnamed

/** Mutable holder for a start and an end item, two item sets and a flag. */
internal class ScrollState2 {
    var startPoint: LayerOutlineDrawer? = null

    var endPoint: LayerOutlineDrawer? = null

    var startItems: ScatterSetImpl<LayerOutlineDrawer>? = null

    var endItems: ScatterSetImpl<LayerOutlineDrawer>? = null

    /**
     * Every field starts null or false, and callers set and clear them directly.
     */
    var dragging: Boolean = false
}
