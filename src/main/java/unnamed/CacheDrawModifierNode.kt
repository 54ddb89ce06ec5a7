/*
 * Caches a drawing built by onBuildDrawCache. The first draw after an invalidation runs it against
 * cacheHolder while observing reads, requires it to leave recordedCommands set, and marks the node
 * drawn; later draws replay those commands. Dismissal and changes to the measure result, density,
 * layout direction or observed reads all go through onDismissed. onDismissed releases the graphics
 * layers and clears the flag and the commands, so the next draw rebuilds them.
 */
package unnamed

import androidx.compose.ui.Modifier

class CacheDrawModifierNode(
    val cacheHolder: DensityScopeDelegate,
    var onBuildDrawCache: (DensityScopeDelegate) -> CallbackHolder2
) : Modifier.Node(), ViewEventListener, DismissListener, LayoutSpace {
    var drawn = false
    var drawCache: ScopedGraphicsContext? = null

    init {
        // cacheHolder is linked back to this node before any draw happens.
        this.cacheHolder.densityProvider = this
        // Provider for the graphics context holder; it is built here but not stored anywhere
        val obtainDrawCache = {
            val node = this@CacheDrawModifierNode
            var value = node.drawCache
            if (value == null) {
                value = ScopedGraphicsContext()
                node.drawCache = value
            }
            if (value.graphicsContext == null) {
                val graphicsContext = ComposeNodeUtils.requireOwner(node).graphicsContext
                value.releaseGraphicsLayers()
                value.graphicsContext = graphicsContext
            }
            value
        }
    }

    override fun M1() {
        this.drawCache?.releaseGraphicsLayers()
    }

    override fun onDismissed() {
        this.drawCache?.releaseGraphicsLayers()
        drawn = false
        this.cacheHolder.recordedCommands = null
        SheetHelper.showIfEnabled(this)
    }

    override fun onMeasureResultChanged() {
        this.onDismissed()
    }

    /**
     * The size comes from the required coordinator's measured size.
     */
    override fun size(): Long = StringResources.toSize(ComposeNodeUtils.requireCoordinator(this, 128).measuredSize)

    override fun onDensityChange() {
        this.onDismissed()
    }

    override val density: Density
        get() = ComposeNodeUtils.requireLayoutNode(this).density
    override val layoutDirection: LayoutDirection
        get() = ComposeNodeUtils.requireLayoutNode(this).layoutDirection

    override fun onLayoutDirectionChange() {
        this.onDismissed()
    }

    override fun onObservedReadsChanged() {
        this.onDismissed()
    }

    override fun draw(drawScope: DrawScope3) {
        if (!this.drawn) {
            this.cacheHolder.recordedCommands = null
            SnapshotObserverKt.observeReads(this) { onBuildDrawCache.invoke(cacheHolder) }
            // A build that never set recordedCommands is an error; it is thrown before drawn is
            // set, so a later draw retries the build.
            if (cacheHolder.recordedCommands == null) {
                throw Failures2.throwError("DrawResult not defined, did you forget to call onDraw?")
            }
            drawn = true
        }
        // The recorded commands run on every draw, including cached ones.
        val callbacks = cacheHolder.recordedCommands!!
        callbacks.callback(drawScope)
    }
}
