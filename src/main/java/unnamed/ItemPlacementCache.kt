/*
 * Builds a per-item snapshot that pairs each item's current values with the values cached under
 * the same key on an earlier call, then updates that cache. The entries map lives across calls.
 * Only items marked visible stay in it, so a later call sees earlier values only for items that
 * were visible last time.
 */
package unnamed

import androidx.compose.ui.platform.AndroidComposeView

class ItemPlacementCache {
    /**
     * Keyed by item key, this holds the last visible offset, size and flag for each item between
     * createSnapshot calls.
     */
    val entries = LongKeyMap<CachedPlacement>()

    fun createSnapshot(request: LayoutRequest, view: AndroidComposeView): VisibilityTracker {
        // Presized to the item count, since each item adds exactly one entry, or replaces one when
        // keys repeat.
        val out = LongKeyMap<TapInfo>(request.items.size)

        for (item in request.items) {
            val cached = entries.get(item.key)

            val offset: Long
            val size: Long
            val visible: Boolean
            // With no cached entry, the earlier values fall back to the item's own offset and
            // position, and visible is false.
            if (cached == null) {
                offset = item.offset
                size = item.position
                visible = false
            } else {
                offset = cached.offset
                visible = cached.visible
                // the cached value is stored in screen space and mapped back into the view
                size = view.j(cached.size)
            }
            out.put(
                item.key,
                TapInfo(
                    item.key,
                    item.offset,
                    item.position,
                    item.visible,
                    item.pressure,
                    offset,
                    size,
                    visible,
                    item.type,
                    item.historical,
                    item.scrollDelta,
                    item.originalPosition
                )
            )

            // The cache is updated only after the TapInfo is built, so the snapshot carries the
            // previous call's values, not this item's.
            if (item.visible) {
                entries.put(item.key, CachedPlacement(item.offset, item.size, item.visible))
            } else {
                entries.remove(item.key)
            }
        }

        return VisibilityTracker(out, request)
    }


    class CachedPlacement(
        val offset: Long,
        val size: Long,
        val visible: Boolean,
    )
}
